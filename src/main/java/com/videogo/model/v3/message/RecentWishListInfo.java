package com.videogo.model.v3.message;

import org.parceler.Parcel;

/**
 * When the wish list was last replied to.
 */
@Parcel(Parcel.Serialization.FIELD)
public class RecentWishListInfo {

    public String lastReplyTime;
}
