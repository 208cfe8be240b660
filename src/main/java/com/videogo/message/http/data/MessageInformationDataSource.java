/*
 * Declares the paged news-article list as a data-source method with only a remote implementation.
 */
package com.videogo.message.http.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.message.http.data.impl.MessageInformationRemoteDataSource;
import com.videogo.model.v3.mall.Information;

import java.util.List;

@DataSource(remote = MessageInformationRemoteDataSource.class)
public interface MessageInformationDataSource {

    /**
     * page picks the page to fetch, and failures surface as VideoGoNetSDKException.
     */
    @Method
    List<Information> getInformationList(int page) throws VideoGoNetSDKException;
}
