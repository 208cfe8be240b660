/*
 * Holds the values for favoriting a square item: the item id, a favorite id and an int type. None
 * of its fields has an HttpParam annotation, and the accessors store values unchanged.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class SquareFavoriteInfo extends BaseInfo {

    public String favoriteId;          // 收藏编号（取消收藏需要）
    public String squareId;            // 广场信息编号
    /**
     * Has no comment and no checked range. It is 0 until setType is called.
     */
    public int type;

    /**
     * 获取收藏编号（取消收藏需要）
     * @return 收藏编号（取消收藏需要）
     */
    public String getFavoriteId() {
        return favoriteId;
    }

    /**
     * 获取广场信息编号
     * @return 广场信息编号
     */
    public String getSquareId() {
        return squareId;
    }

    public int getType() {
        return type;
    }

    /**
     * 设置收藏编号（取消收藏需要）
     * @param favoriteId 收藏编号（取消收藏需要）
     */
    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * 设置广场信息编号
     * @param squareId 广场信息编号
     */
    public void setSquareId(String squareId) {
        this.squareId = squareId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
