/*
 * Declares channel video lists for the square, bound to a local class and a remote class.
 * getSquareChannelVideoList is overloaded: the one-argument form returns a plain list with no
 * checked exception, while the paged form returns a SquareChannelVideoListResp and may throw.
 */
package com.videogo.data.square;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.square.impl.SquareChannelVideoRealmDataSource;
import com.videogo.data.square.impl.SquareChannelVideoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.square.SquareChannelVideoListResp;
import com.videogo.model.v3.square.SquareVideo;

import java.util.List;

@DataSource(local = SquareChannelVideoRealmDataSource.class,
        remote = SquareChannelVideoRemoteDataSource.class)
public interface SquareChannelVideoDataSource {

    @Method
    List<SquareVideo> getSquareChannelVideoList(String channelCode);

    @Method(MethodType.WRITE)
    void saveSquareChannelVideoList(List<SquareVideo> squareVideos);

    @Method
    SquareChannelVideoListResp getSquareChannelVideoList(String channelCode, int pageStart, int pageSize) throws VideoGoNetSDKException;
}
