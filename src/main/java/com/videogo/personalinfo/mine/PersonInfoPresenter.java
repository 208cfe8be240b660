/*
 * Presenter for the personal-info screen. It registers with EventBus when built and unregisters in
 * release, so release must be called to stop event delivery. getAvater uploads the locally stored
 * head picture on a long-lived thread pool and reports the bitmap or the server error to the view.
 * getSceneData fetches the user tags and caches them in userTagInfo. The open*Modify methods build
 * a JSON request naming the ServiceUserLabel business and an entry, and edits come back as
 * UserInfoModifyEvent, which updates the local user record or the cached tags and refreshes the
 * view.
 */
package com.videogo.personalinfo.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.videogo.data.user.UserRepository;
import com.videogo.eventbus.mixedevent.UserInfoModifyEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.personalinfo.http.bean.UserTagInfo;
import com.videogo.personalinfo.http.data.PersonalRepository;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.thread.DownPictureThread;
import com.videogo.ui.BasePresenter;
import com.videogo.util.ImageUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.commons.net.util.Base64;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PersonInfoPresenter extends BasePresenter implements PersonInfoContract.Presenter {
    /**
     * File name passed to updateAvatar alongside the encoded image data.
     */
    public final String PIC_PATH = "avater.jpg";
    public PersonInfoContract.View mView;
    /**
     * Tags from the last successful getSceneData; null until then, which makes scene events
     * ignored and leaves out the param in openSceneModify.
     */
    public UserTagInfo userTagInfo;

    public PersonInfoPresenter(PersonInfoContract.View view) {
        this.mView = view;
        EventBus.getDefault().register(this);
    }

    @Override
    public void getAvater() {
        // 获取本地路径的图片
        final String path = ImageUtil.newPicturePath("headPath");
        // decodeFile gives null when the file is missing or cannot be decoded; the view then gets
        // no bitmap, an empty description and code 0, and nothing is uploaded.
        final Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            mView.updateAvater(null, "", 0);
            return;
        }
        // One-element arrays let the map function, which runs on the pool thread, pass the server
        // error code and description to the observer, since anonymous classes may only capture
        // effectively final locals.
        final int[] mErrorCode = {0};
        final String[] mResultDes = {""};
        Observable updateobservable = Observable.just(bitmap)
                .map(new Function<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap apply(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // JPEG at quality 85 is Base64 encoded and then URL-encoded, so
                            // Base64's +, / and = characters are percent-escaped.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);

                            byte[] datas = baos.toByteArray();

                            String strUrl = null;
                            // 先Base64进行编码
                            strUrl = Base64.encodeBase64String(datas);

                            try {
                                strUrl = URLEncoder.encode(strUrl, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                // UTF-8 is a charset every Java runtime must support, so this
                                // branch should not run; if it did, updateAvatar would receive
                                // null.
                                strUrl = null;
                            }
                            try {
                                VideoGoNetSDK.getInstance().updateAvatar(PIC_PATH, strUrl);
                                UserInfo userInfo = UserRepository.getUserInfo().local();
                                // After a successful upload, the cached avatar file is deleted
                                // from /avatar/. Its name is the MD5 of the old avatar path
                                // followed by the user name. remote() then re-fetches the user
                                // info from the server.
                                DownPictureThread.deleteFileName(MD5Util.md5Crypto(userInfo.getAvatarPath())+ userInfo.getUserName(), "/avatar/");
                                UserRepository.getUserInfo().remote();
                                return bitmap;
                            } catch (VideoGoNetSDKException e) {
                                mErrorCode[0] = e.getErrorCode();
                                mResultDes[0] = e.getResultDes();
                                // In RxJava 2, a null returned from map becomes a
                                // NullPointerException, so a failed upload reaches onError, which
                                // reports the captured code and description.
                                return null;
                            }
                        } else {
                            return null;
                        }
                    }
                });
        subscribeAsync(updateobservable, new Observer<Bitmap>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bitmap bitmap) {
                // On success, mErrorCode and mResultDes still hold 0 and an empty string.
                mView.updateAvater(bitmap, mResultDes[0], mErrorCode[0]);
            }

            @Override
            public void onError(Throwable e) {
                mView.updateAvater(null, mResultDes[0], mErrorCode[0]);
            }

            @Override
            public void onComplete() {

            }

        }, ThreadManager.getLongPool().getThreadPool());
    }

    @Override
    public void getSceneData() {
        // Errors are swallowed in onError, so a failed fetch leaves the scene display and
        // userTagInfo as they were.
        subscribeAsync(PersonalRepository.getUserTagInfo().rxRemote(),new Observer<UserTagInfo>(){

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserTagInfo userTagInfo) {
                PersonInfoPresenter.this.userTagInfo = userTagInfo;
                mView.updateScene(userTagInfo.getUserScene());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs on the main thread so it can update the view directly. Each event is handled as one
     * kind only, checked in order: a non-empty birthday first, then a non-zero sex, then a scene.
     * For example, an event with a birthday and sex 2 only updates the birthday.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(UserInfoModifyEvent event) {
        if(!TextUtils.isEmpty(event.getBirthday())) {
            UserInfo userInfo = UserRepository.getUserInfo().local();
            // With no local user record the view is still updated, but nothing is saved.
            if(userInfo!=null){
                userInfo.setBirth(event.getBirthday());
                UserRepository.saveUserInfo(userInfo).local();
            }
            mView.updateBirthday(event.getBirthday());
        } else if (event.getSex() != 0) {
            UserInfo userInfo = UserRepository.getUserInfo().local();
            if(userInfo!=null){
                userInfo.setGender(event.getSex());
                UserRepository.saveUserInfo(userInfo).local();
            }
            mView.updateSex(event.getSex());
        } else if(!TextUtils.isEmpty(event.getScene()) && userTagInfo!=null){
            Gson gson = new Gson();
            // The scene string is a JSON array of CompletedUserTagIdBean that replaces the cached
            // completed tag list; malformed JSON makes Gson throw out of this handler.
            List<UserTagInfo.CompletedUserTagIdBean> list = gson.fromJson(event.getScene(), new TypeToken<List<UserTagInfo.CompletedUserTagIdBean >>(){}.getType());
            userTagInfo.setCompletedUserTagId(list);
            mView.updateScene(userTagInfo.getUserScene());
        }
    }

    @Override
    public void openBirthModify() {
        JSONObject jsonBasicData = new JSONObject();
        try {
            UserInfo userInfo = UserRepository.getUserInfo().local();

            jsonBasicData.put("biz", "ServiceUserLabel");
            jsonBasicData.put("entry", "modifyBirthday");
            JSONObject param = new JSONObject();
            // With no local user record this throws NullPointerException, which the catch below
            // prints, and no dialog opens.
            param.put("birth", userInfo.getBirth());
            jsonBasicData.put("param", param);

            mView.showModifyUserInfoDialog(jsonBasicData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openGenderModify() {
        JSONObject jsonBasicData = new JSONObject();
        try {
            UserInfo userInfo = UserRepository.getUserInfo().local();

            jsonBasicData.put("biz", "ServiceUserLabel");
            jsonBasicData.put("entry", "modifyGender");
            JSONObject param = new JSONObject();
            param.put("gender", userInfo.getGender());
            jsonBasicData.put("param", param);

            mView.showModifyUserInfoDialog(jsonBasicData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openSceneModify() {
        try {
            Gson gson = new Gson();
            // Serialized before the null check; with no cached tags the request goes to the view
            // without a param object.
            String scene = gson.toJson(userTagInfo);
            JSONObject jsonBasicData = new JSONObject();
            jsonBasicData.put("biz", "ServiceUserLabel");
            jsonBasicData.put("entry", "modifyUsageScenario");
            if (userTagInfo != null) {
                jsonBasicData.put("param", new JSONObject(scene));
            }
            mView.showModifyUserInfoDialog(jsonBasicData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        super.release();
        // Balances the constructor's register; until this runs, EventBus keeps delivering events
        // to this presenter and holds a reference to it.
        EventBus.getDefault().unregister(this);
    }
}
