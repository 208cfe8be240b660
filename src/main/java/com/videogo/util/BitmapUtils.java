/*
 * Bitmap helpers for Android. The download methods fetch a list of pictures through Glide and
 * return them as one array in sorted order. Each request is wrapped in an Observable, the requests
 * are merged so they run at the same time, and list order is rebuilt from a stored position. The
 * shape methods paint the source onto a new transparent ARGB_8888 bitmap of the same size, and
 * return the unchanged source on any Throwable. getCurrentVideoBitmap grabs one video frame with
 * MediaMetadataRetriever.
 */
package com.videogo.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.videogo.glide.OblatixFileLoader;
import com.videogo.glide.decrypt.DecryptFileInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.panoramic.PicInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BitmapUtils extends BitmapUtil {
    public static final String TAG = "BitmapUtils";
    /**
     * 获取下载的bitmap数组
     */
    public static Single<Bitmap[]> download(final Context context, final DeviceInfo deviceInfo, List<PicInfo> list) {
        // Sorts the caller's list in place by ascending index, so slot 0 of the result holds the
        // lowest-index picture. For example, indexes 5, 2, 9 become positions 0, 1, 2 for indexes
        // 2, 5, 9.
        Collections.sort(list, new Comparator<PicInfo>() {
            @Override
            public int compare(PicInfo o1, PicInfo o2) {
                return o1.getIndex() - o2.getIndex();
            }
        });
        // One DecryptFileInfo built from the device serial is shared by every request below. It is
        // handed to Glide through the OblatixFileLoader.EXTRA option.
        final DecryptFileInfo decryptFileInfo = new DecryptFileInfo(deviceInfo.getDeviceSerial(), "");

        List<Observable<BitmapData>> observableList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each picture gets its own holder. The subscribe callback captures this final local
            // and fills in bitmap once Glide delivers it.
            final BitmapData data = new BitmapData();
            // Records the sorted slot, because merge emits results in the order they finish, not
            // in list order.
            data.position = i;
            data.url = list.get(i).getPicUrl();
            LogUtil.errorLog("排序顺序：", list.get(i).getIndex() + "");
            // Observable.create is lazy, so no Glide request starts until the merged stream is
            // subscribed. Each subscription starts a fresh load.
            Observable<BitmapData> observable = Observable.create(new ObservableOnSubscribe<BitmapData>() {
                @Override
                public void subscribe(final ObservableEmitter<BitmapData> emitter) {
                    // Skips starting a load when the subscriber has already disposed, for example
                    // after an earlier picture failed.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    Glide.with(context)
                            .asBitmap()
                            .apply(new RequestOptions()
                                    .set(OblatixFileLoader.EXTRA, decryptFileInfo))
                            .load(data.url)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // A failed load errors this Observable, which ends the merged
                                    // stream. The returned Single then fails as a whole instead of
                                    // yielding a partial array.
                                    emitter.onError(e);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false lets Glide go on to deliver the bitmap to
                                    // the target below.
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Emits exactly one item and then completes, so toList gets
                                    // one entry per loaded picture.
                                    data.bitmap = resource;
                                    emitter.onNext(data);
                                    emitter.onComplete();
                                }
                            });
                }
            });
            observableList.add(observable);
        }

        // merge subscribes to every request at once and forwards results as they finish. toList
        // waits until all complete, then map puts each bitmap back at its stored position. For
        // example, if position 2 finishes first, it is first in the list but still lands in
        // bitmaps[2].
        return Observable.merge(Observable.fromIterable(observableList))
                .toList()
                .map(new Function<List<BitmapData>, Bitmap[]>() {
                    @Override
                    public Bitmap[] apply(List<BitmapData> bitmapData) {
                        // Once every load has succeeded, the count equals the list size. An empty
                        // input list gives an empty array.
                        Bitmap[] bitmaps = new Bitmap[bitmapData.size()];
                        for (BitmapData data : bitmapData) {
                            bitmaps[data.position] = data.bitmap;
                        }
                        return bitmaps;
                    }
                });
    }
    /**
     * Runs the same pipeline as the DeviceInfo overload, but takes the device serial directly.
     */
    public static Single<Bitmap[]> download(final Context context, final String deviceSerial, List<PicInfo> list) {
        Collections.sort(list, new Comparator<PicInfo>() {
            @Override
            public int compare(PicInfo o1, PicInfo o2) {
                return o1.getIndex() - o2.getIndex();
            }
        });
        final DecryptFileInfo decryptFileInfo = new DecryptFileInfo(deviceSerial, "");

        List<Observable<BitmapData>> observableList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final BitmapData data = new BitmapData();
            data.position = i;
            data.url = list.get(i).getPicUrl();
            LogUtil.errorLog("排序顺序：", list.get(i).getIndex() + "");
            Observable<BitmapData> observable = Observable.create(new ObservableOnSubscribe<BitmapData>() {
                @Override
                public void subscribe(final ObservableEmitter<BitmapData> emitter) {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    Glide.with(context)
                            .asBitmap()
                            .apply(new RequestOptions()
                                    .set(OblatixFileLoader.EXTRA, decryptFileInfo))
                            .load(data.url)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    emitter.onError(e);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    data.bitmap = resource;
                                    emitter.onNext(data);
                                    emitter.onComplete();
                                }
                            });
                }
            });
            observableList.add(observable);
        }

        return Observable.merge(Observable.fromIterable(observableList))
                .toList()
                .map(new Function<List<BitmapData>, Bitmap[]>() {
                    @Override
                    public Bitmap[] apply(List<BitmapData> bitmapData) {
                        Bitmap[] bitmaps = new Bitmap[bitmapData.size()];
                        for (BitmapData data : bitmapData) {
                            bitmaps[data.position] = data.bitmap;
                        }
                        return bitmaps;
                    }
                });
    }
    /**
     * Mutable holder that carries a picture's sorted position, its URL and, once loaded, its
     * bitmap through the merged stream.
     */
    public static final class BitmapData {
        public int position;
        public String url;
        public Bitmap bitmap;
    }

    /**
     * 使用 {@link BitmapShader} 加载图片，达到圆形效果
     *
     * @param src 传入的 Bitmap
     * @return 返回圆形的 Bitmap
     */
    public static Bitmap getCircleBitmapByShader(Bitmap src) {
        // A null source gives null and nothing is drawn.
        if (src == null) {
            return null;
        }
        try {
            //获得传入位图的高和宽，并创建一个相同大小的空的位图
            int width = src.getWidth();
            int height = src.getHeight();
            Matrix matrix = new Matrix();
            // A scale of 1 keeps the shader at the source's own size, so the circle shows the
            // central region of the source without scaling.
            matrix.setScale(1, 1);
            // New ARGB_8888 bitmaps start fully transparent, so everything outside the drawn
            // circle stays transparent.
            Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            // The radius is half the shorter side. For a 200x100 source it is 50, with the circle
            // centred at (100, 50) and touching the top and bottom edges.
            int radius = (height > width) ? width / 2 : height / 2;

            Canvas canvas = new Canvas(out);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP only affects areas outside the source bounds, which the circle never reaches
            // because it fits inside them.
            BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawCircle(width / 2f, height / 2f, radius, paint);
            return out;
        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable, including an OutOfMemoryError from createBitmap, returns the original
            // uncropped bitmap.
            return src;
        }
    }

    /**
     * 获取当前视频帧的bitmap
     */
    public static Bitmap getCurrentVideoBitmap(String dataSource, int millis) throws IOException {
        // Delegates with no asset descriptor, so only the path or URI string is used.
        return getCurrentVideoBitmap(dataSource, null, millis);
    }

    /**
     * 获取当前视频帧的bitmap
     */
    public static Bitmap getCurrentVideoBitmap(AssetFileDescriptor afd, int millis) throws IOException {
        return getCurrentVideoBitmap(null, afd, millis);
    }

    /**
     * A non-empty dataSource takes precedence. afd is used only otherwise, and its byte range is
     * read from the descriptor.
     */
    public static Bitmap getCurrentVideoBitmap(String dataSource, AssetFileDescriptor afd, int millis) throws IOException {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (!TextUtils.isEmpty(dataSource)) {
                retriever.setDataSource(dataSource);
            } else if (afd != null) {
                retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
            }

            // The time is in microseconds, so millis is multiplied as a long: 1500 ms becomes
            // 1500000 µs, and large values cannot overflow int. The one-argument form returns a
            // sync frame near that time, not necessarily the exact frame.
            bitmap = retriever.getFrameAtTime(millis * 1000L);

        } catch (RuntimeException ex) {
            // Frame extraction failed, return null.
        } finally {
            try {
                // Releases the retriever on every path, including after a failed extraction.
                retriever.release();
            } catch (RuntimeException ex) {
                // Ignore failures while cleaning up.
            }
        }
        if (bitmap == null) {
            return null;
        }
        return bitmap;
    }

    /**
     * @param roundPx 弧度
     */
    public static Bitmap getRoundBitmapByShader(Bitmap bitmap, int roundPx) {
        // A null source gives null.
        if (bitmap == null) {
            return null;
        }
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.setScale(1, 1);
            Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            // The rounded rectangle covers the whole output, so roundPx is the corner radius on
            // both axes. A value of 0 gives a plain copy, and the corners outside the arcs stay
            // transparent.
            RectF r = new RectF(0, 0, width, height);
            canvas.drawRoundRect(r, roundPx, roundPx, paint);
            return out;
        } catch (Throwable t) {
            t.printStackTrace();
            // Any Throwable returns the original bitmap unchanged, as in the circle version.
            return bitmap;
        }
    }
}
