/*
 * Holds default app settings in common, login and me groups, each a plain mutable holder. get
 * ignores its key and returns a fixed placeholder chosen by the requested class: false, -1, -1.0
 * or "not defined". Any other class gets a bare object through an unchecked cast, so using it as T
 * at the call site can throw ClassCastException.
 */
package com.oblatix.smart.custom

class CustomConfig{
    var common:Common= Common()
    var login:Login= Login()
    var me:Me= Me()

    fun <T : Any> get(key: CustomConfigEnum, dataType: Class<T>):T{
        return when(dataType){
            Boolean::class.java-> false as T
            Int::class.java-> -1 as T
            Double::class.java-> -1.0 as T
            String::class.java-> "not defined" as T
            else->{
                Any() as T
            }
        }
    }
    class Common{
        var diyLaunchPage =false
        var appDisplayName = ""
        var appVersion =""
        var bundleId =""
        var pushType =""
        var appId =""
        var copyright =""
        var termsOfService =""
        var privacyPlolicy =""
        var colorMain =""
        var colorBtnNormal =""
        var colorBtnHightlight =""
        var fontName =""
        var fontColor =""
        var fontSize ="14"
    }
    class Login{
        var findPassword = false
    }
    class Me{
        var cancelAccount = false
        var helpCenter = false
        var moreService = false
        var timeZone = false
        var deviceAutoUpdate = false
    }
}
