/*
 * Implements the friend data source contract on BaseDataSource and passes its repository to the
 * base class. getFriendInfo returns null to its callers, and both save overloads are marked
 * @Unimplemented.
 */
package com.videogo.data.friend.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.friend.FriendDataSource;
import com.videogo.restful.bean.resp.friend.FriendInfo;

import java.util.List;

/**
 * FriendRemoteDataSource
 * 联系人网络请求
 */
public class FriendRemoteDataSource extends BaseDataSource implements FriendDataSource {
    public static final String TAG = "FriendRemoteDataSource";

    public FriendRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public List<FriendInfo> getFriendInfo() {
        return null;
    }

    @Override
    @Unimplemented
    public void saveFriendInfo(FriendInfo friendInfo) {

    }

    @Override
    @Unimplemented
    public void saveFriendInfo(List<FriendInfo> friendInfos) {

    }
}
