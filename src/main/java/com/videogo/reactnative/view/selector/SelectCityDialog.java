/*
 * Shows a bottom sheet with cascading province, city and district wheels built from three JSON
 * asset files, and returns the chosen CityData entries to a listener. onCreate loads the assets
 * and creates the adapters. It wires the wheels so that moving a higher wheel rebuilds the lists
 * below it and resets them to the first entry. It then applies the initial selection by name.
 * Confirm indexes dataCity and dataDistrict by the wheels' current items. Confirm and cancel clear
 * mOnSelectListener before dismissing, so the dismiss listener reports onCanceled only for other
 * closes such as an outside touch.
 */
package com.videogo.reactnative.view.selector;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.videogo.reactnative.R;
import com.videogo.reactnative.view.selector.wheel.OnWheelChangedListener;
import com.videogo.reactnative.view.selector.wheel.WheelView;
import com.videogo.util.JsonUtils;
import com.videogo.util.LogUtil;
import com.videogo.widget.oblatix.dialog.EZDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class SelectCityDialog extends Dialog {

    public final static String TAG = SelectCityDialog.class.getName();

    public final Context mContext;
    public final String title;
    public final String[] selectedLocation;
    public final boolean showLocation;
    public final boolean showDistrict;

    /**
     * dataProvince holds the province list. mapCity and mapDistrict map a parent's code to its
     * child list, and are looked up whenever a higher wheel changes.
     */
    public List<CityData> dataProvince = new ArrayList<>();
    public Map<String, List<CityData>> mapCity = new HashMap<>();
    public Map<String, List<CityData>> mapDistrict = new HashMap<>();
    /**
     * These are the lists currently shown on wheel2 and wheel3. Confirm reads them by those
     * wheels' positions, so each must be replaced together with its adapter.
     */
    public List<CityData> dataCity = new ArrayList<>();
    public List<CityData> dataDistrict = new ArrayList<>();

    public OnSelectListener mOnSelectListener;
    //province
    public CityWheelAdapter adapterProvince;
    //city
    public CityWheelAdapter adapterCity;
    // district
    public CityWheelAdapter adaptDistrict;
    public WheelView wheel1;
    public WheelView wheel2;
    public WheelView wheel3;
    //gps
    public TextView location;
    public View loadingGps;
    public View loadingGpsFailed;

    /**
     * The window is pinned to the bottom edge at full width. An outside touch dismisses the
     * dialog, which reaches the dismiss listener and reports a cancel.
     */
    public SelectCityDialog(Context context, String title, String[] selectedLocation, boolean showLoaction, boolean showDistrict, OnSelectListener listener) {
        super(context, R.style.BottomDialog);
        mContext = context;
        this.title = title;
        this.selectedLocation = selectedLocation;
        this.showLocation = showLoaction;
        this.showDistrict = showDistrict;
        this.mOnSelectListener = listener;

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true); // 点击外部关闭
    }

    /**
     * Returns the index of the first entry whose name equals target, or 0 for an empty target, an
     * empty or null list, or no match. For example, target B in [A, B, C] gives 1, and an unknown
     * name selects the first entry.
     */
    private int getCityPosition(String target, List<CityData> source) {
        if (TextUtils.isEmpty(target) || source == null || source.size() == 0) {
            return 0;
        }
        for (int i = 0; i < source.size(); i++) {
            if (target.equals(source.get(i).getName())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 读取数据
     */
    private void initData() {
        // Seeds the city and district lists from the first province and its first city, matching
        // the wheels' starting index 0. Any exception is caught, including a parse failure or an
        // empty list. The message dialog is shown, and the fields keep whatever was assigned
        // before the failure.
        try {
            dataProvince = parseArray("commonui_province_list.json");
            mapCity = parseMap("commonui_city_list.json");
            mapDistrict = parseMap("commonui_district_list.json");
            dataCity = mapCity.get(dataProvince.get(0).getCode());
            dataDistrict = mapDistrict.get(dataCity.get(0).getCode());
        } catch (Exception e) {
            e.printStackTrace();
            new EZDialog.Builder(mContext)
                    .setMessage("数据解析失败")
                    .setPositiveButton(R.string.confirm, null)
                    .create()
                    .show();
        }
    }

    /**
     * Switches to the loading view before subscribing. The deferred source signals an error on
     * subscription on the io scheduler, and callbacks are delivered on the main thread so they can
     * touch views.
     */
    private void loadLocation() {
        loadingGpsFailed.setVisibility(View.GONE);
        loadingGps.setVisibility(View.VISIBLE);
        location.setVisibility(View.GONE);
        Observable.defer(new Callable<Observable<HashMap>>() {
            @Override
            public Observable<HashMap> call() {
                return Observable.error(new Exception("没有获取到地理位置..."));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HashMap>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(HashMap hashMap) {
                        loadingGpsFailed.setVisibility(View.GONE);
                        loadingGps.setVisibility(View.GONE);
                        location.setVisibility(View.VISIBLE);
                        // String.valueOf turns a missing key into the text null. The location
                        // moves the wheels only when the caller gave no initial selection, so it
                        // never overrides one.
                        String province = String.valueOf(hashMap.get("province"));
                        String city = String.valueOf(hashMap.get("city"));
                        String district = String.valueOf(hashMap.get("district"));
                        LogUtil.debugLog(TAG, "地理位置：" + JsonUtils.toJson(hashMap));
                        location.setText(province + " " + city + " " + district);
                        if (selectedLocation == null) {
                            setSelected(new String[]{province, city, district});
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.debugLog(TAG, throwable.getMessage());
                        loadingGpsFailed.setVisibility(View.VISIBLE);
                        loadingGps.setVisibility(View.GONE);
                        location.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads the asset byte by byte into memory and decodes it with the platform default charset.
     * The TypeToken carries the generic List<CityData> type to the parser. An IOException reaches
     * initData.
     */
    private List<CityData> parseArray(String fileName) throws IOException {
        InputStream is = mContext.getAssets().open(fileName);
        int size = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while ((size = is.read()) != -1) {
            baos.write(size);
        }
        is.close();
        String json = baos.toString();
        List<CityData> list = (List<CityData>) JsonUtils.fromJson(json, new TypeToken<List<CityData>>() {
        }.getType());
        return list;
    }

    /**
     * Reads the asset the same way as parseArray, but parses a JSON object keyed by parent code
     * into child lists.
     */
    private Map<String, List<CityData>> parseMap(String fileName) throws IOException {
        InputStream is = mContext.getAssets().open(fileName);
        int size = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while ((size = is.read()) != -1) {
            baos.write(size);
        }
        is.close();
        String json = baos.toString();
        Map<String, List<CityData>> map = (Map<String, List<CityData>>) JsonUtils.fromJson(json, new TypeToken<Map<String, List<CityData>>>() {
        }.getType());
        return map;
    }

    /**
     * Applies names in the order province, city, district, so a non-empty array needs at least
     * three entries. An empty province name leaves wheel1 in place, yet the city and district
     * lists are still rebuilt from the current positions. Unmatched names fall back to index 0
     * through getCityPosition.
     */
    private void setSelected(String[] selectedLocation) {
        if (selectedLocation == null || selectedLocation.length == 0) {
            return;
        }
        String province = selectedLocation[0];
        if (!TextUtils.isEmpty(province)) {
            wheel1.setCurrentItem(getCityPosition(province, dataProvince));
        }

        // Rebuilds the city list from wheel1's resulting position, so dataCity matches wheel1
        // before wheel2 is positioned.
        dataCity = mapCity.get(dataProvince.get(wheel1.getCurrentItem()).getCode());
        adapterCity.setData(dataCity);
        wheel2.setAdapter(adapterCity);
        String city = selectedLocation[1];
        wheel2.setCurrentItem(getCityPosition(city, dataCity));

        // Same step one level down: the district list follows the city now under wheel2.
        dataDistrict = mapDistrict.get(dataCity.get(wheel2.getCurrentItem()).getCode());
        adaptDistrict.setData(dataDistrict);
        wheel3.setAdapter(adaptDistrict);
        String district = selectedLocation[2];
        wheel3.setCurrentItem(getCityPosition(district, dataDistrict));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_city_view);
        View gpsView = findViewById(R.id.gps_view);
        TextView cancel = findViewById(R.id.cancel);
        TextView titleView = findViewById(R.id.title);
        TextView confirm = findViewById(R.id.confirm);
        location = findViewById(R.id.location);
        loadingGps = findViewById(R.id.loadingGps);
        loadingGpsFailed = findViewById(R.id.loadingGpsFailed);
        wheel1 = findViewById(R.id.wheel1);
        wheel2 = findViewById(R.id.wheel2);
        wheel3 = findViewById(R.id.wheel3);
        gpsView.setVisibility(showLocation ? View.VISIBLE : View.GONE);
        // initData must run before the adapters are created below, because they wrap the lists it
        // fills.
        initData();
        String titleText = title == null ? "" : title;
        titleView.setText(titleText);

        // Clearing the listener after onCanceled keeps the dismiss listener from reporting the
        // cancel a second time.
        cancel.setOnClickListener((View view) -> {
            if (mOnSelectListener != null) {
                mOnSelectListener.onCanceled();
                mOnSelectListener = null;
            }
            this.dismiss();
        });
        confirm.setOnClickListener((View view) -> {
            if (mOnSelectListener != null) {
                // Each list is read at its wheel's current index. A district is still taken when
                // wheel3 is hidden because showDistrict is false.
                mOnSelectListener.onSelect(this, dataProvince.get(wheel1.getCurrentItem()),
                        dataCity.get(wheel2.getCurrentItem()), dataDistrict.get(wheel3.getCurrentItem()));
                mOnSelectListener = null;
            }
            this.dismiss();
        });

        loadingGpsFailed.setOnClickListener((View view) -> {
            loadLocation();
        });

        // Covers closes other than confirm and cancel, such as an outside touch or back, and
        // reports them as a cancel.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.onCanceled();
                }
                SelectCityDialog.this.dismiss();
            }
        });

        adapterProvince = new CityWheelAdapter(dataProvince);
        adapterCity = new CityWheelAdapter(dataCity);
        adaptDistrict = new CityWheelAdapter(dataDistrict);
        wheel1.setAdapter(adapterProvince);
        wheel2.setAdapter(adapterCity);
        wheel3.setAdapter(new CityWheelAdapter(dataDistrict));
        // Moving the province replaces both lower lists and resets both lower wheels to their
        // first entries. For example, province index 2 loads the cities for that province's code,
        // then the districts of the first of those cities.
        wheel1.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                dataCity = mapCity.get(dataProvince.get(newValue).getCode());
                adapterCity.setData(dataCity);
                wheel2.setAdapter(adapterCity);
                wheel2.setCurrentItem(0);

                dataDistrict = mapDistrict.get(dataCity.get(0).getCode());
                adaptDistrict.setData(dataDistrict);
                wheel3.setAdapter(adaptDistrict);
                wheel3.setCurrentItem(0);
            }
        });

        // Moving the city replaces only the district list and resets wheel3 to its first entry.
        wheel2.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                dataDistrict = mapDistrict.get(dataCity.get(newValue).getCode());
                adaptDistrict.setData(dataDistrict);
                wheel3.setAdapter(adaptDistrict);
                wheel3.setCurrentItem(0);
            }
        });


        wheel3.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

            }
        });

        // The location result arrives asynchronously on the main thread after onCreate returns.
        // onNext skips moving the wheels when an initial selection exists.
        if (showLocation) {
            loadLocation();
        }
        wheel3.setVisibility(showDistrict ? View.VISIBLE : View.GONE);

        // Applies the caller's selection last, once adapters and listeners are in place. A null
        // selection leaves every wheel at index 0.
        setSelected(selectedLocation);
    }

    /**
     * onSelect receives the entries under the wheels at confirm time. onCanceled reports a close
     * without confirming.
     */
    public interface OnSelectListener {
        void onSelect(SelectCityDialog dialog, CityData province, CityData city, CityData district);
        void onCanceled();
    }

}
