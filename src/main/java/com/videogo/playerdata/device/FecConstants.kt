/*
 * Holds the Int codes for FEC placement, correction modes and correction bit flags. Placement
 * codes run from 1 to 3, with 0 for none, and correction modes run from 0 to 10, with -1 for none.
 */
package com.videogo.playerdata.device

object FecConstants {

    const val FEC_PLACE_WALL = 1        //壁装
    const val FEC_PLACE_FLOOR = 2       //地装
    const val FEC_PLACE_CEILING = 3     //吊装
    const val FEC_NULL = 0             //不支持

    // correct mode
    const val FEC_CORRECT_NULL = -1
    const val FEC_CORRECT_PTZ = 0                   // 球机直出，无多边形
    const val FEC_CORRECT_180 = 1                   // 标准180拼接，单画面，2边形
    const val FEC_CORRECT_360 = 2                   // 标准360拼接，单画面，4边形
    const val FEC_CORRECT_LAT = 3                   // 经纬展开图，单画面，2边形
    const val FEC_CORRECT_SEM = 4                   // 球面模型展开图，单画面，4边形
    const val FEC_CORRECT_CYC = 5                   // 视窗展开图，单画面，4边形
    const val FEC_CORRECT_PLA = 6                   // 墙面180拼接，单画面，2边形
    const val FEC_CORRECT_CYC_SPL = 7               // 视窗分割展开图，多画面，多边形
    const val FEC_CORRECT_ARC = 8
    const val FEC_CORRECT_ARC_VERTICAL = 9
    const val FEC_CORRECT_PANOSPHERE = 10           // 全景球展开图，单画面四边形

    // correct binary
    const val FEC_CORRECT_4PTZ_BINARY = 1
    /**
     * Together with the 4PTZ flag of 1, each flag is a distinct power of two, so a set is their
     * OR: 180 and 360 give 2 | 4 = 6, and value and 4 tests for 360. Flag values differ from mode
     * numbers: FEC_CORRECT_180 is 1, but its flag is 2.
     */
    const val FEC_CORRECT_180_BINARY = 2
    const val FEC_CORRECT_360_BINARY = 4
    const val FEC_CORRECT_FISH_BINARY = 8
    const val FEC_CORRECT_LAT_BINARY = 16
    const val FEC_CORRECT_ARC_BINARY = 32
    const val FEC_CORRECT_ARC_VERTICAL_BINARY = 64
}
