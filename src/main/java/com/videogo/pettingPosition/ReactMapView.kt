/*
 * Hosts a Baidu map inside a FrameLayout for a React Native component that shows a pet's position
 * and the user's location. The constructor inflates the layout, binds the map view, zooms to level
 * 19 and builds a MapService through PetLocatorPresenter, which the marker, centering and location
 * methods then drive. addMarkerOption stores the pet position that setMapCenter needs, and
 * setMapCenter reports its outcome to JavaScript as an onChange event. navigationThirdMap builds a
 * navigation Intent behind an action sheet, while a static callback carries navigation results
 * back to JavaScript.
 */
package com.videogo.pettingPosition

import android.app.Activity
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.videogo.common.ActivityStack
import com.videogo.map.MapService
import com.videogo.map.R
import com.videogo.map.R2
import com.videogo.navigation.NavigationMapActivity
import com.videogo.presenter.CoordinateConverterUtils
import com.videogo.presenter.PetLocatorPresenter
import com.videogo.util.LocalInfo
import com.videogo.ysmp.widget.YsmpUi

import java.util.ArrayList

public class ReactMapView : FrameLayout {

    companion object {

        /**
         * Sends a map holding code to whichever Callback was stored last in mCallback; if none is
         * stored, nothing happens. JvmStatic lets Java code call it on the class itself.
         */
        @JvmStatic
        fun navigationMapCallback(code: Int) {
            val map = Arguments.createMap()
            map.putInt("code", code)
            mCallback?.invoke(map)
        }

        /**
         * Shared by every instance, so a later assignment replaces the earlier one.
         */
        public var mCallback: Callback? = null

    }

    /**
     * toString returns the JS event name, so ON_SELECTED is emitted as onChange.
     */
    public enum class Events(private val mName: String) {
        ON_SELECTED("onChange");

        override fun toString(): String {
            return mName
        }
    }

    @BindView(R2.id.map_view_pet)
    lateinit var mapView: MapView

    var mapService: MapService? = null

    var mPresenter: PetLocatorPresenter? = null

    var mLocalInfo: LocalInfo? = null

    var aMap: BaiduMap? = null

    /**
     * Set by addMarkerOption in BD09 coordinates; while it is null, setMapCenter reports 404.
     */
    var petLatLng: LatLng? = null

    /**
     * The React context's current activity, used as the host of the action sheet.
     */
    private var activity: Activity? = null

    constructor(mContext: ThemedReactContext) : this(mContext, null) {

    }

    @JvmOverloads
    constructor(mContext: ThemedReactContext, attrs: AttributeSet, defStyleAttr: Int) : this(mContext, attrs) {
    }

    constructor(mContext: ThemedReactContext, attrs: AttributeSet?) : super(mContext, attrs) {
        // Inflation comes before ButterKnife.bind because binding looks up map_view_pet in this
        // layout; mPresenter and aMap are set before initData, which passes both to the presenter.
        LayoutInflater.from(mContext).inflate(R.layout.map_component_pet_position_layout, this, true)
        mPresenter = PetLocatorPresenter(mContext)
        ButterKnife.bind(this)
        mapView.onResume()
        mapView.showZoomControls(false)
        aMap = mapView.map
        val mapSt = MapStatusUpdateFactory.zoomTo(19F)
        aMap?.setMapStatus(mapSt)
        initData()
        this@ReactMapView.activity = mContext.getCurrentActivity()
    }

    fun navigationThirdMap(latitude: String, longitude: String, coordsys: String) {
        var destLatLng = CoordinateConverterUtils.gps84_To_bd09(LatLng(latitude.toDouble(), longitude.toDouble()))
        val packageManager = LocalInfo.getInstance().context.packageManager
        val packages = packageManager.getInstalledPackages(0)
        val pNames = ArrayList<String>()
        val activity = ActivityStack.getInstance().currentActivity
        val i = Intent(LocalInfo.getInstance().context, NavigationMapActivity::class.java)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("packageName", "com.baidu.BaiduMap")
                // With no installed packages, pNames stays empty, so the check below also picks
                // shop.
                if (null == packages || packages.size == 0) {
                    putExtra("type", "shop")
                } else {
                    for (p in packages) {
                        val pName = p.packageName
                        pNames.add(pName)
                    }
                }
                // type is map only when com.baidu.BaiduMap is installed, and then the BD09
                // latitude and longitude go along as strings; otherwise type is shop.
                if (!pNames.contains("com.baidu.BaiduMap")) {
                    putExtra("type", "shop")
                } else {
                    putExtra("type", "map")
                    putExtra("latitude", destLatLng.latitude.toString())
                    putExtra("longitude", destLatLng.longitude.toString())
                }
            }
        showNavigationDialog(i)

    }

    fun showNavigationDialog(i: Intent) {
        val map = Arguments.createMap()
        map.putString("content", LocalInfo.getInstance().context.getString(R.string.navigation_for_petting))
        map.putInt("textColor", LocalInfo.getInstance().context.resources.getColor(R.color.tertiary_label_color))
        val map1 = Arguments.createMap()
        map1.putString("key", "cancel")
        map1.putString("text", LocalInfo.getInstance().context.getString(R.string.Cancel_button))
        map1.putInt("textColor", LocalInfo.getInstance().context.resources.getColor(R.color.primary_label_color))
        map.putMap("cancelBtn", map1)
        val array = Arguments.createArray()
        val map2 = Arguments.createMap()
        map2.putString("key", "baiduMap")
        map2.putString("text", LocalInfo.getInstance().context.getString(R.string.baidu_map_dialog))
        map2.putInt("textColor", LocalInfo.getInstance().context.resources.getColor(R.color.primary_label_color))
        array.pushMap(map2)
        map.putArray("commonBtns", array)
        // The callback reads key from its first argument; only baiduMap starts the Intent, so
        // choosing cancel starts nothing.
        YsmpUi.showActionSheet(activity, map, object : Callback {
            override fun invoke(vararg args: Any?) {
                val map = args[0] as WritableMap
                val key: String? = map.getString("key")
                if (key == "baiduMap") {
                    LocalInfo.getInstance().context.startActivity(i)
                }
            }
        })
    }

    fun setMapCenter(localIndex: Int) {
        val map = Arguments.createMap()
        // Any index with no pet position gets 404.
        if (petLatLng == null) {
            map.putInt("code", 404)
        } else {
            // Centers on the BD09 point kept by the last addMarkerOption call.
            mapService?.changeMapCenter(petLatLng)
            map.putInt("code", 200)
        }
        // The change event carries the result code for every index.
        sendChangeEvent(map)
    }

    fun startUserLocation(show: Boolean) {
        // true starts position updates and false stops them; both are skipped while mapService is
        // null.
        if (show) {
            mapService?.startPositionService()
        } else {
            mapService?.stopPositionService()
        }
    }

    fun addMarkerOption(url: String, latitude: String, longitude: String, title: String, subtitle: String, oordsys: String) {
        val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
        // The converted BD09 point is kept for centering, while the annotation receives the raw
        // latitude and longitude strings.
        petLatLng = CoordinateConverterUtils.gps84_To_bd09(latLng)
        mapService?.addPetAnnotationView(latitude, longitude, url, R.layout.detail_page_pet_head)
    }

    /**
     * Emits onChange to the JS side of this view; passing id routes the event to the matching
     * component instance.
     */
    fun sendChangeEvent(payload: WritableMap) {
        Log.d("aaaaa---------", "onReceiveNativeEvent")
        //access context as ReactContext require passing ThemedReactContext to view constructor
        (context as ReactContext).getJSModule(RCTEventEmitter::class.java)
            ?.receiveEvent(id, Events.ON_SELECTED.toString(), payload)
    }

    fun initData() {
        // Called from the constructor, so the user's position service starts as soon as the view
        // is built.
        mapService = mPresenter?.getMapServiceBDBean(context, aMap)
        mapService?.startPositionService()
    }


}
