/*
 * Declares the wish-list operations and binds them through @DataSource to WishListRemoteDataSource
 * alone, with no local class named. Two reads take a page number or a device serial, and
 * saveWishList, tagged WRITE, sends the whole list as one string.
 */
package com.videogo.data.message;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.message.impl.WishListRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.message.RecentWishListInfo;
import com.videogo.model.v3.message.WishListInfo;

import java.util.List;

@DataSource(remote = WishListRemoteDataSource.class)
public interface WishListDataSource {

    @Method
    List<WishListInfo> getWishList(int page) throws VideoGoNetSDKException;

    @Method
    RecentWishListInfo getRecentWishList(String deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveWishList(String wishList) throws VideoGoNetSDKException;
}
