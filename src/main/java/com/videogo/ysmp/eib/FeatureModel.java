/*
 * Parses a device capability profile into flat maps keyed "resource#domain#identifier". The
 * profile is JSON made of resources, each with domains holding props, actions and events. A
 * separate JSON tree holds current values, nested as device id, then resource category, then
 * domain, then property. Factory.obtain builds a model or reuses one from a soft-reference cache
 * keyed by the device id and the two texts' hash codes. getProperty copies a property definition
 * and merges in its stored value and timestamp. update writes into the values tree and evicts the
 * model from the cache. The item classes wrap raw JSON and split their key back into its three
 * parts.
 */
package com.videogo.ysmp.eib;

import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.videogo.ysmp.api.DeviceInterface;
import com.videogo.ysmp.api.YsmpConfig;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeatureModel {

    public static final String TIMESTAMP_SUFFIX = "timestamp";
    /**
     * In the values tree a property's timestamp sits under propertyId plus this suffix, and
     * getProperty copies it into the item under the plain "timestamp" name.
     */
    public static final String AND_TIMESTAMP_SUFFIX = "&timestamp";
    public static final String CAPACITY_SUPPORT = "capacity_support";
    public static final String  SCHEMA = "schema";

    public static class Factory {
        /**
         * Static and shared. Soft references let the garbage collector drop models under memory
         * pressure, and a cleared entry is removed the next time its key is looked up.
         */
        public static HashMap<String, SoftReference<FeatureModel>> cache = new HashMap<>();

        /**
         * Reads the stored profile and values text for the device from the configured
         * DeviceInterface.
         */
        public static FeatureModel obtain(String deviceId) {
            DeviceInterface.LocalProfile local = YsmpConfig.getInstance().getDeviceInterface().getLocalProfile(deviceId);
            return obtain(deviceId, local.profile, local.values);
        }
        public static FeatureModel obtain(String deviceId, String rawProfile, String values) {
            // The + operations concatenate strings left to right. For example, device "D1" with
            // hashes 12 and 34 gives "D11234", not a numeric sum. Both texts must be non-null
            // because their hashCode is called.
            String cacheKey = deviceId+rawProfile.hashCode() + values.hashCode();
            SoftReference<FeatureModel> reference = cache.get(cacheKey);
            FeatureModel cached = reference != null ? reference.get() : null;
            if(cached !=null){
                return cached;
            }else{
                // The referent has been collected, so the stale entry is dropped before a fresh
                // model replaces it.
                cache.remove(cacheKey);
            }
            FeatureModel model = new FeatureModel(cacheKey, values, rawProfile);
            cache.put(cacheKey, new SoftReference<>(model));
            return model;
        }
        public static void invalidate(FeatureModel model) {
            evict(model);
        }

        public static void evict(FeatureModel model) {
            cache.remove(getCacheKey(model));
        }
    }

    public HashMap<String,JSONObject> properties;
    /**
     * Maps each resource identifier to its resourceCategory. getProperty and update use it to turn
     * a key's first segment into the category level of the values tree.
     */
    public HashMap<String,String> resourceCategories;
    public HashMap<String,JSONObject> actions;
    public HashMap<String,JSONObject> events;
    /**
     * Support id to value, taken only from the capacity_support domain of global resources.
     */
    public SparseArray<String> supportValues;
    public JSONObject values;
    public JSONObject profile;
    public String cacheKey;

    public final void parseResources(){
        // profile is null when the constructor could not parse the profile text.
        if (profile == null) return;
        JSONArray resources = profile.optJSONArray("resources");
        // A profile without "resources", or a resource without "domains", throws here. The
        // constructor logs the error, and the maps keep whatever was filled before the failure.
        for(int i = 0; i<resources.length(); i++){
            JSONObject resObj = resources.optJSONObject(i);
            boolean global = resObj.optBoolean("global");
            JSONArray domains = resObj.optJSONArray("domains");
            String resource = resObj.optString("identifier" );
            String resourceCategory = resObj.optString("resourceCategory");
            resourceCategories.put(resource,resourceCategory);
            for(int j = 0; j<domains.length(); j++){
                JSONObject domain = domains.optJSONObject(j);
                String domainId = domain.optString("identifier");
                boolean is_capacity_support = CAPACITY_SUPPORT.equals(domainId);
                JSONArray props = domain.optJSONArray("props");
                if(props!=null){
                    for(int k=0; k<props.length();k++){
                        JSONObject prop = props.optJSONObject(k);
                        // parse support mode
                        if(global && is_capacity_support){
                            JSONObject schema = prop.optJSONObject(SCHEMA);
                            if( "support".equals(schema.optString("format"))){
                                JSONObject c =  schema.optJSONObject("const");
                                supportValues.put(c.optInt("id"), c.optString("value"));
                            }
                        }
                        // Keys take the form resource#domain#prop, and a repeated key overwrites
                        // the earlier definition.
                        String identifier = buildKey(resource, domainId, prop.optString("identifier"));
                        properties.put(identifier, prop);
                    }
                }
                JSONArray actions_ = domain.optJSONArray("actions");
                if(actions_ != null) {
                    for (int k = 0; k < actions_.length(); k++) {
                        JSONObject action = actions_.optJSONObject(k);
                        String identifier = buildKey(resource, domainId, action.optString("identifier"));
                        actions.put(identifier, action);
                    }
                }
                JSONArray events_ = domain.optJSONArray("events");
                if(events_!=null){
                    for(int k=0;k<events_.length();k++){
                        JSONObject event = events_.optJSONObject(k);
                        String identifier = buildKey(resource, domainId, event.optString("identifier"));
                        events.put(identifier, event);
                    }
                }
            }
        }
    }

    /**
     * An unknown key still returns an item, because ActionItem replaces a null definition with an
     * empty object.
     */
    public ActionItem getAction(String key, String deviceId){
        JSONObject action = actions.get(key);
        return new ActionItem(action, key, deviceId);
    }

    /**
     * The argument is compared with the first key segment, which parseResources fills with the
     * resource identifier. Each matching key maps to the merged definition from getProperty.
     */
    public JSONObject getAllProperties( String domainId, String deviceId) {
        try {
            JSONObject node = new JSONObject();
            String prefix = domainId+ "#";
            Set<String> keys = properties.keySet();
            for(String key: keys) {
                if(key.startsWith(prefix)) {
                    node.put(key, getProperty(key, deviceId).getRawData());
                }
            }
            return node;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public EventItem getEvent(String key, String deviceId){
        JSONObject event = events.get(key);
        return new EventItem( event, key, deviceId );
    }
    public FeatureItem getFeatureItem(String key, String deviceId, boolean is_action){
        if (is_action){
            return getAction(key, deviceId);
        }else{
            return getProperty(key,deviceId);
        }
    }

    /**
     * The key must be one stored by parseResources. A key with fewer than three # parts, or one
     * missing from properties, raises a non-JSON exception that the catch below does not handle.
     */
    public PropertyItem getProperty(String key, String deviceId){
        String[] ids = key.split("[#]");
        String resourceKey = ids[0];
        String resourceId = resourceCategories.get(resourceKey);
        String domainId = ids[1];
        String propertyId = ids[2];
        PropertyItem item = null;
        try {
            // The definition is round-tripped through toString, so adding value and timestamp does
            // not change the stored definition shared by later calls.
            JSONObject property = new JSONObject(this.properties.get(key).toString());
            // The item wraps this same copy, so the puts below are visible through it.
            item = new PropertyItem( property, key, deviceId );
            if(values.has(deviceId)) {
                // getJSONObject throws when a category or domain level is missing. The catch then
                // returns the item without a value.
                JSONObject dOBj = values.getJSONObject(deviceId).getJSONObject(resourceId).getJSONObject(domainId);
                if(dOBj.has(propertyId)) {
                    property.put("value", dOBj.get(propertyId));
                }
                String timeStampId = propertyId + AND_TIMESTAMP_SUFFIX;
                if(dOBj.has(timeStampId)) {
                    property.put(TIMESTAMP_SUFFIX, dOBj.get(timeStampId));
                }
            }
        } catch (JSONException ignored) {}
        return item;
    }

    /**
     * Joins the three parts with buildKey and delegates to the key-based update.
     */
    public String update(String domain, String resource, String attr, String deviceId, Object val){
        return update(buildKey(domain, resource, attr), deviceId, val);
    }

    /**
     * The profile is parsed first. If the profile text fails, values falls back to empty and
     * profile stays null. If only the values text fails, the profile is kept.
     */
    private FeatureModel(String cacheKey, String rawValues, String rawProfile){
        this.cacheKey = cacheKey;
        resourceCategories = new HashMap<>();
        properties = new HashMap<>();
        actions = new HashMap<>();
        events = new HashMap<>();
        supportValues = new SparseArray<>();
        try {
            profile = new JSONObject(rawProfile);
            values = new JSONObject(rawValues);
        }catch (Exception e){
            values = new JSONObject();
            Log.e(FeatureModel.class.getName(), Log.getStackTraceString(e));
        }
        // Parse errors are logged rather than thrown, so the model is always constructed and holds
        // whatever was parsed.
        try {
            parseResources();
        }catch (Exception e){
            Log.e(FeatureModel.class.getName(), Log.getStackTraceString(e));
        }

    }

    /**
     * Writes the value without a timestamp.
     */
    public String update(String key, String deviceId, Object val) {
        return update(key, deviceId, val, null);
    }

    /**
     * Missing device, category and domain levels are created before the write, and the timestamp
     * goes under propertyId + "&timestamp". On failure the error is logged, any levels already
     * created remain, and the current values text is still returned.
     */
    public String  update(String key, String deviceId, Object val, Long timeStamp) {
        try {
            String[] ids = key.split("[#]");
            String resourceKey = ids[0];
            // The first key segment is translated to its category, which is the level actually
            // used in the values tree.
            String resourceId = resourceCategories.get(resourceKey);
            String domainId = ids[1];
            String propertyId = ids[2];

            if(values.optJSONObject(deviceId) == null) {
                values.put(deviceId, new JSONObject());
            }

            if(values.optJSONObject(deviceId).optJSONObject(resourceId) == null) {
                values.optJSONObject(deviceId).put(resourceId, new JSONObject());
            }

            if(values.optJSONObject(deviceId).optJSONObject(resourceId).optJSONObject(domainId) == null) {
                values.optJSONObject(deviceId).optJSONObject(resourceId).put(domainId, new JSONObject());
            }

            values.optJSONObject(deviceId).optJSONObject(resourceId).optJSONObject(domainId).put(propertyId, val);

            if(timeStamp != null) {
                values.optJSONObject(deviceId).optJSONObject(resourceId).optJSONObject(domainId).put(propertyId + AND_TIMESTAMP_SUFFIX, timeStamp);
            }

            // Evicts this model's entry, because its values no longer match the text its cache key
            // was built from.
            Factory.invalidate(this);
        } catch (Exception e) {
            Log.e(FeatureModel.class.getName(), Log.getStackTraceString(e));
        }
        // The whole values tree is returned as text, in the same form obtain accepts as values.
        return values.toString();
    }

    public static String  getCacheKey(FeatureModel m){
        return m.cacheKey;
    }

    @NotNull
    public final String buildKey(String domain, String resource, String attr) {
        String key = domain+"#"+resource+"#"+attr;
        return key;
    }

    /**
     * Returns null when no support entry has this id.
     */
    public String getSupportValue(int supportId) {
        return supportValues.get(supportId);
    }


    /**
     * Wraps an event definition and replaces a null definition with an empty object. The getters
     * index the split key and assume it has three parts.
     */
    public static class EventItem{
        public JSONObject rawData;
        public String key;
        public String localIndex;
        public EventItem(JSONObject rawData, String key, String deviceId){
            this.localIndex = deviceId;
            this.key = key;
            this.rawData = rawData == null ? new JSONObject() : rawData;
        }
        public JSONObject getRawData(){
            return rawData;
        }
        public String getLocalIndex(){
            return localIndex;
        }
        public String getKey(){ return key; }
        public String getResourceIdentifier(){ return key.split("[#]")[0]; }
        public String getDomainIdentifier(){ return key.split("[#]")[1]; }
        public String getActionIdentifier(){ return key.split("[#]")[2]; }
        public String toJson(){
            return rawData.toString();
        }

    }

    /**
     * Wraps an action definition. The type and enum checks read input.schema, and actions carry no
     * value or timestamp.
     */
    public static class ActionItem implements FeatureItem{
        public JSONObject rawData;
        public String key;
        public String localIndex;
        public ActionItem(JSONObject rawData, String key, String deviceId){
            this.localIndex = deviceId;
            this.key = key;
            this.rawData = rawData == null ? new JSONObject() : rawData;
        }
        public JSONObject getRawData(){
            return rawData;
        }
        @Override
        public String getLocalIndex(){
            return localIndex;
        }
        @Override
        public String getKey(){ return key; }
        @Override
        public String getResourceIdentifier(){ return key.split("[#]")[0]; }
        @Override
        public String getDomainIdentifier(){ return key.split("[#]")[1]; }
        @Override
        public String getActionIdentifier(){ return key.split("[#]")[2]; }
        @Override
        public String getPropertyIdentifier(){ return  null; }

        @Override
        public String getDataType() {
            if(!rawData.isNull("input")){
                JSONObject input = rawData.optJSONObject("input");
                if(!input.isNull(SCHEMA)){
                    JSONObject schema = input.optJSONObject(SCHEMA);
                    return  schema.optString("type");
                }
            }
            // There is no input or schema, so the action has no data type.
            return null;
        }

        @Override
        public boolean isEnum() {
            if(!rawData.isNull("input")){
                JSONObject input = rawData.optJSONObject("input");
                if(!input.isNull(SCHEMA)){
                    JSONObject schema = input.optJSONObject(SCHEMA);
                    return  schema.has("enum");
                }
            }
            return false;
        }

        public String toJson(){
            return rawData.toString();
        }

        @Override
        public Object getDataValue() {
            return null;
        }

        @Override
        public long getTimeStamp() {
            // Actions carry no timestamp, so this is always 0.
            return 0;
        }
    }

    /**
     * Wraps a copied property definition that may already hold a merged "value" and "timestamp"
     * from getProperty.
     */
    public static class PropertyItem implements FeatureItem{
        public JSONObject rawData;
        public String key;
        public String localIndex;

        public PropertyItem(JSONObject rawData, String key, String deviceId){
            this.localIndex = deviceId;
            this.key = key;
            this.rawData = rawData == null ? new JSONObject() : rawData;
        }
        public JSONObject getRawData(){ return rawData; }
        @Override
        public String getLocalIndex() { return localIndex;  }
        @Override
        public String getKey(){ return key; }
        @Override
        public String getResourceIdentifier(){ return key.split("[#]")[0]; }
        @Override
        public String getDomainIdentifier(){ return key.split("[#]")[1]; }
        @Override
        public String getPropertyIdentifier(){ return key.split("[#]")[2]; }
        @Override
        public String getActionIdentifier(){ return null; }
        public String toJson(){ return rawData.toString(); }
        @Override
        @Nullable
        public Object getDataValue() {
            // For type "integer", a Double value is narrowed to int. For example, 3.0 becomes 3
            // and 3.7 is truncated to 3. Values of other types are returned unchanged.
            Object value = rawData.opt("value");
            return "integer".equals(getDataType()) && value instanceof Double
                    ? ((Double) value).intValue() : value;
        }
        @Override
        public long getTimeStamp() { return rawData.optLong(TIMESTAMP_SUFFIX); }
        public boolean hasTimeStamp() { return rawData.has(TIMESTAMP_SUFFIX); }

        @Override
        public String getDataType() {
            if(rawData.has(SCHEMA)){
                JSONObject schema = rawData.optJSONObject(SCHEMA);
                if(schema.has("type")){
                    return schema.optString("type");
                }
            }
            // A property without schema.type reports "unknown", while an action without a schema
            // reports null.
            return "unknown";
        }

        @Override
        public boolean isEnum() {
            if(rawData.has(SCHEMA)){
                JSONObject schema = rawData.optJSONObject(SCHEMA);
                return schema.has("enum");
            }
            return false;
        }
    }


}
