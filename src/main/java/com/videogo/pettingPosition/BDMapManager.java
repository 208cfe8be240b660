/*
 * Drives a Baidu map for the pet screens. It places one pet marker, whose icon is a captured view
 * that may hold a downloaded round head image. It also draws a numbered track of markers with one
 * highlighted, draws one circular fence, and feeds device fixes into the map's my-location layer.
 * The constructor registers this object for marker clicks and starts the orientation and
 * accelerometer listeners. startPositionService then starts a LocationClient whose fixes arrive in
 * onReceiveLocation, and stopPositionService stops these again. Shared fields link the parts:
 * mapCenter and firstLocate decide where the first fix leaves the camera, markersByTitle and
 * selectedMarker let selectPoint swap icons by track number, and city scopes POI searches.
 */
package com.videogo.pettingPosition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.videogo.map.R;
import com.videogo.map.impl.MapServiceBDImpl;
import com.videogo.model.map.PetTrack;
import com.videogo.petTrack.PetTrackActivity;
import com.videogo.presenter.CoordinateConverterUtils;
import com.videogo.securityArea.GeofencingActivity;
import com.videogo.util.LocalInfo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BDMapManager extends BDAbstractLocationListener implements BaiduMap.OnMarkerClickListener, SensorEventListener {

    /**
     * Assigned only in startPositionService, so it is null until then and stopPositionService
     * needs a prior start.
     */
    public LocationClient locationClient;

    public final BaiduMap map;

    public final Context context;

    public final PoiSearch poiSearch;

    /**
     * Its callback writes orientation, which each fix then sends to the map as its direction.
     */
    public final MyOrientationListener orientationListener;

    public float orientation;

    /**
     * While true, the next fix moves the camera. The first fix clears it, and so does loading a
     * non-empty track list, so a fix does not pull the camera away from the track.
     */
    public boolean firstLocate = true;

    /**
     * Filled by both pet-marker paths and by the track list. Only clearMap empties it, so
     * addPetAnnotationViewList sees just the track options it adds.
     */
    public final List<OverlayOptions> overlayOptions = new ArrayList<>();

    /**
     * Keyed by the 1-based track number as a string, the same text used as each track marker's
     * title.
     */
    public final HashMap<String, Marker> markersByTitle = new HashMap<>();

    /**
     * The track marker now drawn with the select icon at zIndex 9; selectPoint swaps it back to
     * normal.
     */
    public Marker selectedMarker;

    /**
     * Only one pet marker is kept; each placement removes the previous one from the map first.
     */
    public Marker petMarker;

    /**
     * headView and headImage are inflated once from the first layoutRes passed in; later layoutRes
     * values are ignored while both are set.
     */
    public ImageView headImage;

    public View headView;

    /**
     * Last point passed to setMapCenter; on the first fix the camera ends here, not on the fix.
     */
    public LatLng mapCenter;

    /**
     * Latest fix, null until the first one arrives.
     */
    public LatLng myLocation;

    /**
     * Toggled by changeMapCenter to choose the target of the next toggle; placing the pet marker
     * resets it to true.
     */
    public boolean centerOnMyLocation = true;

    public Circle fenceCircle;

    /**
     * Overwritten by each fix and used as the city of POI searches.
     */
    public String city = "";

    /**
     * Registers for marker clicks and starts the sensors at construction, not at
     * startPositionService.
     */
    public BDMapManager(Context context, BaiduMap map) {
        this.map = map;
        this.context = context;
        this.map.setOnMarkerClickListener(this);
        this.poiSearch = PoiSearch.newInstance();
        orientationListener = new MyOrientationListener(context);
        init();
    }

    /**
     * Runs from the constructor and again from each startPositionService, so each start registers
     * this object with the accelerometer again.
     */
    public void init() {
        orientationListener.setmOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                orientation = x;
            }
        });
        orientationListener.star();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Renders a view that is never attached to a window. UNSPECIFIED specs let it take its natural
     * size, layout places it at 0,0, and the drawing cache is then turned into a bitmap for marker
     * icons.
     */
    public final Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return bitmap;
    }

    /**
     * Builds options without adding them to the map. The coordinates are used as given, with no
     * conversion, and zIndex 0 puts them below a selected marker at 9.
     */
    public MarkerOptions addPetAnnotationView(double latitude, double longitude, Bitmap bitmap, String title) {
        LatLng ll = new LatLng(latitude, longitude);
        BitmapDescriptor bitMap = BitmapDescriptorFactory.fromBitmap(bitmap);
        return new MarkerOptions().position(ll).icon(bitMap).title(title).zIndex(0);
    }

    /**
     * Parses both strings with Double.parseDouble, so non-numeric text throws
     * NumberFormatException before the map is touched.
     */
    public void addPetAnnotationView(String latitudes, String longitudes, String headUrl, int layoutRes, boolean isMove) {
        double latitude = Double.parseDouble(latitudes);
        double longitude = Double.parseDouble(longitudes);
        LatLng bdll = new LatLng(latitude, longitude);
        // Unlike the track markers, the pet position goes through gps84_To_bd09 before it is
        // placed.
        bdll = CoordinateConverterUtils.gps84_To_bd09(bdll);
        LatLng finalBdll = bdll;
        // The old marker is removed before the new icon is ready, so while a download runs, and if
        // it yields no bitmap, no pet marker is on the map.
        if (petMarker != null) {
            List<Overlay> list = new ArrayList<>();
            list.add(petMarker);
            map.removeOverLays(list);
        }
        if (headView == null || headImage == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            headView = inflater.inflate(layoutRes, null);
            headImage = headView.findViewById(R.id.set_pet_head);
        }
        // With a URL, the marker is added later on the main thread and centering depends on
        // isMove; without one, the bare head view is used and the map always centres on the pet.
        if (!TextUtils.isEmpty(headUrl)) {
            loadHeadAsync(headUrl, finalBdll, headView, isMove);
        } else {
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(captureView(headView));
            MarkerOptions options = new MarkerOptions().position(finalBdll).icon(bitmap);
            overlayOptions.add(options);
            petMarker = (Marker) map.addOverlay(options);
            setMapCenter(finalBdll);
            centerOnMyLocation = true;
        }
    }

    /**
     * Downloads on a plain thread with 5 second connect and read timeouts, then does all view and
     * map work on the main looper. Any exception is only printed, and a failed or non-200 download
     * leaves the map unchanged.
     */
    public final void loadHeadAsync(final String url, final LatLng position, final View view, boolean isMove) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url1 = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setDoInput(true);
                    final Bitmap bitmap;
                    try {
                        connection.connect();
                        // Only status 200 is decoded; any other code gives a null bitmap and ends
                        // the task.
                        if (connection.getResponseCode() == 200) {
                            InputStream inputStream = connection.getInputStream();
                            try {
                                bitmap = BitmapFactory.decodeStream(inputStream);
                            } finally {
                                inputStream.close();
                            }
                        } else {
                            bitmap = null;
                        }
                    } finally {
                        connection.disconnect();
                    }
                    if (bitmap != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Scales to 400x400 whatever the aspect ratio. The circle of
                                // radius 200 centred at 200,200 exactly fills that square, and
                                // SRC_IN then keeps image pixels only where the circle was drawn,
                                // giving a round head with transparent corners.
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 400, 400, true);
                                Bitmap roundBitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(roundBitmap);
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                canvas.drawCircle(200, 200, 200, paint);

                                // reset drops the anti-alias flag and any earlier state, so the
                                // second draw uses only the SRC_IN mode.
                                paint.reset();
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                canvas.drawBitmap(scaledBitmap, 0, 0, paint);
                                // headImage sits inside headView, which callers pass as view, so
                                // the capture below shows the new round image.
                                headImage.setImageBitmap(roundBitmap);
                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(captureView(view));
                                MarkerOptions options = new MarkerOptions().position(position).icon(bitmap);
                                overlayOptions.add(options);
                                // Checks petMarker again on the main thread, because another
                                // placement may have set a new marker since the download began.
                                if (petMarker != null) {
                                    List<Overlay> list = new ArrayList<>();
                                    list.add(petMarker);
                                    map.removeOverLays(list);
                                }
                                petMarker = (Marker) map.addOverlay(options);
                                if (isMove) {
                                    setMapCenter(position);
                                    centerOnMyLocation = true;
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The bd09ll coordinate type makes fixes match the map without conversion. A scan span of 1000
     * ms gives about one onReceiveLocation call per second. Exceptions are printed, not rethrown.
     * The orientation and accelerometer listeners that stopPositionService stops start again.
     */
    public void startPositionService() {
        // Enables the my-location layer before any fix arrives, so the first MyLocationData can be
        // shown.
        map.setMyLocationEnabled(true);
        init();
        try {
            // Builds the client from LocalInfo's context rather than this.context.
            locationClient = new LocationClient(LocalInfo.getInstance().getContext());
            LocationClientOption mOption = new LocationClientOption();
            mOption.setOpenGps(true);// 打开gps
            mOption.setCoorType("bd09ll");
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setIsNeedAddress(true);
            mOption.setScanSpan(1000);
            mOption.setIsNeedLocationDescribe(true);
            locationClient.setLocOption(mOption);
            // Fixes come back to this object through onReceiveLocation.
            locationClient.registerLocationListener(this);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addGeoFencing(String title, String latitudes, int radius) {
    }

    /**
     * map.clear removes every overlay, the pet marker and fence circle included, but the
     * petMarker, fenceCircle and selectedMarker fields keep their references.
     */
    public void clearMap() {
        overlayOptions.clear();
        markersByTitle.clear();
        map.clear();
    }

    /**
     * Rebuilds the track from scratch, using coordinates as given. With three tracks, markers
     * titled "1" and "2" get the normal icon at zIndex 0, and "3" gets the select icon at zIndex
     * 9. It becomes selectedMarker and the map centres on it. An empty list just clears the map.
     */
    public void addPetAnnotationViewList(List<PetTrack> tracks) {
        List<Overlay> list;
        if (tracks.size() > 0) {
            firstLocate = false;
        }
        clearMap();
        for (int i = 0; i < tracks.size(); i++) {
            if (i == tracks.size() - 1) {
                Bitmap selectBitmap = createSelectBitmap(String.valueOf(i + 1));
                MarkerOptions markerOptions = addPetAnnotationView(Double.parseDouble(tracks.get(i).getLatitude()), Double.parseDouble(tracks.get(i).getLongitude()), selectBitmap, String.valueOf(i + 1));
                markerOptions.zIndex(9);
                overlayOptions.add(markerOptions);
            } else {
                Bitmap pointBitmap = createNormalBitmap(String.valueOf(i + 1));
                overlayOptions.add(addPetAnnotationView(Double.parseDouble(tracks.get(i).getLatitude()), Double.parseDouble(tracks.get(i).getLongitude()), pointBitmap, String.valueOf(i + 1)));
            }
        }
        // The returned overlays are indexed like overlayOptions, which after clearMap holds only
        // these tracks, so index tracks.size() - 1 is the last track's marker.
        list = map.addOverlays(overlayOptions);

        for (int i = 0; i < list.size(); i++) {
            Marker marker = (Marker) list.get(i);
            markersByTitle.put(marker.getTitle(), marker);
        }
        if (tracks.size() > 0) {
            selectedMarker = (Marker) list.get(tracks.size() - 1);
            PetTrack petTrack = tracks.get(tracks.size() - 1);
            double latitude = Double.parseDouble(petTrack.getLatitude());
            double longitude = Double.parseDouble(petTrack.getLongitude());
            LatLng ll = new LatLng(latitude, longitude);
            setMapCenter(ll);
        }
    }

    /**
     * Inflates a fresh view each call and captures it; the select layout differs from the normal
     * one only in layout resource and number field.
     */
    public Bitmap createSelectBitmap(String s) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.show_pet_track_head, null);
        TextView trackNumber = view.findViewById(R.id.button_pet_head_number);
        trackNumber.setText(s);
        return captureView(view);
    }

    public Bitmap createNormalBitmap(String s) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.show_pet_track_point, null);
        TextView trackNumber = view.findViewById(R.id.button_pet_track_number);
        trackNumber.setText(s);
        return captureView(view);
    }

    /**
     * position is the 1-based track number that markers use as titles: position 2 reads
     * trackList.get(1) and selects marker "2".
     */
    public void changeAnnotationViewList(List<PetTrack> trackList, int position) {
        PetTrack petTrack = trackList.get(position - 1);
        selectPoint(String.valueOf(position));
        double latitude = Double.parseDouble(petTrack.getLatitude());
        double longitude = Double.parseDouble(petTrack.getLongitude());
        LatLng ll = new LatLng(latitude, longitude);
        if (position > 0) {
            setMapCenter(ll);
        }
    }

    /**
     * Each call centres on one target and flips the flag. With the flag true it centres on
     * myLocation and sets the flag to false. The next call centres on position, or in a
     * GeofencingActivity on the converted MapServiceBDImpl coordinates, and sets it to true again.
     */
    public void changeMapCenter(LatLng position) {
        if (centerOnMyLocation) {
            setMapCenter(myLocation);
        } else {
            if (context instanceof GeofencingActivity) {
                setMapCenter(CoordinateConverterUtils.gps84_To_bd09(new LatLng(Double.parseDouble(MapServiceBDImpl.mLatitude), Double.parseDouble(MapServiceBDImpl.mLongitude))));
            } else {
                setMapCenter(position);
            }

        }
        centerOnMyLocation = !centerOnMyLocation;
    }

    /**
     * Keeps a single fence: any earlier circle is removed first. The coordinates are used without
     * conversion. The fill colour's alpha byte is 0x66 out of 0xFF, so the map shows through.
     */
    public void drawCircleFence(String latitudes, String longitudes, int radius) {
        double latitude = Double.parseDouble(latitudes);
        double longitude = Double.parseDouble(longitudes);
        LatLng ll = new LatLng(latitude, longitude);
        if (fenceCircle != null) {
            List<Overlay> list = new ArrayList<>();
            list.add(fenceCircle);
            map.removeOverLays(list);
        }
        CircleOptions circleOptions = new CircleOptions().center(ll).radius(radius).fillColor(0x666495ED);
        fenceCircle = (Circle) map.addOverlay(circleOptions);
    }

    /**
     * Also stops the orientation and accelerometer listeners, so that a closed screen leaves no
     * sensor running.
     */
    public void stopPositionService() {
        locationClient.stop();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.unregisterListener(orientationListener);
        sensorManager.unregisterListener(this);
    }

    /**
     * Moves without animation and records the point in mapCenter for the first-fix logic in
     * onReceiveLocation.
     */
    public void setMapCenter(LatLng center) {
        this.mapCenter = center;
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(center);
        map.setMapStatus(status);
    }

    /**
     * Redraws the old selection with the normal icon of its own title at zIndex 0, then draws the
     * marker titled stringP with the select icon at zIndex 9. If no marker has that title, the old
     * one is still reverted but stays in selectedMarker.
     */
    public final void selectPoint(String stringP) {
        if (selectedMarker != null) {
            Bitmap normalBitmap = createNormalBitmap(selectedMarker.getTitle());
            selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(normalBitmap));
            selectedMarker.setZIndex(0);
        }
        Bitmap selectBitmap = createSelectBitmap(stringP);
        Marker selectMarker = markersByTitle.get(stringP);
        if (selectMarker != null) {
            selectMarker.setIcon(BitmapDescriptorFactory.fromBitmap(selectBitmap));
            selectMarker.setZIndex(9);
            selectedMarker = selectMarker;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (context instanceof PetTrackActivity) {
            selectPoint(marker.getTitle());
            PetTrackActivity petTrackActivity = (PetTrackActivity) context;
            int pointNumber = Integer.parseInt(marker.getTitle());
            if (pointNumber > 0) {
                petTrackActivity.currentTrackPointCallback(pointNumber - 1);
            }
        }
        return false;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation == null || map == null) {
            return;
        }
        LatLng locData = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        myLocation = locData;
        if (firstLocate) {
            firstLocate = false;
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(locData);
            map.animateMapStatus(status);
            if (mapCenter != null) {
                status = MapStatusUpdateFactory.newLatLng(mapCenter);
                map.animateMapStatus(status);
            }
        }
        city = bdLocation.getCity();
        MyLocationData data = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(orientation)
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        map.setMyLocationData(data);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.current_point_location, null);
        FrameLayout rotateHead = view.findViewById(R.id.current_position_point_head_layout);
        rotateHead.setRotation(180);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(captureView(view));
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, icon);
        map.setMyLocationConfiguration(configuration);
    }

    /**
     * Sets the result listener again before each search and asks for the first page, index 0, in
     * the city of the last fix.
     */
    public void searchPoiInfo(String string) {
        initListener();
        PoiCitySearchOption option = new PoiCitySearchOption()
                .city(city)
                .keyword(string)
                .pageNum(0);
        poiSearch.searchInCity(option);
    }

    /**
     * The POI result is cast to GeofencingActivity, so searches need this manager to be created
     * with that activity as its context.
     */
    public void initListener() {
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                ((GeofencingActivity) context).getSearchResult(poiResult);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        });
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * size goes straight to MapStatus.Builder.zoom as the zoom level.
     */
    public void setMapSize(float size) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(size);
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
}
