/*
 * Binds the ClientVersionInfo model to a Realm table of eight columns, keyed by the integer column
 * key. The nested column-info type resolves each column's index once from the schema. Every
 * accessor first checks that its Realm is still valid, then reads or writes the proxy's row
 * through those indexes. Static helpers bring data in: from JSON objects and JSON streams, from
 * unmanaged instances through copyOrUpdate, copy and update, and as raw row writes through insert
 * and insertOrUpdate. Each of them looks up or creates the row by key before filling the other
 * seven columns. createDetachedCopy goes the other way, and equals and hashCode identify a proxy
 * by Realm path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.configuration.ClientVersionInfo;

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
 * Managed view of one ClientVersionInfo row. columnInfo and proxyState are filled from the
 * per-thread object context by realm$injectObjectContext, and every realmGet$ and realmSet$ call
 * goes through them.
 */
public class com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy extends ClientVersionInfo
        implements RealmObjectProxy, com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface {

    /**
     * Holds the column index of each of the eight persisted fields for one schema. Accessors use
     * these indexes to reach the row by number instead of looking column names up on each call.
     */
    public static final class ClientVersionInfoColumnInfo extends ColumnInfo {
        public long keyIndex;
        public long changeLogIndex;
        public long slienceUpdateIndex;
        public long latestVersionIndex;
        public long updatePackageMd5Index;
        public long updatePackageSizeIndex;
        public long updatePackageUrlIndex;
        public long updateTypeIndex;

        public ClientVersionInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 is the column count this info is sized for. It matches the eight
            // addColumnDetails calls below and the property count given to the schema builder.
            super(8);
            // Looks up the table schema by the internal class name, the same string that
            // ClassNameHelper and getSimpleClassName return. A different name here would not find
            // this class's columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ClientVersionInfo");
            // Each call registers one field under its Java name and its stored column name, which
            // are the same here. It returns the column index the accessors use.
            this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.changeLogIndex = addColumnDetails("changeLog", "changeLog", objectSchemaInfo);
            this.slienceUpdateIndex = addColumnDetails("slienceUpdate", "slienceUpdate", objectSchemaInfo);
            this.latestVersionIndex = addColumnDetails("latestVersion", "latestVersion", objectSchemaInfo);
            this.updatePackageMd5Index = addColumnDetails("updatePackageMd5", "updatePackageMd5", objectSchemaInfo);
            this.updatePackageSizeIndex = addColumnDetails("updatePackageSize", "updatePackageSize", objectSchemaInfo);
            this.updatePackageUrlIndex = addColumnDetails("updatePackageUrl", "updatePackageUrl", objectSchemaInfo);
            this.updateTypeIndex = addColumnDetails("updateType", "updateType", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The mutable flag goes to the base class, and all
         * eight indexes are duplicated by copy(src, this).
         */
        public ClientVersionInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new ClientVersionInfoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ClientVersionInfoColumnInfo src = (ClientVersionInfoColumnInfo) rawSrc;
            final ClientVersionInfoColumnInfo dst = (ClientVersionInfoColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.changeLogIndex = src.changeLogIndex;
            dst.slienceUpdateIndex = src.slienceUpdateIndex;
            dst.latestVersionIndex = src.latestVersionIndex;
            dst.updatePackageMd5Index = src.updatePackageMd5Index;
            dst.updatePackageSizeIndex = src.updatePackageSizeIndex;
            dst.updatePackageUrlIndex = src.updatePackageUrlIndex;
            dst.updateTypeIndex = src.updateTypeIndex;
        }
    }

    /**
     * Built once when the class loads; it describes the columns this model expects a table to
     * have.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the row held in proxyState. realm$injectObjectContext sets it together
     * with proxyState.
     */
    public ClientVersionInfoColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the row, the default-value flag and the excluded fields for this
     * proxy. It stays null until realm$injectObjectContext runs.
     */
    public ProxyState<ClientVersionInfo> proxyState;

    public com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy() {
        // Ends the under-construction phase. After this, each setter writes to the row normally
        // instead of taking the default-value branch, and the key setter starts to throw.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when the state is already injected, so a second call cannot replace the
        // row or column info of a live proxy.
        if (this.proxyState != null) {
            return;
        }

        // Reads the Realm, row, column info and flags that the creating code placed in the
        // per-thread context. createOrUpdateUsingJsonObject and copyOrUpdate set that context just
        // before calling the constructor and clear it in a finally block.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ClientVersionInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ClientVersionInfo>(this);
        // The Realm and row set here are the ones every accessor below checks and reads; the
        // column info above must belong to the same schema as this row.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction store their values as defaults or
        // ignore them.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$key() {
        // Fails if the Realm is closed or used from the wrong thread, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long. The cast keeps only the low 32 bits, which holds the value
        // exactly when it was written as an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(int value) {
        // During construction the key was already written by whatever created the row, so the call
        // is ignored.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the key is fixed. Any call, even with the current value, throws once
        // the Realm check passes.
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$changeLog() {
        proxyState.getRealm$realm().checkIfValid();
        // A null result means the column holds null; the schema declares this string column as not
        // required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.changeLogIndex);
    }

    @Override
    public void realmSet$changeLog(String value) {
        // Under construction, the value is written only when acceptDefaultValue is set, and then
        // with the default flag true. Otherwise the call has no effect, and the column keeps what
        // the row was created with.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null and non-null strings need separate table calls. The final true marks the
                // write as a default value.
                row.getTable().setNull(columnInfo.changeLogIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.changeLogIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal path: validate the Realm, then write to the live row.
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column rather than storing an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.changeLogIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.changeLogIndex, value);
        }
    }

    @Override
    public int realmGet$slienceUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed from the stored long to int, as with the key.
        return (int) proxyState.getRow$realm().getLong(columnInfo.slienceUpdateIndex);
    }

    @Override
    public void realmSet$slienceUpdate(int value) {
        // Same construction rule as the string setters. There is no null branch because the column
        // is a required int.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.slienceUpdateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The int widens to long for storage, so a negative value such as -1 reads back as -1.
        proxyState.getRow$realm().setLong(columnInfo.slienceUpdateIndex, value);
    }

    @Override
    public String realmGet$latestVersion() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable like changeLog; a null here means the column holds null rather than an empty
        // string.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.latestVersionIndex);
    }

    @Override
    public void realmSet$latestVersion(String value) {
        // Follows the same construction, default-flag and null handling as realmSet$changeLog, for
        // the latestVersion column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latestVersionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.latestVersionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latestVersionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.latestVersionIndex, value);
        }
    }

    @Override
    public String realmGet$updatePackageMd5() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored text as is; nothing in this class checks its length or format.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatePackageMd5Index);
    }

    @Override
    public void realmSet$updatePackageMd5(String value) {
        // Same under-construction handling as the other string setters, for the updatePackageMd5
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatePackageMd5Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.updatePackageMd5Index, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatePackageMd5Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updatePackageMd5Index, value);
        }
    }

    @Override
    public long realmGet$updatePackageSize() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored and returned as a full long, so unlike the int columns nothing is narrowed.
        return (long) proxyState.getRow$realm().getLong(columnInfo.updatePackageSizeIndex);
    }

    @Override
    public void realmSet$updatePackageSize(long value) {
        // Same construction rule as the int setters, but the value is passed on as a long without
        // widening.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updatePackageSizeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updatePackageSizeIndex, value);
    }

    @Override
    public String realmGet$updatePackageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string column, read the same way as changeLog.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatePackageUrlIndex);
    }

    @Override
    public void realmSet$updatePackageUrl(String value) {
        // Same under-construction handling as the other string setters, for the updatePackageUrl
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatePackageUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.updatePackageUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatePackageUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updatePackageUrlIndex, value);
        }
    }

    @Override
    public int realmGet$updateType() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed to int as with key and slienceUpdate.
        return (int) proxyState.getRow$realm().getLong(columnInfo.updateTypeIndex);
    }

    @Override
    public void realmSet$updateType(int value) {
        // Same construction rule as realmSet$slienceUpdate, for the updateType column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updateTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updateTypeIndex, value);
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 8 persisted properties and 0 computed ones, in the order they are added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ClientVersionInfo", 8, 0);
        // The flags after the type are primary key, indexed and required. key sets all three, so
        // the key lookups in the helpers below search an indexed column.
        builder.addPersistedProperty("key", RealmFieldType.INTEGER, true, true, true);
        // String columns are neither indexed nor required, so they accept null. This is why their
        // setters have a null branch.
        builder.addPersistedProperty("changeLog", RealmFieldType.STRING, false, false, false);
        // Integer columns other than key are required, so the JSON readers reject null for them.
        builder.addPersistedProperty("slienceUpdate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("latestVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatePackageMd5", RealmFieldType.STRING, false, false, false);
        // A required integer column like the others, but its getter and setter use long instead of
        // int.
        builder.addPersistedProperty("updatePackageSize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("updatePackageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updateType", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class load rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes against a concrete schema. The result is what
     * realm$injectObjectContext later casts to ClientVersionInfoColumnInfo.
     */
    public static ClientVersionInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ClientVersionInfoColumnInfo(schemaInfo);
    }

    /**
     * Table-facing name of the model, shared with ClassNameHelper and the schema builder.
     */
    public static String getSimpleClassName() {
        return "ClientVersionInfo";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ClientVersionInfo";
    }

    /**
     * Creates a managed ClientVersionInfo from a JSONObject. With update true, it first reuses the
     * row whose key matches the JSON key. Only fields present in the JSON are written; absent ones
     * keep their stored or default values. Throws JSONException on wrongly typed values, and
     * IllegalArgumentException when key is missing or a required int is null.
     */
    @SuppressWarnings("cast")
    public static ClientVersionInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded, so object creation below applies every default value.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy obj = null;
        if (update) {
            // The table and column info are fetched only on the update path, because only that
            // path searches by key.
            Table table = realm.getTable(ClientVersionInfo.class);
            ClientVersionInfoColumnInfo columnInfo = (ClientVersionInfoColumnInfo) realm.getSchema().getColumnInfo(ClientVersionInfo.class);
            long pkColumnIndex = columnInfo.keyIndex;
            long rowIndex = Table.NO_MATCH;
            // A null key skips the lookup and leaves rowIndex at NO_MATCH, so the object is
            // created below instead.
            if (!json.isNull("key")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("key"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor takes its row from this per-thread context. It is set just
                // before construction and cleared in finally, so a failing constructor does not
                // leave the row attached to the thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so setter calls made while the existing
                    // row's proxy is being constructed do nothing to it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ClientVersionInfo.class), false, Collections.<String> emptyList());
                    obj = new com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. key must be present, though it may be
        // JSON null.
        if (obj == null) {
            if (!json.has("key")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
            if (json.isNull("key")) {
                obj = (io.realm.com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy) realm.createObjectInternal(ClientVersionInfo.class, null, true, excludeFields);
            } else {
                // The JSON key becomes the new row's primary key. The true flag lets setters
                // running during construction store their values as defaults.
                obj = (io.realm.com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy) realm.createObjectInternal(ClientVersionInfo.class, json.getInt("key"), true, excludeFields);
            }
        }
        // has() and isNull() split three cases: a missing name leaves the column alone, null
        // clears it, and a value replaces it.
        if (json.has("changeLog")) {
            if (json.isNull("changeLog")) {
                ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$changeLog(null);
            } else {
                ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$changeLog((String) json.getString("changeLog"));
            }
        }
        // slienceUpdate is a required column, so an explicit null throws instead of writing.
        if (json.has("slienceUpdate")) {
            if (json.isNull("slienceUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'slienceUpdate' to null.");
            } else {
                ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$slienceUpdate((int) json.getInt("slienceUpdate"));
            }
        }
        if (json.has("latestVersion")) {
            if (json.isNull("latestVersion")) {
                ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$latestVersion(null);
            } else {
                ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$latestVersion((String) json.getString("latestVersion"));
            }
        }
        // Same three-way handling as changeLog; a present non-null value is read with getString.
        if (json.has("updatePackageMd5")) {
            if (json.isNull("updatePackageMd5")) {
                ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$updatePackageMd5(null);
            } else {
                ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$updatePackageMd5((String) json.getString("updatePackageMd5"));
            }
        }
        // Read with getLong, so the full 64-bit range reaches the long setter without narrowing.
        if (json.has("updatePackageSize")) {
            if (json.isNull("updatePackageSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatePackageSize' to null.");
            } else {
                ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$updatePackageSize((long) json.getLong("updatePackageSize"));
            }
        }
        if (json.has("updatePackageUrl")) {
            if (json.isNull("updatePackageUrl")) {
                ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$updatePackageUrl(null);
            } else {
                ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$updatePackageUrl((String) json.getString("updatePackageUrl"));
            }
        }
        // Required like slienceUpdate; read with getInt and narrowed by the column's int setter.
        if (json.has("updateType")) {
            if (json.isNull("updateType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateType' to null.");
            } else {
                ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$updateType((int) json.getInt("updateType"));
            }
        }
        // The returned object is managed and tied to realm; on the update path it is the proxy of
        // the existing row.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain ClientVersionInfo, then copies it into
     * realm. Unknown names are skipped. A null for key or for any required int throws. A missing
     * key throws only after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ClientVersionInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are collected on an unmanaged instance first, because the key may appear after
        // other fields in the stream and the row is created with its key.
        final ClientVersionInfo obj = new ClientVersionInfo();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is positioned past
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
                } else {
                    ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$key((int) reader.nextInt());
                }
                // Set only after a non-null key was read, since the null branch has already
                // thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("changeLog")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token has to be consumed with skipValue before moving on, otherwise
                    // the next nextName call would find a value instead of a name.
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$changeLog(null);
                } else {
                    ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$changeLog((String) reader.nextString());
                }
            } else if (name.equals("slienceUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'slienceUpdate' to null.");
                } else {
                    ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$slienceUpdate((int) reader.nextInt());
                }
            } else if (name.equals("latestVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$latestVersion(null);
                } else {
                    ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$latestVersion((String) reader.nextString());
                }
            } else if (name.equals("updatePackageMd5")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$updatePackageMd5(null);
                } else {
                    ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$updatePackageMd5((String) reader.nextString());
                }
            } else if (name.equals("updatePackageSize")) {
                // Required long column: null throws after being skipped; any number goes through
                // nextLong.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updatePackageSize' to null.");
                } else {
                    ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$updatePackageSize((long) reader.nextLong());
                }
            } else if (name.equals("updatePackageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$updatePackageUrl(null);
                } else {
                    ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$updatePackageUrl((String) reader.nextString());
                }
            } else if (name.equals("updateType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateType' to null.");
                } else {
                    ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) obj).realmSet$updateType((int) reader.nextInt());
                }
            } else {
                // Values of unrecognised names are skipped, including nested objects or arrays, so
                // extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object has been consumed even when the key is
        // absent.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // Hands the filled unmanaged object to copyToRealm, which turns it into a managed row.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object holding object's values. A proxy already in this Realm file is
     * returned as is; one from a Realm on another thread is rejected. With update true and an
     * existing row of the same key, that row is overwritten through update. Otherwise copy creates
     * a new row.
     */
    public static ClientVersionInfo copyOrUpdate(Realm realm, ClientVersionInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared before paths, so a managed object from another thread throws
            // even when it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file and same thread means the object is already managed here, so nothing is
            // copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed proxies made during this operation, so the
        // same source passed twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ClientVersionInfo) cachedRealmObject;
        } else {
            ClientVersionInfo realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                // Looked up only when updating; with update false the method goes straight to
                // copy.
                Table table = realm.getTable(ClientVersionInfo.class);
                ClientVersionInfoColumnInfo columnInfo = (ClientVersionInfoColumnInfo) realm.getSchema().getColumnInfo(ClientVersionInfo.class);
                long pkColumnIndex = columnInfo.keyIndex;
                long rowIndex = Table.NO_MATCH;
                // The key is read from the source object, which may be unmanaged or belong to
                // another Realm file.
                rowIndex = table.findFirstLong(pkColumnIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$key());
                if (rowIndex == Table.NO_MATCH) {
                    // No row has this key, so control falls through to copy, which creates one.
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ClientVersionInfo.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy();
                        // Cached before update fills the fields, matching the order used in copy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                // update writes every non-key field from object into the existing row.
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row with newObject's key and copies the other seven fields into it. It does no
     * key lookup of its own; copyOrUpdate calls it only when update is false or the key was not
     * found.
     */
    public static ClientVersionInfo copy(Realm realm, ClientVersionInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ClientVersionInfo) cachedRealmObject;
        } else {
            // false turns default values off, so the row is created bare and every field is then
            // set from the source. The fields are assigned after construction has finished, so the
            // setters take their normal path.
            ClientVersionInfo realmObject = realm.createObjectInternal(ClientVersionInfo.class, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) newObject).realmGet$key(), false, Collections.<String>emptyList());
            // Stored in the cache before the fields are copied, so a repeat request for the same
            // source during this operation gets this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface realmObjectCopy = (com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$changeLog(((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) newObject).realmGet$changeLog());
            realmObjectCopy.realmSet$slienceUpdate(((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) newObject).realmGet$slienceUpdate());
            realmObjectCopy.realmSet$latestVersion(((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) newObject).realmGet$latestVersion());
            realmObjectCopy.realmSet$updatePackageMd5(((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) newObject).realmGet$updatePackageMd5());
            realmObjectCopy.realmSet$updatePackageSize(((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) newObject).realmGet$updatePackageSize());
            realmObjectCopy.realmSet$updatePackageUrl(((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) newObject).realmGet$updatePackageUrl());
            realmObjectCopy.realmSet$updateType(((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) newObject).realmGet$updateType());
            return realmObject;
        }
    }

    /**
     * Writes object straight into the table through native calls, without building a proxy, and
     * returns the row index. A duplicate key throws, and the new row index is recorded in cache.
     */
    public static long insert(Realm realm, ClientVersionInfo object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm file is not written again; its existing row
        // index is returned. This path does not add it to cache.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Native table pointer used by all the Table.native calls below.
        long tableNativePtr = realm.getTable(ClientVersionInfo.class).getNativePtr();
        ClientVersionInfoColumnInfo columnInfo = (ClientVersionInfoColumnInfo) realm.getSchema().getColumnInfo(ClientVersionInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        long rowIndex = Table.NO_MATCH;
        // Autoboxed from the int key.
        Integer primaryKeyValue = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$key();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$key());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created with the key set, then the remaining columns are filled.
            rowIndex = OsObject.createRowWithPrimaryKey(realm.getTable(ClientVersionInfo.class), pkColumnIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$key());
        } else {
            // insert never overwrites: an existing row with the same key makes this throw.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$changeLog = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$changeLog();
        // Null strings are skipped rather than written, leaving the new row's default for that
        // column. This works only because the row was just created.
        if (realmGet$changeLog != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.changeLogIndex, rowIndex, realmGet$changeLog, false);
        }
        // The final false on each native write marks it as a normal value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.slienceUpdateIndex, rowIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$slienceUpdate(), false);
        String realmGet$latestVersion = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$latestVersion();
        if (realmGet$latestVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latestVersionIndex, rowIndex, realmGet$latestVersion, false);
        }
        String realmGet$updatePackageMd5 = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updatePackageMd5();
        if (realmGet$updatePackageMd5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatePackageMd5Index, rowIndex, realmGet$updatePackageMd5, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updatePackageSizeIndex, rowIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updatePackageSize(), false);
        String realmGet$updatePackageUrl = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updatePackageUrl();
        if (realmGet$updatePackageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatePackageUrlIndex, rowIndex, realmGet$updatePackageUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTypeIndex, rowIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updateType(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table, the column info and the key column once, then
     * handles each object as the single-object insert does. Objects already in cache are skipped,
     * so an instance appearing twice is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        long tableNativePtr = realm.getTable(ClientVersionInfo.class).getNativePtr();
        ClientVersionInfoColumnInfo columnInfo = (ClientVersionInfoColumnInfo) realm.getSchema().getColumnInfo(ClientVersionInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        ClientVersionInfo object = null;
        while (objects.hasNext()) {
            object = (ClientVersionInfo) objects.next();
            // Guards against an instance repeated within this batch, or one written by an earlier
            // call that shared the same cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this file are recorded with their own row index and
                    // skipped. The single-object insert returns that index but does not record it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$key();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$key());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.getTable(ClientVersionInfo.class), pkColumnIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$key());
                } else {
                    // Throws on the first duplicate key. This method does not roll back rows
                    // already written for earlier objects from the iterator.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$changeLog = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$changeLog();
                if (realmGet$changeLog != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.changeLogIndex, rowIndex, realmGet$changeLog, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.slienceUpdateIndex, rowIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$slienceUpdate(), false);
                String realmGet$latestVersion = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$latestVersion();
                if (realmGet$latestVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latestVersionIndex, rowIndex, realmGet$latestVersion, false);
                }
                String realmGet$updatePackageMd5 = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updatePackageMd5();
                if (realmGet$updatePackageMd5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatePackageMd5Index, rowIndex, realmGet$updatePackageMd5, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updatePackageSizeIndex, rowIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updatePackageSize(), false);
                String realmGet$updatePackageUrl = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updatePackageUrl();
                if (realmGet$updatePackageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatePackageUrlIndex, rowIndex, realmGet$updatePackageUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTypeIndex, rowIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updateType(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused and overwritten instead of causing an
     * exception.
     */
    public static long insertOrUpdate(Realm realm, ClientVersionInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ClientVersionInfo.class).getNativePtr();
        ClientVersionInfoColumnInfo columnInfo = (ClientVersionInfoColumnInfo) realm.getSchema().getColumnInfo(ClientVersionInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$key();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$key());
        }
        // A row is created only when none matches; otherwise rowIndex already points at the
        // existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.getTable(ClientVersionInfo.class), pkColumnIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$key());
        }
        cache.put(object, rowIndex);
        String realmGet$changeLog = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$changeLog();
        if (realmGet$changeLog != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.changeLogIndex, rowIndex, realmGet$changeLog, false);
        } else {
            // Null is written explicitly here, unlike in insert, because an existing row may still
            // hold an older string. For example, a row whose changeLog holds some old text and a
            // source whose changeLog is null ends up with null, where insert's skip would have
            // kept the old text.
            Table.nativeSetNull(tableNativePtr, columnInfo.changeLogIndex, rowIndex, false);
        }
        // Required integer columns are always overwritten, so the source's value, even 0, replaces
        // what the row held.
        Table.nativeSetLong(tableNativePtr, columnInfo.slienceUpdateIndex, rowIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$slienceUpdate(), false);
        String realmGet$latestVersion = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$latestVersion();
        if (realmGet$latestVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latestVersionIndex, rowIndex, realmGet$latestVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latestVersionIndex, rowIndex, false);
        }
        String realmGet$updatePackageMd5 = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updatePackageMd5();
        if (realmGet$updatePackageMd5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatePackageMd5Index, rowIndex, realmGet$updatePackageMd5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatePackageMd5Index, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updatePackageSizeIndex, rowIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updatePackageSize(), false);
        String realmGet$updatePackageUrl = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updatePackageUrl();
        if (realmGet$updatePackageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatePackageUrlIndex, rowIndex, realmGet$updatePackageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatePackageUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTypeIndex, rowIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updateType(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping as the batch insert. Each key
     * either reuses a row or creates one, so duplicate keys never throw.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        long tableNativePtr = realm.getTable(ClientVersionInfo.class).getNativePtr();
        ClientVersionInfoColumnInfo columnInfo = (ClientVersionInfoColumnInfo) realm.getSchema().getColumnInfo(ClientVersionInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        ClientVersionInfo object = null;
        while (objects.hasNext()) {
            object = (ClientVersionInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // As in the batch insert, a managed object of this file only has its row index
                    // recorded.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$key();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$key());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Only missing keys get a new row; an existing row is updated in place by the
                    // writes below.
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.getTable(ClientVersionInfo.class), pkColumnIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$key());
                }
                cache.put(object, rowIndex);
                String realmGet$changeLog = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$changeLog();
                if (realmGet$changeLog != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.changeLogIndex, rowIndex, realmGet$changeLog, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.changeLogIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.slienceUpdateIndex, rowIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$slienceUpdate(), false);
                String realmGet$latestVersion = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$latestVersion();
                if (realmGet$latestVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latestVersionIndex, rowIndex, realmGet$latestVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latestVersionIndex, rowIndex, false);
                }
                String realmGet$updatePackageMd5 = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updatePackageMd5();
                if (realmGet$updatePackageMd5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatePackageMd5Index, rowIndex, realmGet$updatePackageMd5, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatePackageMd5Index, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updatePackageSizeIndex, rowIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updatePackageSize(), false);
                String realmGet$updatePackageUrl = ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updatePackageUrl();
                if (realmGet$updatePackageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatePackageUrlIndex, rowIndex, realmGet$updatePackageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatePackageUrlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTypeIndex, rowIndex, ((com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) object).realmGet$updateType(), false);
            }
        }
    }

    /**
     * Builds an unmanaged ClientVersionInfo holding realmObject's current values. Returns null
     * past maxDepth or for a null source. The cache keeps one copy per source, along with the
     * shallowest depth it was made at.
     */
    public static ClientVersionInfo createDetachedCopy(ClientVersionInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ClientVersionInfo unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            // No cached copy yet, create a new unmanaged object
            unmanagedObject = new ClientVersionInfo();
            // The new copy is cached before its fields are filled, with currentDepth as its depth.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is. For example, a cached
            // minDepth of 1 and a currentDepth of 2 returns the cached copy untouched.
            if (currentDepth >= cachedObject.minDepth) {
                return (ClientVersionInfo) cachedObject.object;
            }
            // Reuse cached object and update current depth.
            unmanagedObject = (ClientVersionInfo) cachedObject.object;
            // Reached when currentDepth is shallower, for example 0 against a cached 1. The same
            // instance is refilled below and its minDepth is lowered to 0.
            cachedObject.minDepth = currentDepth;
        }
        com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface unmanagedCopy = (com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) unmanagedObject;
        com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface realmSource = (com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) realmObject;
        // The key is copied too, unlike in copy and update, because the target is a separate
        // unmanaged instance rather than a row created with its key.
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$changeLog(realmSource.realmGet$changeLog());
        unmanagedCopy.realmSet$slienceUpdate(realmSource.realmGet$slienceUpdate());
        unmanagedCopy.realmSet$latestVersion(realmSource.realmGet$latestVersion());
        unmanagedCopy.realmSet$updatePackageMd5(realmSource.realmGet$updatePackageMd5());
        unmanagedCopy.realmSet$updatePackageSize(realmSource.realmGet$updatePackageSize());
        unmanagedCopy.realmSet$updatePackageUrl(realmSource.realmGet$updatePackageUrl());
        unmanagedCopy.realmSet$updateType(realmSource.realmGet$updateType());

        return unmanagedObject;
    }

    /**
     * Overwrites every field except key on the managed realmObject with newObject's values, and
     * returns realmObject. The key is left alone because the row was found by that same key, and
     * the proxy's key setter would throw.
     */
    public static ClientVersionInfo update(Realm realm, ClientVersionInfo realmObject, ClientVersionInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface realmObjectTarget = (com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) realmObject;
        com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface) newObject;
        // Each setter runs on the managed target, so a write transaction must be open.
        realmObjectTarget.realmSet$changeLog(realmObjectSource.realmGet$changeLog());
        realmObjectTarget.realmSet$slienceUpdate(realmObjectSource.realmGet$slienceUpdate());
        realmObjectTarget.realmSet$latestVersion(realmObjectSource.realmGet$latestVersion());
        realmObjectTarget.realmSet$updatePackageMd5(realmObjectSource.realmGet$updatePackageMd5());
        realmObjectTarget.realmSet$updatePackageSize(realmObjectSource.realmGet$updatePackageSize());
        realmObjectTarget.realmSet$updatePackageUrl(realmObjectSource.realmGet$updatePackageUrl());
        realmObjectTarget.realmSet$updateType(realmObjectSource.realmGet$updateType());
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object or a closed Realm gives this fixed text instead of failing in the
        // accessors.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, ClientVersionInfo =
        // proxy[{key:3},{changeLog:null},{slienceUpdate:0},...], with fields in schema order.
        StringBuilder stringBuilder = new StringBuilder("ClientVersionInfo = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changeLog:");
        // Nulls are printed as the text null.
        stringBuilder.append(realmGet$changeLog() != null ? realmGet$changeLog() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slienceUpdate:");
        stringBuilder.append(realmGet$slienceUpdate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestVersion:");
        stringBuilder.append(realmGet$latestVersion() != null ? realmGet$latestVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatePackageMd5:");
        stringBuilder.append(realmGet$updatePackageMd5() != null ? realmGet$updatePackageMd5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatePackageSize:");
        stringBuilder.append(realmGet$updatePackageSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatePackageUrl:");
        stringBuilder.append(realmGet$updatePackageUrl() != null ? realmGet$updatePackageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateType:");
        stringBuilder.append(realmGet$updateType());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the Realm and row of this proxy to the static helpers above, such as copyOrUpdate
     * and insert.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three things that equals compares, so equal proxies share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17, and each part is folded in as 31 * result + part.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For row 5 the high half is 0 and the term is 5,
        // while row 2^32 + 5 gives 5 ^ 1 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal; an unmanaged ClientVersionInfo with the
        // same values is not.
        if (o == null || getClass() != o.getClass()) return false;

        com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy aClientVersionInfo = (com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aClientVersionInfo.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal; otherwise the paths must match as strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aClientVersionInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after the path and table name checks.
        if (proxyState.getRow$realm().getIndex() != aClientVersionInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
