/*
 * Groups the int codes and display strings used by the search filters: gender codes 1 and 2,
 * person-or-car type codes 1 and 2, color codes 1 through 14, and one Chinese color description
 * for each color code. The groups reuse the same small numbers, so a code has no meaning unless
 * you know which field it was read from.
 */
package com.videogo.playbackcomponent.data.filter.deviceFilter;

public class FilterDefine {

    //性别
    public static final int FILTER_GENDER_GIRY = 1;//女孩
    public static final int FILTER_GENDER_BOY = 2;//男孩

    //云录像人形和车辆 筛选属性
    public static final int FILTER_TYPE_PERSON = 1;//人形
    public static final int FILTER_TYPE_CAR = 2;//车辆

    //颜色
    public static final int FILTER_COLOR_WHITE = 1;//白色
    /**
     * The color codes form a gapless run from 1 to 14.
     */
    public static final int FILTER_COLOR_BLACK = 2;//黑色
    public static final int FILTER_CCOLOR_GRAY = 3;//灰色
    public static final int FILTER_CCOLOR_RED = 4;//红色
    public static final int FILTER_COLOR_ORANGE = 5;//橙色
    public static final int FILTER_COLOR_YELLOW = 6;//黄色
    public static final int FILTER_COLOR_GREEN = 7;//绿色
    public static final int FILTER_COLOR_CYAN = 8;//青色
    public static final int FILTER_COLOR_BLUE = 9;//蓝色
    public static final int FILTER_COLOR_PURPLE = 10;//紫色
    public static final int FILTER_COLOR_BROWN = 11;//褐色
    public static final int FILTER_COLOR_PINK = 12;//粉色
    public static final int FILTER_COLOR_KHAKI = 13;//卡其
    public static final int FILTER_COLOR_MIX = 14;//条纹混色

    //颜色描述
    public static final String DYN_COLOR_WHITE = "白色";
    /**
     * The descriptions are listed in the same order as the color codes above, one string per code.
     * Nothing in this class links a code to its string.
     */
    public static final String DYN_COLOR_BLACK = "黑色";
    public static final String DYN_COLOR_GRAY = "灰色";
    public static final String DYN_COLOR_RED = "红色";
    public static final String DYN_COLOR_ORANGE = "橙色";
    public static final String DYN_COLOR_YELLOW = "黄色";
    public static final String DYN_COLOR_GREEN = "绿色";
    public static final String DYN_COLOR_CYAN = "青色";
    public static final String DYN_COLOR_BLUE = "蓝色";
    public static final String DYN_COLOR_PURPLE = "紫色";
    public static final String DYN_COLOR_BROWN = "棕色";
    public static final String DYN_COLOR_PINK = "粉红色";
    public static final String DYN_COLOR_KHAKI = "卡其色";
    public static final String DYN_COLOR_MIX = "条纹混色";
}
