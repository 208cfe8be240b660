/*
 * Fetches cloud recording data for device channels over the HTTP API and mirrors the results into
 * local storage through CloudRepository. Videos returned by the server get a key from generateKey
 * and numeric start and stop times parsed from their strings with CLOUD_TIME_FORMATER, so files
 * can later be matched by key and labels by time. getCloudVideo syncs in steps: it sends the
 * stored CloudVideoRecord's max create time and delete-list hash, merges the returned additions
 * and deletions into the caller's list, saves both, then attaches labels. Labels pass from
 * getCloudLabelInfo through cloudLabelHasFace, which adds face info, to cloudLabelToVideos, which
 * attaches each label to the videos it falls inside. The deletes call the server first and then
 * update the local store.
 */
package com.videogo.data.cloud.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.cloud.CloudDataSource;
import com.videogo.data.cloud.CloudRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.CloudApi;
import com.videogo.http.bean.v3.cloud.CloudActivityResp;
import com.videogo.http.bean.v3.cloud.CloudVideoActListResp;
import com.videogo.http.bean.v3.cloud.CloudVideoLabelResp;
import com.videogo.http.bean.v3.cloud.CloudVideoUpdateDetailListResp;
import com.videogo.http.bean.v3.cloud.CloudVideoUpdateListResp;
import com.videogo.http.bean.v3.cloud.DeleteCloudFileResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.cloud.CloudActivateInfo;
import com.videogo.model.v3.cloud.CloudActivityInfo;
import com.videogo.model.v3.cloud.CloudDetailBean;
import com.videogo.model.v3.cloud.CloudFace;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloud.CloudLabel;
import com.videogo.model.v3.cloud.CloudVideoRecord;
import com.videogo.util.EZDateFormat;
import com.videogo.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CloudRemoteDataSource extends BaseDataSource implements CloudDataSource {
    public static final String TAG              = "playback_CloudRemote";
    /**
     * Fixed-width pattern, so strings in it sort the same way as the times they hold;
     * getCloudVideo relies on this when it compares start-time strings.
     */
    public static final String CLOUD_TIME_FORMATER = "yyyy-MM-dd HH:mm:ss";

    /**
     * Built from the V3 factory; every server call in this class goes through this instance.
     */
    public CloudApi       mCloudApi      = RetrofitFactory.createV3().create(CloudApi.class);
    public CloudApi       mCloudApiV2    = RetrofitFactory.create().create(CloudApi.class);

    public CloudRemoteDataSource(BaseRepository repository) {
        super(repository);
    }


    /**
     * Sets face info on labels in place: for each alarm time of each face, the first label of
     * video type 4 whose time string matches gets that face. Nothing happens if either list is
     * null or empty.
     */
    private void cloudFaceToLabels(List<CloudFace> faces, List<CloudLabel> list) {
        if (faces != null && !faces.isEmpty() && list != null && !list.isEmpty()) {
            SimpleDateFormat formatter = new SimpleDateFormat(CLOUD_TIME_FORMATER);
            try {
                for (CloudFace face : faces) {
                    for (String time : face.alarmTimes) {
                        Calendar c = Calendar.getInstance();
                        // A time that fails to parse throws here, and because the catch sits
                        // outside all the loops, matching stops for every remaining face and time.
                        c.setTime(formatter.parse(time));
                        for (CloudLabel label : list) {
                            // Exact string equality, so label and alarm times must use the same
                            // text format; the break leaves any later label with the same time
                            // without this face.
                            if (label.getVideoType() == 4 && label.getLabelTimeStr().equals(time)) {
                                label.setFaceInfo(face);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches face info only when at least one label has video type 4. If that fetch or the
     * matching fails, every type-4 label is removed from the list, so no such label is passed on
     * without its face. A null labels list throws at the first loop, and both callers catch it.
     */
    private void cloudLabelHasFace(List<CloudLabel> labels, String cameraId, int type, String date) {
        boolean needFaceInfo = false;
        for (CloudLabel label : labels) {
            if (label.getVideoType() == 4) {
                needFaceInfo = true;
                break;
            }
        }
        if (needFaceInfo) {
            try {
               List<CloudFace> faces = getCloudFaceInfo(cameraId, type, date);
                cloudFaceToLabels(faces, labels);
            }catch (Exception e) {
                e.printStackTrace();
                LogUtil.debugLog(TAG, "getCloudFaceInfo failed. delete all face label");
                // An iterator is used because labels are removed while the list is being walked.
                Iterator<CloudLabel> iterator = labels.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getVideoType() == 4) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Adds each label to every file whose time range holds the label time, with both ends
     * included. Files A 10:00:00–10:05:00 and B 10:05:00–10:10:00 both get a label at 10:05:00.
     * Labels outside every file are only logged. The numeric times must already be set on labels
     * and files, as getCloudLabelInfo and the callers' parse loops do.
     */
    private void cloudLabelToVideos(List<CloudLabel> labels, List<CloudFile> files) {
        if (labels != null && !labels.isEmpty() && files != null && !files.isEmpty()) {

            for (CloudLabel label : labels) {
                boolean hasCloud = false;
                for (CloudFile f : files) {
                    if (label.getLabelTime() >= f.getStartTime() && label.getLabelTime() <= f.getStopTime()) {
                        hasCloud = true;
                        f.addCloudLabel(label);
                    }
                }
                if (!hasCloud) {
                    LogUtil.debugLog(TAG, "cloudLabelToVideos. label without cloud. label time " + label.getLabelTimeStr() + ", time " + label.getLabelTime());
                }
            }
        }
    }

    @Override
    public List<CloudFile> deleteAllCloudFile(String deviceSerial, int type) throws VideoGoNetSDKException {
        // If the server call throws, the local delete below is skipped, so local data is removed
        // only after the server accepts the request.
        List<CloudFile> fails = mCloudApi.deleteAllCloudFile(deviceSerial, type).execute().fails;
        CloudRepository.deleteAllCloudFile(deviceSerial, type).local();
        return fails;
    }
    @Override
    public List<CloudFile> deleteCloudFile(@PreResult  List<CloudFile> ds, List<CloudFile> cloudFiles, String deviceSerial, int type) throws VideoGoNetSDKException {
        try {
            CloudDetailBean cloudDetailBean = new CloudDetailBean();
            cloudDetailBean.setDeviceSerial(deviceSerial);
            cloudDetailBean.setChannelNo(type);
            List<CloudDetailBean.Videos> videos = new ArrayList<>();
            for (CloudFile cloudFile : cloudFiles){
                CloudDetailBean.Videos video = new CloudDetailBean.Videos();
                video.setStartTime(cloudFile.getStartTimeStr());
                video.setSeqId(cloudFile.getSeqId());
                video.setStopTime(cloudFile.getStopTimeStr());
                video.setStorageVersion(cloudFile.getStorageVersion());
                videos.add(video);
            }
            cloudDetailBean.setVideos(videos);
            return mCloudApi.deleteCloudFile(cloudDetailBean).execute().fails;
        } catch (VideoGoNetSDKException e) {
            // The fails list is read from the response object attached to the exception, which is
            // cast to DeleteCloudFileResp.
            if (e.getErrorCode() == 1300037 && e.getObject() != null) {
                try {
                    List<CloudFile> fails = ((DeleteCloudFileResp) e.getObject()).fails;
                    if (fails != null && fails.size() > 0) {
                        // Removes from the caller's cloudFiles each file whose key matches a
                        // reported failure, so only the files the server did delete are removed
                        // from local storage. The caller sees this change to its list.
                        Iterator<CloudFile> iterator = cloudFiles.iterator();
                        while (iterator.hasNext()) {
                            CloudFile cloudFile = iterator.next();
                            for (CloudFile temp : fails) {
                                // Server entries get their key computed here so they can be
                                // compared with the caller's keys.
                                temp.generateKey();
                                if (temp.getKey().equals(cloudFile.getKey())) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                    }
                    // When fails is null or empty, every file in cloudFiles is deleted locally.
                    CloudRepository.deleteCloudFile(cloudFiles, deviceSerial, type).local();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // Every error reaches the caller, including 1300037 after the local cleanup.
            throw e;
        }

    }

    @Override
    public List<CloudFile> deleteCloudFile(String date, String deviceSerial, int channelId) {
        return null;
    }

    @Unimplemented
    @Override
    public void deleteExpiredCloudFile(String date, int channelId, List<String> keys) {

    }

    /**
     * Fetches and saves activity for the whole device through the list overload, then picks the
     * entry whose serial and channel both match; returns null when none does.
     */
    @Override
    public CloudActivityInfo getCloudActivity(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        Map<String, CloudActivityInfo> infoMap = getCloudActivity(deviceSerial);
        Collection<CloudActivityInfo> values = infoMap.values();
        for (CloudActivityInfo info : values) {
              if (info.getDeviceSerial().equals(deviceSerial) && info.getChannelNo() == channelNo) {
                  return info;
              }
        }
        return null;
    }

    @Unimplemented
    @Override
    public CloudVideoRecord getCloudVideoRecord(String deviceSerial, int channelNo, String date) {
        return null;
    }

    @Override
    public CloudActivateInfo getCloudActivityActivate(String deviceSerial, int channelNo, int cloudTye, String cloudSubType) throws VideoGoNetSDKException {
        // Passes the server's activateInfo through unchanged; the response is not saved here.
        return mCloudApi.getCloudActivityActivate(deviceSerial, channelNo, cloudTye, cloudSubType).execute().activateInfo;
    }

    @Override
    public List<CloudFace> getCloudFaceInfo(String deviceSerial, int channelNo, String date) throws VideoGoNetSDKException {
        return mCloudApi.getCloudFaceInfo(deviceSerial, channelNo, date).execute().detectList;
    }

    /**
     * Fills each label's numeric time from its string so cloudLabelToVideos can compare it with
     * file ranges. Returns null when the response, its label object or the detail list is missing.
     */
    @Override
    public List<CloudLabel> getCloudLabelInfo(String deviceSerial, int channelNo, String date, int cloudType) throws VideoGoNetSDKException {
        CloudVideoLabelResp resp = mCloudApi.getCloudLabelInfo(deviceSerial, channelNo, cloudType, date).execute();
        if (resp != null && resp.label != null && resp.label.labelDetail != null) {
            List<CloudLabel> cloudLabels = resp.label.labelDetail;
            for (CloudLabel cloudLabel : cloudLabels) {
                cloudLabel.setLabelTime(EZDateFormat.parse(CLOUD_TIME_FORMATER, cloudLabel.getLabelTimeStr()));
            }
            return cloudLabels;
        }
        return null;
    }

    @Override
    public List<CloudFile> getCloudLabelVideoList(List<CloudFile> cache, String deviceSerial, int channelNo, int cloudType, String cloudTime) throws VideoGoNetSDKException {
        CloudVideoActListResp resp = mCloudApi.getCloudLabelVideoList(deviceSerial, channelNo, cloudType, cloudTime).execute();
        List<CloudFile> cloudFiles = resp.videos;
        for (CloudFile cloudFile : cloudFiles) {
            cloudFile.generateKey();
            cloudFile.setStartTime(EZDateFormat.parse(CLOUD_TIME_FORMATER, cloudFile.getStartTimeStr()));
            cloudFile.setStopTime(EZDateFormat.parse(CLOUD_TIME_FORMATER, cloudFile.getStopTimeStr()));
        }
        try {
            List<CloudLabel> labels = getCloudLabelInfo(deviceSerial, channelNo, cloudTime, cloudType);
            cloudLabelHasFace(labels, deviceSerial, channelNo, cloudTime);
            cloudLabelToVideos(labels, cloudFiles);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloudFiles;
    }

    @Override
    public List<CloudFile> getCloudVideo(@PreResult List<CloudFile> ds, String deviceSerial, int channelNo, int cloudType, String cloudTime) throws VideoGoNetSDKException {
        // Sent as the request's limit count.
        int limitCount = 20;
        CloudVideoRecord record = null;
        try {
            // Sync state for this device, channel and day; a failed load is handled the same as a
            // missing one, by creating a new record.
            record = CloudRepository.getCloudVideoRecord(deviceSerial, channelNo, cloudTime).get();
        }catch (Exception e) {
            e.printStackTrace();
        }
        if (record == null) {
            record = new CloudVideoRecord(deviceSerial, channelNo, cloudTime);
        }

        List<CloudFile> cloudFiles = new ArrayList<>();
        if (null != ds) {
            cloudFiles = ds;
        }
        String maxCreateTime = "";
        // An empty cache sends an empty max create time whatever the record holds; otherwise the
        // record's value is sent. The record's delete-list hash is sent in both cases.
        if (cloudFiles == null || cloudFiles.size() == 0) {
            maxCreateTime = "";
        } else {
            maxCreateTime = record.getMaxCreateTime();
        }
        CloudVideoUpdateListResp cloudVideoUpdateListResp = mCloudApi.getCloudVideoUpdateList(
                deviceSerial, channelNo, cloudType, cloudTime, limitCount, maxCreateTime, record.getDelListHash()
                ).execute();
        if (cloudVideoUpdateListResp != null && cloudVideoUpdateListResp.videos != null) {
            // When allDelType is 1, both the in-memory list and the stored files for this day are
            // cleared before the returned entries are merged, and the per-file deletes further
            // down are skipped.
            if (cloudVideoUpdateListResp.videos.allDelType == 1) {
                // delete all cloudFile
                cloudFiles.clear();
                CloudRepository.deleteCloudFile(cloudTime, deviceSerial, channelNo).get();
            }
            if (cloudVideoUpdateListResp.videos.videos != null) {
                for (CloudFile cloudFile : cloudVideoUpdateListResp.videos.videos) {
                    // Returned entries get serial, channel and day from the request, and a key,
                    // before they are matched with the cache.
                    cloudFile.setDeviceSerial(deviceSerial);
                    cloudFile.generateKey();
                    cloudFile.setCloudDateString(cloudTime);
                    cloudFile.setChannelNo(channelNo);
                    //update CreateTime in MaxCreateTime
                    if (TextUtils.isEmpty(record.getMaxCreateTime())) {
                        record.setMaxCreateTime(cloudFile.getStartTimeStr());
                    } else if (cloudFile.getStartTimeStr().compareTo(record.getMaxCreateTime()) > 0) {
                        record.setMaxCreateTime(cloudFile.getStartTimeStr());
                    }
                    // If a cached file has the same key, its play count and label list are copied
                    // onto the fresh entry and the cached copy is dropped, so the fresh entry
                    // replaces it when appended below. temp is reset on each miss so only a real
                    // match is removed.
                    CloudFile temp = null;
                    Iterator<CloudFile> iterator = cloudFiles.iterator();
                    while (iterator.hasNext()) {
                        temp = iterator.next();
                        if (temp.getKey().equals(cloudFile.getKey())) {
                            cloudFile.setPlayCount(temp.getPlayCount());
                            cloudFile.setLabelList(temp.getLabelList());
                            break;
                        } else {
                            temp = null;
                        }
                    }
                    if (temp != null) {
                        cloudFiles.remove(temp);
                    }
                }
            }
            // save cloudFile
            if (cloudVideoUpdateListResp.videos.videos != null && cloudVideoUpdateListResp.videos.videos.size() > 0) {
             // Fresh entries are saved and appended at the end, so replaced files move behind the
             // ones that were unchanged.
             CloudRepository.saveCloudFile(cloudVideoUpdateListResp.videos.videos).local();
                cloudFiles.addAll(cloudVideoUpdateListResp.videos.videos);
            }

            // delete cloudFile
            if (cloudVideoUpdateListResp.videos.allDelType != 1
                    && cloudVideoUpdateListResp.videos.deleteVideos != null
                    && cloudVideoUpdateListResp.videos.deleteVideos.size() > 0) {
                // Keys are generated so the server's delete entries can be matched with cached
                // keys.
                for (CloudFile cloudFile : cloudVideoUpdateListResp.videos.deleteVideos) {
                    cloudFile.generateKey();
                }
                CloudRepository.deleteCloudFile(cloudVideoUpdateListResp.videos.deleteVideos, deviceSerial, channelNo).get();
                Iterator<CloudFile> iterator = cloudFiles.iterator();
                while (iterator.hasNext()) {
                    CloudFile temp = iterator.next();
                    for (CloudFile cloudFile : cloudVideoUpdateListResp.videos.deleteVideos) {
                        if (cloudFile.getKey().equals(temp.getKey())) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            // Saving the new hash and max create time lets the next call ask only for changes
            // since this one.
            record.setDelListHash(cloudVideoUpdateListResp.videos.deleteVideosHash);
            CloudRepository.saveCloudVideoRecord(record).local();
        }

        // 获取到当前日期所有的视频后，拉取该设备的标签并关联到视频
        for (CloudFile cloudFile : cloudFiles) {
            // Parses times for cached and fresh entries alike, since the label matching below
            // compares numeric times.
            cloudFile.setStartTime(EZDateFormat.parse(CLOUD_TIME_FORMATER, cloudFile.getStartTimeStr()));
            cloudFile.setStopTime(EZDateFormat.parse(CLOUD_TIME_FORMATER, cloudFile.getStopTimeStr()));
        }

        // A failure while labelling is only printed; the synced list is still returned.
        try {
            List<CloudLabel> labels = getCloudLabelInfo(deviceSerial, channelNo, cloudTime, cloudType);
            cloudLabelHasFace(labels, deviceSerial, channelNo, cloudTime);
            cloudLabelToVideos(labels, cloudFiles);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cloudFiles;
    }

    @Override
    public List<CloudFile> getCloudVideoDetail(@PreResult List<CloudFile> ds, String deviceSerial, int channelNo, List<CloudFile> cloudFiles) throws VideoGoNetSDKException {
        // The caller's list is copied first, so removing cached entries does not change
        // cloudFiles.
        List<CloudFile> at = new ArrayList<>(cloudFiles);
        if(ds != null){
            Iterator<CloudFile> atIterator = at.iterator();
            while (atIterator.hasNext()) {
                CloudFile temp = atIterator.next();
                for (CloudFile cloudFile : ds) {
                    if (temp.getKey().equals(cloudFile.getKey())) {
                        atIterator.remove();
                        break;
                    }
                }
            }
        }
        if (at.size() > 0) {
            CloudDetailBean cloudDetailBean = new CloudDetailBean();
            cloudDetailBean.setDeviceSerial(deviceSerial);
            cloudDetailBean.setChannelNo(channelNo);
            List<CloudDetailBean.Videos> videos = new ArrayList<>();

            for (CloudFile cloudFile : at){
                CloudDetailBean.Videos video = new CloudDetailBean.Videos();
                video.setStartTime(cloudFile.getStartTimeStr());
                video.setSeqId(cloudFile.getSeqId());
                video.setStopTime(cloudFile.getStopTimeStr());
                video.setStorageVersion(cloudFile.getStorageVersion());
                videos.add(video);
            }
            cloudDetailBean.setVideos(videos);
            CloudVideoUpdateDetailListResp resp = mCloudApi.getCloudVideoDetailList(cloudDetailBean).execute();
            for (CloudFile cloudFile: resp.videos) {
                cloudFile.generateKey();
                try {
                    // The day string is the text before the first space of the start time; if
                    // splitting fails, only that file keeps no day string.
                    cloudFile.setCloudDateString(cloudFile.getStartTimeStr().split(" ")[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CloudFile temp = null;
                // Copies play count and labels from the requested file with the same key onto the
                // server entry.
                Iterator<CloudFile> iterator = at.iterator();
                while (iterator.hasNext()) {
                    temp = iterator.next();
                    if (temp.getKey().equals(cloudFile.getKey())) {
                        cloudFile.setPlayCount(temp.getPlayCount());
                        cloudFile.setLabelList(temp.getLabelList());
                        break;
                    } else {
                        temp = null;
                    }
                }
            }

            CloudRepository.saveCloudFile(resp.videos).local();
            if (ds == null) {
                ds = new ArrayList<>();
            }
            ds.addAll(resp.videos);
        }
        // A null ds with nothing left to fetch returns an empty list, not null.
        if (ds == null) {
            ds = new ArrayList<>();
        }
        // Times are parsed for every entry, including ones already cached.
        for (CloudFile cloudFile : ds) {
            cloudFile.setStartTime(EZDateFormat.parse(CLOUD_TIME_FORMATER, cloudFile.getStartTimeStr()));
            cloudFile.setStopTime(EZDateFormat.parse(CLOUD_TIME_FORMATER, cloudFile.getStopTimeStr()));
        }

        return ds;
    }

    @Override
    public List<CloudFile> getCloudVideoList(String deviceSerial, int channelNo, int cloudType) throws VideoGoNetSDKException {
        CloudVideoActListResp cloudVideoActListResp = mCloudApi.getCloudVideoList(deviceSerial, channelNo, cloudType, 2).execute();
        List<CloudFile> cloudFiles = cloudVideoActListResp.videos;

        if (cloudFiles == null) {
            cloudFiles = new ArrayList<>();
        }else {
            for (CloudFile cloudFile : cloudFiles) {
                if (TextUtils.isEmpty(cloudFile.getDeviceSerial())) {
                    cloudFile.setDeviceSerial(deviceSerial);
                }
                if (cloudFile.getCoverPic() == null) {
                    cloudFile.setCoverPic("");
                }
                if (cloudFile.getChecksum() == null) {
                    cloudFile.setChecksum("");
                }
                cloudFile.generateKey();
                cloudFile.setStartTime(EZDateFormat.parse(CLOUD_TIME_FORMATER, cloudFile.getStartTimeStr()));
                cloudFile.setStopTime(EZDateFormat.parse(CLOUD_TIME_FORMATER, cloudFile.getStopTimeStr()));
            }
        }

        return cloudFiles;
    }

    @Override
    public Map<String, CloudActivityInfo> getCloudActivity(String deviceSerial) throws VideoGoNetSDKException {
        // Wraps the single serial in a one-element list for the batch call.
        return getCloudActivity(Collections.singletonList(deviceSerial));
    }

    @Override
    public Map<String, CloudActivityInfo> getCloudActivity(List<String> deviceSerials) throws VideoGoNetSDKException {
        // All serials are joined with commas into a single request.
        CloudActivityResp resp = mCloudApi.getCloudActivity(TextUtils.join(",", deviceSerials)).execute();
        List<CloudActivityInfo> activityInfos = new ArrayList<>();
        for (Map.Entry<String, CloudActivityInfo> entry : resp.cloudActivityInfos.entrySet()) {
            CloudActivityInfo activityInfo = entry.getValue();
            // The map key is stored as each info's camera id; these info objects are the ones in
            // the returned map, so the map's values carry it too.
            activityInfo.setCameraId(entry.getKey());
            activityInfos.add(activityInfo);
        }
        // Saves the infos locally before returning the server's map.
        CloudRepository.saveCloudActivity(activityInfos).local();
        return resp.cloudActivityInfos;
    }


    @Unimplemented
    @Override
    public void saveCloudFile(List<CloudFile> cloudFiles) {
    }
    @Unimplemented
    @Override
    public void saveCloudActivity(List<CloudActivityInfo> activityInfos) {
    }

    @Unimplemented
    @Override
    public void saveCloudActivity(CloudActivityInfo activityInfo) {
    }

    @Unimplemented
    @Override
    public void saveCloudVideoRecord(CloudVideoRecord record) {
    }
}
