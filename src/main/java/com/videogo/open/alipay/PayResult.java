package com.videogo.open.alipay;

import android.text.TextUtils;

/**
 * The answer of Alipay's PayTask.pay, a string of "key={value}" parts joined by ";"
 * (resultStatus, result, memo): AlipayService reads its resultStatus.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        if (!part.startsWith(prefix) || !part.endsWith("}")) {
            return null;
        }
        return part.substring(prefix.length(), part.length() - 1);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
