/*
 * Builds an indexed view of one device's feature set by merging a product profile (resources,
 * domains, properties, actions, events and capacities) with the device's current featureValues
 * JSON. Factory.obtain finds the product info, then returns a cached FeatureModel or builds one,
 * and the constructor parses the values before initCacheMap fills the lookup maps. Properties and
 * actions are keyed "resource#domain#identifier#localIndex", and events are keyed without the
 * localIndex part. update writes a value into both the nested featureValues tree and the flattened
 * property cache, evicts this model from the Factory cache and returns the new values as a string.
 */
package com.dorrelix.device.model;

import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.dorrelix.device.data.DorreLixDeviceRepository;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeatureModel {
    /**
     * Key under which a property's timestamp is copied into its featureCache entry, and also the
     * text after "&" in the featureValues key.
     */
    public static final String TIMESTAMP_SUFFIX = "timestamp";
    /**
     * A property's timestamp sits beside it in featureValues under the property identifier plus
     * this suffix, e.g. "power&timestamp".
     */
    public static final String AND_TIMESTAMP_SUFFIX = "&" + FeatureModel.TIMESTAMP_SUFFIX;
    /* schema字段 */
    private static final String SCHEMA = "schema";

    /**
     * Read from every resource, domain, property, action and event object in the profile, and
     * removed from the cached property copies because the cache key already carries it.
     */
    private static final String IDENTIFIER = "identifier";
    // 全局的capacity_support领域中format为support的属性存放在capacitySupportCache这个缓存中
    public static final String CAPACITY_SUPPORT = "capacity_support";
    /**
     * Null when Factory.getFeatureDefJson failed; initCacheMap and getCapacities then return
     * early.
     */
    private JSONObject featureDefJsonObj; //功能全集的定义
    /**
     * Maps the const "id" of each global capacity_support property with schema format "support" to
     * its const "value". Only initCacheMap fills it and getSupportValue reads it.
     */
    private SparseArray<String> capacitySupportCache;
    /**
     * Nested as localIndex, then resourceCategory, then domainIdentifier, then property keys.
     * update changes it in place, and a values string that cannot be parsed leaves it as an empty
     * object.
     */
    private JSONObject featureValueJsonObj; //设备各功能支持清单的具体值

    /**
     * Holds each top-level entry of the profile's "capacities" object as its raw JSON value, for
     * the get*ConstValue methods.
     */
    private HashMap<String, Object> featureStaticCache;

    // 资源标识符到resourceCategory的映射，update时用来定位featureValues中的层级
    private HashMap<String, String> resourceIdentifierToCategoryMap;
    /**
     * Key under which Factory cached this model, so that updateCache can remove that entry.
     */
    private String key;

    /**
     * Action definition plus its key. The getters split the key on '#', so it needs at least three
     * parts: resource at 0, domain at 1 and action at 2.
     */
    public static class ActionItem {
        public String key;
        public String localIndex;
        public JSONObject rawData;

        /**
         * rawData is a deep copy made by reserialising, so editing it never changes actionCache. A
         * null definition becomes an empty object.
         */
        public ActionItem(JSONObject actionDefine, String key, String localIndex) {
            try {
                this.localIndex = localIndex;
                this.key = key;
                if (actionDefine == null) {
                    actionDefine = new JSONObject();
                }
                rawData = new JSONObject(actionDefine.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Index 2 of the '#'-split key; a key with fewer than three parts throws
         * ArrayIndexOutOfBoundsException.
         */
        public String getActionIdentifier() {
            return key.split("[#]")[2];
        }

        public String getDomainIdentifier() {
            return key.split("[#]")[1];
        }

        public String getKey() {
            return key;
        }

        public String getLocalIndex() {
            return localIndex;
        }

        public JSONObject getRawData() {
            return rawData;
        }

        public String getResourceIdentifier() {
            return key.split("[#]")[0];
        }

        @Nullable
        public String getTitle() {
            // org.json's optString gives an empty string, not null, when there is no "title".
            return rawData.optString("title");
        }

        public String toJson() {
            return rawData.toString();
        }
    }

    /**
     * Event definition plus its key. The key has the same resource#domain#event layout that
     * ActionItem reads.
     */
    public static class EventItem {
        public String key;
        public String localIndex;
        public JSONObject rawData;

        public EventItem(JSONObject eventDefine, String key, String localIndex) {
            this.localIndex = localIndex;
            this.key = key;
            if (eventDefine == null) {
                eventDefine = new JSONObject();
            }
            // Unlike ActionItem and FeatureItem, this keeps the passed object itself, so when
            // getEvent supplies a cached object, changes to rawData show up in eventCache.
            rawData = eventDefine;
        }

        public String getActionIdentifier() {
            return key.split("[#]")[2];
        }

        public String getDomainIdentifier() {
            return key.split("[#]")[1];
        }

        public String getKey() {
            return key;
        }

        public String getLocalIndex() {
            return localIndex;
        }

        public JSONObject getRawData() {
            return rawData;
        }

        public String getResourceIdentifier() {
            return key.split("[#]")[0];
        }

        public String toJson() {
            return rawData.toString();
        }
    }

    /**
     * Process-wide static caches that hold values through SoftReference, so the garbage collector
     * may clear them under memory pressure. Parsed profiles are keyed by the product primary key,
     * and models by the composite key from obtain.
     */
    public static class Factory {
        private static WeakHashMap<String, SoftReference<JSONObject>> featureDefJsonCacheMap = new WeakHashMap<>();

        private static HashMap<String, SoftReference<FeatureModel>> featureModelCacheMap = new HashMap<>();

        /**
         * Returns the cached parsed profile for the device's product, or else parses the profile
         * from getProductInfo and caches it. A profile that is not valid JSON is logged and gives
         * null.
         */
        public static JSONObject getFeatureDefJson(DorreLixDeviceInfo deviceInfo) {
            try {
                String primaryKey = DorreLixProductInfo.getPrimaryKey(deviceInfo);
                SoftReference<JSONObject> softReference = FeatureModel.Factory.featureDefJsonCacheMap.get(primaryKey);
                // The entry can exist while its SoftReference has been cleared, so get() must also
                // be non-null before the cached object is reused.
                if (featureDefJsonCacheMap.containsKey(primaryKey) && (softReference != null) && (softReference.get() != null))
                    return softReference.get();
                else {
                    DorreLixProductInfo dorreLixProductInfo = getProductInfo(deviceInfo);
                    JSONObject json = new JSONObject(dorreLixProductInfo.getProfile());
                    featureDefJsonCacheMap.put(primaryKey, new SoftReference<JSONObject>(json));
                    return json;
                }
            } catch (JSONException e) {
                Log.e(com.dorrelix.device.model.FeatureModel.class.getName(), Log.getStackTraceString(e));
            }

            return null;
        }

        /**
         * Returns null when no product info can be found, even after the local repository read.
         * The cache key is the serial followed by the hashCode of profile plus featureValues; e.g.
         * serial "A1" and hash 12345 give "A112345", so a change to either string usually gives a
         * new key and a new model.
         */
        @Nullable
        public static FeatureModel obtain(DorreLixDeviceInfo deviceInfo) {
            //获取profile数据
            DorreLixProductInfo productInfo = getProductInfo(deviceInfo);
            if (productInfo == null)
                return null; //不包含productInfo则不创建对象，更不留缓存
            //使用 序列号+profile与featureValues的hash 作为缓存的key
            String uk = deviceInfo.getDeviceSerial() + (productInfo.realmGet$profile() + deviceInfo.getFeatureValues()).hashCode();
            SoftReference<FeatureModel> sr = featureModelCacheMap.get(uk);
            if (sr != null && sr.get() != null) {
                return sr.get();
            }
            // Drops an entry whose SoftReference was cleared before the fresh model is stored
            // under the same key.
            featureModelCacheMap.remove(uk);
            //构造实体对象缓存
            FeatureModel fm = new FeatureModel(uk, deviceInfo.getFeatureValues(), getFeatureDefJson(deviceInfo));
            //缓存对象
            featureModelCacheMap.put(uk, new SoftReference<FeatureModel>(fm));
            return fm;
        }

        /**
         * Called by update after this model's values change, so a later obtain under that key no
         * longer returns this instance.
         */
        private static void updateCache(FeatureModel featureModel) {
            featureModelCacheMap.remove(featureModel.key);
        }
    }

    /**
     * Copy of a property definition, with "value" and "timestamp" merged in by initCacheMap or
     * update. The key parts are resource, domain and property at indices 0 to 2.
     */
    public static class FeatureItem {
        public String key;
        public String localIndex;
        public JSONObject rawData;

        public FeatureItem(JSONObject featureDefine, String key, String localIndex) {
            try {
                this.localIndex = localIndex;
                this.key = key;
                if (featureDefine == null) {
                    featureDefine = new JSONObject();
                }
                this.rawData = new JSONObject(featureDefine.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns schema.type, or "unknown" when the definition has no "schema" or the schema has
         * no "type".
         */
        public String getDataType() {
            if (rawData.has(SCHEMA)) {
                JSONObject schema = rawData.optJSONObject(SCHEMA);
                if (schema.has("type")) {
                    return schema.optString("type");
                }
            }
            return "unknown";
        }

        /**
         * 数据前提为enum，否则返回null
         *
         * @return
         */
        public List<Object> getEnumData() {
            // Returns the schema's enum elements in order as raw JSON values. Null when there is
            // no enum or the array cannot be read.
            if (isEnum()) {
                JSONObject schema = rawData.optJSONObject("schema");
                try {
                    JSONArray jsonArray = schema.getJSONArray("enum");
                    List<Object> result = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++)
                        result.add(jsonArray.get(i));
                    return result;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        public boolean isEnum() {
            if (rawData.has(SCHEMA)) {
                JSONObject schema = rawData.optJSONObject("schema");
                return schema.has("enum");
            }
            return false;
        }

        @Nullable
        public Object getDataValue() {
            // The "value" merged in from featureValues or set by update, or the definition's own
            // "value" if neither happened; null when there is none.
            Object value = rawData.opt("value");
            return value;
        }

        public String getDomainIdentifier() {
            return key.split("[#]")[1];
        }

        public String getKey() {
            return key;
        }

        public String getLocalIndex() {
            return localIndex;
        }

        public String getPropertyIdentifier() {
            return key.split("[#]")[2];
        }

        public JSONObject getRawData() {
            return rawData;
        }

        public String getResourceIdentifier() {
            return key.split("[#]")[0];
        }

        /**
         * optLong gives 0 when there is no timestamp, so hasTimeStamp is needed to tell a missing
         * timestamp from a real 0.
         */
        public long getTimeStamp() {
            return rawData.optLong("timestamp");
        }

        @Nullable
        public String getTitle() {
            return rawData.optString("title");
        }

        public boolean hasTimeStamp() {
            return rawData.has("timestamp");
        }

        public String toJson() {
            return rawData.toString();
        }
    }

    /**
     * Uses the product info carried by deviceInfo. When that is null, it re-reads the device
     * through DorreLixDeviceRepository with only PRODUCTS_INFO requested and takes the local()
     * result. It may still return null.
     */
    private static DorreLixProductInfo getProductInfo(DorreLixDeviceInfo deviceInfo) {
        DorreLixProductInfo productInfo = deviceInfo.getProductInfo();
        //如果产品为空，则再次读取
        if (productInfo == null) {
            ArrayList filterFields = new ArrayList<>();
            filterFields.add(DorreLixDeviceFilter.PRODUCTS_INFO);
            DorreLixDeviceInfo localDeviceInfo = (DorreLixDeviceInfo) DorreLixDeviceRepository.getDevice(deviceInfo.getFamilyId(), deviceInfo.getDeviceSerial(), filterFields).local();
            if (localDeviceInfo != null) {
                productInfo = localDeviceInfo.getProductInfo();
            }
        }
        return productInfo;
    }

    //功能集全集缓存map，key为resourceIdentifier#domainIdentifier#propertyIdentifier#localIndex
    private HashMap<String, JSONObject> featureCache;
    /**
     * Keyed like featureCache (resource#domain#action#localIndex). The values are the profile's
     * action objects themselves, not copies.
     */
    private HashMap<String, JSONObject> actionCache;
    //事件缓存的key不带localIndex
    private HashMap<String, JSONObject> eventCache;

    /**
     * Walks resources, then each resource's localIndex list, then domains, so every property and
     * action definition is stored once per localIndex. E.g. a resource "res" with localIndex
     * ["0","1"] and property "power" in domain "sw" gives "res#sw#power#0" and "res#sw#power#1".
     * Any exception stops the walk, and the constructor only logs it, leaving the maps partly
     * filled.
     */
    private void initCacheMap() throws JSONException {
        //删除或不存在的数据对象
        if (featureDefJsonObj == null)
            return;

        JSONObject capacities = featureDefJsonObj.optJSONObject("capacities");
        if (capacities != null) {
            for (Iterator<String> iterator = capacities.keys(); iterator.hasNext(); ) {
                String k = iterator.next();
                Object v = capacities.get(k);
                // Stored raw; getIntConstValue and getBooleanConstValue parse the value's toString
                // form.
                featureStaticCache.put(k, v);
            }
        }

        JSONArray resources = featureDefJsonObj.optJSONArray("resources");
        for (int i = 0; i < resources.length(); i++) {
            JSONObject resourceObj = resources.optJSONObject(i);

            boolean global = resourceObj.optBoolean("global");
            JSONArray domains = resourceObj.optJSONArray("domains");
            String resourceIdentifier = resourceObj.optString(IDENTIFIER);
            String resourceCategory = resourceObj.optString("resourceCategory");

            // update needs this because the second level of featureValues is keyed by
            // resourceCategory, not by resource identifier.
            resourceIdentifierToCategoryMap.put(resourceIdentifier, resourceCategory);
            //存储domain参数数据
            JSONArray localIndices = resourceObj.optJSONArray("localIndex");

            // The localIndex loop is outside the domain loop, so each domain is read again for
            // every index.
            for (int k = 0; k < localIndices.length(); k++) {
                String localIndex = localIndices.optString(k);
                for (int j = 0; j < domains.length(); j++) {
                    JSONObject domainObj = domains.optJSONObject(j);
                    String domainIdentifier = domainObj.optString(IDENTIFIER);
                    // capacity_support比较特殊，它是global的，我需要特殊处理
                    boolean isCapacitySupport = CAPACITY_SUPPORT.equals(domainIdentifier);
                    //读取属性
                    JSONArray props = domainObj.optJSONArray("props");
                    if (props != null) {
                        for (int h = 0; h < props.length(); h++) {
                            JSONObject property = props.optJSONObject(h);
                            boolean needSkip = false;
                            // Properties of a global capacity_support domain with format "support"
                            // get a capacitySupportCache entry keyed by const.id and a
                            // featureCache entry, but no value or timestamp merged in.
                            if (global && isCapacitySupport) {
                                // 表示的是当前domain是全局的并且是CAPACITY_SUPPORT
                                JSONObject schema = property.optJSONObject(SCHEMA);
                                String format = schema.optString("format");
                                if ("support".equals(format)) {
                                    needSkip = true; // 这种情况只保留缓存，不需要解析value值
                                    JSONObject tempJson = schema.optJSONObject("const");
                                    int id = tempJson.optInt("id");
                                    String titleKey = tempJson.optString("value");
                                    // 存入到上述的缓存中，这样就可以通过id快速找到 title对应的key，那么就相当于知道了属性标识符
                                    capacitySupportCache.put(id, titleKey);
                                }
                            }
                            String propertyIdentifier = property.optString(IDENTIFIER);
                            String propertyKey = getDefUnionKey(resourceIdentifier, domainIdentifier, propertyIdentifier);//取相同的定义key,用于存储与筛选
                            String valueUnionKey = getValueUnionKey(propertyKey, localIndex);//用定义key+localIndex拼主key
                            // Reserialised copy, so merging "value" and "timestamp" does not
                            // change the profile JSON.
                            JSONObject unionValue = new JSONObject(property.toString());
                            unionValue.remove(IDENTIFIER);//防止无意义字段
                            featureCache.put(valueUnionKey, unionValue);//以标识符为key，存储属性定义缓存

                            //需要映入参数值
                            if (!needSkip) {
                                // Follows localIndex, category, domain, property in featureValues.
                                // If any level is missing, the entry keeps whatever "value" its
                                // definition had, if any.
                                try {
                                    Object o = featureValueJsonObj.getJSONObject(localIndex)
                                            .getJSONObject(resourceCategory)
                                            .getJSONObject(domainIdentifier)
                                            .get(propertyIdentifier);
                                    unionValue.put("value", o);//覆盖value字段
                                } catch (JSONException e) {
                                    //ignore,部分时值可能不存在
                                }
                            }

                            if (!needSkip) {
                                try {
                                    // The timestamp is stored at the same level as the value,
                                    // under property + "&timestamp", and is copied here into
                                    // "timestamp".
                                    Object o = featureValueJsonObj.getJSONObject(localIndex)
                                            .getJSONObject(resourceCategory)
                                            .getJSONObject(domainIdentifier)
                                            .get(propertyIdentifier + AND_TIMESTAMP_SUFFIX);
                                    unionValue.put(TIMESTAMP_SUFFIX, o);//覆盖timestamp字段
                                } catch (JSONException e) {
                                    //ignore,部分时值可能不存在
                                }
                            }
                        }
                    }
                    //读取action
                    JSONArray actions = domainObj.optJSONArray("actions");
                    if (actions != null) {
                        for (int h = 0; h < actions.length(); h++) {
                            JSONObject actionItem = actions.optJSONObject(h);
                            String actionIdentifier = actionItem.optString(IDENTIFIER);
                            String actionKey = getDefUnionKey(resourceIdentifier, domainIdentifier, actionIdentifier);
                            String valueUnionKey = getValueUnionKey(actionKey, localIndex);
                            // Each action is stored without copying, once per localIndex.
                            actionCache.put(valueUnionKey, actionItem);
                        }
                    }
                    //读取event
                    JSONArray events = domainObj.optJSONArray("events");
                    if (events != null) {
                        for (int h = 0; h < events.length(); h++) {
                            JSONObject eventItem = events.optJSONObject(h);
                            String eventIdentifier = eventItem.optString(IDENTIFIER);
                            String eventKey = getDefUnionKey(resourceIdentifier, domainIdentifier, eventIdentifier);
                            // Events are keyed without localIndex, so later localIndex passes
                            // overwrite the entry with the same object.
                            eventCache.put(eventKey, eventItem);
                        }
                    }
                }
            }
        }
    }


    /**
     * Looks up def key + "#" + localIndex. When nothing matches, the item wraps an empty object
     * instead of being null.
     */
    public FeatureModel.ActionItem getAction(String actionDefUnionKey, String localIndex) {
        String actionValueUnionKey = getValueUnionKey(actionDefUnionKey, localIndex);
        JSONObject jo = actionCache.get(actionValueUnionKey);
        return new FeatureModel.ActionItem(jo, actionDefUnionKey, localIndex);
    }

    /**
     * Suffix match on "#" + localIndex, so localIndex "1" matches "...#1" but not "...#11". Each
     * item's key is the full cache key including localIndex, and its getters still read parts 0 to
     * 2. The order follows HashMap iteration.
     */
    public List<FeatureModel.ActionItem> getAllActionFeatureItems(String localIndex) {
        List<FeatureModel.ActionItem> actionItems = new ArrayList<>();
        for (String defUnionKey : actionCache.keySet()) {
            if (defUnionKey.endsWith("#" + localIndex)) {
                JSONObject jo = actionCache.get(defUnionKey);
                String resourceIdentifier = defUnionKey;
                FeatureModel.ActionItem item = new FeatureModel.ActionItem(jo, resourceIdentifier, localIndex);
                actionItems.add(item);
            }
        }
        return actionItems;
    }

    /**
     * Result keys are the cache keys with "#localIndex" stripped, e.g. "res#dom#reboot#0" with
     * localIndex "0" becomes "res#dom#reboot". The values are the cached action objects
     * themselves.
     */
    public JSONObject getAllActions(String localIndex) {
        try {
            JSONObject valueJsonObj = new JSONObject();
            for (String defUnionKey : actionCache.keySet()) {
                if (defUnionKey.endsWith("#" + localIndex)) {
                    JSONObject actionJsonObj = actionCache.get(defUnionKey);
                    String resourceIdentifier = defUnionKey.substring(0, defUnionKey.length() - localIndex.length() - 1);
                    valueJsonObj.put(resourceIdentifier, actionJsonObj);
                }
            }
            return valueJsonObj;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    @Deprecated
    public JSONObject getAllEvents(String localIndex) {
        try {
            JSONObject jo = new JSONObject();
            Set<Map.Entry<String, JSONObject>> entries = eventCache.entrySet();
            for (Map.Entry<String, JSONObject> entry : entries) {
                jo.put(entry.getKey(), entry.getValue());
            }
            return jo;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Same suffix match as getAllActionFeatureItems, over properties. Each item copies its
     * definition, so edits to an item do not reach featureCache.
     */
    public List<FeatureModel.FeatureItem> getAllFeatureItems(String localIndex) {
        List<FeatureModel.FeatureItem> featureItems = new ArrayList<>();
        for (String defUnionKey : featureCache.keySet()) {
            if (defUnionKey.endsWith("#" + localIndex)) {
                JSONObject jo = featureCache.get(defUnionKey);
                String resourceidentifier = defUnionKey;
                FeatureModel.FeatureItem item = new FeatureModel.FeatureItem(jo, resourceidentifier, localIndex);
                featureItems.add(item);
            }
        }
        return featureItems;
    }

    /**
     * Same key stripping as getAllActions, but the values are the live featureCache objects, so
     * changes to them show up in later getFeature calls.
     */
    public JSONObject getAllFeatures(String localIndex) {
        try {
            JSONObject valueJsonObj = new JSONObject();
            for (String defUnionKey : featureCache.keySet()) {
                if (defUnionKey.endsWith("#" + localIndex)) {
                    JSONObject featureJsonObj = featureCache.get(defUnionKey);
                    String resourceIdentifier = defUnionKey.substring(0, defUnionKey.length() - localIndex.length() - 1);
                    valueJsonObj.put(resourceIdentifier, featureJsonObj);
                }
            }
            return valueJsonObj;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * 获取开关变量值
     *
     * @param
     * @return
     */
    public
    @Nullable
    Boolean getBooleanConstValue(String key) {
        // True only when the capacity's string form parses as the integer 1: "1" gives true, 0 or
        // "2" give false, and "true" or 1.0 give null because parseInt fails. An absent key also
        // gives null.
        Object object = featureStaticCache.get(key);
        if (object == null) return null;
        else {
            try {
                int intValue = Integer.parseInt(object.toString());
                return intValue == 1;
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    /**
     * 返回全集定义中的"capacities"内容，并转换为json字符串
     *
     * @return
     */
    public String getCapacities() {
        // Empty string when there is no definition or it has no "capacities" object.
        if (featureDefJsonObj == null)
            return "";
        JSONObject capacities = featureDefJsonObj.optJSONObject("capacities");
        if (capacities != null) {
            return capacities.toString();
        } else {
            return "";
        }
    }

    /**
     * 获取当前事件的领域定义
     *
     * @param defUnionKey
     * @param localIndex
     * @return
     */
    public FeatureModel.EventItem getEvent(String defUnionKey, String localIndex) {
        // Events are looked up without localIndex; the localIndex is only stored on the returned
        // item. The result is never null.
        JSONObject jo = eventCache.get(defUnionKey);
        if (jo == null)
            jo = new JSONObject();
        return new FeatureModel.EventItem(jo, defUnionKey, localIndex);
    }

    public FeatureModel.FeatureItem getFeature(String defUnionKey, String localIndex) {
        // Never null; an unknown key gives an item over an empty definition. The item holds a
        // copy, so changing it does not change the cache.
        String valueUnionKey = getValueUnionKey(defUnionKey, localIndex);
        JSONObject jo = featureCache.get(valueUnionKey);
        return new FeatureModel.FeatureItem(jo, defUnionKey, localIndex);
    }

    /**
     * 获取整型静态变量值
     *
     * @param key 能力标
     * @return
     */
    public
    @Nullable
    Integer getIntConstValue(String key) {
        // Parses the capacity's toString form: 3 and "3" give 3, while "3.5", non-numbers and
        // values outside int range give null.
        Object object = featureStaticCache.get(key);
        if (object == null) return null;
        else {
            try {
                int intValue = Integer.parseInt(object.toString());
                return intValue;
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    // 格式:resourceIdentifier#domainIdentifier#propertyIdentifier
    public String update(String resourceIdentifier, String domainIdentifier, String propertyIdentifier, String localIndex, Object value) {
        // Builds the resource#domain#property key and delegates to the key-based update.
        String key = getDefUnionKey(resourceIdentifier, domainIdentifier, propertyIdentifier);
        return this.update(key, localIndex, value);
    }

    /**
     * The maps must exist and featureValueJsonObj must be parsed before initCacheMap runs, because
     * it fills the maps and reads the values. A values string that cannot be parsed is logged and
     * replaced by an empty object.
     */
    private FeatureModel(String key, String targetValueString, JSONObject featureDefJsonObj) {
        this.key = key;
        this.resourceIdentifierToCategoryMap = new HashMap<>();
        this.featureCache = new HashMap<>();
        this.actionCache = new HashMap<>();
        this.eventCache = new HashMap<>();
        featureStaticCache = new HashMap<>();
        capacitySupportCache = new SparseArray<>();

        this.featureDefJsonObj = featureDefJsonObj;
        try {
            featureValueJsonObj = new JSONObject(targetValueString);
        } catch (Exception e) {
            featureValueJsonObj = new JSONObject();
            Log.e(FeatureModel.class.getName(), Log.getStackTraceString(e));
        }
        try {
            initCacheMap();
        } catch (Exception e) {
            Log.e(FeatureModel.class.getName(), Log.getStackTraceString(e));
        }
    }

    /**
     * Passing null as the timestamp removes any stored timestamp for the property.
     */
    public String update(String uk, String localIndex, Object value) {
        return update(uk, localIndex, value, null);
    }

    /**
     * 更新属性值，返回更新后的featureValues字符串
     *
     * @param uk
     * @param localIndex
     * @param value
     * @return
     */
    public String update(String uk, String localIndex, Object value, Long timeStamp) {
        // E.g. uk "res#dom#power", localIndex "0", value true and timeStamp 1000 set
        // featureValues["0"][category]["dom"]["power"] to true and "power&timestamp" to 1000, and
        // copy both into featureCache "res#dom#power#0". Missing levels are created. Any
        // exception, such as a key with no featureCache entry, is logged and the current values
        // string is returned, and any levels added before the failure stay.
        try {
            //拆分标识
            String[] split = uk.split("[#]");
            //资源标识符
            String resourceIdentifier = split[0];
            String resourceCategory = resourceIdentifierToCategoryMap.get(resourceIdentifier);
            //领域标识符
            String domainIdentifier = split[1];
            //属性标识符
            String identifier = split[2];
            JSONObject mFeatureValueJsonObj = featureValueJsonObj;
            JSONObject temp = mFeatureValueJsonObj.optJSONObject(localIndex);
            if (temp == null) {
                temp = new JSONObject();
                mFeatureValueJsonObj.put(localIndex, temp);
            }

            JSONObject tempJSOnObject = temp.optJSONObject(resourceCategory);
            if (tempJSOnObject == null) {
                tempJSOnObject = new JSONObject();
                temp.put(resourceCategory, tempJSOnObject); //第二层resourceCategory
            }

            temp = tempJSOnObject.optJSONObject(domainIdentifier);
            if (temp == null) {
                temp = new JSONObject();
                tempJSOnObject.put(domainIdentifier, temp);//第三层Domain
            }
            temp.put(identifier, value); //第四层Properties
            if (timeStamp != null) {
                temp.put(identifier + AND_TIMESTAMP_SUFFIX, timeStamp);
            } else {
                temp.remove(identifier + AND_TIMESTAMP_SUFFIX);
            }

            //更新缓存
            String valueUnionKey;
            // A key with more than three parts, e.g. "res#dom#power#1", is used as the cache key
            // as is. The localIndex argument still chooses the featureValues level.
            if (split.length <= 3) //支持标识长度超过三：包含唯一标识
                valueUnionKey = getValueUnionKey(uk, localIndex);//不包含键值
            else
                valueUnionKey = uk;
            JSONObject unionValue = featureCache.get(valueUnionKey);
            unionValue.put("value", value);//覆盖value字段
            if (timeStamp != null) {
                unionValue.put(TIMESTAMP_SUFFIX, timeStamp);
            } else {
                unionValue.remove(TIMESTAMP_SUFFIX);
            }
            //通知factory更新缓存
            FeatureModel.Factory.updateCache(this);
            // Returns the whole values tree, not just the changed property.
            return mFeatureValueJsonObj.toString();
        } catch (Exception e) {
            Log.e(FeatureModel.class.getName(), Log.getStackTraceString(e));
        }
        return featureValueJsonObj.toString();
    }

    /**
     * Format of property and action cache keys: def key + "#" + localIndex, e.g.
     * "res#dom#power#0".
     */
    private @NotNull
    String getValueUnionKey(String propertyKey, String localIndex) {
        return propertyKey + "#" + localIndex;
    }

    /**
     * 获取常量值
     *
     * @param key 能力标
     * @return
     */
    public Object getConstValue(String key) {
        return featureStaticCache.get(key);
    }

    /**
     * Format of definition keys: the three identifiers joined by '#', e.g. "res#dom#power".
     */
    public @NotNull
    String getDefUnionKey(String resourceIdentifier, String domainIdentifier, String propertyIdentifier) {
        return resourceIdentifier + "#" + domainIdentifier + "#" + propertyIdentifier;
    }

    /**
     * 根据id获取其对应的属性标识符
     *
     * @param id
     * @return
     */
    public String getSupportValue(int id) {
        // Returns the const "value" stored for this id by initCacheMap, or null when the id is
        // unknown.
        return capacitySupportCache.get(id);
    }
}
