/*
 * Binds DeviceStatusExtInfo to a Realm table row keyed by the string deviceSerial, with three
 * required int columns. Column indices are resolved once per schema into
 * DeviceStatusExtInfoColumnInfo. Every getter and setter reads them through the shared columnInfo
 * and proxyState fields. A managed instance needs a thread-local BaseRealm.objectContext carrying
 * realm, row and column info, which realm$injectObjectContext copies into proxyState, and the
 * constructor already needs proxyState in place. The static helpers create rows from JSON, copy or
 * update unmanaged objects into Realm, bulk-insert by primary key and make detached copies, all
 * writing through the same column indices.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.device.DeviceStatusExtInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances compare and hash by stored row identity (Realm path, table name, row index) rather
 * than by field values, so two proxies for the same row are equal.
 */
@SuppressWarnings("all")
public class com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy extends DeviceStatusExtInfo
    implements RealmObjectProxy, com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, looked up by name in the
     * "DeviceStatusExtInfo" object schema; the getters, setters and insert helpers pass these
     * indices straight to Row and Table calls.
     */
    public static final class DeviceStatusExtInfoColumnInfo extends ColumnInfo {
        /**
         * Column of the string primary key; every lookup for an existing row searches this column.
         */
        public long deviceSerialIndex;
        public long upgradeAvailableIndex;
        public long unnormalStatusIndex;
        public long offlineNotifyIndex;

        /**
         * The 4 passed to super matches the four addColumnDetails calls below; each call resolves
         * one field name to its column index in the given schema.
         */
        public DeviceStatusExtInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DeviceStatusExtInfo");
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.upgradeAvailableIndex = addColumnDetails("upgradeAvailable", "upgradeAvailable", objectSchemaInfo);
            this.unnormalStatusIndex = addColumnDetails("unnormalStatus", "unnormalStatus", objectSchemaInfo);
            this.offlineNotifyIndex = addColumnDetails("offlineNotify", "offlineNotify", objectSchemaInfo);
        }

        public DeviceStatusExtInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Carries the four indices over from src so the new instance points at the same
            // columns.
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new DeviceStatusExtInfoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be DeviceStatusExtInfoColumnInfo instances; these casts throw
            // ClassCastException otherwise.
            final DeviceStatusExtInfoColumnInfo src = (DeviceStatusExtInfoColumnInfo) rawSrc;
            final DeviceStatusExtInfoColumnInfo dst = (DeviceStatusExtInfoColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.upgradeAvailableIndex = src.upgradeAvailableIndex;
            dst.unnormalStatusIndex = src.unnormalStatusIndex;
            dst.offlineNotifyIndex = src.offlineNotifyIndex;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller gets the same schema description.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled only by realm$injectObjectContext and null before that; getters and setters on an
     * instance that was never injected throw NullPointerException.
     */
    public DeviceStatusExtInfoColumnInfo columnInfo;
    public ProxyState<DeviceStatusExtInfo> proxyState;

    public com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy() {
        // proxyState must already be non-null here, filled from the thread-local object context by
        // realm$injectObjectContext; that is why the creation paths below set the context just
        // before calling new and clear it in finally.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A repeat call is ignored, so state already bound to a row is never replaced by a later
        // context.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that the creation paths fill via objectContext.set; the
        // cast requires that context to carry this class's column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DeviceStatusExtInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DeviceStatusExtInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides whether setters called while the object is under
        // construction store their value or drop it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        // The validity check runs before the row is touched, so a read through an invalid Realm
        // fails there instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        // Can return null, since the primary key column is not required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    public void realmSet$deviceSerial(String value) {
        // While under construction the key was already given when the row was created, so the
        // incoming value is dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at this point
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction this always throws after the validity check, whatever the value,
        // even one equal to the current key.
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    public int realmGet$upgradeAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; the cast keeps only the low 32 bits, so a stored 4294967297
        // (2^32 + 1) reads back as 1. The other two int getters behave the same.
        return (int) proxyState.getRow$realm().getLong(columnInfo.upgradeAvailableIndex);
    }

    public void realmSet$upgradeAvailable(int value) {
        // During construction a value is written only if the context accepted defaults; copy and
        // the found-row paths pass false, so any value assigned while the object is being built is
        // dropped there.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table with the final true flag, marking it as a default-value
            // write, unlike the plain row.setLong used after construction.
            row.getTable().setLong(columnInfo.upgradeAvailableIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal path once construction has finished: validity check, then a direct write to the
        // row.
        proxyState.getRow$realm().setLong(columnInfo.upgradeAvailableIndex, value);
    }

    public int realmGet$unnormalStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.unnormalStatusIndex);
    }

    public void realmSet$unnormalStatus(int value) {
        // Same construction rule as realmSet$upgradeAvailable: dropped unless defaults are
        // accepted, otherwise written with the default flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.unnormalStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.unnormalStatusIndex, value);
    }

    public int realmGet$offlineNotify() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.offlineNotifyIndex);
    }

    public void realmSet$offlineNotify(int value) {
        // Same construction rule as the other two int setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.offlineNotifyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.offlineNotifyIndex, value);
    }

    /**
     * Exposes the row binding to the static helpers, which read its Realm and row to tell whether
     * an object already lives in the target Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Expected table layout with four persisted properties, matching the four columns resolved
        // in DeviceStatusExtInfoColumnInfo; deviceSerial is primary key and indexed but not
        // required, so a null key is allowed and lookups search it with findFirstNull.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeviceStatusExtInfo", 4, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, true, true, false);
        // The three int columns are required and not indexed, which is why every JSON path below
        // rejects null for them.
        builder.addPersistedProperty("upgradeAvailable", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("unnormalStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("offlineNotify", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static DeviceStatusExtInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves indices against the given live schema rather than against
        // expectedObjectSchemaInfo.
        return new DeviceStatusExtInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Same internal name used by the column info's schema lookup and by ClassNameHelper.
        return "DeviceStatusExtInfo";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DeviceStatusExtInfo";
    }

    /**
     * Finds or creates the row for the JSON key, then sets only the int fields whose keys are
     * present; absent keys keep the row's current or default values. Example: with update true and
     * {"deviceSerial":"A","offlineNotify":1} on an existing row A, only offlineNotify changes.
     */
    @SuppressWarnings("cast")
    public static DeviceStatusExtInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Empty exclude list, so no field is skipped when a new object is created.
        final List<String> excludeFields = Collections.emptyList();
        // Stays null unless update is set and a row with the key is found.
        com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(DeviceStatusExtInfo.class);
            DeviceStatusExtInfoColumnInfo columnInfo = (DeviceStatusExtInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceStatusExtInfo.class);
            long pkColumnKey = columnInfo.deviceSerialIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so with update set and no
            // deviceSerial key the lookup targets the row whose key is null.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("deviceSerial"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads this thread-local context, so it is set just before
                // new and cleared in finally; the context is cleared even when construction
                // throws, so it never carries over to a later construction on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefault false, so the found row keeps its stored values during
                    // construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DeviceStatusExtInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (obj == null) {
            // Reached when update is false or no row matched; a new row needs the key, so a
            // missing key throws while an explicit null creates a row with a null key.
            if (!json.has("deviceSerial")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
            if (json.isNull("deviceSerial")) {
                // acceptDefault true here, so values assigned while the new object is being
                // constructed are written into the new row.
                obj = (io.realm.com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy) realm.createObjectInternal(DeviceStatusExtInfo.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy) realm.createObjectInternal(DeviceStatusExtInfo.class, json.getString("deviceSerial"), true, excludeFields);
            }
        }
        // has is checked before isNull so a missing key is skipped rather than treated as null; an
        // explicit null throws, and getInt throws JSONException when the value cannot be read as
        // an int.
        if (json.has("upgradeAvailable")) {
            if (json.isNull("upgradeAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'upgradeAvailable' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) obj).realmSet$upgradeAvailable((int) json.getInt("upgradeAvailable"));
            }
        }
        if (json.has("unnormalStatus")) {
            if (json.isNull("unnormalStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unnormalStatus' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) obj).realmSet$unnormalStatus((int) json.getInt("unnormalStatus"));
            }
        }
        if (json.has("offlineNotify")) {
            if (json.isNull("offlineNotify")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offlineNotify' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) obj).realmSet$offlineNotify((int) json.getInt("offlineNotify"));
            }
        }
        // Returns the managed proxy, either the found row or the newly created one.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged DeviceStatusExtInfo and then copies it into Realm;
     * unlike the JSONObject variant there is no update mode.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static DeviceStatusExtInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DeviceStatusExtInfo obj = new DeviceStatusExtInfo();
        com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface objProxy = (com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) obj;
        // Records whether the key appeared at all, including as an explicit null; a missing key is
        // rejected only after the whole object has been read.
        boolean hasDeviceSerial = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    // The null token is consumed first so the reader stays positioned on the next
                    // name.
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
                hasDeviceSerial = true;
            } else if (name.equals("upgradeAvailable")) {
                // The null is skipped before throwing, so the reader is already past the value
                // when the exception leaves.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'upgradeAvailable' to null.");
                } else {
                    objProxy.realmSet$upgradeAvailable((int) reader.nextInt());
                }
            } else if (name.equals("unnormalStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unnormalStatus' to null.");
                } else {
                    objProxy.realmSet$unnormalStatus((int) reader.nextInt());
                }
            } else if (name.equals("offlineNotify")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'offlineNotify' to null.");
                } else {
                    objProxy.realmSet$offlineNotify((int) reader.nextInt());
                }
            } else {
                // Unknown keys are ignored; skipValue consumes their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the object has been read completely even when the key is
        // missing.
        if (!hasDeviceSerial) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // Returns the managed object produced by copyToRealm, not the unmanaged obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged when it already belongs to this Realm file. Otherwise, with update
     * set, it reuses the row with the same deviceSerial and overwrites its fields through update.
     * When update is off or no row matches, it falls back to copy.
     */
    public static DeviceStatusExtInfo copyOrUpdate(Realm realm, DeviceStatusExtInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects from a Realm on another thread are rejected before any path
                // comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already stored here, so no copy is made; an
                // object from a different file on the same thread goes on to be copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts within one operation, so a
        // source seen twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceStatusExtInfo) cachedRealmObject;
        }

        DeviceStatusExtInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DeviceStatusExtInfo.class);
            DeviceStatusExtInfoColumnInfo columnInfo = (DeviceStatusExtInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceStatusExtInfo.class);
            long pkColumnKey = columnInfo.deviceSerialIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$deviceSerial();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // Same context pattern as in createOrUpdateUsingJsonObject: set for the
                    // constructor with acceptDefault false, cleared in finally.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DeviceStatusExtInfo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy();
                    // Cached before update runs, so later hits on the same source return this
                    // proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the object is created through copy instead.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's deviceSerial and copies the three int fields; returns
     * the cached result instead if newObject was already copied in this operation.
     */
    public static DeviceStatusExtInfo copy(Realm realm, DeviceStatusExtInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeviceStatusExtInfo) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        DeviceStatusExtInfo realmObject = realm.createObjectInternal(DeviceStatusExtInfo.class, ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) newObject).realmGet$deviceSerial(), false, Collections.<String>emptyList());
        // Cached as soon as the row exists, before its fields are filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) newObject;
        com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface realmObjectCopy = (com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) realmObject;

        // The key is not copied: it was set when createObjectInternal created the row, and
        // realmSet$deviceSerial refuses changes once construction has finished.
        realmObjectCopy.realmSet$upgradeAvailable(realmObjectSource.realmGet$upgradeAvailable());
        realmObjectCopy.realmSet$unnormalStatus(realmObjectSource.realmGet$unnormalStatus());
        realmObjectCopy.realmSet$offlineNotify(realmObjectSource.realmGet$offlineNotify());
        return realmObject;
    }

    /**
     * Writes one object straight into the table with native calls, without building a proxy, and
     * returns its row index; an object already managed by this Realm file returns its current row
     * index untouched.
     */
    public static long insert(Realm realm, DeviceStatusExtInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(DeviceStatusExtInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceStatusExtInfoColumnInfo columnInfo = (DeviceStatusExtInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceStatusExtInfo.class);
        long pkColumnKey = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        // A null key is looked up with nativeFindFirstNull because the key column allows null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // insert never overwrites: any existing row with the same key, including a second null
            // key, leads to throwDuplicatePrimaryKeyException.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records source object to row index; the batch variant uses this map to skip objects it
        // has already handled.
        cache.put(object, rowIndex);
        // The final false marks these as plain writes, not default-value writes like the
        // construction-time setter writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.upgradeAvailableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$upgradeAvailable(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unnormalStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$unnormalStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.offlineNotifyIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$offlineNotify(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column info are looked up once, then each
     * object is handled as in the single-object insert. An object already in cache is skipped, so
     * the same object appearing twice is inserted once instead of raising a duplicate key error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DeviceStatusExtInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceStatusExtInfoColumnInfo columnInfo = (DeviceStatusExtInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceStatusExtInfo.class);
        long pkColumnKey = columnInfo.deviceSerialIndex;
        DeviceStatusExtInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceStatusExtInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this Realm only has its existing index recorded;
                        // continue skips all writes for it.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$deviceSerial();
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
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.upgradeAvailableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$upgradeAvailable(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.unnormalStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$unnormalStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.offlineNotifyIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$offlineNotify(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and its three int fields
     * overwritten, so a duplicate key never throws. Example: with key "A" already at row 3, this
     * returns 3 after writing the new values.
     */
    public static long insertOrUpdate(Realm realm, DeviceStatusExtInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(DeviceStatusExtInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceStatusExtInfoColumnInfo columnInfo = (DeviceStatusExtInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceStatusExtInfo.class);
        long pkColumnKey = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a key with no row creates one; otherwise the found row is written over.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.upgradeAvailableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$upgradeAvailable(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unnormalStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$unnormalStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.offlineNotifyIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$offlineNotify(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; two distinct objects in one batch with the same key both write
     * to the same row, and the later one's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DeviceStatusExtInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceStatusExtInfoColumnInfo columnInfo = (DeviceStatusExtInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceStatusExtInfo.class);
        long pkColumnKey = columnInfo.deviceSerialIndex;
        DeviceStatusExtInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceStatusExtInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$deviceSerial();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.upgradeAvailableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$upgradeAvailable(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.unnormalStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$unnormalStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.offlineNotifyIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) object).realmGet$offlineNotify(), false);
            }
        }
    }

    /**
     * Builds an unmanaged DeviceStatusExtInfo holding the row's four values, returning null past
     * maxDepth or for a null input. The cache keeps one copy per source, tagged with the smallest
     * depth it was reached at.
     */
    public static DeviceStatusExtInfo createDetachedCopy(DeviceStatusExtInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DeviceStatusExtInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DeviceStatusExtInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is; when the source is
            // reached shallower than before, the copy is refilled and minDepth lowered. Example:
            // cached at minDepth 2 and seen at depth 1, it is refilled and minDepth becomes 1;
            // seen at depth 3, it is returned unchanged.
            if (currentDepth >= cachedObject.minDepth){
                return (DeviceStatusExtInfo) cachedObject.object;
            }
            unmanagedObject = (DeviceStatusExtInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface unmanagedCopy = (com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) unmanagedObject;
        com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface realmSource = (com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) realmObject;
        // The key is copied here, unlike in copy and update, because the target is a plain
        // DeviceStatusExtInfo rather than a proxy.
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$upgradeAvailable(realmSource.realmGet$upgradeAvailable());
        unmanagedCopy.realmSet$unnormalStatus(realmSource.realmGet$unnormalStatus());
        unmanagedCopy.realmSet$offlineNotify(realmSource.realmGet$offlineNotify());

        return unmanagedObject;
    }

    /**
     * Overwrites the three int fields of the managed realmObject with newObject's values. The key
     * is left alone because the row was found by that same key, and cache is not used.
     */
    public static DeviceStatusExtInfo update(Realm realm, DeviceStatusExtInfo realmObject, DeviceStatusExtInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface realmObjectTarget = (com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) realmObject;
        com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$upgradeAvailable(realmObjectSource.realmGet$upgradeAvailable());
        realmObjectTarget.realmSet$unnormalStatus(realmObjectSource.realmGet$unnormalStatus());
        realmObjectTarget.realmSet$offlineNotify(realmObjectSource.realmGet$offlineNotify());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, for instance one whose row was deleted, gets a fixed text instead of
        // a column read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DeviceStatusExtInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        // A null key prints as the text null. Example: key "A" with values 1, 0, 2 gives
        // DeviceStatusExtInfo =
        // proxy[{deviceSerial:A},{upgradeAvailable:1},{unnormalStatus:0},{offlineNotify:2}].
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upgradeAvailable:");
        stringBuilder.append(realmGet$upgradeAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unnormalStatus:");
        stringBuilder.append(realmGet$unnormalStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offlineNotify:");
        stringBuilder.append(realmGet$offlineNotify());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares (Realm path, table name, row index),
        // so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR with its upper half; for index 5 the upper
        // half is 0, giving 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means only proxies of this exact class can be equal, never a plain
        // DeviceStatusExtInfo.
        if (o == null || getClass() != o.getClass()) return false;

        com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy aDeviceStatusExtInfo = (com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDeviceStatusExtInfo.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, one null and one non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDeviceStatusExtInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field values are never compared; two proxies are equal only if they point to the same
        // row of the same table in the same file.
        if (proxyState.getRow$realm().getIndex() != aDeviceStatusExtInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
