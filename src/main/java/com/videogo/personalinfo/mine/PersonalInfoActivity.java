/*
 * Shows the signed-in user's profile (avatar, nickname, phone, email, gender, birthday and scene)
 * and sends each row's tap to an edit screen, a dialog or a presenter call. ButterKnife injects
 * the views in onCreate. The presenter is created right after and asked for scene data. The text
 * rows are refilled from the locally cached UserInfo on every resume. An avatar change goes from
 * camera or gallery to a crop screen and then to the presenter. updateAvater shows the returned
 * bitmap and writes it into the same file cache that getHeadshot reads.
 */
package com.videogo.personalinfo.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.xrouter.XRouter;
import com.videogo.data.user.UserRepository;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.personalinfo.R;
import com.videogo.personalinfo.personinfo.RePhoneNumOneStepActivity;
import com.videogo.personalinfo.utils.PhoneNoUtil;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.thread.DownPictureThread;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.ImageUtil;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.SDCardUtil;
import com.videogo.widget.ImageViewCircle;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.TerminalMagNavigator;
import com.videogo.xrouter.navigator.UserNavigator;

import java.io.File;

import org.json.JSONObject;

/**
 * 个人信息
 */
@Route(path = "/personalInfo/PersonInfoActivity", extras = 5)
public class PersonalInfoActivity extends BaseActivity<PersonInfoContract.Presenter> implements PersonInfoContract.View {
    /**
     * Log tag, used when logging the gallery Uri in onActivityResult.
     */
    public final static String TAG = PersonalInfoActivity.class.getSimpleName();

    /**
     * 标题栏
     */
    public TitleBar titleBar;

    /**
     * 头像布局
     */
    public ViewGroup avatarLayout;

    /**
     * 头像显示
     */
    public ImageViewCircle avatarImage;

    /**
     * 昵称整体布局
     */
    public ViewGroup nickLayout;
    
    /**
     * 昵称
     */
    public TextView nickText;

    /**
     * 手机号码布局
     */
    public ViewGroup phoneLayout;

    /**
     * 手机号码
     */
    public TextView phoneText;

    /**
     * 邮箱布局
     */
    public ViewGroup   emailLayout;

    /**
     * 邮箱
     */
    public TextView    emailText;

    /**
     * 固话布局
     */
    public ViewGroup fixPhoneLayout;

    /**
     * 固话
     */
    public TextView  fixPhoneText;

    /**
     * 地址布局
     */
    public ViewGroup   addrLayout;

    /**
     * 地址
     */
    public TextView    addrText;

    /**
     * 性别
     */
    public TextView    sexText;

    /**
     * 生日
     */
    public TextView    birthText;

    /**
     * 场景
     */
    public TextView    sceneText;

    /**
     * Filled by the view binding, which also attaches the click listener that runs
     * onModifyPwdLayoutClick; this class never reads the field.
     */
    public ViewGroup modifyPwdLayout;

    public ViewGroup accountSecurity;

    /**
     * The same file name goes to the camera request and to the crop request, so the crop works on
     * the picture just taken.
     */
    public final String PIC_PATH = "avater.jpg";
    /**
     * The modify dialog currently shown, kept so showModifyUserInfoDialog can close it before it
     * opens a new one.
     */
    public UserInfoModifyDialog dialog = null;
    /**
     * Request codes for camera capture, gallery pick and crop, matched against requestCode in
     * onActivityResult.
     */
    public static final int RESULTCODE_PHOTOSHOP = 1001;
    public static final int RESULTCODE_PHONEFILE = 1002;
    public static final int RESULTCODE_ZOOM_RESULT = 1003;

    /**
     * 初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the views up in this window.
        // Binding must come before initView, which uses titleBar and avatarImage.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personalinfo_moudle_activity_personal_info);
        ButterKnife.bind(this);
        //初始化视图
        initView();

        //实例P层
        PersonInfoPresenter presenter = new PersonInfoPresenter(this);
        // Registered so that getPresenter() in the click handlers and in onActivityResult returns
        // this instance.
        setPresenter(presenter);

        //获取场景数据
        presenter.getSceneData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume so that edits made in screens opened from here show when the
        // user comes back. A null cache leaves the texts unchanged.
        UserInfo info = UserRepository.getUserInfo().local();
        if (info != null) {
            nickText.setText(getPersonInfoByText(info.getHomeTitle()));
            phoneText.setText(getPersonInfoByText(info.getPhone()));
            emailText.setText(getPersonInfoByText(info.getEmail()));

            // Same mapping as updateSex: 1 is male, 2 is female, and any other value (for example
            // 0) shows the unset placeholder.
            int gender = info.getGender();
            if (gender == 1) {
                sexText.setText(getString(R.string.account_user_male));
            } else if (gender == 2) {
                sexText.setText(getString(R.string.account_user_female));
            } else {
                sexText.setText(getString(R.string.unsettings));
            }
            birthText.setText(getPersonInfoByText(info.getBirth()));
        }
    }

    /**
     * 根据传入参数返文本内容
     */
    private String getPersonInfoByText(String text) {
        // Example: null or "" gives the unset placeholder and "abc" comes back unchanged.
        // onPhoneLayoutClick compares the phone text with this same placeholder to decide that no
        // phone is bound.
        if (text == null || text.equals("")) {
            return getString(R.string.unsettings);
        } else {
            return text;
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // The title bar's back button behaves like the system back key.
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalInfoActivity.this.onBackPressed();
            }
        });
        titleBar.setTitle(R.string.personal_info_title);

        getHeadshot();
    }

    /**
     * Reads the avatar only from the local file cache. The key is the MD5 of the avatar path plus
     * the user name, in "/avatar/", which is the same key updateAvater writes. The default
     * drawable is shown when there is no cached user or no cached file, and an unbound avatarImage
     * returns early.
     */
    private void getHeadshot() {
        if (avatarImage == null) {
            return;
        }
        avatarImage.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        UserInfo info = UserRepository.getUserInfo().local();
        if (info != null) {
            Bitmap bitmap = DownPictureThread.getBitmap(MD5Util.md5Crypto(info.getAvatarPath()) + info.getUserName(), "/avatar/");
            if (bitmap == null) {
                avatarImage.setImageResource(R.drawable.default_user_avatar);
            } else {
                avatarImage.setImageBitmap(bitmap);
            }
        } else {
            avatarImage.setImageResource(R.drawable.default_user_avatar);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RESULTCODE_PHOTOSHOP:
                // A cancelled camera capture does nothing. If storage is not usable, the crop is
                // skipped, because the crop reads the PIC_PATH file that was given to
                // gotoPhotograph.
                if (resultCode == RESULT_OK) {
                    if (!SDCardUtil.isSDCardUseable()) {
                        return;
                    }

                    // The camera and gallery paths pass the same aspect and size arguments, so
                    // both produce the same crop. Its result returns here under
                    // RESULTCODE_ZOOM_RESULT.
                    ActivityUtil.startphotoZoom(this, RESULTCODE_ZOOM_RESULT, PIC_PATH, 1, 1, 180, 180);
                }
                break;
            case RESULTCODE_PHONEFILE:
                // The gallery returns the picked image's Uri in data. A pick that is not OK or has
                // no data is ignored.
                if (resultCode == RESULT_OK && data != null) {
                    LogUtil.infoLog(TAG, "uri:" + data.getData());
                    ActivityUtil.startphotoZoom(this, RESULTCODE_ZOOM_RESULT, data.getData(), 1, 1, 180, 180);
                }
                break;
            case RESULTCODE_ZOOM_RESULT:
                // Success is judged by a non-null returned intent and by the file at the
                // "headPath" picture path existing, not by resultCode.
                File temp = new File(ImageUtil.newPicturePath("headPath"));
                if (data != null && temp.exists()) {
                    //获取头像
                    getPresenter().getAvater();
                }
                break;
        }
    }

    /**
     * 头像布局点击事件
     */
    public void onAvatarLayoutClick(View view) {
        showSetHeadshotDialog();
    }

    /**
     * 显示头像修改弹窗
     */
    private void showSetHeadshotDialog() {
        // The order of the array matters: positions 0, 1 and 2 map to camera, gallery and the
        // third handler below. Any other position does nothing.
        String[] updateOptions = getResources().getStringArray(R.array.headshot_update);

        SelectMenuDialog selectMenuDialog = new SelectMenuDialog(this, updateOptions, new SelectMenuDialog.OnSelectListener() {
            @Override
            public void onSelect(SelectMenuDialog dialog, int pos) {
                switch (pos) {
                    case 0:
                        ActivityUtil.gotoPhotograph(PersonalInfoActivity.this, RESULTCODE_PHOTOSHOP, PIC_PATH);
                        break;
                    case 1:
                        ActivityUtil.gotoPhoneFile(PersonalInfoActivity.this, RESULTCODE_PHONEFILE);
                        break;
                    case 2:
                        HikStat.onEvent(PersonalInfoActivity.this, HikAction.ACTION_PERSON_detail_head_weixin);
                        PersonalInfoActivity.this.selectWxAvatar();
                        break;
                    default:
                        break;
                }
            }
        });
        selectMenuDialog.show();


    }

    private void selectWxAvatar() {
    }

    /**
     * 昵称布局点击事件
     */
    public void onNickLayoutClick(View view) {
        startModifyContact(21);
    }

    /**
     * 修改联系方式
     */
    private void startModifyContact(int actionFlag) {
        // The nickname, email, fixed-phone and address rows differ only in this int (21, 17, 12
        // and 13), sent as the "flag" extra to the shared edit screen.
        Intent intent = new Intent(this, PersonalModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("flag", actionFlag);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
    }

    /**
     * 手机号布局点击事件
     */
    public void onPhoneLayoutClick(View view) {
        // Empty phone text or the unset placeholder leads to the bind-phone screen. Any other text
        // takes the replace path below.
        if (TextUtils.isEmpty(phoneText.getText())
                || getString(R.string.unsettings).contentEquals(phoneText.getText())) {//未绑定
            XRouter.getRouter().create(UserNavigator.class).toSetPhoneOneActivity();
            overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
        } else {//已绑定
            // If the account has an email, the user picks verification by phone (0) or by email
            // (1). Otherwise a confirm dialog is shown. Every path sends EXTRA_ACCOUNT taken from
            // PhoneNoUtil.getRealNo of the displayed phone text.
            final UserInfo info = UserRepository.getUserInfo().local();
            // The intent is built once and is final so that the listeners below can fill it in and
            // launch it.
            final Intent intent = new Intent(this, RePhoneNumOneStepActivity.class);
            if (info != null && !TextUtils.isEmpty(info.getEmail())) {
                new SelectMenuDialog(this, getResources().getString(R.string.is_replace_phone_num), getResources().getStringArray(R.array.replace_phone_verify), true,
                        new SelectMenuDialog.OnSelectListener() {
                            @Override
                            public void onSelect(SelectMenuDialog dialog, int pos) {
                                switch (pos) {
                                    case 0:
                                        // The phone number goes as the displayed CharSequence,
                                        // while the account is the getRealNo form of that same
                                        // text.
                                        intent.putExtra("com.oblatix.smart.EXTRA_PHONE_NO", phoneText.getText());
                                        intent.putExtra("com.oblatix.smart.EXTRA_ACCOUNT", PhoneNoUtil.getRealNo(phoneText.getText().toString()));
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
                                        break;
                                    case 1:
                                        // The email option sends the displayed email text in place
                                        // of the phone number.
                                        intent.putExtra("com.oblatix.smart.EXTRA_EMAIL_ADDRESS", emailText.getText());
                                        intent.putExtra("com.oblatix.smart.EXTRA_ACCOUNT", PhoneNoUtil.getRealNo(phoneText.getText().toString()));
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();
            } else {
                // The extras are filled before the dialog appears, so confirming only launches the
                // screen. The dialog is not cancelable, so the user must press confirm or cancel.
                intent.putExtra("com.oblatix.smart.EXTRA_PHONE_NO", phoneText.getText());
                intent.putExtra("com.oblatix.smart.EXTRA_ACCOUNT", PhoneNoUtil.getRealNo(phoneText.getText().toString()));
                new EZDialog.Builder(this)
                        .setMessage(R.string.is_replace_phone_num)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false)
                        .create().show();
            }
        }

    }

    /**
     * 邮箱布局点击事件
     */
    public void onEmailLayoutClick(View view) {
        startModifyContact(17);
    }

    /**
     * 固定电话布局点击事件
     * @param view  视图控件
     */
    public void onFixPhoneLayoutClick(View view) {
        startModifyContact(12);
    }

    /**
     * 地址布局点击事件
     */
    public void onAddrLayoutClick(View view) {
        startModifyContact(13);
    }

    /**
     * 修改密码点击事件
     */
    public void onModifyPwdLayoutClick(View view) {
        HikStat.onEvent(this, HikAction.AM_modPsd);
        Intent intent = new Intent(this, PswSecurityOneActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
    }

    /**
     * 账号安全点击事件
     */
    public void onAccountSecurityClick(View view) {
        // Both stat events are recorded before navigating to account security.
        HikStat.onEvent(12106);
        HikStat.onEvent(this, HikAction.ACTION_my_set_security);
        XRouter.getRouter().create(TerminalMagNavigator.class).toAccountSecurityActivity();
    }

    /**
     * 更新头像
     */
    @Override
    public void updateAvater(Bitmap bitmap, String error, int errorCode) {
        // The wait dialog is closed on both outcomes. A null bitmap means failure, and showToast
        // gets the error text, the error code and the save_fail string.
        dismissWaitDialog();
        if (bitmap == null) {
            showToast(error, errorCode, R.string.save_fail, true);
        } else {
            avatarImage.setImageBitmap(bitmap);
            showToast(getString(R.string.save_success));
            UserInfo info = UserRepository.getUserInfo().local();
            if (info != null) {
                // Saved under the same key that getHeadshot reads, so the new avatar shows the
                // next time the screen opens. Nothing is saved when there is no cached user.
                DownPictureThread.saveBitmap(bitmap, MD5Util.md5Crypto(info.getAvatarPath()) + info.getUserName(), "/avatar/");
            }
        }
    }

    /**
     * 更新性别
     */
    @Override
    public void updateSex(int gender) {
        // Keep in step with the gender mapping in onResume.
        if (gender == 1) {
            sexText.setText(getString(R.string.account_user_male));
        } else if (gender == 2) {
            sexText.setText(getString(R.string.account_user_female));
        } else {
            sexText.setText(getString(R.string.unsettings));
        }
    }

    /**
     * 更新生日
     */
    @Override
    public void updateBirthday(String birthday) {
        // A null or empty birthday shows the unset placeholder, the same as in onResume.
        birthText.setText(getPersonInfoByText(birthday));
    }

    /**
     * 更新场景
     */
    @Override
    public void updateScene(String scene) {
        // Set exactly as received. Unlike the birthday, there is no placeholder substitution.
        sceneText.setText(scene);
    }

    /**
     * 显示用户信息修改弹窗
     */
    @Override
    public void showModifyUserInfoDialog(JSONObject param) {
        //创建dialog
        if (dialog != null) {
            // Any exception while dismissing is printed and ignored, so the new dialog is still
            // created and shown.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The field now points at the new dialog. The param is set before show.
        dialog = new UserInfoModifyDialog(this);
        dialog.setParam(param);
        dialog.show();
    }

    public  void onAccountSexClick(View view){
        // The gender, birthday and scene rows record a numbered stat event and hand off to the
        // presenter. They have no layout fields here and are bound only through click listeners in
        // the view binding.
        HikStat.onEvent(12223);

        getPresenter().openGenderModify();
    }

    public void onAccountBirthClick(View view){
        HikStat.onEvent(12224);
        getPresenter().openBirthModify();
    }

    public void onAccountSceneClick(View view){
        HikStat.onEvent(12225);
        getPresenter().openSceneModify();
    }
}
