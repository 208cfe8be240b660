/*
 * Binds the DeviceConnectionInfo model to a Realm table. Each proxy instance wraps one row and
 * sends every field read and write through the row held by its ProxyState, using column indices
 * held in DeviceConnectionInfoColumnInfo. The static methods move data between forms: JSON objects
 * and JSON streams become managed rows, unmanaged objects are copied or merged by the string key
 * deviceSerial, raw inserts write straight to the native table, and createDetachedCopy turns a
 * managed row back into a plain object. A proxy only works once realm$injectObjectContext has
 * pulled its Realm, row and column info from a per-thread context. Callers in this file fill that
 * context just before construction and clear it right after.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.device.DeviceConnectionInfo;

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
 * Subclasses the model so that code holding a DeviceConnectionInfo reference reads and writes the
 * database row through the realmGet$ and realmSet$ methods. Equality and hashing go by row
 * identity, not by field values, so two proxies with identical values but different rows are not
 * equal.
 */
public class com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy extends DeviceConnectionInfo
    implements RealmObjectProxy, com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface {

    /**
     * Maps each of the 12 persisted fields to its column index in the opened schema. Indices are
     * looked up by column name, not by position, so every method here must read them from this
     * object rather than assume an order.
     */
    public static final class DeviceConnectionInfoColumnInfo extends ColumnInfo {
        /**
         * Column of the string key. Every lookup by key in this file, both findFirstString and
         * findFirstNull and their native forms, runs against this index.
         */
        public long deviceSerialIndex;
        public long localIpIndex;
        public long natIpIndex;
        public long wanIpIndex;
        public long localRtspPortIndex;
        public long natRtspPortIndex;
        public long localCmdPortIndex;
        public long natCmdPortIndex;
        public long localStreamPortIndex;
        public long natStreamPortIndex;
        public long natTypeIndex;
        public long isUpnpIndex;

        /**
         * Builds the index map from a live schema; super(12) sizes the base class for the twelve
         * columns registered below. The schema must contain a class named DeviceConnectionInfo,
         * the same name used in createExpectedObjectSchemaInfo, getSimpleClassName and
         * ClassNameHelper. If these names drift apart, the lookup finds nothing.
         */
        public DeviceConnectionInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DeviceConnectionInfo");
            // Each call passes the Java field name and the stored column name, which are identical
            // for every field here, and returns that column's index.
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.localIpIndex = addColumnDetails("localIp", "localIp", objectSchemaInfo);
            this.natIpIndex = addColumnDetails("natIp", "natIp", objectSchemaInfo);
            this.wanIpIndex = addColumnDetails("wanIp", "wanIp", objectSchemaInfo);
            this.localRtspPortIndex = addColumnDetails("localRtspPort", "localRtspPort", objectSchemaInfo);
            this.natRtspPortIndex = addColumnDetails("natRtspPort", "natRtspPort", objectSchemaInfo);
            this.localCmdPortIndex = addColumnDetails("localCmdPort", "localCmdPort", objectSchemaInfo);
            this.natCmdPortIndex = addColumnDetails("natCmdPort", "natCmdPort", objectSchemaInfo);
            this.localStreamPortIndex = addColumnDetails("localStreamPort", "localStreamPort", objectSchemaInfo);
            this.natStreamPortIndex = addColumnDetails("natStreamPort", "natStreamPort", objectSchemaInfo);
            this.natTypeIndex = addColumnDetails("natType", "natType", objectSchemaInfo);
            this.isUpnpIndex = addColumnDetails("isUpnp", "isUpnp", objectSchemaInfo);
        }

        /**
         * Clone constructor. The base class takes its own bookkeeping and the mutable flag from
         * src, and copy(src, this) then fills in the twelve index fields, because the base class
         * has no knowledge of them.
         */
        public DeviceConnectionInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance carrying the same indices. The mutable flag goes to the base
         * class unchanged, and this instance is left as it was.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new DeviceConnectionInfoColumnInfo(this, mutable);
        }

        /**
         * Copies the index fields one by one. Both arguments are cast, so passing a ColumnInfo
         * that belongs to another model class fails with ClassCastException. A field added to this
         * class must also be added here, or clones keep that index at its default of 0.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst){
            final DeviceConnectionInfoColumnInfo src = (DeviceConnectionInfoColumnInfo) rawSrc;
            final DeviceConnectionInfoColumnInfo dst = (DeviceConnectionInfoColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.localIpIndex = src.localIpIndex;
            dst.natIpIndex = src.natIpIndex;
            dst.wanIpIndex = src.wanIpIndex;
            dst.localRtspPortIndex = src.localRtspPortIndex;
            dst.natRtspPortIndex = src.natRtspPortIndex;
            dst.localCmdPortIndex = src.localCmdPortIndex;
            dst.natCmdPortIndex = src.natCmdPortIndex;
            dst.localStreamPortIndex = src.localStreamPortIndex;
            dst.natStreamPortIndex = src.natStreamPortIndex;
            dst.natTypeIndex = src.natTypeIndex;
            dst.isUpnpIndex = src.isUpnpIndex;
        }
    }

    /**
     * Built once when the class loads. Every call to getExpectedObjectSchemaInfo returns this same
     * instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every getter, setter, equals and
     * hashCode dereferences them without a null check.
     */
    public DeviceConnectionInfoColumnInfo columnInfo;
    public ProxyState<com.videogo.model.v3.device.DeviceConnectionInfo> proxyState;

    /**
     * The constructor body requires proxyState to be set already by realm$injectObjectContext.
     * Marking construction finished switches every setter from its under-construction path, which
     * either drops values or writes defaults, to normal validated writes.
     */
    public com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields into this proxy.
     * It reads them from the per-thread context, which createOrUpdateUsingJsonObject and
     * copyOrUpdate fill with objectContext.set just before they call new.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent. A second call keeps the first binding instead of picking up
        // whatever the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the sequence of set, construct and clear must run on one
        // thread. Constructing a second proxy in between would pick up the wrong row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds the column info for this model. The callers in this
        // file fill it from realm.getSchema().getColumnInfo(DeviceConnectionInfo.class).
        this.columnInfo = (DeviceConnectionInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.videogo.model.v3.device.DeviceConnectionInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the Realm before touching the row, so a read through a closed Realm, or from the
     * wrong thread, fails here rather than in native code. Returns null when the key cell holds
     * null, which the schema permits because the key is not marked required.
     */
    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    /**
     * While the proxy is under construction, the call is a no-op. The key is written when the row
     * is created, by createObjectInternal or createRowWithPrimaryKey, not through this setter.
     * After construction, the method validates the Realm and then throws for any value, including
     * the value already stored.
     */
    public void realmSet$deviceSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The primary key cannot be changed once the object exists.
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    /**
     * Nullable string column. Returns null for a cell that was cleared or never set.
     */
    @SuppressWarnings("cast")
    public String realmGet$localIp() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localIpIndex);
    }

    /**
     * Every non-key setter below follows this pattern. While the proxy is under construction, a
     * value is dropped unless the context accepts defaults, and an accepted value is written
     * straight to the table, flagged as a default. Once construction has finished, the Realm is
     * validated and the row is written normally.
     */
    public void realmSet$localIp(String value) {
        if (proxyState.isUnderConstruction()) {
            // The contexts set in this file for existing rows pass false for this flag. Values
            // assigned during construction therefore cannot overwrite what the matched row already
            // holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the table at the row's index rather than through the Row object. The
            // final true records the value as a default, not as an explicit write.
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localIpIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.localIpIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the cell. This is permitted because createExpectedObjectSchemaInfo declares
        // localIp as not required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localIpIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.localIpIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$natIp() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.natIpIndex);
    }

    /**
     * Same construction handling and null handling as realmSet$localIp, applied to the natIp
     * column.
     */
    public void realmSet$natIp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.natIpIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.natIpIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.natIpIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.natIpIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$wanIp() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.wanIpIndex);
    }

    /**
     * Same pattern as the other optional strings. Null clears wanIp and any other value is stored
     * as given.
     */
    public void realmSet$wanIp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.wanIpIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.wanIpIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.wanIpIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.wanIpIndex, value);
        }
    }

    /**
     * Integers are stored as 64-bit values. The (int) cast keeps only the low 32 bits, so a stored
     * 4294967297 would read back as 1. Values written through the int setters in this file always
     * fit.
     */
    @SuppressWarnings("cast")
    public int realmGet$localRtspPort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.localRtspPortIndex);
    }

    /**
     * Integer columns are required, so there is no null branch. The int argument is widened to
     * long for storage, so for example 554 is stored as 554L.
     */
    public void realmSet$localRtspPort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.localRtspPortIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.localRtspPortIndex, value);
    }

    /**
     * Same read path as realmGet$localRtspPort: validate the Realm, then read the natRtspPort cell
     * and narrow it to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$natRtspPort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.natRtspPortIndex);
    }

    public void realmSet$natRtspPort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.natRtspPortIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.natRtspPortIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$localCmdPort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.localCmdPortIndex);
    }

    /**
     * Same write pattern as the other required integers: under construction the value is dropped
     * or stored as a default, and otherwise it is validated and written.
     */
    public void realmSet$localCmdPort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.localCmdPortIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.localCmdPortIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$natCmdPort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.natCmdPortIndex);
    }

    public void realmSet$natCmdPort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.natCmdPortIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.natCmdPortIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$localStreamPort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.localStreamPortIndex);
    }

    public void realmSet$localStreamPort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.localStreamPortIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.localStreamPortIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$natStreamPort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.natStreamPortIndex);
    }

    public void realmSet$natStreamPort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.natStreamPortIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.natStreamPortIndex, value);
    }

    /**
     * natType is read exactly like the port columns. Its numbers are stored and returned as given,
     * with no mapping or range check in this file.
     */
    @SuppressWarnings("cast")
    public int realmGet$natType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.natTypeIndex);
    }

    public void realmSet$natType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.natTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.natTypeIndex, value);
    }

    /**
     * Required boolean column, so the row always holds true or false and this getter never sees
     * null.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isUpnp() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUpnpIndex);
    }

    /**
     * Same pattern as the integer setters, but writes a boolean cell. There is no null case
     * because the parameter is a primitive.
     */
    public void realmSet$isUpnp(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUpnpIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isUpnpIndex, value);
    }

    /**
     * Describes the table the proxy expects: 12 persisted properties and 0 computed ones. The
     * three flags after the type mean primary key, indexed and required. deviceSerial is the
     * indexed key but may be null, the three IP strings are optional, and every integer and the
     * boolean are required. That is why both JSON readers reject null for those columns.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeviceConnectionInfo", 12, 0);
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("localIp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("natIp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("wanIp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("localRtspPort", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("natRtspPort", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("localCmdPort", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("natCmdPort", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("localStreamPort", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("natStreamPort", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("natType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isUpnp", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so callers share one description and never rebuild
     * it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Delegates to the schema-based constructor. The given schema must already contain the
     * DeviceConnectionInfo class, or the index lookups fail.
     */
    public static DeviceConnectionInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeviceConnectionInfoColumnInfo(schemaInfo);
    }

    /**
     * This name and INTERNAL_CLASS_NAME must match the class name used in the schema builder and
     * in the column-info constructor.
     */
    public static String getSimpleClassName() {
        return "DeviceConnectionInfo";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DeviceConnectionInfo";
    }

    /**
     * Turns one JSON object into a managed row, merging it into an existing row with the same
     * deviceSerial when update is true. Keys missing from the JSON leave the column as it was on a
     * matched row, or at its default on a new row. Keys present with null clear string columns and
     * throw for required ones. Fields are set one after another, so a failure partway leaves
     * earlier columns already written.
     */
    @SuppressWarnings("cast")
    public static com.videogo.model.v3.device.DeviceConnectionInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded from default handling for rows created by this method.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.videogo.model.v3.device.DeviceConnectionInfo obj = null;
        if (update) {
            Table table = realm.getTable(com.videogo.model.v3.device.DeviceConnectionInfo.class);
            final DeviceConnectionInfoColumnInfo columnInfo = (DeviceConnectionInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceConnectionInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. With update set, a JSON
            // object that has no deviceSerial therefore looks for a row whose key is null, and
            // merges into it if one exists, instead of reaching the missing-key error below.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("deviceSerial"));
            }
            // A proxy is built only when a row matched. The context is filled for the constructor
            // and cleared in finally, even if construction throws, so no stale row is left for the
            // next proxy built on this thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceConnectionInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A new row is created with the key from
        // the JSON, and passing true lets values assigned during construction be stored as
        // defaults.
        if (obj == null) {
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    obj = (io.realm.com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.device.DeviceConnectionInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.device.DeviceConnectionInfo.class, json.getString("deviceSerial"), true, excludeFields);
                }
            } else {
                // Without the key there is nothing to create the row with. The call fails before
                // any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        // String columns: a key present with null clears the value, a present string sets it, and
        // an absent key leaves the cell alone.
        if (json.has("localIp")) {
            if (json.isNull("localIp")) {
                ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$localIp(null);
            } else {
                ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$localIp((String) json.getString("localIp"));
            }
        }
        if (json.has("natIp")) {
            if (json.isNull("natIp")) {
                ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$natIp(null);
            } else {
                ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$natIp((String) json.getString("natIp"));
            }
        }
        if (json.has("wanIp")) {
            if (json.isNull("wanIp")) {
                ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$wanIp(null);
            } else {
                ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$wanIp((String) json.getString("wanIp"));
            }
        }
        // Required integer columns: a JSON null throws. getInt narrows a numeric value, so 3.7
        // becomes 3, and throws JSONException when the value cannot be read as a number.
        if (json.has("localRtspPort")) {
            if (json.isNull("localRtspPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localRtspPort' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$localRtspPort((int) json.getInt("localRtspPort"));
            }
        }
        if (json.has("natRtspPort")) {
            if (json.isNull("natRtspPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'natRtspPort' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$natRtspPort((int) json.getInt("natRtspPort"));
            }
        }
        if (json.has("localCmdPort")) {
            if (json.isNull("localCmdPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localCmdPort' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$localCmdPort((int) json.getInt("localCmdPort"));
            }
        }
        if (json.has("natCmdPort")) {
            if (json.isNull("natCmdPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'natCmdPort' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$natCmdPort((int) json.getInt("natCmdPort"));
            }
        }
        if (json.has("localStreamPort")) {
            if (json.isNull("localStreamPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localStreamPort' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$localStreamPort((int) json.getInt("localStreamPort"));
            }
        }
        if (json.has("natStreamPort")) {
            if (json.isNull("natStreamPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'natStreamPort' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$natStreamPort((int) json.getInt("natStreamPort"));
            }
        }
        if (json.has("natType")) {
            if (json.isNull("natType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'natType' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$natType((int) json.getInt("natType"));
            }
        }
        // getBoolean accepts a JSON boolean, or the strings true and false in any letter case. Any
        // other value throws JSONException.
        if (json.has("isUpnp")) {
            if (json.isNull("isUpnp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUpnp' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$isUpnp((boolean) json.getBoolean("isUpnp"));
            }
        }
        // Returns the managed proxy, whether it wraps the matched row or a newly created one.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged DeviceConnectionInfo, then hands it
     * to realm.copyToRealm. Unlike the JSONObject path, there is no update flag and no lookup by
     * key here. All values are first gathered on the plain object, so nothing touches the Realm
     * until the whole object has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.videogo.model.v3.device.DeviceConnectionInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks whether the key name appeared at all. A key given as null still counts as
        // present.
        boolean jsonHasPrimaryKey = false;
        final com.videogo.model.v3.device.DeviceConnectionInfo obj = new com.videogo.model.v3.device.DeviceConnectionInfo();
        reader.beginObject();
        // Field order in the stream does not matter. Each name is matched and its value consumed
        // before the next name is read.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                // peek inspects the value without consuming it. A null can then be sent to
                // skipValue, which consumes it and leaves the reader on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$deviceSerial(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("localIp")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$localIp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$localIp(null);
                }
            } else if (name.equals("natIp")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$natIp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$natIp(null);
                }
            } else if (name.equals("wanIp")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$wanIp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$wanIp(null);
                }
            } else if (name.equals("localRtspPort")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$localRtspPort((int) reader.nextInt());
                } else {
                    // The null token is consumed before the throw. The exception ends the call
                    // before copyToRealm, so the partly filled object never reaches the Realm.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localRtspPort' to null.");
                }
            } else if (name.equals("natRtspPort")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$natRtspPort((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'natRtspPort' to null.");
                }
            } else if (name.equals("localCmdPort")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$localCmdPort((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localCmdPort' to null.");
                }
            } else if (name.equals("natCmdPort")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$natCmdPort((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'natCmdPort' to null.");
                }
            } else if (name.equals("localStreamPort")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$localStreamPort((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localStreamPort' to null.");
                }
            } else if (name.equals("natStreamPort")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$natStreamPort((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'natStreamPort' to null.");
                }
            } else if (name.equals("natType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$natType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'natType' to null.");
                }
            } else if (name.equals("isUpnp")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) obj).realmSet$isUpnp((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUpnp' to null.");
                }
            } else {
                // Unknown names are skipped together with their whole value, including any nested
                // object or array, so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so the key may appear anywhere in it, even
        // last.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // Returns the managed result of copyToRealm, not obj itself. Callers must use the returned
        // reference to reach the row.
        return realm.copyToRealm(obj);
    }

    /**
     * Produces the managed counterpart of object. If object already belongs to this Realm file, it
     * is returned unchanged. With update set and an existing row holding the same deviceSerial,
     * that row is overwritten by update; in every other case copy creates a new row. The cache
     * maps source objects to their managed results during one copy operation, so an object seen
     * twice yields one result.
     */
    public static com.videogo.model.v3.device.DeviceConnectionInfo copyOrUpdate(Realm realm, com.videogo.model.v3.device.DeviceConnectionInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from another thread cannot be read here, so the copy is refused
            // before any field is read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file means the object is already a row of this Realm, and no
            // copy is made. A managed object from a different file on the same thread falls
            // through and is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this operation maps to its earlier result, and no
        // row is created or written again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.device.DeviceConnectionInfo) cachedRealmObject;
        }

        com.videogo.model.v3.device.DeviceConnectionInfo realmObject = null;
        // canUpdate starts as the caller's flag. It drops to false when no row has the key, which
        // sends the call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.videogo.model.v3.device.DeviceConnectionInfo.class);
            final DeviceConnectionInfoColumnInfo columnInfo = (DeviceConnectionInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceConnectionInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            String value = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$deviceSerial();
            long rowIndex = Table.NO_MATCH;
            // A null key is matched against a null cell, the same rule the JSON path uses.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context serves only the constructor on the next line and is cleared in
                    // finally. The proxy is cached before update runs, so the mapping already
                    // exists while its fields are being written.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceConnectionInfo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // For example, with update true and an existing row keyed A1, an unmanaged object keyed A1
        // is written over that row by update. With update false, the same object goes to copy, and
        // creating a row for A1 is left to createObjectInternal.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's deviceSerial, then copies the other 11 fields in
     * declaration order through the proxy setters. Those setters take their normal validated path
     * because this proxy's constructor has already marked construction finished.
     */
    public static com.videogo.model.v3.device.DeviceConnectionInfo copy(Realm realm, com.videogo.model.v3.device.DeviceConnectionInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.device.DeviceConnectionInfo) cachedRealmObject;
        }

        // default values are rejected
        com.videogo.model.v3.device.DeviceConnectionInfo realmObject = realm.createObjectInternal(com.videogo.model.v3.device.DeviceConnectionInfo.class, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$deviceSerial(), false, Collections.<String>emptyList());
        // Cached right after creation and before any field is copied, so the mapping exists even
        // while the fields are being filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$localIp(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$localIp());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$natIp(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$natIp());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$wanIp(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$wanIp());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$localRtspPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$localRtspPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$natRtspPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$natRtspPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$localCmdPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$localCmdPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$natCmdPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$natCmdPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$localStreamPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$localStreamPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$natStreamPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$natStreamPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$natType(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$natType());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$isUpnp(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$isUpnp());
        return realmObject;
    }

    /**
     * Writes object straight into the native table without building a proxy, and returns its row
     * index. An object already managed by this Realm file is not rewritten; its current index is
     * returned instead. A key already in the table is handed to throwDuplicatePrimaryKeyException
     * rather than being overwritten.
     */
    public static long insert(Realm realm, com.videogo.model.v3.device.DeviceConnectionInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.videogo.model.v3.device.DeviceConnectionInfo.class);
        // The native pointer lets the static Table.native* calls write cells directly, without a
        // Row or proxy per object.
        long tableNativePtr = table.getNativePtr();
        DeviceConnectionInfoColumnInfo columnInfo = (DeviceConnectionInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceConnectionInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A key that is not found, null included, gets a new row created with exactly that key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records the row index for object before its fields are written.
        cache.put(object, rowIndex);
        // Null strings are skipped rather than cleared, which leaves the new row's cell as it was
        // created.
        String realmGet$localIp = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localIp();
        if (realmGet$localIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIpIndex, rowIndex, realmGet$localIp, false);
        }
        String realmGet$natIp = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natIp();
        if (realmGet$natIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.natIpIndex, rowIndex, realmGet$natIp, false);
        }
        String realmGet$wanIp = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$wanIp();
        if (realmGet$wanIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wanIpIndex, rowIndex, realmGet$wanIp, false);
        }
        // Primitive columns are always written. The trailing false marks each write as an explicit
        // value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.localRtspPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localRtspPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.natRtspPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natRtspPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localCmdPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localCmdPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.natCmdPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natCmdPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localStreamPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localStreamPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.natStreamPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natStreamPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.natTypeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpnpIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$isUpnp(), false);
        return rowIndex;
    }

    /**
     * Applies the single-object insert logic to each object of the iterator, fetching the table,
     * native pointer and column info only once. Objects already in the cache are skipped, so an
     * object that appears twice, or that an earlier call with the same cache already inserted, is
     * written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.device.DeviceConnectionInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceConnectionInfoColumnInfo columnInfo = (DeviceConnectionInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceConnectionInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.videogo.model.v3.device.DeviceConnectionInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.device.DeviceConnectionInfo) objects.next();
            if (!cache.containsKey(object)) {
                // Objects already managed by this file are recorded with their current row index
                // and not written again.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$deviceSerial();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Within one batch, two different objects with the same key reach this branch
                    // for the second one.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$localIp = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localIp();
                if (realmGet$localIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localIpIndex, rowIndex, realmGet$localIp, false);
                }
                String realmGet$natIp = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natIp();
                if (realmGet$natIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.natIpIndex, rowIndex, realmGet$natIp, false);
                }
                String realmGet$wanIp = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$wanIp();
                if (realmGet$wanIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wanIpIndex, rowIndex, realmGet$wanIp, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.localRtspPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localRtspPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.natRtspPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natRtspPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localCmdPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localCmdPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.natCmdPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natCmdPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localStreamPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localStreamPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.natStreamPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natStreamPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.natTypeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natType(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpnpIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$isUpnp(), false);
            }
        }
    }

    /**
     * Like insert, except that a row with the same key is reused instead of reported, and every
     * column of that row is rewritten with the object's values.
     */
    public static long insertOrUpdate(Realm realm, com.videogo.model.v3.device.DeviceConnectionInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.videogo.model.v3.device.DeviceConnectionInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceConnectionInfoColumnInfo columnInfo = (DeviceConnectionInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceConnectionInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row. Otherwise rowIndex already points at the row to
        // overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$localIp = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localIp();
        // Null strings are cleared explicitly here, unlike in insert, because a reused row may
        // still hold an older value. For example, a row with localIp abc, merged with an object
        // whose localIp is null, ends with localIp null.
        if (realmGet$localIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIpIndex, rowIndex, realmGet$localIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localIpIndex, rowIndex, false);
        }
        String realmGet$natIp = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natIp();
        if (realmGet$natIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.natIpIndex, rowIndex, realmGet$natIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.natIpIndex, rowIndex, false);
        }
        String realmGet$wanIp = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$wanIp();
        if (realmGet$wanIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wanIpIndex, rowIndex, realmGet$wanIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wanIpIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.localRtspPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localRtspPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.natRtspPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natRtspPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localCmdPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localCmdPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.natCmdPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natCmdPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localStreamPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localStreamPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.natStreamPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natStreamPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.natTypeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpnpIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$isUpnp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The table and column info are fetched once, cached objects are
     * skipped, and each remaining object either reuses the row with its key or creates one, then
     * has all columns rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.device.DeviceConnectionInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceConnectionInfoColumnInfo columnInfo = (DeviceConnectionInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceConnectionInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.videogo.model.v3.device.DeviceConnectionInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.device.DeviceConnectionInfo) objects.next();
            if (!cache.containsKey(object)) {
                // An object managed by this same file is recorded with its row index and left
                // untouched.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$deviceSerial();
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
            // As in the single-object form, null strings clear the cell, so no value from the
            // earlier row survives.
            String realmGet$localIp = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localIp();
            if (realmGet$localIp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localIpIndex, rowIndex, realmGet$localIp, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.localIpIndex, rowIndex, false);
            }
                String realmGet$natIp = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natIp();
            if (realmGet$natIp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.natIpIndex, rowIndex, realmGet$natIp, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.natIpIndex, rowIndex, false);
            }
                String realmGet$wanIp = ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$wanIp();
            if (realmGet$wanIp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.wanIpIndex, rowIndex, realmGet$wanIp, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.wanIpIndex, rowIndex, false);
            }
                Table.nativeSetLong(tableNativePtr, columnInfo.localRtspPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localRtspPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.natRtspPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natRtspPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localCmdPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localCmdPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.natCmdPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natCmdPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localStreamPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$localStreamPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.natStreamPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natStreamPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.natTypeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$natType(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpnpIndex, rowIndex, ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) object).realmGet$isUpnp(), false);
            }
        }
    }

    /**
     * Builds an unmanaged object holding the current values of realmObject, for use outside the
     * Realm. currentDepth and maxDepth bound how deep a graph of linked objects is copied. The
     * cache keeps, for each source object, its copy and the smallest depth at which that source
     * was reached.
     */
    public static com.videogo.model.v3.device.DeviceConnectionInfo createDetachedCopy(com.videogo.model.v3.device.DeviceConnectionInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null. For example, with
        // maxDepth 1, a call at currentDepth 2 returns null, while a call at currentDepth 1 still
        // copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final com.videogo.model.v3.device.DeviceConnectionInfo unmanagedObject;
        // First visit: create the copy and record the depth at which it was reached.
        if (cachedObject == null) {
            unmanagedObject = new com.videogo.model.v3.device.DeviceConnectionInfo();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is reused as is; for example,
            // cached at depth 0 and reached again at depth 2 returns the cached object. When the
            // source is reached at a shallower depth than before, say cached at 3 and now at 1,
            // the same object is refilled and its recorded depth lowered to 1.
            if (((CacheData)cachedObject).minDepth <= currentDepth) {
                return ((com.videogo.model.v3.device.DeviceConnectionInfo) cachedObject.object);
            }
            unmanagedObject = ((com.videogo.model.v3.device.DeviceConnectionInfo) cachedObject.object);
            cachedObject.minDepth = currentDepth;
        }
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) unmanagedObject).realmSet$deviceSerial(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmGet$deviceSerial());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) unmanagedObject).realmSet$localIp(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmGet$localIp());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) unmanagedObject).realmSet$natIp(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmGet$natIp());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) unmanagedObject).realmSet$wanIp(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmGet$wanIp());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) unmanagedObject).realmSet$localRtspPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmGet$localRtspPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) unmanagedObject).realmSet$natRtspPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmGet$natRtspPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) unmanagedObject).realmSet$localCmdPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmGet$localCmdPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) unmanagedObject).realmSet$natCmdPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmGet$natCmdPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) unmanagedObject).realmSet$localStreamPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmGet$localStreamPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) unmanagedObject).realmSet$natStreamPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmGet$natStreamPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) unmanagedObject).realmSet$natType(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmGet$natType());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) unmanagedObject).realmSet$isUpnp(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmGet$isUpnp());
        // The returned object has every field copied, deviceSerial included. It shares no row
        // binding with realmObject, so later edits to either one do not affect the other.
        return unmanagedObject;
    }

    /**
     * Overwrites the 11 non-key fields of the managed realmObject with newObject's values and
     * returns realmObject. deviceSerial is left alone because the row was found by that key, and
     * the proxy setter would throw on it.
     */
    public static com.videogo.model.v3.device.DeviceConnectionInfo update(Realm realm, com.videogo.model.v3.device.DeviceConnectionInfo realmObject, com.videogo.model.v3.device.DeviceConnectionInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$localIp(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$localIp());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$natIp(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$natIp());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$wanIp(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$wanIp());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$localRtspPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$localRtspPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$natRtspPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$natRtspPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$localCmdPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$localCmdPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$natCmdPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$natCmdPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$localStreamPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$localStreamPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$natStreamPort(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$natStreamPort());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$natType(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$natType());
        ((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) realmObject).realmSet$isUpnp(((com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface) newObject).realmGet$isUpnp());
        return realmObject;
    }

    /**
     * Returns a fixed string for an object that is no longer valid, instead of reading its row,
     * which would fail validation. For example, a row keyed A1 with no IPs, all integers 0 and
     * isUpnp false prints as DeviceConnectionInfo =
     * proxy[{deviceSerial:A1},{localIp:null},{natIp:null},{wanIp:null},{localRtspPort:0},...
     * ,{isUpnp:false}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DeviceConnectionInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        // Each nullable string is read twice, once for the test and once to append. Null is
        // printed as the text null.
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localIp:");
        stringBuilder.append(realmGet$localIp() != null ? realmGet$localIp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{natIp:");
        stringBuilder.append(realmGet$natIp() != null ? realmGet$natIp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wanIp:");
        stringBuilder.append(realmGet$wanIp() != null ? realmGet$wanIp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localRtspPort:");
        stringBuilder.append(realmGet$localRtspPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{natRtspPort:");
        stringBuilder.append(realmGet$natRtspPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localCmdPort:");
        stringBuilder.append(realmGet$localCmdPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{natCmdPort:");
        stringBuilder.append(realmGet$natCmdPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localStreamPort:");
        stringBuilder.append(realmGet$localStreamPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{natStreamPort:");
        stringBuilder.append(realmGet$natStreamPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{natType:");
        stringBuilder.append(realmGet$natType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpnp:");
        stringBuilder.append(realmGet$isUpnp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding that the static helpers use to tell whether an object is already
     * managed, and by which Realm and thread.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three parts that equals compares (file path, table name, row index), so
     * equal proxies always hash alike. The result depends on the row, not on field values, so it
     * stays the same when fields change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Example: with null path and null table name, each of those terms adds 0, so 17 becomes
        // 527 and then 16337. Row index 5 then gives 31 × 16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by xoring its two halves. For index 5 the high half
        // is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of exactly this proxy class and point at the same row
     * index of the same table in the same Realm file, whatever their field values. An unmanaged
     * DeviceConnectionInfo never equals a proxy, because the class check fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares with getClass rather than instanceof, so only this exact proxy class can
        // compare equal.
        if (o == null || com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy.class != o.getClass()) return false;

        com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy aDeviceConnectionInfo = (com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDeviceConnectionInfo.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths match, while one null and one non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDeviceConnectionInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and same table, so the row index alone decides whether both proxies refer to
        // the same row.
        if (proxyState.getRow$realm().getIndex() != aDeviceConnectionInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
