/*
 * Integer codes for fisheye correction modes (0 to 10) and for camera mounting positions (0 to 3),
 * kept as two separate numbering groups.
 */
package com.videogo.fecplay;

public class FecPlayerConstants {

    /**
     * 鱼眼纠正类型
     */
    public static final int FEC_CORRECT_PTZ = 0; //未纠正
    public static final int FEC_CORRECT_180 = 1; //180度
    public static final int FEC_CORRECT_360 = 2; //360度
    public static final int FEC_CORRECT_LAT = 3; //拉伸模式
    public static final int FEC_CORRECT_SEM = 4; //多透镜多镜头
    public static final int FEC_CORRECT_CYC = 5; //圆柱模式
    public static final int FEC_CORRECT_PLA = 6; //平面模式
    public static final int FEC_CORRECT_CYC_SPL = 7; //圆柱模式（通道分割）
    public static final int FEC_CORRECT_ARC = 8;//弧建模式
    public static final int FEC_CORRECT_ARC_VERTICAL = 9;//弧建模式（垂直安装）
    public static final int FEC_CORRECT_PANOSPHERE = 10;//全景球模式
    /**
     * 鱼眼安装类型
     */
    public static final int FEC_NULL = 0; //未定义安装位置
    public static final int FEC_PLACE_WALL = 1; //壁装
    public static final int FEC_PLACE_FLOOR = 2; //地装
    public static final int FEC_PLACE_CEILING = 3; //顶装

}
