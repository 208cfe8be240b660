// Stand-in for the Alipay SDK's PayTask (not served; billing): every order answers unpaid, unless a test sets the answer.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {

    /** Answer in the SDK's result form: status 4000, the order was not paid. */
    public static final String UNPAID = "resultStatus={4000};result={};memo={not paid}";

    private static volatile String answer = UNPAID;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the answer the next payments give (null restores UNPAID). */
    public static void setAnswerForTest(String result) {
        answer = result == null ? UNPAID : result;
    }

    public String pay(String orderInfo, boolean showLoading) {
        Log.i("PayTask(stand-in)", "pay asked: " + orderInfo);
        return answer;
    }
}
