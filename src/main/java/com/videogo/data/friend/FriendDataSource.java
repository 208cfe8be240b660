/*
 * Declares read and save calls for friend records, with FriendLocalDataSource and
 * FriendRemoteDataSource named as the local and remote sources.
 */
package com.videogo.data.friend;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.friend.impl.FriendLocalDataSource;
import com.videogo.data.friend.impl.FriendRemoteDataSource;
import com.videogo.restful.bean.resp.friend.FriendInfo;

import java.util.List;

@DataSource(local = FriendLocalDataSource.class,
        remote = FriendRemoteDataSource.class)
public interface FriendDataSource {

    @Method
    List<FriendInfo> getFriendInfo();

    /**
     * Overloaded with the list form below, and both are marked WRITE.
     */
    @Method(MethodType.WRITE)
    void saveFriendInfo(FriendInfo friendInfo);

    @Method(MethodType.WRITE)
    void saveFriendInfo(List<FriendInfo> friendInfos);
}
