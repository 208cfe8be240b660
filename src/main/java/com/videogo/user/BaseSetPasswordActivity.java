/*
 * Provides a shared screen for choosing a new password. It unwraps account info from the launching
 * intent, sets up the title bar, the referee link and a masked field, then rates each edit as the
 * user types and gates the complete button. The text watcher writes pwdLevel, and the complete
 * click reads that same value in checkPwd, so the strength shown and the rule enforced come from
 * one computation. Subclasses supply what happens on completion, on the referee link and on back.
 * They must call setTitle and isHiddleReferees before this class's onCreate runs, because initView
 * reads both only once.
 */
package com.videogo.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.constant.Config;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.ui.BaseContract;
import com.videogo.user.http.model.ConfusedInfo;
import com.videogo.user.utils.CheckPswLevelUtils;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ValidateUtil;
import com.videogo.widget.TitleBar;

import org.parceler.Parcels;

/**
 * T is the presenter type passed through to BaseActivity; no code in this class touches the
 * presenter.
 */
public abstract class BaseSetPasswordActivity<T extends BaseContract.Presenter> extends BaseActivity<T> {

    public TitleBar mTitleBar;
    public EditText mPasswordEt;
    public ImageView mClearPassword;
    public ImageView mShowPassword;
    public TextView mPasswordDesc;
    public TextView mPasswordStrength;
    public Button mComplete;
    public TextView mReferees;

    /**
     * true means the text is masked; it starts masked and only onDisPressed flips it.
     */
    public boolean isHiddle = true;
    public String titleTv;
    public ConfusedInfo mConfusedInfo;
    public boolean isHiddleReferees;
    /**
     * Holds the last strength rank from the text watcher: 0 marks rejected text, and 1 to 3 run
     * from weak to better. It is recomputed only for text of 8 or more characters, so shorter text
     * keeps the old value, but checkPwd rejects short input before it reads this field.
     */
    public int pwdLevel;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this slide pair replaces the default exit animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_register_three);

        ButterKnife.bind(this);

        // initData runs first so the watcher can see mConfusedInfo. initView reads titleTv and
        // isHiddleReferees only here, so setting them later changes neither the title nor the
        // referee link.
        initData();
        initView();
        initListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {

        Intent intent = getIntent();
        // The watcher checks mConfusedInfo for null, so if this yields null the username
        // comparisons are simply skipped.
        mConfusedInfo = (ConfusedInfo) Parcels.unwrap(intent.getParcelableExtra("com.oblatix.smart.EXTRA_CONFUSED_INFO"));
    }

    /**
     * 初始化view
     */
    private void initView() {
        initTitle();

        // The referee link is shown only when the subclass has not hidden it and Config.IS_INTL is
        // false; either condition alone hides it.
        if(isHiddleReferees){
            mReferees.setVisibility(View.GONE);
        }else {
            if(Config.IS_INTL){
                mReferees.setVisibility(View.GONE);
            }else {
                mReferees.setVisibility(View.VISIBLE);
            }
        }

        if (!isHiddle) {
            mShowPassword.setImageResource(R.drawable.display);
            mPasswordEt.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        } else {
            mShowPassword.setImageResource(R.drawable.hidden);
            mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (TextUtils.isEmpty(mPasswordEt.getText())) {
            mClearPassword.setVisibility(View.GONE);
        } else {
            mClearPassword.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(mPasswordEt.getText())){
            mPasswordDesc.setText(R.string.set_password_type);
            mPasswordStrength.setText("");
        }



    }

    /**
     * 初始化titleBar
     */
    private void initTitle() {
        mTitleBar.setTitle(TextUtils.isEmpty(titleTv) ? getString(R.string.set_password) : titleTv);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBackClick();
            }
        });
    }

    private void initListener() {
        mPasswordEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HikStat.onEvent(16417);
            }
        });
        mPasswordEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = mPasswordEt.getText().toString();
                if (TextUtils.isEmpty(s1)) {
                    //密码输入为空
                    mClearPassword.setVisibility(View.GONE);
                    mComplete.setEnabled(false);
                    mPasswordDesc.setText(R.string.set_password_type);
                    mPasswordStrength.setText("");
                } else {
                    //密码输入不为空
                    mClearPassword.setVisibility(View.VISIBLE);
                    // Eight characters enable the button whatever the rank. For example, 7
                    // characters keep it disabled, while 8 characters with rank 1 enable it, and
                    // checkPwd then refuses the click.
                    if (s1.length() >= 8) {
                        mComplete.setEnabled(true);
                        //判断密码强度
                        pwdLevel = CheckPswLevelUtils.getPwdRank(s1, "");
                        // A strong rank still drops to 0 if the MD5 comparison matches the
                        // encrypted user name or its reversed form, or if the text contains
                        // Chinese characters; any one of these three checks zeroes it.
                        if (mConfusedInfo != null && CheckPswLevelUtils.isAlikeFromMD5(s1,
                                mConfusedInfo.getEncryptedUserName())) {
                            pwdLevel = 0;
                        }
                        if (mConfusedInfo != null && CheckPswLevelUtils.isAlikeFromMD5(s1,
                                mConfusedInfo.getEncryptedReverseUserName())) {
                            pwdLevel = 0;
                        }
                        if (ValidateUtil.isContainChinese(s1)) {
                            pwdLevel = 0;
                        }
                        // Level 0 shows the format hint with no strength word; levels 1 and 2 get
                        // a red label and level 3 a green one.
                        if (pwdLevel == 0) {
                            mPasswordDesc.setText(R.string.set_password_type);
                            mPasswordStrength.setText("");
                        } else {
                            mPasswordDesc.setText(R.string.password_strength);
                        }
                        if (pwdLevel == 1) {
                            mPasswordStrength.setText(R.string.password_weak);
                            mPasswordStrength.setTextColor(Color.parseColor("#FB4848"));
                        }
                        if (pwdLevel == 2) {
                            mPasswordStrength.setText(R.string.password_centre);
                            mPasswordStrength.setTextColor(Color.parseColor("#FB4848"));
                        }
                        if (pwdLevel == 3) {
                            mPasswordStrength.setText(R.string.password_better);
                            mPasswordStrength.setTextColor(Color.parseColor("#52C41B"));
                        }
                    } else {
                        mComplete.setEnabled(false);
                        mPasswordDesc.setText(R.string.set_password_type);
                        mPasswordStrength.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Dispatches by view id from the bound click listeners; an id that matches none of the
     * branches does nothing.
     */
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.clear_password) {
            mPasswordEt.setText("");
            mPasswordEt.requestFocus();
        } else if (id == R.id.show_password) {
            onDisPressed();
        } else if (id == R.id.complete) {
            String password = mPasswordEt.getText().toString();
            // The local checks run before the network check, so an invalid password never triggers
            // a connectivity toast. On failure the selection collapses to its end and the field
            // regains focus.
            if (!checkPwd(password)) {
                mPasswordEt.requestFocus();
                mPasswordEt.setSelection(mPasswordEt.getSelectionEnd());
                return;
            }
            boolean connected = NetworkUtil.isNetworkAvailable(this);
            if (!connected) {
                showToast(R.string.update_fail_network_exception);
                return;
            }
            // Receives the raw text; this is the only path to the subclass, and it runs only after
            // both validation and the connectivity check pass.
            onCompleteClick(password);
        } else if(id == R.id.referees){
            onRefereesClick();
        }
    }

    /**
     * 完成按钮
     * @param pwd
     */
    public abstract void onCompleteClick(String pwd);

    /**
     * 没有推荐人点击
     */
    public abstract void onRefereesClick();

    /**
     * 标题栏返回按钮所需要执行的动作
     */
    public abstract void onTitleBackClick();

    /**
     * 切换密码明文/密文显示
     */
    private void onDisPressed() {
        if (isHiddle) {
            isHiddle = false;
            mShowPassword.setImageResource(R.drawable.display);
            mPasswordEt.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        } else {
            isHiddle = true;
            mShowPassword.setImageResource(R.drawable.hidden);
            mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor after the last character so typing continues at the end after the
        // transformation swap.
        mPasswordEt.setSelection(mPasswordEt.getText().length());
    }

    /**
     * 密码验证
     * @param str
     * @return
     */
    private boolean checkPwd(String str) {
        if (TextUtils.isEmpty(str)) {
            showToast(R.string.set_password_type);
            return false;
        }

        //密码不得少于8位
        if(str.length() < 8){
            showToast(R.string.set_password_type);
            return false;
        }

        //密码不得由同一个字符组成
        if(ValidateUtil.isPwdCharsAllSame(str)){
            showToast(R.string.set_password_type);
            return false;
        }

        //密码不得为纯数字
        if(ValidateUtil.isAllDigit(str)){
            showToast(R.string.set_password_type);
            return false;
        }

        //禁止输入中文
        if (ValidateUtil.isContainChinese(str)) {
            showToast(R.string.set_password_type);
            return false;
        }

        //密码强度判断
        if(pwdLevel < 3){
            showToast(R.string.set_password_type);
            return false;
        }

        return true;
    }

    /**
     * 是否隐藏推荐人
     * @param hiddleReferees
     */
    public void isHiddleReferees(boolean hiddleReferees){
        this.isHiddleReferees = hiddleReferees;
    }

    /**
     * 设置标题栏文字
     * @param title
     */
    public void setTitle(String title) {
        this.titleTv = title;
    }
}
