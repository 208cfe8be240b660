package com.videogo.model.v3.message;

/**
 * One wish of the user's wish list, as the wish-list request returns it.
 */
public class WishListInfo {
}
