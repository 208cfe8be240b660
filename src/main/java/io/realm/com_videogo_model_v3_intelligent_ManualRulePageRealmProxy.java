/*
 * Maps the ManualRulePage model onto a Realm table of five nullable columns keyed by the integer
 * ruleId, and moves data between plain objects, JSON and managed rows. ManualRulePageColumnInfo
 * resolves each property's column index from the schema once, and the instance accessors read and
 * write the bound row through proxyState using those indexes. The static methods build or find
 * rows from JSON, from plain objects (copy, update, insert, insertOrUpdate) and back into plain
 * objects (createDetachedCopy). A managed proxy is only created between setting and clearing the
 * thread-local BaseRealm.objectContext, because realm$injectObjectContext pulls its realm, row and
 * column info from there. The caller-supplied caches, keyed by source objects, make an object that
 * is met twice in one call map to a single row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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

public class com_videogo_model_v3_intelligent_ManualRulePageRealmProxy extends com.videogo.model.v3.intelligent.ManualRulePage
    implements RealmObjectProxy, com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface {

    /**
     * Holds the native column index of each of the five persisted properties, looked up by name in
     * the schema, so accessors never search for a column by name on each read or write.
     */
    public static final class ManualRulePageColumnInfo extends ColumnInfo {
        public long ruleIdIndex;
        public long backgroundUrlIndex;
        public long devNumIndex;
        public long displaySwitchIndex;
        public long ruleNameIndex;

        public ManualRulePageColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for exactly five columns, one for each addColumnDetails call below; adding a
            // property means raising this count and adding a matching call.
            super(5);
            // The schema lookup key must match the class name given to the builder in
            // createExpectedObjectSchemaInfo, or no columns can be resolved.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ManualRulePage");
            this.ruleIdIndex = addColumnDetails("ruleId", "ruleId", objectSchemaInfo);
            this.backgroundUrlIndex = addColumnDetails("backgroundUrl", "backgroundUrl", objectSchemaInfo);
            this.devNumIndex = addColumnDetails("devNum", "devNum", objectSchemaInfo);
            this.displaySwitchIndex = addColumnDetails("displaySwitch", "displaySwitch", objectSchemaInfo);
            this.ruleNameIndex = addColumnDetails("ruleName", "ruleName", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base constructor handles the shared state
         * and copy(src, this) carries over the five index fields.
         */
        public ManualRulePageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new ManualRulePageColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ManualRulePageColumnInfo src = (ManualRulePageColumnInfo) rawSrc;
            final ManualRulePageColumnInfo dst = (ManualRulePageColumnInfo) rawDst;
            dst.ruleIdIndex = src.ruleIdIndex;
            dst.backgroundUrlIndex = src.backgroundUrlIndex;
            dst.devNumIndex = src.devNumIndex;
            dst.displaySwitchIndex = src.displaySwitchIndex;
            dst.ruleNameIndex = src.ruleNameIndex;
        }
    }

    /**
     * Built once when the class is loaded and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both instance fields stay null until realm$injectObjectContext runs; every accessor
     * dereferences them without a null check.
     */
    public ManualRulePageColumnInfo columnInfo;
    public ProxyState<com.videogo.model.v3.intelligent.ManualRulePage> proxyState;

    public com_videogo_model_v3_intelligent_ManualRulePageRealmProxy() {
        // proxyState must already be non-null here; realm$injectObjectContext is what assigns it,
        // from the object context that callers such as copyOrUpdate set just before the
        // constructor call and clear right after it.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ManualRulePageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.videogo.model.v3.intelligent.ManualRulePage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$ruleId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ruleIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.ruleIdIndex);
    }

    /**
     * The primary key is written only once, when the row is created; during construction the call
     * is silently dropped, and afterwards it throws even when the new value equals the current
     * one.
     */
    public void realmSet$ruleId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key and cannot be changed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'ruleId' cannot be changed after object was created.");
    }

    /**
     * Returns the string cell as stored, which is null when the column holds null, after the realm
     * validity check.
     */
    public String realmGet$backgroundUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.backgroundUrlIndex);
    }

    /**
     * Two phases: while the proxy is still being built, the value is written straight to the table
     * at the row's index, and only when the context allows default values; once construction has
     * finished, the write goes through the row after a validity check.
     */
    public void realmSet$backgroundUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, values assigned during construction are discarded, so
            // the row keeps what the creating call put there.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null is stored as a real null cell rather than an empty string, matching the column
            // being declared not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.backgroundUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.backgroundUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Any write to a finished proxy fails here if the owning realm has been closed or the
        // object is no longer valid.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.backgroundUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.backgroundUrlIndex, value);
        }
    }

    /**
     * Same null-or-narrowed-int read as realmGet$ruleId, applied to the devNum column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$devNum() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.devNumIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.devNumIndex);
    }

    /**
     * Follows the same construction and normal-write phases as realmSet$backgroundUrl; a non-null
     * Integer is unboxed and widened to long because the integer column stores 64-bit values.
     */
    public void realmSet$devNum(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.devNumIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.devNumIndex, row.getIndex(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.devNumIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.devNumIndex, (long) value);
        }
    }

    /**
     * Reads displaySwitch the same way as devNum: null for a null cell, otherwise the stored long
     * narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$displaySwitch() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.displaySwitchIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.displaySwitchIndex);
    }

    /**
     * Same two-phase write as the other nullable integer setter; for example, a value of 1 is
     * stored as the long 1 and read back as Integer 1.
     */
    public void realmSet$displaySwitch(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displaySwitchIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.displaySwitchIndex, row.getIndex(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displaySwitchIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.displaySwitchIndex, (long) value);
        }
    }

    /**
     * Plain string read of the ruleName column, with null passed through unchanged.
     */
    public String realmGet$ruleName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ruleNameIndex);
    }

    /**
     * Same two-phase string write as realmSet$backgroundUrl, aimed at the ruleName column.
     */
    public void realmSet$ruleName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruleNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ruleNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ruleNameIndex, value);
        }
    }

    /**
     * Declares the table this proxy expects: five persisted and zero computed properties, with
     * ruleId as an indexed primary key that is still not required, so a single null key is
     * allowed.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ManualRulePage", 5, 0);
        // arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("ruleId", RealmFieldType.INTEGER, true, true, false);
        // The four remaining columns are neither keys, indexed nor required, so each may hold
        // null; the accessors and insertOrUpdate rely on this when writing nulls.
        builder.addPersistedProperty("backgroundUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("devNum", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("displaySwitch", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("ruleName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built at class load instead of building a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column indexes against the given schema; the result is what
     * realm$injectObjectContext later receives through the object context.
     */
    public static ManualRulePageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ManualRulePageColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ManualRulePage";
    }

    /**
     * The name here must stay the same as the one used by the schema builder, the column-info
     * lookup and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ManualRulePage";
    }

    /**
     * With update true, looks up an existing row by ruleId and wraps it; otherwise, or when no row
     * matches, it creates a new row with that key, then writes only the properties the JSON names.
     * For example, {"ruleId":7,"devNum":null} with row 7 present sets devNum to null and leaves
     * backgroundUrl and ruleName untouched.
     */
    public static com.videogo.model.v3.intelligent.ManualRulePage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so every property named in the JSON is applied.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.videogo.model.v3.intelligent.ManualRulePage obj = null;
        if (update) {
            Table table = realm.getTable(com.videogo.model.v3.intelligent.ManualRulePage.class);
            ManualRulePageColumnInfo columnInfo = (ManualRulePageColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.intelligent.ManualRulePage.class);
            long pkColumnIndex = columnInfo.ruleIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is also true when the key is missing, so an update request without
            // ruleId looks for the row whose key is null.
            if (json.isNull("ruleId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("ruleId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled just before the proxy is constructed so
                    // realm$injectObjectContext binds the new proxy to the matched row; default
                    // values are not accepted for an existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.intelligent.ManualRulePage.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_intelligent_ManualRulePageRealmProxy();
                } finally {
                    // Clearing in finally keeps a stale row from leaking into the next proxy built
                    // on this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched; a JSON object without a ruleId key
            // cannot produce a row, so it is rejected here.
            if (!json.has("ruleId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ruleId'.");
            }
            // An explicit JSON null key creates the row with a null primary key; otherwise the
            // value is read as an int. The true flag lets setters called during construction store
            // default values.
            obj = json.isNull("ruleId") ? realm.createObjectInternal(com.videogo.model.v3.intelligent.ManualRulePage.class, null, true, excludeFields) : realm.createObjectInternal(com.videogo.model.v3.intelligent.ManualRulePage.class, json.getInt("ruleId"), true, excludeFields);
        }
        // Each property is applied only when its key is present, and an explicit JSON null clears
        // the column instead of being skipped.
        if (json.has("backgroundUrl")) {
            if (json.isNull("backgroundUrl")) {
                ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$backgroundUrl(null);
            } else {
                ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$backgroundUrl((String) json.getString("backgroundUrl"));
            }
        }
        if (json.has("devNum")) {
            if (json.isNull("devNum")) {
                ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$devNum(null);
            } else {
                ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$devNum((int) json.getInt("devNum"));
            }
        }
        if (json.has("displaySwitch")) {
            if (json.isNull("displaySwitch")) {
                ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$displaySwitch(null);
            } else {
                ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$displaySwitch((int) json.getInt("displaySwitch"));
            }
        }
        if (json.has("ruleName")) {
            if (json.isNull("ruleName")) {
                ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$ruleName(null);
            } else {
                ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$ruleName((String) json.getString("ruleName"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into a plain, unmanaged ManualRulePage, then copies it into the realm
     * in one step, so a parse error midway leaves no partial row behind.
     */
    @TargetApi(11)
    public static com.videogo.model.v3.intelligent.ManualRulePage createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether the key name appeared at all; an explicit null value still counts.
        boolean jsonHasPrimaryKey = false;
        final com.videogo.model.v3.intelligent.ManualRulePage obj = new com.videogo.model.v3.intelligent.ManualRulePage();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ruleId")) {
                // A null token still has to be consumed with skipValue, or the next nextName call
                // would fail on the unread value.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$ruleId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$ruleId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("backgroundUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$backgroundUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$backgroundUrl(null);
                }
            } else if (name.equals("devNum")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$devNum((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$devNum(null);
                }
            } else if (name.equals("displaySwitch")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$displaySwitch((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$displaySwitch(null);
                }
            } else if (name.equals("ruleName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$ruleName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) obj).realmSet$ruleName(null);
                }
            } else {
                // Unknown property names are skipped, value included, so extra JSON fields do not
                // cause an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after endObject, so the reader is already past the whole object
        // when the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ruleId'.");
        }
        // Only this call touches the database; everything before it worked on the plain object.
        return realm.copyToRealm(obj);
    }

    /**
     * Turns any ManualRulePage into one managed by this realm. An object already managed by this
     * realm is returned as it is; with update true, an existing row with the same ruleId is
     * overwritten, otherwise a new row is copied in.
     */
    public static com.videogo.model.v3.intelligent.ManualRulePage copyOrUpdate(Realm realm, com.videogo.model.v3.intelligent.ManualRulePage object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm =  realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to the thread that opened their realm, so copying
                // across threads is refused before the paths are even compared.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file means the object already lives here, so nothing needs copying; a
                // managed object from a different file on this thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced in this operation, so an
        // object reached twice yields the same managed instance.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.intelligent.ManualRulePage) cachedRealmObject;
        }

        com.videogo.model.v3.intelligent.ManualRulePage realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.videogo.model.v3.intelligent.ManualRulePage.class);
            ManualRulePageColumnInfo columnInfo = (ManualRulePageColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.intelligent.ManualRulePage.class);
            long pkColumnIndex = columnInfo.ruleIdIndex;
            long rowIndex = Table.NO_MATCH;
            // A null ruleId looks for the one row whose key is null; otherwise the key is widened
            // to long for the search.
            Number value = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                // No matching row means there is nothing to update, so the object falls through to
                // copy, which creates a new row.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_intelligent_ManualRulePageRealmProxy();
                    // Cached before update runs, so later lookups of the same source object in
                    // this operation get this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Exactly one of the two paths runs: update rewrites the non-key fields of the found row,
        // and copy inserts a new row.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the object's ruleId, then copies the four other fields across.
     * The false flag makes construction-time setters ignore defaults, so the fields hold only what
     * is copied here.
     */
    public static com.videogo.model.v3.intelligent.ManualRulePage copy(Realm realm, com.videogo.model.v3.intelligent.ManualRulePage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (com.videogo.model.v3.intelligent.ManualRulePage) realmObjectProxy;
        }

        com.videogo.model.v3.intelligent.ManualRulePage realmObject = realm.createObjectInternal(com.videogo.model.v3.intelligent.ManualRulePage.class, ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) newObject).realmGet$ruleId(), false, Collections.<String>emptyList());
        // Registered in the cache before the fields are copied, so any nested copy that meets the
        // same source object reuses this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) realmObject).realmSet$backgroundUrl(((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) newObject).realmGet$backgroundUrl());
        ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) realmObject).realmSet$devNum(((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) newObject).realmGet$devNum());
        ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) realmObject).realmSet$displaySwitch(((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) newObject).realmGet$displaySwitch());
        ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) realmObject).realmSet$ruleName(((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) newObject).realmGet$ruleName());
        return realmObject;
    }

    /**
     * Writes one object straight through native table calls without building a proxy, and returns
     * its row index. A new row is required: an existing row with the same ruleId causes a
     * duplicate-key exception instead of an overwrite.
     */
    public static long insert(Realm realm, com.videogo.model.v3.intelligent.ManualRulePage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object already managed by this realm is not written again; its current row index
            // is returned.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.videogo.model.v3.intelligent.ManualRulePage.class);
        long tableNativePtr = table.getNativePtr();
        ManualRulePageColumnInfo columnInfo = (ManualRulePageColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.intelligent.ManualRulePage.class);
        long pkColumnIndex = columnInfo.ruleIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleId();
        // The key search needs a separate null lookup because a null ruleId cannot be passed as an
        // integer.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleId());
        } else {
            // A row with this key already exists, so the insert is refused with an exception
            // rather than overwriting it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the fields are written, keyed by the source object.
        cache.put(object, rowIndex);
        String realmGet$backgroundUrl = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$backgroundUrl();
        // Null fields are skipped and left as the new row holds them; only non-null values are
        // written.
        if (realmGet$backgroundUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundUrlIndex, rowIndex, realmGet$backgroundUrl, false);
        }
        Number realmGet$devNum = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$devNum();
        if (realmGet$devNum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.devNumIndex, rowIndex, realmGet$devNum.longValue(), false);
        }
        Number realmGet$displaySwitch = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$displaySwitch();
        if (realmGet$displaySwitch != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.displaySwitchIndex, rowIndex, realmGet$displaySwitch.longValue(), false);
        }
        String realmGet$ruleName = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleName();
        if (realmGet$ruleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, realmGet$ruleName, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column indexes are resolved once for the
     * whole iterator. Objects already in the cache are skipped, so one appearing twice is written
     * once, while a different object with an already-used ruleId still fails as a duplicate.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.intelligent.ManualRulePage.class);
        long tableNativePtr = table.getNativePtr();
        ManualRulePageColumnInfo columnInfo = (ManualRulePageColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.intelligent.ManualRulePage.class);
        long pkColumnIndex = columnInfo.ruleIdIndex;
        com.videogo.model.v3.intelligent.ManualRulePage object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.intelligent.ManualRulePage) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this realm is only recorded with its row index; its
                    // data is not written again.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$backgroundUrl = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$backgroundUrl();
                if (realmGet$backgroundUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backgroundUrlIndex, rowIndex, realmGet$backgroundUrl, false);
                }
                Number realmGet$devNum = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$devNum();
                if (realmGet$devNum != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.devNumIndex, rowIndex, realmGet$devNum.longValue(), false);
                }
                Number realmGet$displaySwitch = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$displaySwitch();
                if (realmGet$displaySwitch != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.displaySwitchIndex, rowIndex, realmGet$displaySwitch.longValue(), false);
                }
                String realmGet$ruleName = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleName();
                if (realmGet$ruleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, realmGet$ruleName, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same ruleId is reused and overwritten instead of
     * refused. Every column is written, nulls included, so the row ends up exactly matching the
     * object: a null ruleName over a stored "A" clears it.
     */
    public static long insertOrUpdate(Realm realm, com.videogo.model.v3.intelligent.ManualRulePage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.videogo.model.v3.intelligent.ManualRulePage.class);
        long tableNativePtr = table.getNativePtr();
        ManualRulePageColumnInfo columnInfo = (ManualRulePageColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.intelligent.ManualRulePage.class);
        long pkColumnIndex = columnInfo.ruleIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when no row has this key; otherwise the found index is kept
            // and its columns are overwritten below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleId());
        }
        cache.put(object, rowIndex);
        String realmGet$backgroundUrl = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$backgroundUrl();
        if (realmGet$backgroundUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundUrlIndex, rowIndex, realmGet$backgroundUrl, false);
        } else {
            // The explicit null write is what separates this from insert: a stale value left in a
            // reused row would otherwise survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.backgroundUrlIndex, rowIndex, false);
        }
        Number realmGet$devNum = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$devNum();
        if (realmGet$devNum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.devNumIndex, rowIndex, realmGet$devNum.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devNumIndex, rowIndex, false);
        }
        Number realmGet$displaySwitch = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$displaySwitch();
        if (realmGet$displaySwitch != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.displaySwitchIndex, rowIndex, realmGet$displaySwitch.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displaySwitchIndex, rowIndex, false);
        }
        String realmGet$ruleName = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleName();
        if (realmGet$ruleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, realmGet$ruleName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with column lookup done once, cached objects skipped, and each
     * remaining object either overwriting the row with its key or creating a new one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.intelligent.ManualRulePage.class);
        long tableNativePtr = table.getNativePtr();
        ManualRulePageColumnInfo columnInfo = (ManualRulePageColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.intelligent.ManualRulePage.class);
        long pkColumnIndex = columnInfo.ruleIdIndex;
        com.videogo.model.v3.intelligent.ManualRulePage object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.intelligent.ManualRulePage) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleId());
                }
                cache.put(object, rowIndex);
                String realmGet$backgroundUrl = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$backgroundUrl();
                if (realmGet$backgroundUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backgroundUrlIndex, rowIndex, realmGet$backgroundUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.backgroundUrlIndex, rowIndex, false);
                }
                Number realmGet$devNum = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$devNum();
                if (realmGet$devNum != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.devNumIndex, rowIndex, realmGet$devNum.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.devNumIndex, rowIndex, false);
                }
                Number realmGet$displaySwitch = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$displaySwitch();
                if (realmGet$displaySwitch != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.displaySwitchIndex, rowIndex, realmGet$displaySwitch.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displaySwitchIndex, rowIndex, false);
                }
                String realmGet$ruleName = ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) object).realmGet$ruleName();
                if (realmGet$ruleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, realmGet$ruleName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy holding the row's current values, reusing the copy already made in
     * this pass. For example, with maxDepth 0 a call at depth 1 returns null; a cached copy made
     * at depth 2 is refilled when reached again at depth 1, but returned as it is when reached at
     * depth 3.
     */
    public static com.videogo.model.v3.intelligent.ManualRulePage createDetachedCopy(com.videogo.model.v3.intelligent.ManualRulePage realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth past the limit or a null source both produce null, not an empty object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.videogo.model.v3.intelligent.ManualRulePage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.videogo.model.v3.intelligent.ManualRulePage();
            // Cached before the fields are filled so a second visit to the same row returns this
            // copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or a shallower one is already complete for this depth, so
            // it is returned without re-reading the row.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.videogo.model.v3.intelligent.ManualRulePage) cachedObject.object;
            }
            unmanagedObject = (com.videogo.model.v3.intelligent.ManualRulePage) cachedObject.object;
            // Reached at a shallower depth than before, so the same instance is refilled and the
            // cache records the new, smaller depth.
            cachedObject.minDepth = currentDepth;
        }
        ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) unmanagedObject).realmSet$ruleId(((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) realmObject).realmGet$ruleId());
        ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) unmanagedObject).realmSet$backgroundUrl(((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) realmObject).realmGet$backgroundUrl());
        ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) unmanagedObject).realmSet$devNum(((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) realmObject).realmGet$devNum());
        ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) unmanagedObject).realmSet$displaySwitch(((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) realmObject).realmGet$displaySwitch());
        ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) unmanagedObject).realmSet$ruleName(((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) realmObject).realmGet$ruleName());
        return unmanagedObject;
    }

    /**
     * Overwrites the four non-key fields of an already-managed object with those of the source,
     * nulls included; ruleId is left alone because the row was found by that key and its setter
     * would throw.
     */
    public static com.videogo.model.v3.intelligent.ManualRulePage update(Realm realm, com.videogo.model.v3.intelligent.ManualRulePage realmObject, com.videogo.model.v3.intelligent.ManualRulePage newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) realmObject).realmSet$backgroundUrl(((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) newObject).realmGet$backgroundUrl());
        ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) realmObject).realmSet$devNum(((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) newObject).realmGet$devNum());
        ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) realmObject).realmSet$displaySwitch(((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) newObject).realmGet$displaySwitch());
        ((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) realmObject).realmSet$ruleName(((com_videogo_model_v3_intelligent_ManualRulePageRealmProxyInterface) newObject).realmGet$ruleName());
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        // Checked first because every getter below calls checkIfValid and would throw on a deleted
        // object or closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces output such as ManualRulePage =
        // proxy[{ruleId:7},{backgroundUrl:null},{devNum:2},{displaySwitch:1},{ruleName:null}].
        StringBuilder stringBuilder = new StringBuilder("ManualRulePage = proxy[");
        stringBuilder.append("{ruleId:");
        stringBuilder.append(realmGet$ruleId() != null ? realmGet$ruleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundUrl:");
        stringBuilder.append(realmGet$backgroundUrl() != null ? realmGet$backgroundUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devNum:");
        stringBuilder.append(realmGet$devNum() != null ? realmGet$devNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displaySwitch:");
        stringBuilder.append(realmGet$displaySwitch() != null ? realmGet$displaySwitch() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ruleName:");
        stringBuilder.append(realmGet$ruleName() != null ? realmGet$ruleName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; row 5
        // contributes 5, and row 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain, unmanaged ManualRulePage never equals a proxy, even with identical field
        // values, because the classes differ.
        if (o == null || getClass() != o.getClass()) return false;

        com_videogo_model_v3_intelligent_ManualRulePageRealmProxy aManualRulePage = (com_videogo_model_v3_intelligent_ManualRulePageRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aManualRulePage.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aManualRulePage.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last check runs only after path and table name agree, so equal indexes in different
        // tables or files do not match.
        if (proxyState.getRow$realm().getIndex() != aManualRulePage.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
