/*
 * Performs the feedback network call with a Retrofit-built FeedbackApi proxy obtained from
 * RetrofitFactory.createV3(). The repository passed to the constructor is handed on to
 * BaseDataSource.
 */
package com.videogo.data.feedback.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.feedback.FeedbackDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.FeedbackApi;
import com.videogo.http.core.RetrofitFactory;

public class FeedbackRemoteDataSource extends BaseDataSource implements FeedbackDataSource{

    public FeedbackApi mFeedbackApi;

    public FeedbackRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
        // The proxy is created per instance. Because the repository builds a new data source for
        // each send, every submission also creates a new proxy.
        mFeedbackApi = RetrofitFactory.createV3().create(FeedbackApi.class);
    }

    /**
     * description:提交反馈
     * param [account, feedbackType, feedbackContent, picUrl, status]
     * return void
     **/
    @Override
    public void submitFeedback(String account, int feedbackType, String feedbackContent, String picUrl, int status) throws VideoGoNetSDKException{
        // execute() runs the call on the current thread, so callers must already be off the UI
        // thread. Its returned value is not inspected, so success here only means no exception was
        // thrown.
        mFeedbackApi.submitFeedback(account,feedbackType,feedbackContent,picUrl,status).execute();
    }
}
