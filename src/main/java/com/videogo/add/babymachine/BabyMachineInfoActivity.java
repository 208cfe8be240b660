/*
 * Shows and edits a baby profile kept for one device: nickname, avatar, birthday and gender.
 * onCreate looks up the device from the intent's id and then asks the presenter to fetch the
 * stored profile; the success callback fills the text fields and the avatar. Tapping a row opens a
 * date picker, a name editor activity, a gender menu or an avatar source menu. An avatar pick goes
 * from camera or gallery to a crop screen and then to an upload, and the URL that comes back is
 * kept in mPicUrl. The finish button checks that all three text fields are filled, then sends
 * their displayed text plus mPicUrl to the presenter.
 */
package com.videogo.add.babymachine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.add.R;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.model.v3.device.BabyMachineInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.ImageUtil;
import com.videogo.util.LogUtil;
import com.videogo.util.SDCardUtil;
import com.videogo.widget.ImageViewCircle;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.SelectMenuDialog;

import java.util.Calendar;

/**
 * 婴儿机设置页
 */
public class BabyMachineInfoActivity extends BaseActivity<BabyMachineInfoContract.Presenter>
        implements BabyMachineInfoContract.View {

    /**
     * Request codes for startActivityForResult; onActivityResult routes on them, so they must stay
     * distinct from each other.
     */
    public static final int RESULTCODE_PHOTOSHOP = 1001;
    public static final int RESULTCODE_PHONEFILE = 1002;
    public static final int RESULTCODE_ZOOM_RESULT = 1003;
    public static final int RESULTCODE_NAME = 1004;
    public static final String TAG = BabyMachineInfoActivity.class.getName();

    /**
     * File name passed to the camera capture, to the crop of a camera photo and to the upload, so
     * all three steps use the same name.
     */
    public final String PIC_PATH = "babymachine_avater.jpg";

    public TitleBar mTitleBar;
    public ImageViewCircle mAvatarImage;
    public TextView mNickText;
    public TextView mBirthday;
    public TextView mSex;

    public DeviceInfo mDevice;
    /**
     * URL returned by the last successful avatar upload; it stays null until an upload succeeds
     * and is sent unchanged with the profile update.
     */
    public String mPicUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baby_machine_info_page);
        // Binding must run before initTitle, because it fills mTitleBar and the other view fields.
        ButterKnife.bind(this);
        initTitle();
        // initData must come before the presenter call, which reads the serial from mDevice.
        initData();

        initView();

        setPresenter(new BabyMachineInfoPresenter(this, this));
        getPresenter().getBabyMachineInfo(mDevice.getDeviceSerial());
    }


    private void initData() {
        // Reads the device from the local store only, using ALL_FILTER and the id passed in the
        // intent extra.
        mDevice = DeviceRepository.getDevice(getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID"), DeviceDataSource.ALL_FILTER).local();
    }

    private void initView() {

    }

    private void initTitle() {
        mTitleBar.setTitle(R.string.byby_info);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title back button goes through onBackPressed, so it also opens the main tab.
                onBackPressed();
            }
        });
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.avatar_layout) {
            showSetHeadshotDialog();
        } else if (id == R.id.birth_layout) {
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    // DatePicker months are zero-based, so one is added: March 5 arrives as month
                    // 2 and is shown as 3. The presenter later parses this text with the pattern
                    // yyyy年MM月dd日, so the date_birthday format must produce text in that form.
                    mBirthday.setText(getString(R.string.date_birthday, year, month + 1, dayOfMonth));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        } else if (id == R.id.nick_layout) {
            Intent intent = new Intent(this, BabyMachineSetNameActivity.class);
            // The current nickname is passed so the editor opens prefilled; the edited name comes
            // back under RESULTCODE_NAME.
            intent.putExtra("com.oblatix.smart.EXTRA_NAME", mNickText.getText().toString().trim());
            startActivityForResult(intent, RESULTCODE_NAME);
        } else if (id == R.id.sex_layout) {
            showSexDialog();
        } else if (id == R.id.btn_finish) {
            // Checks run in the order nickname, gender, birthday and stop at the first empty
            // field, so each tap shows at most one toast.
            if (TextUtils.isEmpty(mNickText.getText().toString().trim())) {
                showToast(R.string.please_choose_nickname);
                return;
            }
            if (TextUtils.isEmpty(mSex.getText().toString())) {
                showToast(R.string.please_choose_sex);
                return;
            }
            if (TextUtils.isEmpty(mBirthday.getText().toString())) {
                showToast(R.string.please_choose_birth);
                return;
            }
            // Sends the display text as it is; the presenter converts the birthday and gender text
            // to their stored forms. mPicUrl is still null here if no avatar was uploaded during
            // this visit.
            getPresenter().updateBabyMachineInfo(mDevice.getDeviceSerial(), mNickText.getText().toString().trim(), mPicUrl, mBirthday.getText().toString(), mSex.getText().toString().trim());
        }
    }

    /**
     * 选择性别
     */
    private void showSexDialog() {
        final String[] sex = getResources().getStringArray(R.array.sex_choice);
        new SelectMenuDialog(this, sex, new SelectMenuDialog.OnSelectListener() {
            @Override
            public void onSelect(final SelectMenuDialog dialog, int which) {
                // Index 0 maps to female and 1 to male, so the order of entries in sex_choice must
                // match. These are the same strings getGenderReverse compares against.
                switch (which) {
                    case 0:
                        mSex.setText(getString(R.string.sex_femail));
                        break;
                    case 1:
                        mSex.setText(getString(R.string.sex_mail));
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * 设置头像
     */
    private void showSetHeadshotDialog() {
        new SelectMenuDialog(this, getResources().getStringArray(R.array.baby_machine_head), new SelectMenuDialog.OnSelectListener() {
            @Override
            public void onSelect(SelectMenuDialog dialog, int which) {
                switch (which) {
                    case 0:
                        ActivityUtil.gotoPhotograph(BabyMachineInfoActivity.this, RESULTCODE_PHOTOSHOP, PIC_PATH);
                        break;
                    case 1:
                        ActivityUtil.gotoPhoneFile(BabyMachineInfoActivity.this, RESULTCODE_PHONEFILE);
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }


    /**
     * 性别代码转显示文本
     */
    private String getGender(String gender) {
        // Maps the stored codes "F" and "M" to display text. Any other value, including null,
        // yields an empty string, which fails the finish-button check until a gender is picked.
        if ("F".equals(gender)) {
            return getString(R.string.sex_femail);
        } else if ("M".equals(gender)) {
            return getString(R.string.sex_mail);
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RESULTCODE_PHOTOSHOP:
                // A camera photo is cropped only when the capture reported success and the SD card
                // is usable; otherwise the flow stops without a message.
                if (resultCode == RESULT_OK) {
                    if (!SDCardUtil.isSDCardUseable()) {
                        return;
                    }
                    ActivityUtil.startphotoZoom(this, RESULTCODE_ZOOM_RESULT, PIC_PATH, 1, 1, 180, 180);
                }
                break;

            case RESULTCODE_PHONEFILE:
                if (resultCode == RESULT_OK && data != null) {
                    LogUtil.infoLog(TAG, "uri:" + data.getData());
                    // A gallery pick is cropped straight from the returned content URI rather than
                    // from PIC_PATH.
                    ActivityUtil.startphotoZoom(this, RESULTCODE_ZOOM_RESULT, data.getData(), 1, 1, 180, 180);
                }
                break;

            case RESULTCODE_ZOOM_RESULT:
                // The crop result is handled without checking resultCode; getImageToView does
                // nothing when data is null.
                getImageToView(data);
                break;
            case RESULTCODE_NAME:
                // The name editor attaches result data only when the user confirms, so a null
                // intent leaves the nickname unchanged.
                if (data != null) {
                    mNickText.setText(data.getStringExtra("com.oblatix.smart.EXTRA_NAME"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传裁剪之后的图片数据
     */
    private void getImageToView(Intent data) {
        if (data != null) {
            // Decodes the cropped image from the URI in the result, and uploads only a bitmap that
            // decoded successfully.
            Bitmap bitmap = ImageUtil.getBitmapFromUri(getContentResolver(), data.getData());
            if (bitmap != null) {
                getPresenter().uploadHeadImage(mDevice.getDeviceSerial(), bitmap, PIC_PATH);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Both the back button and a successful update end here, opening the main tab before this
        // screen closes.
        ActivityUtil.goToMainTab(this, true);
        finish();
    }

    @Override
    public void onGetBabyMachineInfoSuccess(BabyMachineInfo info) {
        // The server date yyyy-MM-dd is shown as yyyy年MM月dd日, so 2020-03-05 becomes 2020年03月05日;
        // the presenter reverses this on save.
        mBirthday.setText(DateTimeUtil.formatDateToString(info.getBirthday(), "yyyy-MM-dd", "yyyy年MM月dd日"));
        mNickText.setText(info.getBabyName());
        mSex.setText(getGender(info.getGender()));
        loadHead(info.getAvatarPath());
    }

    @Override
    public void onGetBabyMachineInfoFailed(int code, String msg) {
        // The presenter dismisses the loading view only on success, so the failure path dismisses
        // it here.
        dismissLoadingRetryView();
    }

    private void loadHead(String url) {
        // Shows the default child image while loading and when the URL fails or is null.
        Glide.with(this)
                .asDrawable()
                .apply(new RequestOptions().placeholder(R.drawable.default_image_children_2x)
                        .error(R.drawable.default_image_children_2x))
                .load(url)
                .into(mAvatarImage);
    }

    @Override
    public void onUpdateBabyMachineInfoSuccess() {
        onBackPressed();
    }

    @Override
    public void onUpdateBabyMachineInfoFailed(int code, String msg) {
        showToast(msg, code, R.string.operational_fail);
    }

    @Override
    public void onUploadHeadImageSuccess(String picUrl) {
        // Keeps the URL for the next profile update; the new avatar is sent with the profile only
        // when finish is pressed.
        mPicUrl = picUrl;
        loadHead(picUrl);
    }

    @Override
    public void onUploadHeadImageFailed(int code, String msg) {
        showToast(msg, code, R.string.avartar_upload_failed);

    }
}
