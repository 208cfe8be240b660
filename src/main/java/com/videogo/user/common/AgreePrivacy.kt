/*
 * Marker annotation kept at runtime so it can be read by reflection.
 */
package com.videogo.user.common

import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
annotation class AgreePrivacy
