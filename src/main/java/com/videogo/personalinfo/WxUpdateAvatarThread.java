/*
 * Downloads an image from a URL on this background thread, re-encodes it as JPEG, and uploads it
 * as the user's avatar. It then deletes the locally cached avatar file and, if the remote profile
 * has no home title, sets that title to the given nickname. The outcome goes back through the
 * caller's Handler: code 86 carries the decoded Bitmap, and code 85 reports any failure. When the
 * handler is null, results are dropped silently.
 */
package com.videogo.personalinfo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.videogo.data.user.UserRepository;
import com.videogo.http.restful.UserVideoGoNetSDK;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.thread.DownPictureThread;
import com.videogo.util.MD5Util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.commons.net.util.Base64;

/**
 * 下载微信头像并设置为用户头像的线程。
 */
public class WxUpdateAvatarThread extends Thread {
    public static final int MSG_SET_HEAD_SHOT_FAIL = 85;
    public static final int MSG_SET_HEAD_SHOT_SUCCESS = 86;
    public String url;
    public String nick;
    public Handler handler;
    public WxUpdateAvatarThread(String url, String nick, Handler handler){
        this.url = url;
        this.nick = nick;
        this.handler = handler;
    }

    /**
     * Returns the body stream only for HTTP 200; any other status disconnects and returns null.
     * Only a 5000 ms connect timeout is set here, with no read timeout.
     */
    private InputStream getImageStream(String path) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url
                .openConnection();
        conn.setConnectTimeout(5 * 1000);
        conn.setRequestMethod("GET");
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            return conn.getInputStream();
        }
        conn.disconnect();
        return null;
    }

    /**
     * Packs the type, arg1 and payload into a pooled Message; does nothing when no handler was
     * given.
     */
    private void sendMessage(int msgType, int arg1, Object object){
        if (null != handler){
            Message msg = Message.obtain();
            msg.what = msgType;
            msg.arg1 = arg1;
            msg.obj = object;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void run() {
        super.run();
        try {
            InputStream inputStream = getImageStream(url);
            Bitmap bitmap;
            // The inner finally closes the stream even if decoding throws, before the outer catch
            // reports failure.
            try {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                if (null != inputStream) {
                    inputStream.close();
                }
            }
            // A non-200 response or undecodable image data ends here, so no upload or cleanup
            // happens.
            if (null == bitmap) {
                sendMessage(MSG_SET_HEAD_SHOT_FAIL, 0, null);
                return;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            byte[] bytes = baos.toByteArray();
            String base64 = Base64.encodeBase64String(bytes);
            // Base64 output can contain '+', '/' and '=', which are URL-encoded so they survive as
            // a form value.
            String data = URLEncoder.encode(base64, "utf-8");
            // If the upload throws, the cache deletion and title update are skipped and the catch
            // sends the failure message.
            VideoGoNetSDK.getInstance().updateAvatar("avater.jpg", data);
            //删除缓存
            UserInfo userInfo = UserRepository.getUserInfo().local();
            // The cached file's name is the MD5 of the current avatar path followed by the user
            // name, inside the "/avatar/" directory.
            DownPictureThread.deleteFileName(MD5Util.md5Crypto(userInfo.getAvatarPath()) + userInfo.getUserName(), "/avatar/");
            //更新平台首页标题
            UserInfo info = UserRepository.getUserInfo().remote();
            // Fills the title only when it is null or empty, leaving an existing title untouched.
            if (null != info && TextUtils.isEmpty(info.getHomeTitle())){
                info.setHomeTitle(nick);
                UserVideoGoNetSDK.getInstance().updateUserInfo(info);
            }
            //发送成功消息
            sendMessage(MSG_SET_HEAD_SHOT_SUCCESS, 0, bitmap);
        } catch (Exception e){
            //发送失败消息
            e.printStackTrace();
            sendMessage(MSG_SET_HEAD_SHOT_FAIL, 0, null);
        }
    }
}
