/*
 * Keeps, for each integer group id, a map from AI gather id to list position in
 * HomePageCatch.DEVICE_LIST_AI_SORT, and reorders gather lists by it. Methods load the group's map
 * into the shared sortInfoArray field and change it there. saveAiInfoListSort then writes that
 * field back under the group id, so it stores whatever the last load or rebuild left.
 * sortAiInfoList sorts by the saved positions and re-records the result unless isDetect is set.
 */
package com.videogo.resources.airesoureces;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.util.CollectionUtil;
import com.videogo.util.HomePageCatch;
import com.videogo.util.LocalVariable;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class AiResourceSortHelper {

	public static volatile AiResourceSortHelper INSTANCE;

	public ArrayMap<String, Integer> sortInfoArray = null;

	public static AiResourceSortHelper getInstance() {
		if (INSTANCE == null) {
			synchronized (AiResourceSortHelper.class) {
				if (INSTANCE == null) {
					INSTANCE = new AiResourceSortHelper();
				}
			}
		}
		return INSTANCE;
	}


	/**
	 * Copies the saved position of the first resource, looked up by its resourceId, to the key
	 * built from setTag and groupId, using 0 if none is saved. Example: with "r1" at 3, the new
	 * key gets 3. A later saveAiInfoList clears the map and drops this entry.
	 */
	public void genertGatherUpdateSort(AiGatherInfo info) {

		if (info == null || CollectionUtil.isEmpty(info.getAiResourceInfoList())){
			return;
		}
		AiResourceInfo firstInfo = info.getAiResourceInfoList().get(0);

		// saveAiInfoListSort takes an int, so this group id is the same integer key that
		// sortAiInfoList uses.
		sortInfoArray = HomePageCatch.DEVICE_LIST_AI_SORT.get().get(firstInfo.getGroupId());

		if (sortInfoArray == null) {
			sortInfoArray = new ArrayMap<>();//设备组下对应的ai的数据
		}

		Integer numSort = sortInfoArray.get(firstInfo.getResourceId());
		if (numSort == null) {
			numSort = 0;
		}
		//以setTag+groupId为key记录排序位置
		sortInfoArray.put(firstInfo.getSetTag() + firstInfo.getGroupId(), numSort);

		saveAiInfoListSort(firstInfo.getGroupId());

	}


	/*
	 * 获取设备组下的排序数据
	 * */
	public void getAiResourceSortInfos(int groupId) {
		// Leaves the group's stored map in sortInfoArray, or a new empty map that is not put into
		// the store.
		sortInfoArray = HomePageCatch.DEVICE_LIST_AI_SORT.get().get(groupId);
		if (sortInfoArray == null) {
			sortInfoArray = new ArrayMap<>();
		}
		Set<String> stringSet = sortInfoArray.keySet();
		new ArrayList<>();
		for (String key : stringSet) {
			sortInfoArray.get(key).intValue();
		}
	}


	//按列表当前顺序重建排序数据并保存
	public void saveAiInfoList(final List<AiGatherInfo> infoList, int groupId) {
		sortInfoArray = HomePageCatch.DEVICE_LIST_AI_SORT.get().get(groupId);
		if (infoList == null || infoList.size() == 0) {
			return;
		}
		if (sortInfoArray == null) {
			sortInfoArray = new ArrayMap<>();
		}
		// A repeated gather id keeps its last index.
		sortInfoArray.clear();
		for (int i = 0; i < infoList.size(); i++) {
			sortInfoArray.put(infoList.get(i).getGatherId(), i);
		}

		LogUtil.debugLog("Timecost2", System.currentTimeMillis() + "");
		saveAiInfoListSort(groupId);
		LogUtil.debugLog("Timecost2", System.currentTimeMillis() + "");
	}

	public void saveAiInfoListSort(int groupId) {
		if (sortInfoArray == null) {
			return;
		}
		//将排序数据存放到本地，key为groupId
		SimpleArrayMap<Integer, ArrayMap<String, Integer>> mapAi = HomePageCatch.DEVICE_LIST_AI_SORT.get();
		mapAi.put(groupId, sortInfoArray);
		((LocalVariable) HomePageCatch.DEVICE_LIST_AI_SORT).set(mapAi);
	}

	/** 按保存的排序数据排列列表，isDetect为true时不保存排序数据 */
	public void sortAiInfoList(List<AiGatherInfo> list, int groupId, boolean isDetect) {
		sortInfoArray = HomePageCatch.DEVICE_LIST_AI_SORT.get().get(groupId);
		if (!isDetect) {
			if (CollectionUtil.isEmpty(sortInfoArray) ) {
				saveAiInfoList(list, groupId);
				return;
			}
		}
		// With isDetect set and no map for the group, the list stays unsorted. If the map exists
		// but is empty, every item ties, and the stable sort keeps the input order.
		if (sortInfoArray == null) {
			return;
		}


		// The copy-then-refill path avoids the iterator set that a CopyOnWriteArrayList doesn't
		// support. Unsaved ids rank 0 there and -1 in the other branch, where they move to the
		// front.
		if (list instanceof CopyOnWriteArrayList) {
			ArrayList<AiGatherInfo> cmdDataArrayList = new ArrayList<>(list);

			Collections.sort(cmdDataArrayList, new Comparator<AiGatherInfo>() {
				@Override
				public int compare(AiGatherInfo lhs, AiGatherInfo rhs) {
					Integer first = sortInfoArray.get(lhs.getGatherId());
					if (first == null) {
						first = 0;
					}
					Integer second = sortInfoArray.get(rhs.getGatherId());
					if (second == null) {
						second = 0;
					}

					return first - second;
				}

			});
			list.clear();
			list.addAll(cmdDataArrayList);
		} else {
			Collections.sort(list, new Comparator<AiGatherInfo>() {
				@Override
				public int compare(AiGatherInfo lhs, AiGatherInfo rhs) {
					Integer first = sortInfoArray.get(lhs.getGatherId());
					if (first == null) {
						first = -1;
					}
					Integer second = sortInfoArray.get(rhs.getGatherId());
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
		// Saving renumbers positions 0 to n-1 in the sorted order.
		saveAiInfoList(list, groupId);


	}
}
