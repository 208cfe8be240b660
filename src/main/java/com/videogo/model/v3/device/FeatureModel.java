/*
 * Builds an in-memory view of a device's features by joining a product definition JSON (resources,
 * domains, props, actions, capacities) with the device's feature-value JSON, and lets callers read
 * and change those values. The constructor parses the value string and walks the definition once
 * in initCacheMap, filling lookup maps keyed by "resource#domain#item#localIndex". Getters read
 * only those maps, while update writes both the nested value JSON and the matching cached prop.
 * Factory keeps models per device-and-content key and definitions per product, both behind soft
 * references, and update evicts the model it changed. FeatureItem and ActionItem hand out copies
 * of cached entries, with helpers that split the key.
 */
package com.videogo.model.v3.device;

import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeatureModel {

    public static final String SCHEMA = "schema";
    public static final String IDENTIFIER = "identifier";
    public static final String TIMESTAMP_SUFFIX = "timestamp";
    public static final String AND_TIMESTAMP_SUFFIX = "&" + TIMESTAMP_SUFFIX;
    public static final String CAPACITY_SUPPORT = "capacity_support";

    /**
     * Nested value store shaped localIndex → resourceCategory → domain → prop, where a prop may
     * have a "<prop>&timestamp" sibling; update mutates it and returns its string form.
     */
    public JSONObject featureValueJsonObj;
    /**
     * Product definition; when null, initCacheMap returns at once and every cache stays empty.
     */
    public JSONObject featureDefJsonObj;
    /**
     * Support strings from the global capacity_support domain, keyed by the int id in each prop's
     * schema const.
     */
    public SparseArray<String> capacitySupportCache;
    /**
     * Key under which Factory stored this model; updateCache uses it to evict the entry.
     */
    public String key;
    /**
     * Maps a resource identifier to its resourceCategory, because the value JSON is keyed by
     * category while union keys carry the identifier.
     */
    public HashMap<String, String> resourceIdentifierToCategoryMap;
    /**
     * Prop definitions keyed by value union key, each a private copy with "value" and "timestamp"
     * filled in from the value JSON when found there.
     */
    public HashMap<String, JSONObject> featureCache;
    /**
     * Action definitions keyed by value union key; the same JSONObject instance is stored for
     * every local index of a resource.
     */
    public HashMap<String, JSONObject> actionCache;
    /**
     * Top-level "capacities" entries of the definition kept as raw JSON values; the typed getters
     * convert them on read.
     */
    public HashMap<String, Object> featureStaticCache;

    /**
     * An unparsable value string falls back to an empty object, and an exception while building
     * caches is only logged, so the model keeps whatever entries were cached before the failure.
     */
    private FeatureModel(String key, String featureJsonValue, JSONObject featureDefJsonObj) {
        this.key = key;
        this.resourceIdentifierToCategoryMap = new HashMap<>();
        this.featureCache = new HashMap<>();
        this.actionCache = new HashMap<>();
        this.featureStaticCache = new HashMap<>();
        this.capacitySupportCache = new SparseArray<>();
        this.featureDefJsonObj = featureDefJsonObj;
        try {
            this.featureValueJsonObj = new JSONObject(featureJsonValue);
        } catch (Exception e) {
            this.featureValueJsonObj = new JSONObject();
            Log.e(FeatureModel.class.getName(), Log.getStackTraceString(e));
        }
        try {
            initCacheMap();
        } catch (Exception e) {
            Log.e(FeatureModel.class.getName(), Log.getStackTraceString(e));
        }
    }


    /**
     * Loops resource, then each local index, then each domain, so every prop and action is cached
     * once per local index. Example: resource "cam" with localIndex ["0","1"] and domain "light"
     * holding prop "power" gives keys "cam#light#power#0" and "cam#light#power#1", each with its
     * own copy.
     */
    private void initCacheMap() throws JSONException {
        if (featureDefJsonObj == null) {
            return;
        }
        // Capacity values are copied as-is, with no type conversion at this point.
        JSONObject capacities = featureDefJsonObj.optJSONObject("capacities");
        if (capacities != null) {
            Iterator<String> capacityKeys = capacities.keys();
            while (capacityKeys.hasNext()) {
                String capacityKey = capacityKeys.next();
                Object value = capacities.get(capacityKey);
                featureStaticCache.put(capacityKey, value);
            }
        }
        JSONArray resources = featureDefJsonObj.optJSONArray("resources");
        for (int i = 0; i < resources.length(); i++) {
            JSONObject resource = resources.optJSONObject(i);
            boolean isGlobal = resource.optBoolean("global");
            JSONArray domains = resource.optJSONArray("domains");
            String resIdentifier = resource.optString("identifier");
            String resourceCategory = resource.optString("resourceCategory");
            resourceIdentifierToCategoryMap.put(resIdentifier, resourceCategory);
            JSONArray localIndex = resource.optJSONArray("localIndex");
            for (int k = 0; k < localIndex.length(); k++) {
                String curLocalIndex = localIndex.optString(k);
                for (int j = 0; j < domains.length(); j++) {
                    JSONObject domain = domains.optJSONObject(j);
                    String domainIdentifier = domain.optString("identifier");
                    boolean isCapacitySupport = CAPACITY_SUPPORT.equals(domainIdentifier);
                    JSONArray props = domain.optJSONArray("props");
                    if (props != null) {
                        for (int x = 0; x < props.length(); x++) {
                            JSONObject prop = props.optJSONObject(x);
                            boolean isCapSupportProp = false;
                            // Only props of a global resource's capacity_support domain whose
                            // schema format is "support" go to capacitySupportCache; they are
                            // flagged so no value or timestamp lookup is tried for them.
                            if (isGlobal && isCapacitySupport) {
                                JSONObject schema = prop.optJSONObject(SCHEMA);
                                String schemaFormat = schema.optString("format");
                                if ("support".equals(schemaFormat)) {
                                    JSONObject constObj = schema.optJSONObject("const");
                                    int id = constObj.optInt("id");
                                    String value = constObj.optString("value");
                                    capacitySupportCache.put(id, value);
                                    isCapSupportProp = true;
                                }
                            }
                            String currPropIdentifier = prop.optString("identifier");
                            String defUniqueKey = getDefUnionKey(resIdentifier, domainIdentifier, currPropIdentifier);
                            String valueUniqueKey = getValueUnionKey(defUniqueKey, curLocalIndex);
                            // Copying through toString lets "value" and "timestamp" be added
                            // without touching the definition, and gives each local index a
                            // separate object.
                            JSONObject finalPropVal = new JSONObject(prop.toString());
                            finalPropVal.remove(IDENTIFIER);
                            featureCache.put(valueUniqueKey, finalPropVal);

                            if (!isCapSupportProp) {
                                try {
                                    // A prop missing at any level of the value path makes
                                    // getJSONObject or get throw; the exception is printed and the
                                    // prop stays cached without "value".
                                    finalPropVal.put("value", featureValueJsonObj.getJSONObject(curLocalIndex).getJSONObject(resourceCategory).getJSONObject(domainIdentifier).get(currPropIdentifier));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!isCapSupportProp) {
                                try {
                                    // In the value JSON the timestamp is stored under
                                    // "<prop>&timestamp". In the cached prop it is exposed as
                                    // plain "timestamp".
                                    finalPropVal.put(TIMESTAMP_SUFFIX, featureValueJsonObj.getJSONObject(curLocalIndex).getJSONObject(resourceCategory).getJSONObject(domainIdentifier).get(currPropIdentifier + AND_TIMESTAMP_SUFFIX));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Actions are cached as definitions only; no value lookup applies to them.
                    JSONArray actions = domain.optJSONArray("actions");
                    if (actions != null) {
                        for (int y = 0; y < actions.length(); y++) {
                            JSONObject action = actions.optJSONObject(y);
                            String currActionIdentifier = action.optString("identifier");
                            String defUniqueKey = getDefUnionKey(resIdentifier, domainIdentifier, currActionIdentifier);
                            String valueUniqueKey = getValueUnionKey(defUniqueKey, curLocalIndex);
                            actionCache.put(valueUniqueKey, action);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds "resource#domain#prop" from the parts and passes no timestamp, so any stored
     * timestamp for that prop is removed.
     */
    public String update(String resIdentify, String domain, String prop, String localIndex, Object value) {
        return update(getDefUnionKey(resIdentify, domain, prop), localIndex, value);
    }

    public String update(String defUnionKey, String localIndex, Object value) {
        return update(defUnionKey, localIndex, value, null);
    }

    /**
     * Writes the value at localIndex/category/domain/prop in the value JSON, creating missing
     * levels, then sets it on the cached prop and evicts this model from Factory. Example: key
     * "cam#light#power" with "cam" mapped to "Video" and localIndex "0" yields
     * {"0":{"Video":{"light":{"power":value}}}}. Exceptions are logged and the value JSON string
     * is still returned.
     */
    public String update(String defUnionKey, String localIndex, Object value, Long timestamp) {
        try {
            // The regex splits on '#', so the key must have at least three parts: resource
            // identifier, domain, prop.
            String[] split = defUnionKey.split("[#]");
            String resourceCategory = split[0];
            // The first part is a resource identifier; it is swapped for its category because that
            // is how the value JSON is nested.
            resourceCategory = resourceIdentifierToCategoryMap.get(resourceCategory);
            String domain = split[1];
            String prop = split[2];
            if (featureValueJsonObj.optJSONObject(localIndex) == null) {
                featureValueJsonObj.put(localIndex, new JSONObject());
            }
            if (featureValueJsonObj.optJSONObject(localIndex).optJSONObject(resourceCategory) == null) {
                featureValueJsonObj.optJSONObject(localIndex).put(resourceCategory, new JSONObject());
            }
            if (featureValueJsonObj.optJSONObject(localIndex).optJSONObject(resourceCategory).optJSONObject(domain) == null) {
                featureValueJsonObj.optJSONObject(localIndex).optJSONObject(resourceCategory).put(domain, new JSONObject());
            }
            featureValueJsonObj.optJSONObject(localIndex).optJSONObject(resourceCategory).optJSONObject(domain).put(prop, value);
            // A null timestamp removes any existing "<prop>&timestamp" entry from the value JSON,
            // as it is removed from the cached prop below.
            if (timestamp != null) {
                featureValueJsonObj.optJSONObject(localIndex).optJSONObject(resourceCategory).optJSONObject(domain).put(prop + AND_TIMESTAMP_SUFFIX, timestamp);
            } else {
                featureValueJsonObj.optJSONObject(localIndex).optJSONObject(resourceCategory).optJSONObject(domain).remove(prop + AND_TIMESTAMP_SUFFIX);
            }
            String valueUnionKey = getValueUnionKey(defUnionKey, localIndex);
            JSONObject finalPropVal = featureCache.get(valueUnionKey);
            finalPropVal.put("value", value);
            if (timestamp == null) {
                finalPropVal.remove(TIMESTAMP_SUFFIX);
            } else {
                finalPropVal.put(TIMESTAMP_SUFFIX, timestamp);
            }
            // After eviction a later Factory.obtain with the same key builds a new model from the
            // device's stored feature values instead of returning this instance.
            Factory.updateCache(this);
            return featureValueJsonObj.toString();
        } catch (Exception e) {
            Log.e(FeatureModel.class.getName(), Log.getStackTraceString(e));
            return featureValueJsonObj.toString();
        }
    }

    /**
     * Uses the product info carried by the device, else the locally stored PRODUCTS_INFO record
     * for the same serial; the result can be null.
     */
    public static ProductInfo getProductInfo(DeviceInfo devInfo) {
        ProductInfo productInfo = devInfo.getProductInfo();
        if (productInfo == null) {
            DeviceInfo productDevInfo = DeviceRepository.getDevice(devInfo.getDeviceSerial(), DeviceDataSource.DeviceFilter.PRODUCTS_INFO).local();
            if (productDevInfo != null) {
                productInfo = productDevInfo.getProductInfo();
            }
        }
        return productInfo;
    }

    /**
     * Caches feature models per device and feature definitions per product.
     */
    public static class Factory {

        /**
         * Keys combine the serial with a hash of profile plus feature values, so a change in
         * either gives a new key; soft references let the GC drop models under memory pressure.
         */
        public static HashMap<String, java.lang.ref.SoftReference<FeatureModel>> featureModelCacheMap = new HashMap<>();

        /**
         * Definitions per product primary key, with soft values so a parsed profile can be
         * reclaimed and parsed again later.
         */
        public static WeakHashMap<String, SoftReference<JSONObject>> featureDefJsonCacheMap = new WeakHashMap<>();

        /**
         * Returns the cached definition while its soft reference still holds it, else parses the
         * product profile and caches it; a parse error is logged and null is returned.
         */
        public static JSONObject getFeatureDefJson(DeviceInfo devInfo) {
            JSONObject defJson = null;
            try {
                String prodPk = ProductInfo.getPrimaryKey(devInfo);
                if (featureDefJsonCacheMap.containsKey(prodPk)) {
                    defJson = featureDefJsonCacheMap.get(prodPk).get();
                }
                if (defJson == null) {
                    ProductInfo productInfo = getProductInfo(devInfo);
                    defJson = new JSONObject(productInfo.getProfile());
                    featureDefJsonCacheMap.put(prodPk, new SoftReference<>(defJson));
                }
            } catch (JSONException e) {
                Log.e(FeatureModel.class.getName(), Log.getStackTraceString(e));
            }
            return defJson;
        }


        /**
         * Returns null when no product info is found; otherwise reuses the cached model for the
         * key or builds and caches a new one when the entry is missing or cleared.
         */
        public static FeatureModel obtain(DeviceInfo devInfo) {
            FeatureModel featureModel = null;
            JSONObject featureDefJsonObj;
            ProductInfo productInfo = getProductInfo(devInfo);
            if (productInfo == null) {
                return null;
            }
            // Example: serial "ABC" and a content hash of -12345 concatenate to the key
            // "ABC-12345".
            String key = devInfo.getDeviceSerial() + (productInfo.realmGet$profile() + devInfo.getFeatureValues()).hashCode();
            java.lang.ref.SoftReference<FeatureModel> fModelSoftReference = featureModelCacheMap.get(key);
            if (fModelSoftReference == null || fModelSoftReference.get() == null) {
                featureModelCacheMap.remove(key);
                featureDefJsonObj = getFeatureDefJson(devInfo);
                featureModel = new FeatureModel(key, devInfo.getFeatureValues(), featureDefJsonObj);
                fModelSoftReference = new java.lang.ref.SoftReference<>(featureModel);
                featureModelCacheMap.put(key, fModelSoftReference);
            }
            // A freshly built model is still held by the local variable, so get cannot return a
            // cleared reference in that case.
            return fModelSoftReference.get();
        }

        /**
         * Only the model's key is used; its other state is ignored.
         */
        public static void updateCache(FeatureModel newFeatureModel) {
            featureModelCacheMap.remove(newFeatureModel.key);
        }
    }


    /**
     * Returns null when the id was not among the "support" props.
     */
    public String getSupportValue(int cabId) {
        return capacitySupportCache.get(cabId);
    }

    public Object getConstValue(String constKey) {
        return featureStaticCache.get(constKey);
    }

    /**
     * Parses the raw value's string form: 5 or "5" gives 5, while "abc" or true gives null, as
     * does a missing key.
     */
    public Integer getIntConstValue(String constKey) {
        try {
            Object value = featureStaticCache.get(constKey);
            if (value == null) {
                return null;
            }
            return Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }

    }

    /**
     * Only a value whose string form parses to 1 is true: 1 or "1" gives true, "0" or "2" gives
     * false, and "true" or a missing key gives null.
     */
    public Boolean getBooleanConstValue(String constKey) {
        try {
            Object value = featureStaticCache.get(constKey);
            if (value == null) {
                return null;
            }
            return Integer.parseInt(value.toString()) == 1;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Always returns an item; when nothing is cached for the key its rawData is an empty object.
     */
    public FeatureItem getFeature(String defUnionKey, String localIndex) {
        String valueUniqueKey = getValueUnionKey(defUnionKey, localIndex);
        JSONObject featureValue = featureCache.get(valueUniqueKey);
        return new FeatureItem(featureValue, defUnionKey, localIndex);
    }

    @NotNull
    private String getDefUnionKey(String resIdentifier, String domainIdentifier, String propertyIdentifier) {
        return resIdentifier + "#" + domainIdentifier + "#" + propertyIdentifier;
    }

    @NotNull
    private String getValueUnionKey(String defUnionKey, String localIndex) {
        return defUnionKey + "#" + localIndex;
    }

    /**
     * Keeps entries whose key ends with "#" plus localIndex and strips that suffix, so
     * "cam#light#on#0" with "0" becomes "cam#light#on". The values are the cached objects
     * themselves, not copies.
     */
    public JSONObject getAllActions(String localIndex) {
        JSONObject result = new JSONObject();
        try {
            Set<String> keys = actionCache.keySet();
            for (String key : keys) {
                if (key.endsWith("#" + localIndex)) {
                    result.put(key.substring(0, key.length() - localIndex.length() - 1), actionCache.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
        return result;
    }

    /**
     * Same suffix filtering as getAllActions, over featureCache; values are the cached prop
     * objects, including any "value" and "timestamp".
     */
    public JSONObject getAllFeatures(String localIndex) {
        JSONObject result = new JSONObject();
        try {
            Set<String> keys = featureCache.keySet();
            for (String key : keys) {
                if (key.endsWith("#" + localIndex)) {
                    result.put(key.substring(0, key.length() - localIndex.length() - 1), featureCache.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
        return result;
    }

    public ActionItem getAction(String defUnionKey, String localIndex) {
        String valueUnionKey = getValueUnionKey(defUnionKey, localIndex);
        JSONObject action = actionCache.get(valueUnionKey);
        return new ActionItem(action, defUnionKey, localIndex);
    }

    /**
     * Snapshot of one action: the constructor copies the data through toString so changes to
     * rawData do not reach the cache, and null data becomes an empty object.
     */
    public static class ActionItem {
        public String key;
        public String localIndex;
        public JSONObject rawData;

        public ActionItem(JSONObject data, String defUnionKey, String localIndex) {
            try {
                this.localIndex = localIndex;
                this.key = defUnionKey;
                this.rawData = new JSONObject(((data == null ? new JSONObject() : data)).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getKey() {
            return key;
        }

        public String getLocalIndex() {
            return localIndex;
        }

        /**
         * Key parts by position: 0 is the resource identifier, 1 the domain, 2 the action
         * identifier.
         */
        public String getResourceIdentifier() {
            String[] split = key.split("[#]");
            return split[0];
        }

        public String getDomainIdentifier() {
            String[] split = key.split("[#]");
            return split[1];
        }

        public String getActionIdentifier() {
            String[] split = key.split("[#]");
            return split[2];
        }

        public JSONObject getRawData() {
            return rawData;
        }

        public String toJson() {
            return rawData.toString();
        }
    }


    /**
     * Snapshot of one cached prop with the same copy-on-construct rule as ActionItem, plus readers
     * for its schema, value and timestamp.
     */
    public static class FeatureItem implements com.videogo.ysmp.eib.FeatureItem {
        public String key;
        public String localIndex;
        public JSONObject rawData;

        public FeatureItem(JSONObject data, String defUnionKey, String localIndex) {
            try {
                this.localIndex = localIndex;
                this.key = defUnionKey;
                this.rawData = new JSONObject(((data == null ? new JSONObject() : data)).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getKey() {
            return key;
        }

        public String getLocalIndex() {
            return localIndex;
        }

        public String getResourceIdentifier() {
            String[] split = key.split("[#]");
            return split[0];
        }

        public String getDomainIdentifier() {
            String[] split = key.split("[#]");
            return split[1];
        }

        public String getPropertyIdentifier() {
            String[] split = key.split("[#]");
            return split[2];
        }

        /**
         * Returns schema.type when present, else "unknown".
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
         * True as soon as the schema has an "enum" key, whatever its contents.
         */
        public boolean isEnum() {
            if (rawData.has(SCHEMA)) {
                JSONObject schema = rawData.optJSONObject(SCHEMA);
                if (schema.has("enum")) {
                    return true;
                }
            }
            return false;
        }

        /**
         * A timestamp exists only if the value JSON had one when the model was built or the last
         * update passed a non-null timestamp.
         */
        public boolean hasTimeStamp() {
            return rawData.has("timestamp");
        }


        /**
         * Returns null when the value JSON had no entry for this prop.
         */
        @Nullable
        public Object getDataValue() {
            return rawData.opt("value");
        }

        /**
         * Returns 0 when there is no timestamp; check hasTimeStamp to tell that apart from a real
         * zero.
         */
        public long getTimeStamp() {
            return rawData.optLong("timestamp");
        }

        public JSONObject getRawData() {
            return rawData;
        }

        public String toJson() {
            return rawData.toString();
        }

    }

}
