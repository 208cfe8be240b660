/*
 * A fragment that shows an account, takes a verification code, and passes "next" and "resend"
 * actions to an OnVerifyCodeListener. onViewCreated creates the disposable container, binds the
 * views, fills them from the arguments, then starts a 120-second countdown. During the countdown
 * the resend label shows the seconds left and cannot be clicked. The Next button is enabled only
 * while the input holds at least 4 characters. Countdown subscriptions are cleared when the view
 * and the fragment are destroyed.
 */
package com.videogo.personalinfo.verifycode;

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

import com.videogo.personalinfo.R;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class VerifyCodeFragment extends Fragment {
    public static final String TAG = VerifyCodeFragment.class.getSimpleName();

    /**
     * This is null until onViewCreated runs, and both destroy callbacks call clear on it.
     */
    public CompositeDisposable compositeDisposable;
    public EditText editCode;
    public TextView resendCode;
    public ImageView clearCode;
    public Button nextButton;
    public TextView account;
    public TextView mVerifyCodeDescTv;
    public OnVerifyCodeListener listener;

    public void setListener(OnVerifyCodeListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_code_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    @Override
    public void onDestroyView() {
        // The countdown is cleared before super tears the view down, so onNext no longer writes to
        // resendCode after that.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must exist before countDown, because onSubscribe adds its Disposable here.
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
        Bundle arguments = getArguments();
        // The fragment requires arguments to be set; the description and button text are optional
        // and keep the layout defaults when empty.
        String phoneNo = arguments.getString("com.oblatix.smart.EXTRA_PHONE_NO");
        String verifyCodeDesc = arguments.getString("com.oblatix.smart.EXTRA_VERIFY_CODE_DESC");
        String buttonText = arguments.getString("com.oblatix.smart.EXTRA_BUTTON_TEXT");
        account.setText(phoneNo);
        if (!TextUtils.isEmpty(verifyCodeDesc)) {
            mVerifyCodeDescTv.setText(verifyCodeDesc);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            nextButton.setText(buttonText);
        }
        resendCode.setText(getString(R.string.resend_verify_code_time, 120));
        clearCode.setOnClickListener(view -> {
            editCode.setText("");
            editCode.requestFocus();
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(editCode.getText())) {
                    clearCode.setVisibility(View.GONE);
                    nextButton.setEnabled(false);
                } else {
                    clearCode.setVisibility(View.VISIBLE);
                    // For example, "123" keeps Next disabled, while "1234" enables it.
                    nextButton.setEnabled(editCode.getText().length() >= 4);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        nextButton.setOnClickListener(view -> {
            // The listener must be set before the user can tap, because it is called without a
            // null check.
            listener.onNextStep(getVerifyCode());
        });

        resendCode.setOnClickListener(view -> {
            listener.onResendCode();
        });
    }

    public String getVerifyCode() {
        if(TextUtils.isEmpty(editCode.getText())) {
            return "";
        } else {
            return editCode.getText().toString();
        }
    }

    public void countDown() {
        // This emits 1 through 120, the first at once and then one per second, on the long thread
        // pool. The label therefore goes from 119 down to 0 before onComplete replaces it with the
        // plain resend text.
        Observable<Long> observable = Observable.intervalRange(1,
                120, 0, 1, TimeUnit.SECONDS, Schedulers.from(ThreadManager.getLongPool().getThreadPool()));

        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                // This runs after initView's setOnClickListener, which makes the view clickable.
                // Calling countDown first would let that later call re-enable resend during the
                // countdown.
                resendCode.setClickable(false);
            }

            @Override
            public void onNext(Long elapsedSeconds) {
                resendCode.setText(getString(R.string.resend_verify_code_time, 120 - elapsedSeconds));
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                resendCode.setText(getString(R.string.resend_verify_code));
                resendCode.setClickable(true);
            }
        });
    }

    /**
     * This starts a new 120-second countdown, which disables resend again.
     */
    public void retryTime() {
        countDown();
    }
}
