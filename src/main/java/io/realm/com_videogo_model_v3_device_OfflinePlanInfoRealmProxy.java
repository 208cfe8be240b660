/*
 * Binds the OfflinePlanInfo model to a Realm table keyed by a nullable string deviceSerial, with
 * one required integer column and three nullable string columns. OfflinePlanInfoColumnInfo
 * resolves the column indices from the schema. The proxy reads and writes its row through those
 * indices once realm$injectObjectContext has pulled the realm, row and column info from a
 * thread-local context, which callers fill just before constructing the proxy and clear right
 * afterwards. Static helpers move data into the realm from JSON objects or streams, by copying or
 * updating an unmanaged object, or by direct native inserts that key every row on deviceSerial.
 * createDetachedCopy moves data back out into plain objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.device.OfflinePlanInfo;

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

public class com_videogo_model_v3_device_OfflinePlanInfoRealmProxy extends com.videogo.model.v3.device.OfflinePlanInfo
        implements RealmObjectProxy, com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface {

    /**
     * Holds the column index of each of the five persisted fields, looked up by name in the
     * OfflinePlanInfo object schema, so accessors can address row cells without a name lookup on
     * every call.
     */
    public static final class OfflinePlanInfoColumnInfo extends ColumnInfo {
        public long deviceSerialIndex;
        public long enablePlanIndex;
        public long onlineBeginTimeIndex;
        public long onlineEndTimeIndex;
        public long onlineWeekIndex;

        /**
         * Sizes the base for five columns and records each index as returned by addColumnDetails;
         * the Java field name and the stored column name are identical for every field here.
         */
        public OfflinePlanInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OfflinePlanInfo");
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.enablePlanIndex = addColumnDetails("enablePlan", "enablePlan", objectSchemaInfo);
            this.onlineBeginTimeIndex = addColumnDetails("onlineBeginTime", "onlineBeginTime", objectSchemaInfo);
            this.onlineEndTimeIndex = addColumnDetails("onlineEndTime", "onlineEndTime", objectSchemaInfo);
            this.onlineWeekIndex = addColumnDetails("onlineWeek", "onlineWeek", objectSchemaInfo);
        }

        /**
         * Builds a copy with the requested mutability; the base constructor handles the shared
         * state and copy then transfers the five indices, which only this subclass declares.
         */
        public OfflinePlanInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new OfflinePlanInfoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be OfflinePlanInfoColumnInfo instances, or these casts throw
            // ClassCastException.
            final OfflinePlanInfoColumnInfo src = (OfflinePlanInfoColumnInfo) rawSrc;
            final OfflinePlanInfoColumnInfo dst = (OfflinePlanInfoColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.enablePlanIndex = src.enablePlanIndex;
            dst.onlineBeginTimeIndex = src.onlineBeginTimeIndex;
            dst.onlineEndTimeIndex = src.onlineEndTimeIndex;
            dst.onlineWeekIndex = src.onlineWeekIndex;
        }
    }

    /**
     * Both fields are filled by realm$injectObjectContext, and every accessor below reads through
     * them, so injection has to happen before any get or set.
     */
    public OfflinePlanInfoColumnInfo columnInfo;
    public ProxyState<com.videogo.model.v3.device.OfflinePlanInfo> proxyState;

    /**
     * Built once when the class initializes and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Marks construction finished, so from here on the setters write straight to the row and
     * realmSet$deviceSerial rejects changes instead of taking the under-construction path.
     */
    public com_videogo_model_v3_device_OfflinePlanInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled with objectContext.set just before this proxy was
        // created; the realm, row, column info, default-value flag and excluded fields are all
        // taken from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OfflinePlanInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.videogo.model.v3.device.OfflinePlanInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        // The realm's validity check runs before the native row is touched, so a closed instance
        // or a call from the wrong thread is reported by the realm itself.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    public void realmSet$deviceSerial(String value) {
        // While the row is being built the key has already been stored at creation, so the
        // incoming value is ignored; after construction every call throws, even one passing the
        // current value.
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$enablePlan() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long and the cast keeps only its low 32 bits, so values written
        // through the int setter come back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.enablePlanIndex);
    }

    public void realmSet$enablePlan(int value) {
        // During construction the value is dropped unless the context accepts defaults, so values
        // assigned while the object is being built do not overwrite the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The final true marks this write as a default value rather than an ordinary update.
            row$realm.getTable().setLong(columnInfo.enablePlanIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.enablePlanIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$onlineBeginTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.onlineBeginTimeIndex);
    }

    public void realmSet$onlineBeginTime(String value) {
        // Follows the same construction rules as realmSet$enablePlan; because this column is
        // nullable, a null value clears the cell with setNull instead of going to setString.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.onlineBeginTimeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.onlineBeginTimeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the write goes straight to the row, with null routed to setNull and
        // any other value to setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.onlineBeginTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.onlineBeginTimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$onlineEndTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.onlineEndTimeIndex);
    }

    public void realmSet$onlineEndTime(String value) {
        // Same pattern as realmSet$onlineBeginTime, applied to the onlineEndTime column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.onlineEndTimeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.onlineEndTimeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.onlineEndTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.onlineEndTimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$onlineWeek() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.onlineWeekIndex);
    }

    public void realmSet$onlineWeek(String value) {
        // Same pattern as realmSet$onlineBeginTime, applied to the onlineWeek column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.onlineWeekIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.onlineWeekIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.onlineWeekIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.onlineWeekIndex, value);
        }
    }

    /**
     * Declares the layout Realm expects: five persisted and no computed properties. The flags
     * after each type are primary key, indexed and required, so deviceSerial is an indexed,
     * nullable primary key, enablePlan is a required integer, and the remaining three strings are
     * optional.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OfflinePlanInfo", 5, 0);
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("enablePlan", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("onlineBeginTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("onlineEndTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("onlineWeek", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the realm's schema to build the index table that the accessors use.
     */
    public static OfflinePlanInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OfflinePlanInfoColumnInfo(schemaInfo);
    }

    /**
     * Must match the name passed to the schema builder and to getObjectSchemaInfo, since all of
     * them refer to the same table.
     */
    public static String getSimpleClassName() {
        return "OfflinePlanInfo";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OfflinePlanInfo";
    }

    @SuppressWarnings("cast")
    public static com.videogo.model.v3.device.OfflinePlanInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.videogo.model.v3.device.OfflinePlanInfo obj = null;
        if (update) {
            Table table = realm.getTable(com.videogo.model.v3.device.OfflinePlanInfo.class);
            OfflinePlanInfoColumnInfo columnInfo = (OfflinePlanInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.OfflinePlanInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for an absent key, so JSON without deviceSerial
            // searches for the row whose key is null.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("deviceSerial"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only for the constructor call, so
                // realm$injectObjectContext binds the proxy to the found row, and it is cleared in
                // finally so a failure cannot leave it set for the next object created on this
                // thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.device.OfflinePlanInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_device_OfflinePlanInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when updating is off or no row matched. The key must be present, even if
            // null, because the row can only be created together with its primary key; the true
            // argument accepts field defaults for the new row.
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    obj = (io.realm.com_videogo_model_v3_device_OfflinePlanInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.device.OfflinePlanInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_model_v3_device_OfflinePlanInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.device.OfflinePlanInfo.class, json.getString("deviceSerial"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }

        // A JSON null for the required integer is rejected rather than stored, while a present
        // number replaces the value.
        if (json.has("enablePlan")) {
            if (json.isNull("enablePlan")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enablePlan' to null.");
            } else {
                obj.realmSet$enablePlan((int) json.getInt("enablePlan"));
            }
        }
        // For the optional strings an explicit JSON null clears the column, while an absent key
        // leaves it untouched.
        if (json.has("onlineBeginTime")) {
            if (json.isNull("onlineBeginTime")) {
                obj.realmSet$onlineBeginTime(null);
            } else {
                obj.realmSet$onlineBeginTime((String) json.getString("onlineBeginTime"));
            }
        }
        if (json.has("onlineEndTime")) {
            if (json.isNull("onlineEndTime")) {
                obj.realmSet$onlineEndTime(null);
            } else {
                obj.realmSet$onlineEndTime((String) json.getString("onlineEndTime"));
            }
        }
        if (json.has("onlineWeek")) {
            if (json.isNull("onlineWeek")) {
                obj.realmSet$onlineWeek(null);
            } else {
                obj.realmSet$onlineWeek((String) json.getString("onlineWeek"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static com.videogo.model.v3.device.OfflinePlanInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Fields are read into a plain unmanaged object first and copied into the realm only after
        // the whole JSON object has been consumed.
        com.videogo.model.v3.device.OfflinePlanInfo obj = new com.videogo.model.v3.device.OfflinePlanInfo();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The flag is set for a null value too, so a JSON object whose deviceSerial is null
            // passes the check below and is stored with a null key.
            if (name.equals("deviceSerial")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$deviceSerial(null);
                } else {
                    obj.realmSet$deviceSerial((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("enablePlan")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing; the exception aborts the read,
                    // so nothing reaches the realm.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'enablePlan' to null.");
                } else {
                    obj.realmSet$enablePlan((int) reader.nextInt());
                }
            } else if (name.equals("onlineBeginTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$onlineBeginTime(null);
                } else {
                    obj.realmSet$onlineBeginTime((String) reader.nextString());
                }
            } else if (name.equals("onlineEndTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$onlineEndTime(null);
                } else {
                    obj.realmSet$onlineEndTime((String) reader.nextString());
                }
            } else if (name.equals("onlineWeek")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$onlineWeek(null);
                } else {
                    obj.realmSet$onlineWeek((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The missing-key error can only be raised after the object is fully read, because the key
        // may appear after the other fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // copyToRealm returns the managed object; the unmanaged object built here is not kept.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when a realm with the same path on this thread already manages it.
     * Returns the cached result when the same object was handled earlier in this operation.
     * Otherwise it updates the row with the same deviceSerial (update set and a match) or creates
     * a new row through copy.
     */
    public static com.videogo.model.v3.device.OfflinePlanInfo copyOrUpdate(Realm realm, com.videogo.model.v3.device.OfflinePlanInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)cachedRealmObject).realmGet$proxyState().getRealm$realm();
                // An object managed on another thread cannot be read here, so the call stops
                // before any lookup or write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path on the same thread means the object already lives in this realm, so no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for one copy operation, so
        // the same source object is never copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.device.OfflinePlanInfo) cachedRealmObject;
        } else {
            com.videogo.model.v3.device.OfflinePlanInfo realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.videogo.model.v3.device.OfflinePlanInfo.class);
                OfflinePlanInfoColumnInfo columnInfo = (OfflinePlanInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.OfflinePlanInfo.class);
                long pkColumnIndex = columnInfo.deviceSerialIndex;
                String value = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface) object).realmGet$deviceSerial();
                long rowIndex = Table.NO_MATCH;
                // A null key is looked up with findFirstNull, since null is a valid value in this
                // nullable key column.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // The found row is wrapped in a proxy under a briefly filled context and cached
                // before update runs, so later references to the same source reuse it.
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.device.OfflinePlanInfo.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_videogo_model_v3_device_OfflinePlanInfoRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this key, so the call falls back to creating one through copy.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates the row with the source's deviceSerial without accepting defaults. It registers the
     * new object in the cache before filling it, then copies the four non-key fields through the
     * proxy setters, which by now take the post-construction path.
     */
    public static com.videogo.model.v3.device.OfflinePlanInfo copy(Realm realm, com.videogo.model.v3.device.OfflinePlanInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.device.OfflinePlanInfo) cachedRealmObject;
        } else {
            // created without accepting field default values
            com.videogo.model.v3.device.OfflinePlanInfo realmObject = realm.createObjectInternal(com.videogo.model.v3.device.OfflinePlanInfo.class, ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface) newObject).realmGet$deviceSerial(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface) newObject;
            com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface realmObjectCopy = (com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$enablePlan(realmObjectSource.realmGet$enablePlan());
            realmObjectCopy.realmSet$onlineBeginTime(realmObjectSource.realmGet$onlineBeginTime());
            realmObjectCopy.realmSet$onlineEndTime(realmObjectSource.realmGet$onlineEndTime());
            realmObjectCopy.realmSet$onlineWeek(realmObjectSource.realmGet$onlineWeek());
            return realmObject;
        }
    }

    /**
     * Writes the object's fields directly to a native row without creating a proxy, and returns
     * the row index. An object already managed by a realm at the same path just returns its
     * current row index; an existing key is passed to throwDuplicatePrimaryKeyException instead of
     * being overwritten.
     */
    public static long insert(Realm realm, com.videogo.model.v3.device.OfflinePlanInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.videogo.model.v3.device.OfflinePlanInfo.class);
        long tableNativePtr = table.getNativePtr();
        OfflinePlanInfoColumnInfo columnInfo = (OfflinePlanInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.OfflinePlanInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // The native find calls work on the raw table pointer and the key column index fetched
            // above.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The index is cached before the fields are written, so later lookups in the same
        // operation resolve this object to its row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.enablePlanIndex, rowIndex, ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$enablePlan(), false);
        String realmGet$onlineBeginTime = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$onlineBeginTime();
        // Null strings are skipped; the row was just created, so the column keeps whatever a fresh
        // row holds.
        if (realmGet$onlineBeginTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineBeginTimeIndex, rowIndex, realmGet$onlineBeginTime, false);
        }
        String realmGet$onlineEndTime = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$onlineEndTime();
        if (realmGet$onlineEndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineEndTimeIndex, rowIndex, realmGet$onlineEndTime, false);
        }
        String realmGet$onlineWeek = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$onlineWeek();
        if (realmGet$onlineWeek != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineWeekIndex, rowIndex, realmGet$onlineWeek, false);
        }
        return rowIndex;
    }

    /**
     * Repeats the single insert for each object, but the table, native pointer and column indices
     * are fetched once for the whole iterator. Objects already in the cache are skipped, so an
     * object that appears twice is inserted once rather than reaching the duplicate-key check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.device.OfflinePlanInfo.class);
        long tableNativePtr = table.getNativePtr();
        OfflinePlanInfoColumnInfo columnInfo = (OfflinePlanInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.OfflinePlanInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.videogo.model.v3.device.OfflinePlanInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.device.OfflinePlanInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    // Objects already managed by this realm are only recorded with their existing
                    // row index and are not rewritten.
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface) object).realmGet$deviceSerial();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.enablePlanIndex, rowIndex, ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$enablePlan(), false);
                String realmGet$onlineBeginTime = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$onlineBeginTime();
                if (realmGet$onlineBeginTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineBeginTimeIndex, rowIndex, realmGet$onlineBeginTime, false);
                }
                String realmGet$onlineEndTime = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$onlineEndTime();
                if (realmGet$onlineEndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineEndTimeIndex, rowIndex, realmGet$onlineEndTime, false);
                }
                String realmGet$onlineWeek = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$onlineWeek();
                if (realmGet$onlineWeek != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineWeekIndex, rowIndex, realmGet$onlineWeek, false);
                }
            }
        }
    }

    /**
     * Unlike insert, an existing row with the same deviceSerial is reused and overwritten, so no
     * duplicate-key error is raised, and every non-key column is written, nulls included.
     */
    public static long insertOrUpdate(Realm realm, com.videogo.model.v3.device.OfflinePlanInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.videogo.model.v3.device.OfflinePlanInfo.class);
        long tableNativePtr = table.getNativePtr();
        OfflinePlanInfoColumnInfo columnInfo = (OfflinePlanInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.OfflinePlanInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key gets a new row; a matching row is reused as it stands.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.enablePlanIndex, rowIndex, ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$enablePlan(), false);
        String realmGet$onlineBeginTime = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$onlineBeginTime();
        if (realmGet$onlineBeginTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineBeginTimeIndex, rowIndex, realmGet$onlineBeginTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onlineBeginTimeIndex, rowIndex, false);
        }
        String realmGet$onlineEndTime = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$onlineEndTime();
        if (realmGet$onlineEndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineEndTimeIndex, rowIndex, realmGet$onlineEndTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onlineEndTimeIndex, rowIndex, false);
        }
        String realmGet$onlineWeek = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$onlineWeek();
        if (realmGet$onlineWeek != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineWeekIndex, rowIndex, realmGet$onlineWeek, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onlineWeekIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same skipping of cached and already-managed objects; if
     * two different objects in the iterator share a deviceSerial, the later one overwrites the row
     * written by the earlier one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.device.OfflinePlanInfo.class);
        long tableNativePtr = table.getNativePtr();
        OfflinePlanInfoColumnInfo columnInfo = (OfflinePlanInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.OfflinePlanInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.videogo.model.v3.device.OfflinePlanInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.device.OfflinePlanInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface) object).realmGet$deviceSerial();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.enablePlanIndex, rowIndex, ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$enablePlan(), false);
                String realmGet$onlineBeginTime = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$onlineBeginTime();
                if (realmGet$onlineBeginTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineBeginTimeIndex, rowIndex, realmGet$onlineBeginTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.onlineBeginTimeIndex, rowIndex, false);
                }
                String realmGet$onlineEndTime = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$onlineEndTime();
                if (realmGet$onlineEndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineEndTimeIndex, rowIndex, realmGet$onlineEndTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.onlineEndTimeIndex, rowIndex, false);
                }
                String realmGet$onlineWeek = ((com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface)object).realmGet$onlineWeek();
                if (realmGet$onlineWeek != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineWeekIndex, rowIndex, realmGet$onlineWeek, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.onlineWeekIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, sharing one cache across a whole detach
     * operation. The cache records, for each source, the shallowest depth at which it was copied.
     */
    public static com.videogo.model.v3.device.OfflinePlanInfo createDetachedCopy(com.videogo.model.v3.device.OfflinePlanInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With currentDepth 3 and maxDepth 2 the object is left out and the caller gets null, as
        // it does for a null source.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.videogo.model.v3.device.OfflinePlanInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.videogo.model.v3.device.OfflinePlanInfo();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at depth 2 is returned as is when reached again at depth 2 or deeper;
            // reached at depth 1, it fails this test, is refilled below and gets minDepth 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.videogo.model.v3.device.OfflinePlanInfo)cachedObject.object;
            }
            unmanagedObject = (com.videogo.model.v3.device.OfflinePlanInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface unmanagedCopy = (com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface) unmanagedObject;
        com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface realmSource = (com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface) realmObject;
        // The key is copied as well, since the target is a plain object and not a managed row
        // whose key is fixed.
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$enablePlan(realmSource.realmGet$enablePlan());
        unmanagedCopy.realmSet$onlineBeginTime(realmSource.realmGet$onlineBeginTime());
        unmanagedCopy.realmSet$onlineEndTime(realmSource.realmGet$onlineEndTime());
        unmanagedCopy.realmSet$onlineWeek(realmSource.realmGet$onlineWeek());

        return unmanagedObject;
    }

    /**
     * Copies the four non-key fields from newObject onto the managed realmObject through its
     * setters and returns realmObject. The primary key is left alone because the target row was
     * found by that key and the proxy rejects changes to it.
     */
    public static com.videogo.model.v3.device.OfflinePlanInfo update(Realm realm, com.videogo.model.v3.device.OfflinePlanInfo realmObject, com.videogo.model.v3.device.OfflinePlanInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface realmObjectTarget = (com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface) realmObject;
        com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$enablePlan(realmObjectSource.realmGet$enablePlan());
        realmObjectTarget.realmSet$onlineBeginTime(realmObjectSource.realmGet$onlineBeginTime());
        realmObjectTarget.realmSet$onlineEndTime(realmObjectSource.realmGet$onlineEndTime());
        realmObjectTarget.realmSet$onlineWeek(realmObjectSource.realmGet$onlineWeek());
        return realmObject;
    }

    @Override
    public String toString() {
        // The validity check comes first because every getter below reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For a row keyed A1 with enablePlan 1 and three null strings, the result is
        // OfflinePlanInfo =
        // proxy[{deviceSerial:A1},{enablePlan:1},{onlineBeginTime:null},{onlineEndTime:null},{onlineWeek:null}].
        StringBuilder stringBuilder = new StringBuilder("OfflinePlanInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enablePlan:");
        stringBuilder.append(realmGet$enablePlan());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onlineBeginTime:");
        stringBuilder.append(realmGet$onlineBeginTime() != null ? realmGet$onlineBeginTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onlineEndTime:");
        stringBuilder.append(realmGet$onlineEndTime() != null ? realmGet$onlineEndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onlineWeek:");
        stringBuilder.append(realmGet$onlineWeek() != null ? realmGet$onlineWeek() : "null");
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
        // Identity is the realm path, table name and row index rather than field values, which
        // keeps this consistent with equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Index 4294967297 has high word 1 and low word 1,
        // which XOR to 0 in the low 32 bits, so on this term it hashes like index 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (this.getClass() != o.getClass()) return false;

        com_videogo_model_v3_device_OfflinePlanInfoRealmProxy otherProxy = (com_videogo_model_v3_device_OfflinePlanInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherProxy.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != otherProxy.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
