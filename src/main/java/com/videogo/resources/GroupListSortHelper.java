/*
 * Stores a chosen order of camera groups and applies it to group lists. The order lives in the
 * HomePageCatch GROUP_LIST_SORT map under a key made of the user ID and family ID joined by an
 * underscore, and each value maps a group ID to its position. The save methods rebuild that map
 * from an ordered list. sortGroupInfoList reorders a list by it, and falls back to a fixed rule
 * when nothing is saved: default and all-groups entries first, then newest update time, creation
 * time and ID. sortInfoArray is instance state that every save and sort call overwrites.
 */
package com.videogo.resources;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.data.family.FamilyRepository;
import com.videogo.data.user.UserRepository;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.util.CollectionUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.HomePageCatch;
import com.videogo.util.LogUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 分组列表排序公共类
 * 分组排序按照下标存入HomePageCatch，排序时按照HomePageCatch中存的下标依次排序
 *
 */
public class GroupListSortHelper {
    /**
     * Created lazily with double-checked locking; volatile lets other threads see the fully built
     * instance.
     */
    public static volatile GroupListSortHelper INSTANCE;

    public static GroupListSortHelper getInstance(){
        if (INSTANCE == null) {
            synchronized (GroupListSortHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GroupListSortHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Maps group ID to position for the current key. It is reloaded by each save and sort call and
     * read by the sort comparator.
     */
    public ArrayMap<Integer, Integer> sortInfoArray = null;

    /**
     * Returns the current family's ID as text, or null when no family or ID is stored locally; a
     * null ID ends up as the text "null" inside the cache key.
     */
    private String getFamilyId(){
        FamilyVo familyVo = FamilyRepository.getCurrentFamilyVo().local();
        if (familyVo != null && familyVo.getId() != null) {
            return String.valueOf(familyVo.getId());
        }
        return null;
    }

    /**
     * Uses a non-empty phone number first, then the numeric user ID, and falls back to the global
     * USER_ID value when no local user info exists.
     */
    private String getUserId(){
        UserInfo userInfo = UserRepository.getUserInfo().local();
        String userId;
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                userId = userInfo.getPhone();
            } else {
                userId = String.valueOf(userInfo.getUserId());
            }
        } else {
            userId = GlobalVariable.USER_ID.get();
        }
        return userId;
    }


    /**
     * Sorts in place: default and all-groups entries first, then update time newest first, then
     * creation time, then ID, each in descending order. For example, update times 200 and 100 give
     * -1, so the 200 group comes first.
     */
    private void initGroupInfoListSort(List<CameraGroup> cameraGroupList) {
        Collections.sort(cameraGroupList, new Comparator<CameraGroup>() {
            @Override
            public int compare(CameraGroup d1, CameraGroup d2) {
                if (d1.isDefaultGroup() || d1.getId() == CameraGroupHelper.DEFAULT_ALL_GROUP_ID) {
                    return (d2.isDefaultGroup() || d2.getId() == CameraGroupHelper.DEFAULT_ALL_GROUP_ID) ? 0 : -1;
                }
                if (d2.isDefaultGroup() || d2.getId() == CameraGroupHelper.DEFAULT_ALL_GROUP_ID) {
                    return 1;
                }
                // 按UpdateTime降序排序
                int sort = 0;
                // If either time string fails to parse, null included, the pair compares equal;
                // because Collections.sort is stable, the two keep their current relative order.
                try {
                    long update1 = Long.parseLong(d1.getUpdateTime());
                    long update2 = Long.parseLong(d2.getUpdateTime());
                    sort = -Long.compare(update1, update2);
                    if (sort == 0) {
                        // 按CreateTime降序排序
                        update1 = Long.parseLong(d1.getCreateTime());
                        update2 = Long.parseLong(d2.getCreateTime());
                        sort = -Long.compare(update1, update2);
                        if (sort == 0) {
                            sort = -Long.compare(d1.getId(), d2.getId());
                        }
                    }
                } catch (Exception e) {
                    sort = 0;
                }
                return sort;
            }
        });
    }

    public void saveGroupInfoList(List<CameraGroupWrapper> groupList){
        saveGroupInfoList(getFamilyId(),groupList);
    }


    public void saveGroupInfoListByGroupId(List<Integer> groupId) {
        saveGroupInfoListByGroupId(getFamilyId(), groupId);
    }

    /**
     * A null map is ignored. Otherwise it replaces any entry under userId_familyId, and the whole
     * map is written back to the cache.
     */
    public void saveGroupInfoListSort(String familyId,ArrayMap<Integer, Integer> array){
        if (array != null) {
            HashMap<String, ArrayMap<Integer, Integer>> groupListSort = HomePageCatch.GROUP_LIST_SORT.get();
            groupListSort.put(getUserId() + "_" + familyId, array);
            HomePageCatch.GROUP_LIST_SORT.set(groupListSort);
        }
    }

    public void sortGroupInfoList(List<CameraGroup> groupList){
        sortGroupInfoList(getFamilyId(),groupList);
    }

    /**
     * Positions follow list order: groups with IDs 7, 3, 9 give 7 to 0, 3 to 1 and 9 to 2. The
     * existing map for this key is reused and cleared, so stale IDs are dropped. A null or empty
     * list leaves the stored order alone but still loads it into sortInfoArray.
     */
    public void saveGroupInfoList(String familyId,List<CameraGroupWrapper> groupList){
        HashMap<String, ArrayMap<Integer, Integer>> groupListSort = HomePageCatch.GROUP_LIST_SORT.get();
        String currentUserFamily = getUserId() + "_" + familyId;
        sortInfoArray = groupListSort.get(currentUserFamily);
        if (groupList != null && groupList.size() != 0){
            if (sortInfoArray == null) {
                sortInfoArray = new ArrayMap<>();
            }
            sortInfoArray.clear();
            for (int i = 0; i < groupList.size(); i++) {
                sortInfoArray.put(groupList.get(i).getId(), i);
            }
            LogUtil.debugLog("Timecost2", "" + System.currentTimeMillis());
            saveGroupInfoListSort(familyId,sortInfoArray);
            LogUtil.debugLog("Timecost2", "" + System.currentTimeMillis());
        }
    }

    /**
     * Same as the wrapper-based save, but it takes the group IDs directly.
     */
    public void saveGroupInfoListByGroupId(String familyId, List<Integer> groupIdList) {
        HashMap<String, ArrayMap<Integer, Integer>> groupListSort = HomePageCatch.GROUP_LIST_SORT.get();
        String currentUserFamily = getUserId() + "_" + familyId;
        sortInfoArray = groupListSort.get(currentUserFamily);
        if (groupIdList != null && groupIdList.size() != 0) {
            if (sortInfoArray == null) {
                sortInfoArray = new ArrayMap<>();
            }
            sortInfoArray.clear();
            for (int i = 0; i < groupIdList.size(); i++) {
                sortInfoArray.put(groupIdList.get(i), i);
            }
            LogUtil.debugLog("Timecost2", "" + System.currentTimeMillis());
            saveGroupInfoListSort(familyId, sortInfoArray);
            LogUtil.debugLog("Timecost2", "" + System.currentTimeMillis());
        }
    }

    /**
     * With no saved order, only the fixed rule is applied. Otherwise the list is first sorted by
     * the fixed rule and then by saved position. Since the sort is stable, groups with equal
     * positions keep their fixed-rule order.
     */
    public void sortGroupInfoList(String familyId,List<CameraGroup> cameraGroupList){
        String currentUserFamily = getUserId() + "_" + familyId;
        HashMap<String, ArrayMap<Integer, Integer>> groupListSort = HomePageCatch.GROUP_LIST_SORT.get();
        sortInfoArray = groupListSort.get(currentUserFamily);
        if (CollectionUtil.isEmpty(sortInfoArray)) {
            initGroupInfoListSort(cameraGroupList);
            return;
        }
        AtomicBoolean isNeedReset = new AtomicBoolean(false);

        CameraGroupHelper.INSTANCE.getAllCameraGroup();
        List<CameraGroup> oldCameraGroup = CameraGroupHelper.INSTANCE.getAllCameraGroup();
        // When the incoming list is longer than the group list CameraGroupHelper currently holds,
        // the first group after sorting is made the current group.
        if (!CollectionUtil.isEmpty(cameraGroupList) && cameraGroupList.size() > oldCameraGroup.size()) {
            isNeedReset.set(true);
        }
        initGroupInfoListSort(cameraGroupList);
        Collections.sort(cameraGroupList, new Comparator<CameraGroup>() {
            @Override
            public int compare(CameraGroup d1, CameraGroup d2) {
                // 按缓存列表依次排序
                Integer index1;
                Integer index2;
                // Groups missing from the saved map get -1, which places them before every saved
                // group, since positions start at 0. Default and all-groups entries get -2, which
                // places them ahead of both. Example: with saved positions 7 at 0 and 3 at 1 and a
                // new group 9, the order is default, 9, 7, 3.
                int sort1 = -1;
                int sort2 = -1;

                index1 = sortInfoArray.get(d1.getId());
                index2 = sortInfoArray.get(d2.getId());
                sort1 = null == index1 ? sort1 : index1;
                sort2 = null == index2 ? sort2 : index2;
                if (d1.isDefaultGroup()) {
                    sort1 = -2;
                }
                if (d2.isDefaultGroup()) {
                    sort2 = -2;
                }
                if (d1.getId() == CameraGroupHelper.DEFAULT_ALL_GROUP_ID) {
                    sort1 = -2;
                }
                if (d2.getId() == CameraGroupHelper.DEFAULT_ALL_GROUP_ID) {
                    sort2 = -2;
                }
                // Values lie between -2 and the saved list length, so the difference cannot
                // overflow.
                return sort1 - sort2;
            }
        });
        if (!CollectionUtil.isEmpty(cameraGroupList) && isNeedReset.get()){
            CameraGroupHelper.INSTANCE.setCurrentGroupId(cameraGroupList.get(0).getId());
        }
    }

}
