/*
 * Executes a LoadRequest against the memory and disk caches from BaseTarget according to its
 * strategy. MEMORY reads memory only, DISK reads disk only, and any other strategy tries memory
 * first and falls back to disk. Every disk read also stores its result in memory. commit returns
 * the bitmap on the calling thread, while into runs disk reads on a shared short-task pool and
 * hands the result to mainHandler, which applies it to the view on the UI thread.
 */
package com.videogo.piccache.load;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.videogo.piccache.base.BaseTarget;
import com.videogo.piccache.base.Strategy;
import com.videogo.piccache.common.CacheThreadInstance;

/**
 * 执行层
 */
public class LoadTarget extends BaseTarget {
    public static final String TAG = "LoadTarget";
    public LoadRequest loadRequest;

    public LoadTarget(LoadRequest loadRequest) {
        super(loadRequest);
        this.loadRequest = loadRequest;
    }

    /**
     * Bound to the main looper, so handleMessage and the view update in it run on the UI thread
     * whichever thread sent the message.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Object obj = msg.obj;
            setImageViewBitmap(obj);

        }
    };

    /*
      从磁盘中获取图片，缓存到内存
     */
    private Bitmap getDiskBitmap(String key, int width, int height) {
        Bitmap bitmap = diskWrapper.get(key, width, height);
        memoryWrapper.put(key, bitmap);
        return bitmap;
    }

    @Override
    public Bitmap commit() {
        if (loadRequest.getCacheStrategy() == Strategy.MEMORY) {
            return memoryWrapper.get(loadRequest.getKey());
        } else if (loadRequest.getCacheStrategy() == Strategy.DISK) {
            return getDiskBitmap(loadRequest.getKey(), loadRequest.targetWidth, loadRequest.targetHeight);
        } else {
            Bitmap bitmap = memoryWrapper.get(loadRequest.getKey());
            if (bitmap == null) {
                bitmap = getDiskBitmap(loadRequest.getKey(), loadRequest.targetWidth, loadRequest.targetHeight);
            }
            return bitmap;
        }
    }

    private void setImageViewBitmap(Object obj) {
        if (obj instanceof Bitmap) {
            // The view may have been rebound to another key while the disk read ran; a tag
            // mismatch drops the stale result.
            if (loadRequest.imageView.getTag().equals(loadRequest.getKey())) {
                loadRequest.imageView.setImageBitmap((Bitmap) obj);
            }
        } else {
            if (loadRequest.imageView.getTag().equals(loadRequest.getKey())) {
                if (loadRequest.errorHolder != 0) {
                    Drawable drawable = loadRequest.getContext().getResources().getDrawable(loadRequest.errorHolder);
                    loadRequest.imageView.setImageDrawable(drawable);
                }
            }
        }
    }

    @Override
    public void into() {
        /*
          由于磁盘读取耗时，所以放进线程池执行
         */
        if (loadRequest.getCacheStrategy() == Strategy.MEMORY) {
            // Memory lookups are fast, so this path runs synchronously; a miss passes null and
            // shows the error drawable.
            setImageViewBitmap(memoryWrapper.get(loadRequest.getKey()));
        } else if (loadRequest.getCacheStrategy() == Strategy.DISK) {
            loadDiskApplyAsync();
        } else {
            Bitmap bitmap = memoryWrapper.get(loadRequest.getKey());
            if (bitmap != null) {
                setImageViewBitmap(bitmap);
            } else {
                loadDiskApplyAsync();
            }
        }
    }

    private void loadDiskApplyAsync() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Bitmap diskBitmap = getDiskBitmap(loadRequest.getKey(), loadRequest.targetWidth, loadRequest.targetHeight);
                Message msg = new Message();
                msg.obj = diskBitmap;
                mainHandler.sendMessage(msg);
            }
        };
        CacheThreadInstance.INSTANCE.getShortThreadPool().execute(task);
    }

    @Override
    public void apply() {

    }


}
