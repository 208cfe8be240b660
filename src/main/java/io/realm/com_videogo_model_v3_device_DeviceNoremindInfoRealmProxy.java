/*
 * Backs a managed DeviceNoremindInfo with a database row. Its getters and setters read and write
 * three columns through indices held in DeviceNoremindInfoColumnInfo: the string primary key
 * deviceSerial, a list of links to DeviceDefenceBasic rows, and the integer enable.
 * realm$injectObjectContext binds a proxy to its Realm, row and column info. It takes them from
 * the thread-local BaseRealm.objectContext, which callers fill just before constructing the proxy
 * and clear afterwards. The static helpers describe the expected schema, build objects from JSON,
 * copy or update objects into a Realm, write them straight into native table cells, and make
 * detached copies. They find rows by deviceSerial and hand list items to the DeviceDefenceBasic
 * proxy, passing along a shared identity cache so an object reached twice maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.device.DeviceDefenceBasic;
import com.videogo.model.v3.device.DeviceNoremindInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy extends DeviceNoremindInfo
        implements RealmObjectProxy, com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface {

    /**
     * Maps each of the three persisted fields to its column index in the DeviceNoremindInfo table,
     * so accessors never look columns up by name.
     */
    public static final class DeviceNoremindInfoColumnInfo extends ColumnInfo {
        public long deviceSerialIndex;
        public long deviceDefenceBasicInfosIndex;
        public long enableIndex;

        /**
         * Resolves every index by name from the schema actually open, so the accessors follow the
         * file's real column layout rather than a fixed order.
         */
        public DeviceNoremindInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base column map for exactly the three columns added below; adding a
            // persisted field means raising this count as well.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DeviceNoremindInfo");
            // For every field here the Java field name and the internal column name are the same
            // string.
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.deviceDefenceBasicInfosIndex = addColumnDetails("deviceDefenceBasicInfos", "deviceDefenceBasicInfos", objectSchemaInfo);
            this.enableIndex = addColumnDetails("enable", "enable", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class takes the mutable flag, then copy(src, this)
         * transfers the three indices field by field.
         */
        public DeviceNoremindInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new DeviceNoremindInfoColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be DeviceNoremindInfoColumnInfo instances, otherwise the casts throw
         * ClassCastException before any index is copied.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DeviceNoremindInfoColumnInfo src = (DeviceNoremindInfoColumnInfo) rawSrc;
            final DeviceNoremindInfoColumnInfo dst = (DeviceNoremindInfoColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.deviceDefenceBasicInfosIndex = src.deviceDefenceBasicInfosIndex;
            dst.enableIndex = src.enableIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext together with proxyState; every accessor reads column
     * indices from here.
     */
    public DeviceNoremindInfoColumnInfo columnInfo;
    public ProxyState<DeviceNoremindInfo> proxyState;
    /**
     * Lazily created wrapper around this row's link list. realmGet$deviceDefenceBasicInfos reuses
     * it after the first call, and realmSet$deviceDefenceBasicInfos writes to the row's list
     * directly without touching this field.
     */
    public RealmList<DeviceDefenceBasic> deviceDefenceBasicInfosRealmList;

    /**
     * Marking construction finished switches the setters from the under-construction path, which
     * applies the default-value and exclude rules, to the normal write path guarded by
     * checkIfValid.
     */
    public com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means the context was already injected, so a second call keeps the
        // first binding.
        if (this.proxyState != null) {
            return;
        }

        // The caller must have filled the thread-local context with the Realm, row, column info,
        // default-value flag and exclude list. createOrUpdateUsingJsonObject and copyOrUpdate do
        // this with objectContext.set and clear it in a finally block.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DeviceNoremindInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DeviceNoremindInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        // Every accessor validates the owning Realm first and only then touches the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    public void realmSet$deviceSerial(String value) {
        // Calls during construction are ignored because the key was already fixed when
        // createObjectInternal or createRowWithPrimaryKey made the row.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After creation the key is immutable, so any set throws, even one passing the current
        // value.
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    /**
     * Returns the same live RealmList on every call after the first. It sits on the row's link
     * column, so adding or removing items writes straight to the database.
     */
    public RealmList<DeviceDefenceBasic> realmGet$deviceDefenceBasicInfos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (deviceDefenceBasicInfosRealmList != null) {
            return deviceDefenceBasicInfosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.deviceDefenceBasicInfosIndex);
            deviceDefenceBasicInfosRealmList = new RealmList<DeviceDefenceBasic>(DeviceDefenceBasic.class, osList, proxyState.getRealm$realm());
            return deviceDefenceBasicInfosRealmList;
        }
    }

    public void realmSet$deviceDefenceBasicInfos(RealmList<DeviceDefenceBasic> value) {
        if (proxyState.isUnderConstruction()) {
            // During construction a value is written only if defaults are accepted and the field
            // is not excluded. JSON import excludes this field when the JSON carries it, so the
            // model's default list is not stored only to be replaced.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("deviceDefenceBasicInfos")) {
                return;
            }
            // An unmanaged list may hold unmanaged items with no row index to link to, so each one
            // is copied into the Realm first; nulls and managed items are kept as they are.
            // Example: [managedA, newB] becomes [managedA, copyToRealm(newB)].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DeviceDefenceBasic> original = value;
                value = new RealmList<DeviceDefenceBasic>();
                for (DeviceDefenceBasic item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.deviceDefenceBasicInfosIndex);
        // With equal lengths the rows are overwritten slot by slot instead of clearing first,
        // because value may be this very list and clearing would empty it before it is read.
        // Example: both of size 2 gives setRow(0, …) and setRow(1, …).
        if (value != null && value.size() == modelList.size()) {
            int size = value.size();
            for (int i = 0; i < size; ++i) {
                DeviceDefenceBasic linkedObject = value.get(i);
                // checkValidObject rejects an item that is not a valid managed object of this
                // Realm before its row index is read.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different lengths or a null value: the links are removed first, so a null value
            // leaves the list empty rather than unchanged.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; i++) {
                DeviceDefenceBasic linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    public int realmGet$enable() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer; the cast keeps only the low 32 bits.
        return (int) proxyState.getRow$realm().getLong(columnInfo.enableIndex);
    }

    public void realmSet$enable(int value) {
        // During construction the value goes through the table-level setLong, whose final true
        // marks it as a default value. Without acceptDefaultValue the model's initial value is
        // simply dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.enableIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the row is written directly after the validity check.
        proxyState.getRow$realm().setLong(columnInfo.enableIndex, value);
    }

    /**
     * deviceSerial is declared as primary key, indexed and nullable (the three booleans after the
     * type). The link list points to the DeviceDefenceBasic table, and enable is a required
     * integer. The builder's 3 and 0 are the persisted and computed property counts.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeviceNoremindInfo", 3, 0);
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.addPersistedLinkProperty("deviceDefenceBasicInfos", RealmFieldType.LIST, "DeviceDefenceBasic");
        builder.addPersistedProperty("enable", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema actually open, so the returned indices come from it and not from
     * expectedObjectSchemaInfo.
     */
    public static DeviceNoremindInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeviceNoremindInfoColumnInfo(schemaInfo);
    }

    /**
     * Table name of DeviceNoremindInfo, the same string used by the schema builder and the column
     * info.
     */
    public static String getSimpleClassName() {
        return "DeviceNoremindInfo";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DeviceNoremindInfo";
    }

    @SuppressWarnings("cast")
    public static DeviceNoremindInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(DeviceNoremindInfo.class);
            final DeviceNoremindInfoColumnInfo columnInfo = (DeviceNoremindInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceNoremindInfo.class);
            long pkColumnKey = columnInfo.deviceSerialIndex;
            long rowIndex = Table.NO_MATCH;
            // json.isNull is also true when the name is absent, so an update without deviceSerial
            // looks up the row with a null key.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("deviceSerial"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context lives only for the proxy constructor; acceptDefaultValue is
                    // false so wrapping the row changes none of its existing values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DeviceNoremindInfo.class), false, Collections.<String> emptyList());
                    obj = new com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding the list keeps createObjectInternal from storing the model's default list,
            // since the JSON array replaces it below.
            if (json.has("deviceDefenceBasicInfos")) {
                excludeFields.add("deviceDefenceBasicInfos");
            }
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    // Passing true accepts defaults, so fields absent from the JSON keep the
                    // model's initial values on the new row.
                    obj = (io.realm.com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy) realm.createObjectInternal(DeviceNoremindInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy) realm.createObjectInternal(DeviceNoremindInfo.class, json.getString("deviceSerial"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        if (json.has("deviceDefenceBasicInfos")) {
            // A JSON null empties the link list. An array replaces its contents in order, and each
            // element is created or updated through the DeviceDefenceBasic proxy with the same
            // update flag, so nested keys follow the same rule.
            if (json.isNull("deviceDefenceBasicInfos")) {
                ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) obj).realmSet$deviceDefenceBasicInfos(null);
            } else {
                ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) obj).realmGet$deviceDefenceBasicInfos().clear();
                JSONArray array = json.getJSONArray("deviceDefenceBasicInfos");
                for (int i = 0; i < array.length(); i++) {
                    DeviceDefenceBasic item = com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) obj).realmGet$deviceDefenceBasicInfos().add(item);
                }
            }
        }
        if (json.has("enable")) {
            // enable may be absent and then keeps its current or default value; an explicit null
            // is rejected because the column is required.
            if (json.isNull("enable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) obj).realmSet$enable((int) json.getInt("enable"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static DeviceNoremindInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        DeviceNoremindInfo obj = new DeviceNoremindInfo();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$deviceSerial(null);
                }
                // Set for an explicit null too: a null key still counts as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("deviceDefenceBasicInfos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) obj).realmSet$deviceDefenceBasicInfos(null);
                } else {
                    ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) obj).realmSet$deviceDefenceBasicInfos(new RealmList<DeviceDefenceBasic>());
                    // An empty list is set first so each parsed element can be appended; each
                    // nested object is read from the same reader by the DeviceDefenceBasic proxy.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DeviceDefenceBasic item = com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) obj).realmGet$deviceDefenceBasicInfos().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("enable")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader stays positioned
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'enable' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) obj).realmSet$enable((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, because the key may follow any other field.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        return realm.copyToRealm(obj);
    }

    public static DeviceNoremindInfo copyOrUpdate(Realm realm, DeviceNoremindInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same path is returned as is. A managed
        // object from another thread is rejected, and one from a different path on this thread is
        // copied like an unmanaged object.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts, so an object reached again
        // in the same graph resolves to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceNoremindInfo) cachedRealmObject;
        }
        DeviceNoremindInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DeviceNoremindInfo.class);
            final DeviceNoremindInfoColumnInfo columnInfo = (DeviceNoremindInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceNoremindInfo.class);
            long pkColumnKey = columnInfo.deviceSerialIndex;
            String value = object.realmGet$deviceSerial();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            if (objKey == Table.NO_MATCH) {
                // No row with this key exists, so copy is used instead, and it creates the row.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(DeviceNoremindInfo.class), false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy();
                    // Cached before update runs so a link that leads back to this object resolves
                    // to the proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row with the primary key and no model defaults (false). It caches the row before
     * copying the list, so links back to newObject reuse it, then copies the list and enable.
     */
    public static DeviceNoremindInfo copy(Realm realm, DeviceNoremindInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeviceNoremindInfo) cachedRealmObject;
        }
        DeviceNoremindInfo realmObject = realm.createObjectInternal(DeviceNoremindInfo.class, ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) newObject).realmGet$deviceSerial(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RealmList<DeviceDefenceBasic> deviceDefenceBasicInfosList = ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) newObject).realmGet$deviceDefenceBasicInfos();
        // A null source list leaves the new row's list empty.
        if (deviceDefenceBasicInfosList != null) {
            RealmList<DeviceDefenceBasic> deviceDefenceBasicInfosRealmList = ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) realmObject).realmGet$deviceDefenceBasicInfos();
            deviceDefenceBasicInfosRealmList.clear();
            for (int i = 0; i < deviceDefenceBasicInfosList.size(); i++) {
                DeviceDefenceBasic deviceDefenceBasicInfosItem = deviceDefenceBasicInfosList.get(i);
                // Items already handled in this operation are linked directly; the rest go through
                // DeviceDefenceBasic copyOrUpdate with the caller's update flag.
                DeviceDefenceBasic cacheddeviceDefenceBasicInfos = (DeviceDefenceBasic) cache.get(deviceDefenceBasicInfosItem);
                if (cacheddeviceDefenceBasicInfos != null) {
                    deviceDefenceBasicInfosRealmList.add(cacheddeviceDefenceBasicInfos);
                } else {
                    deviceDefenceBasicInfosRealmList.add(com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.copyOrUpdate(realm, (DeviceDefenceBasic) deviceDefenceBasicInfosList.get(i), update, cache));
                }
            }
        }
        ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) realmObject).realmSet$enable(((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) newObject).realmGet$enable());
        return realmObject;
    }

    /**
     * Writes the object straight into native cells without building proxies and returns its row
     * index. A managed object of the same Realm path just returns its own index. An existing row
     * with the same deviceSerial raises a duplicate-key exception instead of being overwritten.
     */
    public static long insert(Realm realm, DeviceNoremindInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(DeviceNoremindInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceNoremindInfoColumnInfo columnInfo = (DeviceNoremindInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceNoremindInfo.class);
        long pkColumnKey = columnInfo.deviceSerialIndex;
        String primaryKeyValue = object.realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the list is written, so an item that links back to this object finds its
        // row index instead of inserting it again.
        cache.put(object, rowIndex);
        RealmList<DeviceDefenceBasic> deviceDefenceBasicInfosList = object.realmGet$deviceDefenceBasicInfos();
        if (deviceDefenceBasicInfosList != null) {
            // The row is new, so its link list starts empty and items are only appended.
            OsList deviceDefenceBasicInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deviceDefenceBasicInfosIndex);
            for (DeviceDefenceBasic deviceDefenceBasicInfosItem : deviceDefenceBasicInfosList) {
                // Example: if one DeviceDefenceBasic appears twice, the second occurrence reuses
                // the cached index and adds a second link to the same row.
                Long cacheItemIndexdeviceDefenceBasicInfos = cache.get(deviceDefenceBasicInfosItem);
                if (cacheItemIndexdeviceDefenceBasicInfos == null) {
                    cacheItemIndexdeviceDefenceBasicInfos = com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.insert(realm, deviceDefenceBasicInfosItem, cache);
                }
                deviceDefenceBasicInfosOsList.addRow(cacheItemIndexdeviceDefenceBasicInfos);
            } 
        }
        // The final false marks the value as explicitly set rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.enableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) object).realmGet$enable(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. Objects already in the cache are skipped, managed objects of this Realm
     * path are only recorded with their row index, and the rest are inserted as in the single
     * version. Each element is cast to DeviceNoremindInfo, so the iterator must yield only that
     * type.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DeviceNoremindInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceNoremindInfoColumnInfo columnInfo = (DeviceNoremindInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceNoremindInfo.class);
        long pkColumnKey = columnInfo.deviceSerialIndex;
        DeviceNoremindInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceNoremindInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                    if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$deviceSerial();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // The bulk form also raises a duplicate-key exception on an existing key.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<DeviceDefenceBasic> deviceDefenceBasicInfosList = ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) object).realmGet$deviceDefenceBasicInfos();
                if (deviceDefenceBasicInfosList != null) {
                    OsList deviceDefenceBasicInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deviceDefenceBasicInfosIndex);
                    for (DeviceDefenceBasic deviceDefenceBasicInfosItem : deviceDefenceBasicInfosList) {
                        Long cacheItemIndexdeviceDefenceBasicInfos = cache.get(deviceDefenceBasicInfosItem);
                        if (cacheItemIndexdeviceDefenceBasicInfos == null) {
                            cacheItemIndexdeviceDefenceBasicInfos = com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.insert(realm, deviceDefenceBasicInfosItem, cache);
                        }
                        deviceDefenceBasicInfosOsList.addRow(cacheItemIndexdeviceDefenceBasicInfos);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.enableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) object).realmGet$enable(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same deviceSerial is reused and overwritten
     * instead of raising a duplicate-key error. List items are written with insertOrUpdate too.
     */
    public static long insertOrUpdate(Realm realm, DeviceNoremindInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(DeviceNoremindInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceNoremindInfoColumnInfo columnInfo = (DeviceNoremindInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceNoremindInfo.class);
        long pkColumnKey = columnInfo.deviceSerialIndex;
        String primaryKeyValue = object.realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Opened whether the row is new or found, because a found row may already hold links that
        // must be replaced.
        OsList deviceDefenceBasicInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deviceDefenceBasicInfosIndex);
        RealmList<DeviceDefenceBasic> deviceDefenceBasicInfosList = object.realmGet$deviceDefenceBasicInfos();
        // Equal lengths are set in place slot by slot; otherwise the links are removed and
        // appended again. Example: 3 stored links and 2 source items give removeAll and then two
        // addRow calls. A null source list leaves no links.
        if (deviceDefenceBasicInfosList != null && deviceDefenceBasicInfosList.size() == deviceDefenceBasicInfosOsList.size()) {
            int objectsCount = deviceDefenceBasicInfosList.size();
            for (int i = 0; i < objectsCount; i++) {
                DeviceDefenceBasic deviceDefenceBasicInfosItem = deviceDefenceBasicInfosList.get(i);
                Long cacheItemIndexdeviceDefenceBasicInfos = cache.get(deviceDefenceBasicInfosItem);
                if (cacheItemIndexdeviceDefenceBasicInfos == null) {
                    cacheItemIndexdeviceDefenceBasicInfos = com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.insertOrUpdate(realm, deviceDefenceBasicInfosItem, cache);
                }
                deviceDefenceBasicInfosOsList.setRow(i, cacheItemIndexdeviceDefenceBasicInfos);
            }
        } else {
            deviceDefenceBasicInfosOsList.removeAll();
            if (deviceDefenceBasicInfosList != null) {
                for (DeviceDefenceBasic deviceDefenceBasicInfosItem : deviceDefenceBasicInfosList) {
                    Long cacheItemIndexdeviceDefenceBasicInfos = cache.get(deviceDefenceBasicInfosItem);
                    if (cacheItemIndexdeviceDefenceBasicInfos == null) {
                        cacheItemIndexdeviceDefenceBasicInfos = com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.insertOrUpdate(realm, deviceDefenceBasicInfosItem, cache);
                    }
                    deviceDefenceBasicInfosOsList.addRow(cacheItemIndexdeviceDefenceBasicInfos);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.enableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) object).realmGet$enable(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip and cache rules as the bulk insert and the
     * same in-place or replace handling of each row's links.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DeviceNoremindInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceNoremindInfoColumnInfo columnInfo = (DeviceNoremindInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceNoremindInfo.class);
        long pkColumnKey = columnInfo.deviceSerialIndex;
        DeviceNoremindInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceNoremindInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                    if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$deviceSerial();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                OsList deviceDefenceBasicInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deviceDefenceBasicInfosIndex);
                RealmList<DeviceDefenceBasic> deviceDefenceBasicInfosList = ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) object).realmGet$deviceDefenceBasicInfos();
                if (deviceDefenceBasicInfosList != null && deviceDefenceBasicInfosList.size() == deviceDefenceBasicInfosOsList.size()) {
                    int objectsCount = deviceDefenceBasicInfosList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        DeviceDefenceBasic deviceDefenceBasicInfosItem = deviceDefenceBasicInfosList.get(i);
                        Long cacheItemIndexdeviceDefenceBasicInfos = cache.get(deviceDefenceBasicInfosItem);
                        if (cacheItemIndexdeviceDefenceBasicInfos == null) {
                            cacheItemIndexdeviceDefenceBasicInfos = com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.insertOrUpdate(realm, deviceDefenceBasicInfosItem, cache);
                        }
                        deviceDefenceBasicInfosOsList.setRow(i, cacheItemIndexdeviceDefenceBasicInfos);
                    }
                } else {
                    deviceDefenceBasicInfosOsList.removeAll();
                    if (deviceDefenceBasicInfosList != null) {
                        for (DeviceDefenceBasic deviceDefenceBasicInfosItem : deviceDefenceBasicInfosList) {
                            Long cacheItemIndexdeviceDefenceBasicInfos = cache.get(deviceDefenceBasicInfosItem);
                            if (cacheItemIndexdeviceDefenceBasicInfos == null) {
                                cacheItemIndexdeviceDefenceBasicInfos = com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.insertOrUpdate(realm, deviceDefenceBasicInfosItem, cache);
                            }
                            deviceDefenceBasicInfosOsList.addRow(cacheItemIndexdeviceDefenceBasicInfos);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.enableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) object).realmGet$enable(), false);
            }
        }
    }

    /**
     * Makes an unmanaged copy of the object and its links down to maxDepth; past that depth, or
     * for a null input, it returns null. The cache keeps one copy per managed object with the
     * smallest depth it was reached at, so shared or cyclic links map to the same copy.
     */
    public static DeviceNoremindInfo createDetachedCopy(DeviceNoremindInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<DeviceNoremindInfo> cachedObject = (CacheData) cache.get(realmObject);
        DeviceNoremindInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DeviceNoremindInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or a shallower one already reaches as far as this visit
            // would, so it is reused. A shallower visit instead refills the copy from here.
            // Example with maxDepth 2: an object first reached at depth 2 gets a null list;
            // reached later at depth 1 it is refilled and its list gets items copied at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            }
            unmanagedObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) unmanagedObject).realmSet$deviceSerial(((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) realmObject).realmGet$deviceSerial());
        // Deep copy of deviceDefenceBasicInfos
        if (currentDepth == maxDepth) {
            ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) unmanagedObject).realmSet$deviceDefenceBasicInfos(null);
        } else {
            // Below maxDepth each linked item is detached one level deeper into a new list; at
            // maxDepth the copy gets a null list, not an empty one.
            RealmList<DeviceDefenceBasic> managedDeviceDefenceBasicInfosList = ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) realmObject).realmGet$deviceDefenceBasicInfos();
            RealmList<DeviceDefenceBasic> unmanagedDeviceDefenceBasicInfosList = new RealmList<DeviceDefenceBasic>();
            ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) unmanagedObject).realmSet$deviceDefenceBasicInfos(unmanagedDeviceDefenceBasicInfosList);
            int nextDepth = currentDepth + 1;
            int size = managedDeviceDefenceBasicInfosList.size();
            for (int i = 0; i < size; i++) {
                DeviceDefenceBasic item = com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.createDetachedCopy(managedDeviceDefenceBasicInfosList.get(i), nextDepth, maxDepth, cache);
                unmanagedDeviceDefenceBasicInfosList.add(item);
            }
        }
        ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) unmanagedObject).realmSet$enable(((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) realmObject).realmGet$enable());
        return unmanagedObject;
    }

    /**
     * Overwrites the list and enable of the managed realmObject with newObject's values and leaves
     * the primary key alone. List items go through DeviceDefenceBasic copyOrUpdate with update
     * true, whatever update flag the caller used.
     */
    public static DeviceNoremindInfo update(Realm realm, DeviceNoremindInfo realmObject, DeviceNoremindInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmList<DeviceDefenceBasic> deviceDefenceBasicInfosList = ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) newObject).realmGet$deviceDefenceBasicInfos();
        RealmList<DeviceDefenceBasic> deviceDefenceBasicInfosRealmList = ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) realmObject).realmGet$deviceDefenceBasicInfos();
        if (deviceDefenceBasicInfosList != null && deviceDefenceBasicInfosList.size() == deviceDefenceBasicInfosRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = deviceDefenceBasicInfosList.size();
            for (int i = 0; i < objects; i++) {
                DeviceDefenceBasic deviceDefenceBasicInfosItem = deviceDefenceBasicInfosList.get(i);
                DeviceDefenceBasic cachedeviceDefenceBasicInfos = (DeviceDefenceBasic) cache.get(deviceDefenceBasicInfosItem);
                if (cachedeviceDefenceBasicInfos != null) {
                    deviceDefenceBasicInfosRealmList.set(i, cachedeviceDefenceBasicInfos);
                } else {
                    deviceDefenceBasicInfosRealmList.set(i, com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.copyOrUpdate(realm, (DeviceDefenceBasic) deviceDefenceBasicInfosList.get(i), true, cache));
                }
            }
        } else {
            // Different lengths or a null source list: the target is cleared and then refilled, so
            // a null source leaves it empty.
            deviceDefenceBasicInfosRealmList.clear();
            if (deviceDefenceBasicInfosList != null) {
                for (int i = 0; i < deviceDefenceBasicInfosList.size(); i++) {
                    DeviceDefenceBasic deviceDefenceBasicInfosItem = deviceDefenceBasicInfosList.get(i);
                    DeviceDefenceBasic cachedeviceDefenceBasicInfos = (DeviceDefenceBasic) cache.get(deviceDefenceBasicInfosItem);
                    if (cachedeviceDefenceBasicInfos != null) {
                        deviceDefenceBasicInfosRealmList.add(cachedeviceDefenceBasicInfos);
                    } else {
                        deviceDefenceBasicInfosRealmList.add(com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.copyOrUpdate(realm, (DeviceDefenceBasic) deviceDefenceBasicInfosList.get(i), true, cache));
                    }
                }
            }
        }
        ((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) realmObject).realmSet$enable(((com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface) newObject).realmGet$enable());
        // Returns the same managed instance it was given, now holding newObject's values.
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns fixed text for an invalid object instead of calling the getters below, which
        // first validate the Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DeviceNoremindInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceDefenceBasicInfos:");
        stringBuilder.append("RealmList<DeviceDefenceBasic>[").append(realmGet$deviceDefenceBasicInfos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enable:");
        stringBuilder.append(realmGet$enable());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its high half into its low half; for index
        // 5 the high half is 0, so it adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.class != o.getClass()) return false;

        com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy aDeviceNoremindInfo = (com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDeviceNoremindInfo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDeviceNoremindInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aDeviceNoremindInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
