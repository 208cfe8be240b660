/*
 * Lets the user edit the nickname passed in the intent and returns it to the caller. Input filters
 * limit the length and reject certain characters. Confirming requires a trimmed name of at least
 * two characters; it then sends the name back under the same extra key with RESULT_OK. Result data
 * is set only on confirm.
 */
package com.videogo.add.babymachine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.videogo.add.R;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;
import com.videogo.widget.inputfilter.IllegalWordFilter;

/**
 * 设置昵称
 */
public class BabyMachineSetNameActivity extends RootActivity {

    public TitleBar mTitleBar;
    public EditText mNameText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baby_machine_set_name_page);
        ButterKnife.bind(this);
        initTitle();
        initData();
        initView();
    }

    private void initData() {

    }

    private void initView() {
        // TextView applies filters to text given to setText as well, so the prefilled name below
        // also passes through both filters.
        mNameText.setFilters(new InputFilter[]{
                //长度限制
                new InputFilter.LengthFilter(50),
                //非法字符过滤
                new IllegalWordFilter(this, "[\\\\/:\\*\\?\"<>\\|'%]", getText(R.string.camera_name_contain_illegel_word)),});
        mNameText.setText(getIntent().getStringExtra("com.oblatix.smart.EXTRA_NAME"));
        // Places the cursor after the prefilled text.
        mNameText.setSelection(mNameText.getText().toString().length());
    }

    private void initTitle() {
        mTitleBar.setBackButton(R.drawable.common_title_cancel_selector);
        mTitleBar.setTitle(R.string.nick_name);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleBar.addRightTextButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks use the trimmed text: " a " trims to "a" of length 1 and is rejected as
                // too short, while " ab " is returned as "ab".
                if (TextUtils.isEmpty(mNameText.getText().toString().trim())) {
                    showToast(R.string.company_addr_is_empty);
                    return;
                }
                if (mNameText.getText().toString().trim().length() < 2) {
                    showToast(R.string.contact_info_is_too_short);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("com.oblatix.smart.EXTRA_NAME", mNameText.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();

            }
        });

    }


    public void onViewClicked() {
        // Clears the field, so a name must be typed again before confirming succeeds.
        mNameText.setText("");
    }

}
