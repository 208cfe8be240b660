/*
 * Collects user interaction records for each Activity page and uploads them together with a
 * server-issued token and the result of a server-supplied script. The script runs in an off-screen
 * WebView. launchGetToken or reRequestToken fetch the token and Base64 script, then runJsCode
 * evaluates the script and publishes its result through jsResultDeferred. uploadPointData groups
 * the click and input records by page, waits for the token and that deferred, then hands off to
 * upload, which stores signature and isSubmitSuccess. All state lives in mutable fields of this
 * one object, shared across coroutines launched in GlobalScope.
 */
package com.videogo.humanmachine

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.http.core.RetrofitFactory
import com.videogo.pre.http.bean.user.GetIdentifyTokenResp
import com.videogo.util.Base64
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
object RegistLineAuthManager : LifecycleObserver{

    private val TAG = RegistLineAuthManager::class.java.simpleName

    private var instance: RegistLineAuthManager? = null

    private var mWebView: WebView? = null

    var isSubmitSuccess = false
    private var actionList = arrayListOf<UploadPointBean>()
    /**
     * Keyed by action name, so a new input session with the same name replaces the previous
     * record.
     */
    private var inputActionMap = hashMapOf<String, UploadPointBean>()
    private var token = ""
    private var pageData: UploadDataBean? = null
    private var jsScript = ""
    private var jsResult = ""
    private var jsResultDeferred: CompletableDeferred<String>? = null
    /**
     * Read once when the object initializes; reRequestToken compares the current server address
     * against it.
     */
    private var oldServerAddr : String? = LocalInfo.getInstance().servAddr

    var signature = ""
        private set

    var currentPageName = ""

    private fun clearPagePointData(){
        pageData = null
        actionList.clear()
        inputActionMap.clear()
    }

    @JvmStatic
    fun getInstance(): RegistLineAuthManager{
        if (instance == null ){
            synchronized(this){
                if (instance == null ){
                    instance = this
                }
            }
        }
        return instance!!
    }

    fun clearAllData(){
        token = ""
        jsScript = ""
        mWebView = null
        isSubmitSuccess = false
        clearPagePointData()
    }

    /**
     * Type "2" marks a click; the page is whatever currentPageName holds at the moment of the
     * call.
     */
    fun onClickAction(actionName: String, content: String = ""){
        actionList.add(UploadPointBean(actionName, currentPageName, "2", Arguments(content)))
    }

    /**
     * An end call without a matching start does nothing, and an end call only fills arguments when
     * the stored record's startTime is positive; the duration is milliseconds since that
     * startTime.
     */
    fun onInputAction(isStart: Boolean, actionName: String, inputValue: String = ""){
        if (isStart){
            inputActionMap.remove(actionName)
            inputActionMap[actionName] = UploadPointBean(actionName, currentPageName, "1")
        } else {
            if (inputActionMap.contains(actionName)) {
                inputActionMap[actionName]?.apply {
                    if(startTime > 0){
                        this.arguments = Arguments(inputValue, System.currentTimeMillis() - startTime)
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onPageResume(owner: LifecycleOwner){
        // Owners that are not an Activity leave the previous page name in place.
        if (owner is Activity){
            currentPageName = owner.javaClass.name
        }
    }

    fun reRequestToken(){
        val servAddr = LocalInfo.getInstance().servAddr
        if (!TextUtils.equals(servAddr, oldServerAddr)){
            // Updated before launching, so repeated calls with the same new address fetch only
            // once.
            oldServerAddr = servAddr
            GlobalScope.launch(Dispatchers.Main) {
                getToken()
            }
        }
    }

    /**
     * Pages keep the order they first appear in, with click records first and then input records
     * in hash map order; for example, clicks on A, B, A and an input on C give A with two records,
     * B with one and C with one.
     */
    fun uploadPointData(submitCallback: SubmitPointDataListen){
        val result = arrayListOf<UploadPageDataBean>()

        actionList.forEach {
            val page = it.page
            val findList = result.filter { it.page == page }
            if (findList.isEmpty()){
                result.add(UploadPageDataBean(page, arrayListOf(it)))
            } else {
                result.forEach {pageData ->
                    if (pageData.page == page){
                        pageData.records.add(it)
                    }
                }
            }
        }

        inputActionMap.forEach {
            val page = it.value.page
            val findList = result.filter { it.page == page }
            if (findList.isEmpty()){
                result.add(UploadPageDataBean(page, arrayListOf(it.value)))
            } else {
                result.forEach {pageData ->
                    if (pageData.page == page){
                        pageData.records.add(it.value)
                    }
                }
            }
        }

        if (result.isEmpty()){
            // Nothing was recorded, so this fails at once without any network call.
            submitCallback.onFailed()
            return
        } else {
            result.last().records.forEach {
                // Tag 3 marks every record of the last page in the grouped list.
                it.operationTag = 3
            }
        }

        GlobalScope.launch(Dispatchers.Main) {

            if (token.isEmpty()){
                LogUtil.e(TAG, "-------------- token is empty --------------")
                // Suspends until the token fetch finishes, including the call to runJsCode that
                // sets jsResultDeferred.
                async {
                    getToken()
                }.await()
            }

            // When no script has ever been started, the deferred is null and jsResult is sent as
            // it stands.
            jsResultDeferred?.await()
            pageData = UploadDataBean(token, jsResult, result)
            upload(submitCallback)
        }
    }

    suspend fun getToken() {
        withContext(Dispatchers.IO){
            // A failed request or an empty data field leaves the previous token and script
            // unchanged.
            getTokenData()?.data?.let {
                token = it.token
                jsScript = String(Base64.decode(it.jsScript))
                runJsCode()
            }
        }
    }

    suspend fun getTokenData(): GetIdentifyTokenResp?{
        return withContext(Dispatchers.IO){
            try {
                RetrofitFactory.createV3().create(HumanMachineApi::class.java).getIdentifyToken().execute()
            } catch (oce: VideoGoNetSDKException){
                oce.printStackTrace()
                null
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    internal fun runJsCode(){
        // The deferred is assigned before the launch, so a caller that awaits right after getToken
        // already sees this new deferred.
        val deferred = CompletableDeferred<String>()
        jsResultDeferred = deferred
        GlobalScope.launch(Dispatchers.Main) {
            // The WebView is created on the main dispatcher because Android requires WebView work
            // on the UI thread.
            mWebView = WebView(LocalInfo.getInstance().context, null)
            mWebView?.let {
                it.settings.javaScriptEnabled = true
                it.settings.allowContentAccess = true
                it.loadUrl("javascript:$jsScript")
                // evaluateJavascript delivers doWork's return value as a JSON-encoded string,
                // which becomes jsResult and completes the deferred.
                it.evaluateJavascript("javascript:doWork()"){
                    value ->
                    jsResult = value
                    deferred.complete(value)
                }
            }
        }
    }

    suspend fun uploadData(): UploadPagePointResp?{
        return withContext(Dispatchers.IO){
            try {
                // Only VideoGoNetSDKException is turned into null; any other exception propagates
                // to the caller.
                RetrofitFactory.createV3().create(HumanMachineApi::class.java).uploadPointData(pageData).execute()
            } catch (oce: VideoGoNetSDKException){
                oce.printStackTrace()
                null
            }
        }
    }

    internal fun upload(submitCallback: SubmitPointDataListen?) {
        GlobalScope.launch(Dispatchers.Main) {
            // Success requires a non-null data field; a null response or missing data both report
            // onFailed.
            uploadData()?.data?.let {
                isSubmitSuccess = true
                signature = it.signature
                if (submitCallback != null){
                    submitCallback.onSuccess()
                }
            } ?: run {
                if (submitCallback != null){
                    submitCallback.onFailed()
                }
            }
        }
    }

    fun launchGetToken(){
        GlobalScope.launch(Dispatchers.Main) {
            getInstance().getToken()
        }
    }

}
