/*
 * Annotation carrying an integer interval, default 300, kept at run time so reflection can read
 * it.
 */
package com.videogo.home.aspectj

@Retention(AnnotationRetention.RUNTIME)
annotation class ClickLimit(
    //可配置间隔时间
    val value: Int = 300
)
