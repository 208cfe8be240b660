/*
 * Binds FamilyVo objects to rows of the Realm table named "FamilyVo", which has a nullable integer
 * primary key id and seven nullable value columns. FamilyVoColumnInfo resolves each property's
 * column index from the schema once. Every managed getter and setter then checks the Realm and
 * reads or writes the row held in proxyState at that index. Before constructing a proxy, callers
 * such as createOrUpdateUsingJsonObject and copyOrUpdate fill the thread-local
 * BaseRealm.objectContext, which realm$injectObjectContext reads, and clear it afterwards. Static
 * helpers bring data in from a JSONObject, a JsonReader or unmanaged objects, matching rows on id,
 * and createDetachedCopy takes it back out; equality and hashing use the file path, table name and
 * row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.family.FamilyVo;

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
 * Each instance is a view onto one table row, not a holder of values: the realmGet$ and realmSet$
 * methods go to the row on every call, so a getter always reflects what the row holds at that
 * moment, including changes written through another proxy for the same row.
 */
public class com_videogo_model_v3_family_FamilyVoRealmProxy extends FamilyVo
        implements RealmObjectProxy, com_videogo_model_v3_family_FamilyVoRealmProxyInterface {

    /**
     * Caches the column index of each FamilyVo property so accessors never look columns up by
     * name; super(8) sizes the base for exactly eight properties, and adding a property means
     * extending the fields, the schema constructor, copy(ColumnInfo, ColumnInfo) and
     * createExpectedObjectSchemaInfo together.
     */
    public static final class FamilyVoColumnInfo extends ColumnInfo {
        /**
         * Primary key column, used both by the accessors and by the id lookups in copyOrUpdate,
         * insert and insertOrUpdate.
         */
        public long idIndex;
        public long familyNameIndex;
        public long deviceNumIndex;
        public long roomNumIndex;
        public long creatorIndex;
        public long currentFamilyIndex;
        /**
         * Column position of the property called index; it is not a row index.
         */
        public long indexIndex;
        public long ownerIndex;

        /**
         * Looks each property up in the "FamilyVo" object schema; both name arguments are equal
         * for every property, so the Java name and the stored name coincide.
         */
        public FamilyVoColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FamilyVo");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.familyNameIndex = addColumnDetails("familyName", "familyName", objectSchemaInfo);
            this.deviceNumIndex = addColumnDetails("deviceNum", "deviceNum", objectSchemaInfo);
            this.roomNumIndex = addColumnDetails("roomNum", "roomNum", objectSchemaInfo);
            this.creatorIndex = addColumnDetails("creator", "creator", objectSchemaInfo);
            this.currentFamilyIndex = addColumnDetails("currentFamily", "currentFamily", objectSchemaInfo);
            this.indexIndex = addColumnDetails("index", "index", objectSchemaInfo);
            this.ownerIndex = addColumnDetails("owner", "owner", objectSchemaInfo);
        }

        /**
         * super carries over the shared column details and the mutable flag; copy(src, this) is
         * still needed because the base class has no knowledge of the eight index fields declared
         * here.
         */
        public FamilyVoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new FamilyVoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FamilyVoColumnInfo src = (FamilyVoColumnInfo) rawSrc;
            final FamilyVoColumnInfo dst = (FamilyVoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.familyNameIndex = src.familyNameIndex;
            dst.deviceNumIndex = src.deviceNumIndex;
            dst.roomNumIndex = src.roomNumIndex;
            dst.creatorIndex = src.creatorIndex;
            dst.currentFamilyIndex = src.currentFamilyIndex;
            dst.indexIndex = src.indexIndex;
            dst.ownerIndex = src.ownerIndex;
        }
    }

    /**
     * Built once when the class is initialized and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it, so an instance is
     * usable only after that method has bound it.
     */
    public FamilyVoColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the construction state; equals and
     * hashCode also read it, so they too need a bound proxy.
     */
    public ProxyState<FamilyVo> proxyState;

    /**
     * proxyState must already be set when this body runs, because setConstructionFinished is
     * called on it and a null field would throw NullPointerException. Marking construction
     * finished moves the setters from their default-value branch to their normal branch.
     */
    public com_videogo_model_v3_family_FamilyVoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Takes its inputs from the per-thread context rather than constructor parameters, so a
        // caller must set the context on the same thread just before construction and clear it
        // afterwards, as the try/finally blocks in createOrUpdateUsingJsonObject and copyOrUpdate
        // do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FamilyVoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FamilyVo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made before construction finishes are stored or dropped;
        // both lookup paths in this class pass false because the row already holds real data.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Long realmGet$id() {
        // checkIfValid stops any access through a Realm that can no longer be used, before the row
        // is touched.
        proxyState.getRealm$realm().checkIfValid();
        // id is nullable, so an empty cell must come back as null rather than as 0.
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    public void realmSet$id(Long value) {
        // While the proxy is being built the row already carries its key from creation, so any
        // value passed in here is dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key property and we do not allow it to be updated after the object is created.
        proxyState.getRealm$realm().checkIfValid();
        // Reached on every call after construction, even one passing the current value; update and
        // copy therefore never call this setter, and only unmanaged objects take an id through it.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$familyName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.familyNameIndex);
    }

    public void realmSet$familyName(String value) {
        // A call made before construction finishes writes through the Table with the last argument
        // true, marking it as a default value, and only if the context accepted default values;
        // with acceptDefaultValue false the value is silently ignored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.familyNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.familyNameIndex, row.getIndex(), value, true);
            return;
        }
        // After construction the Realm is checked first, then a null value becomes a null cell
        // (the column is not required) and anything else is stored as given.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.familyNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.familyNameIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$deviceNum() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deviceNumIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.deviceNumIndex);
    }

    /**
     * Follows the same construction and validity rules as realmSet$familyName; intValue() is
     * widened to long for the integer column.
     */
    public void realmSet$deviceNum(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceNumIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.deviceNumIndex, row.getIndex(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceNumIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.deviceNumIndex, value.intValue());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$roomNum() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.roomNumIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.roomNumIndex);
    }

    /**
     * Same two phases as the other setters: default-value writes while under construction, checked
     * row writes afterwards.
     */
    public void realmSet$roomNum(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roomNumIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.roomNumIndex, row.getIndex(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roomNumIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.roomNumIndex, value.intValue());
    }

    @SuppressWarnings("cast")
    public String realmGet$creator() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creatorIndex);
    }

    /**
     * Strings are stored as given; null clears the cell instead of storing an empty string.
     */
    public void realmSet$creator(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creatorIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.creatorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creatorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.creatorIndex, value);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$currentFamily() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.currentFamilyIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.currentFamilyIndex);
    }

    /**
     * The Boolean is unboxed only on the non-null paths; a null value takes the setNull branch
     * first, which avoids a NullPointerException.
     */
    public void realmSet$currentFamily(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currentFamilyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.currentFamilyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentFamilyIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.currentFamilyIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$index() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.indexIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    /**
     * Writes go to indexIndex, the column for the property named index, not to a row position.
     */
    public void realmSet$index(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.indexIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.indexIndex, row.getIndex(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.indexIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.indexIndex, value.intValue());
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$owner() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ownerIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ownerIndex);
    }

    /**
     * Same null-first handling as realmSet$currentFamily, so a null Boolean is never unboxed.
     */
    public void realmSet$owner(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ownerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.ownerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ownerIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.ownerIndex, value);
    }

    @SuppressWarnings("unchecked")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares 8 persisted and 0 computed properties; the three flags are primary key, indexed and
     * required, so id is an indexed, nullable primary key and the other seven are nullable and
     * unindexed. Names and types must match the lookups in FamilyVoColumnInfo.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FamilyVo", 8, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, false);
        builder.addPersistedProperty("familyName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceNum", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("roomNum", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("creator", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("currentFamily", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("index", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("owner", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves indices against a live schema each time it is called, whereas the expected schema
     * info is shared and static.
     */
    public static FamilyVoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FamilyVoColumnInfo(schemaInfo);
    }

    /**
     * Must equal the class name given to the schema builder and to getObjectSchemaInfo, or the
     * lookups would target a different table.
     */
    public static String getSimpleClassName() {
        return "FamilyVo";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FamilyVo";
    }

    /**
     * With update true, a row whose id matches is reused; otherwise a new row is made from json's
     * id. Only keys present in json are written: absent keys keep the row's values and a JSON null
     * writes null. Example: update true, row 7 holds familyName "Home", and {"id":7,"roomNum":3}
     * keeps "Home" and sets roomNum to 3.
     */
    @SuppressWarnings("cast")
    public static FamilyVo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Handed to createObjectInternal as an empty list, so no property is singled out when the
        // new row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_videogo_model_v3_family_FamilyVoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(FamilyVo.class);
            FamilyVoColumnInfo columnInfo = (FamilyVoColumnInfo) realm.getSchema().getColumnInfo(FamilyVo.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for an explicit null, so under
            // update a json without id searches for the row whose id is null and reuses it if one
            // exists.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getLong throws JSONException when the value cannot be read as a number.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only around the constructor call and cleared in finally,
                // so even a failed construction does not leave this row bound for the next proxy
                // built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FamilyVo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_family_FamilyVoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched.
        if (obj == null) {
            // A missing id key is rejected here, while an explicit null id still creates a row
            // keyed by null.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // The true flag lets setter calls made during construction store their values; the
                // JSON fields below are written afterwards and take precedence.
                obj = (io.realm.com_videogo_model_v3_family_FamilyVoRealmProxy) realm.createObjectInternal(FamilyVo.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_videogo_model_v3_family_FamilyVoRealmProxy) realm.createObjectInternal(FamilyVo.class, json.getLong("id"), true, excludeFields);
            }
        }
        // Each property below follows one pattern: skip the key when absent, store null for a JSON
        // null, otherwise convert and store.
        if (json.has("familyName")) {
            if (json.isNull("familyName")) {
                ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$familyName(null);
            } else {
                ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$familyName((String) json.getString("familyName"));
            }
        }
        // getInt coerces numbers as org.json does, so 2.9 becomes 2 and the string "3" becomes 3;
        // anything else throws JSONException.
        if (json.has("deviceNum")) {
            if (json.isNull("deviceNum")) {
                ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$deviceNum(null);
            } else {
                ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$deviceNum((int) json.getInt("deviceNum"));
            }
        }
        // Same coercion as deviceNum; the cast to int comes after getInt has already produced an
        // int.
        if (json.has("roomNum")) {
            if (json.isNull("roomNum")) {
                ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$roomNum(null);
            } else {
                ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$roomNum((int) json.getInt("roomNum"));
            }
        }
        // getString returns a string form of non-string values too, so a number in json is stored
        // as text.
        if (json.has("creator")) {
            if (json.isNull("creator")) {
                ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$creator(null);
            } else {
                ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$creator((String) json.getString("creator"));
            }
        }
        // getBoolean accepts a JSON boolean or the strings "true" and "false" in any letter case,
        // and throws JSONException for any other value.
        if (json.has("currentFamily")) {
            if (json.isNull("currentFamily")) {
                ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$currentFamily(null);
            } else {
                ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$currentFamily((boolean) json.getBoolean("currentFamily"));
            }
        }
        // Same int coercion as the other integer properties.
        if (json.has("index")) {
            if (json.isNull("index")) {
                ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$index(null);
            } else {
                ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$index((int) json.getInt("index"));
            }
        }
        // Same boolean rules as currentFamily.
        if (json.has("owner")) {
            if (json.isNull("owner")) {
                ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$owner(null);
            } else {
                ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$owner((boolean) json.getBoolean("owner"));
            }
        }
        // Never null: every path above either finds a row, creates one or throws.
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged FamilyVo, then stores it with copyToRealm; there is
     * no update mode here, unlike createOrUpdateUsingJsonObject.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static FamilyVo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Set by an id key even when its value is null, so {"id":null} passes the check below
        // while {} does not.
        boolean jsonHasPrimaryKey = false;
        final FamilyVo obj = new FamilyVo();
        // Throws if the next token is not the start of an object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token must be consumed with skipValue before the next name is read;
                // nextLong would throw on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
                // Recorded after the value is read, so a malformed id throws before the flag
                // matters.
                jsonHasPrimaryKey = true;
            } else if (name.equals("familyName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$familyName(null);
                } else {
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$familyName((String) reader.nextString());
                }
            } else if (name.equals("deviceNum")) {
                // nextInt also accepts a numeric string and throws NumberFormatException when the
                // value is not an exact int, such as 2.5.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$deviceNum(null);
                } else {
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$deviceNum((int) reader.nextInt());
                }
            } else if (name.equals("roomNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$roomNum(null);
                } else {
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$roomNum((int) reader.nextInt());
                }
            } else if (name.equals("creator")) {
                // nextString also returns numbers and booleans as text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$creator(null);
                } else {
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$creator((String) reader.nextString());
                }
            } else if (name.equals("currentFamily")) {
                // nextBoolean throws if the token is not a boolean, and strings such as "true" are
                // not accepted.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$currentFamily(null);
                } else {
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$currentFamily((boolean) reader.nextBoolean());
                }
            } else if (name.equals("index")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$index(null);
                } else {
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$index((int) reader.nextInt());
                }
            } else if (name.equals("owner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$owner(null);
                } else {
                    ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) obj).realmSet$owner((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject();
        // Checked only after the whole object has been read, so the reader has already consumed
        // the input when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged object is only a carrier; the managed copy returned here is what callers
        // should keep.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed FamilyVo for object. One already managed by a Realm on this thread with
     * the same file path is returned unchanged, while one managed on another thread is rejected.
     * With update true and a row with the same id, that row is overwritten through update;
     * otherwise copy makes a new row.
     */
    public static FamilyVo copyOrUpdate(Realm realm, FamilyVo object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to their thread; reading one here from another thread
                // is refused before any of its values are touched.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same path means the same file, so nothing needs copying; a different path on the
                // same thread falls through and is copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results within one operation, so a source met twice
        // yields a single target.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FamilyVo) cachedRealmObject;
        }

        FamilyVo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FamilyVo.class);
            FamilyVoColumnInfo columnInfo = (FamilyVoColumnInfo) realm.getSchema().getColumnInfo(FamilyVo.class);
            long pkColumnIndex = columnInfo.idIndex;
            Number value = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id searches for the row whose key is null, matching how
            // createOrUpdateUsingJsonObject treats a null key.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // No match: fall back to copy, which creates a row keyed by this id.
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false, because the existing row holds data that update is
                    // about to overwrite explicitly.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FamilyVo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_family_FamilyVoRealmProxy();
                    // Cached before update writes the fields, so the same source met again in this
                    // operation maps to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's id and copies the other seven properties; the update
     * argument is not used in this body.
     */
    public static FamilyVo copy(Realm realm, FamilyVo newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FamilyVo) cachedRealmObject;
        }

        // rejecting default values
        FamilyVo realmObject = realm.createObjectInternal(FamilyVo.class, ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Registered before the field copies, so the same source met again in this operation maps
        // to this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        com_videogo_model_v3_family_FamilyVoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_family_FamilyVoRealmProxyInterface) newObject;
        com_videogo_model_v3_family_FamilyVoRealmProxyInterface realmObjectCopy = (com_videogo_model_v3_family_FamilyVoRealmProxyInterface) realmObject;

        // These setters run after construction, so each one writes the row directly and nulls
        // become null cells.
        realmObjectCopy.realmSet$familyName(realmObjectSource.realmGet$familyName());
        realmObjectCopy.realmSet$deviceNum(realmObjectSource.realmGet$deviceNum());
        realmObjectCopy.realmSet$roomNum(realmObjectSource.realmGet$roomNum());
        realmObjectCopy.realmSet$creator(realmObjectSource.realmGet$creator());
        realmObjectCopy.realmSet$currentFamily(realmObjectSource.realmGet$currentFamily());
        realmObjectCopy.realmSet$index(realmObjectSource.realmGet$index());
        realmObjectCopy.realmSet$owner(realmObjectSource.realmGet$owner());
        return realmObject;
    }

    /**
     * Writes object into a row without creating a proxy and returns the row index; the cache
     * collects source-to-row mappings. An object already managed in this Realm file is not
     * inserted again, and its own row index is returned.
     */
    public static long insert(Realm realm, FamilyVo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FamilyVo.class);
        long tableNativePtr = table.getNativePtr();
        FamilyVoColumnInfo columnInfo = (FamilyVoColumnInfo) realm.getSchema().getColumnInfo(FamilyVo.class);
        long pkColumnIndex = columnInfo.idIndex;
        Long value = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id searches for the row whose key is null, as the proxy-based paths do.
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) object).realmGet$id());
        }
        // Inserting never reuses a row: an existing id makes throwDuplicatePrimaryKeyException
        // throw, so everything below runs only for a fresh row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // Recorded before the fields are written, so the mapping exists even if a later write
        // throws.
        cache.put(object, Long.valueOf(rowIndex));
        // Only non-null values are written; a null property leaves the fresh row's cell as
        // created. The final false marks these as ordinary writes, not default values.
        String realmGet$familyName = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$familyName();
        if (realmGet$familyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyNameIndex, rowIndex, realmGet$familyName, false);
        }
        Integer realmGet$deviceNum = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$deviceNum();
        if (realmGet$deviceNum != null) {
            // Integer values are widened to long for the integer column.
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceNumIndex, rowIndex, realmGet$deviceNum.longValue(), false);
        }
        Integer realmGet$roomNum = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$roomNum();
        if (realmGet$roomNum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.roomNumIndex, rowIndex, realmGet$roomNum.longValue(), false);
        }
        String realmGet$creator = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$creator();
        if (realmGet$creator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorIndex, rowIndex, realmGet$creator, false);
        }
        Boolean realmGet$currentFamily = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$currentFamily();
        if (realmGet$currentFamily != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.currentFamilyIndex, rowIndex, realmGet$currentFamily, false);
        }
        Integer realmGet$index = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$index();
        if (realmGet$index != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, realmGet$index.longValue(), false);
        }
        Boolean realmGet$owner = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$owner();
        if (realmGet$owner != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ownerIndex, rowIndex, realmGet$owner, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form: the table, native pointer and column info are fetched once for all objects.
     * Objects already in cache are skipped, so a repeated object in the iterator is written once,
     * and managed objects of this Realm only record their row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FamilyVo.class);
        long tableNativePtr = table.getNativePtr();
        FamilyVoColumnInfo columnInfo = (FamilyVoColumnInfo) realm.getSchema().getColumnInfo(FamilyVo.class);
        long pkColumnIndex = columnInfo.idIndex;
        FamilyVo object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (FamilyVo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Long value = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) object).realmGet$id());
                } else {
                    // A second, distinct unmanaged object with an id already in the table,
                    // including one inserted earlier in this same loop, makes this throw and stops
                    // the rest of the batch.
                    Table.throwDuplicatePrimaryKeyException(value);
                }
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$familyName = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$familyName();
                if (realmGet$familyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyNameIndex, rowIndex, realmGet$familyName, false);
                }
                Integer realmGet$deviceNum = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$deviceNum();
                if (realmGet$deviceNum != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deviceNumIndex, rowIndex, realmGet$deviceNum.longValue(), false);
                }
                Integer realmGet$roomNum = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$roomNum();
                if (realmGet$roomNum != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.roomNumIndex, rowIndex, realmGet$roomNum.longValue(), false);
                }
                String realmGet$creator = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$creator();
                if (realmGet$creator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatorIndex, rowIndex, realmGet$creator, false);
                }
                Boolean realmGet$currentFamily = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$currentFamily();
                if (realmGet$currentFamily != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.currentFamilyIndex, rowIndex, realmGet$currentFamily, false);
                }
                Integer realmGet$index = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$index();
                if (realmGet$index != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, realmGet$index.longValue(), false);
                }
                Boolean realmGet$owner = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$owner();
                if (realmGet$owner != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ownerIndex, rowIndex, realmGet$owner, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching id reuses that row instead of failing. Every property is
     * written, nulls as null cells, so the row ends up matching the object. Example: row 7 holds
     * creator "a"; an object with id 7 and creator null leaves creator null.
     */
    public static long insertOrUpdate(Realm realm, FamilyVo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FamilyVo.class);
        long tableNativePtr = table.getNativePtr();
        FamilyVoColumnInfo columnInfo = (FamilyVoColumnInfo) realm.getSchema().getColumnInfo(FamilyVo.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        if (((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) object).realmGet$id() == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) object).realmGet$id());
        }
        // Reached only when no row has this id; the new row is then filled like a reused one.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$familyName = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$familyName();
        if (realmGet$familyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyNameIndex, rowIndex, realmGet$familyName, false);
        } else {
            // Clearing explicitly matters for reused rows, whose old value would otherwise
            // survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.familyNameIndex, rowIndex, false);
        }
        Integer realmGet$deviceNum = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$deviceNum();
        if (realmGet$deviceNum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceNumIndex, rowIndex, realmGet$deviceNum.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceNumIndex, rowIndex, false);
        }
        Integer realmGet$roomNum = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$roomNum();
        if (realmGet$roomNum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.roomNumIndex, rowIndex, realmGet$roomNum.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomNumIndex, rowIndex, false);
        }
        String realmGet$creator = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$creator();
        if (realmGet$creator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorIndex, rowIndex, realmGet$creator, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatorIndex, rowIndex, false);
        }
        Boolean realmGet$currentFamily = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$currentFamily();
        if (realmGet$currentFamily != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.currentFamilyIndex, rowIndex, realmGet$currentFamily, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currentFamilyIndex, rowIndex, false);
        }
        Integer realmGet$index = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$index();
        if (realmGet$index != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, realmGet$index.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.indexIndex, rowIndex, false);
        }
        Boolean realmGet$owner = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$owner();
        if (realmGet$owner != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ownerIndex, rowIndex, realmGet$owner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ownerIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Runs the single-object logic per element with lookups set up once. A later object with the
     * same id as an earlier one overwrites that row: ids 3 with familyName "A" and then "B" leave
     * "B".
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FamilyVo.class);
        long tableNativePtr = table.getNativePtr();
        FamilyVoColumnInfo columnInfo = (FamilyVoColumnInfo) realm.getSchema().getColumnInfo(FamilyVo.class);
        long pkColumnIndex = columnInfo.idIndex;
        FamilyVo object = null;
        while (objects.hasNext()) {
            object = (FamilyVo) objects.next();
            // Cached objects are skipped, so the same instance appearing twice is written only
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                if (((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) object).realmGet$id() == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Only a first occurrence of an id creates a row; later ones fall through and
                    // overwrite it.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$familyName = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$familyName();
                if (realmGet$familyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyNameIndex, rowIndex, realmGet$familyName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.familyNameIndex, rowIndex, false);
                }
                Integer realmGet$deviceNum = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$deviceNum();
                if (realmGet$deviceNum != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deviceNumIndex, rowIndex, realmGet$deviceNum.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceNumIndex, rowIndex, false);
                }
                Integer realmGet$roomNum = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$roomNum();
                if (realmGet$roomNum != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.roomNumIndex, rowIndex, realmGet$roomNum.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomNumIndex, rowIndex, false);
                }
                String realmGet$creator = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$creator();
                if (realmGet$creator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatorIndex, rowIndex, realmGet$creator, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatorIndex, rowIndex, false);
                }
                Boolean realmGet$currentFamily = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$currentFamily();
                if (realmGet$currentFamily != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.currentFamilyIndex, rowIndex, realmGet$currentFamily, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currentFamilyIndex, rowIndex, false);
                }
                Integer realmGet$index = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$index();
                if (realmGet$index != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, realmGet$index.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.indexIndex, rowIndex, false);
                }
                Boolean realmGet$owner = ((com_videogo_model_v3_family_FamilyVoRealmProxyInterface)object).realmGet$owner();
                if (realmGet$owner != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ownerIndex, rowIndex, realmGet$owner, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ownerIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged FamilyVo holding the row's current values. The cache keeps each source's
     * copy and the smallest depth at which it was made, so a row is copied once per call graph.
     * Example: with maxDepth 1, depths 0 and 1 produce copies and depth 2 returns null.
     */
    public static FamilyVo createDetachedCopy(FamilyVo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source also yields null, so callers can pass optional references straight
        // through.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FamilyVo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FamilyVo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or a shallower one: reuse it as is. Met now at a
            // shallower depth: refill the same instance and record the new minimum.
            if (currentDepth >= cachedObject.minDepth) {
                return (FamilyVo) cachedObject.object;
            }
            unmanagedObject = (FamilyVo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_videogo_model_v3_family_FamilyVoRealmProxyInterface unmanagedCopy = (com_videogo_model_v3_family_FamilyVoRealmProxyInterface) unmanagedObject;
        com_videogo_model_v3_family_FamilyVoRealmProxyInterface realmSource = (com_videogo_model_v3_family_FamilyVoRealmProxyInterface) realmObject;
        // id is copied here because the target is unmanaged; on a managed proxy, realmSet$id
        // throws after construction.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$familyName(realmSource.realmGet$familyName());
        unmanagedCopy.realmSet$deviceNum(realmSource.realmGet$deviceNum());
        unmanagedCopy.realmSet$roomNum(realmSource.realmGet$roomNum());
        unmanagedCopy.realmSet$creator(realmSource.realmGet$creator());
        unmanagedCopy.realmSet$currentFamily(realmSource.realmGet$currentFamily());
        unmanagedCopy.realmSet$index(realmSource.realmGet$index());
        unmanagedCopy.realmSet$owner(realmSource.realmGet$owner());

        return unmanagedObject;
    }

    /**
     * Overwrites every property except id on realmObject with newObject's values, nulls included,
     * and returns realmObject; id is left out because the proxy setter throws after construction,
     * and cache is not read here.
     */
    public static FamilyVo update(Realm realm, FamilyVo realmObject, FamilyVo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_videogo_model_v3_family_FamilyVoRealmProxyInterface realmObjectTarget = (com_videogo_model_v3_family_FamilyVoRealmProxyInterface) realmObject;
        com_videogo_model_v3_family_FamilyVoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_family_FamilyVoRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$familyName(realmObjectSource.realmGet$familyName());
        realmObjectTarget.realmSet$deviceNum(realmObjectSource.realmGet$deviceNum());
        realmObjectTarget.realmSet$roomNum(realmObjectSource.realmGet$roomNum());
        realmObjectTarget.realmSet$creator(realmObjectSource.realmGet$creator());
        realmObjectTarget.realmSet$currentFamily(realmObjectSource.realmGet$currentFamily());
        realmObjectTarget.realmSet$index(realmObjectSource.realmGet$index());
        realmObjectTarget.realmSet$owner(realmObjectSource.realmGet$owner());
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object or one whose Realm is closed prints "Invalid object" instead of
        // throwing from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as FamilyVo = proxy[{id:7},{familyName:Home},...,{owner:null}], with
        // null printed for empty cells.
        StringBuilder stringBuilder = new StringBuilder("FamilyVo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{familyName:");
        stringBuilder.append(realmGet$familyName() != null ? realmGet$familyName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceNum:");
        stringBuilder.append(realmGet$deviceNum() != null ? realmGet$deviceNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomNum:");
        stringBuilder.append(realmGet$roomNum() != null ? realmGet$roomNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creator:");
        stringBuilder.append(realmGet$creator() != null ? realmGet$creator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentFamily:");
        stringBuilder.append(realmGet$currentFamily() != null ? realmGet$currentFamily() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index() != null ? realmGet$index() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{owner:");
        stringBuilder.append(realmGet$owner() != null ? realmGet$owner() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Built from identity alone, matching equals: same file, same table and same row give the
        // same hash whatever the field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long is folded into an int by XOR with its high half; for row index 5 the high half
        // is 0, so the term adds 5 to 31 times the previous result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match: a plain FamilyVo is never equal to a proxy, even with identical
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        com_videogo_model_v3_family_FamilyVoRealmProxy aFamilyVo = (com_videogo_model_v3_family_FamilyVoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFamilyVo.proxyState.getRealm$realm().getPath();
        // Null-safe comparison, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFamilyVo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are compared by index within the table, so two distinct proxies for the same row
        // are equal.
        if (proxyState.getRow$realm().getIndex() != aFamilyVo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
