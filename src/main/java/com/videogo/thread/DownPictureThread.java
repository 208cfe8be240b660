/*
 * Downloads one image over HTTP GET, decodes it to a Bitmap, and stores it re-encoded as JPEG at
 * quality 80 under LocalInfo.getFilePath() plus a folder and file name. The outcome goes out
 * through an optional Handler message and an optional local broadcast: either, both or neither.
 * The static helpers build the same path to delete, test, load or save a file without starting a
 * download. Paths are joined by plain concatenation, so a folder must start and end with a slash.
 */
package com.videogo.thread;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.videogo.util.LocalInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载图片
 */
public class DownPictureThread extends Thread {
    /**
     * With a base path B, AD_FOLDER and the name x.jpg resolve to B + "/AdPic/" + "x.jpg", that is
     * B/AdPic/x.jpg.
     */
    public static final String AD_FOLDER = "/AdPic/";
    public static final String AVATAR_FOLDER = "/avatar/";
    
    public String downAddress;
    public String fileName;
    public Handler handler;
	public String filePath;
    public String action;
    // 成功
    public static final int DOWN_PICTURE_SUCCESS = 0x34;
    /**
     * Used as msg.what for the Handler and as the int extra of the broadcast.
     */
    public static final int DOWN_PICTURE_FAILURE = 0x35;
    
    public DownPictureThread(String downAddress, String fileName, String filePath) {
        this(downAddress, fileName, filePath, null, null);
    }
    
    public DownPictureThread(String downAddress, String fileName, String filePath, String action) {
        this(downAddress, fileName, filePath, null, action);
    }
    
    public DownPictureThread(String downAddress, String fileName, String filePath, Handler handler, String action) {
        this.downAddress = downAddress;
        this.fileName = fileName;
        this.handler = handler;
        // The base path is prefixed here, so later code uses filePath as a full folder path.
        this.filePath = LocalInfo.getFilePath() + filePath;
        this.action = action;
    }
    
    public static void deleteFileName(String fileName, String filePath) {
        // A null or empty name returns at once, so the bare folder path is never passed to delete.
        if(null == fileName || fileName.equals("")) {
            return;
        }
        filePath = LocalInfo.getFilePath() + filePath;
        File file = new File(filePath + fileName);
        if(file.exists()) {
            file.delete();
        }
    }
    
    public static boolean isExists(String fileName, String filePath) {
    	if (null == fileName || fileName.equals("")) {
            return false;
        }
    	LocalInfo.getInstance();
        filePath = LocalInfo.getFilePath() + filePath;
        File file = new File(filePath + fileName);
        if(file.exists()){
        	return true;
        }
        return false;
    }
    
    public static Bitmap getBitmap(String fileName, String filePath) {
        if(null == fileName || fileName.equals("")) {
            return null;
        }
        Bitmap bitmap = null;
        filePath = LocalInfo.getFilePath() + filePath;
        File file = new File(filePath + fileName);
        if(file.exists()) {
            try {
                // The result is null when the name is empty, when the file is missing, or when
                // decoding fails, including running out of memory.
                bitmap = BitmapFactory.decodeFile(filePath + fileName);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
    
    public static void saveBitmap(Bitmap bitmap, String fileName, String filePath) {
        filePath = LocalInfo.getFilePath() + filePath;
        File fileFolder = new File(filePath);
        if(!fileFolder.exists()) {
        	// mkdir creates only the last folder level, so the base path must already exist.
        	fileFolder.mkdir();
        }
        File file = new File(filePath+fileName);
        BufferedOutputStream bos = null;
        // Errors are only printed; callers get no sign that the save failed.
        try {
			bos = new BufferedOutputStream(new FileOutputStream(file));
	        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
	        bos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (null != bos) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
        
    }

    public void downPicture() {
        InputStream is = null;
        try {
            is = getImageStream(downAddress);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            if(null == bitmap) {
                handleDownFail();
                return;
            }
            // An IOException from saveFile is caught below, so a failed write also reports failure
            // rather than success.
            saveFile(bitmap, fileName);
            handleDownSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            handleDownFail();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void handleDownFail() {
        if(null != handler) {
            Message msg = handler.obtainMessage();
            msg.what = DOWN_PICTURE_FAILURE;
            handler.sendMessage(msg);
        }
        
        // The broadcast goes through LocalBroadcastManager, so only receivers in this app process
        // see it; the extra's key is the action string itself.
        if(!TextUtils.isEmpty(action)) {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.putExtra(action, DOWN_PICTURE_FAILURE);
            LocalBroadcastManager.getInstance(LocalInfo.getInstance().getContext()).sendBroadcast(intent);
        }
    }
    
    private void handleDownSuccess() {
        if(null != handler) {
            Message msg = handler.obtainMessage();
            msg.what = DOWN_PICTURE_SUCCESS;
            handler.sendMessage(msg);
        }
        
        if(!TextUtils.isEmpty(action)) {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.putExtra(action, DOWN_PICTURE_SUCCESS);
            LocalBroadcastManager.getInstance(LocalInfo.getInstance().getContext()).sendBroadcast(intent);
        }

    }
    
    /**
     * Unlike saveBitmap, this lets IOException escape so downPicture can report the failure.
     */
    private void saveFile(Bitmap bitmap, String fileName) throws IOException {
        File fileFolder = new File(filePath);
        if(!fileFolder.exists()) {
        	fileFolder.mkdir();
        }
        File file = new File(filePath + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }
    
    private InputStream getImageStream(String imageAddress) throws Exception {
        URL url = new URL(imageAddress);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Only the connect time is capped, at 5 seconds; no read timeout is set.
        conn.setConnectTimeout(5 * 1000);
        conn.setRequestMethod("GET");
        if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            InputStream inputStream = conn.getInputStream();
            return inputStream;
        }
        // On any other status the connection is closed and null is returned.
        conn.disconnect();
        return null;
    }

    @Override
    public void run() {
        // Thread.run does nothing here without a Runnable. The download runs on this thread at its
        // default priority, since this class does not extend BaseThread.
        super.run();
        downPicture();
    }

}
