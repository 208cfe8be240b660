/*
 * Runs the first registration step: the user enters a phone number or email address, may pick a
 * calling area, and asks the server for a verification code. onCreate reads the launch extras,
 * sets up the views and attaches the text watcher. The register button leads through the checks in
 * toRegisterTwoStep to SendVerifyCodePresenter.sendCheckcode, which answers through
 * sendCheckcodeSuccess or sendCheckcodeFail. On success the account, area code and operation type
 * travel on to UserRegisterTwoActivity. The chosen area is shared through GlobalVariable.AREA_ID,
 * which both the default-area lookup and the area picker result set, and which the international
 * flow requires before sending.
 */
package com.videogo.user.register;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.xrouter.XRouter;
import com.videogo.common.ActivityStack;
import com.videogo.constant.Config;
import com.videogo.constant.UrlManager;
import com.videogo.data.UserVariable;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.AreaInfo;
import com.videogo.ui.BaseActivity;
import com.videogo.user.R;
import com.videogo.user.SendVerifyCodeContract;
import com.videogo.user.SendVerifyCodePresenter;
import com.videogo.user.utils.CheckPswLevelUtils;
import com.videogo.user.utils.PhoneNoUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.NetworkUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.WebNavigator;

import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

@Route(path = "/user/UserRegisterOneActivity", extras = 5)
public class UserRegisterOneActivity extends BaseActivity<SendVerifyCodeContract.Presenter> implements SendVerifyCodeContract.SendCheckcodeView {

    public TitleBar mTitleBar;
    public TextView mArea;
    public ImageView mAreaArrow;
    public ImageView mAreaCodeAddImg;
    public EditText mAreaCode;
    public View mLine;
    public EditText mRegisterAccount;
    public ImageView mClearRegisterAccount;
    public Button mRegisterBtn;
    public TextView mRegisterType;
    public TextView mAgreement;
    public TextView mPrivacy;
    
    /**
     * Same object that onCreate hands to setPresenter; initView fetches it through getPresenter,
     * so it stays null until then.
     */
    public SendVerifyCodePresenter mPresenter;
    public String backPhoneNo;
    /**
     * Area chosen either by the locale match in initDefaultArea or by SelectAreaActivity; it is
     * sent back to that screen so the picker starts from it, and it stays null if neither has set
     * it.
     */
    public AreaInfo mSelectedAreaInfo;
    /**
     * Read from the launch intent with a default of 1; the value 2 makes every code request use
     * the INIT_WEAKEST_USER type, and any other value uses USER_REGISTRATION.
     */
    public int mOper; // 注册类型 初始化弱密码操作 添加操作
    /**
     * Toggled by the register_type view and forced to true outside Config.IS_INTL; updateView
     * rebuilds the input field from it.
     */
    public boolean mIsPhoneNumRegister; // 注册方式有手机号码、邮箱 true 手机号码 false 邮箱
    public String mEmailAddress;
    public final String privacyUrl = "https://policy.example/mobile/policy?id=140";

    /**
     * Must run before initView, which uses the prefilled phone number, email address and account
     * mode read here.
     */
    private void initData() {
        backPhoneNo = getIntent().getStringExtra("back_phone_no_key");
        mOper = getIntent().getIntExtra("com.oblatix.smart.EXTRA_OPER", 1);
        mIsPhoneNumRegister = getIntent().getBooleanExtra("com.oblatix.smart.EXTRA_IS_PHONE_ACCOUNT", false);
        mEmailAddress = getIntent().getStringExtra("com.oblatix.smart.EXTRA_EMAIL_ADDRESS");
    }

    /**
     * Picks a default area from the device locale. The country code, e.g. KE, is looked up in the
     * CountryCodes array, whose entries are calling code and country pairs such as 254,KE. The
     * calling code 254 is then matched against the telephone codes in UserVariable.AREA_LIST.
     * Scanning stops at the first matching country entry whether or not an area is found, and
     * nothing happens when the area list is unset.
     */
    private void initDefaultArea() {
        String country = Locale.getDefault().getCountry();// TW
        List<AreaInfo> areaList = UserVariable.AREA_LIST.get();
        if (areaList != null) {
            String[] countrys = getResources().getStringArray(R.array.CountryCodes);// 254,KE
            for (int i = 0; i < countrys.length; i++) {
                String[] countryCode = countrys[i].split(",");
                if(TextUtils.equals(country,countryCode[1])){//匹配在国家编码
                    for (AreaInfo area : areaList) {
                        // The telephone code is turned into text so it compares with the string
                        // taken from the resource array.
                        if (TextUtils.equals("" + area.getTelephoneCode(), countryCode[0])) {
                            mSelectedAreaInfo = area;
                            // An area without a name is still kept as the selection, but AREA_ID
                            // and the fields are left untouched, so the area check before sending
                            // can still stop the user.
                            if (!TextUtils.isEmpty(mSelectedAreaInfo.getName())) {
                                GlobalVariable.AREA_ID.set(mSelectedAreaInfo.getId());
                                mArea.setText(mSelectedAreaInfo.getName());
                                mAreaCode.setText("" + area.getTelephoneCode());
                            }
                            // Replaces the displayed area name for the TW locale after the name
                            // was set above.
                            if(countryCode[1].equals("TW")){// 中国台湾
                                mArea.setText("China");
                            }
                            return;
                        }
                    }

                    // The country matched but no area shares its calling code; scanning stops and
                    // the area fields stay empty, so initView shows the select-area prompt.
                    break;
                }
            }
        }
    }

    private void initListener() {

        // Keeps the clear icon and the register button in step with the field: both are shown and
        // enabled only while it holds text.
        mRegisterAccount.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 如果是registerTextView有内容的话则显示，反之不显示，
                if (TextUtils.isEmpty(mRegisterAccount.getText().toString())) {
                    mClearRegisterAccount.setVisibility(View.GONE);
                    mRegisterBtn.setEnabled(false);
                } else {
                    mClearRegisterAccount.setVisibility(View.VISIBLE);
                    mRegisterBtn.setEnabled(true);
                }
            }
        });
    }

    private void initTitle() {
        mTitleBar.setTitle(getString(R.string.register_new_account));
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Fills the account field from the intent and sets the area controls for the international or
     * domestic build. It then lets updateView apply the hint, input type and length limit for the
     * current account mode.
     */
    private void initView() {
        initTitle();

        if (!TextUtils.isEmpty(backPhoneNo)) {
            mRegisterAccount.setText(backPhoneNo);
        }
        // Runs after the phone prefill, so the email address wins when both extras are present.
        if (!TextUtils.isEmpty(mEmailAddress)) {
            mRegisterAccount.setText(mEmailAddress);
        }
        // The button and clear icon must be set here by hand because the text watcher is attached
        // only later, in initListener, so the setText calls above do not reach it.
        if (TextUtils.isEmpty(mRegisterAccount.getText())) {
            mClearRegisterAccount.setVisibility(View.GONE);
            mRegisterBtn.setEnabled(false);
        } else {
            mClearRegisterAccount.setVisibility(View.VISIBLE);
            mRegisterBtn.setEnabled(true);
        }
        mRegisterAccount.requestFocus();

        if (Config.IS_INTL) {//国际注册 默认选好区域
            mRegisterType.setVisibility(View.VISIBLE);
            initDefaultArea();
            if (TextUtils.isEmpty(mArea.getText())) {
                mArea.setText(R.string.select_area);
            }
            mAreaCode.setFocusable(true);
            mArea.setEnabled(true);
            mAreaArrow.setEnabled(true);
        } else {
            mRegisterType.setVisibility(View.GONE);
            // Domestic builds register by phone only, with a fixed area code taken from a
            // resource.
            mIsPhoneNumRegister = true;
            mArea.setText(R.string.china);
            mArea.setEnabled(false);
            mAreaArrow.setEnabled(false);
            mAreaCode.setText(R.string.oblatix_user_china_area_id);
            // Removing the key listener and focus makes the area code read-only.
            mAreaCode.setKeyListener(null);
            mAreaCode.setFocusable(false);
        }

        mPresenter = (SendVerifyCodePresenter) getPresenter();

        updateView();
    }

    /**
     * Refocuses the account field and puts the cursor at its current selection end; used after
     * errors tied to the entered number.
     */
    private void phoneEditReq() {
        mRegisterAccount.requestFocus();
        mRegisterAccount.setSelection(mRegisterAccount.getSelectionEnd());
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: area chosen
     * (international only), account not empty, email format in email mode, area code present,
     * network available. Phone mode then asks the user to confirm the number before sending, while
     * email mode sends at once.
     */
    private void toRegisterTwoStep() {
        String account = mRegisterAccount.getText().toString();
        String realNo = PhoneNoUtil.getRealNo(account);

        String areaCode = mAreaCode.getText().toString();
        // AREA_ID is set only by initDefaultArea or the area picker, so an international user who
        // has done neither is stopped here.
        if (Config.IS_INTL && GlobalVariable.AREA_ID.get() == null) {
            showToast(getString(R.string.plesae_select_area));
            return;
        }
        if (mIsPhoneNumRegister) {
            if (TextUtils.isEmpty(account)) {
                showToast(getString(R.string.phone_num_is_not_null));
                return;
            }
        } else {
            if (TextUtils.isEmpty(account)) {
                showToast(getString(R.string.email_address_is_not_null));
                return;
            } else if (!CheckPswLevelUtils.checkEmailFormat(account)) {
                showToast(getString(R.string.email_address_is_invalid));
                return;

            }
        }

        if (TextUtils.isEmpty(areaCode)) {
            showToast(getString(R.string.telephone_code_is_not_null));
            return;
        }

        if (!NetworkUtil.isNetworkAvailable(this)) {
            showToast(getString(R.string.network_is_not_available_please_check_your_network));
            return;
        }
        if (mIsPhoneNumRegister) {
            String phoneNum = realNo;
            // For area 254 and number 712345678, the dialog shows +254 712345678 and the request
            // uses 254712345678.
            if (Config.IS_INTL) {
                phoneNum = areaCode + realNo;
                realNo = "+" + areaCode + " " + realNo;
            }
            // Final copy so the dialog's click listener can capture it.
            final String intlPhoneNum = phoneNum;
            new EZDialog.Builder(this).setMessage(getString(R.string.forgot_password_verify_without_phone_prompt, realNo)).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                    // The waiting dialog is closed again by whichever presenter callback runs.
                    showWaitingDialog("");
                    if (mOper == 2) {
                        mPresenter.sendCheckcode(intlPhoneNum, 1, "INIT_WEAKEST_USER");
                    } else {
                        mPresenter.sendCheckcode(intlPhoneNum, 1, "USER_REGISTRATION");
                    }
                }
            }).show();
        } else {
            showWaitingDialog("");
            if (mOper == 2) {
                // In email mode the value sent is what PhoneNoUtil.getRealNo returns for the typed
                // address, not the raw text.
                mPresenter.sendCheckcode(realNo, 1, "INIT_WEAKEST_USER");
            } else {
                mPresenter.sendCheckcode(realNo, 1, "USER_REGISTRATION");
            }
        }

    }

    /**
     * Request code 100 is the one onActivityResult checks before it accepts the returned area.
     */
    private void toSelectArea() {
        startActivityForResult(new Intent(
                        UserRegisterOneActivity.this,
                        SelectAreaActivity.class)
                        .putExtra("com.oblatix.smart.EXTRA_AREA_INFO", Parcels.wrap(mSelectedAreaInfo)),
                100);
    }

    /**
     * Switches the account field between phone and email entry. setFilters replaces any earlier
     * filter, so switching modes swaps the length cap (20 international, 11 domestic, 100 for
     * email) instead of stacking caps.
     */
    private void updateView() {
        if (mIsPhoneNumRegister) {
            mRegisterType.setText(R.string.use_email_register);
            // Phone mode hides the add image with INVISIBLE, so it keeps its layout space, while
            // email mode removes it with GONE together with the area code and divider.
            mAreaCodeAddImg.setVisibility(View.INVISIBLE);
            mAreaCode.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mRegisterAccount.setHint(R.string.phone_number);
            mRegisterAccount.setInputType(InputType.TYPE_CLASS_PHONE);

            if (Config.IS_INTL) {
                mRegisterAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            } else {
                mRegisterAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }


        } else {
            mRegisterType.setText(R.string.use_phone_num_register);
            mAreaCodeAddImg.setVisibility(View.GONE);
            mAreaCode.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            mRegisterAccount.setHint(R.string.email_address);
            mRegisterAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mRegisterAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden using the account field's window token, and the exit uses a
        // fade-down animation instead of the default transition.
        super.finish();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(mRegisterAccount.getWindowToken(), 0);
        overridePendingTransition(0, R.anim.fade_down);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results from the area picker (request 100) are handled; a cancelled
        // picker keeps the previous selection.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data != null) {
                mSelectedAreaInfo = (AreaInfo) Parcels.unwrap(data.getParcelableExtra("com.oblatix.smart.EXTRA_AREA_INFO"));
                if (mSelectedAreaInfo != null) {
                    if (!TextUtils.isEmpty(mSelectedAreaInfo.getName()))
                        mArea.setText(mSelectedAreaInfo.getName());
                    // An empty or "0" telephone code leaves the previous area code in place.
                    if (!TextUtils.isEmpty(mSelectedAreaInfo.getTelephoneCode()) && !"0".equals(mSelectedAreaInfo.getTelephoneCode()))
                        mAreaCode.setText("" + mSelectedAreaInfo.getTelephoneCode());
                    // Set even when the name or code was skipped, which satisfies the area check
                    // in toRegisterTwoStep.
                    GlobalVariable.AREA_ID.set(mSelectedAreaInfo.getId());
                }
            }
        }
    }

    /**
     * Single handler for every clickable view wired by the view binding; it dispatches on the view
     * id.
     */
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.area || i == R.id.area_arrow) {
            toSelectArea();

        } else if (i == R.id.clear_register_account) {
            mRegisterAccount.setText("");
            mRegisterAccount.requestFocus();
        } else if (i == R.id.register_btn) {
            toRegisterTwoStep();
        } else if (i == R.id.register_type) {
            // Flipping the mode leaves the typed text in place and only reapplies the field setup
            // through updateView.
            if (mIsPhoneNumRegister) {
                mIsPhoneNumRegister = false;
            } else {
                mIsPhoneNumRegister = true;
            }
            updateView();
        } else if (i == R.id.agreement) {
            String mWebUrl = UrlManager.getInstance().getUrl(UrlManager.URL_SERVICE_PROVISION);
            XRouter.getRouter().create(WebNavigator.class).toWebViewActivity(mWebUrl, null, false, null);
        } else if (i == R.id.privacy) {
            XRouter.getRouter().create(WebNavigator.class).toWebViewActivity(privacyUrl, null, false, null);
        }
    }

    /**
     * Order matters here. The layout must be inflated before ButterKnife.bind looks up the views,
     * and the presenter must be set before initView reads it. initData must fill the intent values
     * that initView uses, and initListener comes last so the initial setText calls do not reach
     * the watcher.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addSingleActivity(this.getLocalClassName(), this);
        setContentView(R.layout.activity_user_register_one);
        setPresenter(new SendVerifyCodePresenter(this));
        ButterKnife.bind(this);

        initData();
        initView();
        initListener();
    }

    @Override
    public void sendCheckcodeFail(VideoGoNetSDKException e) {
        dismissWaitingDialog();
        int errorCode = e.getErrorCode();
        String des = e.getResultDes();
        switch (errorCode) {
            case 101006:
                phoneEditReq();
                break;
            case 101008:
                showToast(des, errorCode, R.string.register_phone_illeagel);
                phoneEditReq();
                break;
            case 101009:
                showToast(des, errorCode, R.string.phone_number_not_match_user_name);
                break;
            case 101011:
                showToast(des, errorCode, R.string.verify_code_incorret);
                break;
            case 101019:
                showToast(des, errorCode, R.string.register_user_name_exist);
                break;
            case 101020:
                showToast(des, errorCode, R.string.register_get_only_once);
                phoneEditReq();
                break;
            case 101021:
                showToast(des, errorCode, R.string.register_para_exception);
                break;
            default:
                showToast(des, errorCode, R.string.register_get_verify_code_fail, true);
                break;
        }
    }

    @Override
    public void sendCheckcodeSuccess() {
        dismissWaitingDialog();
        Intent it = new Intent(UserRegisterOneActivity.this, UserRegisterTwoActivity.class);
        String areaCode = mAreaCode.getText().toString();
        it.putExtra("com.oblatix.smart.EXTRA_TELEPHONE_CODE", areaCode);
        String account = mRegisterAccount.getText().toString();
        String phoneNo = PhoneNoUtil.getRealNo(account);
        // 如果是邮箱注册
        if (account.contains("@")) {
            it.putExtra("com.oblatix.smart.EXTRA_EMAIL_ADDRESS", account);
        } else {
            if (Config.IS_INTL) {
                phoneNo = areaCode+phoneNo;
            }
            it.putExtra("phone_no_key", account);
        }
        it.putExtra("com.oblatix.smart.EXTRA_OPER", mOper);
        it.putExtra("com.oblatix.smart.EXTRA_ACCOUNT", phoneNo);
        startActivity(it);
        overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }
}
