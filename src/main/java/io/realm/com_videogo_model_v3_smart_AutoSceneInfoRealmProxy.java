/*
 * Maps AutoSceneInfo objects onto rows of a Realm table that has an int primary key, automationId,
 * and five nullable string columns: automationName, deviceSerial, channelNo, icon and des. Each
 * proxy instance is a managed view. Every accessor first checks that the Realm is still valid,
 * then reads or writes the row cell through column indexes cached in AutoSceneInfoColumnInfo.
 * Static entry points build or find rows from a JSONObject, a JsonReader stream or an unmanaged
 * object, and the bulk insert paths write through native table calls. Code that constructs a proxy
 * must set the shared object context first, construct it so realm$injectObjectContext can read
 * that context, then clear it in a finally block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.smart.AutoSceneInfo;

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
 * Subclass of the model whose overridden realmGet$/realmSet$ methods send every field access to
 * the backing row in proxyState rather than to the model's own fields. The static helpers cast to
 * the proxy interface so they can call the same accessors on managed and unmanaged instances
 * alike.
 */
public class com_videogo_model_v3_smart_AutoSceneInfoRealmProxy extends AutoSceneInfo
    implements RealmObjectProxy, com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface {

    /**
     * Holds the table's internal class name, the same string that the schema builder and
     * getSimpleClassName use.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AutoSceneInfo";
    }

    /**
     * Caches the column index of each of the six persisted fields, so accessors never look a
     * column up by name on each read or write.
     */
    public static final class AutoSceneInfoColumnInfo extends ColumnInfo {
        public long automationIdIndex;
        public long automationNameIndex;
        public long deviceSerialIndex;
        public long channelNoIndex;
        public long iconIndex;
        public long desIndex;

        /**
         * Resolves each column by name in the opened AutoSceneInfo object schema; super(6) matches
         * the six addColumnDetails calls below, and a new field needs both a new call and a larger
         * count.
         */
        public AutoSceneInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            // The object schema name must match the one declared in
            // createExpectedObjectSchemaInfo, or the column lookups below have nothing to find.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AutoSceneInfo");
            this.automationIdIndex = addColumnDetails("automationId", "automationId", objectSchemaInfo);
            this.automationNameIndex = addColumnDetails("automationName", "automationName", objectSchemaInfo);
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.channelNoIndex = addColumnDetails("channelNo", "channelNo", objectSchemaInfo);
            this.iconIndex = addColumnDetails("icon", "icon", objectSchemaInfo);
            this.desIndex = addColumnDetails("des", "des", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base class copies its own state, then
         * copy(src, this) carries over the six index fields.
         */
        public AutoSceneInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same indexes, mutable or not as requested.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new AutoSceneInfoColumnInfo(this, mutable);
        }

        /**
         * Index-by-index transfer; both arguments must really be AutoSceneInfoColumnInfo, because
         * the casts throw ClassCastException for any other ColumnInfo subtype.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AutoSceneInfoColumnInfo src = (AutoSceneInfoColumnInfo) rawSrc;
            final AutoSceneInfoColumnInfo dst = (AutoSceneInfoColumnInfo) rawDst;
            dst.automationIdIndex = src.automationIdIndex;
            dst.automationNameIndex = src.automationNameIndex;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.channelNoIndex = src.channelNoIndex;
            dst.iconIndex = src.iconIndex;
            dst.desIndex = src.desIndex;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * receives the same schema description instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without a null check.
     */
    public AutoSceneInfoColumnInfo columnInfo;
    public ProxyState<AutoSceneInfo> proxyState;

    /**
     * Relies on proxyState already being set by realm$injectObjectContext before this body runs;
     * if it is not, this line throws NullPointerException. Once construction is marked finished,
     * setters stop taking their construction-time branch and write through the row with a validity
     * check.
     */
    public com_videogo_model_v3_smart_AutoSceneInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the context object the caller prepared. The null check
     * makes later calls no-ops, so an already wired proxy keeps its row. The acceptDefaultValue
     * flag copied here decides whether setters called during construction reach the row, and
     * excludeFields is passed through unchanged.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The caller must have set this context just before constructing the proxy;
        // createOrUpdateUsingJsonObject and copyOrUpdate do so and clear it in finally around the
        // constructor call.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AutoSceneInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AutoSceneInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the key, which is stored as a long; the int cast keeps only the low 32 bits, so a
     * stored 4294967297 would read back as 1. checkIfValid runs first, so an unusable Realm fails
     * before the row is touched.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$automationId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.automationIdIndex);
    }

    /**
     * The primary key is fixed for the life of the row. During construction the value is ignored,
     * because the row already carries the key it was created with, and any later call throws
     * RealmException after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$automationId(int value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'automationId' cannot be changed after object was created.");
    }

    /**
     * Returns null when the cell holds null; the other string getters in this class behave the
     * same way.
     */
    @Override
    public String realmGet$automationName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.automationNameIndex);
    }

    /**
     * During construction the value is written only when acceptDefaultValue is set, and then
     * through the table with the default-value flag. A fresh row therefore takes the model's field
     * initialisers, while a proxy wrapped around an existing row keeps its stored data. After
     * construction, null clears the cell and any other value replaces it.
     */
    @Override
    public void realmSet$automationName(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here drops the value and leaves the row as it is.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null goes through setNull, which the schema allows because the string properties are
            // declared as not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.automationNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.automationNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction the Realm is validated before the row is written, so a write on a
        // closed Realm fails at this point instead of inside the row call.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.automationNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.automationNameIndex, value);
        }
    }

    /**
     * Same validity check, then a direct cell read by the cached deviceSerial index.
     */
    @Override
    public String realmGet$deviceSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    /**
     * Follows the construction and null rules of realmSet$automationName, applied to the
     * deviceSerial column.
     */
    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceSerialIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.deviceSerialIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceSerialIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deviceSerialIndex, value);
        }
    }

    /**
     * Reads channelNo as a string cell, so the value comes back exactly as stored, null included.
     */
    @Override
    public String realmGet$channelNo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.channelNoIndex);
    }

    /**
     * Same construction-time gate and null handling as the other string setters, targeting
     * channelNo.
     */
    @Override
    public void realmSet$channelNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.channelNoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.channelNoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.channelNoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.channelNoIndex, value);
        }
    }

    /**
     * Returns the icon cell as stored, or null.
     */
    @Override
    public String realmGet$icon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconIndex);
    }

    /**
     * Same pattern for icon: a construction write is dropped unless defaults are accepted, and
     * null clears the cell.
     */
    @Override
    public void realmSet$icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.iconIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.iconIndex, value);
        }
    }

    /**
     * Reads the des cell by its cached index after the validity check.
     */
    @Override
    public String realmGet$des() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.desIndex);
    }

    /**
     * Same pattern for des; writes made after construction go through the Row rather than the
     * Table.
     */
    @Override
    public void realmSet$des(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.desIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.desIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.desIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.desIndex, value);
        }
    }

    /**
     * Returns the schema description built once at class load.
     */
    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Declares six persisted properties and no computed ones. The three flags are primary key,
     * indexed and required, so automationId is the indexed, required primary key and the five
     * strings are optional and unindexed. The names here must stay in step with the lookups in
     * AutoSceneInfoColumnInfo.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AutoSceneInfo", 6, 0);
        builder.addPersistedProperty("automationId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("automationName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("channelNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("icon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("des", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Resolves column indexes against the schema of the Realm that was actually opened.
     */
    public static AutoSceneInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AutoSceneInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name as ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "AutoSceneInfo";
    }

    /**
     * With update true, looks for a row whose automationId equals the JSON value and wraps it in a
     * proxy with acceptDefaultValue false, so model defaults do not overwrite stored data. If
     * update is false or nothing matches, a new row is created with the key and defaults accepted.
     * Each string key present in the JSON is then applied. Example: {"automationId":3,"icon":null}
     * against an existing row 3 clears icon and keeps the other four strings.
     */
    public static AutoSceneInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list means no field is skipped when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_videogo_model_v3_smart_AutoSceneInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AutoSceneInfo.class);
            AutoSceneInfoColumnInfo columnInfo = (AutoSceneInfoColumnInfo) realm.getSchema().getColumnInfo(AutoSceneInfo.class);
            long pkColumnIndex = columnInfo.automationIdIndex;
            long rowIndex = Table.NO_MATCH;
            // For org.json, isNull is also true when the key is absent, so a missing or null key
            // leaves rowIndex at NO_MATCH and falls through to the create path.
            if (!json.isNull("automationId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("automationId"));
            }
            // Only a real match builds a proxy here; obj stays null otherwise, and that null
            // selects the create branch below.
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only so the proxy constructor can read it through
                // realm$injectObjectContext. It is cleared in finally, so a failed construction
                // does not leave a stale row for the next proxy built.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AutoSceneInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_smart_AutoSceneInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A missing key is rejected, while a key present as null goes on to creation with a
            // null key value.
            if (!json.has("automationId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'automationId'.");
            }
            // The trailing true lets the model's field initialisers write to the new row, unlike
            // the existing-row path above.
            if (json.isNull("automationId")) {
                obj = (io.realm.com_videogo_model_v3_smart_AutoSceneInfoRealmProxy) realm.createObjectInternal(AutoSceneInfo.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_videogo_model_v3_smart_AutoSceneInfoRealmProxy) realm.createObjectInternal(AutoSceneInfo.class, json.getInt("automationId"), true, excludeFields);
            }
        }

        // has() tests whether the key is present and isNull() tests for JSON null, so absent, null
        // and string map to keep, clear and set; the four string keys below follow the same rule.
        if (json.has("automationName")) {
            if (json.isNull("automationName")) {
                ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$automationName(null);
            } else {
                ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$automationName((String) json.getString("automationName"));
            }
        }
        if (json.has("deviceSerial")) {
            if (json.isNull("deviceSerial")) {
                ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$deviceSerial(null);
            } else {
                ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$deviceSerial((String) json.getString("deviceSerial"));
            }
        }
        if (json.has("channelNo")) {
            if (json.isNull("channelNo")) {
                ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$channelNo(null);
            } else {
                ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$channelNo((String) json.getString("channelNo"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$icon(null);
            } else {
                ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$icon((String) json.getString("icon"));
            }
        }
        if (json.has("des")) {
            if (json.isNull("des")) {
                ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$des(null);
            } else {
                ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$des((String) json.getString("des"));
            }
        }
        // Returns the managed proxy, whether it was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged AutoSceneInfo and copies it into the Realm only
     * after the whole object is read, so the key may appear anywhere among the fields. Unknown
     * keys are skipped. A null or missing automationId throws IllegalArgumentException, and in
     * both cases copyToRealm is never reached.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AutoSceneInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AutoSceneInfo obj = new AutoSceneInfo();
        boolean hasPrimaryKey = false;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("automationId")) {
                // skipValue consumes the null token, and the object is then rejected because the
                // primary key is required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'automationId' to null.");
                } else {
                    ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$automationId((int) reader.nextInt());
                }
                // Recorded for the check after endObject, which rejects objects that never named
                // the key.
                hasPrimaryKey = true;
            } else if (name.equals("automationName")) {
                // A JSON null for a string field is consumed and stored as null rather than
                // rejected; the remaining string fields do the same.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$automationName(null);
                } else {
                    ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$automationName((String) reader.nextString());
                }
            } else if (name.equals("deviceSerial")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$deviceSerial(null);
                } else {
                    ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$deviceSerial((String) reader.nextString());
                }
            } else if (name.equals("channelNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$channelNo(null);
                } else {
                    ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$channelNo((String) reader.nextString());
                }
            } else if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$icon(null);
                } else {
                    ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$icon((String) reader.nextString());
                }
            } else if (name.equals("des")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$des(null);
                } else {
                    ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) obj).realmSet$des((String) reader.nextString());
                }
            } else {
                // Unrecognised keys, including any nested value under them, are consumed whole, so
                // extra keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Runs after the object is fully read, so the key's position among the fields does not
        // matter.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'automationId'.");
        }
        // copyToRealm turns the filled unmanaged object into a managed row and returns the proxy
        // for it.
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm at the same path is returned unchanged, and one from
     * another thread's Realm is rejected. Otherwise the cache ensures each source maps to a single
     * managed object within one copy operation. With update true, a row matching the source's
     * automationId is wrapped and overwritten by update(). When no row matches, update is switched
     * off and copy() creates a new row.
     */
    public static AutoSceneInfo copyOrUpdate(Realm realm, AutoSceneInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread comparison comes first, so an object from another thread is rejected
                // even when the paths match.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cached value is the managed object made earlier in this same operation for this
        // source.
        RealmModel realmObject = (RealmObjectProxy) cache.get(object);
        if (realmObject != null) {
            return (AutoSceneInfo) realmObject;
        }

        com_videogo_model_v3_smart_AutoSceneInfoRealmProxy realmObjectCopy = null;
        if (update) {
            Table table = realm.getTable(AutoSceneInfo.class);
            AutoSceneInfoColumnInfo columnInfo = (AutoSceneInfoColumnInfo) realm.getSchema().getColumnInfo(AutoSceneInfo.class);
            long pkColumnIndex = columnInfo.automationIdIndex;
            long rowIndex = Table.NO_MATCH;
            // The key is a plain int read from the source, so the lookup always has a value to
            // search for.
            rowIndex = table.findFirstLong(pkColumnIndex, ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) object).realmGet$automationId());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AutoSceneInfo.class), false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_videogo_model_v3_smart_AutoSceneInfoRealmProxy();
                    // Cached before the fields are overwritten, so later visits to the same source
                    // reuse this proxy.
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            } else {
                // Switching update off sends a missing row to copy(), which inserts it instead of
                // reporting it.
                update = false;
            }
        }

        if (update) {
            return update(realm, realmObjectCopy, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with the source's automationId and acceptDefaultValue false, so model
     * defaults cannot overwrite anything, then copies the five strings across, nulls included.
     */
    public static AutoSceneInfo copy(Realm realm, AutoSceneInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already copied in this operation returns its earlier managed object instead of
        // creating a second row with the same key.
        RealmModel realmObject = (RealmObjectProxy) cache.get(newObject);
        if (realmObject != null) {
            return (AutoSceneInfo) realmObject;
        }

        AutoSceneInfo realmObject1 = realm.createObjectInternal(AutoSceneInfo.class, ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) newObject).realmGet$automationId(), false, Collections.<String>emptyList());
        // The cache entry is added before the fields are set, so any repeat visit to this source
        // within the same operation returns this object.
        cache.put(newObject, (RealmObjectProxy) realmObject1);

        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject1).realmSet$automationName(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) newObject).realmGet$automationName());
        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject1).realmSet$deviceSerial(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) newObject).realmGet$deviceSerial());
        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject1).realmSet$channelNo(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) newObject).realmGet$channelNo());
        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject1).realmSet$icon(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) newObject).realmGet$icon());
        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject1).realmSet$des(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) newObject).realmGet$des());
        return realmObject1;
    }

    /**
     * Writes one object through native table calls without building a proxy and returns its row
     * index. An object already managed in this Realm is not inserted again; its existing row index
     * is returned. An existing key throws through throwDuplicatePrimaryKeyException. Otherwise a
     * new row is created with the key, each non-null string is written, and null strings are
     * skipped, so those columns keep the values the new row was created with.
     */
    public static long insert(Realm realm, AutoSceneInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column indexes are fetched for this one call; the
        // batch overload fetches them once for all objects.
        Table table = realm.getTable(AutoSceneInfo.class);
        long tableNativePtr = table.getNativePtr();
        AutoSceneInfoColumnInfo columnInfo = (AutoSceneInfoColumnInfo) realm.getSchema().getColumnInfo(AutoSceneInfo.class);
        long pkColumnIndex = columnInfo.automationIdIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) object).realmGet$automationId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) object).realmGet$automationId());
        }
        // Example: inserting automationId 4 when a row with key 4 exists reaches
        // throwDuplicatePrimaryKeyException; when none exists, a row is created with 4 as its key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) object).realmGet$automationId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records source object to row index for the caller before the string columns are filled.
        cache.put(object, rowIndex);
        String realmGet$automationName = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$automationName();
        if (realmGet$automationName != null) {
            // The trailing false marks these writes as ordinary values rather than defaults.
            Table.nativeSetString(tableNativePtr, columnInfo.automationNameIndex, rowIndex, realmGet$automationName, false);
        }
        String realmGet$deviceSerial = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        }
        String realmGet$channelNo = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$channelNo();
        if (realmGet$channelNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelNoIndex, rowIndex, realmGet$channelNo, false);
        }
        String realmGet$icon = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        }
        String realmGet$des = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$des();
        if (realmGet$des != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.desIndex, rowIndex, realmGet$des, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Objects already in the cache are skipped, so a source repeated in the
     * iterator is inserted once, and a managed object of this Realm is only recorded with its
     * existing row index. Every other object follows the single-object rule, so a duplicate key
     * throws partway through the batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AutoSceneInfo.class);
        long tableNativePtr = table.getNativePtr();
        AutoSceneInfoColumnInfo columnInfo = (AutoSceneInfoColumnInfo) realm.getSchema().getColumnInfo(AutoSceneInfo.class);
        long pkColumnIndex = columnInfo.automationIdIndex;
        AutoSceneInfo object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (AutoSceneInfo) objects.next();
            // Cache membership is the de-duplication test; recording each handled object below
            // keeps later repeats out.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) object).realmGet$automationId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) object).realmGet$automationId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) object).realmGet$automationId());
                } else {
                    // A key already present in the table stops the batch here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$automationName = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$automationName();
                if (realmGet$automationName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.automationNameIndex, rowIndex, realmGet$automationName, false);
                }
                String realmGet$deviceSerial = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                }
                String realmGet$channelNo = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$channelNo();
                if (realmGet$channelNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.channelNoIndex, rowIndex, realmGet$channelNo, false);
                }
                String realmGet$icon = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
                }
                String realmGet$des = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$des();
                if (realmGet$des != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.desIndex, rowIndex, realmGet$des, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same automationId is reused and
     * overwritten instead of rejected. Null strings are written as null explicitly because the row
     * may already exist, and skipping them as insert does would leave the old values in place.
     * Example: a stored row 9 with icon set, written again with icon null, ends with icon null.
     */
    public static long insertOrUpdate(Realm realm, AutoSceneInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AutoSceneInfo.class);
        long tableNativePtr = table.getNativePtr();
        AutoSceneInfoColumnInfo columnInfo = (AutoSceneInfoColumnInfo) realm.getSchema().getColumnInfo(AutoSceneInfo.class);
        long pkColumnIndex = columnInfo.automationIdIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) object).realmGet$automationId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) object).realmGet$automationId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Reached only when no row has this key; otherwise rowIndex already points at the row
            // to overwrite.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) object).realmGet$automationId());
        }
        cache.put(object, rowIndex);
        String realmGet$automationName = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$automationName();
        if (realmGet$automationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.automationNameIndex, rowIndex, realmGet$automationName, false);
        } else {
            // Explicit null write that clears any earlier value on a reused row; the other four
            // columns do the same.
            Table.nativeSetNull(tableNativePtr, columnInfo.automationNameIndex, rowIndex, false);
        }
        String realmGet$deviceSerial = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
        }
        String realmGet$channelNo = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$channelNo();
        if (realmGet$channelNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelNoIndex, rowIndex, realmGet$channelNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.channelNoIndex, rowIndex, false);
        }
        String realmGet$icon = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        String realmGet$des = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$des();
        if (realmGet$des != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.desIndex, rowIndex, realmGet$des, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.desIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules; cache membership skips repeats
     * within the iterator, and the column lookups happen once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AutoSceneInfo.class);
        long tableNativePtr = table.getNativePtr();
        AutoSceneInfoColumnInfo columnInfo = (AutoSceneInfoColumnInfo) realm.getSchema().getColumnInfo(AutoSceneInfo.class);
        long pkColumnIndex = columnInfo.automationIdIndex;
        AutoSceneInfo object = null;
        while (objects.hasNext()) {
            object = (AutoSceneInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) object).realmGet$automationId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) object).realmGet$automationId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) object).realmGet$automationId());
                }
                cache.put(object, rowIndex);
                String realmGet$automationName = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$automationName();
                if (realmGet$automationName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.automationNameIndex, rowIndex, realmGet$automationName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.automationNameIndex, rowIndex, false);
                }
                String realmGet$deviceSerial = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
                }
                String realmGet$channelNo = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$channelNo();
                if (realmGet$channelNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.channelNoIndex, rowIndex, realmGet$channelNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.channelNoIndex, rowIndex, false);
                }
                String realmGet$icon = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
                }
                String realmGet$des = ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface)object).realmGet$des();
                if (realmGet$des != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.desIndex, rowIndex, realmGet$des, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.desIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged AutoSceneInfo holding the managed object's current values. Beyond
     * maxDepth, or for a null input, the result is null. The cache keeps one copy per source,
     * tagged with the shallowest depth it was reached at. A copy reached again at the same or a
     * greater depth is returned as is, while a shallower visit lowers minDepth and refills the
     * same copy. Example: cached at depth 3 and met again at depth 1, minDepth becomes 1 and the
     * fields are copied again.
     */
    public static AutoSceneInfo createDetachedCopy(AutoSceneInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The raw CacheData cast is unchecked; entries are expected to be the CacheData objects
        // put below.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        AutoSceneInfo standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new AutoSceneInfo();
            // The copy is cached before its fields are filled, so a repeated source within the
            // same call returns this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        } else if (currentDepth >= cachedObject.minDepth){
            return (AutoSceneInfo) cachedObject.object;
        } else {
            // Lowering minDepth means a later visit at depth 1 or deeper returns this copy without
            // refilling it.
            cachedObject.minDepth = currentDepth;
            standaloneObject = (AutoSceneInfo) cachedObject.object;
        }

        // Deep copy of automationId.
        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) standaloneObject).realmSet$automationId(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject).realmGet$automationId());

        // Deep copy of automationName.
        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) standaloneObject).realmSet$automationName(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject).realmGet$automationName());

        // Deep copy of deviceSerial.
        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) standaloneObject).realmSet$deviceSerial(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject).realmGet$deviceSerial());

        // Deep copy of channelNo.
        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) standaloneObject).realmSet$channelNo(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject).realmGet$channelNo());

        // Deep copy of icon.
        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) standaloneObject).realmSet$icon(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject).realmGet$icon());

        // Deep copy of des.
        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) standaloneObject).realmSet$des(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject).realmGet$des());

        // All six fields, the key included, are plain values, so the copy needs no further
        // recursion.
        return standaloneObject;
    }

    /**
     * Overwrites the five string fields of the managed row with the source's values, nulls
     * included; automationId is left alone because copyOrUpdate found this row by that same key.
     */
    public static AutoSceneInfo update(Realm realm, AutoSceneInfo realmObject, AutoSceneInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject).realmSet$automationName(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) newObject).realmGet$automationName());
        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject).realmSet$deviceSerial(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) newObject).realmGet$deviceSerial());
        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject).realmSet$channelNo(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) newObject).realmGet$channelNo());
        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject).realmSet$icon(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) newObject).realmGet$icon());
        ((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) realmObject).realmSet$des(((com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface) newObject).realmGet$des());
        return realmObject;
    }

    /**
     * Exposes the row binding so the static helpers can tell managed objects from unmanaged ones
     * and compare their Realm paths.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * A deleted object or closed Realm yields "Invalid object" instead of an exception from the
     * getters. Otherwise the output looks like AutoSceneInfo =
     * proxy[{automationId:7},{automationName:null},...], with one brace group per field and null
     * written as the text null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AutoSceneInfo = proxy[");
        stringBuilder.append("{automationId:");
        stringBuilder.append(realmGet$automationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{automationName:");
        stringBuilder.append(realmGet$automationName() != null ? realmGet$automationName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelNo:");
        stringBuilder.append(realmGet$channelNo() != null ? realmGet$channelNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{des:");
        stringBuilder.append(realmGet$des() != null ? realmGet$des() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity (Realm path, table name and row index), not its field values, so
     * two proxies of the same row hash alike and editing a field does not change the hash. The
     * long index is folded by XORing its two halves: index 5 gives 5, and 4294967296 gives 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Seed 17 and multiplier 31 combine the three parts in order, so swapping path and table
        // name would change the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another proxy of exactly this class bound to the same Realm path, table and
     * row index, which matches what hashCode uses. An unmanaged AutoSceneInfo never equals a
     * proxy, because the class check fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || com_videogo_model_v3_smart_AutoSceneInfoRealmProxy.class != o.getClass()) return false;

        com_videogo_model_v3_smart_AutoSceneInfoRealmProxy aAutoSceneInfo = (com_videogo_model_v3_smart_AutoSceneInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAutoSceneInfo.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAutoSceneInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last, once path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aAutoSceneInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
