/*
 * Collects a feedback report: it shows a screenshot whose bytes arrive in an intent extra, lets
 * the user pick a problem type and enter a description, then uploads the image and submits the
 * report. onCreate runs the setup steps in a fixed order: bind the widgets, read the bytes, show
 * the image, then attach the handlers. On send, the upload starts first and the feedback record is
 * submitted only in the upload callback, using the returned file URL. The activity finishes
 * without waiting for either request. A shared flag in LocalInfo is cleared on create and set on
 * destroy, so other code can tell whether this screen is alive.
 */
package com.videogo.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.R;
import com.videogo.data.feedback.FeedbackRepository;
import com.videogo.data.file.FileRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.file.FileInfo;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

@Route(path = "/main/ShakeActivity", extras = 5)
public class ShakeActivity extends Activity implements View.OnClickListener {
    public static final String TAG = "ShakeActivity";
    public ImageView mIvScreen;
    public Bitmap mBitmap;
    public RadioButton mRbExperience;
    public RadioButton mRbBug;
    public TextView mTvExperience;
    public TextView mTvBug;
    public TextView mTitleText;
    public TextView mTitleLeft;
    public TextView mTitleRight;
    public EditText mEdit;
    public byte[] mBitmapBytes;
    /**
     * Stays 0 until a send reads the radio buttons, and 0 blocks submission; it is never reset
     * afterwards, so a later send keeps the last value unless a button overrides it.
     */
    public int mProblemTypes = 0; //体验性问题-2； bug-1

    /**
     * Must run after setContentView, otherwise every findViewById here returns null and later
     * setup fails.
     */
    private void findView() {
        mIvScreen = (ImageView) findViewById(R.id.iv_screen);

        mTitleText = (TextView) findViewById(R.id.title_text);
        mTitleRight = (TextView) findViewById(R.id.title_right_shake);
        mTitleLeft = (TextView) findViewById(R.id.title_left_shake);
        mRbExperience = (RadioButton) findViewById(R.id.rb_experience);
        mTvExperience = (TextView) findViewById(R.id.tv_experience);
        mRbBug = (RadioButton) findViewById(R.id.rb_bug);
        mTvBug = (TextView) findViewById(R.id.tv_bug);
        mEdit = (EditText) findViewById(R.id.edittext);
    }

    private void initData() {
        // Cleared here and set back to true in onDestroy, so the static flag reflects whether this
        // screen currently exists.
        LocalInfo.isShakeActivityDestory = false;
        Intent intent = getIntent();
        // Null when the extra is absent; initView only decodes and shows the image when bytes are
        // present.
        mBitmapBytes = intent.getByteArrayExtra("com.oblatix.smart.EXTRA_SHAKE_SCREEN_BITMAPBYTE");
    }

    private void initLinstener() {
        mTitleRight.setOnClickListener(this);
        mTitleLeft.setOnClickListener(this);
        mTvExperience.setOnClickListener(this);
        mTvBug.setOnClickListener(this);

        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Only warns and does not cut the text; once the length is 200 or more, every
                // further edit shows the toast again, for example typing a 201st character.
                if (!TextUtils.isEmpty(s) && s.length() >= 200) {
                    CommonUtils.showToast(ShakeActivity.this, getString(R.string.max_textnum_200));
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initView() {
        mTitleText.setText(getString(R.string.feedback_problem));
        mTitleLeft.setText(getString(R.string.cancle));
        mTitleRight.setText(getString(R.string.send));

        // decodeByteArray returns null for bytes it cannot decode, in which case the image view is
        // simply left without a bitmap.
        if (mBitmapBytes != null) {
            mBitmap = BitmapFactory.decodeByteArray(mBitmapBytes, 0, mBitmapBytes.length);
            mIvScreen.setImageBitmap(mBitmap);
        }

        // Preselecting a type means the zero-type check on send can only trigger if neither button
        // ends up checked.
        mRbExperience.setChecked(true);
    }

    public void hideInputMethod() {
        View v = getCurrentFocus();
        if (v != null && v.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_experience) {
            mRbExperience.setChecked(true);
        } else if (id == R.id.tv_bug) {
            mRbBug.setChecked(true);
        } else if (id == R.id.title_left_shake) {
            this.finish();
        } else if (id == R.id.title_right_shake) {

            // Bug is checked second, so if both buttons were checked the value would end as 1.
            if (mRbExperience.isChecked()) {
                mProblemTypes = 2;
            }
            if (mRbBug.isChecked()) {
                mProblemTypes = 1;
            }

            if (mProblemTypes == 0) {
                CommonUtils.showToast(this, getString(R.string.write_problem_types));
                return;
            }

            // isEmpty only rejects length zero, so a description made of spaces is accepted.
            if (TextUtils.isEmpty(mEdit.getText().toString())) {
                CommonUtils.showToast(this, getString(R.string.write_problem_desc));
                return;
            }
            // The thanks toast appears before the upload has any result.
            CommonUtils.showToast(this, getString(R.string.thank_your_feedback));
            LogUtil.infoLog(TAG, mProblemTypes + ":" + mEdit.getText().toString());
            // The report depends on the upload: submitFeedback runs only inside onResult, with the
            // URL of the uploaded file, and reads the type and text at that moment.
            FileRepository.uploadFile(mBitmapBytes).asyncRemote(new AsyncListener<FileInfo, VideoGoNetSDKException>() {
                @Override
                public void onResult(FileInfo result, From from) {
                    // A null listener means nothing observes whether the submission succeeds.
                    FeedbackRepository.submitFeedback(LocalInfo.getInstance().getUserName(), mProblemTypes, mEdit.getText().toString(), result.getFileUrl(), 0).asyncRemote(null);
                    LogUtil.infoLog(TAG, "图片提交成功");
                }
            });

            // Finishes immediately, while the upload may still be running.
            ShakeActivity.this.finish();
        }

    }

    /**
     * Order matters: the layout must exist before findView, initView needs both the bound widgets
     * and the bytes read by initData, and listeners are attached last.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake);
        findView();
        initData();
        initView();
        initLinstener();
    }

    public void onDestroy() {
        super.onDestroy();

        LogUtil.infoLog("RootActivity", "ShakeActivity destroy");
        LocalInfo.isShakeActivityDestory = true;
    }

    public void onPause() {
        // Hides the keyboard before super.onPause, while the focused view still has its window
        // token.
        hideInputMethod();
        super.onPause();

        LogUtil.infoLog("RootActivity", "ShakeActivity pause");
    }

}
