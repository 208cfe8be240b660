/*
 * Caches inflated views for reuse: one top menu view per camera group id, plus one main tab page.
 * A cached view is handed out again only while it has no parent; once attached, the next request
 * inflates a replacement. init or releasePool must run first, since they set the inflater the top
 * menu path uses.
 */
package com.videogo.homepage.cameralist;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.WorkerThread;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.homepage.R;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public enum ViewCachePool {
    INSTANCE;

    public static final String TAG = "ViewCachePool";
    /**
     * Keyed by camera group id; a ConcurrentHashMap lets the worker-thread preInflateViews fill it
     * alongside reads from other threads.
     */
    public ConcurrentHashMap<Integer, View> topMenuViews = new ConcurrentHashMap<>();
    public Context mContext;
    public View resourceListView;
    public View mainTabPage;
    public LayoutInflater layoutInflater;

    public void init(Context context) {
        mContext = context;
        topMenuViews.clear();
        layoutInflater = LayoutInflater.from(mContext);
    }

    private View inflateTopMenuItem() {
        LogUtil.debugLog(TAG, "load top menu + Looper" + Looper.myLooper());
        // A null root returns the view unattached, and its root layout attributes take effect only
        // once it is added to a parent.
        return layoutInflater.inflate(R.layout.home_page_tab_group, null);
    }

    public View getTopMenuItemByGroupId(int id) {
        View view = topMenuViews.get(id);
        // A view that already has a parent cannot be added elsewhere, so a new one is inflated and
        // replaces it in the map; the attached one is no longer tracked.
        if (view == null || view.getParent() != null) {
            view = inflateTopMenuItem();
            topMenuViews.put(id, view);
        }
        return view;
    }

    public View preInflateTopMenuItemByGroupId(int id) {
        View view = topMenuViews.get(id);
        // Unlike the getter, this keeps an existing entry even if attached, so only missing ids
        // are inflated.
        if (view == null) {
            view = inflateTopMenuItem();
            topMenuViews.put(id, view);
        }
        return view;
    }

    public void preLoadViewsAsync() {
        ThreadManager.getLongPool()
                .getThreadPool()
                .execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Assigned from a pool thread without waiting; getMainTabPage may
                                // still find it null and inflate its own.
                                mainTabPage =
                                        LayoutInflater.from(LocalInfo.getInstance().getContext())
                                                .inflate(R.layout.maintab_page, null);
                            }
                        });
    }

    @WorkerThread
    public void preInflateViews() {
        if (mContext == null) {
            return;
        }
        try {
            List<CameraGroupWrapper> list =
                    CameraGroupHelper.INSTANCE.getCommonCameraGroupList();
            for (CameraGroupWrapper group : list) {
                preInflateTopMenuItemByGroupId(group.getId());
            }
            // Runs after filling, so ids CameraGroupHelper no longer knows are dropped; any
            // exception in the pass is printed and ignored.
            clearDeletedViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearDeletedViews() {
        Set<Map.Entry<Integer, View>> entrySet = topMenuViews.entrySet();
        List<Integer> removal = new ArrayList<>();
        for (Map.Entry<Integer, View> entry : entrySet) {
            if (null == CameraGroupHelper.INSTANCE.getCameraGroupById(entry.getKey())) {
                removal.add(entry.getKey());
            }
        }
        for (int key : removal) {
            topMenuViews.remove(key);
        }
    }

    public View getMainTabPage() {
        if (mainTabPage == null || mainTabPage.getParent() != null) {
            mainTabPage =
                    LayoutInflater.from(LocalInfo.getInstance().getContext())
                            .inflate(R.layout.maintab_page, null);
            LogUtil.debugLog(TAG, "load main tab page + Looper" + Looper.myLooper());
        }
        return mainTabPage;
    }

    public void releasePool() {
        // Unlike init, takes the context from LocalInfo instead of a caller, then empties the
        // cache and rebuilds the inflater.
        mContext = LocalInfo.getInstance().getContext();
        topMenuViews.clear();
        layoutInflater = LayoutInflater.from(mContext);
    }
}
