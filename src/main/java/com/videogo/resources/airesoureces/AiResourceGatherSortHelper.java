/*
 * Keeps, for each group id string, a map from AI resource id to list position, and uses it to put
 * a fresh list back into the saved order. The maps live in the shared
 * HomePageCatch.DEVICE_LIST_AI_GATHER_SORT table. Each method reads that table, works on the
 * group's map through the sortInfoArray field, and writes the table back with LocalVariable.set.
 * sortAiInfoGatherList is the entry point: with no saved order it records the list as given;
 * otherwise it sorts the list and then records the result.
 */
package com.videogo.resources.airesoureces;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.util.CollectionUtil;
import com.videogo.util.HomePageCatch;
import com.videogo.util.LocalVariable;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AiResourceGatherSortHelper {

    public static volatile AiResourceGatherSortHelper INSTANCE;
    /**
     * Holds the map of the group handled by the latest call. saveAiInfoGatherListSort stores
     * whatever this field holds, so a read or rebuild for the same group must come first.
     */
    public ArrayMap<String, Integer> sortInfoArray = null;

    public static AiResourceGatherSortHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (AiResourceSortHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AiResourceGatherSortHelper();
                }
            }
        }
        return INSTANCE;
    }

    public void clearAiInfoGatherListSort(String groupId){
        SimpleArrayMap<String, ArrayMap<String, Integer>> arrayMap = HomePageCatch.DEVICE_LIST_AI_GATHER_SORT.get();
        ArrayMap<String, Integer> mapUpdate = arrayMap.get(groupId);
        // The group's map is emptied but kept under its key, so the next sort call finds no saved
        // positions and records the incoming order afresh.
        if(!CollectionUtil.isEmpty(mapUpdate)){
            mapUpdate.clear();
            arrayMap.put(groupId, mapUpdate);
            ((LocalVariable) HomePageCatch.DEVICE_LIST_AI_GATHER_SORT).set(arrayMap);
        }
    }

    public void saveAiInfoGatherList(List<AiResourceInfo> infoList, String groupId) {
        // The field is assigned before the empty-list check, so even an empty list leaves it
        // holding the group's stored map, or null.
        sortInfoArray = HomePageCatch.DEVICE_LIST_AI_GATHER_SORT.get().get(groupId);
        if (infoList == null || infoList.size() == 0) {
            return;
        }
        if (sortInfoArray == null) {
            sortInfoArray = new ArrayMap<>();
        }
        // Old entries are replaced, not merged. Example: stored {a:0,b:1,c:2} and list [c,a] give
        // {c:0,a:1}.
        sortInfoArray.clear();
        for (int i = 0; i < infoList.size(); i++) {
            sortInfoArray.put(infoList.get(i).getResourceId(), i);
        }

        LogUtil.debugLog("Timecost2", System.currentTimeMillis() + "");
        saveAiInfoGatherListSort(groupId);
        LogUtil.debugLog("Timecost2", System.currentTimeMillis() + "");
    }

    public void saveAiInfoGatherListSort(String groupId) {
        if (sortInfoArray == null) {
            return;
        }
        //将排序数据存放到本地，key为groupId
        SimpleArrayMap<String, ArrayMap<String, Integer>> mapAi = HomePageCatch.DEVICE_LIST_AI_GATHER_SORT.get();
        mapAi.put(groupId, sortInfoArray);
        ((LocalVariable) HomePageCatch.DEVICE_LIST_AI_GATHER_SORT).set(mapAi);
    }

    public void sortAiInfoGatherList(List<AiResourceInfo> list, String groupId) {
        // With no saved positions, the incoming order becomes the saved order and the list is left
        // as it is.
        sortInfoArray = HomePageCatch.DEVICE_LIST_AI_GATHER_SORT.get().get(groupId);
        if (CollectionUtil.isEmpty(sortInfoArray)) {
            saveAiInfoGatherList(list, groupId);
            return;
        }

        // A CopyOnWriteArrayList's iterators don't support set, so that list is sorted through an
        // ArrayList copy and then refilled.
        if (list instanceof CopyOnWriteArrayList) {
            ArrayList<AiResourceInfo> cmdDataArrayList = new ArrayList<>(list);
            Collections.sort(cmdDataArrayList, new Comparator<AiResourceInfo>() {
                @Override
                public int compare(AiResourceInfo lhs, AiResourceInfo rhs) {
                    Integer first = sortInfoArray.get(lhs.getResourceId());
                    // Unsaved ids rank 0 here, tying with the first saved id. Collections.sort is
                    // stable, so tied items keep their input order.
                    if (first == null) {
                        first = 0;
                    }
                    Integer second = sortInfoArray.get(rhs.getResourceId());
                    if (second == null) {
                        second = 0;
                    }
                    return first - second;
                }

            });

            list.clear();
            list.addAll(cmdDataArrayList);
        } else {
            Collections.sort(list, new Comparator<AiResourceInfo>() {
                @Override
                public int compare(AiResourceInfo lhs, AiResourceInfo rhs) {
                    Integer first = sortInfoArray.get(lhs.getResourceId());
                    // Here unsaved ids rank -1 and move ahead of every saved id. With saved
                    // {a:0,b:1} and input [a,x,b], this branch gives [x,a,b], while the
                    // copy-on-write branch keeps [a,x,b].
                    if (first == null) {
                        first = -1;
                    }
                    Integer second = sortInfoArray.get(rhs.getResourceId());
                    if (second == null) {
                        second = -1;
                    }

                    return first - second;
                }

            });

        }

        // Re-recording renumbers positions from 0 in the new order, so previously unsaved ids keep
        // the place they landed.
        saveAiInfoGatherList(list, groupId);


    }
}
