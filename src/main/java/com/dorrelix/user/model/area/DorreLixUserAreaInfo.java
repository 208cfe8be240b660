/*
 * Plain holder of the user's area; only its telephone code is kept.
 */
package com.dorrelix.user.model.area;

/**
 * 用户所在区域（LocalInfo 中保存的区域信息 JSON）
 */
public class DorreLixUserAreaInfo {

    /** 国际电话区号，如 86 */
    public int telephoneCode;

    public int getTelephoneCode() {
        return telephoneCode;
    }
}
