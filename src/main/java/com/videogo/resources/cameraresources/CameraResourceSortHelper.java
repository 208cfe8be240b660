/*
 * Keeps, for each integer group id, a map from camera resource id to list position. The table is
 * loaded from MMKV and written back as JSON under CAMERA_RESOURCE_SORT_INFO plus the user id.
 * initCameraResourceList must run first, because it sets the storage handle, the user id and the
 * sortInfoArray that the save and sort methods read. Saving turns the whole table into GroupInfo
 * and CameraResourceSortInfo objects, then into a JSON array of groups, each holding groupId and a
 * cameraResourceSortInfo array of resourceId and position pairs. sortDeviceInfoList reorders a
 * list by the saved positions and saves the new order unless isDetect is set.
 */
package com.videogo.resources.cameraresources;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.SparseArray;

import androidx.collection.ArrayMap;

import com.tencent.mmkv.MMKV;
import com.videogo.device.DeviceInfoEx;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.util.CollectionUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraResourceSortHelper {
    public static volatile CameraResourceSortHelper INSTANCE;
    /**
     * Fetched from GlobalVariable on the first initialisation and reused by later ones.
     */
    public MMKV sharedPreferences;
    /**
     * Part of the storage key, so each user keeps a separate table.
     */
    public String userId = "";
    public static final String CAMERA_RESOURCE_SORT_INFO = "CameraResourceSortInfo_";
    public static final String JSON_CAMERA_RESOURCE_SORT_INFOS = "cameraResourceSortInfo";
    public static final String JSON_GROUP_ID = "groupId";
    public static final String JSON_RESOURCE_ID = "resourceId";
    public static final String JSON_POSITION = "position";


    /**
     * Keyed by group id; each value maps a resource id to its position.
     */
    public SparseArray<ArrayMap<String, Integer>> sortInfoArray = null;


    /**
     * Fields that are missing get the defaults of the opt getters. A JSONException returns null. A
     * group without the cameraResourceSortInfo array throws a NullPointerException at length(),
     * which initCameraResourceList catches.
     */
    private List<GroupInfo> convertJsonToList(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            List<GroupInfo> groupInfoList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                GroupInfo groupInfo = new GroupInfo();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                groupInfo.setGroupId(jsonObject.optInt(JSON_GROUP_ID));

                JSONArray jsonArray_1 = jsonObject.optJSONArray(JSON_CAMERA_RESOURCE_SORT_INFOS);
                List<CameraResourceSortInfo> list = new ArrayList<>();

                for (int ii = 0; ii < jsonArray_1.length(); ii++) {

                    JSONObject jsonObject_1 = jsonArray_1.getJSONObject(ii);
                    CameraResourceSortInfo cameraRResourceSortInfo = new CameraResourceSortInfo();
                    cameraRResourceSortInfo.setResourceId(jsonObject_1.optString(JSON_RESOURCE_ID));
                    cameraRResourceSortInfo.setPosition(jsonObject_1.optInt(JSON_POSITION));
                    list.add(cameraRResourceSortInfo);

                }
                groupInfo.setDeviceSortInfos(list);
                groupInfoList.add(groupInfo);
            }
            return groupInfoList;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Produces the layout that convertJsonToList reads. On a JSONException it returns null, and
     * saveDeviceSort then writes nothing.
     */
    private String convertListToJson(List<GroupInfo> list) {

        try {
            JSONArray jArray = new JSONArray();
            for (GroupInfo info : list) {
                JSONObject groupObject = new JSONObject();
                groupObject.put(JSON_GROUP_ID, info.getGroupId());
                JSONArray jsonArray = new JSONArray();
                for (CameraResourceSortInfo deviceSortInfo : info.getDeviceSortInfos()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(JSON_RESOURCE_ID, deviceSortInfo.getResourceId());
                    jsonObject.put(JSON_POSITION, deviceSortInfo.getPosition());
                    jsonArray.put(jsonObject);
                }
                groupObject.put(JSON_CAMERA_RESOURCE_SORT_INFOS, jsonArray);
                jArray.put(groupObject);
            }
            return jArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    public static CameraResourceSortHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (CameraResourceSortHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CameraResourceSortHelper();
                }
            }
        }
        return INSTANCE;
    }

    public SparseArray<ArrayMap<String, Integer>> getSortInfoArray() {
        return sortInfoArray;
    }

    /**
     * Replaces the in-memory table with the given user's stored one. A failure in reading or
     * parsing reaches the catch with an empty table, never a partial one, because parsing finishes
     * before any group is inserted.
     */
    public void initCameraResourceList(Application application, String userId) {
        sortInfoArray = new SparseArray<>();
        try {
            // The store is fetched only once; a call for another user reuses it and only changes
            // the key.
            if (sharedPreferences == null) {
                sharedPreferences = GlobalVariable.getSharedPreferences(application);
            }
            this.userId = userId;
            String json = sharedPreferences.getString(CAMERA_RESOURCE_SORT_INFO + userId, null);
            if (json != null) {
                sortInfoArray = new SparseArray<>();
                List<GroupInfo> groupInfos = convertJsonToList(json);
                for (GroupInfo groupInfo : groupInfos) {
                    ArrayMap<String, Integer> map = new ArrayMap<>();
                    for (CameraResourceSortInfo info : groupInfo.getDeviceSortInfos()) {
                        // If a resource id repeats within a group, the last stored position wins.
                        map.put(info.getResourceId(), info.getPosition());
                    }
                    sortInfoArray.put(groupInfo.getGroupId(), map);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sortInfoArray == null) {
            sortInfoArray = new SparseArray<>();
        }


    }


    public void saveDeviceInfoList(final List<CameraResourceInfo> list, int groupId) {
        saveDeviceInfoList(list,groupId,true);
    }

    /**
     * Keys the group by DeviceInfoEx device ids and always puts a new map, so no old entries
     * survive. sortInfoArray is used without a null check, so initialisation must come first.
     */
    public void saveDeviceList(final List<DeviceInfoEx> list, int groupId) {
        if (list == null || list.size() == 0) {
            return;
        }
        ArrayMap<String, Integer> map = new ArrayMap<>();
        for (int i = 0; i < list.size(); i++) {
            map.put(list.get(i).getDeviceID(), i);
        }
        sortInfoArray.put(groupId, map);
        LogUtil.debugLog("Timecost2", System.currentTimeMillis() + "");
        saveDeviceSort();
        LogUtil.debugLog("Timecost2", System.currentTimeMillis() + "");

    }

    /**
     * Writes every group, not only the one that changed, through a single editor. With no table it
     * does nothing.
     */
    public void saveDeviceSort() {
        if (sortInfoArray == null) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        List<GroupInfo> groupInfoList = new ArrayList<>();
        for (int j = 0; j < sortInfoArray.size(); j++) {
            int groupId = sortInfoArray.keyAt(j);
            ArrayMap<String, Integer> map = sortInfoArray.get(groupId);
            GroupInfo groupInfo = new GroupInfo();
            List<CameraResourceSortInfo> derviceSortInfos = new ArrayList<>();
            groupInfo.setDeviceSortInfos(derviceSortInfos);
            groupInfo.setGroupId(groupId);

            // Positions are stored explicitly, so the map's iteration order doesn't matter when
            // the table is read back.
            for (String key : map.keySet()) {
                Integer value = map.get(key);
                CameraResourceSortInfo resourceSortInfo = new CameraResourceSortInfo();
                resourceSortInfo.setResourceId(key);
                resourceSortInfo.setPosition(value);
                derviceSortInfos.add(resourceSortInfo);
            }
            groupInfoList.add(groupInfo);
        }

        String str = convertListToJson(groupInfoList);

        if (str != null) {
            editor.putString(CAMERA_RESOURCE_SORT_INFO + userId, str);
            editor.apply();
        }
    }

    public void sortDeviceInfoList(List<CameraResourceInfo> list, int groupId, final boolean isDetect) {
        // There is no null check on sortInfoArray, so initCameraResourceList must have run.
        final ArrayMap<String, Integer> map = sortInfoArray.get(groupId);
        // With no saved positions, the list is left as it is and nothing is recorded.
        if (CollectionUtil.isEmpty(map)) {
            return;
        }

        // A CopyOnWriteArrayList's iterators don't support set, so that list is sorted through an
        // ArrayList copy and refilled. Unsaved ids rank 0 there, tying with the first saved id.
        if (list instanceof CopyOnWriteArrayList) {
            ArrayList<CameraResourceInfo> cmdDataArrayList = new ArrayList<>(list);

            Collections.sort(cmdDataArrayList, new Comparator<CameraResourceInfo>() {

                @Override
                public int compare(CameraResourceInfo lhs, CameraResourceInfo rhs) {
                    Integer first = map.get(lhs.getResourceId());
                    if (first == null) {
                        first = 0;
                    }
                    Integer second = map.get(rhs.getResourceId());
                    if (second == null) {
                        second = 0;
                    }

                    return first - second;
                }

            });

            list.clear();
            list.addAll(cmdDataArrayList);

        } else {
            Collections.sort(list, new Comparator<CameraResourceInfo>() {
                @Override
                public int compare(CameraResourceInfo lhs, CameraResourceInfo rhs) {
                    Integer first = map.get(lhs.getResourceId());
                    // Unsaved ids rank -1 here and move to the front. With saved {a:0,b:1} and
                    // input [a,x,b], this branch gives [x,a,b] and the copy-on-write branch gives
                    // [a,x,b], since Collections.sort is stable.
                    if (first == null) {
                        first = -1;
                    }
                    Integer second = map.get(rhs.getResourceId());
                    if (second == null) {
                        second = -1;
                    }

                    return first - second;
                }

            });
        }

        if (isDetect) {
            return;
        }
        // The two-argument overload clears the map first, so positions become 0 to n-1 in the new
        // order and ids no longer listed are dropped.
        saveDeviceInfoList(list, groupId);

    }


    /**
     * When state is true, the group's positions are replaced. When it is false, they are merged:
     * listed ids get their new index and unlisted ids keep their old one. Example: saved
     * {a:0,b:1,c:2} with list [c,d] gives {c:0,d:1} when true and {a:0,b:1,c:0,d:1} when false.
     */
    public void saveDeviceInfoList(final List<CameraResourceInfo> list, int groupId,boolean state) {
        if (list == null || list.size() == 0) {
            return;
        }
        ArrayMap<String, Integer> map = sortInfoArray.get(groupId);
        if(map == null){
            map = new ArrayMap<>();
        }
        if(state) {
            map.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            map.put(list.get(i).getResourceId(), i);
        }
        // Needed when the map was newly created; for an existing map this puts back the same
        // object.
        sortInfoArray.put(groupId, map);
        LogUtil.debugLog("Timecost2", System.currentTimeMillis() + "");
        saveDeviceSort();
        LogUtil.debugLog("Timecost2", System.currentTimeMillis() + "");
    }

    /**
     * Holds one resourceId and position pair while converting to and from JSON. It is a non-static
     * inner class with a private constructor, so it is created only inside
     * CameraResourceSortHelper.
     */
    public class CameraResourceSortInfo {
        public String resourceId;
        public int position;

        private CameraResourceSortInfo() {}

        public int getPosition() {
            return position;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

    }

    /**
     * Holds one group's id and its resource positions, which form one element of the stored JSON
     * array.
     */
    public class GroupInfo {
        public int groupId;
        public List<CameraResourceSortInfo> deviceSortInfos;

        private GroupInfo() {}

        public List<CameraResourceSortInfo> getDeviceSortInfos() {
            return deviceSortInfos;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setDeviceSortInfos(List<CameraResourceSortInfo> deviceSortInfos) {
            this.deviceSortInfos = deviceSortInfos;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

    }
}
