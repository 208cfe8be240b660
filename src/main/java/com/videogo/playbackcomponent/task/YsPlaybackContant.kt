/*
 * Holds the integer result codes that the local history query task returns from its background
 * work and checks when it posts the result.
 */
package com.videogo.playbackcomponent.task

class YsPlaybackContant {
    companion object {

        /**
         * 查询异常
         */
        const val QUERY_EXCEPTION = 10000

        /**
         * 查询成功,无数据
         */
        const val QUERY_NO_DATA = 2

        /**
         * 查询成功,仅有本地数据
         */
        const val QUERY_ONLY_LOCAL = 3

        /**
         * 查询成功,有本地数据
         */
        const val QUERY_LOCAL_SUCCESSFUL = 4
    }
}
