/*
 * Keeps one position map per device group (device key to index), persists all groups as one JSON
 * string per user in MMKV, and reorders device lists from those maps. initDeviceInfoList must run
 * first: until it does, sortInfoArray is null and every save and sort returns early.
 * saveDeviceInfoList and sortDeviceInfoList key devices by serial, while saveDeviceList and
 * sortDeviceList key them by device ID. Both pairs share the same per-group map, so a group must
 * be saved and sorted with the same kind of key.
 */
package com.videogo.cameralist;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.SparseArray;

import androidx.collection.ArrayMap;

import com.tencent.mmkv.MMKV;
import com.videogo.device.DeviceInfoEx;
import com.videogo.model.v3.device.DeviceInfo;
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

/**
 * 按分组保存和恢复用户的设备排序
 */
public class DeviceSortHelper {

    /**
     * JSON field names of the stored format: an array of {groupId, deviceSortInfos:[{deviceId,
     * position}]}.
     */
    public static final String JSON_GROUP_ID = "groupId";
    public static final String JSON_DEVICE_SORT_INFOS = "deviceSortInfos";
    public static final String JSON_DEVICE_ID = "deviceId";
    public static final String JSON_POSITION = "position";

    public MMKV sharedPreferences;
    /**
     * Group id to a map of device key to position. It stays null until initDeviceInfoList runs,
     * and every other method checks for that.
     */
    public SparseArray<ArrayMap<String,Integer>> sortInfoArray = null;
    public String userId = "";

    /**
     * Prefix of the storage key. User "u1" is stored under "deviceSortInfo_u1".
     */
    public static final String DEVICE_SORT_INFO = "deviceSortInfo_";

    public static volatile DeviceSortHelper INSTANCE;

    /**
     * Double-checked locking. INSTANCE is volatile, so a thread outside the lock cannot see a
     * half-built object.
     */
    public static DeviceSortHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (DeviceSortHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DeviceSortHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns null on malformed JSON. A missing groupId reads as 0 and a missing deviceId as ""
     * through the opt* defaults.
     */
    private List<GroupInfo> convertJsonToList(String jsonStr) {
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(jsonStr);
            List<GroupInfo> groupInfos = new ArrayList<GroupInfo>();

            for (int i = 0; i < jsonArray.length(); i++) {
                GroupInfo info = new GroupInfo();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                info.setGroupId(jsonObject.optInt(JSON_GROUP_ID));
                JSONArray sortInfoArray = jsonObject.optJSONArray(JSON_DEVICE_SORT_INFOS);
                List<DeviceSortInfo> deviceSortInfos = new ArrayList<>();

                for (int index = 0; index < sortInfoArray.length(); index++) {
                    JSONObject deviceSortInfo = sortInfoArray.getJSONObject(index);
                    DeviceSortInfo sortInfo = new DeviceSortInfo();

                    sortInfo.setDeviceId(deviceSortInfo.optString(JSON_DEVICE_ID));
                    sortInfo.setPosition(deviceSortInfo.optInt(JSON_POSITION));

                    deviceSortInfos.add(sortInfo);
                }

                info.setDeviceSortInfos(deviceSortInfos);
                groupInfos.add(info);
            }

            return groupInfos;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds the full stored string from every group. It returns null if JSONObject.put throws,
     * and then saveDeviceSort writes nothing.
     */
    private String convertListToJson(List<GroupInfo> groupInfos) {
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray();
            for (GroupInfo groupInfo : groupInfos) {
                JSONObject groupInfoJson = new JSONObject();
                groupInfoJson.put(JSON_GROUP_ID, groupInfo.getGroupId());

                JSONArray sortInfoArray = new JSONArray();
                for (DeviceSortInfo sortInfo : groupInfo.getDeviceSortInfos()) {
                    JSONObject deviceSortInfoJson = new JSONObject();
                    deviceSortInfoJson.put(JSON_DEVICE_ID, sortInfo.getDeviceId());
                    deviceSortInfoJson.put(JSON_POSITION, sortInfo.getPosition());
                    sortInfoArray.put(deviceSortInfoJson);
                }
                groupInfoJson.put(JSON_DEVICE_SORT_INFOS, sortInfoArray);

                jsonArray.put(groupInfoJson);
            }

            return jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads the saved order for userId and replaces all in-memory groups. Preferences are fetched
     * only once and then reused, even when userId changes.
     */
    public void initDeviceInfoList(Application application, String userId){
        try {
            if(sharedPreferences == null) {
                sharedPreferences = GlobalVariable.getSharedPreferences(application);
            }
            this.userId = userId;
            // If nothing is saved for this user, an empty sortInfoArray is used.
            String jsonStr = sharedPreferences.getString(DEVICE_SORT_INFO + userId, null);
            // Assigned before parsing, so an exception part-way through leaves the groups already
            // put. It never leaves stale groups of another user.
            sortInfoArray = new SparseArray<>();
            if(jsonStr != null) {
                List<GroupInfo> groupInfos = convertJsonToList(jsonStr);
                for (GroupInfo groupInfo : groupInfos) {
                    int groupId = groupInfo.getGroupId();
                    ArrayMap<String, Integer> sortInfoMap = new ArrayMap<>();
                    for (DeviceSortInfo sortInfo : groupInfo.getDeviceSortInfos()) {
                        // If a device key appears twice in the stored group, the later position
                        // wins.
                        sortInfoMap.put(sortInfo.getDeviceId(), sortInfo.getPosition());
                    }
                    sortInfoArray.put(groupId, sortInfoMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(sortInfoArray == null) {
            sortInfoArray = new SparseArray<>();
        }
    }

    /**
     * Records list order as positions 0, 1, 2… keyed by device serial and replaces the group's
     * whole map, then persists every group. A null or empty list is ignored, so a group cannot be
     * cleared through this method.
     */
    public void saveDeviceInfoList(List<DeviceInfo> deviceInfos, int groupId){
        if(sortInfoArray == null || deviceInfos == null || deviceInfos.size() == 0) {
            return;
        }
        ArrayMap<String, Integer> sortInfoMap = new ArrayMap<>();
        for(int i = 0; i < deviceInfos.size(); i++) {
            sortInfoMap.put(deviceInfos.get(i).getDeviceSerial(), i);
        }

        sortInfoArray.put(groupId, sortInfoMap);
        // These two timestamps bracket saveDeviceSort to log how long persisting takes.
        LogUtil.debugLog("Timecost2",System.currentTimeMillis()+"");
        saveDeviceSort();
        LogUtil.debugLog("Timecost2",System.currentTimeMillis()+"");
    }

    /**
     * Same as saveDeviceInfoList, but keys by getDeviceID(), the key that sortDeviceList reads.
     */
    public void saveDeviceList(List<DeviceInfoEx> deviceInfoExes, int groupId){
        if(sortInfoArray == null || deviceInfoExes == null || deviceInfoExes.size() == 0) {
            return;
        }
        ArrayMap<String, Integer> sortInfoMap = new ArrayMap<>();
        for(int i = 0; i < deviceInfoExes.size(); i++) {
            sortInfoMap.put(deviceInfoExes.get(i).getDeviceID(), i);
        }

        sortInfoArray.put(groupId, sortInfoMap);
        LogUtil.debugLog("Timecost2",System.currentTimeMillis()+"");
        saveDeviceSort();
        LogUtil.debugLog("Timecost2",System.currentTimeMillis()+"");
    }

    /**
     * Serialises every group, not only the changed one, into a single string under the current
     * user's key.
     */
    public void saveDeviceSort() {
        if(sortInfoArray != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            List<GroupInfo> groupInfos = new ArrayList<GroupInfo>();
            for(int i = 0; i < sortInfoArray.size(); i++) {
                int groupId = sortInfoArray.keyAt(i);
                ArrayMap<String, Integer> sortInfoMap = sortInfoArray.get(groupId);
                GroupInfo groupInfo = new GroupInfo();
                List<DeviceSortInfo> deviceSortInfos = new ArrayList<>();
                groupInfo.setDeviceSortInfos(deviceSortInfos);
                groupInfo.setGroupId(groupId);
                // Entries follow ArrayMap's key order, not position order. Positions are stored
                // explicitly, so that order does not matter when loading.
                for(String id : sortInfoMap.keySet()) {
                    Integer position = sortInfoMap.get(id);
                    DeviceSortInfo sortInfo = new DeviceSortInfo();
                    sortInfo.setDeviceId(id);
                    sortInfo.setPosition(position);
                    deviceSortInfos.add(sortInfo);
                }
                groupInfos.add(groupInfo);
            }

            String jsonStr = convertListToJson(groupInfos);
            if(jsonStr != null) {
                editor.putString(DEVICE_SORT_INFO + userId, jsonStr);
                // Nothing is written if serialisation failed.
                editor.apply();
            }
        }
    }

    /**
     * Orders devices by stored position. Devices with no stored position get Integer.MAX_VALUE and
     * go to the end, and because Collections.sort is stable they keep their relative order there.
     * With {A:0, B:1}, [C, B, A] becomes [A, B, C].
     */
    public void sortDeviceInfoList(List<DeviceInfo> deviceInfos, int groupId) {
        if(sortInfoArray == null) {
            return;
        }
        // A group never saved leaves the list unchanged.
        final ArrayMap<String, Integer> posMap = sortInfoArray.get(groupId);
        if(posMap == null) {
            return;
        }

        // Each element write on a CopyOnWriteArrayList copies its whole backing array, so the sort
        // runs on an ArrayList copy. The result is written back in two bulk calls.
        if(deviceInfos instanceof CopyOnWriteArrayList) {
            // 在副本上排序后整体写回
            List<DeviceInfo> deviceInfoList = new ArrayList<>(deviceInfos);
            Collections.sort(deviceInfoList, new Comparator<DeviceInfo>() {
                @Override
                public int compare(DeviceInfo deviceInfo, DeviceInfo t1) {
                    Integer o1 = posMap.get(deviceInfo.getDeviceSerial());
                    Integer o2 = posMap.get(t1.getDeviceSerial());
                    if (o1 == null) o1 = Integer.MAX_VALUE;
                    if (o2 == null) o2 = Integer.MAX_VALUE;

                    // Positions come from list indexes, so they are non-negative. Subtracting one
                    // from MAX_VALUE stays in range, and two unknown devices compare as 0.
                    return o1 - o2;
                }
            });
            // Between clear and addAll, other readers of the list briefly see it empty.
            deviceInfos.clear();
            deviceInfos.addAll(deviceInfoList);
        } else {
            Collections.sort(deviceInfos, new Comparator<DeviceInfo>() {
                @Override
                public int compare(DeviceInfo deviceInfo, DeviceInfo t1) {
                    Integer o1 = posMap.get(deviceInfo.getDeviceSerial());
                    Integer o2 = posMap.get(t1.getDeviceSerial());
                    if (o1 == null) o1 = Integer.MAX_VALUE;
                    if (o2 == null) o2 = Integer.MAX_VALUE;

                    return o1 - o2;
                }
            });
        }
    }

    /**
     * Writes each device's stored position, or MAX_VALUE when unknown, into its sort field, then
     * sorts by DeviceInfoEx's own compareTo. This method only supplies the sort value it reads
     * from the map.
     */
    public void sortDeviceList(List<DeviceInfoEx> deviceInfoExes, int groupId) {
        if(sortInfoArray == null) {
            return;
        }
        ArrayMap<String, Integer> posMap = sortInfoArray.get(groupId);
        if(posMap == null) {
            return;
        }
        for(DeviceInfoEx deviceInfoEx : deviceInfoExes) {
            Integer position = posMap.get(deviceInfoEx.getDeviceID());
            if (position != null) {
                deviceInfoEx.setSort(position);
            } else {
                deviceInfoEx.setSort(Integer.MAX_VALUE);
            }
        }
        // Same copy-sort-write-back path as in sortDeviceInfoList, for the same reason.
        if(deviceInfoExes instanceof CopyOnWriteArrayList) {
            List<DeviceInfoEx> deviceInfoExList = new ArrayList<>(deviceInfoExes);
            Collections.sort(deviceInfoExList);
            deviceInfoExes.clear();
            deviceInfoExes.addAll(deviceInfoExList);
        } else {
            Collections.sort(deviceInfoExes);
        }
    }

    /**
     * Holds one group's entries only while converting between JSON and sortInfoArray. The private
     * constructor limits creation to DeviceSortHelper.
     */
    public class GroupInfo {
        public int groupId;
        public List<DeviceSortInfo> deviceSortInfos;

        private GroupInfo() {
        }

        public List<DeviceSortInfo> getDeviceSortInfos() {
            return deviceSortInfos;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setDeviceSortInfos(List<DeviceSortInfo> deviceSortInfos) {
            this.deviceSortInfos = deviceSortInfos;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }
    }

    /**
     * One device key and its index within a group, used only during JSON conversion.
     */
    public class DeviceSortInfo {
        public String deviceId;
        public int position;

        private DeviceSortInfo() {
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getPosition() {
            return position;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
