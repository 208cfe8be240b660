/*
 * Shows a verification-code entry screen. It reads the phone number, description and button text
 * from the fragment arguments, enables Next once at least four characters are typed, and hands
 * Next and resend taps to the listener. It also runs a 120-tick resend countdown that starts in
 * onViewCreated and is disposed in onDestroy. setListener must be called before the user taps Next
 * or resend, and arguments must be supplied.
 */
package com.videogo.user.verifycode;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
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

import com.videogo.user.R;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class VerifyCodeFragment extends Fragment {
    public TextView account;
    public Button nextButton;
    public EditText editCode;
    public ImageView clearCode;
    public TextView resendCode;
    /**
     * Set through setListener and called by both click handlers without a null check.
     */
    public OnVerifyCodeListener listener;
    public static final String TAG = VerifyCodeFragment.class.getSimpleName();

    /**
     * Created in onViewCreated, it collects each countdown subscription so that onDestroy can stop
     * them.
     */
    public CompositeDisposable compositeDisposable;
    public TextView mVerifyCodeDescTv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_code_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must exist before countDown runs, because onSubscribe adds to it.
        compositeDisposable = new CompositeDisposable();
        findViews(view);
        initView();
        countDown();
    }

    private void findViews(@NonNull View view) {
        mVerifyCodeDescTv = view.findViewById(R.id.verifycode_desc);
        account = view.findViewById(R.id.account);
        editCode = view.findViewById(R.id.verifycode_et);
        clearCode = view.findViewById(R.id.clear_verifycode);
        nextButton = view.findViewById(R.id.next_btn);
        resendCode = view.findViewById(R.id.resend_verifycode);
    }

    private void initView() {
        // getArguments is dereferenced directly. Any missing description or button text keeps the
        // layout's own text.
        Bundle bundle = getArguments();
        String phoneNo = bundle.getString("com.oblatix.smart.EXTRA_PHONE_NO");
        String verifyCodeDesc = bundle.getString("com.oblatix.smart.EXTRA_VERIFY_CODE_DESC");
        String buttonText = bundle.getString("com.oblatix.smart.EXTRA_BUTTON_TEXT");
        account.setText(phoneNo);
        if (!TextUtils.isEmpty(verifyCodeDesc)) {
            mVerifyCodeDescTv.setText(verifyCodeDesc);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            nextButton.setText(buttonText);
        }
        // Placeholder label showing 120 until the first tick replaces it.
        resendCode.setText(getString(R.string.resend_verify_code_time, 120));
        clearCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // An empty field hides the clear icon and disables Next. Otherwise Next needs
                // length four or more, for example "123" keeps it off and "1234" turns it on.
                if (TextUtils.isEmpty(editCode.getText())) {
                    clearCode.setVisibility(View.GONE);
                    nextButton.setEnabled(false);
                } else {
                    clearCode.setVisibility(View.VISIBLE);
                    nextButton.setEnabled(editCode.getText().length() >= 4);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNextStep(getVerifyCode());
            }
        });
        resendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResendCode();
            }
        });

    }

    /**
     * 获取验证码
     */
    public String getVerifyCode() {
        // Returns "" rather than null when the field is empty.
        String code = "";
        if (TextUtils.isEmpty(editCode.getText())) {
            return code;
        }
        return editCode.getText().toString();
    }

    public void setListener(OnVerifyCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every countdown subscription so that no tick updates views after destruction.
        compositeDisposable.clear();
    }

    /**
     * 倒计时
     */
    public void countDown() {
        // intervalRange(1, 120, 0, 1s) emits 1 through 120, the first immediately and then one per
        // second, on the ThreadManager long pool. Each value is observed on the main thread. The
        // label shows 120 minus the value, so the first tick shows 119 and the 120th shows 0,
        // after which onComplete fires.
        Observable.intervalRange(1, 120, 0, 1, TimeUnit.SECONDS, Schedulers.from(ThreadManager.getLongPool().getThreadPool())).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                // Resend taps are ignored until onComplete makes the view clickable again.
                resendCode.setClickable(false);
            }

            @Override
            public void onNext(Long aLong) {
                resendCode.setText(getString(R.string.resend_verify_code_time, (120 - aLong)));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Switches to the plain resend text and re-enables tapping once all 120 ticks are
                // done.
                resendCode.setText(getString(R.string.resend_verify_code));
                resendCode.setClickable(true);
            }
        });
    }

    /**
     * 重试倒计时
     */
    public void retryTime() {
        // Starts another countdown, which disables resend again and restarts the label from 119.
        // Its subscription is also added to compositeDisposable.
        countDown();
    }
}
