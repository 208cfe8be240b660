/*
 * Backs the AiResourceInfo model with a row in a Realm table. The proxy subclass sends every
 * property read and write straight to its Row, and the static helpers move data between unmanaged
 * AiResourceInfo objects, JSON and the table. AiResourceInfoColumnInfo resolves each property name
 * to a column index once per schema, and every accessor, insert, copy and update path indexes the
 * row through it. resourceId is the primary key: insert paths look it up before creating a row,
 * the upsert paths reuse a matching row, and the managed setter refuses to change it. The
 * videoQualityInfos link list is handled apart from the scalar columns, recursing into the
 * VideoQualityInfo proxy per element with a shared cache map. A proxy needs its Realm, Row and
 * column info from realm$injectObjectContext before any accessor runs.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.VideoQualityInfo;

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
 * Managed view of one AiResourceInfo row. None of the realmGet$/realmSet$ overrides call super, so
 * the fields inherited from AiResourceInfo are never read or written on a proxy; all values live
 * in the row that proxyState points at.
 */
public class com_videogo_model_v3_device_AiResourceInfoRealmProxy extends AiResourceInfo
    implements RealmObjectProxy, com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface {

    /**
     * Holds the column index of each persisted property, looked up by name in the opened Realm's
     * schema, so accessors need no name lookup per call. The field list, the count of 24 passed to
     * super, both copy paths and createExpectedObjectSchemaInfo all describe the same set of
     * properties and have to change together when a property is added or removed.
     */
    public static final class AiResourceInfoColumnInfo extends ColumnInfo {
        /**
         * Column index of category. Each *Index field below follows the same pattern, one per
         * persisted property, including videoQualityInfosIndex for the link list.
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
        public long extInfoJsonIndex;
        public long isCameraIndex;
        public long resourceTypeIndex;
        public long isGatherIndex;
        public long setTagIndex;
        public long setTagNameIndex;
        public long extInfosStrIndex;
        public long concealIndex;
        public long videoLevelIndex;
        public long videoQualityInfosIndex;
        public long resourceIdentifierIndex;
        public long resourceCategoryIndex;
        public long streamBizUrlIndex;
        /**
         * Index of the property named localIndex. The doubled suffix comes from appending Index to
         * that property name; it is not a second lookup.
         */
        public long localIndexIndex;
        public long deviceInfoJsonStrIndex;

        /**
         * Resolves every column from the AiResourceInfo entry of the schema. super(24) sizes the
         * base for exactly the 24 addColumnDetails calls that follow. Each call passes the same
         * string twice, so the Java field name and the stored column name are identical for every
         * property.
         */
        public AiResourceInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(24);
            // The lookup key is the plain string AiResourceInfo, the same string used by
            // INTERNAL_CLASS_NAME and by the schema builder further down.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AiResourceInfo");
            this.categoryIndex = addColumnDetails("category", "category", objectSchemaInfo);
            this.deviceCategoryIndex = addColumnDetails("deviceCategory", "deviceCategory", objectSchemaInfo);
            this.channelNoIndex = addColumnDetails("channelNo", "channelNo", objectSchemaInfo);
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.isSharedIndex = addColumnDetails("isShared", "isShared", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.permissionIndex = addColumnDetails("permission", "permission", objectSchemaInfo);
            this.resourceIdIndex = addColumnDetails("resourceId", "resourceId", objectSchemaInfo);
            this.groupIdIndex = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.extInfoJsonIndex = addColumnDetails("extInfoJson", "extInfoJson", objectSchemaInfo);
            this.isCameraIndex = addColumnDetails("isCamera", "isCamera", objectSchemaInfo);
            this.resourceTypeIndex = addColumnDetails("resourceType", "resourceType", objectSchemaInfo);
            this.isGatherIndex = addColumnDetails("isGather", "isGather", objectSchemaInfo);
            this.setTagIndex = addColumnDetails("setTag", "setTag", objectSchemaInfo);
            this.setTagNameIndex = addColumnDetails("setTagName", "setTagName", objectSchemaInfo);
            this.extInfosStrIndex = addColumnDetails("extInfosStr", "extInfosStr", objectSchemaInfo);
            this.concealIndex = addColumnDetails("conceal", "conceal", objectSchemaInfo);
            this.videoLevelIndex = addColumnDetails("videoLevel", "videoLevel", objectSchemaInfo);
            this.videoQualityInfosIndex = addColumnDetails("videoQualityInfos", "videoQualityInfos", objectSchemaInfo);
            this.resourceIdentifierIndex = addColumnDetails("resourceIdentifier", "resourceIdentifier", objectSchemaInfo);
            this.resourceCategoryIndex = addColumnDetails("resourceCategory", "resourceCategory", objectSchemaInfo);
            this.streamBizUrlIndex = addColumnDetails("streamBizUrl", "streamBizUrl", objectSchemaInfo);
            this.localIndexIndex = addColumnDetails("localIndex", "localIndex", objectSchemaInfo);
            this.deviceInfoJsonStrIndex = addColumnDetails("deviceInfoJsonStr", "deviceInfoJsonStr", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor takes over src's own state
         * and the mutability flag. copy(src, this) then transfers the 24 index fields, which are
         * declared only in this subclass and so are not handled by the base.
         */
        public AiResourceInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a separate instance holding the same column indices, with mutable passed through
         * to the base class.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new AiResourceInfoColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index field of rawDst with the value from rawSrc. Both arguments must
         * be AiResourceInfoColumnInfo, or the casts throw ClassCastException. In the copy
         * constructor dst starts with every field at 0, so leaving out one assignment here would
         * make that property read and write column 0, the category column.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AiResourceInfoColumnInfo src = (AiResourceInfoColumnInfo) rawSrc;
            final AiResourceInfoColumnInfo dst = (AiResourceInfoColumnInfo) rawDst;
            dst.categoryIndex = src.categoryIndex;
            dst.deviceCategoryIndex = src.deviceCategoryIndex;
            dst.channelNoIndex = src.channelNoIndex;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.isSharedIndex = src.isSharedIndex;
            dst.nameIndex = src.nameIndex;
            dst.permissionIndex = src.permissionIndex;
            dst.resourceIdIndex = src.resourceIdIndex;
            dst.groupIdIndex = src.groupIdIndex;
            dst.extInfoJsonIndex = src.extInfoJsonIndex;
            dst.isCameraIndex = src.isCameraIndex;
            dst.resourceTypeIndex = src.resourceTypeIndex;
            dst.isGatherIndex = src.isGatherIndex;
            dst.setTagIndex = src.setTagIndex;
            dst.setTagNameIndex = src.setTagNameIndex;
            dst.extInfosStrIndex = src.extInfosStrIndex;
            dst.concealIndex = src.concealIndex;
            dst.videoLevelIndex = src.videoLevelIndex;
            dst.videoQualityInfosIndex = src.videoQualityInfosIndex;
            dst.resourceIdentifierIndex = src.resourceIdentifierIndex;
            dst.resourceCategoryIndex = src.resourceCategoryIndex;
            dst.streamBizUrlIndex = src.streamBizUrlIndex;
            dst.localIndexIndex = src.localIndexIndex;
            dst.deviceInfoJsonStrIndex = src.deviceInfoJsonStrIndex;
        }
    }

    /**
     * Built once when the class is initialised. getExpectedObjectSchemaInfo hands out this same
     * instance rather than rebuilding it.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the object context. Every accessor takes its column
     * indices from here, so it has to be in place before the first get or set.
     */
    public AiResourceInfoColumnInfo columnInfo;
    /**
     * Links the proxy to its Realm and Row, and records whether construction is still running.
     * That flag decides which branch each setter takes.
     */
    public ProxyState<AiResourceInfo> proxyState;
    /**
     * Created lazily over the videoQualityInfos link list. It is kept so that repeated
     * realmGet$videoQualityInfos calls return the same RealmList instance.
     */
    public RealmList<VideoQualityInfo> videoQualityInfosRealmList;

    /**
     * Marks construction as finished. After that, setters stop taking their under-construction
     * branch and instead validate the Realm and write the Row directly. The body dereferences
     * proxyState, so the field must already be set when this runs. Because the field has no
     * initializer, a value stored earlier during object creation is not overwritten here.
     */
    public com_videogo_model_v3_device_AiResourceInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Builds a fresh column map for this model from the given schema; each call returns a new
     * instance.
     */
    public static AiResourceInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AiResourceInfoColumnInfo(schemaInfo);
    }

    /**
     * Takes the Realm, Row, column info, default-value flag and excluded field names from the
     * context returned by BaseRealm.objectContext.get(). copyOrUpdate and
     * createOrUpdateUsingJsonObject fill that context with set(...) right before constructing a
     * proxy and clear it afterwards, and this method copies its contents into the new proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so a proxy that already has its state keeps its first
        // Realm and Row.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this model's column info; any other
        // ColumnInfo type throws ClassCastException here.
        this.columnInfo = (AiResourceInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AiResourceInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each read validates the Realm first, so using the proxy once its Realm can no longer be used
     * throws instead of reading the row. A null in the column comes back as null because category
     * is a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryIndex);
    }

    /**
     * Works in two modes chosen by proxyState. While the object is still being built, the write is
     * kept only if the context accepted default values. It then goes through the Table with an
     * explicit row index and a trailing true that marks it as a default value. After construction,
     * the Realm is validated and the Row is written directly. In both modes null is stored as a
     * column null, which the schema allows for category.
     */
    @Override
    public void realmSet$category(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, values assigned during construction are dropped, so
            // they cannot overwrite what the caller has set up in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.categoryIndex, row.getIndex(), value, true);
            return;
        }

        // Validation comes before the null test, so a write to an unusable Realm throws even when
        // the value is null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.categoryIndex, value);
    }

    /**
     * Same read path as realmGet$category, against deviceCategoryIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceCategoryIndex);
    }

    /**
     * Same two-mode write as realmSet$category, against deviceCategoryIndex; null is allowed.
     */
    @Override
    public void realmSet$deviceCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceCategoryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deviceCategoryIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceCategoryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceCategoryIndex, value);
    }

    /**
     * The column holds a 64-bit integer, and the cast keeps only its low 32 bits: a stored
     * 4294967298 would read back as 2. Values written through realmSet$channelNo are ints, so they
     * come back unchanged.
     */
    @Override
    public int realmGet$channelNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.channelNoIndex);
    }

    /**
     * There is no null branch, because channelNo is a required integer column and a Java int
     * cannot be null. The int widens to long for setLong and keeps its sign, so -1 is stored as
     * -1.
     */
    @Override
    public void realmSet$channelNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.channelNoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.channelNoIndex, value);
    }

    /**
     * Nullable string read, validated first like every other getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    /**
     * Two-mode write like realmSet$category. Clearing the serial stores a column null rather than
     * an empty string.
     */
    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceSerialIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deviceSerialIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceSerialIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceSerialIndex, value);
    }

    /**
     * isShared is an integer column, not a boolean. Any int is kept as is, so 2 reads back as 2
     * rather than being folded to 1.
     */
    @Override
    public int realmGet$isShared() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isSharedIndex);
    }

    /**
     * Integer write with the same under-construction rule as the string setters, minus the null
     * branch.
     */
    @Override
    public void realmSet$isShared(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isSharedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isSharedIndex, value);
    }

    /**
     * Reads the name column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Two-mode write like realmSet$category, against nameIndex.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Integer read truncated to int like realmGet$channelNo.
     */
    @Override
    public int realmGet$permission() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.permissionIndex);
    }

    /**
     * Required integer; a default assigned during construction is dropped unless the context
     * accepts defaults.
     */
    @Override
    public void realmSet$permission(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.permissionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.permissionIndex, value);
    }

    /**
     * Reads the primary key column. The schema marks it indexed but not required, so null is a
     * legal key value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$resourceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resourceIdIndex);
    }

    /**
     * The key cannot change once the row exists. While under construction the call does nothing,
     * because the key was already supplied when the row was created: copy passes it to
     * createObjectInternal, and the JSON path does the same. Once construction is over, the call
     * validates the Realm and then throws RealmException. A different key therefore needs a new
     * object.
     */
    @Override
    public void realmSet$resourceId(String value) {
        // primary key
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'resourceId' cannot be changed after object was created.");
        }
    }

    /**
     * Integer read truncated to int, the same as the other integer getters.
     */
    @Override
    public int realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.groupIdIndex);
    }

    /**
     * Required integer column; same write pattern as realmSet$channelNo.
     */
    @Override
    public void realmSet$groupId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.groupIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.groupIdIndex, value);
    }

    /**
     * Reads extInfoJson as stored text; nothing here parses it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$extInfoJson() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.extInfoJsonIndex);
    }

    /**
     * Stores the string as given, with no JSON parsing or checking; null clears the column.
     */
    @Override
    public void realmSet$extInfoJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.extInfoJsonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.extInfoJsonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.extInfoJsonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.extInfoJsonIndex, value);
    }

    /**
     * isCamera is an integer column, like isShared, so values other than 0 and 1 survive.
     */
    @Override
    public int realmGet$isCamera() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isCameraIndex);
    }

    /**
     * Integer write against isCameraIndex.
     */
    @Override
    public void realmSet$isCamera(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isCameraIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isCameraIndex, value);
    }

    /**
     * Integer read against resourceTypeIndex.
     */
    @Override
    public int realmGet$resourceType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.resourceTypeIndex);
    }

    /**
     * Required integer write; no null branch.
     */
    @Override
    public void realmSet$resourceType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.resourceTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.resourceTypeIndex, value);
    }

    /**
     * isGather is a real boolean column, unlike isShared and isCamera, which are integer columns.
     */
    @Override
    public boolean realmGet$isGather() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isGatherIndex);
    }

    /**
     * Boolean write following the same under-construction rule as the other setters.
     */
    @Override
    public void realmSet$isGather(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isGatherIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isGatherIndex, value);
    }

    /**
     * Nullable string read of setTag.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$setTag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.setTagIndex);
    }

    /**
     * Two-mode write; null is stored as a column null.
     */
    @Override
    public void realmSet$setTag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.setTagIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.setTagIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.setTagIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.setTagIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$setTagName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.setTagNameIndex);
    }

    /**
     * Two-mode write against setTagNameIndex; this column is separate from setTag.
     */
    @Override
    public void realmSet$setTagName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.setTagNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.setTagNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.setTagNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.setTagNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$extInfosStr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.extInfosStrIndex);
    }

    /**
     * Two-mode write against extInfosStrIndex. This column is separate from extInfoJson, and
     * neither setter touches the other.
     */
    @Override
    public void realmSet$extInfosStr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.extInfosStrIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.extInfosStrIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.extInfosStrIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.extInfosStrIndex, value);
    }

    /**
     * Integer read truncated to int.
     */
    @Override
    public int realmGet$conceal() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.concealIndex);
    }

    /**
     * Required integer write.
     */
    @Override
    public void realmSet$conceal(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.concealIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.concealIndex, value);
    }

    /**
     * Integer read truncated to int.
     */
    @Override
    public int realmGet$videoLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.videoLevelIndex);
    }

    /**
     * Required integer write against videoLevelIndex.
     */
    @Override
    public void realmSet$videoLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoLevelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoLevelIndex, value);
    }

    /**
     * The first call wraps the row's link list in a RealmList and stores it, and later calls
     * return that same instance. The wrapper is backed by the OsList rather than a copy, so it
     * reflects later changes to the list. The Realm is validated on every call, including calls
     * that return the stored wrapper.
     */
    @Override
    public RealmList<VideoQualityInfo> realmGet$videoQualityInfos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (videoQualityInfosRealmList != null) {
            return videoQualityInfosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videoQualityInfosIndex);
            videoQualityInfosRealmList = new RealmList<VideoQualityInfo>(VideoQualityInfo.class, osList, proxyState.getRealm$realm());
            return videoQualityInfosRealmList;
        }
    }

    /**
     * Replaces the link list with the elements of value. During construction the write is dropped
     * when defaults are not accepted or the field is excluded. An unmanaged list is first rebuilt
     * so that each unmanaged element is copied into this Realm with copyToRealm. Unlike the scalar
     * setters, the construction branch then falls through to the managed write below instead of
     * returning.
     */
    @Override
    public void realmSet$videoQualityInfos(RealmList<VideoQualityInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts videoQualityInfos in the excluded set when its
            // JSON carries that key, so a default assigned during construction cannot fill the
            // list that the JSON is about to set.
            if (proxyState.getExcludeFields$realm().contains("videoQualityInfos")) {
                return;
            }
            // A managed list is used as it is. A null value also skips this block and is handled
            // below by emptying the list.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<VideoQualityInfo> original = value;
                value = new RealmList<VideoQualityInfo>();
                for (VideoQualityInfo item : original) {
                    // Null items and items that are already managed are carried over unchanged.
                    // Only unmanaged items are copied, and each copy is added in place of the
                    // original.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Shared tail for both modes.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videoQualityInfosIndex);
        // When the sizes are equal, the existing slots are reused: with 3 stored and 3 new,
        // positions 0 to 2 are each repointed with setRow. Any other size, or null, empties the
        // list first. With null it stays empty; otherwise the new rows are appended in order, so a
        // new list of 2 over a stored list of 3 leaves exactly 2.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                VideoQualityInfo linkedObject = value.get(i);
                // checkValidObject runs on each element before the cast to RealmObjectProxy that
                // reads its row index.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                VideoQualityInfo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Nullable string read of resourceIdentifier.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$resourceIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resourceIdentifierIndex);
    }

    /**
     * resourceIdentifier is an ordinary nullable string column, distinct from the resourceId
     * primary key. Unlike realmSet$resourceId, it can be changed at any time after creation.
     */
    @Override
    public void realmSet$resourceIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resourceIdentifierIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.resourceIdentifierIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resourceIdentifierIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.resourceIdentifierIndex, value);
    }

    /**
     * Nullable string read of resourceCategory.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$resourceCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resourceCategoryIndex);
    }

    /**
     * Two-mode write against resourceCategoryIndex.
     */
    @Override
    public void realmSet$resourceCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resourceCategoryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.resourceCategoryIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resourceCategoryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.resourceCategoryIndex, value);
    }

    /**
     * Returns the stored string; no URL format is checked here or in the setter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$streamBizUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streamBizUrlIndex);
    }

    /**
     * Two-mode write; the value is stored as plain text.
     */
    @Override
    public void realmSet$streamBizUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.streamBizUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.streamBizUrlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.streamBizUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.streamBizUrlIndex, value);
    }

    /**
     * localIndex is a nullable string column, separate from the row index that getIndex() returns.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$localIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localIndexIndex);
    }

    /**
     * Two-mode write against localIndexIndex.
     */
    @Override
    public void realmSet$localIndex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localIndexIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.localIndexIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localIndexIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.localIndexIndex, value);
    }

    /**
     * Nullable string read of deviceInfoJsonStr.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceInfoJsonStr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceInfoJsonStrIndex);
    }

    /**
     * Stores the text as given; nothing here parses it as JSON.
     */
    @Override
    public void realmSet$deviceInfoJsonStr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceInfoJsonStrIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deviceInfoJsonStrIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceInfoJsonStrIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceInfoJsonStrIndex, value);
    }

    /**
     * Describes the table this class expects: the name AiResourceInfo, 24 persisted properties and
     * 0 computed ones. The three booleans after each type are primary key, indexed and required.
     * Only resourceId is primary key and indexed. The integer and boolean columns are required and
     * so never null. Every string column, the key included, accepts null.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AiResourceInfo", 24, 0);
        builder.addPersistedProperty("category", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("channelNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isShared", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("permission", RealmFieldType.INTEGER, false, false, true);
        // The key is indexed, which keeps the findFirstString and findFirstNull lookups in the
        // insert and copy paths quick.
        builder.addPersistedProperty("resourceId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("groupId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("extInfoJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isCamera", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("resourceType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isGather", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("setTag", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("setTagName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("extInfosStr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("conceal", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("videoLevel", RealmFieldType.INTEGER, false, false, true);
        // A LIST link to the VideoQualityInfo table. It carries no nullability flags; calling
        // realmSet$videoQualityInfos(null) empties the list rather than storing null.
        builder.addPersistedLinkProperty("videoQualityInfos", RealmFieldType.LIST, "VideoQualityInfo");
        builder.addPersistedProperty("resourceIdentifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("resourceCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("streamBizUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("localIndex", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceInfoJsonStr", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class was initialised.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes object into a new row without building a proxy and returns the row index. An object
     * already stored in a Realm at the same path is not copied; its existing row index is returned
     * instead. Otherwise resourceId is looked up first, and only a key with no row gets a new one.
     * The new row is recorded in cache before the link list is written, so any lookup of the same
     * object during the nested inserts finds this row.
     */
    @SuppressWarnings("cast")
    public static long insert(Realm realm, AiResourceInfo object, Map<RealmModel,Long> cache) {
        // Comparing file paths rather than Realm instances treats two instances opened on the same
        // file as the same Realm.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AiResourceInfo.class);
        long tableNativePtr = table.getNativePtr();
        AiResourceInfoColumnInfo columnInfo = (AiResourceInfoColumnInfo) realm.getSchema().getColumnInfo(AiResourceInfo.class);
        long pkColumnKey = columnInfo.resourceIdIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceId();
        // -1 is the not-found value of both lookups below.
        long rowIndex = -1L;
        // A null key is looked up as a null cell, so the null key behaves like any other single
        // key value.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A found row is handed to throwDuplicatePrimaryKeyException and is not written to; only a
        // key with no row gets the fresh row created here.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is recorded against its row before any column or link is written.
        cache.put(object, rowIndex);
        // A null string is skipped rather than written, leaving the new row's cell as it was
        // created. insertOrUpdate writes an explicit null instead, because it may be reusing an
        // old row.
        String realmGet$category = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        }
        String realmGet$deviceCategory = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$deviceCategory();
        if (realmGet$deviceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
        }
        // Primitive columns are always written, so 0 is stored as 0. The final false marks these
        // as regular values rather than defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$channelNo(), false);
        String realmGet$deviceSerial = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$isShared(), false);
        String realmGet$name = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$permission(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$groupId(), false);
        String realmGet$extInfoJson = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$extInfoJson();
        if (realmGet$extInfoJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extInfoJsonIndex, rowIndex, realmGet$extInfoJson, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isCameraIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$isCamera(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.resourceTypeIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGatherIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$isGather(), false);
        String realmGet$setTag = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$setTag();
        if (realmGet$setTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.setTagIndex, rowIndex, realmGet$setTag, false);
        }
        String realmGet$setTagName = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$setTagName();
        if (realmGet$setTagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, realmGet$setTagName, false);
        }
        String realmGet$extInfosStr = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$extInfosStr();
        if (realmGet$extInfosStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extInfosStrIndex, rowIndex, realmGet$extInfosStr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.concealIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$conceal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$videoLevel(), false);

        // Each element is resolved to a row index. If this pass already wrote it, the index comes
        // from cache; otherwise the element is inserted through the VideoQualityInfo proxy. If
        // that insert records the element in cache, as this class does for its own objects, a
        // repeated element links to the same row, so [a, b, a] gives three links to two rows.
        RealmList<VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
        if (videoQualityInfosList != null) {
            // The list is opened on the row just created, and addRow appends in iteration order.
            OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
            for (VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
                Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                if (cacheItemIndexvideoQualityInfos == null) {
                    cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insert(realm, videoQualityInfosItem, cache);
                }
                videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
            }
        }
        String realmGet$resourceIdentifier = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceIdentifier();
        if (realmGet$resourceIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, realmGet$resourceIdentifier, false);
        }
        String realmGet$resourceCategory = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceCategory();
        if (realmGet$resourceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, realmGet$resourceCategory, false);
        }
        String realmGet$streamBizUrl = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$streamBizUrl();
        if (realmGet$streamBizUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
        }
        String realmGet$localIndex = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$localIndex();
        if (realmGet$localIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIndexIndex, rowIndex, realmGet$localIndex, false);
        }
        String realmGet$deviceInfoJsonStr = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$deviceInfoJsonStr();
        if (realmGet$deviceInfoJsonStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceInfoJsonStrIndex, rowIndex, realmGet$deviceInfoJsonStr, false);
        }
        // The returned index is the row created above. An object found already managed in this
        // Realm returns earlier with its own index.
        return rowIndex;
    }

    /**
     * Runs the single-object insert logic for each object the iterator yields, fetching the table,
     * native pointer and column info once for the whole batch. Objects already in cache are
     * skipped. An object already stored in a Realm at the same path is only recorded in cache with
     * its row index, so that later links to it resolve. A duplicate key stops the batch at that
     * object, after the earlier objects have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AiResourceInfo.class);
        long tableNativePtr = table.getNativePtr();
        AiResourceInfoColumnInfo columnInfo = (AiResourceInfoColumnInfo) realm.getSchema().getColumnInfo(AiResourceInfo.class);
        long pkColumnKey = columnInfo.resourceIdIndex;
        AiResourceInfo object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only AiResourceInfo; any other model type
            // throws ClassCastException.
            object = (AiResourceInfo) objects.next();
            // Testing containsKey keeps an object that this batch or a nested list insert already
            // stored from being inserted twice.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceId();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // As in the single insert, only an unused key gets a new row, and a used one goes
                // to throwDuplicatePrimaryKeyException.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$category = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$category();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
                }
                String realmGet$deviceCategory = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$deviceCategory();
                if (realmGet$deviceCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$channelNo(), false);
                String realmGet$deviceSerial = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$isShared(), false);
                String realmGet$name = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$permission(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$groupId(), false);
                String realmGet$extInfoJson = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$extInfoJson();
                if (realmGet$extInfoJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extInfoJsonIndex, rowIndex, realmGet$extInfoJson, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isCameraIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$isCamera(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.resourceTypeIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceType(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isGatherIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$isGather(), false);
                String realmGet$setTag = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$setTag();
                if (realmGet$setTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.setTagIndex, rowIndex, realmGet$setTag, false);
                }
                String realmGet$setTagName = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$setTagName();
                if (realmGet$setTagName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, realmGet$setTagName, false);
                }
                String realmGet$extInfosStr = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$extInfosStr();
                if (realmGet$extInfosStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extInfosStrIndex, rowIndex, realmGet$extInfosStr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.concealIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$conceal(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$videoLevel(), false);

                // The list is built as in the single insert; elements inserted earlier in the
                // batch are linked through their cached row index.
                RealmList<VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
                if (videoQualityInfosList != null) {
                    OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
                    for (VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
                        Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                        if (cacheItemIndexvideoQualityInfos == null) {
                            cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insert(realm, videoQualityInfosItem, cache);
                        }
                        videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
                    }
                }
                String realmGet$resourceIdentifier = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceIdentifier();
                if (realmGet$resourceIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, realmGet$resourceIdentifier, false);
                }
                String realmGet$resourceCategory = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceCategory();
                if (realmGet$resourceCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, realmGet$resourceCategory, false);
                }
                String realmGet$streamBizUrl = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$streamBizUrl();
                if (realmGet$streamBizUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
                }
                String realmGet$localIndex = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$localIndex();
                if (realmGet$localIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localIndexIndex, rowIndex, realmGet$localIndex, false);
                }
                String realmGet$deviceInfoJsonStr = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$deviceInfoJsonStr();
                if (realmGet$deviceInfoJsonStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceInfoJsonStrIndex, rowIndex, realmGet$deviceInfoJsonStr, false);
                }
            }
        }
    }

    /**
     * Upserts by primary key. An existing row with the same resourceId is overwritten, otherwise a
     * new one is created, and in both cases every column is rewritten from object. Nullable
     * strings are set to null explicitly when the object holds null, so no old value survives. The
     * link list is rewritten with the same equal-size rule as realmSet$videoQualityInfos, and its
     * elements are upserted through the VideoQualityInfo proxy.
     */
    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, AiResourceInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AiResourceInfo.class);
        long tableNativePtr = table.getNativePtr();
        AiResourceInfoColumnInfo columnInfo = (AiResourceInfoColumnInfo) realm.getSchema().getColumnInfo(AiResourceInfo.class);
        long pkColumnKey = columnInfo.resourceIdIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceId();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // There is no duplicate check here: a row found by key is reused as it is.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$category = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
        }
        String realmGet$deviceCategory = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$deviceCategory();
        if (realmGet$deviceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$channelNo(), false);
        String realmGet$deviceSerial = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$isShared(), false);
        String realmGet$name = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$permission(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$groupId(), false);
        String realmGet$extInfoJson = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$extInfoJson();
        if (realmGet$extInfoJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extInfoJsonIndex, rowIndex, realmGet$extInfoJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extInfoJsonIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isCameraIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$isCamera(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.resourceTypeIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGatherIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$isGather(), false);
        String realmGet$setTag = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$setTag();
        if (realmGet$setTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.setTagIndex, rowIndex, realmGet$setTag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.setTagIndex, rowIndex, false);
        }
        String realmGet$setTagName = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$setTagName();
        if (realmGet$setTagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, realmGet$setTagName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, false);
        }
        String realmGet$extInfosStr = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$extInfosStr();
        if (realmGet$extInfosStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extInfosStrIndex, rowIndex, realmGet$extInfosStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extInfosStrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.concealIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$conceal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$videoLevel(), false);
        // The stored list is opened before the object's list is read, so the two sizes can be
        // compared.
        OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
        RealmList<VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
        // A null list from the object takes the else branch and empties the stored list, so stored
        // [x, y] with a null list gives [].
        if (videoQualityInfosList != null && videoQualityInfosList.size() == videoQualityInfosOsList.size()) {
            // Equal lengths: overwrite each row in place
            int objects = videoQualityInfosList.size();
            for (int i = 0; i < objects; i++) {
                VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
                // Elements already upserted during this call are taken from cache and are not
                // written a second time.
                Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                if (cacheItemIndexvideoQualityInfos == null) {
                    cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                }
                videoQualityInfosOsList.setRow(i, cacheItemIndexvideoQualityInfos);
            }
        } else {
            // removeAll drops only the links; the VideoQualityInfo rows they pointed to remain in
            // their own table.
            videoQualityInfosOsList.removeAll();
            if (videoQualityInfosList != null) {
                for (VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
                    Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                    if (cacheItemIndexvideoQualityInfos == null) {
                        cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                    }
                    videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
                }
            }
        }

        String realmGet$resourceIdentifier = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceIdentifier();
        if (realmGet$resourceIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, realmGet$resourceIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, false);
        }
        String realmGet$resourceCategory = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceCategory();
        if (realmGet$resourceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, realmGet$resourceCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, false);
        }
        String realmGet$streamBizUrl = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$streamBizUrl();
        if (realmGet$streamBizUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, false);
        }
        String realmGet$localIndex = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$localIndex();
        if (realmGet$localIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIndexIndex, rowIndex, realmGet$localIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localIndexIndex, rowIndex, false);
        }
        String realmGet$deviceInfoJsonStr = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$deviceInfoJsonStr();
        if (realmGet$deviceInfoJsonStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceInfoJsonStrIndex, rowIndex, realmGet$deviceInfoJsonStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceInfoJsonStrIndex, rowIndex, false);
        }
        // The index of the row that was reused or created.
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate logic to each object yielded, with one table and
     * column-info lookup for the whole batch. Objects already in cache are skipped, and objects
     * already in this Realm are only recorded in cache. Because a matching key reuses its row, two
     * objects in one batch with the same resourceId leave the row holding the later one's values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AiResourceInfo.class);
        long tableNativePtr = table.getNativePtr();
        AiResourceInfoColumnInfo columnInfo = (AiResourceInfoColumnInfo) realm.getSchema().getColumnInfo(AiResourceInfo.class);
        long pkColumnKey = columnInfo.resourceIdIndex;
        AiResourceInfo object = null;
        while (objects.hasNext()) {
            object = (AiResourceInfo) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceId();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // A new row is created only for an unseen key; otherwise the found row is
                    // overwritten below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$category = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$category();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
                }
                String realmGet$deviceCategory = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$deviceCategory();
                if (realmGet$deviceCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$channelNo(), false);
                String realmGet$deviceSerial = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$isShared(), false);
                String realmGet$name = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$permission(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$groupId(), false);
                String realmGet$extInfoJson = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$extInfoJson();
                if (realmGet$extInfoJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extInfoJsonIndex, rowIndex, realmGet$extInfoJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.extInfoJsonIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isCameraIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$isCamera(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.resourceTypeIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceType(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isGatherIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$isGather(), false);
                String realmGet$setTag = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$setTag();
                if (realmGet$setTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.setTagIndex, rowIndex, realmGet$setTag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.setTagIndex, rowIndex, false);
                }
                String realmGet$setTagName = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$setTagName();
                if (realmGet$setTagName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, realmGet$setTagName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, false);
                }
                String realmGet$extInfosStr = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$extInfosStr();
                if (realmGet$extInfosStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extInfosStrIndex, rowIndex, realmGet$extInfosStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.extInfosStrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.concealIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$conceal(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$videoLevel(), false);
                OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
                RealmList<VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
                if (videoQualityInfosList != null && videoQualityInfosList.size() == videoQualityInfosOsList.size()) {
                    // Named objectsSize because objects already names the iterator parameter.
                    int objectsSize = videoQualityInfosList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
                        Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                        if (cacheItemIndexvideoQualityInfos == null) {
                            cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                        }
                        videoQualityInfosOsList.setRow(i, cacheItemIndexvideoQualityInfos);
                    }
                } else {
                    // Sizes differ or the list is null: the links are dropped and, for a non-null
                    // list, rebuilt in order.
                    videoQualityInfosOsList.removeAll();
                    if (videoQualityInfosList != null) {
                        for (VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
                            Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                            if (cacheItemIndexvideoQualityInfos == null) {
                                cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                            }
                            videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
                        }
                    }
                }

                String realmGet$resourceIdentifier = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceIdentifier();
                if (realmGet$resourceIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, realmGet$resourceIdentifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, false);
                }
                String realmGet$resourceCategory = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceCategory();
                if (realmGet$resourceCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, realmGet$resourceCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, false);
                }
                String realmGet$streamBizUrl = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$streamBizUrl();
                if (realmGet$streamBizUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, false);
                }
                String realmGet$localIndex = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$localIndex();
                if (realmGet$localIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localIndexIndex, rowIndex, realmGet$localIndex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localIndexIndex, rowIndex, false);
                }
                String realmGet$deviceInfoJsonStr = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$deviceInfoJsonStr();
                if (realmGet$deviceInfoJsonStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceInfoJsonStrIndex, rowIndex, realmGet$deviceInfoJsonStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceInfoJsonStrIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns a managed AiResourceInfo for object in this Realm. An object already managed in the
     * same file is returned untouched, and one from another thread is refused. A copy already made
     * during this operation is reused. With update true and a row already holding the same
     * resourceId, a proxy is bound to that row and update overwrites it; every other case goes to
     * copy, which creates a new row.
     */
    public static AiResourceInfo copyOrUpdate(Realm realm, AiResourceInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread is checked before the path, so an object from another thread is rejected
            // even when it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Fetched here but used only in the update branch, to bind the new proxy to the row that
        // was found.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AiResourceInfo) cachedRealmObject;
        }

        com_videogo_model_v3_device_AiResourceInfoRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AiResourceInfo.class);
            long pkColumnIndex = ((AiResourceInfoColumnInfo) realm.getSchema().getColumnInfo(AiResourceInfo.class)).resourceIdIndex;
            long rowIndex = -1L;
            String value = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) object).realmGet$resourceId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                try {
                    // acceptDefaultValue false with an empty excluded list makes the new proxy
                    // drop any values assigned during its construction, so the existing row is not
                    // touched before update runs. The proxy goes into cache at once, so later
                    // references to object within this operation resolve to this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AiResourceInfo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_device_AiResourceInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally, so the context cannot carry this row into the next proxy
                    // construction even if construction throws.
                    objectContext.clear();
                }
            } else {
                // No row holds this key, so the call falls back to copy, which creates one.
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
     * Creates a new row keyed by newObject's resourceId and fills every other property through the
     * proxy setters. The key is not set again, because realmSet$resourceId on a finished proxy
     * throws. Copies already made in this operation are returned from cache.
     */
    public static AiResourceInfo copy(Realm realm, AiResourceInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AiResourceInfo) cachedRealmObject;
        }

        // acceptDefaultValue false means values assigned while the proxy is constructed are
        // dropped; the setters that follow supply the real values.
        AiResourceInfo realmObject = realm.createObjectInternal(AiResourceInfo.class, ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$resourceId(), false, Collections.<String>emptyList());
        // Cached before any setter runs, so if a nested element leads back to newObject,
        // copyOrUpdate finds this row rather than creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$category(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$category());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$deviceCategory(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$deviceCategory());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$channelNo(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$channelNo());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$deviceSerial(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$deviceSerial());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$isShared(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$isShared());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$name(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$name());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$permission(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$permission());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$groupId(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$groupId());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$extInfoJson(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$extInfoJson());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$isCamera(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$isCamera());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$resourceType(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$resourceType());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$isGather(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$isGather());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$setTag(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$setTag());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$setTagName(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$setTagName());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$extInfosStr(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$extInfosStr());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$conceal(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$conceal());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$videoLevel(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$videoLevel());

        // A null source list leaves the new row's list unchanged; a non-null one is cleared and
        // refilled in order.
        RealmList<VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$videoQualityInfos();
        if (videoQualityInfosList != null) {
            RealmList<VideoQualityInfo> videoQualityInfosRealmList = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$videoQualityInfos();
            videoQualityInfosRealmList.clear();
            for (int i = 0; i < videoQualityInfosList.size(); i++) {
                VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
                // An element already copied in this operation is linked through its managed copy.
                // Any other element goes through copyOrUpdate with the same update flag this call
                // received.
                VideoQualityInfo cacheVideoQualityInfos = (VideoQualityInfo) cache.get(videoQualityInfosItem);
                if (cacheVideoQualityInfos != null) {
                    videoQualityInfosRealmList.add(cacheVideoQualityInfos);
                } else {
                    videoQualityInfosRealmList.add( com_videogo_model_v3_device_VideoQualityInfoRealmProxy.copyOrUpdate(realm, videoQualityInfosItem, update, cache));
                }
            }
        }
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$resourceIdentifier(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$resourceIdentifier());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$resourceCategory(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$resourceCategory());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$streamBizUrl(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$streamBizUrl());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$localIndex(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$localIndex());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$deviceInfoJsonStr(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$deviceInfoJsonStr());
        // The managed proxy created above, now holding newObject's values.
        return realmObject;
    }

    /**
     * Builds an unmanaged AiResourceInfo copy of realmObject and follows the link list down to
     * maxDepth. cache maps each managed object to its copy and the smallest depth at which it was
     * copied, so an object reached along several paths gives a single unmanaged instance.
     */
    public static AiResourceInfo createDetachedCopy(AiResourceInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit nothing is copied: currentDepth 2 with maxDepth 1 returns null, and
        // so does a null realmObject.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AiResourceInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AiResourceInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was already copied at this depth or a shallower one, so that copy
                // already went at least as deep and is returned unchanged. For example, an object
                // cached at minDepth 1 and met again at depth 2 returns the cached copy.
                return (AiResourceInfo)cachedObject.object;
            }
            // The object is met at a shallower depth than before, for example cached at 2 and now
            // met at 1. The same instance is refilled below so its list can reach one level
            // further, and minDepth drops to 1.
            unmanagedObject = (AiResourceInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$category(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$category());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$deviceCategory(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$deviceCategory());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$channelNo(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$channelNo());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$deviceSerial(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$deviceSerial());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$isShared(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$isShared());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$name(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$name());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$permission(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$permission());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$resourceId(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$resourceId());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$groupId(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$groupId());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$extInfoJson(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$extInfoJson());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$isCamera(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$isCamera());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$resourceType(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$resourceType());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$isGather(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$isGather());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$setTag(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$setTag());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$setTagName(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$setTagName());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$extInfosStr(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$extInfosStr());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$conceal(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$conceal());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$videoLevel(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$videoLevel());
        
        // At the depth limit the list is set to null rather than to an empty list. A null list
        // then marks a list that was not followed, while an empty list means the stored list had
        // no elements.
        if (currentDepth == maxDepth) {
            ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$videoQualityInfos(null);
        } else {
            RealmList<VideoQualityInfo> managedvideoQualityInfosList = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$videoQualityInfos();
            RealmList<VideoQualityInfo> unmanagedvideoQualityInfosList = new RealmList<VideoQualityInfo>();
            ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$videoQualityInfos(unmanagedvideoQualityInfosList);
            // Elements are copied one level deeper, and each result is added even when
            // createDetachedCopy returns null for it.
            int nextDepth = currentDepth + 1;
            int size = managedvideoQualityInfosList.size();
            for (int i = 0; i < size; i++) {
                VideoQualityInfo item = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createDetachedCopy(managedvideoQualityInfosList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideoQualityInfosList.add(item);
            }
        }
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$resourceIdentifier(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$resourceIdentifier());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$resourceCategory(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$resourceCategory());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$streamBizUrl(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$streamBizUrl());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$localIndex(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$localIndex());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) unmanagedObject).realmSet$deviceInfoJsonStr(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$deviceInfoJsonStr());
        // Returns the filled copy, either newly created or refilled from cache.
        return unmanagedObject;
    }

    /**
     * Overwrites every property of the managed realmObject with newObject's values, keeping its
     * resourceId, and rebuilds the link list. List elements come from cache or from copyOrUpdate
     * with update forced to true, so nested objects are upserted whatever the update flag of the
     * outer call was.
     */
    public static AiResourceInfo update(Realm realm, AiResourceInfo realmObject, AiResourceInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$category(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$category());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$deviceCategory(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$deviceCategory());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$channelNo(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$channelNo());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$deviceSerial(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$deviceSerial());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$isShared(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$isShared());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$name(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$name());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$permission(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$permission());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$groupId(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$groupId());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$extInfoJson(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$extInfoJson());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$isCamera(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$isCamera());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$resourceType(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$resourceType());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$isGather(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$isGather());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$setTag(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$setTag());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$setTagName(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$setTagName());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$extInfosStr(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$extInfosStr());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$conceal(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$conceal());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$videoLevel(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$videoLevel());
        RealmList<VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$videoQualityInfos();
        RealmList<VideoQualityInfo> videoQualityInfosRealmList = ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmGet$videoQualityInfos();
        // A null list in newObject takes the else branch, which leaves realmObject's list empty.
        if (videoQualityInfosList != null && videoQualityInfosList.size() == videoQualityInfosRealmList.size()) {
            // Equal lengths: overwrite each element in place
            int objects = videoQualityInfosList.size();
            for (int i = 0; i < objects; i++) {
                VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
                VideoQualityInfo cachevideoQualityInfos = (VideoQualityInfo) cache.get(videoQualityInfosItem);
                if (cachevideoQualityInfos != null) {
                    videoQualityInfosRealmList.set(i, cachevideoQualityInfos);
                } else {
                    // update is passed as true here, not as the caller's flag.
                    videoQualityInfosRealmList.set(i, com_videogo_model_v3_device_VideoQualityInfoRealmProxy.copyOrUpdate(realm, videoQualityInfosItem, true, cache));
                }
            }
        } else {
            // clear removes only the links. With 3 stored and 2 new, the list ends with those 2,
            // in order.
            videoQualityInfosRealmList.clear();
            if (videoQualityInfosList != null) {
                for (int i = 0; i < videoQualityInfosList.size(); i++) {
                    VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
                    VideoQualityInfo cachevideoQualityInfos = (VideoQualityInfo) cache.get(videoQualityInfosItem);
                    if (cachevideoQualityInfos != null) {
                        videoQualityInfosRealmList.add(cachevideoQualityInfos);
                    } else {
                        videoQualityInfosRealmList.add(com_videogo_model_v3_device_VideoQualityInfoRealmProxy.copyOrUpdate(realm, videoQualityInfosItem, true, cache));
                    }
                }
            }
        }
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$resourceIdentifier(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$resourceIdentifier());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$resourceCategory(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$resourceCategory());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$streamBizUrl(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$streamBizUrl());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$localIndex(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$localIndex());
        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) realmObject).realmSet$deviceInfoJsonStr(((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) newObject).realmGet$deviceInfoJsonStr());
        return realmObject;
    }

    /**
     * Shows every property in schema order as {name:value} pairs inside AiResourceInfo =
     * proxy[...]. A null string is written as the text null, and the link list is shown only by
     * its size, e.g. {videoQualityInfos:RealmList<VideoQualityInfo>[2]}. An object that is no
     * longer valid prints Invalid object instead of throwing from the getters.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AiResourceInfo = proxy[");
        stringBuilder.append("{category:");
        // A non-null value is fetched twice, once for the test and once for the text, and each
        // call validates the Realm and reads the row again.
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
        stringBuilder.append("{extInfoJson:");
        stringBuilder.append(realmGet$extInfoJson() != null ? realmGet$extInfoJson() : "null");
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
        stringBuilder.append("{isGather:");
        stringBuilder.append(realmGet$isGather());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setTag:");
        stringBuilder.append(realmGet$setTag() != null ? realmGet$setTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setTagName:");
        stringBuilder.append(realmGet$setTagName() != null ? realmGet$setTagName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extInfosStr:");
        stringBuilder.append(realmGet$extInfosStr() != null ? realmGet$extInfosStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conceal:");
        stringBuilder.append(realmGet$conceal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoLevel:");
        stringBuilder.append(realmGet$videoLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoQualityInfos:");
        // Only the size is printed, so toString never walks into the linked objects.
        stringBuilder.append("RealmList<VideoQualityInfo>[").append(realmGet$videoQualityInfos().size()).append("]");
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
        stringBuilder.append("{streamBizUrl:");
        stringBuilder.append(realmGet$streamBizUrl() != null ? realmGet$streamBizUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localIndex:");
        stringBuilder.append(realmGet$localIndex() != null ? realmGet$localIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceInfoJsonStr:");
        stringBuilder.append(realmGet$deviceInfoJsonStr() != null ? realmGet$deviceInfoJsonStr() : "null");
        stringBuilder.append("}");
        // One closing bracket ends the whole listing; the last pair has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state so the static helpers can reach any object's Realm and Row through the
     * RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its contents: the Realm file path, table name and row index
     * are combined with the usual 17 and 31 scheme. Two proxies on the same row hash alike, and
     * editing a property does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded to 32 bits by XOR of its two halves: 5 gives 5, while 4294967297
        // becomes 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for another proxy of exactly this class with the same file path, table and row
     * index. An unmanaged AiResourceInfo is never equal to a proxy, even with identical values,
     * because its class differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class comparison rather than instanceof, consistent with hashCode using the
        // row's identity.
        if (com_videogo_model_v3_device_AiResourceInfoRealmProxy.class != o.getClass()) return false;

        com_videogo_model_v3_device_AiResourceInfoRealmProxy aAiResourceInfo = (com_videogo_model_v3_device_AiResourceInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAiResourceInfo.proxyState.getRealm$realm().getPath();
        // The comparison tolerates null: two null paths count as equal, while a null and a
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAiResourceInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table, so the row index alone decides.
        if (proxyState.getRow$realm().getIndex() != aAiResourceInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the internal model name, the same string used for the schema entry and the column
     * lookup.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Holds the internal model name as a single constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AiResourceInfo";
    }

    /**
     * Creates or updates a managed AiResourceInfo from a JSONObject. With update true and an
     * existing row for the JSON's resourceId, that row is reused and only keys present in the JSON
     * are changed. Otherwise a new row is created, which needs the resourceId key present, though
     * null is allowed. For every other key: an absent key leaves the column alone, JSON null
     * clears a string or list but throws for required columns, and any other value goes through
     * the org.json getters.
     */
    @SuppressWarnings("cast")
    public static AiResourceInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, since videoQualityInfos is the only name ever added.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_videogo_model_v3_device_AiResourceInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AiResourceInfo.class);
            long pkColumnIndex = ((AiResourceInfoColumnInfo) realm.getSchema().getColumnInfo(AiResourceInfo.class)).resourceIdIndex;
            long rowIndex = -1L;
            // isNull is also true when the key is missing altogether, so in update mode a JSON
            // object without resourceId looks up the row whose key is null.
            if (json.isNull("resourceId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("resourceId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Bound with defaults ignored, so constructing the proxy leaves the existing
                    // row untouched.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AiResourceInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_device_AiResourceInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            if (json.has("videoQualityInfos")) {
                excludeFields.add("videoQualityInfos");
            }
            if (json.has("resourceId")) {
                if (json.isNull("resourceId")) {
                    // acceptDefaultValue true: values assigned while the object is constructed are
                    // written to the new row, except videoQualityInfos when it was excluded above.
                    obj = (io.realm.com_videogo_model_v3_device_AiResourceInfoRealmProxy) realm.createObjectInternal(AiResourceInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_model_v3_device_AiResourceInfoRealmProxy) realm.createObjectInternal(AiResourceInfo.class, json.getString("resourceId"), true, excludeFields);
                }
            } else {
                // Creation needs the key to be present. A missing key throws here, while an
                // explicit null creates a row whose key is null.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'resourceId'.");
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$category(null);
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$category((java.lang.String) json.getString("category"));
            }
        }
        if (json.has("deviceCategory")) {
            if (json.isNull("deviceCategory")) {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$deviceCategory(null);
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$deviceCategory((java.lang.String) json.getString("deviceCategory"));
            }
        }
        // getInt accepts a number or a numeric string and truncates a fraction, so 3.9 becomes 3;
        // a value that cannot be converted throws JSONException. A JSON null is rejected with
        // IllegalArgumentException because channelNo is required, and fields set earlier in this
        // call stay written.
        if (json.has("channelNo")) {
            if (json.isNull("channelNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$channelNo((int) json.getInt("channelNo"));
            }
        }
        if (json.has("deviceSerial")) {
            if (json.isNull("deviceSerial")) {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$deviceSerial(null);
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$deviceSerial((java.lang.String) json.getString("deviceSerial"));
            }
        }
        // Same rule as channelNo: present-and-null throws, an absent key leaves the stored value
        // as is.
        if (json.has("isShared")) {
            if (json.isNull("isShared")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isShared' to null.");
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$isShared((int) json.getInt("isShared"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$name((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("permission")) {
            if (json.isNull("permission")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'permission' to null.");
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$permission((int) json.getInt("permission"));
            }
        }
        // Required integer, so a null groupId is refused rather than stored as 0.
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$groupId((int) json.getInt("groupId"));
            }
        }
        if (json.has("extInfoJson")) {
            if (json.isNull("extInfoJson")) {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$extInfoJson(null);
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$extInfoJson((java.lang.String) json.getString("extInfoJson"));
            }
        }
        if (json.has("isCamera")) {
            if (json.isNull("isCamera")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCamera' to null.");
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$isCamera((int) json.getInt("isCamera"));
            }
        }
        if (json.has("resourceType")) {
            if (json.isNull("resourceType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'resourceType' to null.");
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$resourceType((int) json.getInt("resourceType"));
            }
        }
        // getBoolean accepts true and false as booleans, or as strings in any letter case; other
        // values throw JSONException.
        if (json.has("isGather")) {
            if (json.isNull("isGather")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isGather' to null.");
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$isGather((boolean) json.getBoolean("isGather"));
            }
        }
        if (json.has("setTag")) {
            if (json.isNull("setTag")) {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$setTag(null);
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$setTag((java.lang.String) json.getString("setTag"));
            }
        }
        if (json.has("setTagName")) {
            if (json.isNull("setTagName")) {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$setTagName(null);
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$setTagName((java.lang.String) json.getString("setTagName"));
            }
        }
        if (json.has("extInfosStr")) {
            if (json.isNull("extInfosStr")) {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$extInfosStr(null);
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$extInfosStr((java.lang.String) json.getString("extInfosStr"));
            }
        }
        if (json.has("conceal")) {
            if (json.isNull("conceal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'conceal' to null.");
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$conceal((int) json.getInt("conceal"));
            }
        }
        if (json.has("videoLevel")) {
            if (json.isNull("videoLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$videoLevel((int) json.getInt("videoLevel"));
            }
        }
        // A JSON null empties the stored list through realmSet$videoQualityInfos(null). An array
        // replaces the contents: the list is cleared first, then each element is created or
        // updated through the VideoQualityInfo proxy with the same update flag and appended in
        // array order, so [] leaves the list empty.
        if (json.has("videoQualityInfos")) {
            if (json.isNull("videoQualityInfos")) {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$videoQualityInfos(null);
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmGet$videoQualityInfos().clear();
                // getJSONArray throws JSONException when the value is not an array, and by then
                // the list has already been cleared.
                JSONArray array = json.getJSONArray("videoQualityInfos");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException for an array element that is not an
                    // object; elements appended before it stay in the list.
                    VideoQualityInfo item = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmGet$videoQualityInfos().add(item);
                }
            }
        }
        if (json.has("resourceIdentifier")) {
            if (json.isNull("resourceIdentifier")) {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$resourceIdentifier(null);
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$resourceIdentifier((java.lang.String) json.getString("resourceIdentifier"));
            }
        }
        if (json.has("resourceCategory")) {
            if (json.isNull("resourceCategory")) {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$resourceCategory(null);
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$resourceCategory((java.lang.String) json.getString("resourceCategory"));
            }
        }
        if (json.has("streamBizUrl")) {
            if (json.isNull("streamBizUrl")) {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$streamBizUrl(null);
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$streamBizUrl((java.lang.String) json.getString("streamBizUrl"));
            }
        }
        if (json.has("localIndex")) {
            if (json.isNull("localIndex")) {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$localIndex(null);
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$localIndex((java.lang.String) json.getString("localIndex"));
            }
        }
        if (json.has("deviceInfoJsonStr")) {
            if (json.isNull("deviceInfoJsonStr")) {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$deviceInfoJsonStr(null);
            } else {
                ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$deviceInfoJsonStr((java.lang.String) json.getString("deviceInfoJsonStr"));
            }
        }
        // The proxy that was found or created, with the JSON's values applied.
        return obj;
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static AiResourceInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain AiResourceInfo, not this proxy, so its setters just hold values until
        // copyToRealm and the managed-setter rules above do not apply.
        AiResourceInfo obj = new AiResourceInfo();
        reader.beginObject();
        // Set when the name is seen, even if its value is null, so a present null key is accepted
        // and only a missing one is rejected.
        boolean hasResourceId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("category")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$category((java.lang.String) reader.nextString());
                } else {
                    // The null token is consumed before the field is set to null, so the reader
                    // moves on to the next name.
                    reader.skipValue();
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$category(null);
                }
            } else if (name.equals("deviceCategory")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$deviceCategory((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$deviceCategory(null);
                }
            } else if (name.equals("channelNo")) {
                // skipValue consumes the null before the throw, leaving the reader just past it.
                // nextInt also accepts a numeric string such as "7" and throws
                // NumberFormatException for a value that is not an int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
                } else {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$channelNo((int) reader.nextInt());
                }
            } else if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$deviceSerial((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$deviceSerial(null);
                }
            } else if (name.equals("isShared")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isShared' to null.");
                } else {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$isShared((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$name(null);
                }
            } else if (name.equals("permission")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'permission' to null.");
                } else {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$permission((int) reader.nextInt());
                }
            } else if (name.equals("resourceId")) {
                // resourceId is held on the unmanaged object like any other field; uniqueness is
                // left to copyToRealm.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$resourceId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$resourceId(null);
                }
                hasResourceId = true;
            } else if (name.equals("groupId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
                } else {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$groupId((int) reader.nextInt());
                }
            } else if (name.equals("extInfoJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$extInfoJson((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$extInfoJson(null);
                }
            } else if (name.equals("isCamera")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCamera' to null.");
                } else {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$isCamera((int) reader.nextInt());
                }
            } else if (name.equals("resourceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'resourceType' to null.");
                } else {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$resourceType((int) reader.nextInt());
                }
            } else if (name.equals("isGather")) {
                // nextBoolean accepts only a JSON boolean token; a string such as "true" throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isGather' to null.");
                } else {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$isGather((boolean) reader.nextBoolean());
                }
            } else if (name.equals("setTag")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$setTag((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$setTag(null);
                }
            } else if (name.equals("setTagName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$setTagName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$setTagName(null);
                }
            } else if (name.equals("extInfosStr")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$extInfosStr((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$extInfosStr(null);
                }
            } else if (name.equals("conceal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'conceal' to null.");
                } else {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$conceal((int) reader.nextInt());
                }
            } else if (name.equals("videoLevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
                } else {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$videoLevel((int) reader.nextInt());
                }
            } else if (name.equals("videoQualityInfos")) {
                // A null array clears the list, and an array installs a new empty RealmList that
                // is filled as the reader advances. Each element is read from the same reader by
                // the VideoQualityInfo proxy's createUsingJsonStream.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$videoQualityInfos(null);
                } else {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$videoQualityInfos(new RealmList<VideoQualityInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        VideoQualityInfo item = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmGet$videoQualityInfos().add(item);
                    }
                    // Closes the array after its last element, leaving the reader at the next name
                    // of the outer object.
                    reader.endArray();
                }
            } else if (name.equals("resourceIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$resourceIdentifier((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$resourceIdentifier(null);
                }
            } else if (name.equals("resourceCategory")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$resourceCategory((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$resourceCategory(null);
                }
            } else if (name.equals("streamBizUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$streamBizUrl((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$streamBizUrl(null);
                }
            } else if (name.equals("localIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$localIndex((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$localIndex(null);
                }
            } else if (name.equals("deviceInfoJsonStr")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$deviceInfoJsonStr((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface) obj).realmSet$deviceInfoJsonStr(null);
                }
            } else {
                // A name with no matching property is skipped whole, including any nested object
                // or array.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported after the whole object has
        // been consumed.
        if (!hasResourceId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'resourceId'.");
        }
        // copyToRealm creates the row and copies the held values, list included, into this Realm;
        // the managed object it returns replaces the unmanaged one.
        obj = realm.copyToRealm(obj);
        return obj;
    }
}
