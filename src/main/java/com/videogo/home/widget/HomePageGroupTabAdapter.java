/*
 * Supplies the group tabs for HomePageGroupTabScrollView from a list of CameraGroupWrapper groups.
 * setData replaces the list only when the ids or names differ, and it raises dataChanged, which
 * the strip's setAdapter reads to decide whether to rebuild. getView builds one holder per group,
 * and menuNormal and menuSelected restyle it: the selected tab gets text scale 1.8 and the others
 * get 1.0. Names longer than five characters are shown as their first five characters followed by
 * "...".
 */
package com.videogo.home.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.home.homepage.utils.HomePageUtils;
import com.videogo.homepage.cameralist.ViewCachePool;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePageGroupTabAdapter extends HomePageGroupTabScrollView.MenuAdapter<HomePageGroupTabAdapter.ViewHolder> {

    public static final String TAG = HomePageGroupTabAdapter.class.getSimpleName();

    public List<CameraGroupWrapper> mData = new ArrayList<>();

    /**
     * Set by setData. It becomes false when a same-size list matches entry by entry, and true
     * whenever the list is replaced.
     */
    public boolean dataChanged = false;

    public final HomePageUtils homePageUtils = HomePageUtils.getInstance();

    public class ViewHolder extends HomePageGroupTabScrollView.ViewHolder {

        public TextView textView;

        public int pos;

        /**
         * textView stays null unless the item view is itself a TextView.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            if (itemView instanceof TextView) {
                textView = (TextView) itemView;
            }
        }

    }

    @Override
    public boolean dataChanged() {
        return dataChanged;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Null names are replaced first with an empty string on the wrapped camera group, so the
     * equals comparison below can run. For a list of the same size, entries are compared in order
     * by id and name, and the first mismatch sets the flag and stops the loop. If every entry
     * matches, the old list is kept. Otherwise the entries are copied into a fresh list.
     */
    public void setData(List<CameraGroupWrapper> data) {
        for (CameraGroupWrapper group : data) {
            if (group.getName() == null) {
                group.getCameraGroup().setName("");
            }
        }
        // With two empty lists the loop never runs, so the flag keeps its earlier value, and that
        // value decides whether the list is replaced.
        if (mData != null && mData.size() == data.size()) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getId() == data.get(i).getId()
                        && mData.get(i).getName().equals(data.get(i).getName())) {
                    dataChanged = false;
                } else {
                    dataChanged = true;
                    break;
                }
            }
            if (!dataChanged) {
                return;
            }
        }
        mData = new ArrayList<>();
        mData.addAll(data);
        dataChanged = true;
    }

    @Override
    public CameraGroupWrapper getData(int position) {
        return mData.get(position);
    }

    @Override
    public ViewHolder getView(int pos) {
        // The item view is fetched from the shared ViewCachePool by the group's id.
        View view = ViewCachePool.INSTANCE.getTopMenuItemByGroupId(mData.get(pos).getId());
        String groupName = mData.get(pos).getName();
        ViewHolder holder = new ViewHolder(view);
        holder.pos = pos;
        // Example: "Living Room" has eleven characters, so it is shown as "Livin...".
        if (!TextUtils.isEmpty(groupName) && groupName.length() > 5) {
            groupName = groupName.substring(0, 5) + "...";
        }
        holder.textView.setText(groupName);
        return holder;
    }

    @Override
    public void menuNormal(ViewHolder view, int postiton) {
        // Positions past the end of the current list, and null entries, leave the view unchanged.
        if (postiton >= mData.size()) {
            return;
        }
        if (mData.get(postiton) == null) {
            return;
        }
        String groupName = mData.get(postiton).getName();
        if (groupName.length() > 5) {
            groupName = groupName.substring(0, 5) + "...";
        }
        view.textView.setText(groupName);
        view.textView.setSelected(false);
        // Scale 1.0 is the unselected size and menuSelected uses 1.8, the two ends of the range
        // that the strip's onPageScrolled interpolates between while swiping.
        homePageUtils.setTextSize(view.textView, groupName, 1.0f, false);
        LogUtil.d(TAG, "menuNormal: " + ",pos" + postiton + " ,name" + groupName);
    }

    @Override
    public void menuSelected(ViewHolder view, int postiton) {
        if (mData.size() <= postiton) {
            return;
        }
        if (mData.get(postiton) == null) {
            return;
        }
        String groupName = mData.get(postiton).getName();
        if (groupName.length() > 5) {
            groupName = groupName.substring(0, 5) + "...";
        }
        homePageUtils.setTextSize(view.textView, groupName, 1.8f, true);
        LogUtil.d(TAG, "menuSelected: " + ",pos" + postiton + " ,name" + groupName);
        view.textView.setSelected(true);
    }

}
