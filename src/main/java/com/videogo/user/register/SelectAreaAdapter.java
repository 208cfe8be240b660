/*
 * Feeds a pinned-section list of areas. setLists sorts the full list by the first letter of each
 * name and keeps it as both the full and the shown list. searchLists narrows the shown list to
 * names containing a text. setData then rebuilds the flat display list, in which a letter header
 * string comes before each run of areas sharing a first character. getView renders headers as
 * pinned plain text views and areas as inflated rows, highlighting the search match.
 */
package com.videogo.user.register;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.ButterKnife;

import com.videogo.model.v3.user.AreaInfo;
import com.videogo.user.R;
import com.videogo.util.CommonUtils;
import com.videogo.widget.PinnedSectionListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SelectAreaAdapter extends BaseAdapter implements
        PinnedSectionListView.PinnedSectionListAdapter {

    public final Context mContext;
    public final LayoutInflater mInflater;
    /**
     * Areas currently shown: either the sorted full list or the subset matching the last search.
     */
    public ArrayList<AreaInfo> lists;
    /**
     * Flat display sequence mixing header strings and AreaInfo rows; its indices are the adapter
     * positions.
     */
    public ArrayList<Object> showObjects;
    /**
     * Maps each header string to its position in showObjects, so the list can jump to a letter.
     */
    public ArrayMap<String, Integer> keyIndexMap;
    public boolean isSearch = false;
    public String searchKey = "";
    public String lastKey = "";
    /**
     * Full sorted list from setLists, kept so that clearing a search needs no reload.
     */
    public ArrayList<AreaInfo> totalLists;
    public final ForegroundColorSpan commonColor;
    public final ForegroundColorSpan searchColor;

    public SelectAreaAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        commonColor = new ForegroundColorSpan(context.getResources().getColor(
                R.color.c2));
        searchColor = new ForegroundColorSpan(context.getResources().getColor(
                R.color.c1));
        // 比较器，按区号中国家名称首字母（忽略大小写）确定排序
        mComparator = new Comparator<AreaInfo>() {

            @Override
            public int compare(AreaInfo lhs, AreaInfo rhs) {
                // Only the first character is compared, upper-cased, so areas sharing a letter
                // keep their input order because Collections.sort is stable; names must be
                // non-empty or substring throws.
                return lhs.getName().substring(0, 1).toUpperCase()
                        .compareTo(rhs.getName().substring(0, 1).toUpperCase());
            }
        };
        lists = new ArrayList<AreaInfo>();
        showObjects = new ArrayList<Object>();
        keyIndexMap = new ArrayMap<>();
    }

    // 对返回数据进行加工处理，以显示通讯录格式
    private void setData() {
        // Fresh containers on each rebuild, so headers from an earlier list or search never
        // linger.
        showObjects = new ArrayList<Object>();
        keyIndexMap = new ArrayMap<>();
        lastKey = "";
        if (lists == null) {
            lists = new ArrayList<AreaInfo>();
        }
        for (AreaInfo k : lists) {
            // A header is emitted whenever the first character differs from the previous row's;
            // e.g. sorted [Albania, Algeria, Brazil] gives showObjects ["A", Albania, Algeria,
            // "B", Brazil] and keyIndexMap A→0, B→3.
            String key = k.getName().substring(0, 1);
            if (!lastKey.equals(key)) {
                lastKey = key;
                showObjects.add(lastKey);
                int index = showObjects.indexOf(lastKey);
                keyIndexMap.put(lastKey, index);
            }
            showObjects.add(k);
        }

    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Type 0 is a header string, so headers are the rows the list pins at its top.
        return viewType == 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the list recycle header views and area rows separately, which keeps
        // getView's casts of convertView valid.
        return 2;
    }

    @Override
    public int getCount() {
        return showObjects.size();
    }

    @Override
    public Object getItem(int position) {
        return showObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = showObjects.get(position);
        if (obj instanceof String) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns the display position of the header for key, or null when no shown area starts with
     * it.
     */
    public Integer getPositionByIndex(String key) {
        return keyIndexMap.get(key);
    }

    // 字母排序比较器
    public final Comparator mComparator;

    public ArrayList<Object> getShowObjects() {
        return showObjects;
    }

    /**
     * 排序发生变化后会覆盖掉原来数据，在list里面存储一份原始值
     */
    public void setLists(ArrayList<AreaInfo> totalList) {
        // Sorts the caller's list in place and keeps that same list as both the full and the shown
        // list.
        Collections.sort(totalList, mComparator); // 排序
        this.totalLists = totalList;
        this.lists = totalList;
        setData();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Headers are built in code as a 37dp-high plain TextView; area rows are inflated and
        // carry their ViewHolder as tag.
        if (convertView == null) {
            if (type == 0) {
                TextView view = new TextView(mContext);
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(mContext, 37f));
                view.setLayoutParams(lp);
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setTextColor(mContext.getResources()
                        .getColor(R.color.c2));
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext
                        .getResources().getDimension(R.dimen.f30));
                int padding = mContext.getResources().getDimensionPixelSize(
                        R.dimen.dp12);
                view.setPadding(padding, 0, padding, 0);
                view.setBackgroundResource(R.color.c9);
                convertView = view;
            } else {

                convertView = mInflater.inflate(
                        R.layout.adapter_select_area, parent, false);
                convertView.setTag(new ViewHolder(convertView));
            }
        }

        if (type == 0) {
            TextView titleTV = (TextView) convertView;
            String key = (String) getItem(position);
            titleTV.setText(key);
        } else {

            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            AreaInfo areaInfo = (AreaInfo) getItem(position);
            displayText(viewHolder.mAreaName, areaInfo.getName());
        }

        return convertView;
    }

    /**
     * 查询匹配的数据
     */
    public void searchLists(String text) {
        // Null or empty text ends search mode and restores the full list; setLists must have run
        // first so that totalLists is set.
        if (TextUtils.isEmpty(text)) {
            isSearch = false;
            lists = totalLists;
            setData();
            return;
        }
        isSearch = true;
        searchKey = text;
        ArrayList<AreaInfo> returnData = new ArrayList<AreaInfo>();
        for (int i = 0; i < totalLists.size(); i++) {
            AreaInfo k = totalLists.get(i);
            if (k.getName() == null) {
                continue;
            }
            // Matching is a case-sensitive substring test on the name; areas whose name is null
            // are skipped.
            if (k.getName().contains(text)) {
                returnData.add(k);
            }
        }
        this.lists = returnData;
        setData();
    }

    public boolean isSearch() {
        return isSearch;
    }

    /**
     * 高亮显示
     */
    private void displayText(TextView textView, String displayString) {
        // Only the first occurrence of searchKey is colored; e.g. "China" with key "hi" gives
        // start 1, end 3, length 5, so 0–1 and 3–5 get the common color and 1–3 the search color.
        if (isSearch && displayString.contains(searchKey)) {
            SpannableStringBuilder style = new SpannableStringBuilder(displayString);
            int startIndex = displayString.indexOf(searchKey);
            int endIndex = startIndex + searchKey.length();
            int end = displayString.length();
            style.setSpan(commonColor, 0, startIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(searchColor, startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // A new span object is needed because setting commonColor a second time would move its
            // single attachment away from the leading part instead of adding another.
            style.setSpan(new ForegroundColorSpan(commonColor.getForegroundColor()), endIndex, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            textView.setText(style);
        } else {
            textView.setText(displayString);
        }
    }

    public class ViewHolder {

        public TextView mAreaName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
