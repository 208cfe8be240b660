package com.videogo.user.utils

import java.util.Locale

/**
 * The area the phone is set to, for the area lookup of the log-in page.
 */
object AreaUtil {

    /**
     * The ISO country code of the system locale (e.g. "US"), "" when the locale names none.
     */
    @JvmStatic
    fun getCountryCode(): String = Locale.getDefault().country.uppercase(Locale.ROOT)
}
