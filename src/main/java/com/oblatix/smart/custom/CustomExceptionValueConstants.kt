package com.oblatix.smart.custom

/**
 * 没有定制数据，异常处理
 */
object CustomExceptionValueConstants {

    /**
     * 未找到定制信息，异常处理常量值
     */
    const val STRING = "NotFind"

    /**
     * 未找到定制信息，异常处理整型值
     */
    const val INT = -1
}
