/*
 * Logs the user out as soon as the activity is created, with no layout of its own. A background
 * task runs the login service's logout, clears the friend module caches and the cloud info, then
 * opens the login screen and finishes this activity.
 */
package com.videogo.user.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.xrouter.XRouter;
import com.videogo.common.HikAsyncTask;
import com.videogo.devicemgt.CloudStateHelper;
import com.videogo.main.RootActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.xrouter.navigator.FriendNavigator;
import com.videogo.xrouter.navigator.ServiceNavigator;

@Route(path = "/user/LogoutActivity", extras = 5)
public class LogoutActivity extends RootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context passed in is this activity, which onPostExecute later casts back to
        // Activity.
        new LogoutTask(this).execute();
    }

    public class LogoutTask extends HikAsyncTask<Void, Void, Void> {
        public Context mContext;

        public LogoutTask(Context context) {
            mContext = context;
        }

        @Override
        public void onPreExecute() {
            showWaitDialog();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Logout runs before the friend caches and cloud info are cleared, all on the
            // background thread.
            XRouter.getRouter().create(ServiceNavigator.class).getLoginService().logout(mContext, true);
            XRouter.getRouter().create(FriendNavigator.class).getFriendModuleService().releaseCache();
            XRouter.getRouter().create(FriendNavigator.class).getFriendModuleService().clearReceiveInviteList();
            CloudStateHelper.clearCloudInfo();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs on the main thread once the background work has finished: it closes the wait
            // dialog, then opens the login screen.
            dismissWaitDialog();
            //退出登陆后，跳转到登陆界面
            ActivityUtil.goToLogin(((Activity) mContext), true, "");
            ((Activity) mContext).finish();
        }
    }
}
