/*
 * Presenter for a message image screen that turns view actions into repository requests and
 * reports each outcome back through the view's callbacks. Most requests use the same pattern: show
 * a dialog, call asyncRemote, and in both onError and onResult dismiss the dialog and then call
 * the matching success or failure method. The presenter keeps no state of its own beyond mView and
 * mContext. createGif builds GIF frames inside a deferred Observable handed to subscribeAsync, and
 * getRecordInfosForRn crops face pictures on a pool thread and returns file URLs as React Native
 * arrays.
 */
package com.videogo.message.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmType;
import com.videogo.alarm.AnalysisData;
import com.videogo.data.cateye.CatEyeRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.message.AlarmMessageRepository;
import com.videogo.data.message.MessageRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.glide.OblatixFileLoader;
import com.videogo.glide.decrypt.DecryptFileInfo;
import com.videogo.glide.decrypt.DecryptPasswordInfo;
import com.videogo.message.MessageUtil;
import com.videogo.message.R;
import com.videogo.message.gif.GifUtil;
import com.videogo.message.http.data.MessageCloudSpaceRepository;
import com.videogo.message.http.data.MyAlarmMessageRepository;
import com.videogo.model.v3.cateye.DetectionRecordInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.ui.BasePresenter;
import com.videogo.util.BitmapUtil;
import com.videogo.util.FileUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class MessageImageActivityPresenter extends BasePresenter
        implements MessageImageActivityContract.Presenter {
    public static final String TAG = MessageImageActivityPresenter.class.getName();

    public final MessageImageActivityContract.View mView;
    public final Context mContext;

    public MessageImageActivityPresenter(MessageImageActivityContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    /**
     * Reads only the locally cached device through local(), so it makes no network call. It
     * returns 1 for a shared device and -1 otherwise, which includes a device that is not in the
     * cache.
     */
    private int getShareStatus(String deviceId) {
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceId, DeviceDataSource.ALL_FILTER).local();
        return deviceInfo != null && deviceInfo.isShare() ? 1 : -1;
    }

    @Override
    public void addCloudSpaceFile(final String deviceId, int channelNo, String catalogId, String pictureName,
                                  int sourceType) {
        // Both callbacks below dismiss this dialog before notifying the view, so it closes on
        // either outcome.
        mView.showWaitingDialog(mContext.getString(R.string.collecting));

        MessageCloudSpaceRepository.addCloudSpaceFile(deviceId, channelNo,
                catalogId, pictureName, sourceType)
                .asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                mView.dismissWaitingDialog();
                mView.onAddCloudSpaceFileFailed(e);
            }

            @Override
            public void onResult(Boolean result, From from) {
                mView.dismissWaitingDialog();
                mView.onAddCloudSpaceFileSuccess();
            }
        });
    }

    @Override
    public void correctMemberErrorDetection(final String detectionId) {
        mView.showWaitingDialog(mContext.getString(R.string.setting_tip));

        CatEyeRepository.correctMemberErrorDetection(detectionId)
                .asyncRemote(new AsyncListener<AnalysisData, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                mView.dismissWaitingDialog();
                mView.onCorrectMemberErrorDetectionFailed(e);
            }

            @Override
            public void onResult(AnalysisData result, From from) {
                mView.dismissWaitingDialog();
                mView.onCorrectMemberErrorDetectionSuccess(result);
            }
        });
    }

    @Override
    public String createGif(Map<String, Bitmap> bitmapMaps, final String shareText, final String platformName) {
        mView.showWaitingDialog(mContext.getString(R.string.creating_gif_wating));

        Callable<Observable<String>> gifSource = new Callable<Observable<String>>() {
            @Override
            public Observable<String> call() {

                int bitmapSize = bitmapMaps.size();
                // Holds one slot more than the number of frames, and the last slot is kept for the
                // cover image. Map keys are 1-based numeric strings: keys "1", "2" and "3" fill
                // indexes 0 to 2, and the cover goes to index 3.
                Bitmap[] bitmaps = new Bitmap[bitmapSize + 1];
                int bWidth = 0;
                int bHeight = 0;
                try {

                    for (Map.Entry<String, Bitmap> entry : bitmapMaps.entrySet()) {
                        // A non-numeric key, a key of "0" or a key above the map size throws here,
                        // and the catch below ends the whole build.
                        int index = Integer.valueOf(entry.getKey()) - 1;

                        bitmaps[index] = bitmapMaps.get(entry.getKey());
                        // Width and height come from the first entry iterated that has a positive
                        // size. Map iteration order need not match key order.
                        if (bWidth <= 0 || bHeight <= 0) {
                            bWidth = bitmapMaps.get(entry.getKey()).getWidth();
                            bHeight = bitmapMaps.get(entry.getKey()).getHeight();
                        }
                    }
                } catch (Exception e) {
                    LogUtil.errorLog(TAG, e.getMessage());

                    // a null source makes defer fail, which reaches the observer's onError
                    return null;
                }

                LogUtil.debugLog(TAG, "bitmap w:" + bWidth + ",bitmap h:" + bHeight);
                // The cover frame is added only when a frame size was found, and it is resized to
                // that size. With an empty map the array is a single null slot.
                if (bWidth > 0 && bHeight > 0) {
                    Bitmap source = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.cover_oblatix_video, null);
                    bitmaps[bitmapSize] = MessageUtil.resizeImage(source, bWidth, bHeight);
                }

                // A millisecond timestamp keeps file names from colliding between calls.
                String gifFileName = System.currentTimeMillis() + "_share_temp_gif";

                String gifFile = GifUtil.createGif(gifFileName, bitmaps);

                return Observable.just(gifFile);
            }
        };

        Observer<String> observer = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String gifFile) {
                mView.dismissWaitingDialog();
                // An empty path from GifUtil counts as failure and uses code 0, the same code as
                // onError.
                if (TextUtils.isEmpty(gifFile)) {
                    mView.onCreateGifFailed(0, mContext.getString(R.string.create_gif_failed));
                } else {
                    mView.onCreateGifSuccess(gifFile, shareText, platformName);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissWaitingDialog();
                mView.onCreateGifFailed(0, mContext.getString(R.string.create_gif_failed));
            }

            @Override
            public void onComplete() {

            }
        };

        // defer runs the callable only at subscription, so the frame work happens inside
        // subscribeAsync and not on the caller's thread.
        subscribeAsync(Observable.defer(gifSource), observer);
        return null;
    }

    @Override
    public void getAlarmMessage(String alarmId, String deviceId) {
        mView.showLoadingView();

        MessageRepository.getAlarmById(alarmId, getShareStatus(deviceId), deviceId)
                .asyncRemote(new AsyncListener<AlarmMessage, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                // Unlike the success path, this does not call dismissLoadingRetryView; the view
                // gets the exception and decides what to show.
                mView.onGetAlarmMessageFailed(e);
            }

            @Override
            public void onResult(AlarmMessage result, From from) {
                mView.dismissLoadingRetryView();
                mView.onGetAlarmMessageSuccess(result);
            }
        });
    }

    @Override
    public void getFlowAnalysisMessage(int msgId, int direction) {
        MyAlarmMessageRepository.getFlowAnalysisMessage(msgId, direction)
                .asyncRemote(new AsyncListener<List<AlarmMessage>, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                // The base listener's handling runs first, then the view is told, with false as
                // the left/right flag.
                super.onError(e);
                mView.onSearchAlarmsFailed(e.getErrorCode(), e.getResultDes(), false);
            }

            @Override
            public void onResult(List<AlarmMessage> result, From from) {
                if (result == null || result.size() == 0) {
                    // A null or empty list is reported as a failure with code 99998 and an empty
                    // description, matching searchAlarm.
                    mView.onSearchAlarmsFailed(99998, "", false);
                } else {
                    mView.onSearchAlarmsSuccess(result, false);
                }
            }
        });
    }

    @Override
    public void getMemberIdForDynamicInfo(final AlarmLogInfoEx alarm, final String deviceId) {
        final String[] memberIds = new String[1];
        // The share status is read from the local cache at call time, before the request starts.
        final int shareStatus = getShareStatus(deviceId);
        CatEyeRepository.faceDetectRecordsForAlarm(5, 0,
                deviceId, 1, alarm.getAlarmMessage().getAlarmId(), shareStatus)
                .asyncRemote(new AsyncListener<List<DetectionRecordInfo>, VideoGoNetSDKException>() {
            @Override
            public void onResult(List<DetectionRecordInfo> recordInfos, From from) {
                // Only the first record is passed on. A null list, an empty list or an error each
                // give the view a null record, so every request ends in exactly one onGetMemberId
                // call.
                if (recordInfos != null && recordInfos.size() > 0) {
                    memberIds[0] = recordInfos.get(0).getMemberData().getMemberId();
                    mView.onGetMemberId(alarm, deviceId, recordInfos.get(0));
                } else {
                    mView.onGetMemberId(alarm, deviceId, null);
                }
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mView.onGetMemberId(alarm, deviceId, null);
            }
        });
    }

    @Override
    public void getRecordInfosForRn(final String alarmId, final String deviceId) {
        // Computed on the calling thread, before the work moves to the pool.
        final int shareStatusUse = getShareStatus(deviceId);
        mView.showWaitingDialog("");

        final String[] memberIds = new String[1];
        final String[] faceTokens = new String[1];
        // The pool thread can block, because both remote() and target.get() wait for their
        // results. The view callbacks in this block are also invoked from that thread.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<DetectionRecordInfo> recordInfos = CatEyeRepository.faceDetectRecordsForAlarm(5,
                            0, deviceId, 1, alarmId, shareStatusUse).remote();
                    if (recordInfos != null && recordInfos.size() > 0) {

                        // The member id and face token of the first record are sent as the primary
                        // values, separately from the per-record arrays.
                        memberIds[0] = recordInfos.get(0).getMemberData().getMemberId();
                        faceTokens[0] = recordInfos.get(0).getFaceToken();

                        WritableArray arrayfacePicURL = Arguments.createArray();
                        WritableArray arrayfaceTokens = Arguments.createArray();
                        for (DetectionRecordInfo recordInfo : recordInfos) {
                            Object decryptInfo;
                            // Records with crypt 2 get password-based decrypt info built from the
                            // checksum. All other records get file-based info tied to the device
                            // id. The chosen object goes to the image loader through the
                            // OblatixFileLoader.EXTRA option.
                            if (recordInfo.getCrypt() == 2) {
                                decryptInfo = new DecryptPasswordInfo(recordInfo.getCheckSum());
                            } else {
                                decryptInfo = new DecryptFileInfo(deviceId, recordInfo.getCheckSum());
                            }
                            FutureTarget<Bitmap> target = Glide.with(mContext).asBitmap()
                                    .apply(new RequestOptions().set(OblatixFileLoader.EXTRA, decryptInfo))
                                    .load(recordInfo.getFaceUrl())
                                    .submit();
                            // Blocks until Glide delivers the bitmap. An ExecutionException or
                            // InterruptedException skips straight to the outer catch, which drops
                            // the whole batch and reports failure.
                            Bitmap bitmap = target.get();

                            if (bitmap != null) {
                                try {
                                    Rect rectangle = new Rect();
                                    int w = bitmap.getWidth();
                                    int h = bitmap.getHeight();

                                    // The face rectangle is stored as fractions of the image size.
                                    // For a 400x300 bitmap with x 0.25, y 0.1, width 0.5 and
                                    // height 0.4, this gives Rect(100, 30, 300, 150). The int
                                    // casts truncate any fractional pixels.
                                    double recW = recordInfo.getFaceRect().getWidth() * w;
                                    double recH = recordInfo.getFaceRect().getHeight() * h;
                                    double recX = w * recordInfo.getFaceRect().getX();
                                    double recY = h * recordInfo.getFaceRect().getY();
                                    rectangle.set((int) recX, (int) recY, (int) (recW + recX), (int) (recH + recY));

                                    bitmap = BitmapUtil
                                            .getRectBitmap(bitmap, rectangle);
                                    // The crop is written under external storage in the app
                                    // folder's "temprn" directory, named by the current
                                    // millisecond.
                                    String path = FileUtil.saveFileToSDCard(bitmap, Environment
                                            .getExternalStorageDirectory().getPath()
                                            + LocalInfo.getFolderName()
                                            + File.separator + "temprn", System.currentTimeMillis()
                                            + ".jpg");
                                    LogUtil.debugLog("messageimage", "file://" + path);
                                    // The URL and the token are pushed together, so both arrays
                                    // stay aligned by index. An IOException skips both pushes for
                                    // that record.
                                    arrayfacePicURL.pushString("file://" + path);
                                    arrayfaceTokens.pushString(recordInfo.getFaceToken());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Releases the Glide target after each record, whether or not a crop
                            // was saved.
                            Glide.with(mContext).clear(target);
                        }
                        // Reports success only if at least one crop was saved. Records whose
                        // bitmap was null or whose save failed are left out.
                        if (arrayfacePicURL.size() > 0 && arrayfaceTokens.size() > 0) {
                            mView.onGetRecordInfosForRnSuccess(arrayfacePicURL, deviceId, 1,
                                    arrayfaceTokens, faceTokens[0], memberIds[0]);
                        } else {
                            mView.onGetRecordInfosForRnFailed();
                        }
                    } else {
                        mView.onGetRecordInfosForRnFailed();
                    }
                } catch (VideoGoNetSDKException | InterruptedException | ExecutionException | RuntimeException e) {
                    e.printStackTrace();
                    mView.onGetRecordInfosForRnFailed();
                }
            }
        });
    }

    @Override
    public String getShareText(AlarmLogInfoEx alarm) {
        // Builds "<share prefix> <alarm name> <type text>(<start time>)". A null alarm returns
        // null.
        if (null != alarm) {
            StringBuilder builder = new StringBuilder()
                    .append(mContext.getText(R.string.weibo_shipin7_text)).append(' ')
                    .append(alarm.getAlarmMessage().getAlarmName()).append(' ');
            AlarmType alarmType = alarm.getEnumAlarmType();
            // For doorbell alarms the alarm name is appended a second time in place of the type
            // text from the resource id.
            if (alarmType == AlarmType.DOORBELL_ALARM) {
                builder.append(alarm.getAlarmMessage().getAlarmName());
            } else {
                builder.append(mContext.getText(alarm.getEnumAlarmType().getTextResId()));
            }

            builder.append('(').append(alarm.getAlarmMessage().getAlarmStartTime()).append(')');

            return builder.toString();
        }
        return null;
    }

    @Override
    public void searchAlarm(String deviceSerialInfo, String alarmDayTime, int alarmType, int offset,
                            String tagCode, String extension, final boolean isLeftRight) {
        // isLeftRight is passed unchanged to both callbacks, so the view can tell which search the
        // result belongs to.
        AlarmMessageRepository.advancedAlarmExtLogs(deviceSerialInfo, alarmDayTime, alarmType, offset, tagCode, extension)
                .asyncRemote(new AsyncListener<List<AlarmMessage>, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mView.onSearchAlarmsFailed(e.getErrorCode(), e.getResultDes(), isLeftRight);
            }

            @Override
            public void onResult(List<AlarmMessage> result, From from) {
                if (result == null || result.size() == 0) {
                    mView.onSearchAlarmsFailed(99998, "", isLeftRight);
                } else {
                    mView.onSearchAlarmsSuccess(result, isLeftRight);
                }
            }
        });
    }

    @Override
    public void setFlowAnalysisRead(int messageId, String flowId) {
        // The result is ignored. onError is not overridden here, so a failure gets only the base
        // AsyncListener handling and the view is never notified.
        MyAlarmMessageRepository.setFlowAnalysisRead(messageId, flowId)
                .asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
            @Override
            public void onResult(Boolean result, From from) {
            }
        });
    }
}
