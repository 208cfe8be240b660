/*
 * Tracks open activities in one shared instance: an ordered list whose last entry is treated as
 * the top, and a keyed map that holds at most one activity per key. Callers register with
 * addActivity and deregister with removeActivity. The finish and clear methods only call finish()
 * and leave entries in the list until removeActivity runs for them. The clear methods treat index
 * 0 as a floor and never finish it.
 */
package com.videogo.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * This should be as a single instance!
 */
public class ActivityStack {
    /**
     * Created lazily by the first getInstance call and reused afterwards.
     */
    public static ActivityStack mInstance = null;
    public final HashMap<String,Activity> mSingleActivities = new HashMap<String,Activity>();// 主要为便于单独finishActivity
    public List<Activity>mActivitys=new ArrayList<Activity>();

    public static ActivityStack getInstance() {
        if (null == mInstance) {
            mInstance = new ActivityStack();
        }
        return mInstance;
    }

    public void addActivity(Activity activity) {
        mActivitys.add(activity);
    }
    /**
     * Ignores a null key or activity; if the key already holds an activity, that one is removed
     * and finished before the new one is stored under the key.
     */
    public void addSingleActivity(String key, Activity activity) {
        if (null == key || activity == null) {
            return;
        }
        Activity a = getSingleActivities().get(key);
        if (a != null) {
            getSingleActivities().remove(key);
            a.finish();
        }
        getSingleActivities().put(key, activity);
    }
    /**
     * Finds the topmost activity whose class name equals fullName, searching down to index 1, and
     * finishes every activity above it; isContains also finishes the match. Example: in [A, B, C,
     * D] with B at index 1, D and C are finished, or D, C and B when isContains is true. A match
     * only at index 0, or no match, finishes nothing.
     */
    public void clearFirstTop(String fullName, boolean isContains) {
        int index = 0;
        int size = mActivitys.size();
        for (int i = size - 1; i > 0; i--) {
            Activity activity = mActivitys.get(i);
            String strCompent = activity.getClass().getName();
            if (strCompent.equals(fullName)) {
                index = i;
                break;
            }
        }
        if (index > 0) {
            if (isContains) {
                index--;
            }
            for (int i = size - 1; i > index; i--) {
                Activity activity = mActivitys.get(i);
                activity.finish();
            }
        }
    }
    /**
     * With no break, index ends at the lowest matching position above 0, so everything above the
     * lowest match is finished. Example: [A, B, C, B, D] with cls B gives index 1 and finishes D,
     * B and C.
     */
    public void clerarTop(Class<?extends Activity> cls){
        int size = mActivitys.size();
        int index = 0;
        for (int i = size - 1; i > 0; i--) {
            Activity activity = mActivitys.get(i);
            Class<?extends Activity> activityClass = activity.getClass();
            if (activityClass.equals(cls)) {
                index=i;
            }


        }
        if(index>0){
            for (int i = size - 1; i > index; i--) {
                Activity activity = mActivitys.get(i);
                activity.finish();
            }
        }

    }
    /**
     * Compares classes with ==, so subclasses of cls are left running.
     */
    public void finishActivity(Class<?extends Activity> cls){
        int size = mActivitys.size();
        for (int i = 0; i < size; i++) {
            Activity activity = mActivitys.get(i);
            Class<?extends Activity> activityClass = activity.getClass();
            if (activityClass == cls) {
                activity.finish();
            }

        }
    }
    /**
     * 结束所有的activity
     */
    public void finishAllActivity() {
        int size = mActivitys.size();
        for (int i = 0; i < size; i++) {
            Activity activity = mActivitys.get(i);
            activity.finish();
        }
    }

    /**
     * 除了某个类之外的所有Activity
     * @param cls
     */
    public void finishAllActivityExcloud(Class<?extends Activity> cls){
        // Keeps every activity whose exact class is cls and finishes all others, including
        // subclasses of cls.
        int size = mActivitys.size();
        for (int i = 0; i < size; i++) {
            Activity activity = mActivitys.get(i);
            if (activity.getClass()!=cls) {
                activity.finish();
            }
        }
    }
    /**
     * Finishes each stored activity, then empties the map, so no key holds anything afterwards.
     */
    public void finishAllSingleActivitys() {
        Iterator<Map.Entry<String, Activity>> iterator = getSingleActivities().entrySet().iterator();
        if (iterator != null) {
            while (iterator.hasNext()) {
                Activity a = iterator.next().getValue();
                if (a != null) {
                    a.finish();
                }
            }
        }
        getSingleActivities().clear();
    }
    public Activity getActivity( int index) {
        return mActivitys.get(index);
    }
    public Activity getCurrentActivity(){
        if(mActivitys.size()>0){
            return mActivitys.get(mActivitys.size()-1);
        }else{
            return null;
        }
    }
    /**
     * Returns the entry just below the top, which needs at least two registered activities;
     * otherwise returns null.
     */
    public Activity getLastActivity(){
        if(getInstance().getSize()>1){
            return mActivitys.get(mActivitys.size()-2);
        }else{
            return null;
        }
    }
    public HashMap<String, Activity> getSingleActivities() {
        return mSingleActivities;
    }

    public int getSize() {
        return mActivitys.size();
    }
    public boolean hasActivity(Class<?extends Activity> cls){
        for (int i = 0; i < mActivitys.size(); i++) {
            if(mActivitys.get(i).getClass()==cls){
                return true;
            }
        }
        return false;
    }
    /**
     * Removes every occurrence of this exact instance, using the iterator's remove so the list can
     * change during the scan.
     */
    public void removeActivity( Activity activity) {
        Iterator<Activity> iter=mActivitys.iterator();
        while (iter.hasNext()){
            Activity a=iter.next();
            if(a==activity){
                iter.remove();
            }
        }
    }
    /**
     * Only the first key found holding this instance is removed, and the map removal happens after
     * the loop has stopped iterating.
     */
    public void removeSingleActivity(Activity activity) {
        Iterator<Map.Entry<String, Activity>> iterator = getSingleActivities().entrySet().iterator();
        String key = null;
        if (iterator != null) {
            while (iterator.hasNext()) {
                Map.Entry<String, Activity> entry = iterator.next();
                if (activity == entry.getValue()) {
                    key = entry.getKey();
                    break;
                }
            }
        }
        if (key != null) {
            getSingleActivities().remove(key);
        }
    }
}
