/*
 * Declares the feedback contract: @DataSource names FeedbackRemoteDataSource as its only backing
 * source, and the one submit call is marked WRITE and may throw VideoGoNetSDKException.
 */
package com.videogo.data.feedback;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.feedback.impl.FeedbackRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

@DataSource(remote = FeedbackRemoteDataSource.class)
public interface FeedbackDataSource {

    @Method(MethodType.WRITE)
    void submitFeedback(String account, int feedbackType, String feedbackContent, String picUrl, int status) throws VideoGoNetSDKException;
}
