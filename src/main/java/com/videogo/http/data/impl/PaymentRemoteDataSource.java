/*
 * Sends a payment result report through the V3 Retrofit API as one blocking call.
 */
package com.videogo.http.data.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.mall.impl.MallRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.PaymentApi;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.http.data.PaymentDataSource;

public class PaymentRemoteDataSource extends BaseDataSource implements PaymentDataSource {
    public static final String TAG = MallRemoteDataSource.class.getSimpleName();

    public PaymentApi mPaymentApi;

    public PaymentRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
        // Each instance builds its own API proxy from the V3 factory.
        mPaymentApi = RetrofitFactory.createV3().create(PaymentApi.class);
    }

    @Override
    public void reportPayResult(String sessionId,String subject,String orderId,String resultStatus,int opSys) throws VideoGoNetSDKException {
        // The "log.pay" method name is fixed and the other arguments pass through in order;
        // execute() blocks the caller and its response is not read.
        this.mPaymentApi.reportPayResult("log.pay",sessionId,subject,orderId,resultStatus,opSys).execute();
    }
}
