/*
 * Binds OEMPackageInfo objects to rows of a Realm table and moves their seven fields between that
 * table, plain Java objects and JSON. OEMPackageInfoColumnInfo resolves each property name to a
 * column index once per schema. An instance's columnInfo and proxyState are filled by
 * realm$injectObjectContext from a shared context that callers set just before constructing the
 * proxy; each realmGet$/realmSet$ accessor then reads or writes that row directly. The static
 * insert, insertOrUpdate, copy/copyOrUpdate and JSON paths all work through the string key
 * packageId, looking up or creating its row before writing the other six fields.
 * createDetachedCopy goes the other way, filling a new unmanaged OEMPackageInfo from a managed
 * one.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.OEMPackageInfo;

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

public class com_videogo_model_v3_OEMPackageInfoRealmProxy
        extends OEMPackageInfo
        implements RealmObjectProxy, com_videogo_model_v3_OEMPackageInfoRealmProxyInterface {

    /**
     * Column indexes for the seven OEMPackageInfo properties. Every accessor and static writer in
     * this class addresses columns only through these fields, so they must match the schema built
     * in createExpectedObjectSchemaInfo.
     */
    public static final class OEMPackageInfoColumnInfo extends ColumnInfo {
        public long packageIdIndex;
        public long forceVersionIndex;
        public long noticeUrlIndex;
        public long noticeMsgIndex;
        public long packageTypeIndex;
        public long expireTimeIndex;
        public long createTimeIndex;

        public OEMPackageInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 passed to the base class matches the seven addColumnDetails calls below;
            // adding a property means changing this count, adding a field here, listing it in copy
            // and adding it to createExpectedObjectSchemaInfo.
            super(7);
            // Properties are resolved by name against the "OEMPackageInfo" object schema, the same
            // name returned by getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OEMPackageInfo");
            // Each call maps the Java field name and the stored property name, identical here, to
            // the column index later passed to getString, setString and the native table calls.
            this.packageIdIndex = addColumnDetails("packageId", "packageId", objectSchemaInfo);
            this.forceVersionIndex = addColumnDetails("forceVersion", "forceVersion", objectSchemaInfo);
            this.noticeUrlIndex = addColumnDetails("noticeUrl", "noticeUrl", objectSchemaInfo);
            this.noticeMsgIndex = addColumnDetails("noticeMsg", "noticeMsg", objectSchemaInfo);
            this.packageTypeIndex = addColumnDetails("packageType", "packageType", objectSchemaInfo);
            this.expireTimeIndex = addColumnDetails("expireTime", "expireTime", objectSchemaInfo);
            this.createTimeIndex = addColumnDetails("createTime", "createTime", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base constructor records the mutability flag
         * and copy(src, this) duplicates all seven indexes.
         */
        public OEMPackageInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column-info object with the same indexes and the requested mutability.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new OEMPackageInfoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OEMPackageInfoColumnInfo src = (OEMPackageInfoColumnInfo) rawSrc;
            final OEMPackageInfoColumnInfo dst = (OEMPackageInfoColumnInfo) rawDst;
            dst.packageIdIndex = src.packageIdIndex;
            dst.forceVersionIndex = src.forceVersionIndex;
            dst.noticeUrlIndex = src.noticeUrlIndex;
            dst.noticeMsgIndex = src.noticeMsgIndex;
            dst.packageTypeIndex = src.packageTypeIndex;
            dst.expireTimeIndex = src.expireTimeIndex;
            dst.createTimeIndex = src.createTimeIndex;
        }
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo always returns this
     * same instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext; every accessor reads column indexes from it.
     */
    public OEMPackageInfoColumnInfo columnInfo;
    /**
     * Holds the realm and row this proxy is bound to, plus the construction-time flags (default
     * values accepted, excluded fields) consulted by the setters.
     */
    public ProxyState<OEMPackageInfo> proxyState;

    public com_videogo_model_v3_OEMPackageInfoRealmProxy() {
        // Ends the construction phase: from here on the setters leave their under-construction
        // branch, so field initialisers of OEMPackageInfo run before this line are the only writes
        // that see the default-value rules.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: once proxyState exists, a second call keeps the first realm
        // and row binding.
        if (this.proxyState != null) {
            return;
        }
        // The context is the one copyOrUpdate and createOrUpdateUsingJsonObject fill with
        // objectContext.set immediately before calling the constructor and clear in a finally
        // block; it supplies the realm, row, column info, default-value flag and excluded fields
        // copied below.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (OEMPackageInfoColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<OEMPackageInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("cast")
    public String realmGet$packageId() {
        // Each getter validates the realm before touching the row; the packageId column is
        // nullable, so this may return null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.packageIdIndex);
    }

    public void realmSet$packageId(String value) {
        // While the proxy is under construction the key has already been fixed when its row was
        // created with that key, so any assignment during construction is dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // After construction the call always throws, even when value equals the stored key,
        // because no comparison is made; changing a key means creating a new object.
        throw new RealmException("Primary key field 'packageId' cannot be changed after object was created.");
    }

    /**
     * Plain nullable string read; the same pattern is used by noticeUrl, noticeMsg, packageType
     * and createTime.
     */
    @SuppressWarnings("cast")
    public String realmGet$forceVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.forceVersionIndex);
    }

    public void realmSet$forceVersion(String value) {
        // Under construction, writes happen only when the context allowed default values; copy and
        // copyOrUpdate pass false, so field initialisers cannot overwrite values copied in
        // afterwards, while createOrUpdateUsingJsonObject passes true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's table with the row index and a
            // trailing true flag, instead of through the row as in the normal path below.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.forceVersionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.forceVersionIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal path: validate the realm, then write through the row; null becomes setNull, which
        // the schema permits because the column is declared not required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.forceVersionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.forceVersionIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$noticeUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.noticeUrlIndex);
    }

    /**
     * Same construction and null rules as realmSet$forceVersion, applied to the noticeUrl column.
     */
    public void realmSet$noticeUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noticeUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.noticeUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.noticeUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.noticeUrlIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$noticeMsg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.noticeMsgIndex);
    }

    /**
     * Same construction and null rules as realmSet$forceVersion, applied to the noticeMsg column.
     */
    public void realmSet$noticeMsg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noticeMsgIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.noticeMsgIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.noticeMsgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.noticeMsgIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$packageType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.packageTypeIndex);
    }

    /**
     * Same construction and null rules as realmSet$forceVersion, applied to the packageType
     * column.
     */
    public void realmSet$packageType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.packageTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.packageTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.packageTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.packageTypeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$expireTime() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first because getLong yields a primitive long; this way an unset
        // column returns null rather than being read through getLong.
        if (proxyState.getRow$realm().isNull(columnInfo.expireTimeIndex)) {
            return null;
        }
        // The primitive result is boxed into the Long return value.
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.expireTimeIndex);
    }

    /**
     * Integer counterpart of the string setters: null clears the column, any other value is
     * unboxed into setLong.
     */
    public void realmSet$expireTime(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expireTimeIndex, row.getIndex(), true);
            } else {
                // value is known to be non-null here, so unboxing it for setLong cannot throw.
                row.getTable().setLong(columnInfo.expireTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expireTimeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.expireTimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createTimeIndex);
    }

    /**
     * Same construction and null rules as realmSet$forceVersion, applied to the createTime column.
     */
    public void realmSet$createTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.createTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.createTimeIndex, value);
        }
    }

    /**
     * Returns the schema built once into expectedObjectSchemaInfo.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Holds the internal class name, matching the schema name used throughout this class.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OEMPackageInfo";
    }

    /**
     * Writes one object as a new row and returns its row index. The fast path below returns the
     * existing row index when the object is already managed by a realm with the same path, without
     * writing fields or touching cache.
     */
    public static long insert(Realm realm, OEMPackageInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table, native pointer and column info are looked up per call; the batch overload hoists
        // them out of its loop.
        Table table = realm.getTable(OEMPackageInfo.class);
        long tableNativePtr = table.getNativePtr();
        OEMPackageInfoColumnInfo columnInfo = (OEMPackageInfoColumnInfo) realm.getSchema().getColumnInfo(OEMPackageInfo.class);
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$packageId();
        // A null key is searched with nativeFindFirstNull, so null is a usable packageId and can
        // occupy at most one row under the duplicate rule below.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, columnInfo.packageIdIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.packageIdIndex, (String)primaryKeyValue);
        }
        // Only an unseen key gets a new row, created with the key already set; a key that already
        // exists is passed to throwDuplicatePrimaryKeyException, unlike insertOrUpdate, which
        // reuses the row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.packageIdIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording source object to row index lets the batch overload skip the same instance if
        // it appears again.
        cache.put(object, rowIndex);
        String realmGet$forceVersion = ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$forceVersion();
        // Null fields are skipped rather than written, so the new row keeps its initial column
        // values for them; insertOrUpdate writes nulls explicitly instead.
        if (realmGet$forceVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forceVersionIndex, rowIndex, realmGet$forceVersion, false);
        }
        String realmGet$noticeUrl = ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$noticeUrl();
        if (realmGet$noticeUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noticeUrlIndex, rowIndex, realmGet$noticeUrl, false);
        }
        String realmGet$noticeMsg = ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$noticeMsg();
        if (realmGet$noticeMsg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noticeMsgIndex, rowIndex, realmGet$noticeMsg, false);
        }
        String realmGet$packageType = ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$packageType();
        if (realmGet$packageType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageTypeIndex, rowIndex, realmGet$packageType, false);
        }
        Long realmGet$expireTime = ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$expireTime();
        if (realmGet$expireTime != null) {
            // The check above guarantees a non-null value, so the getter's result can be unboxed
            // for nativeSetLong.
            Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$expireTime(), false);
        }
        String realmGet$createTime = ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, pointer and column info are resolved once for the whole
     * iterator, and each object is handled like the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OEMPackageInfo.class);
        long tableNativePtr = table.getNativePtr();
        OEMPackageInfoColumnInfo columnInfo = (OEMPackageInfoColumnInfo) realm.getSchema().getColumnInfo(OEMPackageInfo.class);
        // Shared across iterations; every iteration assigns it from a lookup before it is used.
        long rowIndex = Table.NO_MATCH;
        while (objects.hasNext()) {
            // The iterator must yield only OEMPackageInfo instances; anything else fails this
            // cast.
            OEMPackageInfo object = (OEMPackageInfo) objects.next();
            // Objects already in cache are skipped, so the same instance appearing twice in the
            // batch produces one row.
            if(!cache.containsKey(object)) {
                // An object already managed by a realm with this path is not rewritten; its
                // existing row index is recorded and the loop moves on.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = object.realmGet$packageId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, columnInfo.packageIdIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.packageIdIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.packageIdIndex, primaryKeyValue);
                } else {
                    // A second, distinct object with an existing key stops the batch here; rows
                    // for earlier objects in the iterator have already been written by then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$forceVersion = object.realmGet$forceVersion();
                // As in the single insert, null values are skipped and only non-null fields are
                // written.
                if (realmGet$forceVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.forceVersionIndex, rowIndex, realmGet$forceVersion, false);
                }
                String realmGet$noticeUrl = object.realmGet$noticeUrl();
                if (realmGet$noticeUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noticeUrlIndex, rowIndex, realmGet$noticeUrl, false);
                }
                String realmGet$noticeMsg = object.realmGet$noticeMsg();
                if (realmGet$noticeMsg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noticeMsgIndex, rowIndex, realmGet$noticeMsg, false);
                }
                String realmGet$packageType = object.realmGet$packageType();
                if (realmGet$packageType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packageTypeIndex, rowIndex, realmGet$packageType, false);
                }
                Long realmGet$expireTime = object.realmGet$expireTime();
                if (realmGet$expireTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, object.realmGet$expireTime(), false);
                }
                String realmGet$createTime = object.realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
                }
            }
        }
    }

    /**
     * Insert-or-overwrite by key. Example: a stored row {packageId "a", noticeMsg "x"} and an
     * object with key "a" and noticeMsg null leave one row "a" whose noticeMsg is now null; insert
     * would have rejected the key as a duplicate.
     */
    public static long insertOrUpdate(Realm realm, OEMPackageInfo object, Map<RealmModel, Long> cache) {
        // Same fast path as insert: an object already managed by a realm with this path returns
        // its row index unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OEMPackageInfo.class);
        long tableNativePtr = table.getNativePtr();
        OEMPackageInfoColumnInfo columnInfo = (OEMPackageInfoColumnInfo) realm.getSchema().getColumnInfo(OEMPackageInfo.class);
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$packageId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, columnInfo.packageIdIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.packageIdIndex, (String)primaryKeyValue);
        }
        // A missing key creates the row; an existing one is simply reused, with no duplicate
        // error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.packageIdIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$forceVersion = ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$forceVersion();
        // Every non-key field is written on both branches, so values left over from an earlier
        // version of the row are overwritten, including by null.
        if (realmGet$forceVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forceVersionIndex, rowIndex, realmGet$forceVersion, false);
        } else {
            // The explicit null write clears any previous value in a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.forceVersionIndex, rowIndex, false);
        }
        String realmGet$noticeUrl = ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$noticeUrl();
        if (realmGet$noticeUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noticeUrlIndex, rowIndex, realmGet$noticeUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noticeUrlIndex, rowIndex, false);
        }
        String realmGet$noticeMsg = ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$noticeMsg();
        if (realmGet$noticeMsg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noticeMsgIndex, rowIndex, realmGet$noticeMsg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noticeMsgIndex, rowIndex, false);
        }
        String realmGet$packageType = ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$packageType();
        if (realmGet$packageType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageTypeIndex, rowIndex, realmGet$packageType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packageTypeIndex, rowIndex, false);
        }
        Long realmGet$expireTime = ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$expireTime();
        // Non-null is checked before the getter's value is unboxed for nativeSetLong.
        if (realmGet$expireTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$expireTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, false);
        }
        String realmGet$createTime = ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules: cached objects and objects
     * managed by this realm path are skipped, existing keys are reused and every field is
     * overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OEMPackageInfo.class);
        long tableNativePtr = table.getNativePtr();
        OEMPackageInfoColumnInfo columnInfo = (OEMPackageInfoColumnInfo) realm.getSchema().getColumnInfo(OEMPackageInfo.class);
        // Reassigned by each iteration's lookup before use.
        long rowIndex = Table.NO_MATCH;
        while (objects.hasNext()) {
            OEMPackageInfo object = (OEMPackageInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = object.realmGet$packageId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, columnInfo.packageIdIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.packageIdIndex, (String)primaryKeyValue);
                }
                // Existing rows are reused without error, so two objects with the same key in one
                // batch end with the later object's values.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.packageIdIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$forceVersion = object.realmGet$forceVersion();
                // Unlike the batch insert, nulls are written explicitly here as well.
                if (realmGet$forceVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.forceVersionIndex, rowIndex, realmGet$forceVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.forceVersionIndex, rowIndex, false);
                }
                String realmGet$noticeUrl = object.realmGet$noticeUrl();
                if (realmGet$noticeUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noticeUrlIndex, rowIndex, realmGet$noticeUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noticeUrlIndex, rowIndex, false);
                }
                String realmGet$noticeMsg = object.realmGet$noticeMsg();
                if (realmGet$noticeMsg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noticeMsgIndex, rowIndex, realmGet$noticeMsg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noticeMsgIndex, rowIndex, false);
                }
                String realmGet$packageType = object.realmGet$packageType();
                if (realmGet$packageType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packageTypeIndex, rowIndex, realmGet$packageType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.packageTypeIndex, rowIndex, false);
                }
                Long realmGet$expireTime = object.realmGet$expireTime();
                if (realmGet$expireTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, object.realmGet$expireTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, false);
                }
                String realmGet$createTime = object.realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns a managed OEMPackageInfo for object: the object itself when already managed by this
     * realm path, an earlier copy from cache, the existing row updated from object when update is
     * true and the key is found, and otherwise a newly created copy.
     */
    public static OEMPackageInfo copyOrUpdate(Realm realm, OEMPackageInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects managed by a realm on another thread are rejected before the path
                // comparison, even if the path is the same.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm and is returned as is; a
                // proxy from a realm with a different path falls through and is copied like an
                // unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Captured up front but only used when an existing row is found below.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // If this source was already handled during the same operation, its proxy is returned, so
        // one source object maps to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OEMPackageInfo) cachedRealmObject;
        } else {
            OEMPackageInfo realmObject = null;
            // Starts as the caller's update flag and drops to false when no row has this key, so
            // update true with an unknown key still ends in copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(OEMPackageInfo.class);
                OEMPackageInfoColumnInfo columnInfo = (OEMPackageInfoColumnInfo) realm.getSchema().getColumnInfo(OEMPackageInfo.class);
                long pkColumnIndex = columnInfo.packageIdIndex;
                long rowIndex = Table.NO_MATCH;
                Object value = ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) object).realmGet$packageId();
                // A null key is looked up as the null-keyed row, matching how insert and copy
                // treat null keys.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, (String) value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context binds the found row with default values refused and no
                        // excluded fields, so the proxy's construction cannot overwrite stored
                        // values; the finally block clears it so later constructions on this path
                        // do not pick up this row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OEMPackageInfo.class), false, Collections.<String> emptyList());
                        realmObject = new com_videogo_model_v3_OEMPackageInfoRealmProxy();
                        // Cached before update runs, so a repeat of the same source during this
                        // operation resolves to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                // Copies the six non-key fields onto the existing row.
                return update(realm, realmObject, object, cache);
            } else {
                // No usable row: a new one is created under the key, with the update flag passed
                // on.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed object under newObject's key and copies the six other fields into it,
     * unless newObject is already in cache.
     */
    public static OEMPackageInfo copy(Realm realm, OEMPackageInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OEMPackageInfo) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            OEMPackageInfo realmObject = realm.createObjectInternal(OEMPackageInfo.class, ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) newObject).realmGet$packageId(), false, Collections.<String>emptyList());
            // The new proxy is cached before its fields are filled, so any lookup of newObject
            // during this operation returns it.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmSet$forceVersion(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) newObject).realmGet$forceVersion());
            ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmSet$noticeUrl(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) newObject).realmGet$noticeUrl());
            ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmSet$noticeMsg(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) newObject).realmGet$noticeMsg());
            ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmSet$packageType(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) newObject).realmGet$packageType());
            ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmSet$expireTime(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) newObject).realmGet$expireTime());
            ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmSet$createTime(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) newObject).realmGet$createTime());
            return realmObject;
        }
    }

    /**
     * Overwrites the six non-key fields of realmObject with newObject's values, nulls included;
     * packageId is left alone because its setter throws once construction has finished.
     */
    public static OEMPackageInfo update(Realm realm, OEMPackageInfo realmObject, OEMPackageInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmSet$forceVersion(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) newObject).realmGet$forceVersion());
        ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmSet$noticeUrl(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) newObject).realmGet$noticeUrl());
        ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmSet$noticeMsg(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) newObject).realmGet$noticeMsg());
        ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmSet$packageType(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) newObject).realmGet$packageType());
        ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmSet$expireTime(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) newObject).realmGet$expireTime());
        ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmSet$createTime(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) newObject).realmGet$createTime());
        // Returns the same managed object it was given.
        return realmObject;
    }

    /**
     * Resolves the column indexes for this model against the given schema.
     */
    public static OEMPackageInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OEMPackageInfoColumnInfo(schemaInfo);
    }

    /**
     * The model name used for the table and schema entries.
     */
    public static String getSimpleClassName() {
        return "OEMPackageInfo";
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for the seven persisted properties added below; no other properties are added.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OEMPackageInfo", 7, 0);
        // The flags mark packageId as primary key and indexed but not required, which is why null
        // keys are handled throughout this class.
        builder.addPersistedProperty("packageId", RealmFieldType.STRING, true, true, false);
        // The remaining six properties are plain columns: not a key, not indexed, and not
        // required, so each may be null.
        builder.addPersistedProperty("forceVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("noticeUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("noticeMsg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("packageType", RealmFieldType.STRING, false, false, false);
        // Stored as an integer column to match the Long accessors; being optional, it is exposed
        // as a boxed Long.
        builder.addPersistedProperty("expireTime", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("createTime", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Builds or updates a managed object from a JSONObject: only keys present in json are applied,
     * an explicit JSON null clears a field, and absent keys leave it as it is. Example:
     * {"packageId":"p1","noticeMsg":null} with update true and a stored row p1 clears noticeMsg
     * and keeps every other field.
     */
    public static OEMPackageInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        OEMPackageInfo obj = null;
        if (update) {
            Table table = realm.getTable(OEMPackageInfo.class);
            final OEMPackageInfoColumnInfo columnInfo = (OEMPackageInfoColumnInfo) realm.getSchema().getColumnInfo(OEMPackageInfo.class);
            long pkColumnIndex = columnInfo.packageIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true for a missing key as well as a JSON null, so with update
            // true and no packageId the null-keyed row is searched; if one exists it is reused and
            // the missing-key exception below is never reached.
            if (json.isNull("packageId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("packageId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Same context handshake as in copyOrUpdate: bind the found row with default
                // values refused, construct the proxy, then clear the context in finally.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OEMPackageInfo.class), false, Collections.<String> emptyList());
                    obj = new com_videogo_model_v3_OEMPackageInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false or no row matched, so a new object is created
        // here.
        if (obj == null) {
            if (json.has("packageId")) {
                if (json.isNull("packageId")) {
                    // Here default values are accepted (true), unlike copy, so field initialisers
                    // of OEMPackageInfo are written into the new row before the JSON values below.
                    obj = (com_videogo_model_v3_OEMPackageInfoRealmProxy) realm.createObjectInternal(OEMPackageInfo.class, null, true, excludeFields);
                } else {
                    obj = (com_videogo_model_v3_OEMPackageInfoRealmProxy) realm.createObjectInternal(OEMPackageInfo.class, json.getString("packageId"), true, excludeFields);
                }
            } else {
                // With update false, or no matching row, a JSON object lacking packageId cannot be
                // stored.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'packageId'.");
            }
        }
        // Each field is applied only when its key is present; a present JSON null becomes a null
        // column through the setter.
        if (json.has("forceVersion")) {
            if (json.isNull("forceVersion")) {
                ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$forceVersion(null);
            } else {
                ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$forceVersion((String) json.getString("forceVersion"));
            }
        }
        if (json.has("noticeUrl")) {
            if (json.isNull("noticeUrl")) {
                ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$noticeUrl(null);
            } else {
                ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$noticeUrl((String) json.getString("noticeUrl"));
            }
        }
        if (json.has("noticeMsg")) {
            if (json.isNull("noticeMsg")) {
                ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$noticeMsg(null);
            } else {
                ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$noticeMsg((String) json.getString("noticeMsg"));
            }
        }
        if (json.has("packageType")) {
            if (json.isNull("packageType")) {
                ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$packageType(null);
            } else {
                ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$packageType((String) json.getString("packageType"));
            }
        }
        // The integer field follows the same rules; getLong reads the numeric value, which the
        // setter then stores as a Long.
        if (json.has("expireTime")) {
            if (json.isNull("expireTime")) {
                ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$expireTime(null);
            } else {
                ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$expireTime((long) json.getLong("expireTime"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$createTime(null);
            } else {
                ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$createTime((String) json.getString("createTime"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged OEMPackageInfo, then stores it with
     * realm.copyToRealm. Unknown names are skipped, and packageId must appear, though its value
     * may be null.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static OEMPackageInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain object is filled first, because the key is only known once the stream has been
        // read.
        OEMPackageInfo obj = new OEMPackageInfo();
        reader.beginObject();
        boolean hasPackageId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("packageId")) {
                // peek tells a JSON null from a real value; a null is consumed with skipValue and
                // then stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$packageId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$packageId(null);
                }
                // Set for an explicit null too, so {"packageId":null} passes the check after the
                // loop.
                hasPackageId = true;
            } else if (name.equals("forceVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$forceVersion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$forceVersion(null);
                }
            } else if (name.equals("noticeUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$noticeUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$noticeUrl(null);
                }
            } else if (name.equals("noticeMsg")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$noticeMsg((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$noticeMsg(null);
                }
            } else if (name.equals("packageType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$packageType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$packageType(null);
                }
            } else if (name.equals("expireTime")) {
                // The integer field is read with nextLong and boxed for the Long setter.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$expireTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$expireTime(null);
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$createTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) obj).realmSet$createTime(null);
                }
            } else {
                // Unrecognised names are skipped along with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check happens only after the whole object has been consumed.
        if (!hasPackageId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'packageId'.");
        }
        // The unmanaged object is stored through the realm's normal copy path.
        return realm.copyToRealm(obj);
    }

    /**
     * Copies a managed object into a new unmanaged OEMPackageInfo, returning null for null input
     * or when currentDepth exceeds maxDepth. cache maps each managed object to its copy and the
     * smallest depth at which it has been copied.
     */
    public static OEMPackageInfo createDetachedCopy(OEMPackageInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData cachedObject = cache.get(realmObject);
        OEMPackageInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OEMPackageInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: first reached at depth 3 it is cached with minDepth 3; reached again at
            // depth 1 its copy is refilled and minDepth becomes 1; reached later at depth 2, since
            // 2 is at least 1, the cached copy is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (OEMPackageInfo) cachedObject.object;
            }
            unmanagedObject = (OEMPackageInfo) cachedObject.object;
            // A shallower visit reuses the same unmanaged instance, so earlier references to it
            // see the refilled values.
            cachedObject.minDepth = currentDepth;
        }
        ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) unmanagedObject).realmSet$packageId(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmGet$packageId());
        ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) unmanagedObject).realmSet$forceVersion(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmGet$forceVersion());
        ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) unmanagedObject).realmSet$noticeUrl(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmGet$noticeUrl());
        ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) unmanagedObject).realmSet$noticeMsg(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmGet$noticeMsg());
        ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) unmanagedObject).realmSet$packageType(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmGet$packageType());
        ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) unmanagedObject).realmSet$expireTime(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmGet$expireTime());
        ((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) unmanagedObject).realmSet$createTime(((com_videogo_model_v3_OEMPackageInfoRealmProxyInterface) realmObject).realmGet$createTime());
        // The copy has no link back to the realm, so later changes on either side are not shared.
        return unmanagedObject;
    }

    /**
     * Renders every field as {name:value} joined by commas, for example OEMPackageInfo =
     * proxy[{packageId:p1},{forceVersion:null},...]; a null field prints the text null.
     */
    @Override
    public String toString() {
        // An invalid object short-circuits before any getter runs, since each getter checks the
        // realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OEMPackageInfo = proxy[");
        stringBuilder.append("{packageId:");
        stringBuilder.append(realmGet$packageId() != null ? realmGet$packageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forceVersion:");
        stringBuilder.append(realmGet$forceVersion() != null ? realmGet$forceVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noticeUrl:");
        stringBuilder.append(realmGet$noticeUrl() != null ? realmGet$noticeUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noticeMsg:");
        stringBuilder.append(realmGet$noticeMsg() != null ? realmGet$noticeMsg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageType:");
        stringBuilder.append(realmGet$packageType() != null ? realmGet$packageType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expireTime:");
        stringBuilder.append(realmGet$expireTime() != null ? realmGet$expireTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime() != null ? realmGet$createTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines realm path, table name and row index, the same three things equals
        // compares, so equal proxies hash equally; field values play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int: rowIndex 5 gives 5, while 2^32 + 3 gives (2^32
        // + 3) XOR 1 = 2^32 + 2, which the cast truncates to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal; an unmanaged OEMPackageInfo never
        // is.
        if (o == null || getClass() != o.getClass()) return false;
        com_videogo_model_v3_OEMPackageInfoRealmProxy aOEMPackageInfo = (com_videogo_model_v3_OEMPackageInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOEMPackageInfo.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOEMPackageInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances bound to the same row in the same realm and table are
        // equal, whatever their field values.
        if (proxyState.getRow$realm().getIndex() != aOEMPackageInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
