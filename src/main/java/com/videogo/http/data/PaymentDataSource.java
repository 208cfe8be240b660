/*
 * Declares the payment result report, which takes a session id, subject, order id, result status
 * and an integer opSys. @DataSource binds it to PaymentRemoteDataSource.
 */
package com.videogo.http.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.data.impl.PaymentRemoteDataSource;

/**
 * 支付结果上报数据源
 */
@DataSource(remote = PaymentRemoteDataSource.class)
public interface PaymentDataSource {

    void reportPayResult(String sessionId, String subject, String orderId, String resultStatus, int opSys) throws VideoGoNetSDKException;
}
