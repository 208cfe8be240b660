/*
 * Runs the profile screen's remote work for a device serial and reports results through the view.
 * Fetching and saving go through DeviceRepository's asynchronous remote calls. Avatar upload
 * compresses the bitmap, encodes it and calls the network SDK inside a deferred observable passed
 * to subscribeAsync. Saving turns display text back into stored form: a yyyy年MM月dd日 birthday
 * becomes yyyy-MM-dd, and the gender label becomes "F", "M" or empty. Each call first shows a
 * loading view or waiting dialog and then dismisses it, except a failed fetch, which leaves
 * dismissal to the view.
 */
package com.videogo.add.babymachine;

import android.content.Context;
import android.graphics.Bitmap;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.add.R;
import com.videogo.data.device.DeviceRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.BabyMachineInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.ui.BasePresenter;
import com.videogo.util.DateTimeUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import org.apache.commons.net.util.Base64;

public class BabyMachineInfoPresenter extends BasePresenter implements BabyMachineInfoContract.Presenter{

    public final BabyMachineInfoContract.View mView;
    /**
     * Used only to read the gender labels for getGenderReverse; these must be the same resources
     * the view puts into the gender field.
     */
    public final Context mContext;

    public BabyMachineInfoPresenter(BabyMachineInfoContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void getBabyMachineInfo(String serial) {
        mView.showLoadingView();
        DeviceRepository.getBabyMachineInfo(serial).asyncRemote(new AsyncListener<BabyMachineInfo, VideoGoNetSDKException>() {
            @Override
            public void onResult(BabyMachineInfo info, From origin) {
                // The view fills its fields before the loading view is dismissed.
                mView.onGetBabyMachineInfoSuccess(info);
                mView.dismissLoadingRetryView();
            }

            @Override
            public void onError(VideoGoNetSDKException exception) {
                mView.onGetBabyMachineInfoFailed(exception.getErrorCode(), exception.getResultDes());

            }
        });
    }

    @Override
    public void updateBabyMachineInfo(String serial, String name, String url, String birth, String sex) {
        mView.showWaitingDialog("");
        // The birthday is reformatted before sending, so 2020年03月05日 is sent as 2020-03-05.
        DeviceRepository.updateBabyMachineInfo(serial, name, url, DateTimeUtil.formatDateToString(birth, "yyyy年MM月dd日", "yyyy-MM-dd"), getGenderReverse(sex)).asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
            @Override
            public void onResult(Boolean aBoolean, From origin) {
                mView.onUpdateBabyMachineInfoSuccess();
                mView.dismissWaitingDialog();
            }

            @Override
            public void onError(VideoGoNetSDKException exception) {
                mView.onUpdateBabyMachineInfoFailed(exception.getErrorCode(), exception.getResultDes());
                mView.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void uploadHeadImage(String serial, final Bitmap bitmap, final String picPath) {
        mView.showWaitingDialog("");
        // defer postpones compression and the network call until subscription, so the work runs
        // where subscribeAsync subscribes rather than inside this method call.
        subscribeAsync(Observable.defer(new Callable<Observable<String>>() {
            @Override
            public Observable<String> call() throws Exception {
                try {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // The image is encoded as JPEG at quality 85, then Base64, then URL-encoded as
                    // UTF-8, so the Base64 characters +, / and = are escaped in the sent content.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
                    String fileContent = URLEncoder.encode(Base64.encodeBase64String(bos.toByteArray()), "utf-8");
                    // The returned string is passed to the view as the new avatar URL.
                    String result = VideoGoNetSDK.getInstance().updateAvatar(picPath, fileContent);
                    return Observable.just(result);
                } catch (VideoGoNetSDKException e) {
                    // Both checked exceptions become error emissions; any other exception thrown
                    // here also reaches onError, because defer reports exceptions from its
                    // callable.
                    return Observable.error(e);
                } catch (UnsupportedEncodingException e) {
                    return Observable.error(e);
                }
            }
        }), new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                mView.onUploadHeadImageSuccess(s);
                mView.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Only SDK errors reach the view's failure callback with a code; other errors are
                // only printed, so the user sees no toast, but the dialog is still dismissed
                // below.
                if (e instanceof VideoGoNetSDKException) {
                    mView.onUploadHeadImageFailed(((VideoGoNetSDKException)e).getErrorCode(), ((VideoGoNetSDKException)e).getResultDes());
                } else {
                    e.printStackTrace();

                }
                mView.dismissWaitingDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reverses the view's getGender by comparing the label with the two localized strings, so any
     * other text, including an empty field, becomes "".
     */
    private String getGenderReverse(String sex) {
        if (mContext.getString(R.string.sex_femail).equals(sex)) {
            return "F";
        } else if (mContext.getString(R.string.sex_mail).equals(sex)) {
            return "M";
        }
        return "";
    }
}
