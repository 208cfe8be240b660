/*
 * Shows a verification-code entry screen that is configured through an arguments Bundle. Builder
 * gathers the options, and build() packs them with setViewData and attaches the listener. When the
 * view is created, the fragment binds its views, and initView applies the arguments and wires the
 * input, clear, next and resend handlers. After that, countDown runs a 120-second timer on the
 * resend label, the next button hands the entered code to onNextStep, and the resend label calls
 * onResendCode.
 */
package com.videogo.verifypage;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.terminalmanage.R;
import com.videogo.util.ThreadManager;
import com.videogo.utils.PhoneNoUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @ClassName CommonVerifyFragment 通用的输入验证码页面
 */
public class CommonVerifyFragment extends Fragment {

    public static final String TAG = CommonVerifyFragment.class.getSimpleName();

    /**
     * Bundle key for the input hint, shared by setViewData and initView; the other keys are
     * written out as literals in both places.
     */
    public static final String EDIT_TEXT_INPUT_HINT = "EDIT_TEXT_INPUT_HINT";
    public EditText editCode;
    public ImageView clearCode;
    public Button nextButton;
    public TextView resendCode;

    /**
     * Set by setListener from build() and not kept in the arguments; the next and resend handlers
     * call it directly.
     */
    public OnCommonVerifyPageListener listener;
    public TextView mVerifyCodeDescTv;
    /**
     * Holds the countdown subscription; each onViewCreated makes a new one so countDown can add to
     * it, and onDestroy clears it.
     */
    public CompositeDisposable compositeDisposable;
    public TextView account;
    /**
     * Kept as a field because the TextWatcher reads it on every edit; 0 means the default minimum
     * of 4 characters.
     */
    public int verifyBoxInputLength;

    /**
     * Must run before initView, which reads every view field set here.
     */
    private void findViews(@NonNull View view) {
        mVerifyCodeDescTv = view.findViewById(R.id.verifycode_desc);
        account = view.findViewById(R.id.account);
        editCode = view.findViewById(R.id.verifycode_et);
        clearCode = view.findViewById(R.id.clear_verifycode);
        nextButton = view.findViewById(R.id.next_btn);
        resendCode = view.findViewById(R.id.resend_verifycode);
    }

    /**
     * 本页面需要的数据
     */
    private Bundle setViewData(String phoneNo, String verifyCodeDesc, String buttonText,
                               boolean isHindeResendCodeTv, int verifyBoxInputLength,
                               int editTextInputLength, int inputType, String editTextHint) {
        // Each key written here must match the key initView reads back.
        Bundle bundle = new Bundle();
        // 电话，展示在第一行，不展示为全部隐藏
        bundle.putString("com.oblatix.smart.EXTRA_PHONE_NO", phoneNo);
        // 验证码介绍、描述
        bundle.putString("com.oblatix.smart.EXTRA_VERIFY_CODE_DESC", verifyCodeDesc);
        bundle.putString("com.oblatix.smart.EXTRA_BUTTON_TEXT", buttonText);
        bundle.putBoolean("com.oblatix.smart.IS_HIDE_RESEND_CODE_TV", isHindeResendCodeTv);
        bundle.putInt("com.oblatix.smart.VERIFY_BOX_INPUT_LENGTH", verifyBoxInputLength);
        bundle.putInt("com.oblatix.smart.EDIT_TEXT_INPUT_LENGTH", editTextInputLength);
        bundle.putInt("com.oblatix.smart.EDIT_TEXT_INPUT_TYPE", inputType);
        bundle.putString(EDIT_TEXT_INPUT_HINT, editTextHint);
        return bundle;
    }


    private void initView() {
        // Reads the values written by setViewData; getArguments() returns null for a fragment
        // created without arguments, and the first getString would then throw.
        Bundle bundle = getArguments();
        String phoneNo = bundle.getString("com.oblatix.smart.EXTRA_PHONE_NO");
        String verifyCodeDesc = bundle.getString("com.oblatix.smart.EXTRA_VERIFY_CODE_DESC");
        String buttonText = bundle.getString("com.oblatix.smart.EXTRA_BUTTON_TEXT");
        boolean isHindeResendCodeTv = bundle.getBoolean("com.oblatix.smart.IS_HIDE_RESEND_CODE_TV");
        verifyBoxInputLength = bundle.getInt("com.oblatix.smart.VERIFY_BOX_INPUT_LENGTH");
        // The -1 defaults apply only when a key is absent; arguments from build() always carry
        // these keys, and Builder also defaults them to -1.
        int editTextInputLength = bundle.getInt("com.oblatix.smart.EDIT_TEXT_INPUT_LENGTH", -1);
        int inputType = bundle.getInt("com.oblatix.smart.EDIT_TEXT_INPUT_TYPE", -1);
        String editTextHint = bundle.getString(EDIT_TEXT_INPUT_HINT);

        if (TextUtils.isEmpty(phoneNo)) {
            account.setVisibility(View.GONE);
        } else {
            // Spaces are removed first, so a formatted number such as "138 1234 5678" still counts
            // as 11 characters.
            phoneNo = PhoneNoUtil.getRealNo(phoneNo);
            // An 11-character number is masked to its first three and last four characters, so
            // "13812345678" shows as "138****5678"; any other length is shown unchanged.
            if (phoneNo.length() == 11) {
                String start = phoneNo.substring(0, 3);
                String end = phoneNo.substring(phoneNo.length() - 4, phoneNo.length());
                account.setText(start + "****" + end);
            } else {
                account.setText(phoneNo);
            }
        }

        if (!TextUtils.isEmpty(verifyCodeDesc)) {
            mVerifyCodeDescTv.setText(verifyCodeDesc);
        }

        if (!TextUtils.isEmpty(buttonText)) {
            nextButton.setText(buttonText);
        }

        if (isHindeResendCodeTv){
            resendCode.setVisibility(View.GONE);
        }

        // Initial text that matches the 120-second countdown; countDown's first tick arrives at
        // once and replaces it with 119.
        int totalTime = 120;
        resendCode.setText(getString(R.string.resend_verify_code_time, totalTime));

        if (inputType != -1) {
            editCode.setInputType(inputType);
        }

        // Only a positive length installs a LengthFilter, which replaces any filters already set;
        // -1 or 0 adds no limit here.
        if (editTextInputLength > 0) {
            editCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editTextInputLength)});
        }

        if (!TextUtils.isEmpty(editTextHint)) {
            editCode.setHint(editTextHint);
        }

        editCode.requestFocus();

        // 清除验证码输入
        clearCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which hides this icon and disables the
                // next button.
                editCode.setText("");
                editCode.requestFocus();
            }
        });

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input hides the clear icon and disables next, then returns before the
                // length check.
                if (TextUtils.isEmpty(editCode.getText())) {
                    clearCode.setVisibility(View.GONE);
                    nextButton.setEnabled(false);
                    return;
                }

                clearCode.setVisibility(View.VISIBLE);

                // Next becomes enabled once the length reaches verifyBoxInputLength, or 4 when
                // that is 0. With the default, "123" keeps it disabled and "1234" enables it.
                nextButton.setEnabled(editCode.getText().length() >=
                        (verifyBoxInputLength == 0? 4 : verifyBoxInputLength));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current text to the listener, or "" when the box is empty.
                listener.onNextStep(getVerifyCode());
            }
        });

        resendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler only notifies the listener and does not restart the timer itself.
                listener.onResendCode();
            }
        });

    }

    /**
     * 倒计时
     */
    public void countDown() {
        // A hidden resend label means no timer runs; retryTime also ends here in that case.
        if (resendCode.getVisibility() == View.GONE) {
            return;
        }
        // intervalRange(1, 120, 0, 1s) emits 1 through 120, the first at once and then one per
        // second, on a pool thread. observeOn moves each value to the main thread so the views can
        // be updated.
        Observable.intervalRange(1,
                120,
                0,
                1, TimeUnit.SECONDS, Schedulers.from(ThreadManager.getLongPool().getThreadPool()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets it be disposed with the container; the
                        // label stays unclickable until onComplete.
                        compositeDisposable.add(d);
                        resendCode.setClickable(false);
                    }

                    @Override
                    public void onNext(Long times) {
                        // 120 minus the tick gives the seconds left, so tick 1 shows 119 and tick
                        // 120 shows 0.
                        resendCode.setText(getString(R.string.resend_verify_code_time, (120 - times)));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after tick 120 to restore the resend text and make the label
                        // clickable again.
                        resendCode.setText(getString(R.string.resend_verify_code));
                        resendCode.setClickable(true);
                    }

                });
    }

    /**
     * 获取验证码
     */
    public String getVerifyCode() {
        // Returns "" rather than null for empty input, so callers always get a String.
        if (TextUtils.isEmpty(editCode.getText())) {
            return "";
        }
        return editCode.getText().toString();
    }

    /**
     * 失败重新倒计时
     */
    public void retryTime(){
        countDown();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_verify_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again on the same instance when its view is recreated. The old
        // container is therefore disposed, ending any old timer, before a new one is made.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        compositeDisposable = new CompositeDisposable();
        // Order matters here: the views must be bound before initView configures them, and the new
        // container must exist before countDown adds to it.
        findViews(view);
        initView();
        countDown();
    }

    public void setListener(OnCommonVerifyPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes the running countdown so it stops updating the views.
        compositeDisposable.clear();
    }

    /**
     * Collects options in public fields with chained setters; build() turns them into a configured
     * fragment.
     */
    public static class Builder {
        public String phoneNo;
        public String verifyCodeDesc;
        public String buttonText;
        public boolean isHindeResendCodeTv;
        public OnCommonVerifyPageListener onCommonVerifyPageListener;
        // 验证码输入框长度，不传递默认4位
        public int verifyBoxInputLength;
        // 验证输入框长度，如果为-1，代表此刻不用该属性
        public int editTextInputLength = -1;
        // 设置验证码输入框输入类型，为-1时不设置
        public int inputType = -1;
        // 验证码输入框的输入提示语
        public String editTextHint;

        public CommonVerifyFragment build() {
            CommonVerifyFragment fragment = new CommonVerifyFragment();
            // The listener is set on the instance, while every other option goes into the
            // arguments Bundle.
            Bundle bundle = fragment.setViewData(phoneNo
                    , verifyCodeDesc, buttonText
                    , isHindeResendCodeTv, verifyBoxInputLength
                    , editTextInputLength, inputType, editTextHint);
            fragment.setListener(onCommonVerifyPageListener);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setEditTextHint(String editTextHint) {
            this.editTextHint = editTextHint;
            return this;
        }

        public Builder setEditTextInputLength(int editTextInputLength) {
            this.editTextInputLength = editTextInputLength;
            return this;
        }

        public Builder setEditTvInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setHindeResendCodeTv(boolean hindeResendCodeTv) {
            this.isHindeResendCodeTv = hindeResendCodeTv;
            return this;
        }

        public Builder setOnCommonVerifyPageListener(OnCommonVerifyPageListener onCommonVerifyPageListener) {
            this.onCommonVerifyPageListener = onCommonVerifyPageListener;
            return this;
        }

        public Builder setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
            return this;
        }

        public Builder setVerifyBoxInputLength(int verifyBoxInputLength) {
            this.verifyBoxInputLength = verifyBoxInputLength;
            return this;
        }

        public Builder setVerifyCodeDesc(String verifyCodeDesc) {
            this.verifyCodeDesc = verifyCodeDesc;
            return this;
        }
    }
}
