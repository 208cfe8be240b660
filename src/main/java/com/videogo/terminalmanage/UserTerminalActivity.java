/*
 * Lists the account's logged-in terminals and lets the user select and delete them, in one of two
 * modes chosen by the USER_TERMINAL_ACTION extra. In check mode the list comes from cached login
 * terminal data and edit mode is forced on. Enough terminals must then be checked to get under the
 * account limit, and afterwards the user is sent to login. In the other mode a background thread
 * fetches the list and posts it to handler, and a title-bar toggle switches editing. Deletion runs
 * either through a verification screen, whose result reaches onActivityResult, or directly through
 * TerminalDeleteThread, whose success callback updates the list. The adapter owns the selection,
 * and updateUI and onUserTerminalChecked recompute the title and delete button from it.
 */
package com.videogo.terminalmanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.common.HikHandler;
import com.videogo.data.UserVariable;
import com.videogo.http.bean.v3.user.LoginResp;
import com.videogo.log.LogInject;
import com.videogo.main.RootActivity;
import com.videogo.model.v3.user.Terminal;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.thread.QueryUserTerminalThread;
import com.videogo.thread.TerminalDeleteThread;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.NetworkUtil;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.TitleBar;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/personal/UserTerminalActivity", extras = 5)
public class UserTerminalActivity extends RootActivity implements View.OnClickListener,
    UserTerminalAdapter.OnUserTerminalCheckedListener, TerminalDeleteThread.OnDeleteTerminalListener {

    /**
     * Request code for the verification screen; onActivityResult does not compare requestCode, so
     * any OK result is handled as a completed deletion.
     */
    public static final int TERMINAL_DELETE_REQUEST_CODE = 1;
    /**
     * Value of the USER_TERMINAL_ACTION extra that selects check mode; any other value, including
     * the default 0, selects the fetched list.
     */
    public static final int USER_TERMINAL_CHECK_MODE = 1;
    public TitleBar mTitleBar;
    public TextView userTerminalTitle;
    public ListView userTerminalList;
    public TextView userTerminalDeleteTv;
    /**
     * Holds the USER_TERMINAL_ACTION value read in onCreate; every branch in this class compares
     * it only against USER_TERMINAL_CHECK_MODE.
     */
    public int mChcekMode = 0;
    /**
     * Null until a list is available, set in onCreate for check mode or in handler after a
     * successful query.
     */
    public UserTerminalAdapter userTerminalAdapter = null;
    /**
     * Title-bar edit/cancel toggle, created only outside check mode, so it is null in check mode.
     */
    public CheckTextButton mCheckModeButton;
    /**
     * Set only in check mode; its limits value drives the delete threshold in updateUI and
     * onUserTerminalChecked.
     */
    public LoginResp.TerminalData mTerminalData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_terminal_layout);
        mChcekMode = getIntent().getIntExtra("USER_TERMINAL_ACTION", 0);
        initUi();
        initListener();

        // In check mode the terminals are already known from login, so no network query is made.
        if(mChcekMode == USER_TERMINAL_CHECK_MODE) {
            mTerminalData = UserVariable.TERMINAL_DATA.get();
            userTerminalAdapter = new UserTerminalAdapter(this, mTerminalData.terminals, this);
            userTerminalList.setAdapter(userTerminalAdapter);
            updateUI();
        } else {
            // queryDetail returns early with a toast when offline, leaving the adapter null and
            // the list empty.
            queryDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeHandler(handler);
    }

    @Override
    public void onBackPressed() {
        // In check mode, back also opens the login screen before this activity finishes.
        if(mChcekMode == USER_TERMINAL_CHECK_MODE){
            ActivityUtil.goToLogin(this);
        }
        finish();
    }

    private void initUi(){
        mTitleBar = (TitleBar)findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.user_terminal_manager);
        mTitleBar.removeAllRightView();
        userTerminalTitle = (TextView)findViewById(R.id.user_terminal_title);
        userTerminalList = (ListView)findViewById(R.id.user_terminal_list);
        userTerminalDeleteTv = (TextView) findViewById(R.id.user_terminal_delete_tv);
        // Only outside check mode is the delete view hidden and the edit toggle added; in check
        // mode the delete view keeps its layout visibility and updateUI turns edit mode on.
        if(mChcekMode!=USER_TERMINAL_CHECK_MODE){
            userTerminalDeleteTv.setVisibility(View.GONE);
            mCheckModeButton = mTitleBar.addRightCheckedText(getText(R.string.edit_txt),
                getText(R.string.cancel), new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                        boolean isChecked) {
                        // setEditMode also clears all selections, so switching editing on or off
                        // always starts with nothing checked.
                        userTerminalAdapter.setEditMode(isChecked);
                        userTerminalAdapter.notifyDataSetChanged();
                        updateUI();
                    }
                });
            // Stays hidden until updateUI finds more than one terminal.
            mCheckModeButton.setVisibility(View.INVISIBLE);
        }
    }

    private void initListener(){
        mTitleBar.setTitle(R.string.user_terminal_manager);
        mTitleBar.addBackButton(new View.OnClickListener() {
            private JoinPoint.StaticPart clickPoint;

            // join point handed to the click logging aspect
            {
                Factory factory = new Factory("UserTerminalActivity.java", getClass());
                clickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", getClass().getName(), "android.view.View",
                        "v", "", "void"), 164);
            }

            @Override
            public void onClick(View v) {
                JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
                LogInject.aspectOf().injectClick(point);
                // Routing through onBackPressed makes the title back button behave like the system
                // back key, including the login step in check mode.
                onBackPressed();
            }
        });
        userTerminalDeleteTv.setOnClickListener(this);
    }

    private void queryDetail() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtils.showToast(this, R.string.login_fail_network_exception);
            return;
        }

        // The thread's results come back to handler as USER_TERMINAL_QUERY_SUCCESS or
        // USER_TERMINAL_QUERY_FAIL.
        QueryUserTerminalThread userTerminalThread = new QueryUserTerminalThread(this, handler);
        userTerminalThread.start();
    }


    /**
     * handler reads the terminal list from obj on success, and on failure an error string from obj
     * and a code from arg1.
     */
    private static final int USER_TERMINAL_QUERY_SUCCESS = 69;
    private static final int USER_TERMINAL_QUERY_FAIL = 70;
    public HikHandler handler = new HikHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive while the activity is finishing are dropped, so no views are
            // touched after finish.
            if (isFinishing()) {
                return;
            }
            super.handleMessage(msg);
            switch (msg.what) {
                case USER_TERMINAL_QUERY_SUCCESS:
                    userTerminalAdapter = new UserTerminalAdapter(UserTerminalActivity.this, (List<Terminal>) msg.obj, UserTerminalActivity.this);
                    userTerminalList.setAdapter(userTerminalAdapter);
                    updateUI();
                    break;

                case USER_TERMINAL_QUERY_FAIL:
                    CommonUtils.showToast(UserTerminalActivity.this, (String)msg.obj, msg.arg1, R.string.get_user_terminal_fail, true);
                    // A failed query shows the error toast and closes the screen instead of
                    // showing an empty list.
                    finish();
                    break;
            }
        }
    };

    /**
     * Enabled state is also shown by colour: c1 when enabled, terminal_delete_bg_unenabled
     * otherwise.
     */
    private void setUserTerminalDeleteTvEnabled(boolean enabled) {
        if(null == userTerminalDeleteTv) {
            return;
        }

        userTerminalDeleteTv.setEnabled(enabled);
        userTerminalDeleteTv.setBackgroundColor(enabled ? getResources().getColor(R.color.c1) : getResources().getColor(R.color.terminal_delete_bg_unenabled));
    }

    private void updateUI() {
        // With no adapter yet the count is 0.
        int count = userTerminalAdapter != null ? userTerminalAdapter.getCount() : 0;
        userTerminalTitle.setVisibility(View.VISIBLE);
        if(mChcekMode == USER_TERMINAL_CHECK_MODE) {
            // Because setEditMode clears selections, every updateUI call in check mode also
            // unchecks all terminals before the threshold below is tested.
            userTerminalAdapter.setEditMode(true);

            int limits = mTerminalData.limits;
            // terminals that must be removed to get below the limit
            int delNum = count + 1 - limits;
            userTerminalTitle.setText(getString(R.string.user_terminal_prompt, limits, count, delNum));
            // Example: limits 5 and count 6 give delNum 6 + 1 - 5 = 2, so delete enables only once
            // two terminals are checked; with count 3, delNum is -1 and any selection count
            // passes.
            setUserTerminalDeleteTvEnabled(userTerminalAdapter.getCheckedNum() >= delNum);
        } else {
            // With one terminal or none, the edit toggle stays hidden.
            mCheckModeButton.setVisibility(count > 1 ? View.VISIBLE : View.INVISIBLE);
            userTerminalTitle.setText(String.format(getString(R.string.user_terminal_tip), count));
            userTerminalDeleteTv.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
            setUserTerminalDeleteTvEnabled(userTerminalAdapter.getCheckedNum() > 0);
            userTerminalDeleteTv.setText(R.string.delete);
            // This last call decides the delete view's visibility: it shows only while the edit
            // toggle is checked, whatever the count-based setting above chose.
            userTerminalDeleteTv.setVisibility(mCheckModeButton.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onUserTerminalChecked(Terminal item) {
        // Called by the adapter after it records each checkbox change, so this count already
        // includes that change.
        int checedNum = userTerminalAdapter.getCheckedNum();
        // The label shows the number selected once anything is checked, and the plain delete text
        // otherwise.
        userTerminalDeleteTv.setText((checedNum > 0 ? String.format(getString(R.string.user_terminal_delete), checedNum) : getString(R.string.delete)));
        if (mChcekMode == USER_TERMINAL_CHECK_MODE) {
            int count = userTerminalAdapter != null ? userTerminalAdapter.getCount() : 0;

            int limits = mTerminalData.limits;
            // Same threshold as updateUI: with limits 5 and 6 terminals, checking the second
            // terminal enables delete.
            setUserTerminalDeleteTvEnabled(checedNum >= (count + 1 - limits));
        } else {
            setUserTerminalDeleteTvEnabled(checedNum > 0);
        }
    }

    /**
     * Join point for this activity's onClick, built once by the static initializer below.
     */
    public static JoinPoint.StaticPart clickPoint;

    // join point handed to the click logging aspect
    public static void initJoinPoints() {
        Factory factory;
        factory = new Factory("UserTerminalActivity.java", UserTerminalActivity.class);
        clickPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                "com.videogo.terminalmanage.UserTerminalActivity", "android.view.View",
                "v", "", "void"), 206);
    }
    static {
        initJoinPoints();
    }
    @Override
    public void onClick(View v) {
                JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
                LogInject.aspectOf().injectClick(point);
                if (v.getId() == R.id.user_terminal_delete_tv) {
                    // When getTerminalBinded() is 0, deletion goes through a confirmation dialog
                    // and AccountCheckTerminalDeleteActivity; any other value deletes the checked
                    // terminals directly.
                    if (UserVariable.TERMINAL_STATUS.get().getTerminalBinded() == 0) {
                        new AlertDialog.Builder(UserTerminalActivity.this).setMessage(R.string.sms_terminal_delete_dialog)
                            .setPositiveButton(R.string.hardware_verfy_now,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        HikStat.onEvent(UserTerminalActivity.this,
                                            HikAction.ACTION_user_terminal_limit_delete);
                                        Intent intent = new Intent(UserTerminalActivity.this,
                                            AccountCheckTerminalDeleteActivity.class);
                                        // Passes action 1, the comma-joined checked signs and the
                                        // phone number this activity was started with; the outcome
                                        // returns to onActivityResult.
                                        intent.putExtra("TERMINAL_ACTION", 1);
                                        intent.putExtra("TERMINAL_SIGNS",
                                            userTerminalAdapter.getCheckedSigns());
                                        intent.putExtra("com.oblatix.smart.EXTRA_PHONE_NO",
                                            getIntent().getStringExtra(
                                                "com.oblatix.smart.EXTRA_PHONE_NO"));
                                        startActivityForResult(intent,
                                            TERMINAL_DELETE_REQUEST_CODE);
                                    }
                                })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                                // Cancel only dismisses; since the dialog is not cancelable, one
                                // of the two buttons must be chosen.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setCancelable(false).show();
                    } else {
                        // Deletes the checked signs with an empty string argument; success is
                        // reported back through OnDeleteTerminalSuccessListener.
                        TerminalDeleteThread terminalDeleteThread = new TerminalDeleteThread(UserTerminalActivity.this,
                            "", userTerminalAdapter.getCheckedSigns());
                        terminalDeleteThread
                            .setOnDeleteTerminalListener(UserTerminalActivity.this);
                        terminalDeleteThread.start();

                    }
                }
            }

    @Override
    public void OnDeleteTerminalSuccessListener() {
        // The list is updated locally rather than re-queried, then edit mode is left, which clears
        // selections.
        userTerminalAdapter.deleteCheckedTerminal();
        userTerminalAdapter.setEditMode(false);
        userTerminalAdapter.notifyDataSetChanged();
        // The toggle is null in check mode, hence the check.
        if (mCheckModeButton != null) {
            mCheckModeButton.setChecked(false);
        }
        updateUI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on; any other result leaves the list and mode unchanged.
        if (resultCode == RESULT_OK) {
            if (mChcekMode == USER_TERMINAL_CHECK_MODE) {
                LocalInfo instance = LocalInfo.getInstance();
                // With a saved user name and password, login opens with the extra arguments;
                // otherwise the plain login screen opens.
                if (!TextUtils.isEmpty(instance.getUserName())
                    && !TextUtils.isEmpty(instance.getPassword())) {
                    ActivityUtil.goToLogin(UserTerminalActivity.this, false, "", true);
                } else {
                    ActivityUtil.goToLogin(UserTerminalActivity.this);
                }
                finish();
            } else if (userTerminalAdapter != null) {
                userTerminalAdapter.deleteCheckedTerminal();
                userTerminalAdapter.setEditMode(false);
                userTerminalAdapter.notifyDataSetChanged();
                mCheckModeButton.setChecked(false);
                updateUI();
            }
        }
    }
}
