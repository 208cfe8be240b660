/*
 * Binds the ResourceInfo model to a Realm table. Each instance is a managed view of one row, and
 * it reads and writes columns through a ProxyState and the column indices held in
 * ResourceInfoColumnInfo. The static methods move data into and out of that table. They parse JSON
 * objects and streams into rows, and they copy, insert or upsert unmanaged objects keyed on the
 * string primary key resourceId. They also copy managed rows back out to plain objects up to a
 * depth limit. Each item of the nested VideoQualityInfo list is handled by that type's own proxy
 * class, and identity caches are passed along so that each source object maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so callers can hold it as a ResourceInfo while every realmGet$ and
 * realmSet$ call goes to the row instead of to Java fields. An instance works only after
 * columnInfo and proxyState are filled, because every accessor dereferences both.
 */
public class com_videogo_model_v3_device_ResourceInfoRealmProxy extends com.videogo.model.v3.device.ResourceInfo
    implements RealmObjectProxy, com_videogo_model_v3_device_ResourceInfoRealmProxyInterface {

    /**
     * Maps each of the 22 persisted properties to its native column index. The indices are looked
     * up by name from the schema once, so accessors can address columns by number. A copy with
     * chosen mutability can be taken, and copy(src, dst) moves all indices from one instance to
     * another.
     */
    public static final class ResourceInfoColumnInfo extends ColumnInfo {

        /**
         * Each index field below is assigned once in the schema constructor and is afterwards
         * changed only by copy. Accessors and the static writers pass these numbers straight to
         * Row, Table and OsList calls.
         */
        public long categoryIndex;
        public long deviceCategoryIndex;
        public long channelNoIndex;
        public long deviceSerialIndex;
        public long isSharedIndex;
        public long nameIndex;
        public long permissionIndex;
        public long resourceIdIndex;
        public long groupIdIndex;
        public long extInfoIndex;
        public long isCameraIndex;
        public long resourceTypeIndex;
        public long setTagIndex;
        public long concealIndex;
        public long localIndexIndex;
        public long resourceIdentifierIndex;
        public long resourceCategoryIndex;
        public long groupNameIndex;
        public long videoLevelIndex;
        /**
         * Column of the link list to VideoQualityInfo rows. Accessors read it with getModelList,
         * not getString or getLong, because it holds references rather than a scalar.
         */
        public long videoQualityInfosIndex;
        public long streamBizUrlIndex;
        public long setTagNameIndex;

        /**
         * Reads the ResourceInfo object schema and records each property's column index. super(22)
         * sizes the base for exactly the 22 addColumnDetails calls below, so adding or removing a
         * property means changing the count, this list and copy together.
         */
        public ResourceInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(22);
            // The lookup uses the internal class name ResourceInfo, the same string returned by
            // getSimpleClassName and held in ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ResourceInfo");
            // Both the Java field name and the stored column name are passed. They are identical
            // for every property in this class, so no column is stored under a different name.
            this.categoryIndex = addColumnDetails("category", "category", objectSchemaInfo);
            this.deviceCategoryIndex = addColumnDetails("deviceCategory", "deviceCategory", objectSchemaInfo);
            this.channelNoIndex = addColumnDetails("channelNo", "channelNo", objectSchemaInfo);
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.isSharedIndex = addColumnDetails("isShared", "isShared", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.permissionIndex = addColumnDetails("permission", "permission", objectSchemaInfo);
            this.resourceIdIndex = addColumnDetails("resourceId", "resourceId", objectSchemaInfo);
            this.groupIdIndex = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.extInfoIndex = addColumnDetails("extInfo", "extInfo", objectSchemaInfo);
            this.isCameraIndex = addColumnDetails("isCamera", "isCamera", objectSchemaInfo);
            this.resourceTypeIndex = addColumnDetails("resourceType", "resourceType", objectSchemaInfo);
            this.setTagIndex = addColumnDetails("setTag", "setTag", objectSchemaInfo);
            this.concealIndex = addColumnDetails("conceal", "conceal", objectSchemaInfo);
            this.localIndexIndex = addColumnDetails("localIndex", "localIndex", objectSchemaInfo);
            this.resourceIdentifierIndex = addColumnDetails("resourceIdentifier", "resourceIdentifier", objectSchemaInfo);
            this.resourceCategoryIndex = addColumnDetails("resourceCategory", "resourceCategory", objectSchemaInfo);
            this.groupNameIndex = addColumnDetails("groupName", "groupName", objectSchemaInfo);
            this.videoLevelIndex = addColumnDetails("videoLevel", "videoLevel", objectSchemaInfo);
            this.videoQualityInfosIndex = addColumnDetails("videoQualityInfos", "videoQualityInfos", objectSchemaInfo);
            this.streamBizUrlIndex = addColumnDetails("streamBizUrl", "streamBizUrl", objectSchemaInfo);
            this.setTagNameIndex = addColumnDetails("setTagName", "setTagName", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). The base constructor records mutability,
         * then copy fills every index from src.
         */
        public ResourceInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep the int-default index 0 in every
            // field, and every accessor would address the first column.
            copy(src, this);
        }

        /**
         * Produces a snapshot with the requested mutability by delegating to the copy constructor.
         * The result is always a ResourceInfoColumnInfo, so the cast in realm$injectObjectContext
         * holds for it.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new ResourceInfoColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index in rawDst with the value in rawSrc. Both arguments must be
         * ResourceInfoColumnInfo instances, or the casts throw ClassCastException before anything
         * is copied.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ResourceInfoColumnInfo src = (ResourceInfoColumnInfo) rawSrc;
            final ResourceInfoColumnInfo dst = (ResourceInfoColumnInfo) rawDst;
            dst.categoryIndex = src.categoryIndex;
            dst.deviceCategoryIndex = src.deviceCategoryIndex;
            dst.channelNoIndex = src.channelNoIndex;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.isSharedIndex = src.isSharedIndex;
            dst.nameIndex = src.nameIndex;
            dst.permissionIndex = src.permissionIndex;
            dst.resourceIdIndex = src.resourceIdIndex;
            dst.groupIdIndex = src.groupIdIndex;
            dst.extInfoIndex = src.extInfoIndex;
            dst.isCameraIndex = src.isCameraIndex;
            dst.resourceTypeIndex = src.resourceTypeIndex;
            dst.setTagIndex = src.setTagIndex;
            dst.concealIndex = src.concealIndex;
            dst.localIndexIndex = src.localIndexIndex;
            dst.resourceIdentifierIndex = src.resourceIdentifierIndex;
            dst.resourceCategoryIndex = src.resourceCategoryIndex;
            dst.groupNameIndex = src.groupNameIndex;
            dst.videoLevelIndex = src.videoLevelIndex;
            dst.videoQualityInfosIndex = src.videoQualityInfosIndex;
            dst.streamBizUrlIndex = src.streamBizUrlIndex;
            dst.setTagNameIndex = src.setTagNameIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller. getExpectedObjectSchemaInfo
     * hands out this same object rather than building a new one.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the Realm this object belongs to. They are taken from the object context
     * in realm$injectObjectContext and read by every accessor.
     */
    public ResourceInfoColumnInfo columnInfo;
    /**
     * Ties this object to its Realm and Row, and tracks whether construction is still running.
     * Each setter checks that flag to choose between the default-value path and the normal write
     * path.
     */
    public ProxyState<com.videogo.model.v3.device.ResourceInfo> proxyState;
    /**
     * Starts null and is filled on the first realmGet$videoQualityInfos call. It is then reused,
     * so every caller gets the same RealmList instance over the native list.
     */
    public RealmList<com.videogo.model.v3.device.VideoQualityInfo> videoQualityInfosRealmList;

    /**
     * The body dereferences proxyState, so proxyState must already be set when it runs.
     * realm$injectObjectContext is the method in this class that assigns it. Marking construction
     * finished switches all setters from the default-value path to normal checked writes.
     */
    public com_videogo_model_v3_device_ResourceInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, Row, column info, default-value flag and excluded fields from
     * BaseRealm.objectContext into this proxy. createOrUpdateUsingJsonObject and copyOrUpdate fill
     * that context immediately before constructing a proxy and clear it in a finally block. The
     * early return means a second call changes nothing once proxyState exists.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context carries whatever set(...) stored last. That is why this read must happen
        // between the caller's set and clear calls and not later.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ResourceInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.videogo.model.v3.device.ResourceInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether values assigned during construction reach the row. The update paths pass
        // false so that an existing row keeps its stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still usable, then reads straight from the row. No value is kept in
     * a Java field, so the result always reflects the current row, and a stored null comes back as
     * null.
     */
    @SuppressWarnings("cast")
    public String realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryIndex);
    }

    /**
     * Has two paths. While the object is under construction, a value is written only when default
     * values are accepted, using Table-level setters whose final true argument marks it as a
     * default. After construction, checkIfValid runs and the row is written directly. A null value
     * maps to setNull because category is an optional STRING column.
     */
    public void realmSet$category(String value) {
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false, any value assigned during construction is dropped
            // and the row keeps what it already holds. This is how wrapping an existing row in
            // copyOrUpdate leaves its data intact.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Table setters take the row index explicitly together with the default flag,
            // which the Row setters used on the normal path do not accept.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.categoryIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction the Realm must still be valid, and Realm rejects writes made outside
        // a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.categoryIndex, value);
        }
    }

    /**
     * Same read pattern as category for the optional deviceCategory column. Null is stored and
     * returned as null, not as an empty string.
     */
    @SuppressWarnings("cast")
    public String realmGet$deviceCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceCategoryIndex);
    }

    /**
     * Example with null: during construction with defaults accepted, the column is set null with
     * the default flag. After construction, it is set null directly. With defaults refused during
     * construction, nothing is written.
     */
    public void realmSet$deviceCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceCategoryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.deviceCategoryIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceCategoryIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deviceCategoryIndex, value);
        }
    }

    /**
     * The row stores a 64-bit integer and the cast narrows it to int. Values written through
     * realmSet$channelNo always fit, because that setter takes an int.
     */
    @SuppressWarnings("cast")
    public int realmGet$channelNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.channelNoIndex);
    }

    /**
     * channelNo is a required INTEGER column, so unlike the String setters there is no null
     * branch. The int argument widens to the long that the row stores.
     */
    public void realmSet$channelNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Example: realmSet$channelNo(3) during construction with defaults accepted stores 3
            // flagged as a default. The same call after construction stores 3 as a normal value.
            row.getTable().setLong(columnInfo.channelNoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.channelNoIndex, value);
    }

    /**
     * Reads the optional deviceSerial string. The object must still be valid, or checkIfValid
     * throws before the row is touched.
     */
    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    /**
     * Follows the category setter's split. deviceSerial is declared optional in the schema, so the
     * setNull branches are permitted on both paths.
     */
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
     * isShared is stored as an integer column and returned as an int. Nothing here restricts it to
     * particular values.
     */
    @SuppressWarnings("cast")
    public int realmGet$isShared() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isSharedIndex);
    }

    /**
     * Every int that is passed is stored unchanged. Zero is an ordinary value, not a marker for
     * unset, because the column is required.
     */
    public void realmSet$isShared(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isSharedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isSharedIndex, value);
    }

    /**
     * Reads the optional name column. The value is fetched from the row on every call and is never
     * cached.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * When name is null, the column is cleared. The construction branch still honours
     * acceptDefaultValue first, so a null default is also dropped when defaults are refused.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * permission is read as a required integer narrowed to int. A row created with no value given
     * reads as that column's stored default.
     */
    @SuppressWarnings("cast")
    public int realmGet$permission() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.permissionIndex);
    }

    /**
     * Writes the permission integer. Outside construction the Realm must be valid and a write
     * transaction must be open.
     */
    public void realmSet$permission(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.permissionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.permissionIndex, value);
    }

    /**
     * Reads the primary key. The column is nullable, so at most one row can hold null here, and
     * that null is returned as is.
     */
    @SuppressWarnings("cast")
    public String realmGet$resourceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resourceIdIndex);
    }

    /**
     * During construction the call returns without writing, because copy and
     * createOrUpdateUsingJsonObject already pass the key to createObjectInternal. On a live object
     * any call throws, even if the value equals the current key.
     */
    public void realmSet$resourceId(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is only written while the object is under construction
            return;
        }

        // checkIfValid runs first, so a closed or deleted object reports that problem instead of
        // the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'resourceId' cannot be changed after object was created.");
    }

    /**
     * groupId is read as a required integer. The getter never returns null, because the column
     * cannot hold one.
     */
    @SuppressWarnings("cast")
    public int realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.groupIdIndex);
    }

    /**
     * Example: realmSet$groupId(7) before construction finishes, with defaults refused, writes
     * nothing and the row keeps its earlier groupId.
     */
    public void realmSet$groupId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.groupIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.groupIdIndex, value);
    }

    /**
     * Reads the optional extInfo string as stored. No parsing or trimming happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$extInfo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.extInfoIndex);
    }

    /**
     * Stores extInfo unchanged. A null value clears the column rather than writing an empty
     * string.
     */
    public void realmSet$extInfo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.extInfoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.extInfoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.extInfoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.extInfoIndex, value);
        }
    }

    /**
     * isCamera is an integer column read as int. No value is mapped to a boolean here.
     */
    @SuppressWarnings("cast")
    public int realmGet$isCamera() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isCameraIndex);
    }

    /**
     * Writes the isCamera integer. The construction branch uses the Table call with the default
     * flag, and the live branch uses Row.setLong.
     */
    public void realmSet$isCamera(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isCameraIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isCameraIndex, value);
    }

    /**
     * resourceType is read from a required integer column and narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$resourceType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.resourceTypeIndex);
    }

    /**
     * Stores resourceType. A negative value passes through unchanged, because no range is enforced
     * in this class.
     */
    public void realmSet$resourceType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.resourceTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.resourceTypeIndex, value);
    }

    /**
     * Reads the optional setTag string, which is a separate column from setTagName further down.
     */
    @SuppressWarnings("cast")
    public String realmGet$setTag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.setTagIndex);
    }

    /**
     * Writes setTag. The null and non-null branches mirror each other on both the construction
     * path and the live path.
     */
    public void realmSet$setTag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.setTagIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.setTagIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.setTagIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.setTagIndex, value);
        }
    }

    /**
     * conceal is read as a required integer. It is never null, and a freshly created row reads as
     * the column's default.
     */
    @SuppressWarnings("cast")
    public int realmGet$conceal() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.concealIndex);
    }

    /**
     * Stores conceal as a long. The live path checks Realm validity before writing.
     */
    public void realmSet$conceal(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.concealIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.concealIndex, value);
    }

    /**
     * Reads the optional localIndex column, which is stored as a string and not as a number.
     */
    @SuppressWarnings("cast")
    public String realmGet$localIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localIndexIndex);
    }

    /**
     * localIndex is a STRING column, so values are written as text. Null clears the column.
     */
    public void realmSet$localIndex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localIndexIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.localIndexIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localIndexIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.localIndexIndex, value);
        }
    }

    /**
     * Reads the optional resourceIdentifier string. This column is separate from the primary key
     * resourceId and has no uniqueness rule in the schema.
     */
    @SuppressWarnings("cast")
    public String realmGet$resourceIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resourceIdentifierIndex);
    }

    /**
     * Unlike realmSet$resourceId, this setter can change the value after construction, because the
     * column is neither the primary key nor indexed.
     */
    public void realmSet$resourceIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resourceIdentifierIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.resourceIdentifierIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resourceIdentifierIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.resourceIdentifierIndex, value);
        }
    }

    /**
     * Reads the optional resourceCategory string. It lives in its own column, apart from category
     * and deviceCategory.
     */
    @SuppressWarnings("cast")
    public String realmGet$resourceCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resourceCategoryIndex);
    }

    /**
     * Writes resourceCategory, with null mapped to setNull on both paths.
     */
    public void realmSet$resourceCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resourceCategoryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.resourceCategoryIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resourceCategoryIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.resourceCategoryIndex, value);
        }
    }

    /**
     * Reads the optional groupName string. Nothing in this class links it to the integer groupId
     * column.
     */
    @SuppressWarnings("cast")
    public String realmGet$groupName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupNameIndex);
    }

    /**
     * Writes groupName. During construction the value is stored only if acceptDefaultValue is
     * true.
     */
    public void realmSet$groupName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.groupNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.groupNameIndex, value);
        }
    }

    /**
     * videoLevel is read from a required integer column and narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$videoLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.videoLevelIndex);
    }

    /**
     * Stores videoLevel. Example: realmSet$videoLevel(2) on a live proxy calls Row.setLong with
     * the videoLevel column index and the value 2.
     */
    public void realmSet$videoLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoLevelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoLevelIndex, value);
    }

    /**
     * Returns a managed RealmList over the link column. The first call wraps the native OsList and
     * keeps the wrapper in videoQualityInfosRealmList. Later calls return that same wrapper, so
     * add, remove and clear through any returned reference act on one list. The validity check
     * still runs on every call, cached or not.
     */
    public RealmList<com.videogo.model.v3.device.VideoQualityInfo> realmGet$videoQualityInfos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (videoQualityInfosRealmList != null) {
            return videoQualityInfosRealmList;
        } else {
            // getModelList yields the native link list for this row. RealmList then gives it the
            // element class and the Realm needed to create VideoQualityInfo proxies.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videoQualityInfosIndex);
            videoQualityInfosRealmList = new RealmList<com.videogo.model.v3.device.VideoQualityInfo>(com.videogo.model.v3.device.VideoQualityInfo.class, osList, proxyState.getRealm$realm());
            return videoQualityInfosRealmList;
        }
    }

    /**
     * During construction, and only when defaults are accepted and the field is not excluded, an
     * unmanaged list is first rebuilt with its unmanaged elements copied into the Realm. Unlike
     * the scalar setters, the construction path does not return early, so both paths end by
     * rewriting the row's link list from value.
     */
    public void realmSet$videoQualityInfos(RealmList<com.videogo.model.v3.device.VideoQualityInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // createOrUpdateUsingJsonObject puts videoQualityInfos in excludeFields when the JSON
            // carries that key. That prevents a default list being linked and then immediately
            // replaced by the JSON contents.
            if (proxyState.getExcludeFields$realm().contains("videoQualityInfos")) {
                return;
            }

            // A managed list is used as is. An unmanaged one is replaced by a new list, so the
            // caller's list is never modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.videogo.model.v3.device.VideoQualityInfo> original = value;
                value = new RealmList<com.videogo.model.v3.device.VideoQualityInfo>();
                for (com.videogo.model.v3.device.VideoQualityInfo item : original) {
                    // Null items and items that are already managed are kept as they are. Only
                    // unmanaged items are copied with copyToRealm, which gives each one a new row.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // This check is reached both after construction and from the construction path above.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.videoQualityInfosIndex);
        // When value has the same size as the stored list, each slot is repointed with setRow and
        // the length stays the same. For example, stored [A,B] and new [C,D] give setRow(0,C) and
        // setRow(1,D). Any other size, or null, empties the list first, and null then leaves it
        // empty.
        if (value != null && value.size() == modelList.size()) {
            // Equal lengths: replace each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.videogo.model.v3.device.VideoQualityInfo linkedObject = value.get(i);
                // checkValidObject vets each item before the next line casts it to
                // RealmObjectProxy and reads its row index. An unmanaged item would fail that
                // cast.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll drops only the links. The VideoQualityInfo rows they pointed to stay in
            // their own table.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.videogo.model.v3.device.VideoQualityInfo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the optional streamBizUrl string exactly as stored, with no URL parsing here.
     */
    @SuppressWarnings("cast")
    public String realmGet$streamBizUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streamBizUrlIndex);
    }

    /**
     * Writes streamBizUrl. The text is stored as given, and null clears the column.
     */
    public void realmSet$streamBizUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.streamBizUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.streamBizUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.streamBizUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.streamBizUrlIndex, value);
        }
    }

    /**
     * Reads the optional setTagName string, which is stored separately from setTag.
     */
    @SuppressWarnings("cast")
    public String realmGet$setTagName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.setTagNameIndex);
    }

    /**
     * Writes setTagName following the same default-flag and live-write split as the other optional
     * strings.
     */
    public void realmSet$setTagName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.setTagNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.setTagNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.setTagNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.setTagNameIndex, value);
        }
    }

    /**
     * Describes the table this class expects: name ResourceInfo, 22 persisted properties and 0
     * computed ones. The three booleans of addPersistedProperty mean primary key, indexed and
     * required. resourceId alone is the primary key and indexed, every INTEGER column is required,
     * and every STRING column is optional. The property order matches the column lookups in
     * ResourceInfoColumnInfo.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ResourceInfo", 22, 0);
        builder.addPersistedProperty("category", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("channelNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isShared", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("permission", RealmFieldType.INTEGER, false, false, true);
        // resourceId is a primary key that is not required, so it may be null. That is why the
        // lookups below switch to findFirstNull for a null key, and at most one row can hold a
        // null key.
        builder.addPersistedProperty("resourceId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("groupId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("extInfo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isCamera", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("resourceType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("setTag", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("conceal", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("localIndex", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("resourceIdentifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("resourceCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("groupName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("videoLevel", RealmFieldType.INTEGER, false, false, true);
        // Link list to the VideoQualityInfo table. This class never writes those rows itself and
        // hands each item to com_videogo_model_v3_device_VideoQualityInfoRealmProxy.
        builder.addPersistedLinkProperty("videoQualityInfos", RealmFieldType.LIST, "VideoQualityInfo");
        builder.addPersistedProperty("streamBizUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("setTagName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built when the class loaded, not a fresh copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the schema passed in. That schema must contain a
     * ResourceInfo object, or the constructor's lookup has nothing to read.
     */
    public static ResourceInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ResourceInfoColumnInfo(schemaInfo);
    }

    /**
     * The internal table name. It matches the builder name in createExpectedObjectSchemaInfo and
     * the constant in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "ResourceInfo";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ResourceInfo";
    }

    /**
     * Builds or updates a managed ResourceInfo from a JSONObject. With update true, the row whose
     * resourceId matches is reused. Otherwise, or when no row matches, a new row is created with
     * the key from the JSON. After that only keys present in the JSON are written: absent keys
     * leave the row as is, JSON null clears optional strings, and JSON null for an int field
     * throws.
     */
    @SuppressWarnings("cast")
    public static com.videogo.model.v3.device.ResourceInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, because videoQualityInfos is the only field that can be excluded here.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_videogo_model_v3_device_ResourceInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(com.videogo.model.v3.device.ResourceInfo.class);
            ResourceInfoColumnInfo columnInfo = (ResourceInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.ResourceInfo.class);
            long pkColumnIndex = columnInfo.resourceIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is true both for an explicit null and for a missing key. An update
            // whose JSON lacks resourceId therefore looks for the row with a null key and updates
            // it if one exists. If none exists, the key check further down throws.
            if (json.isNull("resourceId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("resourceId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor takes its Realm, row and column info from objectContext,
                // so the context is filled just before new and cleared in finally even if
                // construction throws. acceptDefaultValue false keeps the existing row's values
                // during construction.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.device.ResourceInfo.class), false, Collections.<String> emptyList());
                    obj = new com_videogo_model_v3_device_ResourceInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // A null obj here means either update was false or no row had the key, and both cases
        // create a new row.
        if (obj == null) {
            // Excluding the list stops a default list from being written during creation, since
            // the JSON contents replace it below.
            if (json.has("videoQualityInfos")) {
                excludeFields.add("videoQualityInfos");
            }
            if (json.has("resourceId")) {
                if (json.isNull("resourceId")) {
                    // The third argument true lets values assigned during construction reach the
                    // new row as defaults, apart from the excluded fields. The null key creates
                    // the single row allowed to have a null resourceId.
                    obj = (io.realm.com_videogo_model_v3_device_ResourceInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.device.ResourceInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_model_v3_device_ResourceInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.device.ResourceInfo.class, json.getString("resourceId"), true, excludeFields);
                }
            } else {
                // Reached only when the key is absent. An explicit null resourceId is accepted by
                // the branch above.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'resourceId'.");
            }
        }
        // From here each present key is applied through the interface setters, which write the row
        // on this managed proxy. The primary key is not written again.
        if (json.has("category")) {
            if (json.isNull("category")) {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$category(null);
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$category((String) json.getString("category"));
            }
        }
        if (json.has("deviceCategory")) {
            if (json.isNull("deviceCategory")) {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$deviceCategory(null);
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$deviceCategory((String) json.getString("deviceCategory"));
            }
        }
        if (json.has("channelNo")) {
            if (json.isNull("channelNo")) {
                // Int columns are required, so an explicit JSON null is an error rather than 0.
                // Fields applied before this point have already been written to the row when the
                // exception leaves.
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$channelNo((int) json.getInt("channelNo"));
            }
        }
        if (json.has("deviceSerial")) {
            if (json.isNull("deviceSerial")) {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$deviceSerial(null);
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$deviceSerial((String) json.getString("deviceSerial"));
            }
        }
        if (json.has("isShared")) {
            if (json.isNull("isShared")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isShared' to null.");
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$isShared((int) json.getInt("isShared"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("permission")) {
            if (json.isNull("permission")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'permission' to null.");
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$permission((int) json.getInt("permission"));
            }
        }
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$groupId((int) json.getInt("groupId"));
            }
        }
        if (json.has("extInfo")) {
            if (json.isNull("extInfo")) {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$extInfo(null);
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$extInfo((String) json.getString("extInfo"));
            }
        }
        if (json.has("isCamera")) {
            if (json.isNull("isCamera")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCamera' to null.");
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$isCamera((int) json.getInt("isCamera"));
            }
        }
        if (json.has("resourceType")) {
            if (json.isNull("resourceType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'resourceType' to null.");
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$resourceType((int) json.getInt("resourceType"));
            }
        }
        if (json.has("setTag")) {
            if (json.isNull("setTag")) {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$setTag(null);
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$setTag((String) json.getString("setTag"));
            }
        }
        if (json.has("conceal")) {
            if (json.isNull("conceal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'conceal' to null.");
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$conceal((int) json.getInt("conceal"));
            }
        }
        if (json.has("localIndex")) {
            if (json.isNull("localIndex")) {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$localIndex(null);
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$localIndex((String) json.getString("localIndex"));
            }
        }
        if (json.has("resourceIdentifier")) {
            if (json.isNull("resourceIdentifier")) {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$resourceIdentifier(null);
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$resourceIdentifier((String) json.getString("resourceIdentifier"));
            }
        }
        if (json.has("resourceCategory")) {
            if (json.isNull("resourceCategory")) {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$resourceCategory(null);
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$resourceCategory((String) json.getString("resourceCategory"));
            }
        }
        if (json.has("groupName")) {
            if (json.isNull("groupName")) {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$groupName(null);
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$groupName((String) json.getString("groupName"));
            }
        }
        if (json.has("videoLevel")) {
            if (json.isNull("videoLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$videoLevel((int) json.getInt("videoLevel"));
            }
        }
        // JSON null clears the list through the list setter. An array replaces the contents: the
        // list is cleared, then each element goes through
        // VideoQualityInfoRealmProxy.createOrUpdateUsingJsonObject with the same update flag and
        // is appended in order. An empty array leaves an empty list.
        if (json.has("videoQualityInfos")) {
            if (json.isNull("videoQualityInfos")) {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$videoQualityInfos(null);
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmGet$videoQualityInfos().clear();
                // getJSONArray throws JSONException when the value is not an array, and
                // getJSONObject below does the same for an element that is not an object. By then
                // the list has already been cleared.
                JSONArray array = json.getJSONArray("videoQualityInfos");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmGet$videoQualityInfos().add(videoQualityInfosItem);
                }
            }
        }
        if (json.has("streamBizUrl")) {
            if (json.isNull("streamBizUrl")) {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$streamBizUrl(null);
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$streamBizUrl((String) json.getString("streamBizUrl"));
            }
        }
        if (json.has("setTagName")) {
            if (json.isNull("setTagName")) {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$setTagName(null);
            } else {
                ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$setTagName((String) json.getString("setTagName"));
            }
        }
        // The returned object is the managed proxy, whether it wraps an existing row or a newly
        // created one.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged ResourceInfo, then copies it into the Realm in
     * one step with copyToRealm. Unknown names are skipped. Null for an int field throws.
     * resourceId must appear, null allowed, or the method throws once the whole object has been
     * read. Unlike the JSONObject variant there is no update flag.
     */
    @TargetApi(11)
    public static com.videogo.model.v3.device.ResourceInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain, unmanaged object. The Realm is not written until copyToRealm at the end, so an
        // exception part-way leaves the Realm untouched by this call.
        final com.videogo.model.v3.device.ResourceInfo obj = new com.videogo.model.v3.device.ResourceInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("category")) {
                // peek tells a null from a value. nextString would fail on a NULL token, so a null
                // is consumed with skipValue before the field is cleared.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$category((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$category(null);
                }
            } else if (name.equals("deviceCategory")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$deviceCategory((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$deviceCategory(null);
                }
            } else if (name.equals("channelNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$channelNo((int) reader.nextInt());
                } else {
                    // The null token is consumed before the throw, so the reader is left just past
                    // it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
                }
            } else if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$deviceSerial(null);
                }
            } else if (name.equals("isShared")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$isShared((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isShared' to null.");
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$name(null);
                }
            } else if (name.equals("permission")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$permission((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'permission' to null.");
                }
            } else if (name.equals("resourceId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$resourceId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$resourceId(null);
                }
                // Set for a null key as well, because only the presence of the name matters. This
                // matches the JSONObject path, which also accepts a null resourceId.
                jsonHasPrimaryKey = true;
            } else if (name.equals("groupId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$groupId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
                }
            } else if (name.equals("extInfo")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$extInfo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$extInfo(null);
                }
            } else if (name.equals("isCamera")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$isCamera((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCamera' to null.");
                }
            } else if (name.equals("resourceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$resourceType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'resourceType' to null.");
                }
            } else if (name.equals("setTag")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$setTag((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$setTag(null);
                }
            } else if (name.equals("conceal")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$conceal((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'conceal' to null.");
                }
            } else if (name.equals("localIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$localIndex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$localIndex(null);
                }
            } else if (name.equals("resourceIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$resourceIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$resourceIdentifier(null);
                }
            } else if (name.equals("resourceCategory")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$resourceCategory((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$resourceCategory(null);
                }
            } else if (name.equals("groupName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$groupName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$groupName(null);
                }
            } else if (name.equals("videoLevel")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$videoLevel((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
                }
            } else if (name.equals("videoQualityInfos")) {
                // The list is replaced with an empty one, then filled with items parsed by
                // VideoQualityInfoRealmProxy.createUsingJsonStream in array order. beginArray and
                // endArray must bracket the loop so the reader is back at the next name
                // afterwards.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$videoQualityInfos(new RealmList<com.videogo.model.v3.device.VideoQualityInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.videogo.model.v3.device.VideoQualityInfo item = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmGet$videoQualityInfos().add(item);
                    }
                    reader.endArray();
                } else {
                    // A null list is consumed and stored as null on the unmanaged object.
                    // copyToRealm then has no items to link.
                    reader.skipValue();
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$videoQualityInfos(null);
                }
            } else if (name.equals("streamBizUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$streamBizUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$streamBizUrl(null);
                }
            } else if (name.equals("setTagName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$setTagName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) obj).realmSet$setTagName(null);
                }
            } else {
                // Unknown names are consumed with skipValue, so their values, nested or not, do
                // not throw the name loop off.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the closing brace, so a missing key is reported after the reader has
        // passed the whole object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'resourceId'.");
        }
        // Only here is anything written. The managed copy is returned, not the unmanaged obj built
        // above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed ResourceInfo for object. A proxy from another thread's Realm is refused,
     * and one already in this Realm file is returned as is. Otherwise the cache is checked so a
     * source object reached twice maps to one row. With update true and a row matching resourceId,
     * that row is wrapped and overwritten by update. In every other case copy creates a new row.
     */
    public static com.videogo.model.v3.device.ResourceInfo copyOrUpdate(Realm realm, com.videogo.model.v3.device.ResourceInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm previousRealm = proxy.realmGet$proxyState().getRealm$realm();
            // A proxy whose Realm is null falls through and is copied like an unmanaged object.
            if (previousRealm != null) {
                // Thread identity is checked before the path, so an object bound to another thread
                // is refused even when both refer to the same file.
                if (previousRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (previousRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this call tree, so an
        // object reached twice is not copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.device.ResourceInfo) cachedRealmObject;
        }
        com.videogo.model.v3.device.ResourceInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.videogo.model.v3.device.ResourceInfo.class);
            ResourceInfoColumnInfo columnInfo = (ResourceInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.ResourceInfo.class);
            long pkColumnIndex = columnInfo.resourceIdIndex;
            String value = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceId();
            long rowIndex = Table.NO_MATCH;
            // A null key looks for the one row that may hold null, just as the JSON path does.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // acceptDefaultValue is false, so wrapping the row writes nothing. The proxy
                    // is cached before update runs, so nested lookups that reach the same source
                    // object reuse it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.device.ResourceInfo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_device_ResourceInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // With no matching row there is nothing to update, so the request becomes a plain
                // copy.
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
     * Creates a new row keyed by newObject's resourceId, then copies every other field across
     * through the setters. The proxy is cached before any field is set, so a nested reference back
     * to newObject resolves to this new row. List items come from the cache or from
     * VideoQualityInfoRealmProxy.copyOrUpdate with the same update flag.
     */
    public static com.videogo.model.v3.device.ResourceInfo copy(Realm realm, com.videogo.model.v3.device.ResourceInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.device.ResourceInfo) cachedRealmObject;
        }

        // acceptDefaultValue false means no construction-time defaults reach the row. Every field
        // is then set explicitly below.
        com.videogo.model.v3.device.ResourceInfo realmObject = realm.createObjectInternal(com.videogo.model.v3.device.ResourceInfo.class, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$resourceId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$category(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$category());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$deviceCategory(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$deviceCategory());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$channelNo(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$channelNo());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$deviceSerial(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$deviceSerial());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$isShared(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$isShared());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$name(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$name());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$permission(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$permission());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$groupId(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$groupId());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$extInfo(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$extInfo());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$isCamera(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$isCamera());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$resourceType(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$resourceType());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$setTag(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$setTag());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$conceal(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$conceal());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$localIndex(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$localIndex());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$resourceIdentifier(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$resourceIdentifier());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$resourceCategory(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$resourceCategory());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$groupName(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$groupName());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$videoLevel(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$videoLevel());

        // A null source list leaves the new row's list as created. Otherwise the list is cleared
        // and refilled, keeping order and any repeated items.
        RealmList<com.videogo.model.v3.device.VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$videoQualityInfos();
        if (videoQualityInfosList != null) {
            RealmList<com.videogo.model.v3.device.VideoQualityInfo> videoQualityInfosRealmList = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$videoQualityInfos();
            videoQualityInfosRealmList.clear();
            for (int i = 0; i < videoQualityInfosList.size(); i++) {
                com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
                // Items already handled in this call tree are reused. Example: the same source
                // item listed twice is copied once and linked twice.
                com.videogo.model.v3.device.VideoQualityInfo cacheVideoQualityInfos = (com.videogo.model.v3.device.VideoQualityInfo) cache.get(videoQualityInfosItem);
                if (cacheVideoQualityInfos != null) {
                    videoQualityInfosRealmList.add(cacheVideoQualityInfos);
                } else {
                    videoQualityInfosRealmList.add(com_videogo_model_v3_device_VideoQualityInfoRealmProxy.copyOrUpdate(realm, videoQualityInfosList.get(i), update, cache));
                }
            }
        }
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$streamBizUrl(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$streamBizUrl());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$setTagName(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$setTagName());
        return realmObject;
    }

    /**
     * Writes object directly into the table through native setters and returns its row index. A
     * managed object of this same Realm file returns its existing index without writing. An
     * existing key is reported through throwDuplicatePrimaryKeyException instead of being reused.
     * Null strings are skipped, int columns are always written, and list items come from the cache
     * or are inserted recursively.
     */
    public static long insert(Realm realm, com.videogo.model.v3.device.ResourceInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Same path test as copyOrUpdate, but with no thread comparison.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.videogo.model.v3.device.ResourceInfo.class);
        // Fetched once and reused by every Table.native* call below, so the pointer is never
        // looked up again for this object.
        long tableNativePtr = table.getNativePtr();
        ResourceInfoColumnInfo columnInfo = (ResourceInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.ResourceInfo.class);
        long pkColumnIndex = columnInfo.resourceIdIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Insert never overwrites. A row already holding this key, the null key included, goes
            // to the duplicate-key call.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached as soon as the row exists, so list items that lead back to this object find its
        // index instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$category = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$category();
        // Null is skipped rather than written, because the row was just created. insertOrUpdate
        // writes nulls explicitly, since its row may already hold values.
        if (realmGet$category != null) {
            // The final false argument marks the value as explicit rather than as a default.
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        }
        String realmGet$deviceCategory = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$deviceCategory();
        if (realmGet$deviceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$channelNo(), false);
        String realmGet$deviceSerial = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$isShared(), false);
        String realmGet$name = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$permission(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$groupId(), false);
        String realmGet$extInfo = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$extInfo();
        if (realmGet$extInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extInfoIndex, rowIndex, realmGet$extInfo, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isCameraIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$isCamera(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.resourceTypeIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceType(), false);
        String realmGet$setTag = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$setTag();
        if (realmGet$setTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.setTagIndex, rowIndex, realmGet$setTag, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.concealIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$conceal(), false);
        String realmGet$localIndex = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$localIndex();
        if (realmGet$localIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIndexIndex, rowIndex, realmGet$localIndex, false);
        }
        String realmGet$resourceIdentifier = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceIdentifier();
        if (realmGet$resourceIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, realmGet$resourceIdentifier, false);
        }
        String realmGet$resourceCategory = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceCategory();
        if (realmGet$resourceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, realmGet$resourceCategory, false);
        }
        String realmGet$groupName = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$videoLevel(), false);

        RealmList<com.videogo.model.v3.device.VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
        if (videoQualityInfosList != null) {
            // Bound to the new row's link column. Items are only appended, because nothing has
            // been linked yet.
            OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
            for (com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
                // The cache holds row indices of objects already inserted in this pass. A hit
                // links to that row instead of inserting the item again.
                Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                if (cacheItemIndexvideoQualityInfos == null) {
                    // The nested insert also records the item in the cache, so a later occurrence
                    // of the same item hits the lookup above.
                    cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insert(realm, videoQualityInfosItem, cache);
                }
                videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
            }
        }
        String realmGet$streamBizUrl = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$streamBizUrl();
        if (realmGet$streamBizUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
        }
        String realmGet$setTagName = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$setTagName();
        if (realmGet$setTagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, realmGet$setTagName, false);
        }
        return rowIndex;
    }

    /**
     * Does the same per-object work as the single insert, but looks up the table, native pointer
     * and column info once for the whole iterator. Objects already in the cache are skipped
     * entirely, so a repeated element is written once. Managed objects of this Realm only record
     * their row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.device.ResourceInfo.class);
        long tableNativePtr = table.getNativePtr();
        ResourceInfoColumnInfo columnInfo = (ResourceInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.ResourceInfo.class);
        long pkColumnIndex = columnInfo.resourceIdIndex;
        com.videogo.model.v3.device.ResourceInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.device.ResourceInfo) objects.next();
            // containsKey rather than get, because a recorded index may legitimately be 0.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Recording the index lets later list items link to this row. continue
                        // then skips the field writes.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As with the single insert, a key that is already present is never reused.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$category = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$category();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
                }
                String realmGet$deviceCategory = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$deviceCategory();
                if (realmGet$deviceCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$channelNo(), false);
                String realmGet$deviceSerial = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$isShared(), false);
                String realmGet$name = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$permission(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$groupId(), false);
                String realmGet$extInfo = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$extInfo();
                if (realmGet$extInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extInfoIndex, rowIndex, realmGet$extInfo, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isCameraIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$isCamera(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.resourceTypeIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceType(), false);
                String realmGet$setTag = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$setTag();
                if (realmGet$setTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.setTagIndex, rowIndex, realmGet$setTag, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.concealIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$conceal(), false);
                String realmGet$localIndex = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$localIndex();
                if (realmGet$localIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localIndexIndex, rowIndex, realmGet$localIndex, false);
                }
                String realmGet$resourceIdentifier = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceIdentifier();
                if (realmGet$resourceIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, realmGet$resourceIdentifier, false);
                }
                String realmGet$resourceCategory = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceCategory();
                if (realmGet$resourceCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, realmGet$resourceCategory, false);
                }
                String realmGet$groupName = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$groupName();
                if (realmGet$groupName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$videoLevel(), false);

                RealmList<com.videogo.model.v3.device.VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
                if (videoQualityInfosList != null) {
                    OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
                    for (com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
                        Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                        if (cacheItemIndexvideoQualityInfos == null) {
                            cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insert(realm, videoQualityInfosItem, cache);
                        }
                        videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
                    }
                }
                String realmGet$streamBizUrl = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$streamBizUrl();
                if (realmGet$streamBizUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
                }
                String realmGet$setTagName = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$setTagName();
                if (realmGet$setTagName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, realmGet$setTagName, false);
                }
            }
        }
    }

    /**
     * Upsert. The row with object's resourceId is reused or created, then every column is written,
     * nulls included, so the row ends up matching object apart from the key. Unlike insert, a
     * duplicate key does not throw. The list is rewritten in place when the sizes match and
     * rebuilt otherwise, with items upserted through VideoQualityInfoRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, com.videogo.model.v3.device.ResourceInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.videogo.model.v3.device.ResourceInfo.class);
        long tableNativePtr = table.getNativePtr();
        ResourceInfoColumnInfo columnInfo = (ResourceInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.ResourceInfo.class);
        long pkColumnIndex = columnInfo.resourceIdIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row. An existing row with the same key is overwritten field
        // by field below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$category = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        } else {
            // The explicit setNull is needed because an existing row may hold an old value. insert
            // can skip this step only because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
        }
        String realmGet$deviceCategory = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$deviceCategory();
        if (realmGet$deviceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$channelNo(), false);
        String realmGet$deviceSerial = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$isShared(), false);
        String realmGet$name = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$permission(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$groupId(), false);
        String realmGet$extInfo = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$extInfo();
        if (realmGet$extInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extInfoIndex, rowIndex, realmGet$extInfo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extInfoIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isCameraIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$isCamera(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.resourceTypeIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceType(), false);
        String realmGet$setTag = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$setTag();
        if (realmGet$setTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.setTagIndex, rowIndex, realmGet$setTag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.setTagIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.concealIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$conceal(), false);
        String realmGet$localIndex = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$localIndex();
        if (realmGet$localIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIndexIndex, rowIndex, realmGet$localIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localIndexIndex, rowIndex, false);
        }
        String realmGet$resourceIdentifier = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceIdentifier();
        if (realmGet$resourceIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, realmGet$resourceIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, false);
        }
        String realmGet$resourceCategory = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceCategory();
        if (realmGet$resourceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, realmGet$resourceCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, false);
        }
        String realmGet$groupName = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$videoLevel(), false);

        // Bound to the row's current link list, which on an existing row may already contain
        // items.
        OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
        RealmList<com.videogo.model.v3.device.VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
        // Example: the row links 3 items and object holds 3, so positions 0 to 2 are repointed by
        // setRow. If object holds 2 items or null instead, removeAll runs, followed by 2 addRow
        // calls or none.
        if (videoQualityInfosList != null && videoQualityInfosList.size() == videoQualityInfosOsList.size()) {
            // Equal lengths: replace each element in place
            int objectCount = videoQualityInfosList.size();
            for (int i = 0; i < objectCount; i++) {
                com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
                Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                if (cacheItemIndexvideoQualityInfos == null) {
                    // Items are upserted, not plainly inserted, so a VideoQualityInfo whose key
                    // already exists is updated instead of rejected.
                    cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                }
                videoQualityInfosOsList.setRow(i, cacheItemIndexvideoQualityInfos);
            }
        } else {
            videoQualityInfosOsList.removeAll();
            if (videoQualityInfosList != null) {
                for (com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
                    Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                    if (cacheItemIndexvideoQualityInfos == null) {
                        cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                    }
                    videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
                }
            }
        }

        String realmGet$streamBizUrl = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$streamBizUrl();
        if (realmGet$streamBizUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, false);
        }
        String realmGet$setTagName = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$setTagName();
        if (realmGet$setTagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, realmGet$setTagName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The table, pointer and column info are looked up once, objects
     * already in the cache are skipped, and each remaining object is upserted with every column,
     * nulls included, and its list rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.device.ResourceInfo.class);
        long tableNativePtr = table.getNativePtr();
        ResourceInfoColumnInfo columnInfo = (ResourceInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.ResourceInfo.class);
        long pkColumnIndex = columnInfo.resourceIdIndex;
        com.videogo.model.v3.device.ResourceInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.device.ResourceInfo) objects.next();
            // Skips objects handled earlier in this pass, so a repeated element is upserted only
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Only a missing key creates a row. An existing one is overwritten by the writes
                // that follow.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$category = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$category();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
                }
                String realmGet$deviceCategory = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$deviceCategory();
                if (realmGet$deviceCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$channelNo(), false);
                String realmGet$deviceSerial = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$isShared(), false);
                String realmGet$name = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$permission(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$groupId(), false);
                String realmGet$extInfo = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$extInfo();
                if (realmGet$extInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extInfoIndex, rowIndex, realmGet$extInfo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.extInfoIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isCameraIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$isCamera(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.resourceTypeIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceType(), false);
                String realmGet$setTag = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$setTag();
                if (realmGet$setTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.setTagIndex, rowIndex, realmGet$setTag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.setTagIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.concealIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$conceal(), false);
                String realmGet$localIndex = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$localIndex();
                if (realmGet$localIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localIndexIndex, rowIndex, realmGet$localIndex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localIndexIndex, rowIndex, false);
                }
                String realmGet$resourceIdentifier = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceIdentifier();
                if (realmGet$resourceIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, realmGet$resourceIdentifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, false);
                }
                String realmGet$resourceCategory = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$resourceCategory();
                if (realmGet$resourceCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, realmGet$resourceCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, false);
                }
                String realmGet$groupName = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$groupName();
                if (realmGet$groupName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$videoLevel(), false);

                OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
                RealmList<com.videogo.model.v3.device.VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
                // Same size rule as the single upsert: equal lengths repoint in place, anything
                // else clears and appends.
                if (videoQualityInfosList != null && videoQualityInfosList.size() == videoQualityInfosOsList.size()) {
                    // Equal lengths: replace each element in place
                    int objectCount = videoQualityInfosList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
                        Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                        if (cacheItemIndexvideoQualityInfos == null) {
                            cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                        }
                        videoQualityInfosOsList.setRow(i, cacheItemIndexvideoQualityInfos);
                    }
                } else {
                    videoQualityInfosOsList.removeAll();
                    if (videoQualityInfosList != null) {
                        for (com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
                            Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                            if (cacheItemIndexvideoQualityInfos == null) {
                                cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                            }
                            videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
                        }
                    }
                }

                String realmGet$streamBizUrl = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$streamBizUrl();
                if (realmGet$streamBizUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, false);
                }
                String realmGet$setTagName = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) object).realmGet$setTagName();
                if (realmGet$setTagName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, realmGet$setTagName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged ResourceInfo holding the row's current values, copying nested
     * VideoQualityInfo objects down to maxDepth. Depth 0 is this object. At currentDepth equal to
     * maxDepth the list is set to null, and deeper calls return null. The cache keeps each managed
     * object's copy and the shallowest depth at which it was seen, so shared objects map to one
     * copy.
     */
    public static com.videogo.model.v3.device.ResourceInfo createDetachedCopy(com.videogo.model.v3.device.ResourceInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null in gives null out, and so does any call past maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.videogo.model.v3.device.ResourceInfo standaloneObject;
        // Example: an object first copied at depth 2 and now reached at depth 1 has its copy
        // refilled, and minDepth becomes 1 so its children can go one level deeper. One seen at
        // depth 1 and now reached at depth 2 returns the existing copy unchanged.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.videogo.model.v3.device.ResourceInfo) cachedObject.object;
            } else {
                standaloneObject = (com.videogo.model.v3.device.ResourceInfo) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new com.videogo.model.v3.device.ResourceInfo();
            // Cached before the fields are filled, so a nested reference back to realmObject
            // resolves to this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$category(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$category());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$deviceCategory(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$deviceCategory());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$channelNo(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$channelNo());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$deviceSerial(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$deviceSerial());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$isShared(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$isShared());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$name(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$name());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$permission(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$permission());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$resourceId(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$resourceId());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$groupId(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$groupId());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$extInfo(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$extInfo());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$isCamera(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$isCamera());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$resourceType(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$resourceType());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$setTag(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$setTag());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$conceal(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$conceal());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$localIndex(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$localIndex());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$resourceIdentifier(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$resourceIdentifier());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$resourceCategory(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$resourceCategory());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$groupName(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$groupName());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$videoLevel(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$videoLevel());

        // Deep copy of videoQualityInfos
        if (currentDepth == maxDepth) {
            ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$videoQualityInfos(null);
        } else {
            // Reached only when currentDepth is below maxDepth. Example: with currentDepth 0 and
            // maxDepth 1, each item is copied at depth 1, where the nested call finds its own
            // depth equal to the limit.
            RealmList<com.videogo.model.v3.device.VideoQualityInfo> managedvideoQualityInfosList = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$videoQualityInfos();
            // A new list is attached before it is filled, so the copy never shares the managed
            // list.
            RealmList<com.videogo.model.v3.device.VideoQualityInfo> standalonevideoQualityInfosList = new RealmList<com.videogo.model.v3.device.VideoQualityInfo>();
            ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$videoQualityInfos(standalonevideoQualityInfosList);
            int nextDepth = currentDepth + 1;
            int size = managedvideoQualityInfosList.size();
            for (int i = 0; i < size; i++) {
                com.videogo.model.v3.device.VideoQualityInfo item = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createDetachedCopy(managedvideoQualityInfosList.get(i), nextDepth, maxDepth, cache);
                standalonevideoQualityInfosList.add(item);
            }
        }

        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$streamBizUrl(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$streamBizUrl());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) standaloneObject).realmSet$setTagName(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$setTagName());
        return standaloneObject;
    }

    /**
     * Overwrites every field of the managed realmObject with newObject's values, except
     * resourceId, which already matches because copyOrUpdate found the row by it. List items come
     * from the cache or from VideoQualityInfoRealmProxy.copyOrUpdate with update forced to true,
     * so linked items are upserted too.
     */
    public static com.videogo.model.v3.device.ResourceInfo update(Realm realm, com.videogo.model.v3.device.ResourceInfo realmObject, com.videogo.model.v3.device.ResourceInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$category(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$category());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$deviceCategory(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$deviceCategory());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$channelNo(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$channelNo());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$deviceSerial(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$deviceSerial());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$isShared(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$isShared());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$name(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$name());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$permission(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$permission());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$groupId(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$groupId());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$extInfo(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$extInfo());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$isCamera(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$isCamera());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$resourceType(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$resourceType());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$setTag(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$setTag());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$conceal(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$conceal());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$localIndex(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$localIndex());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$resourceIdentifier(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$resourceIdentifier());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$resourceCategory(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$resourceCategory());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$groupName(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$groupName());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$videoLevel(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$videoLevel());
        RealmList<com.videogo.model.v3.device.VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$videoQualityInfos();
        RealmList<com.videogo.model.v3.device.VideoQualityInfo> videoQualityInfosRealmList = ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmGet$videoQualityInfos();
        // Example: the managed list holds 2 items and the new list holds 2, so slots 0 and 1 are
        // set. If the new list holds 3 items, or is null, the managed list is cleared first, and
        // null then leaves it empty.
        if (videoQualityInfosList != null && videoQualityInfosList.size() == videoQualityInfosRealmList.size()) {
            // Equal lengths: replace each element in place
            int objectCount = videoQualityInfosList.size();
            for (int i = 0; i < objectCount; i++) {
                com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
                com.videogo.model.v3.device.VideoQualityInfo cachevideoQualityInfos = (com.videogo.model.v3.device.VideoQualityInfo) cache.get(videoQualityInfosItem);
                if (cachevideoQualityInfos != null) {
                    videoQualityInfosRealmList.set(i, cachevideoQualityInfos);
                } else {
                    // update is passed as true whatever the caller's flag was, because this method
                    // runs only on the update path.
                    videoQualityInfosRealmList.set(i, com_videogo_model_v3_device_VideoQualityInfoRealmProxy.copyOrUpdate(realm, videoQualityInfosList.get(i), true, cache));
                }
            }
        } else {
            // Otherwise clear the list and add the whole new list again.
            videoQualityInfosRealmList.clear();
            if (videoQualityInfosList != null) {
                for (int i = 0; i < videoQualityInfosList.size(); i++) {
                    com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
                    com.videogo.model.v3.device.VideoQualityInfo cachevideoQualityInfos = (com.videogo.model.v3.device.VideoQualityInfo) cache.get(videoQualityInfosItem);
                    if (cachevideoQualityInfos != null) {
                        videoQualityInfosRealmList.add(cachevideoQualityInfos);
                    } else {
                        videoQualityInfosRealmList.add(com_videogo_model_v3_device_VideoQualityInfoRealmProxy.copyOrUpdate(realm, videoQualityInfosList.get(i), true, cache));
                    }
                }
            }
        }
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$streamBizUrl(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$streamBizUrl());
        ((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) realmObject).realmSet$setTagName(((com_videogo_model_v3_device_ResourceInfoRealmProxyInterface) newObject).realmGet$setTagName());
        return realmObject;
    }

    /**
     * Builds a one-line listing of all fields read from the row. A deleted or closed object prints
     * Invalid object instead, because the getters would throw. The list shows only its size, for
     * example RealmList<VideoQualityInfo>[3], and null strings print as null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ResourceInfo = proxy[");
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceCategory:");
        stringBuilder.append(realmGet$deviceCategory() != null ? realmGet$deviceCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelNo:");
        stringBuilder.append(realmGet$channelNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShared:");
        stringBuilder.append(realmGet$isShared());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permission:");
        stringBuilder.append(realmGet$permission());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceId:");
        stringBuilder.append(realmGet$resourceId() != null ? realmGet$resourceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extInfo:");
        stringBuilder.append(realmGet$extInfo() != null ? realmGet$extInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCamera:");
        stringBuilder.append(realmGet$isCamera());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceType:");
        stringBuilder.append(realmGet$resourceType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setTag:");
        stringBuilder.append(realmGet$setTag() != null ? realmGet$setTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conceal:");
        stringBuilder.append(realmGet$conceal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localIndex:");
        stringBuilder.append(realmGet$localIndex() != null ? realmGet$localIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceIdentifier:");
        stringBuilder.append(realmGet$resourceIdentifier() != null ? realmGet$resourceIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceCategory:");
        stringBuilder.append(realmGet$resourceCategory() != null ? realmGet$resourceCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupName:");
        stringBuilder.append(realmGet$groupName() != null ? realmGet$groupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoLevel:");
        stringBuilder.append(realmGet$videoLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoQualityInfos:");
        // Printing only the count keeps the output the same size however many items are linked.
        stringBuilder.append("RealmList<VideoQualityInfo>[").append(realmGet$videoQualityInfos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streamBizUrl:");
        stringBuilder.append(realmGet$streamBizUrl() != null ? realmGet$streamBizUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setTagName:");
        stringBuilder.append(realmGet$setTagName() != null ? realmGet$setTagName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives static helpers access to this object's Realm and Row, for example when insert compares
     * Realm paths or reads the row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: the Realm file path, the table name and the row index,
     * combined with the usual 31 multiplier from a start of 17. Two proxies for the same row hash
     * equally whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing its high and low halves. For example,
        // index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another instance of exactly this proxy class pointing at the same Realm path,
     * table and row index. An unmanaged ResourceInfo never equals a proxy, because getClass
     * differs, and field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        com_videogo_model_v3_device_ResourceInfoRealmProxy aResourceInfo = (com_videogo_model_v3_device_ResourceInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aResourceInfo.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aResourceInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last, once path and table already agree.
        if (proxyState.getRow$realm().getIndex() != aResourceInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
