/*
 * Feeds a pager with one DeviceListFragment per camera group, taking the group list from
 * CameraGroupHelper when built and again on each updataData call. updataData keeps the previous
 * list, swaps in the new one and asks isNotifyDataSetChanged whether the family or the group order
 * differs; notifyDataSetChanged is called only when it does. Because getItemPosition reports every
 * page as gone, a notify rebuilds all pages. instantiateItem and setPrimaryItem push the group id
 * at each position into its fragment, and setPrimaryItem also records the page shown, read back
 * through getCurrentFragment.
 */
package com.videogo.home.widget;

import android.app.Fragment;
import android.app.FragmentManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.data.family.FamilyRepository;
import com.videogo.home.homepage.view.DeviceListFragment;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public class HomePageViewPagerAdapter extends FragmentStatePagerAdapter {

    public static final String TAG = "HomePageViewPagerAdapter";

    /**
     * Marked volatile so that a list swapped in by updataData is seen by other threads reading the
     * field; the list contents themselves are not guarded.
     */
    public volatile List<CameraGroupWrapper> mGroupList = new ArrayList<>();

    public DeviceListFragment mCurrentFragment;

    public final FragmentManager fm;

    /**
     * Previous list, kept by updataData for comparison; it stays null until the first updataData
     * call.
     */
    public List<CameraGroupWrapper> oldGroupList;

    /**
     * Family seen at the last check, used to detect a family switch.
     */
    public FamilyVo currentFamily;

    public HomePageViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
        mGroupList = CameraGroupHelper.INSTANCE.getAllCameraGroupList();
        currentFamily = FamilyRepository.getCurrentFamilyVo().local();
    }

    /**
     * Decides whether the pages must be rebuilt. Returns true when the family has changed, when
     * the first non-empty list arrives, when the size differs, when a new group id appears, or
     * when a group id present in both lists has moved.
     */
    private boolean isNotifyDataSetChanged() {
        FamilyVo newFamilyVo = FamilyRepository.getCurrentFamilyVo().local();
        // A null stored family counts as a change every time, and the new value is stored even
        // when it is null. A null new family with a stored one falls through to the list checks.
        if (currentFamily == null || (newFamilyVo != null && !Objects.equals(currentFamily.getId(), newFamilyVo.getId()))) {
            currentFamily = newFamilyVo;
            return true;
        }
        // First update: with no old list yet, any non-empty new list counts as a change.
        if (oldGroupList == null && mGroupList != null && mGroupList.size() > 0) {
            return true;
        }
        if (oldGroupList != null && mGroupList != null && oldGroupList.size() != mGroupList.size()) {
            return true;
        }
        boolean isChanged = false;
        // Maps each group id to its old index; null entries are skipped, and with a repeated id
        // the later index wins.
        ConcurrentHashMap<Integer, Integer> oldMap = new ConcurrentHashMap<>();
        if (oldGroupList != null && oldGroupList.size() > 0) {
            for (int i = 0; i < oldGroupList.size(); i++) {
                CameraGroupWrapper oldWrapper = oldGroupList.get(i);
                if (oldWrapper != null) {
                    oldMap.put(oldWrapper.getId(), i);
                }
            }
        }
        if (mGroupList != null && mGroupList.size() > 0) {
            for (int i = 0; i < mGroupList.size(); i++) {
                CameraGroupWrapper newWrapper = mGroupList.get(i);
                // An id missing from the old list, or one that has moved, counts. For example, old
                // [A,B] and new [B,A] give a change, because B moves from 1 to 0. Old [A,B] and new
                // [A,C] also give a change, because C is new.
                if (newWrapper != null && (oldMap.get(newWrapper.getId()) == null || oldMap.get(newWrapper.getId()) != i)) {
                    isChanged = true;
                    break;
                }
            }
        }
        // Reached only with equal sizes, so a removed id shows up as a new id in its place; the
        // same ids at the same indexes give false.
        return isChanged;
    }

    public void clearData() {
        if (mGroupList != null) {
            mGroupList.clear();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            // A NullPointerException from the superclass is logged and dropped rather than passed
            // on to the pager.
            LogUtil.d(TAG, "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            nullPointerException.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return mGroupList.size();
    }

    public DeviceListFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        LogUtil.d(TAG, "getItem: " + position);
        // A position at or past the end of the list yields null instead of throwing.
        if (mGroupList.size() > position) {
            return DeviceListFragment.newInstance(mGroupList.get(position).getId());
        } else {
            return null;
        }
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        LogUtil.d(TAG, "getItemPosition: ");
        // POSITION_NONE: always recreate the page
        return -2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        LogUtil.d(TAG, "getPageTitle : " + position);
        String title = mGroupList.get(position).getName();
        // Titles over five characters are cut: "Living Room" becomes "Livin...". A title of five
        // characters or fewer, an empty one or null is returned as it is.
        if (!TextUtils.isEmpty(title) && title.length() > 5) {
            title = title.substring(0, 5) + "...";
        }
        return title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        // The superclass may hand back a fragment it already holds, so the group id is set again
        // from the current list at this position.
        if (object instanceof DeviceListFragment) {
            ((DeviceListFragment) object).setGroupId(mGroupList.get(position).getId());
        }

        return object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof DeviceListFragment) {
            // Recorded here so that getCurrentFragment returns the page the pager treats as
            // primary.
            mCurrentFragment = (DeviceListFragment) object;
            mCurrentFragment.setGroupId(mGroupList.get(position).getId());
        }
    }

    public void updataData() {
        // The old list must be saved before the field is replaced, because the check compares the
        // two.
        oldGroupList = mGroupList;
        mGroupList = CameraGroupHelper.INSTANCE.getAllCameraGroupList();
        if (isNotifyDataSetChanged()) {
            notifyDataSetChanged();
        }
    }
}
