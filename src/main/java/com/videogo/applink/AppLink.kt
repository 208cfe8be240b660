/*
 * Turns a numeric page id, or a JSON link description, into a screen launch. The companion's
 * startPageLink chooses between the loading screen, the main tab, login, a few fixed ids and a
 * server lookup that returns link JSON. openPageLink then dispatches on the JSON "type" to the h5,
 * rn, class or router instance methods, and falls back to the main tab when they return false. The
 * h5, rn and class paths all end in the private openPageLink(json, cls), which copies JSON fields
 * into an Intent and either builds a back stack or starts the activity directly. The shared
 * sPageId holds the id still waiting to be opened.
 */
package com.videogo.applink

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import com.oblatix.ezvizlog.OblatixLog
import com.oblatix.xrouter.XRouter
import com.oblatix.xrouter.navigator.impl.NavigatorBuilder
import com.videogo.constant.Config
import com.videogo.constant.UrlManager
import com.videogo.data.configuration.SystemConfigRepository
import com.videogo.hybrid.CommonWebActivity
import com.videogo.login.LoadingActivity
import com.videogo.model.v3.configuration.SmsLinkInfo
import com.videogo.reactnative.activity.EZReactBizActivity
import com.videogo.util.ActivityUtil
import com.videogo.util.CommonUtils
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil
import com.videogo.util.NetworkUtil
import com.videogo.util.WebUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Holds one link request: the launching activity, the page id reported in the open event, and the
 * JSON whose keys pick the target and supply the extras passed to it.
 */
class AppLink : IAppLink {
    var activity: Activity
    var pageId = 0
    var json: JSONObject


    constructor(activity: Activity, pageId: Int, json: JSONObject) {
        this.activity = activity
        this.pageId = pageId
        this.json = json
    }

    companion object {
        const val TAG = "AppLink"

        const val CLASS = "class"
        const val REQUEST_CODE = "requestCode"
        const val TYPE = "type"
        const val PARENT = "parent"
        const val FALGS = "flags"
        const val URL = "url"
        const val POST_DATA = "postData"
        const val AUTH_URL = "authUrl"
        const val EXTRA_URL = "extraUrl"
        const val PATH = "path"


        /**
         * 启动页跳转到响应Activity
         *
         * @param activity
         */
        @JvmStatic
        fun startPageLink(activity: Activity) {
            // Resumes only a pending id. openPageLink clears sPageId, but it stays set after the
            // login, loading-screen or failed-lookup paths, so calling this afterward retries the
            // same page.
            if (sPageId == 0) return
            startPageLink(activity, sPageId)
        }

        /**
         * 启动页跳转到响应Activity
         *
         * @param activity
         * @param pageId
         */
        fun startPageLink(activity: Activity, pageId: Int) {
            // The id is recorded first so the one-argument overload can resume it later; the when
            // below reads sPageId, which equals pageId at this point.
            sPageId = pageId
            if (pageId == 0) {
                LogUtil.d(TAG, "goToLoadingActivity")
                ActivityUtil.goToLoadingActivity()
            } else {
                //判断loadingActivity 类是否存在
                if (TextUtils.isEmpty(ActivityUtil.getLoadingActivityClassName())) {
                    LogUtil.d(TAG, "goToLoadingActivity")
                    ActivityUtil.goToLoadingActivity()
                } else {
                    //判断MainTabActivity 类是否存在
                    if (TextUtils.isEmpty(ActivityUtil.getMainTabActivityClassName())) {
                        LogUtil.d(TAG, "goToMainTab")
                        ActivityUtil.goToMainTab(activity)
                    } else if (LocalInfo.getInstance().isLogin) {
                        // Ids 10001 to 10003 are answered locally only when Config.LOGGING is
                        // true; otherwise, and for any other id, the link JSON comes from the
                        // server.
                        if (Config.LOGGING) {
                            val param: JSONObject
                            when (sPageId) {
                                // Builds an rn link; biz, entry, cf and sessionId all reach the
                                // React activity as string extras, because openPageLink copies
                                // every key that isParamkey accepts.
                                10001 -> {
                                    param = JSONObject()
                                    param.put(TYPE, "rn")
                                    param.put("biz", "ServiceCloud")
                                    param.put("entry", "main")
                                    param.put("cf", "android10001")
                                    param.put("sessionId", LocalInfo.getInstance().sessionID)
                                    openPageLink(AppLink(activity, sPageId, param))
                                    return
                                }
                                10002 -> {
                                    // Opens a store page in the web activity; because this URL
                                    // already contains a '?', openPageLink appends PARAM_F and
                                    // PARAM_FROM directly to it.
                                    param = JSONObject()
                                    param.put(TYPE, "h5")
                                    param.put("sessionId", LocalInfo.getInstance().sessionID)
                                    param.put(
                                        URL,
                                        UrlManager.getInstance()
                                            .getUrl(UrlManager.URL_STORE) + "/order/list.html?type=2"
                                    )
                                    openPageLink(AppLink(activity, sPageId, param))
                                    return
                                }
                                10003 -> {
                                    param = JSONObject()
                                    param.put(TYPE, "h5")
                                    param.put("sessionId", LocalInfo.getInstance().sessionID)
                                    param.put(
                                        URL,
                                        UrlManager.getInstance()
                                            .getUrl(UrlManager.URL_STORE) + "/receive/my-coupon.html"
                                    )
                                    openPageLink(AppLink(activity, sPageId, param))
                                    return
                                }
                                else -> {
                                }
                            }
                        }
                        //通过pageId请求path跳转地址
                        SystemConfigRepository.getSmsLinkInfo(pageId).rxGet()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object :
                                Observer<SmsLinkInfo> {
                                override fun onError(e: Throwable) {
                                    e.printStackTrace()
                                    // Any lookup failure falls back to the main tab, and sPageId
                                    // is not cleared here.
                                    ActivityUtil.goToMainTab(activity, false)
                                }

                                override fun onComplete() {}

                                override fun onSubscribe(d: Disposable) {}

                                override fun onNext(response: SmsLinkInfo) {
                                    // linkTo must be a JSON object string; a parse failure goes
                                    // straight to the main tab, and no open event is logged.
                                    val json = try {
                                        JSONObject(response.getLinkTo())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        ActivityUtil.goToMainTab(activity, false)
                                        return
                                    }
                                    // sessionId is added to whatever the server returned and
                                    // replaces any sessionId it already contained.
                                    json.put("sessionId", LocalInfo.getInstance().sessionID)
                                    val link = AppLink(activity, sPageId, json)
                                    openPageLink(link)
                                }
                            })
                    } else {
                        LogUtil.d(TAG, "loginPageLink")
                        // When not logged in, the id stays in sPageId, so a later
                        // startPageLink(activity) call can open it.
                        loginPageLink(activity)
                    }
                }
            }
        }


        /**
         * 防止重复调用
         */
        var sPageId = 0;

        /**
         * Dispatches one link and always ends on some screen. A missing or empty type, an unknown
         * type, or a handler returning false ends in defaultPageLink, and only a true result logs
         * the open event with the link's pageId.
         */
        fun openPageLink(appLink: AppLink) {
            var result = false
            //页面跳转类型
            sPageId = 0
            if (appLink.json.has(TYPE) && !TextUtils.isEmpty(appLink.json.optString(TYPE))) {
                val type = appLink.json.optString(TYPE)
                LogUtil.d(TAG, "openPageLink $type")
                result = when (type) {
                    "h5" -> {
                        appLink.h5PageLink()
                    }
                    "rn" -> {
                        appLink.rnPageLink()
                    }
                    "class" -> {
                        appLink.classPageLink()
                    }
                    "router" -> {
                        appLink.routerPageLink();
                    }
                    else -> {
                        // type is already known to be non-empty here, so an unrecognised type
                        // yields false and takes the default link.
                        type.isEmpty();
                    }
                }
            }
            if (!result) {
                LogUtil.d(TAG, "defaultPageLink")
                appLink.defaultPageLink()
            } else {
                OblatixLog.log(AppLinkOpenPageEvent(System.currentTimeMillis(), LocalInfo.getInstance().hardwareCode, appLink.pageId))
            }
        }

        /**
         * 未登录 跳转到LoginActivity
         */
        private fun loginPageLink(activity: Activity) {
            ActivityUtil.goToLogin(activity, true, "", true)
        }


    }


    /**
     * 校验字段合法性
     */
    private fun isParamkey(key: String): Boolean {
        // Keys that steer the launch itself (class, requestCode, type and parent) are kept out of
        // the extras. Flags, url, postData, authUrl and extraUrl are consumed before this check is
        // reached.
        return when (key) {
            CLASS, REQUEST_CODE, TYPE, PARENT -> {
                false;
            }
            else -> {
                true;
            }
        }
    }

    /**
     * 添加跳转页面至StackBuilder
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun addParentStack(
        activity: Activity,
        stackBuilder: TaskStackBuilder,
        parentActivity: String?
    ) {
        // A null or empty parent name adds nothing, so the stack then holds only what the caller
        // adds.
        if (TextUtils.isEmpty(parentActivity)) return
        val cls =
            ComponentName(activity, parentActivity!!)
        // If the parent class declares no parent of its own, it becomes a launcher-style main
        // intent at the stack root; otherwise a plain component intent is used. NavUtils throws
        // NameNotFoundException for an unknown class name, which the caller's try turns into a
        // false result.
        val parentIntent = if (NavUtils.getParentActivityName(
                activity,
                cls
            ) == null
        ) Intent.makeMainActivity(
            cls
        ) else Intent().setComponent(cls)
        // The parent's own ancestors are added first and the parent itself next, so Back from the
        // target walks through the parent and then its ancestors.
        stackBuilder.addParentStack(parentIntent.component)
        stackBuilder.addNextIntent(parentIntent)
    }

    /**
     * 打开页面
     *
     * @param json
     */
    private fun openPageLink(json: JSONObject, cls: String): Boolean {
        // Reads every JSON key once: launch keys fill local settings and the rest become extras.
        // Any exception, such as a bad class name, returns false so the caller falls back to the
        // main tab.
        try {
            val intent = Intent()
            var url = ""
            var postData = ""
            var authUrl = false
            var extraUrl = false
            // The url suffix is applied when that key is read, but extraUrl and authUrl are only
            // used after the loop, so JSON key order does not change the result.
            val names = json.keys()
            while (names.hasNext()) {
                val key = names.next()
                //获取flags
                if (FALGS == key) {
                    intent.flags = json.optInt(key)
                } else if (URL == key) {
                    url = json.optString(key)
                    url = if (url.contains("?")) {
                        url + UrlManager.PARAM_F + UrlManager.PARAM_FROM
                    } else {
                        url + "?" + UrlManager.PARAM_F.substring(1) + UrlManager.PARAM_FROM
                    }
                } else if (POST_DATA == key) {
                    postData = json.optString(key)
                } else if (AUTH_URL == key) {
                    authUrl = json.optBoolean(key)
                } else if (EXTRA_URL == key) {
                    extraUrl = json.optBoolean(key)
                } else if (isParamkey(key)) {
                    // Only boolean, string and numeric values are copied; nested objects, arrays
                    // and JSON null match no branch and are dropped without notice.
                    val value = json.opt(key)
                    when (value) {
                        is Boolean -> {
                            intent.putExtra(key, value)
                        }
                        is String -> {
                            intent.putExtra(key, value)
                        }
                        is Int -> {
                            intent.putExtra(key, value)
                        }
                        is Long -> {
                            intent.putExtra(key, value)
                        }
                        is Double -> {
                            intent.putExtra(key, value)
                        }
                        is Float -> {
                            intent.putExtra(key, value)
                        }
                    }
                }
            }
            //设置URL参数
            if (!TextUtils.isEmpty(url)) {
                if (extraUrl) {
                    // extraUrl appends session, client type, version and network fields. The url
                    // always holds a '?' by now, so joining with '&' keeps the query well formed.
                    url = (url + "&sessionId=" + LocalInfo.getInstance().sessionID
                            + "&clientType=3&clientVersion=" + CommonUtils.getVersionName(activity)
                            + "&netType=" + NetworkUtil.getNetTypeName(activity)
                            + UrlManager.PARAM_VERSION)
                }
                if (authUrl) {
                    // With authUrl, any postData from the JSON is replaced by auth data built from
                    // the final url. Only when that data is non-empty does the loaded address
                    // switch to the server's /auth endpoint; otherwise the url is loaded as it is.
                    postData = WebUtil.createAuthPostData(url)
                    //设置auth验证
                    if (!TextUtils.isEmpty(postData)) {
                        url = (LocalInfo.getInstance().servAddr
                                + "/auth?ref=app")
                    }
                } else if (!TextUtils.isEmpty(postData)) {
                    // Plain postData gets the same session and client fields appended, ending with
                    // PARAM_FROM rather than PARAM_VERSION.
                    postData = (postData + "&sessionId=" + LocalInfo.getInstance().sessionID
                            + "&clientType=3&clientVersion=" + CommonUtils.getVersionName(activity)
                            + "&netType=" + NetworkUtil.getNetTypeName(activity)
                            + UrlManager.PARAM_FROM)
                }
                intent.putExtra(".EXTRA_URL", url)
                if (!TextUtils.isEmpty(postData)) {
                    intent.putExtra(".EXTRA_POST_DATA", postData)
                }
            }
            intent.component = ComponentName(
                activity,
                cls
            )
            //判断LoadingActivity 类是否存在
            if (TextUtils.isEmpty(ActivityUtil.getLoadingActivityClassName())) {
                val stackBuilder = TaskStackBuilder.create(activity)
                // Parent priority: an explicit parent key first, then the parent declared for the
                // target, and LoadingActivity as the last resort.
                if (json.has(PARENT)) {
                    addParentStack(activity, stackBuilder, json.optString(PARENT))
                } else {
                    var classIntent: Intent? = null
                    intent.component?.let {
                        classIntent =  NavUtils.getParentActivityIntent(
                            activity,
                            it
                        )
                    }
                    if (classIntent != null) {
                        stackBuilder.addParentStack(intent.component)
                    } else {
                        addParentStack(
                            activity, stackBuilder,
                            LoadingActivity::class.java.name
                        )
                    }
                }
                stackBuilder.addNextIntent(intent)
                stackBuilder.startActivities()
                return true
            } else {
                //不需要设置父类的话，直接跳转
                if (json.has(REQUEST_CODE)) {
                    activity.startActivityForResult(intent, json.optInt(REQUEST_CODE))
                } else {
                    activity.startActivity(intent)
                }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.d(TAG, "openPageLink error:" + e.message)
        }
        return false
    }

    /**
     * class跳转
     *
     * @param json.class        格式响应跳转页面路用",分号,例如 CLASS: "com.videogo.activity.MainCloudActivity"
     * @param json.requestCode  设置requestCode
     * @param json.flags        设置flgas ,例如 intent.FLAG_ACTIVITY_CLEAR_TOP
     * @param json             选填.parent   //添加该字段后，会将对应className设置为父类，
     * @param 其他字段==你在需要跳转的页面通过getIntent 获取到的参数
     */
    override fun classPageLink(): Boolean {
        // The class value must be a fully qualified activity name; it is resolved within the
        // calling activity's package through ComponentName.
        if (json.has(CLASS)
            && !TextUtils.isEmpty(json.optString(CLASS))
        ) {
            val cls = json.optString(CLASS)
            return openPageLink(json, cls)
        } else {
            LogUtil.d(TAG, "param is empty")
        }
        return false
    }


    /**
     * 默认跳转
     */
    override fun defaultPageLink() {
        // Every failed or unrecognised link lands here and opens the main tab, with false as the
        // second argument.
        ActivityUtil.goToMainTab(activity, false)
    }

    /**
     * h5跳转
     *
     * @param json.url     对应跳转的页面地址
     * @param json.extraUrl:true 对应URL地址后面会添加 sessionId &clientType &clientVersion &netType 参数
     * @param json.authUrl:true 生成auth验证数据，URL改为 auth?ref=app
     * @param json         选填.parent   //添加该字段后，会将对应className设置为父类，
     */
    override fun h5PageLink(): Boolean {
        if (json
                .has(URL)
            && !TextUtils.isEmpty(json.optString(URL))
        ) {
            // Web links always target CommonWebActivity, and the url is rewritten inside
            // openPageLink before it is passed as an extra.
            return openPageLink(json, CommonWebActivity::class.java.name)
        } else {
            LogUtil.d(TAG, "URL is empty")
        }
        return false
    }

    /**
     * rn跳转
     *
     * @param json.biz     ReactNative业务
     * @param json.entry   ReactNative访问入口
     * @param 需要其他字段
     */
    override fun rnPageLink(): Boolean {
        // Both biz and entry must be non-empty strings; all other accepted fields become extras of
        // EZReactBizActivity.
        if (json
                .has("biz") && !TextUtils.isEmpty(json.optString("biz"))
            && json.has("entry")
            && !TextUtils.isEmpty(json.optString("entry"))
        ) {
            return openPageLink(
                json,
                EZReactBizActivity::class.java.name
            )
        } else {
            LogUtil.d(TAG, "param is empty")
        }
        return false
    }
    override fun routerPageLink(): Boolean {
        // Unlike the other handlers, this one does not use openPageLink and builds no back stack.
        // Every key except path, type, requestCode and flags goes to the router builder as an
        // extra, so class, parent and url keys are passed along too.
        if (json.has(PATH)
            && !TextUtils.isEmpty(json.optString(PATH))
        ) {
            try {
                val path: String = json.optString(PATH);
                val builder:NavigatorBuilder =
                    XRouter.getRouter().build(path).setGreenChannel(true);
                val keyIterator: Iterator<String> = json.keys();
                while (keyIterator.hasNext()) {
                    val key = keyIterator.next();
                    if (key == REQUEST_CODE) {
                        builder.withRequestCode(json.optInt(key));
                        continue;
                    }
                    if (key == FALGS) {
                        builder.withFlags(json.optInt(key));
                        continue;
                    }
                    if (key == PATH || key == TYPE) {
                        continue;
                    }
                    val value = json.opt(key)
                    when (value) {
                        is Boolean -> {
                            builder.withBoolean(key, value);
                        }
                        is String -> {
                            builder.withString(key, value);
                        }
                        is Int -> {
                            builder.withInt(key, value);
                        }
                        is Long -> {
                            builder.withLong(key, value);
                        }
                        is Double -> {
                            builder.withDouble(key, value);
                        }
                        is Float -> {
                            builder.withFloat(key, value);
                        }
                    }
                }
                // Returns true once navigation has started; any exception from the builder or from
                // navigation returns false, and the link falls back to the main tab.
                builder.navigator().startActivity();
                return true;
            } catch (e: Exception) {
                e.printStackTrace();
                LogUtil.d(TAG, "routerPageLink error:" + e.message);
            }
        } else {
            LogUtil.d(TAG, "PATH is empty");
        }
        return false;
    }


}
