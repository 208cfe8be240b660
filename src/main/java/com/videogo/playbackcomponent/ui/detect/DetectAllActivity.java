/*
 * Builds a summary screen of cloud playback detections: one tile each for vehicle, pet and person
 * videos, and one tile per recognised face. onCreate binds the views, then initData reads the
 * record data, device info, detection list and selected day from the DetectData singleton and
 * formats a date label, and initViews walks the detection list to fill the areas. Each tile shows
 * a cover or avatar, the date label and a video count. Tapping a tile opens DetectRecordActivity
 * with the video type and the chosen CloudFile or face data wrapped by Parceler.
 */
package com.videogo.playbackcomponent.ui.detect;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.videogo.back.R;
import com.videogo.model.v3.cateye.FaceRect;
import com.videogo.model.v3.cloud.CloudFace;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloud.CloudLabel;
import com.videogo.playbackcomponent.data.DetectionInfo;
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum;
import com.videogo.playbackcomponent.ui.recordData.PlaybackType;
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData;
import com.videogo.playerdata.device.IPlayDataInfo;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.DateTimeUtil;
import com.videogo.widget.TitleBar;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

public class DetectAllActivity extends BaseActivity {
    /**
     * Intent extra keys: the PlayDataInfo key carries the video type int, CloudFile a wrapped
     * CloudFile, DetectFace a wrapped DetectFace, and MemberId and Nickname plain strings.
     */
    public static final String PlayBackRecord = "PlayBackRecrod";
    public static final String PlayDataInfo = "PlayDataInfo";
    public static final String MemberId = "MemberId";
    public static final String DetectFace = "DetectFace";
    public static final String Nickname = "Nickname";
    public static final String CloudFile = "CloudFile";
    public static final String ListInfo = "ListInfo";

    public LinearLayout personArea;
    public LinearLayout faceArea;
    public LinearLayout busArea;
    public LinearLayout petArea;
    public TitleBar detectAllTitle;
    public LinearLayout personWhole;
    public LinearLayout faceWhole;
    public LinearLayout busWhole;
    public LinearLayout petWhole;
    public IPlayDataInfo iPlayDataInfo;
    public YsPlaybackRecordData ysPlaybackRecordData;
    public List<DetectionInfo> detectionInfoList;//显示添加的侦测信息；
    public List<CloudFile> cloudFileList;
    public List<CloudLabel> cloudLabelList;
    public Calendar calendar;
    /**
     * Short weekday names for the default locale, indexed by the Calendar day-of-week constants.
     */
    public final String[] mWeekdayNames;
    public String dateText;
    public TextView faceCount;
    public TextView busWholeTv;
    public TextView personWholeTv;
    public TextView petWholeTv;
    /**
     * Counts face detection entries whose member id matched a key in the face map; it is never
     * reset and feeds the face heading.
     */
    public int faceTitleCountNum = 0;
    /**
     * Scratch slot reset before each category search; its value is copied into a final local
     * before the click listener is built, so each listener keeps its own file.
     */
    public CloudFile cloudFileUse;
    public Calendar mNowCal;
    public RequestBuilder<Drawable> mImageRequestBuilder;

    public DetectAllActivity() {
        mWeekdayNames = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
    }

    /**
     * Logs a stat event and starts this screen without extras, since all data is read from
     * DetectData.
     */
    public static void activityStart(Context context) {
        HikStat.onEvent(13386);
        Intent intent = new Intent(context, DetectAllActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playback_component_detect_all);
        findViews();
        initData();
        initTitleBar();
        initViews();
    }

    private void findViews() {
        detectAllTitle = findViewById(R.id.detect_all_title);
        faceArea = findViewById(R.id.face_area);
        busArea = findViewById(R.id.bus_area);
        personArea = findViewById(R.id.person_area);
        petArea = findViewById(R.id.pet_area);

        faceWhole = findViewById(R.id.face_whole);
        busWhole = findViewById(R.id.bus_whole);
        personWhole = findViewById(R.id.person_whole);
        petWhole = findViewById(R.id.pet_whole);

        faceCount = findViewById(R.id.face_count);
        busWholeTv = findViewById(R.id.bus_whole_tv);
        personWholeTv = findViewById(R.id.person_whole_tv);
        petWholeTv = findViewById(R.id.pet_whole_tv);
    }

    private void initData() {
        mImageRequestBuilder = Glide.with(this)
                .asDrawable()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_cover))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        return false;
                    }
                });
        // These values are read once at creation; a null detection list leaves every section
        // hidden.
        ysPlaybackRecordData = DetectData.INSTANCE.getPlaybackRecordData();
        iPlayDataInfo = DetectData.INSTANCE.getPlayDataInfo();
        detectionInfoList = DetectData.INSTANCE.getDetectInfos();
        mNowCal = Calendar.getInstance();
        mNowCal.setTimeInMillis(System.currentTimeMillis());
        calendar = DetectData.INSTANCE.getCalendar();
        // With no selected day, dateText stays null and is passed as null to the tiles;
        // CarDetectItemLayout shows that as empty.
        if (calendar != null) {
            if (DateTimeUtil.isSameDate(calendar, mNowCal)) {
                dateText = "今日";
            } else {
                dateText = "";
                // The year is prefixed only when it differs from the current year, with a "-"
                // after it.
                if (calendar.get(Calendar.YEAR) != mNowCal.get(Calendar.YEAR)) {
                    dateText = calendar.get(Calendar.YEAR) + "-";
                }
                // Calendar months are zero-based, so indexes below 9 get a leading zero before one
                // is added; the day is not padded. For example month index 2 and day 5 give
                // "03-5", and in another year Y, "Y-03-5".
                dateText = dateText
                        + (calendar.get(Calendar.MONTH) < 9 ? "0" : "")
                        + (calendar.get(Calendar.MONTH) + 1)
                        + "-"
                        + calendar.get(Calendar.DATE);
            }
        }
    }

    private void initTitleBar() {
        detectAllTitle.setTitle(R.string.detect_info);
        detectAllTitle.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initViews() {
        // Every section starts hidden and is shown only when a matching detection entry is found
        // below.
        busArea.setVisibility(View.GONE);
        petArea.setVisibility(View.GONE);
        personArea.setVisibility(View.GONE);
        faceArea.setVisibility(View.GONE);

        busWhole.setVisibility(View.GONE);
        petWhole.setVisibility(View.GONE);
        personWhole.setVisibility(View.GONE);
        faceWhole.setVisibility(View.GONE);

        // The face area is cleared once here rather than per entry, because several face entries
        // each add their own tile to it.
        faceArea.removeAllViews();
        faceCount.getPaint().setFakeBoldText(true);
        busWholeTv.getPaint().setFakeBoldText(true);
        personWholeTv.getPaint().setFakeBoldText(true);
        petWholeTv.getPaint().setFakeBoldText(true);

        if (ysPlaybackRecordData != null) {
            // The cloud file list is loaded only when record data exists; otherwise tiles are
            // built with no cover file.
            cloudFileList = DetectData.INSTANCE.getCloudFilesInCard();
        }
        if (detectionInfoList != null && detectionInfoList.size() > 0) {
            for (DetectionInfo detectionInfo : detectionInfoList) {
                if (detectionInfo.getType() == CloudFilterEnum.CLOUD_CAR_VIDEOS.getVideoType()) {
                    // The area is cleared for each matching entry, so a later entry of the same
                    // type replaces the earlier tile instead of adding a second.
                    busArea.removeAllViews();
                    busArea.setVisibility(View.VISIBLE);
                    busWhole.setVisibility(View.VISIBLE);
                    // The count shown comes from the record data, not from the cloud file list.
                    int carLabelFileCount = ysPlaybackRecordData.getLabelFileCount(CloudFilterEnum.CLOUD_CAR_VIDEOS, PlaybackType.CLOUD_PLAYBACK);
                    cloudFileUse = null;
                    CarDetectItemLayout detectItemLayout = new CarDetectItemLayout(this);
                    if (cloudFileList != null && cloudFileList.size() > 0) {
                        if (detectItemLayout.isSetCloudFile())
                            return;
                        // Picks the first file in list order that carries a car label; the inner
                        // break ends the label loop and the isSetCloudFile check ends the file
                        // loop once a file is chosen. If none match, cloudFileUse stays null and
                        // the tile keeps its placeholder.
                        for (CloudFile cloudFile : cloudFileList) {
                            if (detectItemLayout.isSetCloudFile()) {
                                break;
                            }
                            cloudLabelList = cloudFile.getLabelList();
                            for (CloudLabel cloudLabel : cloudLabelList) {
                                if (cloudLabel.getVideoType() == CloudFilterEnum.CLOUD_CAR_VIDEOS.getVideoType()) {
                                    cloudFile.getCoverPic();
                                    cloudFileUse = cloudFile;
                                    detectItemLayout.setCloudFile(cloudFile);
                                    break;
                                }
                            }
                        }
                    }
                    // Captured in a final local so the listener sends this file even after
                    // cloudFileUse is reused by later categories; a null file is wrapped as null.
                    final CloudFile carFileUse = cloudFileUse;
                    detectItemLayout.setData(dateText, carLabelFileCount);
                    busArea.addView(detectItemLayout);
                    detectItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HikStat.onEvent(13174);
                            Intent intent = new Intent(getApplicationContext(), DetectRecordActivity.class);
                            intent.putExtra(PlayDataInfo, CloudFilterEnum.CLOUD_CAR_VIDEOS.getVideoType());
                            intent.putExtra(CloudFile, Parcels.wrap(carFileUse));
                            startActivity(intent);
                        }
                    });
                }
                if (detectionInfo.getType() == CloudFilterEnum.CLOUD_PETS_VIDEOS.getVideoType()) {
                    petArea.removeAllViews();
                    petArea.setVisibility(View.VISIBLE);
                    petWhole.setVisibility(View.VISIBLE);
                    // Same selection as the car tile, matching pet labels instead.
                    int petLabelFileCount = ysPlaybackRecordData.getLabelFileCount(CloudFilterEnum.CLOUD_PETS_VIDEOS, PlaybackType.CLOUD_PLAYBACK);
                    cloudFileUse = null;
                    CarDetectItemLayout detectItemLayout = new CarDetectItemLayout(this);
                    if (cloudFileList != null && cloudFileList.size() > 0) {
                        if (detectItemLayout.isSetCloudFile())
                            return;
                        for (CloudFile cloudFile : cloudFileList) {
                            if (detectItemLayout.isSetCloudFile()) {
                                break;
                            }
                            cloudLabelList = cloudFile.getLabelList();
                            for (CloudLabel cloudLabel : cloudLabelList) {
                                if (cloudLabel.getVideoType() == CloudFilterEnum.CLOUD_PETS_VIDEOS.getVideoType()) {
                                    cloudFileUse = cloudFile;
                                    detectItemLayout.setCloudFile(cloudFile);
                                    break;
                                }
                            }
                        }
                    }
                    final CloudFile petFileUse = cloudFileUse;
                    detectItemLayout.setData(dateText, petLabelFileCount);
                    petArea.addView(detectItemLayout);
                    detectItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), DetectRecordActivity.class);
                            intent.putExtra(PlayDataInfo, CloudFilterEnum.CLOUD_PETS_VIDEOS.getVideoType());
                            intent.putExtra(CloudFile, Parcels.wrap(petFileUse));
                            startActivity(intent);
                        }
                    });
                }
                if (detectionInfo.getType() == CloudFilterEnum.CLOUD_PERSON_VIDEOS.getVideoType()) {
                    personArea.removeAllViews();
                    personArea.setVisibility(View.VISIBLE);
                    personWhole.setVisibility(View.VISIBLE);
                    // Same selection again for person labels.
                    int humanLabelFileCount = ysPlaybackRecordData.getLabelFileCount(CloudFilterEnum.CLOUD_PERSON_VIDEOS, PlaybackType.CLOUD_PLAYBACK);
                    cloudFileUse = null;
                    CarDetectItemLayout detectItemLayout = new CarDetectItemLayout(this);
                    if (cloudFileList != null && cloudFileList.size() > 0) {
                        for (CloudFile cloudFile : cloudFileList) {
                            if (detectItemLayout.isSetCloudFile()) {
                                break;
                            }
                            cloudLabelList = cloudFile.getLabelList();
                            for (CloudLabel cloudLabel : cloudLabelList) {
                                if (cloudLabel.getVideoType() == CloudFilterEnum.CLOUD_PERSON_VIDEOS.getVideoType()) {
                                    cloudFileUse = cloudFile;
                                    detectItemLayout.setCloudFile(cloudFile);
                                    break;
                                }
                            }
                        }
                    }
                    final CloudFile personFileUse = cloudFileUse;
                    detectItemLayout.setData(dateText, humanLabelFileCount);
                    personArea.addView(detectItemLayout);
                    detectItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), DetectRecordActivity.class);
                            intent.putExtra(PlayDataInfo, CloudFilterEnum.CLOUD_PERSON_VIDEOS.getVideoType());
                            intent.putExtra(CloudFile, Parcels.wrap(personFileUse));
                            startActivity(intent);
                        }
                    });
                }
                if (detectionInfo.getType() == CloudFilterEnum.CLOUD_FACE_VIDEOS.getVideoType()) {
                    // Face entries do not clear the area, so each matching entry adds its own
                    // tile.
                    faceArea.setVisibility(View.VISIBLE);
                    faceWhole.setVisibility(View.VISIBLE);
                    // Created once per face entry; if the matched record has no rectangles, the
                    // rect stays the empty default.
                    CloudFace.CloudFaceRect cloudFaceRect = new CloudFace.CloudFaceRect();
                    DetectFace detectFace = new DetectFace();
                    // Maps a member id to that member's face records for cloud playback.
                    HashMap<String, ArrayList<CloudFace>> hashMap = ysPlaybackRecordData.getDetailFaces(PlaybackType.CLOUD_PLAYBACK);
                    // Default name used when the member has no records or the first record has an
                    // empty nickname.
                    String nickname = "陌生人";
                    if (hashMap != null && hashMap.keySet().size() > 0) {
                        int faceValue = 0;//同一个人脸下视频的数量；
                        // Map keys are unique, so at most one key equals the member id and each
                        // face entry adds at most one tile.
                        for (String key : hashMap.keySet()) {
                            if (key.equals(detectionInfo.getMemberId())) {//添加过得人脸与侦测列表中的匹配后才能继续；
                                faceTitleCountNum += 1;
                                DetectItemLayout detectItemLayout = new DetectItemLayout(this);
                                // The count is the size of the member's list, and only the first
                                // record supplies the name, avatar URL, checksum, crypt value and
                                // rectangle.
                                if (hashMap.get(key) != null && hashMap.get(key).size() > 0) {
                                    faceValue = hashMap.get(key).size();
                                    CloudFace cloudFace = hashMap.get(key).get(0);
                                    nickname = "陌生人";
                                    if (!TextUtils.isEmpty(cloudFace.nickname)) {
                                        nickname = cloudFace.nickname;
                                    }
                                    int crypt = cloudFace.crypt;
                                    if (cloudFace.faceRect != null && cloudFace.faceRect.size() > 0) {
                                        cloudFaceRect = cloudFace.faceRect.get(0);
                                    }
                                    String picUrl = cloudFace.faceUrl;
                                    String checkSum = cloudFace.checkSum;
                                    String deviceId = iPlayDataInfo.getPlayDeviceSerial();
                                    // Copies the first rectangle's coordinates into a FaceRect,
                                    // which both the avatar load and the DetectFace passed on tap
                                    // use.
                                    FaceRect faceRect = new FaceRect();
                                    if (cloudFaceRect != null) {
                                        faceRect.setX(cloudFaceRect.x);
                                        faceRect.setY(cloudFaceRect.y);
                                        faceRect.setHeight(cloudFaceRect.height);
                                        faceRect.setWidth(cloudFaceRect.width);
                                    }
                                    detectItemLayout.setAvatarData(deviceId, picUrl, checkSum, crypt, faceRect);
                                    detectFace.setDeviceId(deviceId);
                                    detectFace.setCheckSum(checkSum);
                                    detectFace.setCrypt(crypt);
                                    detectFace.setPicUrl(picUrl);
                                    detectFace.setFaceRect(faceRect);
                                }
                                // When the member's list is empty, the tile shows a count of 0 and
                                // the default name with no avatar.
                                detectItemLayout.setData(dateText, faceValue);
                                detectItemLayout.setName(nickname);
                                faceArea.addView(detectItemLayout);
                                detectItemLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HikStat.onEvent(13173);
                                        Intent intent = new Intent(getApplicationContext(), DetectRecordActivity.class);
                                        intent.putExtra(PlayDataInfo, CloudFilterEnum.CLOUD_FACE_VIDEOS.getVideoType());
                                        intent.putExtra(MemberId, detectionInfo.getMemberId());
                                        // The nickname sent is the one from the detection entry,
                                        // not the one shown on the tile.
                                        intent.putExtra(Nickname, detectionInfo.getNickname());
                                        intent.putExtra(DetectFace, Parcels.wrap(detectFace));
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                }
                // Set after every detection entry of any type, so the heading ends up showing the
                // total number of matched faces.
                faceCount.setText(getString(R.string.face_num, faceTitleCountNum));
            }
        }
    }
}
