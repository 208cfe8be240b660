/*
 * Shows a bottom sheet with three linked wheels for choosing a province, a city and a district,
 * filled from three JSON asset files. onCreate loads the data, binds one adapter per wheel and
 * wires change listeners. When an outer wheel turns, the inner wheels reload their lists from maps
 * keyed by the outer entry's code. An initial selection by name, or the device's current location
 * when enabled, is applied through setSelected. The result goes to an OnSelectListener: confirm
 * reports the three chosen entries, while cancel or any other dismissal reports onCanceled.
 */
package com.videogo.ysmp.widget.selector;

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
import com.videogo.ezhybridnativesdk.nativemodules.utils.JsonUtils;
import com.videogo.ysmp.R;
import com.videogo.ysmp.util.location.Callback;
import com.videogo.ysmp.util.location.LocationResult;
import com.videogo.ysmp.util.location.LocationUtil;
import com.videogo.ysmp.widget.EzDialog;
import com.videogo.ysmp.widget.selector.wheel.OnWheelChangedListener;
import com.videogo.ysmp.widget.selector.wheel.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom dialog whose three wheels index into dataProvince, dataCity and dataDistrict. The city
 * and district lists are swapped whenever the outer selection changes.
 */
public class SelectCityDialog extends Dialog {
    public static final String TAG = SelectCityDialog.class.getName();

    public final Context mContext;
    public final String[] selectedLocation;
    public final String title;
    public final boolean showLocation;
    public final boolean showDistrict;
    public TextView location;
    public View loadingGpsFailed;
    public View loadingGps;
    public OnSelectListener mOnSelectListener;

    public CityWheelAdapter adapterProvince;
    public CityWheelAdapter adapterCity;
    public CityWheelAdapter adaptDistrict;

    public WheelView wheel1;
    public WheelView wheel2;
    public WheelView wheel3;

    /**
     * Province list. The city lists in mapCity are keyed by province code, and the district lists
     * in mapDistrict are keyed by city code.
     */
    public List<CityData> dataProvince = new ArrayList<>();
    public Map<String,List<CityData>> mapCity = new HashMap<>();
    public Map<String,List<CityData>> mapDistrict = new HashMap<>();
    /**
     * Lists currently shown on the city and district wheels. Wheel indices are read against these
     * on confirm, so they must stay in step with the adapters.
     */
    public List<CityData> dataCity = new ArrayList<>();
    public List<CityData> dataDistrict = new ArrayList<>();

    /**
     * Sizes the window to full width and content height, anchored to the bottom edge. Tapping
     * outside dismisses it, which reaches the listener as a cancellation.
     */
    public SelectCityDialog(Context context, String title, String[] selectedLocation, boolean showLocation, boolean showDistrict, OnSelectListener onSelectListener) {
        super(context, R.style.YsmpBottomDialog);
        mContext = context;
        this.title = title;
        this.selectedLocation = selectedLocation;
        this.showLocation = showLocation;
        this.showDistrict = showDistrict;
        mOnSelectListener = onSelectListener;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Returns the index of the first entry whose name equals name, or 0 when name is empty, the
     * list is null or empty, or nothing matches. For example, "B" in [A, B, C] gives 1 and "Z"
     * gives 0, so an unknown name falls back to the first row.
     */
    private int getCityPosition(String name, List<CityData> list) {
        if (TextUtils.isEmpty(name) || list == null || list.size() == 0){
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).getName())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Loads all three asset files and seeds the city and district lists with the first province's
     * first city, matching the wheels' starting position. On any exception it shows an error
     * dialog and leaves the fields as far as they were assigned.
     */
    private void initData() {
        try {
            dataProvince = parseArray("ysmp_commonui_province_list.json");
            mapCity = parseMap("ysmp_commonui_city_list.json");
            mapDistrict = parseMap("ysmp_commonui_district_list.json");
            dataCity = mapCity.get(dataProvince.get(0).getCode());
            dataDistrict = mapDistrict.get(dataCity.get(0).getCode());
        } catch (Exception e) {
            e.printStackTrace();
            new EzDialog.Builder(mContext).setMessage("数据解析失败").setPositiveButton(R.string.ysmp_confirm, null).create().show();
        }
    }

    /**
     * Shows the loading indicator in place of the location text, then asks LocationUtil for a
     * position. It is called once from onCreate when showLocation is set, and again whenever the
     * failed view is tapped.
     */
    private void loadLocation() {
        loadingGpsFailed.setVisibility(View.GONE);
        loadingGps.setVisibility(View.VISIBLE);
        location.setVisibility(View.GONE);
        LocationUtil.getLocation(true, "", getContext(), new Callback() {
            @Override
            public void onFail(String message) {

            }

            @Override
            public void onSuccess(LocationResult.ResultBean bean) {
                loadingGpsFailed.setVisibility(View.GONE);
                loadingGps.setVisibility(View.GONE);
                location.setVisibility(View.VISIBLE);
                // Tapping the location text applies its province, city and district names to the
                // wheels through setSelected.
                location.setOnClickListener(o -> setSelected(new String[] {bean.addressComponent.province, bean.addressComponent.city, bean.addressComponent.district}));
                location.setText(bean.addressComponent.province + " " + bean.addressComponent.city + " " + bean.addressComponent.district);
                // With no initial province to honour, the located place is applied at once as the
                // starting selection.
                if (selectedLocation == null || selectedLocation.length == 0 || TextUtils.isEmpty(selectedLocation[0])) {
                    location.performClick();
                }
            }
        });
    }

    /**
     * Reads the asset one byte at a time into a buffer, turns it into a string with the platform
     * default charset, and lets Gson map it to a list of CityData. An unreadable or missing file
     * throws, which initData catches.
     */
    private List<CityData> parseArray(String filePath) throws IOException {
        InputStream in = mContext.getAssets().open(filePath);
        int size = 0;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        while ((size = in.read()) != -1) {
            byteArrayOutputStream.write(size);
        }
        in.close();
        return JsonUtils.fromJson(byteArrayOutputStream.toString(), new TypeToken<List<CityData>>() {
        }.getType());
    }

    /**
     * Same reading as parseArray, but the JSON is a map from a parent code to its list of CityData
     * children.
     */
    private Map<String,List<CityData>> parseMap(String filePath) throws IOException {
        InputStream in = mContext.getAssets().open(filePath);
        int size = 0;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        while ((size = in.read()) != -1) {
            byteArrayOutputStream.write(size);
        }
        in.close();
        return JsonUtils.fromJson(byteArrayOutputStream.toString(), new TypeToken<Map<String,List<CityData>>>() {
        }.getType());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysmp_select_city_view);
        View gpsView = findViewById(R.id.gps_view);
        TextView cancel = findViewById(R.id.cancel);
        TextView titleTV = findViewById(R.id.title);
        TextView confirm = findViewById(R.id.confirm);
        location = findViewById(R.id.location);
        loadingGps = findViewById(R.id.loadingGps);
        loadingGpsFailed = findViewById(R.id.loadingGpsFailed);
        wheel1 = findViewById(R.id.wheel1);
        wheel2 = findViewById(R.id.wheel2);
        wheel3 = findViewById(R.id.wheel3);
        gpsView.setVisibility(showLocation? View.VISIBLE : View.GONE);

        // Must run before the adapters are built below, because each adapter is given the list
        // held at that moment.
        initData();

        titleTV.setText(title == null ? "" : title);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.onCanceled();
                    // Clearing the listener keeps the dismiss listener from sending a second
                    // onCanceled when dismiss() runs next.
                    mOnSelectListener = null;
                }
                dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectListener != null) {
                    // Passes the entries at the wheels' current indices. These are valid only
                    // while dataCity and dataDistrict match the lists the city and district wheels
                    // display.
                    mOnSelectListener.onSelect(SelectCityDialog.this,
                            dataProvince.get(wheel1.getCurrentItem()),
                            dataCity.get(wheel2.getCurrentItem()),
                            dataDistrict.get(wheel3.getCurrentItem()));
                    // Cleared so the dismiss that follows does not also report onCanceled.
                    mOnSelectListener = null;
                }
                dismiss();
            }
        });

        loadingGpsFailed.setOnClickListener(v -> loadLocation());

        // Catches dismissals that bypass the buttons, such as back or an outside tap, and reports
        // them as cancellations while the listener is still set.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.onCanceled();
                }
                dismiss();
            }
        });

        adapterProvince = new CityWheelAdapter(dataProvince);
        adapterCity = new CityWheelAdapter(dataCity);
        adaptDistrict = new CityWheelAdapter(dataDistrict);
        wheel1.setAdapter(adapterProvince);
        wheel2.setAdapter(adapterCity);
        wheel3.setAdapter(new CityWheelAdapter(dataDistrict));

        // A new province replaces the city list with that province's cities and jumps to the first
        // one. It then loads that city's districts and jumps to the first district.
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

        // A new city reloads only the district wheel, using the code of the city at the new index.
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

        if (showLocation) {
            loadLocation();
        }

        wheel3.setVisibility(showDistrict ? View.VISIBLE : View.GONE);

        // Runs last, after every wheel has an adapter, since it moves wheels and swaps their data.
        setSelected(selectedLocation);
    }

    /**
     * Moves the wheels to the named province, city and district. Each name that is missing or
     * unmatched falls back to index 0, and an empty province name keeps the current province. A
     * non-empty array is read at indices 0 to 2, so it needs three entries. For example, a
     * province and city that both match plus an empty district lands on that city's first
     * district.
     */
    private void setSelected(String[] selectedLocation) {
        if (selectedLocation == null || selectedLocation.length == 0) {
            return;
        }
        if (!TextUtils.isEmpty(selectedLocation[0])) {
            wheel1.setCurrentItem(getCityPosition(selectedLocation[0], dataProvince));
        }
        // The city and district lists are rebuilt from the wheel positions before names are looked
        // up, so each lookup searches the right parent's children.
        dataCity = mapCity.get(dataProvince.get(wheel1.getCurrentItem()).getCode());
        adapterCity.setData(dataCity);
        wheel2.setAdapter(adapterCity);
        wheel2.setCurrentItem(getCityPosition(selectedLocation[1], dataCity));

        dataDistrict = mapDistrict.get(dataCity.get(wheel2.getCurrentItem()).getCode());
        adaptDistrict.setData(dataDistrict);
        wheel3.setAdapter(adaptDistrict);
        wheel3.setCurrentItem(getCityPosition(selectedLocation[2], dataDistrict));
    }

    /**
     * Receives either the chosen CityData triple or a cancellation.
     */
    public interface OnSelectListener {
        void onSelect(SelectCityDialog dialog, CityData province, CityData city, CityData district);
        void onCanceled();
    }
}
