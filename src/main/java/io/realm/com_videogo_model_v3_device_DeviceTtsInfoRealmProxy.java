/*
 * Backs the DeviceTtsInfo model with a Realm table of nine columns, keyed by the nullable string
 * deviceSerial. DeviceTtsInfoColumnInfo resolves each column index from the schema, and every
 * proxy getter or setter reads or writes its row through those indices. The static methods move
 * data into the table in several ways: from JSON objects or streams, by copying or updating an
 * object graph (copyOrUpdate, copy, update), and by writing rows directly (insert,
 * insertOrUpdate). createDetachedCopy moves data the other way, out to unmanaged objects. A proxy
 * instance holds no data itself, because its ProxyState points at a realm and a row. That state is
 * filled from the thread-local BaseRealm.objectContext, which callers must set before constructing
 * a proxy and clear afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.device.DeviceTtsInfo;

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
 * Managed subclass of DeviceTtsInfo that overrides every realmGet$/realmSet$ accessor, so that
 * field access goes to the underlying table row instead of Java fields.
 */
public class com_videogo_model_v3_device_DeviceTtsInfoRealmProxy extends DeviceTtsInfo
    implements RealmObjectProxy, com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface {

    /**
     * Holds the internal table name under a fixed constant; it matches the name used in the schema
     * builder and in getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DeviceTtsInfo";
    }

    /**
     * Caches the column index of each persisted field, so that accessors never look columns up by
     * name at call time; each index is resolved once from the live schema.
     */
    public static final class DeviceTtsInfoColumnInfo extends ColumnInfo {
        public long deviceSerialIndex;
        public long domainIndex;
        public long externalIpIndex;
        public long internalIpIndex;
        public long portIndex;
        public long memoIndex;
        public long forceStreamTypeIndex;
        public long isBackupIndex;
        public long idcTypeIndex;

        /**
         * Builds the indices from the schema read from disk, so the fields follow whatever column
         * positions that schema actually has, not the declaration order below.
         */
        public DeviceTtsInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Nine is the number of columns registered below; it must stay in step with the
            // addColumnDetails calls and with the count passed to the schema builder.
            super(9);
            // The lookup uses the internal table name, so it must match
            // ClassNameHelper.INTERNAL_CLASS_NAME and the name in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DeviceTtsInfo");
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.domainIndex = addColumnDetails("domain", "domain", objectSchemaInfo);
            this.externalIpIndex = addColumnDetails("externalIp", "externalIp", objectSchemaInfo);
            this.internalIpIndex = addColumnDetails("internalIp", "internalIp", objectSchemaInfo);
            this.portIndex = addColumnDetails("port", "port", objectSchemaInfo);
            this.memoIndex = addColumnDetails("memo", "memo", objectSchemaInfo);
            this.forceStreamTypeIndex = addColumnDetails("forceStreamType", "forceStreamType", objectSchemaInfo);
            this.isBackupIndex = addColumnDetails("isBackup", "isBackup", objectSchemaInfo);
            this.idcTypeIndex = addColumnDetails("idcType", "idcType", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class records the mutable flag, then copy(src, this) carries
         * over all nine indices.
         */
        public DeviceTtsInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a snapshot of this index set with the requested mutability by delegating to the
         * copy constructor.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new DeviceTtsInfoColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast unchecked, so passing a ColumnInfo of another model type fails
         * with ClassCastException; a field added to the class must also be added to this list, or
         * its index is lost on copy.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DeviceTtsInfoColumnInfo src = (DeviceTtsInfoColumnInfo) rawSrc;
            final DeviceTtsInfoColumnInfo dst = (DeviceTtsInfoColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.domainIndex = src.domainIndex;
            dst.externalIpIndex = src.externalIpIndex;
            dst.internalIpIndex = src.internalIpIndex;
            dst.portIndex = src.portIndex;
            dst.memoIndex = src.memoIndex;
            dst.forceStreamTypeIndex = src.forceStreamTypeIndex;
            dst.isBackupIndex = src.isBackupIndex;
            dst.idcTypeIndex = src.idcTypeIndex;
        }
    }

    /**
     * Built once when the class is initialised; it describes the schema this model expects, so it
     * can be compared against the schema stored on disk.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the realm this proxy belongs to, taken from the object context in
     * realm$injectObjectContext.
     */
    public DeviceTtsInfoColumnInfo columnInfo;
    /**
     * Points at the owning realm and row; it stays null until realm$injectObjectContext runs.
     */
    public ProxyState<DeviceTtsInfo> proxyState;

    /**
     * proxyState is only assigned in realm$injectObjectContext, so this call relies on that method
     * having run during construction; the callers in this class therefore set
     * BaseRealm.objectContext before "new" and clear it afterwards. Once construction is marked
     * finished, setters stop treating writes as default values.
     */
    public com_videogo_model_v3_device_DeviceTtsInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column indices, default-value policy and excluded fields out of the
     * thread-local context into a new ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call is ignored, so state injected once is never overwritten by a later context
        // on the same thread.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so this only sees data that the same thread set just before
        // constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DeviceTtsInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DeviceTtsInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first checks that the realm is still open and on its own thread, then reads the
     * column straight from the row; nothing is cached on the Java side.
     */
    @Override
    public String realmGet$deviceSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    /**
     * deviceSerial is the primary key, so it can only be fixed when the row is created (through
     * createObjectInternal or createRowWithPrimaryKey), never through this setter.
     */
    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            // A value for the primary key field is ignored while the object is being constructed.
            return;
        }
        // After construction, any call throws, even one that passes the current value again; the
        // validity check comes first, so a closed realm reports that error instead.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$domain() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.domainIndex);
    }

    /**
     * The setter follows one of three paths: during construction with default values rejected it
     * drops the value; during construction with defaults accepted it writes through the table with
     * the default flag set; after construction it does a normal row write.
     */
    @Override
    public void realmSet$domain(String value) {
        // During construction the row already exists. Whether initial values apply depends on the
        // acceptDefaultValue flag taken from the object context.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level write passes true as its last argument, which marks the value as a
            // default rather than an explicit change.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.domainIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.domainIndex, row.getIndex(), value, true);
            }
            return;
        }
        // A normal write after construction; it checks validity first, so it fails on a closed
        // realm or from the wrong thread.
        proxyState.getRealm$realm().checkIfValid();
        // domain is nullable in the schema, so null is stored as a real null instead of being
        // rejected.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.domainIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.domainIndex, value);
        }
    }

    /**
     * Read straight from the row through the cached externalIp index; it returns null if the
     * column holds null.
     */
    @Override
    public String realmGet$externalIp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.externalIpIndex);
    }

    /**
     * Uses the same three paths as realmSet$domain, for the nullable externalIp column.
     */
    @Override
    public void realmSet$externalIp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.externalIpIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.externalIpIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.externalIpIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.externalIpIndex, value);
        }
    }

    /**
     * Read straight from the row through the cached internalIp index.
     */
    @Override
    public String realmGet$internalIp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.internalIpIndex);
    }

    /**
     * Uses the same three paths as realmSet$domain, for the nullable internalIp column.
     */
    @Override
    public void realmSet$internalIp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.internalIpIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.internalIpIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.internalIpIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.internalIpIndex, value);
        }
    }

    /**
     * port is a required integer column, so it never reads as null.
     */
    @Override
    public int realmGet$port() {
        proxyState.getRealm$realm().checkIfValid();
        // Realm stores integers as long, and the value is narrowed to int here; values written
        // through realmSet$port came from an int, so they round-trip unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.portIndex);
    }

    /**
     * Takes a primitive int, so there is no null branch, unlike the string setters.
     */
    @Override
    public void realmSet$port(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Widened to long for storage and written with the default flag set, because the
            // object is still under construction.
            row.getTable().setLong(columnInfo.portIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.portIndex, value);
    }

    /**
     * Read straight from the row through the cached memo index.
     */
    @Override
    public String realmGet$memo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.memoIndex);
    }

    /**
     * Uses the same three paths as realmSet$domain, for the nullable memo column.
     */
    @Override
    public void realmSet$memo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.memoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.memoIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.memoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.memoIndex, value);
        }
    }

    /**
     * Read as long and narrowed to int, the same way as port.
     */
    @Override
    public int realmGet$forceStreamType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.forceStreamTypeIndex);
    }

    /**
     * Required integer column; it follows the same construction rules as realmSet$port.
     */
    @Override
    public void realmSet$forceStreamType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.forceStreamTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.forceStreamTypeIndex, value);
    }

    /**
     * Despite its name, isBackup is stored as an integer column and returned as int, not as a
     * boolean.
     */
    @Override
    public int realmGet$isBackup() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isBackupIndex);
    }

    /**
     * Required integer column; it follows the same construction rules as realmSet$port.
     */
    @Override
    public void realmSet$isBackup(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isBackupIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isBackupIndex, value);
    }

    /**
     * Read straight from the row through the cached idcType index.
     */
    @Override
    public String realmGet$idcType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idcTypeIndex);
    }

    /**
     * Uses the same three paths as realmSet$domain, for the nullable idcType column.
     */
    @Override
    public void realmSet$idcType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idcTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idcTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idcTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idcTypeIndex, value);
        }
    }

    /**
     * Describes the expected table, registering each property with its flags in this order:
     * primary key, indexed, required.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Nine persisted properties and zero computed ones; the first count must match the
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeviceTtsInfo", 9, 0);
        // The primary key is indexed but not required, so a single row may use null as its key;
        // the lookups throughout this class therefore search with findFirstNull when the key is
        // null.
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, true, true, false);
        // String columns other than the key are neither indexed nor required, which is why their
        // setters and the insert paths handle null.
        builder.addPersistedProperty("domain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("externalIp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("internalIp", RealmFieldType.STRING, false, false, false);
        // Integer columns are marked required, which is why JSON input that gives them null is
        // rejected with IllegalArgumentException.
        builder.addPersistedProperty("port", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("memo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("forceStreamType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isBackup", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("idcType", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against an actual schema; the result is what later code finds
     * through realm.getSchema().getColumnInfo(DeviceTtsInfo.class).
     */
    public static DeviceTtsInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeviceTtsInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "DeviceTtsInfo";
    }

    /**
     * Creates or updates a managed object from a JSONObject. With update true, it first looks for
     * an existing row with the same key and, if one is found, changes only the fields present in
     * the JSON. Otherwise it creates a new row. Keys absent from the JSON leave their columns
     * untouched, while explicit nulls clear nullable columns.
     */
    public static DeviceTtsInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // No fields are excluded, so every default value set during construction is kept on new
        // objects.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_videogo_model_v3_device_DeviceTtsInfoRealmProxy obj = null;
        // When update is false, no lookup happens, so a row with a duplicate key is left to
        // createObjectInternal.
        if (update) {
            Table table = realm.getTable(DeviceTtsInfo.class);
            long pkColumnIndex = ((DeviceTtsInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceTtsInfo.class)).deviceSerialIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so a JSON object without
            // deviceSerial, with update on, searches for the row whose key is null. If that row
            // exists, it gets updated without the missing-key error below.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("deviceSerial"));
            }
            // Table.NO_MATCH means no row has this key, so the method falls through to creating
            // one.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The proxy constructor reads the thread-local context, so the context must be set
                // just before "new". It is given acceptDefaultValue false, which makes the
                // constructor ignore default values on an existing row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DeviceTtsInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_device_DeviceTtsInfoRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving a stale row in
                    // the context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched. A new row is created with
        // acceptDefaultValue true, so the model's default values are kept until JSON fields
        // override them.
        if (obj == null) {
            if (json.has("deviceSerial")) {
                // An explicit null key is allowed because the key column is nullable; for example
                // {"deviceSerial": null} creates the single null-keyed row.
                if (json.isNull("deviceSerial")) {
                    obj = (io.realm.com_videogo_model_v3_device_DeviceTtsInfoRealmProxy) realm.createObjectInternal(DeviceTtsInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_model_v3_device_DeviceTtsInfoRealmProxy) realm.createObjectInternal(DeviceTtsInfo.class, json.getString("deviceSerial"), true, excludeFields);
                }
            } else {
                // Only a missing key fails here; with update on, a missing key first gets the
                // null-key lookup described above.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        // Each field is written only if the JSON names it. For an existing row, an update with
        // {"deviceSerial":"A","memo":"x"} changes memo alone and keeps domain, port and the rest.
        if (json.has("domain")) {
            if (json.isNull("domain")) {
                ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$domain(null);
            } else {
                ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$domain((String) json.getString("domain"));
            }
        }
        if (json.has("externalIp")) {
            if (json.isNull("externalIp")) {
                ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$externalIp(null);
            } else {
                ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$externalIp((String) json.getString("externalIp"));
            }
        }
        if (json.has("internalIp")) {
            if (json.isNull("internalIp")) {
                ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$internalIp(null);
            } else {
                ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$internalIp((String) json.getString("internalIp"));
            }
        }
        // port is required, so {"port": null} throws, while a missing port keeps the current or
        // default value; getInt also accepts numeric strings, following org.json coercion.
        if (json.has("port")) {
            if (json.isNull("port")) {
                // Fields set before this point stay written, because the method makes no rollback
                // of its own.
                throw new IllegalArgumentException("Trying to set non-nullable field 'port' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$port((int) json.getInt("port"));
            }
        }
        if (json.has("memo")) {
            if (json.isNull("memo")) {
                ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$memo(null);
            } else {
                ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$memo((String) json.getString("memo"));
            }
        }
        // Required integer; a null value is rejected the same way as for port.
        if (json.has("forceStreamType")) {
            if (json.isNull("forceStreamType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'forceStreamType' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$forceStreamType((int) json.getInt("forceStreamType"));
            }
        }
        // Required integer; a null value is rejected the same way as for port.
        if (json.has("isBackup")) {
            if (json.isNull("isBackup")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBackup' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$isBackup((int) json.getInt("isBackup"));
            }
        }
        if (json.has("idcType")) {
            if (json.isNull("idcType")) {
                ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$idcType(null);
            } else {
                ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$idcType((String) json.getString("idcType"));
            }
        }
        // Always a managed proxy; the unmanaged path in createUsingJsonStream is not used here.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain unmanaged DeviceTtsInfo, then copies it
     * into the realm in one step. Unlike createOrUpdateUsingJsonObject, this method never looks up
     * an existing row.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DeviceTtsInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Because this object is unmanaged, its setters simply store values, so the primary key
        // can be assigned here, which the managed setter would refuse.
        final DeviceTtsInfo obj = new DeviceTtsInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                // peek lets a JSON null be told apart before consuming a value; nextString on a
                // null token would throw.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$deviceSerial((String) reader.nextString());
                } else {
                    // The null token must still be consumed with skipValue, or the reader would
                    // stay on it and the next nextName would fail.
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$deviceSerial(null);
                }
                // Set for both null and non-null keys, so {"deviceSerial": null} counts as having
                // a key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("domain")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$domain((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$domain(null);
                }
            } else if (name.equals("externalIp")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$externalIp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$externalIp(null);
                }
            } else if (name.equals("internalIp")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$internalIp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$internalIp(null);
                }
            } else if (name.equals("port")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$port((int) reader.nextInt());
                } else {
                    // The null is consumed before throwing, but the exception ends parsing anyway
                    // and leaves the reader inside the object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'port' to null.");
                }
            } else if (name.equals("memo")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$memo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$memo(null);
                }
            } else if (name.equals("forceStreamType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$forceStreamType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'forceStreamType' to null.");
                }
            } else if (name.equals("isBackup")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$isBackup((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBackup' to null.");
                }
            } else if (name.equals("idcType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$idcType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) obj).realmSet$idcType(null);
                }
            } else {
                // Unknown names are skipped along with their whole value, including nested objects
                // or arrays, so extra fields in the input do no harm.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; a stream holding more than this object is left at the next
        // token.
        reader.endObject();
        // The key check runs only after the whole object is read, so a missing key is reported
        // even if every other field parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // copyToRealm makes the managed copy; the unmanaged obj is discarded and the managed
        // result is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Turns an arbitrary DeviceTtsInfo into a managed one in this realm. An object already managed
     * by this realm file is returned as is. When update is on and the key exists, the existing row
     * is overwritten; otherwise a new row is created. The cache maps source objects to their
     * managed copies so that each source is handled only once per call tree.
     */
    public static DeviceTtsInfo copyOrUpdate(Realm realm, DeviceTtsInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            // A proxy whose realm is null is not attached to any realm, so it is treated like an
            // unmanaged object and copied.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Objects from a realm opened on another thread cannot be read here, so this is
                // rejected before any data is touched.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this realm, and returning
                // it avoids a pointless copy; objects from other files are copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched now so it can be set just before the proxy constructor below, which reads it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already copied earlier in the same operation, and that copy
        // is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceTtsInfo) cachedRealmObject;
        }

        DeviceTtsInfo realmObject = null;
        // canUpdate starts from the caller's flag, but turns false when no row has the key, so a
        // missing row is created by copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DeviceTtsInfo.class);
            long pkColumnIndex = ((DeviceTtsInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceTtsInfo.class)).deviceSerialIndex;
            long rowIndex = Table.NO_MATCH;
            // The key is read from the source object itself, so a source whose key is null can
            // only match the single null-keyed row.
            String value = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) object).realmGet$deviceSerial();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // With no match, the method switches to copy; update stays true in that call only as
            // an argument, since copy uses the schema key.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The context is set, the proxy constructed, then the context cleared in finally,
                // the same pattern as in createOrUpdateUsingJsonObject.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DeviceTtsInfo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_device_DeviceTtsInfoRealmProxy();
                    // The source is cached before update runs, so a cycle back to it during the
                    // update finds this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites an existing row, while copy creates a new row whose key comes from the
        // source.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's deviceSerial and copies the other eight fields into
     * it. It returns the cached copy if this source was handled earlier in the same operation.
     */
    public static DeviceTtsInfo copy(Realm realm, DeviceTtsInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The cache check comes first, so a source met twice yields one row, not an attempt at a
        // duplicate key.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeviceTtsInfo) cachedRealmObject;
        }

        // rejecting default values
        DeviceTtsInfo realmObject = realm.createObjectInternal(DeviceTtsInfo.class, ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) newObject).realmGet$deviceSerial(), false, Collections.<String>emptyList());
        // The cache entry is made before the fields are copied, so a nested reference back to
        // newObject would resolve to this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) newObject;
        com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface realmObjectCopy = (com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) realmObject;

        // The new object has finished construction, so these are normal writes; the key is not
        // copied again because createObjectInternal already set it.
        realmObjectCopy.realmSet$domain(realmObjectSource.realmGet$domain());
        realmObjectCopy.realmSet$externalIp(realmObjectSource.realmGet$externalIp());
        realmObjectCopy.realmSet$internalIp(realmObjectSource.realmGet$internalIp());
        realmObjectCopy.realmSet$port(realmObjectSource.realmGet$port());
        realmObjectCopy.realmSet$memo(realmObjectSource.realmGet$memo());
        realmObjectCopy.realmSet$forceStreamType(realmObjectSource.realmGet$forceStreamType());
        realmObjectCopy.realmSet$isBackup(realmObjectSource.realmGet$isBackup());
        realmObjectCopy.realmSet$idcType(realmObjectSource.realmGet$idcType());
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls without building any proxy,
     * and returns the row index. It throws if a row with the same key already exists.
     */
    public static long insert(Realm realm, DeviceTtsInfo object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm file is not written again; its own row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DeviceTtsInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceTtsInfoColumnInfo columnInfo = (DeviceTtsInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceTtsInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null key is looked up as a null value, since the key column is nullable.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key gets a new row; the row is created with its key already set, because
        // the key cannot be changed later.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing key means a duplicate; this call throws, so nothing below runs and no
            // field is overwritten.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is recorded with its row index, so callers can resolve later references to
        // this object.
        cache.put(object, rowIndex);
        // Null strings are skipped and not written, which leaves the new row's column at its
        // initial value.
        String realmGet$domain = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
        }
        String realmGet$externalIp = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$externalIp();
        if (realmGet$externalIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIpIndex, rowIndex, realmGet$externalIp, false);
        }
        String realmGet$internalIp = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$internalIp();
        if (realmGet$internalIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.internalIpIndex, rowIndex, realmGet$internalIp, false);
        }
        // Integer fields are written unconditionally because they cannot be null; the last
        // argument false marks each write as explicit, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$port(), false);
        String realmGet$memo = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$memo();
        if (realmGet$memo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memoIndex, rowIndex, realmGet$memo, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.forceStreamTypeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$forceStreamType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isBackupIndex, rowIndex, ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$isBackup(), false);
        String realmGet$idcType = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$idcType();
        if (realmGet$idcType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idcTypeIndex, rowIndex, realmGet$idcType, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table and column indices once, then handles each
     * object the same way, throwing on the first duplicate key. Objects already in the cache are
     * skipped, so a source repeated in the iterator is inserted only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DeviceTtsInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceTtsInfoColumnInfo columnInfo = (DeviceTtsInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceTtsInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        DeviceTtsInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceTtsInfo) objects.next();
            // Checking the cache first avoids a false duplicate-key error when the same instance
            // appears twice.
            if(!cache.containsKey(object)) {
                // A proxy from this realm file is only recorded with its existing row index, then
                // the loop continues with the next object.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) object).realmGet$deviceSerial();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Same rule as single insert: a new key creates a row, an existing key throws, and
                // the throw aborts the whole loop.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$domain = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$domain();
                if (realmGet$domain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
                }
                String realmGet$externalIp = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$externalIp();
                if (realmGet$externalIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externalIpIndex, rowIndex, realmGet$externalIp, false);
                }
                String realmGet$internalIp = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$internalIp();
                if (realmGet$internalIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.internalIpIndex, rowIndex, realmGet$internalIp, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$port(), false);
                String realmGet$memo = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$memo();
                if (realmGet$memo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memoIndex, rowIndex, realmGet$memo, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.forceStreamTypeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$forceStreamType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isBackupIndex, rowIndex, ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$isBackup(), false);
                String realmGet$idcType = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$idcType();
                if (realmGet$idcType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idcTypeIndex, rowIndex, realmGet$idcType, false);
                }
            }
        }
    }

    /**
     * Works like insert, except that an existing key is reused rather than treated as an error,
     * and every field of that row is overwritten.
     */
    public static long insertOrUpdate(Realm realm, DeviceTtsInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DeviceTtsInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceTtsInfoColumnInfo columnInfo = (DeviceTtsInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceTtsInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // With no match, a new row is created; with a match, the found row index is kept and its
        // fields are rewritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Recorded whether the row is new or reused.
        cache.put(object, rowIndex);
        String realmGet$domain = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
        } else {
            // Unlike insert, null is written explicitly, because a reused row may hold an old
            // value that must be cleared; for example, an old memo "x" with a source memo of null
            // ends as null.
            Table.nativeSetNull(tableNativePtr, columnInfo.domainIndex, rowIndex, false);
        }
        String realmGet$externalIp = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$externalIp();
        if (realmGet$externalIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIpIndex, rowIndex, realmGet$externalIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalIpIndex, rowIndex, false);
        }
        String realmGet$internalIp = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$internalIp();
        if (realmGet$internalIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.internalIpIndex, rowIndex, realmGet$internalIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.internalIpIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$port(), false);
        String realmGet$memo = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$memo();
        if (realmGet$memo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memoIndex, rowIndex, realmGet$memo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memoIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.forceStreamTypeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$forceStreamType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isBackupIndex, rowIndex, ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$isBackup(), false);
        String realmGet$idcType = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$idcType();
        if (realmGet$idcType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idcTypeIndex, rowIndex, realmGet$idcType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idcTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, resolving the table and column indices once for the whole
     * iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DeviceTtsInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceTtsInfoColumnInfo columnInfo = (DeviceTtsInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceTtsInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        DeviceTtsInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceTtsInfo) objects.next();
            // Objects already in the cache are skipped, so each source is written at most once per
            // call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) object).realmGet$deviceSerial();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // No duplicate error: a matched key reuses that row, and every field is rewritten,
                // nulls included.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$domain = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$domain();
                if (realmGet$domain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.domainIndex, rowIndex, false);
                }
                String realmGet$externalIp = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$externalIp();
                if (realmGet$externalIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externalIpIndex, rowIndex, realmGet$externalIp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.externalIpIndex, rowIndex, false);
                }
                String realmGet$internalIp = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$internalIp();
                if (realmGet$internalIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.internalIpIndex, rowIndex, realmGet$internalIp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.internalIpIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$port(), false);
                String realmGet$memo = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$memo();
                if (realmGet$memo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memoIndex, rowIndex, realmGet$memo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.memoIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.forceStreamTypeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$forceStreamType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isBackupIndex, rowIndex, ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$isBackup(), false);
                String realmGet$idcType = ((com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface)object).realmGet$idcType();
                if (realmGet$idcType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idcTypeIndex, rowIndex, realmGet$idcType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idcTypeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged DeviceTtsInfo, limited by depth. The cache
     * keeps the copy made for each source and the shallowest depth at which it was reached.
     */
    public static DeviceTtsInfo createDetachedCopy(DeviceTtsInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth the result is null, not a partial copy; for example, maxDepth 0 with
        // currentDepth 1 returns null, while currentDepth 0 copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache lets a source reached more than once map to a single unmanaged object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DeviceTtsInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DeviceTtsInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DeviceTtsInfo)cachedObject.object;
            }
            // Reached only when this source is met at a shallower depth than before, for example
            // first at depth 2 and now at depth 1; the same object is refilled and its recorded
            // depth lowered.
            unmanagedObject = (DeviceTtsInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface unmanagedCopy = (com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) unmanagedObject;
        com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface realmSource = (com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) realmObject;
        // The unmanaged setter accepts the primary key, so the detached copy carries the key too,
        // unlike copy and update.
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$domain(realmSource.realmGet$domain());
        unmanagedCopy.realmSet$externalIp(realmSource.realmGet$externalIp());
        unmanagedCopy.realmSet$internalIp(realmSource.realmGet$internalIp());
        unmanagedCopy.realmSet$port(realmSource.realmGet$port());
        unmanagedCopy.realmSet$memo(realmSource.realmGet$memo());
        unmanagedCopy.realmSet$forceStreamType(realmSource.realmGet$forceStreamType());
        unmanagedCopy.realmSet$isBackup(realmSource.realmGet$isBackup());
        unmanagedCopy.realmSet$idcType(realmSource.realmGet$idcType());
        return unmanagedObject;
    }

    /**
     * Overwrites the eight non-key fields of an existing managed row with values from newObject
     * and returns the same managed object. The key is not written, because a lookup already
     * matched it and the setter would throw.
     */
    public static DeviceTtsInfo update(Realm realm, DeviceTtsInfo realmObject, DeviceTtsInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface realmObjectTarget = (com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) realmObject;
        com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface) newObject;
        // These setters run after construction, so they are normal writes, and a null string
        // clears the column.
        realmObjectTarget.realmSet$domain(realmObjectSource.realmGet$domain());
        realmObjectTarget.realmSet$externalIp(realmObjectSource.realmGet$externalIp());
        realmObjectTarget.realmSet$internalIp(realmObjectSource.realmGet$internalIp());
        realmObjectTarget.realmSet$port(realmObjectSource.realmGet$port());
        realmObjectTarget.realmSet$memo(realmObjectSource.realmGet$memo());
        realmObjectTarget.realmSet$forceStreamType(realmObjectSource.realmGet$forceStreamType());
        realmObjectTarget.realmSet$isBackup(realmObjectSource.realmGet$isBackup());
        realmObjectTarget.realmSet$idcType(realmObjectSource.realmGet$idcType());
        return realmObject;
    }

    /**
     * Renders every field in {name:value} blocks inside "DeviceTtsInfo = proxy[...]", with null
     * strings written as "null".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example a deleted row or a closed realm, would make the getters
        // throw, so it is reported as a fixed string.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DeviceTtsInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        // Each getter is called twice (once for the null test, once for the value), so each field
        // is read from the row twice.
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domain:");
        stringBuilder.append(realmGet$domain() != null ? realmGet$domain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalIp:");
        stringBuilder.append(realmGet$externalIp() != null ? realmGet$externalIp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{internalIp:");
        stringBuilder.append(realmGet$internalIp() != null ? realmGet$internalIp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{port:");
        // Integer fields need no null check because they are primitives.
        stringBuilder.append(realmGet$port());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memo:");
        stringBuilder.append(realmGet$memo() != null ? realmGet$memo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forceStreamType:");
        stringBuilder.append(realmGet$forceStreamType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBackup:");
        stringBuilder.append(realmGet$isBackup());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idcType:");
        stringBuilder.append(realmGet$idcType() != null ? realmGet$idcType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row binding to realm code, which uses it to tell managed objects
     * apart.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is derived from the realm path, table name and row index rather than from field
     * values, so it matches equals, which compares the same three values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half into its low half; for
        // example, row 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class comparison, so an unmanaged DeviceTtsInfo is never equal to a proxy, even
        // with identical fields.
        if (com_videogo_model_v3_device_DeviceTtsInfoRealmProxy.class != o.getClass()) return false;

        com_videogo_model_v3_device_DeviceTtsInfoRealmProxy aDeviceTtsInfo = (com_videogo_model_v3_device_DeviceTtsInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDeviceTtsInfo.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, while null against non-null does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDeviceTtsInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; the earlier path and table checks make sure the index
        // refers to the same table.
        if (proxyState.getRow$realm().getIndex() != aDeviceTtsInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
