/*
 * Shows a list of login records. onCreate binds the title bar and list, then starts a
 * QueryLoginInfoThread with the handler; the handler fills the list when the success message
 * arrives and shows a toast on failure. With no network no query starts, and only a toast appears.
 */
package com.videogo.terminalmanage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.videogo.common.HikHandler;
import com.videogo.main.RootActivity;
import com.videogo.restful.bean.resp.LoginInfoItem;
import com.videogo.thread.QueryLoginInfoThread;
import com.videogo.util.CommonUtils;
import com.videogo.util.NetworkUtil;
import com.videogo.widget.TitleBar;

import java.util.List;

/**
 * 个人登录信息
 */
public class PersonalLoginInfoActivity extends RootActivity{
    public TitleBar mTitleBar;
    public ListView loginInfoList;
    public LoginInfoAdapter loginInfoAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.recent_login_layout);

        initUi();
        initListener();
        queryDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeHandler(handler);
    }

    private void initUi() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        loginInfoList = (ListView) findViewById(R.id.login_info_list);
    }

    private void queryDetail() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtils.showToast(this, R.string.login_fail_network_exception);
            return;
        }
        // The worker thread reports back only by posting to the handler, so the list is filled on
        // the handler's thread and not on the worker.
        QueryLoginInfoThread queryLoginInfothread = new QueryLoginInfoThread(this, handler);
        queryLoginInfothread.start();
    }

    /**
     * Set when the field is initialised at construction, so the handler exists before queryDetail
     * passes it to the thread.
     */
    public Handler handler = new HikHandler(this) {

        @Override
        public void handleMessage(Message msg) {
            // Results that arrive after finishing are dropped, so a closing screen's list is not
            // touched.
            if (isFinishing())
                return;

            super.handleMessage(msg);
            switch (msg.what) {
                // 登录信息查询成功
                case 69:
                    // Each success builds a new adapter over msg.obj, cast to the record list; a
                    // null list displays as empty.
                    loginInfoAdapter = new LoginInfoAdapter(PersonalLoginInfoActivity.this, (List<LoginInfoItem>) msg.obj);
                    loginInfoList.setAdapter(loginInfoAdapter);
                    break;
                // 登录信息查询失败
                case 70:
                    // The failure message carries text in obj and a number in arg1, and both go to
                    // the toast helper with get_login_info_fail as the string resource.
                    CommonUtils.showToast(PersonalLoginInfoActivity.this, (String) msg.obj, msg.arg1, R.string.get_login_info_fail, true);
                default:
                    break;
            }
        };
    };

    private void initListener() {
        // Sets the title and a back button that acts like the system back key.
        mTitleBar.setTitle(R.string.recent_login_info);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalLoginInfoActivity.this.onBackPressed();
            }
        });

    }
}
