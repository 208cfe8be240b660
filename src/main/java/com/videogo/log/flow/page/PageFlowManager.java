/*
 * Records the chain of screens a user passes through and reports it as one dash-joined path event.
 * pushPage and popPage share a stack whose first entry is a screen pushed as top-level, because
 * other pushes onto an empty stack are dropped and each top-level push clears the stack.
 * reportFlag is cleared on each push and set after popPage reports, so one path is not sent twice.
 * A top-level switch sends the unreported old path before clearing.
 */
package com.videogo.log.flow.page;

import android.os.Handler;
import android.text.TextUtils;

import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.constant.Config;
import com.videogo.log.flow.ConversionAnalysisEvent;
import com.videogo.util.LogUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

/**
 * 页面统计log管理类
 * 该类提供了上报log的核心方法，rn页面和原生页面均使用该统一方法进行打点
 */

public class PageFlowManager {

    public static final String TAG = "YSAnalysis";


    public static final PageFlowManager INSTANCE = new PageFlowManager();

    /**
     * 路径是否已经上报标记
     **/

    public boolean reportFlag = false;

    public static PageFlowManager getInstance() {
        return INSTANCE;
    }


    /**
     * Index 0 is the root screen and the top is the current one; logPageFlow joins them in that
     * order.
     */
    public Stack<String> pageStack = new Stack<>();

    public Set<String> ignorePage = new HashSet<>();

    public Set<String> topLevelPage = new HashSet<>();

    /**
     * Root of the stack before the last switch to another top-level screen; popPage pushes it back
     * when a top-level screen closes.
     */
    public String lastTopPage = "";

    public PageFlowManager() {
        // 不关注页面
        ignorePage.add("NotifierActivity");
        ignorePage.add("LoadingActivity");
        ignorePage.add("FreeLoginActivity");
        ignorePage.add("FingerprintLoginActivity");

        // 初始化顶级页面,如果发现顶级页面,则清空堆栈重新开始统计
        topLevelPage.add("HomePageActivity");
        topLevelPage.add("SmartSceneActivity");
        topLevelPage.add("MallRNHomeActivity");
        topLevelPage.add("ModuleDiscoverindex");
        topLevelPage.add("ModuleMyindex");
        topLevelPage.add("ServiceActivity");


    }

    /**
     * 出栈操作，出栈前未上报则上报当前路径
     *
     * @param pageName pageName
     */
    public void popPage(String pageName) {
        try {
            if (ignorePage.contains(pageName)) {
                return;
            }
            // Closing a top-level screen pops nothing: the earlier root is pushed again as a
            // top-level page, which reports and clears the current stack.
            if (topLevelPage.contains(pageName) && !TextUtils.isEmpty(lastTopPage)) {
                pushPage(lastTopPage, true);
                return;
            }
            // Only the screen on top is popped. Example: with [HomePageActivity, A, B], popping B
            // reports "HomePageActivity-A-B" and sets the flag, so popping A afterwards sends
            // nothing.
            if (!pageStack.isEmpty() && TextUtils.equals(pageName, pageStack.peek())) {
                if (!reportFlag) {
                    logPageFlow();
                    reportFlag = true;
                }
                if (Config.LOGGING) {
                    LogUtil.debugLog(TAG, "try to pop page " + pageName);
                }
                if (!pageStack.empty()) {
                    pageStack.pop();
                    if (Config.LOGGING) {
                        LogUtil.debugLog(TAG, "pop page success " + pageName);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 上报埋点
     */
    private void logPageFlow() {
        if (pageStack.size() < 1) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();

        // Example: [HomePageActivity, A] gives "HomePageActivity-A".
        for (int i = 0; i < pageStack.size(); i++) {
            if (i != 0) {
                stringBuilder.append('-');
            }
            stringBuilder.append(pageStack.get(i));
        }

        String path = stringBuilder.toString();

        LogUtil.debugLog(TAG, "event path :  " + path);
        ConversionAnalysisEvent event = new ConversionAnalysisEvent(1);
        event.path = path;
        OblatixLog.log(event);
    }


    public void pushPage(String pageName) {
        // MallRNHomeActivity is pushed 500 ms later through a Handler bound to the calling
        // thread's looper; other names are pushed at once, as top-level when listed in
        // topLevelPage.
        if (TextUtils.equals("MallRNHomeActivity", pageName)) {
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pushPage(pageName, topLevelPage.contains(pageName));
                    }

                }, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            pushPage(pageName, topLevelPage.contains(pageName));
        }
    }

    /**
     * 将页面推入堆栈
     *
     * @param pageName pageName
     */
    public void pushPage(String pageName, boolean toplevel) {
        try {
            if (ignorePage.contains(pageName)) {
                return;
            }
            //如果不是首页直接跳转,则直接返回
            if (!toplevel && pageStack.size() == 0) {
                return;
            }

            //如果是首页跳转首页,忽略
            if (toplevel && pageStack.size() == 1 && TextUtils.equals(pageName, pageStack.get(0))) {
                return;
            }
            // Example: with [HomePageActivity, A], pushing SmartSceneActivity stores
            // HomePageActivity in lastTopPage, reports "HomePageActivity-A" if unsent, and leaves
            // only SmartSceneActivity.
            if (toplevel) {
                if (pageStack.size() > 0 && !TextUtils.equals(pageName, pageStack.get(0))) {
                    // 记录上一个顶级页面,返回时用于恢复
                    lastTopPage = pageStack.get(0);
                }
                if (!reportFlag) {
                    // 切换顶级页面前上报未上报的路径
                    logPageFlow();
                }
                pageStack.clear();

            }
            // A repeat of the current top is not pushed and leaves reportFlag unchanged.
            if (pageStack.size() > 0 && TextUtils.equals(pageName, pageStack.peek())) {
                return;
            }
            pageStack.push(pageName);
            // The grown stack is a new, unsent path.
            reportFlag = false;
            if (Config.LOGGING) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < pageStack.size(); i++) {
                    if (i != 0) {
                        stringBuilder.append('-');
                    }
                    stringBuilder.append(pageStack.get(i));
                }
                LogUtil.debugLog(TAG, "push page " + pageName + "  current path " + stringBuilder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
