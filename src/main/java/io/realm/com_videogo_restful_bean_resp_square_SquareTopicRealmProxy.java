/*
 * Stores the SquareTopic model in an eight-column Realm table keyed by the integer topicId, and
 * moves instances into and out of that table. A managed instance reads and writes through the row
 * held in its proxyState, using column indexes that SquareTopicColumnInfo resolves by property
 * name once per schema. Data enters through the JSON readers, copyOrUpdate/copy/update for
 * unmanaged objects, and insert/insertOrUpdate, which write columns directly through the native
 * table pointer and record each source object's row index in a caller-supplied cache.
 * createDetachedCopy copies a managed row back out into a plain SquareTopic. Every proxy built
 * here is constructed after the thread's BaseRealm object context is set, and that context is
 * cleared in a finally block; realm$injectObjectContext reads it to bind the proxy to its row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.restful.bean.resp.square.SquareTopic;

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
 * Proxy subclass of SquareTopic whose realmGet$/realmSet$ methods read and write columns of a
 * bound table row instead of Java fields. Equality and hashing depend only on the realm path,
 * table name and row index, never on the stored field values, so two proxies over the same row
 * compare equal even if read at different times.
 */
@SuppressWarnings("all")
public class com_videogo_restful_bean_resp_square_SquareTopicRealmProxy extends SquareTopic
    implements RealmObjectProxy, com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface {

    /**
     * Caches the column index of each of the eight persisted properties so accessors index the row
     * directly instead of resolving a name on every call. super(8) sizes the base for exactly
     * eight columns; adding a persisted field means adding an index here, a line in copy, and a
     * property in createExpectedObjectSchemaInfo.
     */
    public static final class SquareTopicColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column; every key lookup in this class (findFirstLong,
         * nativeFindFirstInt, createRowWithPrimaryKey) searches this column.
         */
        public long topicIdIndex;
        public long topicImgIndex;
        public long topicNameIndex;
        public long topicDesIndex;
        public long topicUrlIndex;
        public long topicStateIndex;
        public long createTimeIndex;
        /**
         * Index of the column whose property is literally named "index"; the doubled word is the
         * property name plus the Index suffix used by every field here.
         */
        public long indexIndex;

        /**
         * Resolves every property against the live schema; a property missing from the
         * "SquareTopic" object schema would leave that lookup to fail here rather than at first
         * access.
         */
        public SquareTopicColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            // The class name passed here must match the one used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, or the
            // lookup finds a different or no object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SquareTopic");
            this.topicIdIndex = addColumnDetails("topicId", "topicId", objectSchemaInfo);
            this.topicImgIndex = addColumnDetails("topicImg", "topicImg", objectSchemaInfo);
            this.topicNameIndex = addColumnDetails("topicName", "topicName", objectSchemaInfo);
            this.topicDesIndex = addColumnDetails("topicDes", "topicDes", objectSchemaInfo);
            this.topicUrlIndex = addColumnDetails("topicUrl", "topicUrl", objectSchemaInfo);
            this.topicStateIndex = addColumnDetails("topicState", "topicState", objectSchemaInfo);
            this.createTimeIndex = addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.indexIndex = addColumnDetails("index", "index", objectSchemaInfo);
        }

        /**
         * Snapshot constructor used by copy(boolean): the base copies its own state from src, then
         * copy(src, this) fills in the eight indexes this subclass adds.
         */
        public SquareTopicColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new SquareTopicColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SquareTopicColumnInfo src = (SquareTopicColumnInfo) rawSrc;
            final SquareTopicColumnInfo dst = (SquareTopicColumnInfo) rawDst;
            dst.topicIdIndex = src.topicIdIndex;
            dst.topicImgIndex = src.topicImgIndex;
            dst.topicNameIndex = src.topicNameIndex;
            dst.topicDesIndex = src.topicDesIndex;
            dst.topicUrlIndex = src.topicUrlIndex;
            dst.topicStateIndex = src.topicStateIndex;
            dst.createTimeIndex = src.createTimeIndex;
            dst.indexIndex = src.indexIndex;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; until then it is null and any accessor would throw
     * NullPointerException on the index lookup.
     */
    public SquareTopicColumnInfo columnInfo;
    /**
     * Holds the Realm, the bound row, the accept-default-value flag and the excluded fields; every
     * accessor goes through it, so it must be set before any getter or setter runs.
     */
    public ProxyState<SquareTopic> proxyState;

    /**
     * proxyState has no initializer, so this line needs realm$injectObjectContext to have set it
     * before the body runs. Marking construction finished switches every setter from the
     * default-value path to the normal write path; any assignment made before this point was
     * handled as a default.
     */
    public com_videogo_restful_bean_resp_square_SquareTopicRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SquareTopicColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SquareTopic>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$topicId() {
        // checkIfValid runs before the row is touched, so a read through a Realm that can no
        // longer be used fails there instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.topicIdIndex);
    }

    /**
     * Key writes are rejected on managed objects: during construction the call is silently
     * dropped, afterwards it throws. The key is therefore only ever set through
     * createObjectInternal or createRowWithPrimaryKey, never through this setter.
     */
    public void realmSet$topicId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'topicId' cannot be changed after object was created.");
    }

    /**
     * May return null because the schema marks this string column as nullable.
     */
    public String realmGet$topicImg() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.topicImgIndex);
    }

    /**
     * Two paths. While the proxy is still being constructed, the value is a field default: it is
     * written only if the context allowed defaults, and through the Table call whose last argument
     * true marks it as a default. After construction the Realm is checked first and the value goes
     * straight to the row, with null mapped to setNull since setString takes no null.
     */
    public void realmSet$topicImg(String value) {
        if (proxyState.isUnderConstruction()) {
            // Contexts built with acceptDefaultValue false (binding to an existing row, or copy)
            // drop construction-time assignments so they cannot overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.topicImgIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.topicImgIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.topicImgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.topicImgIndex, value);
        }
    }

    /**
     * Nullable string column read the same way as topicImg.
     */
    public String realmGet$topicName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.topicNameIndex);
    }

    /**
     * Same two-path logic as realmSet$topicImg, applied to the topicName column.
     */
    public void realmSet$topicName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.topicNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.topicNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.topicNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.topicNameIndex, value);
        }
    }

    /**
     * Nullable string column; returns null when the stored value is null.
     */
    public String realmGet$topicDes() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.topicDesIndex);
    }

    /**
     * Same two-path logic as realmSet$topicImg, applied to the topicDes column.
     */
    public void realmSet$topicDes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.topicDesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.topicDesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.topicDesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.topicDesIndex, value);
        }
    }

    /**
     * Nullable string column; returns null when the stored value is null.
     */
    public String realmGet$topicUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.topicUrlIndex);
    }

    /**
     * Same two-path logic as realmSet$topicImg, applied to the topicUrl column.
     */
    public void realmSet$topicUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.topicUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.topicUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.topicUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.topicUrlIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$topicState() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.topicStateIndex);
    }

    /**
     * The int is widened to long for storage; there is no null path because the parameter is
     * primitive and the column is required.
     */
    public void realmSet$topicState(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Construction-time write is flagged as a default by the trailing true, like the
            // string setters.
            row.getTable().setLong(columnInfo.topicStateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.topicStateIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTimeIndex);
    }

    /**
     * Same default-versus-normal write split as realmSet$topicState, with the long value stored
     * unchanged.
     */
    public void realmSet$createTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$index() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    /**
     * Same default-versus-normal write split as realmSet$topicState, for the index column.
     */
    public void realmSet$index(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.indexIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.indexIndex, value);
    }

    /**
     * Declares the schema this class expects: eight persisted properties and no computed ones.
     * topicId is the key, indexed and required; the four strings are optional; the three other
     * integers are required. This matches the JSON readers, which accept null for the strings and
     * reject it for every integer field.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SquareTopic", 8, 0);
        builder.addPersistedProperty("topicId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("topicImg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("topicName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("topicDes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("topicUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("topicState", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("index", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class load; it is not rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves indexes against the given schema and returns a fresh object.
     */
    public static SquareTopicColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SquareTopicColumnInfo(schemaInfo);
    }

    /**
     * Same literal as the schema and column-info lookups; changing one without the others breaks
     * the mapping.
     */
    public static String getSimpleClassName() {
        return "SquareTopic";
    }

    /**
     * Exposes the stored class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SquareTopic";
    }

    /**
     * With update true, first looks for an existing row whose key equals the JSON topicId and
     * binds a proxy to it; otherwise creates a new row. Only keys present in the JSON are written,
     * so absent fields keep their stored or initial values. Example: update true, row 5 exists,
     * input {"topicId":5,"topicName":null} sets topicName to null and leaves the other six columns
     * unchanged. A JSON without topicId throws before any field is written.
     */
    @SuppressWarnings("cast")
    public static SquareTopic createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty list: no field is excluded when the new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        SquareTopic obj = null;
        if (update) {
            Table table = realm.getTable(SquareTopic.class);
            SquareTopicColumnInfo columnInfo = (SquareTopicColumnInfo) realm.getSchema().getColumnInfo(SquareTopic.class);
            long pkColumnIndex = columnInfo.topicIdIndex;
            // Stays NO_MATCH when topicId is null or absent, which forces the create path below.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("topicId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("topicId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false makes the setters ignore any field assignments made
                    // while the proxy is constructed, so binding to an existing row never
                    // overwrites its stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SquareTopic.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_restful_bean_resp_square_SquareTopicRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction cannot leave this row in the
                    // thread-local context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, or when no row with that key exists.
        if (obj == null) {
            if (json.has("topicId")) {
                if (json.isNull("topicId")) {
                    // A JSON null key is passed through as a null key value; what the Realm does
                    // with it is decided by createObjectInternal.
                    obj = (io.realm.com_videogo_restful_bean_resp_square_SquareTopicRealmProxy) realm.createObjectInternal(SquareTopic.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_restful_bean_resp_square_SquareTopicRealmProxy) realm.createObjectInternal(SquareTopic.class, json.getInt("topicId"), true, excludeFields);
                }
            } else {
                // topicId is the one field that must be present: without it there is no key to
                // create or find the row.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'topicId'.");
            }
        }
        // Present-but-null clears the column; an absent key leaves it untouched.
        if (json.has("topicImg")) {
            if (json.isNull("topicImg")) {
                ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicImg(null);
            } else {
                ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicImg((String) json.getString("topicImg"));
            }
        }
        if (json.has("topicName")) {
            if (json.isNull("topicName")) {
                ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicName(null);
            } else {
                ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicName((String) json.getString("topicName"));
            }
        }
        if (json.has("topicDes")) {
            if (json.isNull("topicDes")) {
                ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicDes(null);
            } else {
                ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicDes((String) json.getString("topicDes"));
            }
        }
        if (json.has("topicUrl")) {
            if (json.isNull("topicUrl")) {
                ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicUrl(null);
            } else {
                ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicUrl((String) json.getString("topicUrl"));
            }
        }
        // Required integer columns reject an explicit null with IllegalArgumentException, which
        // leaves the fields set above already written to the row.
        if (json.has("topicState")) {
            if (json.isNull("topicState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'topicState' to null.");
            } else {
                ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicState((int) json.getInt("topicState"));
            }
        }
        // Read with getLong so the full 64-bit value is kept, unlike the int fields.
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        // Same rule as topicState: an explicit null throws, and an absent key leaves the column as
        // it is.
        if (json.has("index")) {
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            } else {
                ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$index((int) json.getInt("index"));
            }
        }
        // Returns a managed object: either the bound proxy or the one createObjectInternal
        // returned.
        return obj;
    }

    /**
     * Streams one JSON object into a plain, unmanaged SquareTopic and only then copies it into the
     * Realm, so nothing is written if parsing fails partway. There is no update path; the whole
     * object is inserted through copyToRealm. Unknown names are skipped, so extra JSON fields are
     * tolerated.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SquareTopic createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model object, not a proxy, so its setters touch Java fields and the key-change
        // rejection of realmSet$topicId above does not apply.
        SquareTopic obj = new SquareTopic();
        boolean jsonHasPrimaryKey = false;
        // Expects the reader to be positioned at the start of an object; any other token makes
        // beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("topicId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, so the reader is positioned past this
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'topicId' to null.");
                } else {
                    ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicId((int) reader.nextInt());
                }
                // Recorded here and checked only after endObject, so a missing key is reported
                // once the whole object has been read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("topicImg")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Null has to be consumed explicitly; nextString would throw on a NULL token.
                    reader.skipValue();
                    ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicImg(null);
                } else {
                    ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicImg((String) reader.nextString());
                }
            } else if (name.equals("topicName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicName(null);
                } else {
                    ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicName((String) reader.nextString());
                }
            } else if (name.equals("topicDes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicDes(null);
                } else {
                    ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicDes((String) reader.nextString());
                }
            } else if (name.equals("topicUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicUrl(null);
                } else {
                    ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicUrl((String) reader.nextString());
                }
            } else if (name.equals("topicState")) {
                // Required integer: null is consumed and then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'topicState' to null.");
                } else {
                    ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$topicState((int) reader.nextInt());
                }
            } else if (name.equals("createTime")) {
                // Read with nextLong to keep the full range, unlike the int fields read with
                // nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("index")) {
                // Required integer: null is consumed and then rejected, like topicState.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) obj).realmSet$index((int) reader.nextInt());
                }
            } else {
                // skipValue consumes the whole value, including nested objects or arrays, so the
                // loop stays aligned on names.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the reader is left just after this object.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'topicId'.");
        }
        // Hands the filled unmanaged object to the Realm, which creates the managed row from it.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed SquareTopic for object. A proxy tied to a Realm on another thread is
     * rejected, a proxy already stored in a Realm at this same path is returned as is, and a
     * source already handled in this operation returns its cached result. Otherwise, with update
     * true and an existing row for the key, that row is overwritten by update; in every other case
     * copy creates a new row. Example: update true, no row with topicId 7, so canUpdate turns
     * false and copy creates row 7.
     */
    public static SquareTopic copyOrUpdate(Realm realm, SquareTopic object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null &&
                realmObjectProxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                // Checked before the path comparison, so even a proxy for the same file on another
                // thread is refused.
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
            }
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null &&
                realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Returned without copying: the object already lives in this Realm file.
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects made for them during one copy
        // operation, so the same source yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SquareTopic) cachedRealmObject;
        }

        SquareTopic realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SquareTopic.class);
            long pkColumnIndex = ((SquareTopicColumnInfo) realm.getSchema().getColumnInfo(SquareTopic.class)).topicIdIndex;
            // The key is read through the interface, so this works for both a plain SquareTopic
            // and a proxy from another Realm file.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false so the proxy constructor's default assignments do
                    // not overwrite the existing row before update copies the new values in.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SquareTopic.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_restful_bean_resp_square_SquareTopicRealmProxy();
                    // Cached before the field copy so a later encounter of the same source within
                    // this operation reuses this managed object.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a matching row was found.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's topicId and copies the other seven fields onto it.
     * The key can only be given at creation, because realmSet$topicId on a managed proxy throws
     * once construction is finished.
     */
    public static SquareTopic copy(Realm realm, SquareTopic newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SquareTopic) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        SquareTopic realmObject = realm.createObjectInternal(SquareTopic.class, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) newObject).realmGet$topicId(), false, Collections.<String> emptyList());
        // Cached before the fields are copied, so a repeat of the same source maps to this object
        // instead of creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmSet$topicImg(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) newObject).realmGet$topicImg());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmSet$topicName(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) newObject).realmGet$topicName());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmSet$topicDes(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) newObject).realmGet$topicDes());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmSet$topicUrl(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) newObject).realmGet$topicUrl());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmSet$topicState(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) newObject).realmGet$topicState());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmSet$createTime(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) newObject).realmGet$createTime());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmSet$index(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) newObject).realmGet$index());
        // Returns the managed object, not newObject; the source stays unmanaged.
        return realmObject;
    }

    /**
     * Writes object as a new row through the native table pointer, without building a proxy, and
     * returns its row index. A proxy already stored in this Realm file returns its own row index
     * with nothing written. An existing row with the same key throws through
     * throwDuplicatePrimaryKeyException instead of updating it; insertOrUpdate is the variant that
     * overwrites.
     */
    public static long insert(Realm realm, SquareTopic object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SquareTopic.class);
        // The raw native pointer lets the static nativeSet calls below write without creating Row
        // objects.
        long tableNativePtr = table.getNativePtr();
        SquareTopicColumnInfo columnInfo = (SquareTopicColumnInfo) realm.getSchema().getColumnInfo(SquareTopic.class);
        long pkColumnIndex = columnInfo.topicIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key already set, so the key column is never left empty.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row index for object so the caller can resolve this object to its row later
        // in the same operation.
        cache.put(object, rowIndex);
        // Null strings are skipped, not written, so a new row keeps whatever the column holds when
        // the row is created; insertOrUpdate writes an explicit null instead.
        String realmGet$topicImg = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicImg();
        if (realmGet$topicImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicImgIndex, rowIndex, realmGet$topicImg, false);
        }
        String realmGet$topicName = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicName();
        if (realmGet$topicName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicNameIndex, rowIndex, realmGet$topicName, false);
        }
        String realmGet$topicDes = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicDes();
        if (realmGet$topicDes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicDesIndex, rowIndex, realmGet$topicDes, false);
        }
        String realmGet$topicUrl = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicUrl();
        if (realmGet$topicUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicUrlIndex, rowIndex, realmGet$topicUrl, false);
        }
        // Primitive fields are always written; there is no null case. The trailing false marks
        // these as ordinary writes, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.topicStateIndex, rowIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$createTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$index(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column info are resolved once and reused for
     * each element. Objects already in the cache (for example, repeated in the iterator) are
     * skipped, and a proxy already stored in this Realm file is only recorded with its row index.
     * A duplicate key throws mid-iteration, after the earlier elements have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SquareTopic.class);
        long tableNativePtr = table.getNativePtr();
        SquareTopicColumnInfo columnInfo = (SquareTopicColumnInfo) realm.getSchema().getColumnInfo(SquareTopic.class);
        long pkColumnIndex = columnInfo.topicIdIndex;
        SquareTopic object = null;
        while (objects.hasNext()) {
            // Each element must be a SquareTopic; any other RealmModel fails this cast.
            object = (SquareTopic) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicId());
                } else {
                    // Raising here leaves later elements of the iterator unprocessed.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$topicImg = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicImg();
                if (realmGet$topicImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicImgIndex, rowIndex, realmGet$topicImg, false);
                }
                String realmGet$topicName = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicName();
                if (realmGet$topicName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicNameIndex, rowIndex, realmGet$topicName, false);
                }
                String realmGet$topicDes = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicDes();
                if (realmGet$topicDes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicDesIndex, rowIndex, realmGet$topicDes, false);
                }
                String realmGet$topicUrl = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicUrl();
                if (realmGet$topicUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicUrlIndex, rowIndex, realmGet$topicUrl, false);
                }
                // Integer columns are written unconditionally, the same as in single insert.
                Table.nativeSetLong(tableNativePtr, columnInfo.topicStateIndex, rowIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicState(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$createTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$index(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * raising a duplicate error. Every column is written, and null strings become explicit nulls,
     * so stale values are cleared. Example: row 3 holds topicDes "x"; inserting an object with
     * topicId 3 and topicDes null sets that column to null, where insert would throw on the
     * duplicate key.
     */
    public static long insertOrUpdate(Realm realm, SquareTopic object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SquareTopic.class);
        long tableNativePtr = table.getNativePtr();
        SquareTopicColumnInfo columnInfo = (SquareTopicColumnInfo) realm.getSchema().getColumnInfo(SquareTopic.class);
        long pkColumnIndex = columnInfo.topicIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicId());
        }
        // A new row is created only when no row has this key; otherwise rowIndex already points at
        // the row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicId());
        }
        cache.put(object, rowIndex);
        String realmGet$topicImg = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicImg();
        if (realmGet$topicImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicImgIndex, rowIndex, realmGet$topicImg, false);
        } else {
            // Explicit null is needed here because the row may already hold an older value;
            // skipping the write as insert does would leave it in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.topicImgIndex, rowIndex, false);
        }
        String realmGet$topicName = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicName();
        if (realmGet$topicName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicNameIndex, rowIndex, realmGet$topicName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.topicNameIndex, rowIndex, false);
        }
        String realmGet$topicDes = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicDes();
        if (realmGet$topicDes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicDesIndex, rowIndex, realmGet$topicDes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.topicDesIndex, rowIndex, false);
        }
        String realmGet$topicUrl = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicUrl();
        if (realmGet$topicUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicUrlIndex, rowIndex, realmGet$topicUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.topicUrlIndex, rowIndex, false);
        }
        // Primitive columns are overwritten unconditionally on both new and existing rows.
        Table.nativeSetLong(tableNativePtr, columnInfo.topicStateIndex, rowIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$createTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$index(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: setup is hoisted out of the loop, cached objects are skipped,
     * and a proxy already stored in this Realm file only records its row index. No element throws
     * for a duplicate key; a matching row is overwritten in place.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SquareTopic.class);
        long tableNativePtr = table.getNativePtr();
        SquareTopicColumnInfo columnInfo = (SquareTopicColumnInfo) realm.getSchema().getColumnInfo(SquareTopic.class);
        long pkColumnIndex = columnInfo.topicIdIndex;
        SquareTopic object = null;
        while (objects.hasNext()) {
            object = (SquareTopic) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // No duplicate check in this branch: an existing row is the update target, not
                    // an error.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicId());
                }
                cache.put(object, rowIndex);
                String realmGet$topicImg = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicImg();
                if (realmGet$topicImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicImgIndex, rowIndex, realmGet$topicImg, false);
                } else {
                    // Clears a previous value on an existing row, as in the single-object form.
                    Table.nativeSetNull(tableNativePtr, columnInfo.topicImgIndex, rowIndex, false);
                }
                String realmGet$topicName = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicName();
                if (realmGet$topicName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicNameIndex, rowIndex, realmGet$topicName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.topicNameIndex, rowIndex, false);
                }
                String realmGet$topicDes = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicDes();
                if (realmGet$topicDes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicDesIndex, rowIndex, realmGet$topicDes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.topicDesIndex, rowIndex, false);
                }
                String realmGet$topicUrl = ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicUrl();
                if (realmGet$topicUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicUrlIndex, rowIndex, realmGet$topicUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.topicUrlIndex, rowIndex, false);
                }
                // Integer columns are always overwritten, for new and existing rows alike.
                Table.nativeSetLong(tableNativePtr, columnInfo.topicStateIndex, rowIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$topicState(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$createTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) object).realmGet$index(), false);
            }
        }
    }

    /**
     * Returns an unmanaged SquareTopic holding the current values of realmObject, or null when
     * realmObject is null or currentDepth is beyond maxDepth. The cache maps each managed source
     * to its detached copy and the smallest depth at which it was reached. Example: a source first
     * reached at depth 2 and again at depth 1 gets its existing copy refilled and minDepth lowered
     * to 1; reached again at depth 2, the cached copy is returned unchanged.
     */
    public static SquareTopic createDetachedCopy(SquareTopic realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SquareTopic unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SquareTopic();
            // Recorded before the fields are filled, so a later lookup of the same source finds
            // this object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SquareTopic) cachedObject.object;
            }
            // The same instance is refilled, so callers already holding it see the update.
            unmanagedObject = (SquareTopic) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) unmanagedObject).realmSet$topicId(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmGet$topicId());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) unmanagedObject).realmSet$topicImg(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmGet$topicImg());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) unmanagedObject).realmSet$topicName(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmGet$topicName());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) unmanagedObject).realmSet$topicDes(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmGet$topicDes());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) unmanagedObject).realmSet$topicUrl(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmGet$topicUrl());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) unmanagedObject).realmSet$topicState(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmGet$topicState());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) unmanagedObject).realmSet$createTime(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmGet$createTime());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) unmanagedObject).realmSet$index(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmGet$index());
        // The copy includes topicId, since the plain object's setter has no key-change
        // restriction.
        return unmanagedObject;
    }

    /**
     * Overwrites the seven non-key fields of the managed realmObject with the values of newObject;
     * the key is not written because the proxy setter would throw. The cache argument is not read
     * here. The two objects share a key because copyOrUpdate found realmObject by newObject's
     * topicId.
     */
    public static SquareTopic update(Realm realm, SquareTopic realmObject, SquareTopic newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmSet$topicImg(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) newObject).realmGet$topicImg());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmSet$topicName(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) newObject).realmGet$topicName());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmSet$topicDes(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) newObject).realmGet$topicDes());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmSet$topicUrl(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) newObject).realmGet$topicUrl());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmSet$topicState(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) newObject).realmGet$topicState());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmSet$createTime(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) newObject).realmGet$createTime());
        ((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) realmObject).realmSet$index(((com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface) newObject).realmGet$index());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects are reported without touching the row, since reading a field of an
        // invalid object would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: SquareTopic =
        // proxy[{topicId:5},{topicImg:null},{topicName:a},...,{index:0}], with each field in its
        // own braces in schema order.
        StringBuilder stringBuilder = new StringBuilder("SquareTopic = proxy[");
        stringBuilder.append("{topicId:");
        stringBuilder.append(realmGet$topicId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topicImg:");
        // Each string getter runs twice, once for the null test and once for the value, and a null
        // value is printed as the text null.
        stringBuilder.append(realmGet$topicImg() != null ? realmGet$topicImg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topicName:");
        stringBuilder.append(realmGet$topicName() != null ? realmGet$topicName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topicDes:");
        stringBuilder.append(realmGet$topicDes() != null ? realmGet$topicDes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topicUrl:");
        stringBuilder.append(realmGet$topicUrl() != null ? realmGet$topicUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topicState:");
        stringBuilder.append(realmGet$topicState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding state so the static helpers can compare Realms and read the row
        // index of an existing proxy.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hash combines path, table name and row index with the usual 17/31 scheme, so it agrees
        // with equals. Field values are not part of it, so editing a field does not change the
        // hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high and low halves; a row index of
        // 5 contributes 5, since its high half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain SquareTopic is never equal to a proxy, even
        // one with the same field values.
        if (o == null || com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.class != o.getClass()) return false;
        com_videogo_restful_bean_resp_square_SquareTopicRealmProxy aSquareTopic = (com_videogo_restful_bean_resp_square_SquareTopicRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSquareTopic.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSquareTopic.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, same table and same row index means the same stored object.
        if (proxyState.getRow$realm().getIndex() != aSquareTopic.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
