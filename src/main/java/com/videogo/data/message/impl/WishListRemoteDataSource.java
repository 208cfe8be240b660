package com.videogo.data.message.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.message.WishListDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.MessageApi;
import com.videogo.http.bean.v3.message.RecentWishListInfoResp;
import com.videogo.http.bean.v3.message.WishListResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.message.RecentWishListInfo;
import com.videogo.model.v3.message.WishListInfo;

import java.util.List;

/**
 * 心愿单-Remote
 */
public class WishListRemoteDataSource extends BaseDataSource implements WishListDataSource {

    public static final String TAG = "WishListRemoteDataSource";

    public static final int WISH_LIST_PAGE_SIZE = 10;

    public MessageApi mMessageApi;

    public WishListRemoteDataSource(BaseRepository repository){
        super(repository);
        mMessageApi = RetrofitFactory.createV3().create(MessageApi.class);
    }

    @Override
    public List<WishListInfo> getWishList(int page) throws VideoGoNetSDKException {
        return mMessageApi.getWishList(WISH_LIST_PAGE_SIZE, page).execute().wishlistInfos;
    }

    @Override
    public RecentWishListInfo getRecentWishList(String deviceSerial) throws VideoGoNetSDKException {
        return mMessageApi.getRecentWishListInfo(deviceSerial).execute().wishListInfo;
    }

    @Override
    public void saveWishList(String wishList) throws VideoGoNetSDKException {
        mMessageApi.saveWishList(wishList).execute();
    }

}
