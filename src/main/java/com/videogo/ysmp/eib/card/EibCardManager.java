/*
 * Builds the display data for a resource card from a JSON configuration and handles taps on the
 * card's action button. getCardInfo gets the configuration text through getEib and picks the
 * resource's "cardConfig" object. It then fills one CardInfoImpl through setupIcon, setupStatus
 * and setupActionBtn, in that order. setupStatus asks showFeature whether each status entry's
 * linkage conditions let it appear. performBtnClick reads the button fields that setupActionBtn
 * stored: it posts a fixed writeOnly value, inverts a boolean, or offers an enum menu. postValue
 * sends the chosen value with DeviceApi.putFeature and reports the start, end and result to the
 * CardAdapter.
 */
package com.videogo.ysmp.eib.card;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.videogo.ysmp.R;
import com.videogo.ysmp.api.DeviceApi;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.SuccessCallback;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.eib.FeatureItem;
import com.videogo.ysmp.eib.ResourceInfo;
import com.videogo.ysmp.util.DebugToast;
import com.videogo.ysmp.util.ParamUtil;
import com.videogo.ysmp.widget.EzToast;
import com.videogo.ysmp.widget.SelectMenuDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EibCardManager {
    /**
     * The pattern puts a literal word for "today" before HH:mm, because non-Latin characters are
     * not pattern letters. setupStatus uses it only for timestamps that fall on the current day.
     */
    public static final SimpleDateFormat SDF = new SimpleDateFormat("今天HH:mm");

    public static void getCardInfo(ResourceInfo resourceInfo, final SuccessCallback<CardInfo> cardInfoCallback) {
        try {
            // The configuration is looked up by the resource's eibMd5 first; the device type and
            // version are used only when that lookup is empty.
            getEib(resourceInfo.getEibMd5(), resourceInfo.getDeviceType(), resourceInfo.getVersion(), new Callback<String>() {
                @Override
                public void onSuccess(String info) {
                    try {
                        // The configuration is keyed by resource identifier, then "cardConfig". If
                        // either key is missing, getJSONObject throws, the catch below swallows
                        // it, and cardInfoCallback is never called.
                        JSONObject jsonObject = new JSONObject(info).getJSONObject(resourceInfo.getResourceIdentifier()).getJSONObject("cardConfig");
                        CardInfoImpl cardInfo = new CardInfoImpl();
                        // resourceInfo must be set before the three setup steps, because each one
                        // reads online state and features from it.
                        cardInfo.resourceInfo = resourceInfo;
                        //1、处理图片信息
                        setupIcon(cardInfo, jsonObject);
                        //2、处理状态
                        setupStatus(cardInfo, jsonObject);
                        //3、处理按钮
                        setupActionBtn(cardInfo, jsonObject);
                        // This is the only place the caller is answered. A parse error or a failed
                        // configuration fetch leaves it without a reply.
                        cardInfoCallback.onSuccess(cardInfo);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }

                @Override
                public void onFail(String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The cards of several resources, handed over once every resource has its card and in the
     * order the resources were given (callers pair them by position). getCardInfo never answers
     * for a resource whose card cannot be built, so then the list is not handed over.
     */
    public static void getCardInfoList(List<ResourceInfo> resourceInfos, final SuccessCallback<List<CardInfo>> cardInfoListCallback) {
        // Slots are filled by index, so the list keeps the order of resourceInfos whatever order
        // the callbacks arrive in.
        final CardInfo[] cardInfos = new CardInfo[resourceInfos.size()];
        // This is a one-element array so the lambda can change the count. It starts at the number
        // of resources that still owe a card.
        final int[] waiting = {cardInfos.length};
        // With no resources nothing would ever call back, so an empty list is delivered at once.
        if (waiting[0] == 0) {
            cardInfoListCallback.onSuccess(new ArrayList<>());
            return;
        }
        for (int i = 0; i < cardInfos.length; i++) {
            final int index = i;
            getCardInfo(resourceInfos.get(i), cardInfo -> {
                // All callbacks lock the shared array, so the count and the slots change together
                // even if answers come on different threads.
                synchronized (cardInfos) {
                    // The count drops only the first time a slot is filled. A second answer for
                    // the same resource replaces its card without counting twice. For example,
                    // with 3 resources the count goes 3, 2, 1, 0 after three different slots are
                    // filled.
                    if (cardInfos[index] == null) {
                        waiting[0]--;
                    }
                    cardInfos[index] = cardInfo;
                    if (waiting[0] != 0) {
                        return;
                    }
                }
                // This runs outside the lock once the count is 0. A late repeat answer also
                // reaches here, because the count stays 0, and delivers the list again.
                // Arrays.asList gives a list backed by cardInfos.
                cardInfoListCallback.onSuccess(Arrays.asList(cardInfos));
            });
        }
    }

    /**
     * Builds statusText by joining each visible entry's text with no separator, and chooses
     * statusColor from whether any entry was active. An exception not caught inside the loop
     * aborts the whole method, leaving both fields as they were.
     */
    public static void setupStatus(CardInfoImpl cardInfo, JSONObject jsonObject) {

        try {
            ResourceInfo resourceInfo = cardInfo.resourceInfo;
            // With no "status" key, or an empty array, statusText and statusColor are not touched
            // at all.
            if (!jsonObject.isNull("status")) {
                JSONArray statusArray = jsonObject.optJSONArray("status");
                if (statusArray == null || statusArray.length() == 0) {
                    //没有状态就不用配置字段了
                    return;
                }
                String status = "";
                boolean isStatusActive = false;
                for (int i = 0; i < statusArray.length(); i++) {
                    JSONObject statusDto = statusArray.getJSONObject(i);
                    boolean isShow = showFeature(statusDto, cardInfo);
                    // An offline device, or an entry without an id, adds nothing. An offline card
                    // therefore shows an empty status in the inactive color.
                    if (isShow && resourceInfo.isOnline() && !statusDto.isNull("id")) {
                        FeatureItem featureItem = resourceInfo.getFeature(statusDto.getString("id"), cardInfo.resourceInfo.getLocalIndex());
                        String prefix = "";
                        if (!statusDto.isNull("prefix")) {
                            prefix = statusDto.getString("prefix");
                        }
                        String suffix = "";
                        if (!statusDto.isNull("suffix")) {
                            suffix = statusDto.getString("suffix");
                        }
                        String temp = "";
                        boolean isTimeFormat = !statusDto.isNull("timeFormat");
                        // A time-formatted entry with a zero timestamp keeps temp empty. A
                        // timestamp from today uses SDF; an older one uses the entry's own
                        // timeFormat pattern.
                        if (isTimeFormat && featureItem.getTimeStamp() != 0) {
                            if (DateUtils.isToday(featureItem.getTimeStamp())) {
                                temp = prefix + SDF.format(featureItem.getTimeStamp()) + suffix;
                            } else {
                                SimpleDateFormat sdf = new SimpleDateFormat(statusDto.getString("timeFormat"));
                                temp = prefix + sdf.format(featureItem.getTimeStamp()) + suffix;
                            }
                        }
                        Object fv = featureItem.getDataValue();
                        if (fv != null) {
                            try {
                                JSONObject valueDataJobj = statusDto.optJSONObject("valueData");
                                // 特殊处理
                                if ("array".equalsIgnoreCase(featureItem.getDataType())) {
                                    // Array-typed features are skipped entirely, including their
                                    // "default" text.
                                    continue;
                                } else if ("object".equalsIgnoreCase(featureItem.getDataType())) {
                                    // "jsonParse" is a dotted path into the object value; for
                                    // example, "a.b" reads key b inside object a. If the last key
                                    // is absent, getValueStr returns null, fv becomes null, and
                                    // the thrown NullPointerException jumps to the empty catch.
                                    // The "default" check below then adds the default text.
                                    String jsonStr = statusDto.getString("jsonParse");
                                    String[] splitJsonStr = jsonStr.split("[.]");
                                    fv = getValueStr((JSONObject) fv, splitJsonStr, 0);
                                    if (fv == null) {
                                        throw new NullPointerException();
                                    }
                                    fv = String.valueOf(fv);
                                    // For example, scale 1 turns "23.456" into "23.5". A
                                    // non-numeric string is kept unchanged because its
                                    // NumberFormatException is caught here.
                                    if (statusDto.has("scale")) {
                                        int scale_status = statusDto.getInt("scale");
                                        try {
                                            fv = String.format("%." + scale_status + "f", Double.parseDouble(String.valueOf(fv)));
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if ("number".equalsIgnoreCase(featureItem.getDataType())) {
                                    if (statusDto.has("scale")) {
                                        int scale_status = statusDto.getInt("scale");
                                        // Unlike the object branch, a value that will not parse
                                        // here is not caught locally. The exception reaches the
                                        // outer catch and aborts the whole status.
                                        fv = String.format("%." + scale_status + "f", Double.parseDouble(String.valueOf(fv)));
                                    } else {
                                        fv = String.valueOf(fv);
                                    }
                                } else {
                                    fv = String.valueOf(fv);
                                }
                                // The value's string form selects the entry in valueData. For
                                // example, value 1 with {"1":{"name":"On","isActive":true}} gives
                                // "On" and makes the status active. When the value is not listed,
                                // prefix+value+suffix is shown instead. A timeFormat entry always
                                // keeps its time text.
                                if (valueDataJobj == null || valueDataJobj.isNull(String.valueOf(fv))) {
                                    if (!isTimeFormat) {
                                        temp = prefix + fv + suffix;
                                    }
                                } else {
                                    if (!isTimeFormat) {
                                        temp = valueDataJobj.getJSONObject(String.valueOf(fv)).getString("name");
                                    }
                                    // Once one entry is active, later entries cannot clear it, so
                                    // any single active entry is enough for the active color.
                                    if (!isStatusActive) {
                                        isStatusActive = valueDataJobj.getJSONObject(String.valueOf(fv)).optBoolean("isActive");
                                    }
                                }
                                status += temp;
                            } catch (NullPointerException evv) {
                            }
                        }
                        // The default applies only when fv ended up null. If getValueStr threw
                        // before returning, fv still holds the object, so that entry shows neither
                        // a value nor its default.
                        if (fv == null && !(statusDto.isNull("default"))) {
                            status += statusDto.optString("default");
                            if (statusDto.optBoolean("defActive")) {
                                isStatusActive = true;
                            }
                        }
                    }
                }
                cardInfo.statusText = status;
                if (isStatusActive) {
                    // In dark mode an active status prefers "statusActiveDarkColor" and falls back
                    // to "statusActiveColor" only when the dark key is absent.
                    if (YsmpConfig.getInstance().getConfigInterface().isDarkMode()) {
                        if ((!jsonObject.isNull("statusActiveDarkColor"))) {
                            cardInfo.statusColor = ParamUtil.parseColor(jsonObject.optString("statusActiveDarkColor"), 0xFFBD2228);
                        } else {
                            cardInfo.statusColor = ParamUtil.parseColor(jsonObject.optString("statusActiveColor"), 0xFFBD2228);
                        }
                    } else {
                        cardInfo.statusColor = ParamUtil.parseColor(jsonObject.optString("statusActiveColor"), 0xFFBD2228);
                    }
                } else {
                    // An inactive status in dark mode reads only "statusDarkColor", with no
                    // fallback to "statusColor".
                    if (YsmpConfig.getInstance().getConfigInterface().isDarkMode()) {
                        cardInfo.statusColor = ParamUtil.parseColor(jsonObject.optString("statusDarkColor"), 0x3FEBEBF5);
                    } else {
                        cardInfo.statusColor = ParamUtil.parseColor(jsonObject.optString("statusColor"), 0xFF999999);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the dotted path recursively. Each key except the last picks a nested object, and the
     * last key's value is returned as a String, so a number 5 comes back as "5". A missing or null
     * last key gives null. A missing nested object makes the next call run on null and throw
     * NullPointerException instead of returning null.
     */
    public static Object getValueStr(JSONObject jobj, String[] str, int i) {
        if (i < str.length) {//数组越界进行判断
            String k = str[i];
            if (i != str.length - 1) {
                JSONObject temp = jobj.optJSONObject(k);
                i++;
                return getValueStr(temp, str, i);
            } else {
                if (!jobj.isNull(k)) {
                    Object v = jobj.opt(k);
                    return String.valueOf(v);
                }
            }
        }
        return null;
    }

    /**
     * 处理图片信息
     */
    public static void setupIcon(CardInfoImpl cardInfo, JSONObject jsonObject) {
        // Offline cards always use "iconOffline", whatever the dark-mode setting. optString yields
        // an empty link when a key is missing.
        if (!cardInfo.resourceInfo.isOnline()) {
            cardInfo.iconLink = jsonObject.optString("iconOffline");
            return;
        } else {
            if (YsmpConfig.getInstance().getConfigInterface().isDarkMode()) {
                cardInfo.iconLink = jsonObject.optString("iconDark");
            } else {
                cardInfo.iconLink = jsonObject.optString("icon");
            }
        }
    }

    /**
     * 处理操作按钮
     */
    public static void setupActionBtn(CardInfoImpl cardInfo, JSONObject jsonObject) {
        try {
            ResourceInfo resourceInfo = cardInfo.resourceInfo;
            // Button fields are set only for online resources whose cardConfig has a "btn" object.
            // Otherwise they stay as CardInfoImpl left them.
            if (resourceInfo.isOnline() & !jsonObject.isNull("btn")) {
                JSONObject cardBtn = jsonObject.getJSONObject("btn");
                // A non-null writeOnly value makes performBtnClick post that fixed value instead
                // of toggling or opening a menu.
                if (!cardBtn.isNull("writeOnly")) {
                    cardInfo.writeOnlyValue = cardBtn.opt("writeOnly");
                } else {
                    cardInfo.writeOnlyValue = null;
                }
                // Both "id" and "valueData" are required. If either is missing, getString or
                // getJSONObject throws, the catch below swallows it, and the button stays hidden.
                String btnFeatureId = cardBtn.getString("id");
                cardInfo.btnValueMap = cardBtn.getJSONObject("valueData");
                cardInfo.btnFeatureItemDto = resourceInfo.getFeature(btnFeatureId, cardInfo.resourceInfo.getLocalIndex());
                // The button is shown only when the feature currently has a value. The icon is
                // looked up by that value's string form; for example, true looks up the key
                // "true".
                if (cardInfo.btnFeatureItemDto.getDataValue() != null) {
                    String valueStr = String.valueOf(cardInfo.btnFeatureItemDto.getDataValue());
                    if (cardInfo.btnValueMap != null && !cardInfo.btnValueMap.isNull(valueStr)) {
                        if (YsmpConfig.getInstance().getConfigInterface().isDarkMode()) {
                            cardInfo.btnIconLink = cardInfo.btnValueMap.getJSONObject(valueStr).optString("iconDark");
                        } else {
                            cardInfo.btnIconLink = cardInfo.btnValueMap.getJSONObject(valueStr).optString("icon");
                        }
                    }
                    cardInfo.showActionBtn = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the local lookup has text, the callback runs before getEib returns. Otherwise the reply
     * arrives later through Ysmp's request callback, and a failure is passed on as onFail.
     */
    public static void getEib(String eibMd5, String deviceType, String sptAppVersion, final Callback<String> callback) {
        String eib = Ysmp.getConfig(eibMd5);
        if (TextUtils.isEmpty(eib)) {
            Ysmp.getConfig(deviceType, sptAppVersion, "EIB", new Callback<String>() {
                @Override
                public void onFail(String msg) {
                    callback.onFail(msg);
                }

                @Override
                public void onSuccess(String url) {
                    callback.onSuccess(url);
                }
            });
        } else {
            callback.onSuccess(eib);
        }
    }


    /**
     * Decides whether a status entry is visible. With no "linkage" array, an empty one, or any
     * exception while evaluating it, the result is true.
     */
    public static boolean showFeature(JSONObject jsonObject, CardInfoImpl cardInfo) {
        try {
            if (!jsonObject.isNull("linkage")
                    && jsonObject.getJSONArray("linkage").length() >= 1) {
                //要注意空指针了
                ResourceInfo resourceInfo = cardInfo.resourceInfo;

                JSONArray linkage = jsonObject.getJSONArray("linkage");
                // 先取第一组联动的
                JSONArray conditions = linkage.getJSONObject(0).getJSONArray("condition");
                boolean isShow = linkage.getJSONObject(0).getJSONObject("effect").getBoolean("isShow");
                boolean showView = false;
                for (int i = 0; i < conditions.length(); i++) {
                    JSONObject condition = conditions.getJSONObject(i);
                    // Within one condition object every key must match (AND). Across the condition
                    // array one matching object is enough (OR), as the loop break below shows.
                    Iterator<String> itr = condition.keys();
                    boolean showFeature = true;
                    while (itr.hasNext()) {
                        String key = itr.next();
                        FeatureItem fromFeature = resourceInfo.getFeature(key, resourceInfo.getLocalIndex());
                        // A null data type makes this switch on a String throw. The outer catch
                        // then returns true.
                        switch (fromFeature.getDataType()) {
                            case "boolean":
                            case "string":
                                Object fromFeatureValue = fromFeature.getDataValue();
                                Object conditionValue = condition.get(key);
                                // The values are compared as strings, so a boolean true matches a
                                // JSON true or the string "true".
                                showFeature = showFeature && String.valueOf(fromFeatureValue).equals(String.valueOf(conditionValue));
                                break;
                            case "integer":
                            case "number":
                                if (fromFeature.isEnum()) {
                                    fromFeatureValue = fromFeature.getDataValue();
                                    conditionValue = condition.get(key);
                                    showFeature = showFeature && String.valueOf(fromFeatureValue).equals(String.valueOf(conditionValue));
                                } else {
                                    // A non-enum number condition is an inclusive [min, max] pair.
                                    // For example, [10, 30] matches 10 through 30. A value that is
                                    // not a Number throws at the cast, and the outer catch then
                                    // returns true.
                                    JSONArray intervalRule = condition.getJSONArray(key);
                                    Double minValueToShow = intervalRule.getDouble(0);
                                    Double maxValueToShow = intervalRule.getDouble(1);
                                    double currentValue = ((Number) fromFeature.getDataValue()).doubleValue();
                                    showFeature = showFeature && (currentValue >= minValueToShow && currentValue <= maxValueToShow);
                                }
                                break;
                            default:
                                // An unsupported type leaves showFeature unchanged, so that key
                                // counts as matched.
                                DebugToast.show("联动配置的功能点值的类型不支持：" + fromFeature.getDataType());
                                break;
                        }
                    }
                    // condition中多个条件只要满足一个就可以了
                    showView |= showFeature;
                    if (showView)
                        break;
                }
                // For example, with isShow false and a matching condition, the entry is hidden.
                // With no match, it is shown.
                if (showView) {
                    return isShow;
                } else {
                    return !isShow;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static void performBtnClick(final View view, final CardInfo cardInfo, final CardAdapter adapter) {
        // 防止快速点击
        disaplbeClickTemporily(view);

        try {
            // Only a CardInfoImpl carries button data. Any other CardInfo fails this cast, and the
            // catch below ignores the tap.
            final CardInfoImpl cardInfoImpl = (CardInfoImpl) cardInfo;
            final FeatureItem featureItemDto = cardInfoImpl.btnFeatureItemDto;
            if (featureItemDto == null) {
                DebugToast.show("功能点不存在，请完善配置");
            } else if (cardInfoImpl.writeOnlyValue != null) {
                // 如果是写功能点，则不用弹窗，直接设置值
                postValue(view, adapter, cardInfoImpl, cardInfoImpl.writeOnlyValue);
            } else {
                // The current value is inverted. A null value fails the unboxing, and the catch
                // below drops the tap silently.
                if (featureItemDto.getDataType().equals("boolean")) {
                    // 布尔类型，直接取反
                    postValue(view, adapter, cardInfoImpl, !(Boolean) featureItemDto.getDataValue());
                } else if (featureItemDto.isEnum()) {
                    // Menu entries come from the keys of the button's valueData and show each
                    // key's "name". The key equal to the current value gets the highlight color.
                    JSONObject valueMap = cardInfoImpl.btnValueMap;
                    SelectMenuDialog.Item[] menuItems = new SelectMenuDialog.Item[valueMap.length()];
                    final String keys[] = new String[menuItems.length];
                    Iterator<String> keyItr = valueMap.keys();
                    for (int i = 0; i < menuItems.length; i++) {
                        String key = keyItr.next();
                        // toHexString of an opaque ARGB color gives eight hex digits. substring(2)
                        // drops the alpha pair, so 0xFF1A2B3C becomes "#1a2b3c".
                        String selectedColor = "#" + Integer.toHexString(view.getContext().getResources().getColor(R.color.ysmp_c1)).substring(2);
                        String normalColor = "#" + Integer.toHexString(view.getContext().getResources().getColor(R.color.ysmp_c2)).substring(2);
                        SelectMenuDialog.Item menuItem = new SelectMenuDialog.Item(
                                key, valueMap.getJSONObject(key).getString("name"),
                                key.equals(String.valueOf(featureItemDto.getDataValue())) ? selectedColor : normalColor
                        );
                        menuItems[i] = menuItem;
                        keys[i] = key;
                    }
                    // 对数据进行排序
                    Arrays.sort(menuItems, (o1, o2) -> o1.text.compareTo(o2.text));

                    // 取消
                    SelectMenuDialog.Item cancelItem = new SelectMenuDialog.Item("cancel",
                            YsmpConfig.getInstance().getApplication().getString(R.string.ysmp_cancel), "#333333");
                    SelectMenuDialog menuDialog = new SelectMenuDialog(view.getContext(),
                            true,
                            null,
                            menuItems,
                            cancelItem,
                            new SelectMenuDialog.OnSelectListener() {
                                @Override
                                public void onSelect(SelectMenuDialog dialog, int position) {
                                    final String key = menuItems[position].key;
                                    // The key string is converted to the feature's type before
                                    // posting. For example, "2" becomes Integer 2 for an integer
                                    // feature and 2.0 for a number feature; any other type sends
                                    // the string itself.
                                    if ("integer".equals(featureItemDto.getDataType())) {
                                        postValue(view, adapter, cardInfoImpl, Integer.parseInt(key));
                                    } else if ("number".equals(featureItemDto.getDataType())) {
                                        postValue(view, adapter, cardInfoImpl, Double.parseDouble(key));
                                    } else {
                                        postValue(view, adapter, cardInfoImpl, key);
                                    }
                                }
                            });
                    menuDialog.show();
                } else {
                    DebugToast.show("该类型不支持快捷配置");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onStartRequest and onEndRequest bracket the request on both outcomes. Only a successful
     * write passes the feature and the new value to adapter.onSuccess.
     */
    public static void postValue(final View view, final CardAdapter adapter, final CardInfoImpl cardInfoImpl, final Object value) {
        adapter.onStartRequest();
        final FeatureItem featureItemDto = cardInfoImpl.btnFeatureItemDto;
        ResourceInfo resourceInfo = cardInfoImpl.resourceInfo;

        DeviceApi.putFeature(resourceInfo.getDeviceSerial(),
                resourceInfo.getResourceIdentifier(), resourceInfo.getLocalIndex(), featureItemDto.getDomainIdentifier(),
                featureItemDto.getPropertyIdentifier(), value, new Callback<DataWrapper>() {
                    @Override
                    public void onSuccess(DataWrapper body) {
                        adapter.onEndRequest();
                        adapter.onSuccess(featureItemDto, value);
                    }

                    @Override
                    public void onFail(DataWrapper body) {
                        adapter.onEndRequest();
                        String message = "设置失败";
                        // The server's meta message replaces the default failure text only when it
                        // is present and non-empty. The toast lasts 1000 ms.
                        if (body.meta != null && !TextUtils.isEmpty(body.meta.message)) {
                            message = body.meta.message;
                        }
                        EzToast.show(view.getContext(), message, 1000);
                    }
                });
    }


    /**
     * Clickability is restored to true after 250 ms through the view's message queue, whatever it
     * was before the call.
     */
    public static void disaplbeClickTemporily(final View view) {
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 250);
    }


}
