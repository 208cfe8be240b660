/*
 * Binds the DeviceFaceInfo model to a Realm table keyed by the string deviceSerial, with a list of
 * links to FaceImageInfo rows, three required int columns and one nullable string column. Column
 * indexes are resolved once into DeviceFaceInfoColumnInfo. A proxy instance reads and writes its
 * row through proxyState, which realm$injectObjectContext fills from the thread's
 * BaseRealm.objectContext. Static helpers copy unmanaged objects in (copyOrUpdate, copy, update,
 * insert, insertOrUpdate), build managed objects from JSON, and copy managed ones back out down to
 * a chosen depth. They pass list elements to the FaceImageInfo proxy's matching methods, with an
 * identity cache so that an object reached twice maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.cateye.FaceImageInfo;
import com.videogo.model.v3.device.DeviceFaceInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * A proxy subclass whose overridden accessors send each get or set to the stored row instead of to
 * the model's own fields; its equality and hashing follow the row, not field values.
 */
@SuppressWarnings("all")
public class com_videogo_model_v3_device_DeviceFaceInfoRealmProxy extends DeviceFaceInfo
    implements RealmObjectProxy, com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface {

    /**
     * Holds the column index of each of the six persisted properties; every accessor and static
     * writer in this class uses these indexes rather than looking columns up by name.
     */
    public static final class DeviceFaceInfoColumnInfo extends ColumnInfo {
        public long deviceSerialIndex;
        public long strangerFaceInfoIndex;
        public long strangerDynamicIndex;
        public long faceServiceStatusIndex;
        public long missedDoorbellIndex;
        public long doorBellCoverUrlIndex;

        /**
         * Looks up each property by name in the DeviceFaceInfo object schema; super(6) sizes the
         * holder for the six columns registered below, and addColumnDetails returns the column
         * index kept in the matching field.
         */
        public DeviceFaceInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DeviceFaceInfo");
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.strangerFaceInfoIndex = addColumnDetails("strangerFaceInfo", "strangerFaceInfo", objectSchemaInfo);
            this.strangerDynamicIndex = addColumnDetails("strangerDynamic", "strangerDynamic", objectSchemaInfo);
            this.faceServiceStatusIndex = addColumnDetails("faceServiceStatus", "faceServiceStatus", objectSchemaInfo);
            this.missedDoorbellIndex = addColumnDetails("missedDoorbell", "missedDoorbell", objectSchemaInfo);
            this.doorBellCoverUrlIndex = addColumnDetails("doorBellCoverUrl", "doorBellCoverUrl", objectSchemaInfo);
        }

        /**
         * Copy constructor: super takes the base details and the mutability flag, then copy fills
         * the six index fields from src.
         */
        public DeviceFaceInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh holder built from this one, with the mutability the caller asks for, so
         * the copy can be changed without touching this instance.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new DeviceFaceInfoColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be DeviceFaceInfoColumnInfo or the casts throw ClassCastException; a
         * column added to the class must also be copied here, or copies made through the copy
         * constructor leave its index at 0.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DeviceFaceInfoColumnInfo src = (DeviceFaceInfoColumnInfo) rawSrc;
            final DeviceFaceInfoColumnInfo dst = (DeviceFaceInfoColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.strangerFaceInfoIndex = src.strangerFaceInfoIndex;
            dst.strangerDynamicIndex = src.strangerDynamicIndex;
            dst.faceServiceStatusIndex = src.faceServiceStatusIndex;
            dst.missedDoorbellIndex = src.missedDoorbellIndex;
            dst.doorBellCoverUrlIndex = src.doorBellCoverUrlIndex;
        }
    }

    /**
     * Column indexes for the table holding this proxy's row, taken from the object context in
     * realm$injectObjectContext.
     */
    public DeviceFaceInfoColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row; it stays null until realm$injectObjectContext runs,
     * and that method uses the null to tell a first call from a repeat.
     */
    public ProxyState<com.videogo.model.v3.device.DeviceFaceInfo> proxyState;
    /**
     * Lazily built wrapper around the row's list column; once created, the same instance is
     * returned by every later read.
     */
    public RealmList<com.videogo.model.v3.cateye.FaceImageInfo> strangerFaceInfoRealmList;
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState must already be set by realm$injectObjectContext before this body runs, or this
     * line throws NullPointerException; the callers in this class set BaseRealm.objectContext
     * before new and clear it afterwards. Marking construction finished moves the setters from
     * their default-value path to live row writes.
     */
    public com_videogo_model_v3_device_DeviceFaceInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and the default-value settings from the thread-local object
     * context into this proxy; the early return makes any later call a no-op, so state already set
     * is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must already be set for this thread; copyOrUpdate and
        // createOrUpdateUsingJsonObject set it just before constructing a proxy and clear it in a
        // finally block.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DeviceFaceInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.videogo.model.v3.device.DeviceFaceInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter checks the Realm with checkIfValid before touching the row, so an unusable Realm
     * fails at that check rather than at the row read.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    /**
     * deviceSerial is the primary key. During construction the value is ignored, because the
     * callers in this class create the row with its key already in place; after construction any
     * call throws RealmException, even with the same value.
     */
    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
        }
    }

    /**
     * Returns a live list backed by the row's OsList; the first call wraps it and caches the
     * wrapper, so later reads see the same RealmList object and its changes.
     */
    @Override
    public RealmList<com.videogo.model.v3.cateye.FaceImageInfo> realmGet$strangerFaceInfo() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (strangerFaceInfoRealmList != null) {
            return strangerFaceInfoRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.strangerFaceInfoIndex);
            strangerFaceInfoRealmList = new RealmList<com.videogo.model.v3.cateye.FaceImageInfo>(com.videogo.model.v3.cateye.FaceImageInfo.class, osList, proxyState.getRealm$realm());
            return strangerFaceInfoRealmList;
        }
    }

    /**
     * Replaces the stored links with value. While the object is being built, it honours
     * acceptDefaultValue and excludeFields, and it first copies any unmanaged items into this
     * Realm so that every element has a row to link to.
     */
    @Override
    public void realmSet$strangerFaceInfo(RealmList<com.videogo.model.v3.cateye.FaceImageInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("strangerFaceInfo")) {
                return;
            }
            // Only an unmanaged list is rebuilt: null and managed items are kept as they are, and
            // each other item is added through copyToRealm, so [managedA, plainB] becomes
            // [managedA, managed copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.videogo.model.v3.cateye.FaceImageInfo> original = value;
                value = new RealmList<com.videogo.model.v3.cateye.FaceImageInfo>();
                for (com.videogo.model.v3.cateye.FaceImageInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on the code writes row indexes, so each element must be a managed proxy; the
        // cast to RealmObjectProxy below depends on that.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.strangerFaceInfoIndex);
        // A null value counts as zero objects but still reaches removeAll below, so setting null
        // leaves an empty link list rather than a null one.
        int objects = (value == null) ? 0 : value.size();
        // Example: three stored links and a three-item value give three setRow calls; a two-item
        // value gives removeAll and then two addRow calls.
        if (value != null && objects == osList.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list.
            for (int i = 0; i < objects; i++) {
                com.videogo.model.v3.cateye.FaceImageInfo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
               com.videogo.model.v3.cateye.FaceImageInfo linkedObject = value.get(i);
               proxyState.checkValidObject(linkedObject);
               osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * The column holds a 64-bit integer and the cast narrows it; values written through this class
     * are ints, so the narrowing keeps them unchanged.
     */
    @Override
    public int realmGet$strangerDynamic() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.strangerDynamicIndex);
    }

    /**
     * During construction, the value comes from the model's initializer and is stored only when
     * acceptDefaultValue is on, with the trailing true marking it as a default; after construction
     * it goes straight to the row.
     */
    @Override
    public void realmSet$strangerDynamic(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.strangerDynamicIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.strangerDynamicIndex, (long) value);
    }

    /**
     * Read as a long and narrowed to int, like strangerDynamic.
     */
    @Override
    public int realmGet$faceServiceStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.faceServiceStatusIndex);
    }

    /**
     * Uses the same construction rules as realmSet$strangerDynamic; excludeFields is checked only
     * by the list setter, not by plain columns.
     */
    @Override
    public void realmSet$faceServiceStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.faceServiceStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.faceServiceStatusIndex, (long) value);
    }

    @Override
    public int realmGet$missedDoorbell() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.missedDoorbellIndex);
    }

    /**
     * Takes a primitive int, so it can never receive null, which matches the required flag given
     * to this column in the schema.
     */
    @Override
    public void realmSet$missedDoorbell(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.missedDoorbellIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.missedDoorbellIndex, (long) value);
    }

    /**
     * Nullable column: an unset value comes back as null, which toString prints as the text null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$doorBellCoverUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.doorBellCoverUrlIndex);
    }

    /**
     * Null and non-null values take separate calls, setNull versus setString, in both the
     * construction path and the live path.
     */
    @Override
    public void realmSet$doorBellCoverUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.doorBellCoverUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.doorBellCoverUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.doorBellCoverUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.doorBellCoverUrlIndex, value);
        }
    }

    /**
     * Describes the table this class expects: six persisted properties and no computed ones.
     * deviceSerial is a nullable, indexed primary key; the three ints are required, which is why
     * the JSON readers reject null for them; doorBellCoverUrl is optional; strangerFaceInfo is a
     * list of links to FaceImageInfo.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeviceFaceInfo", 6, 0);
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("strangerFaceInfo", RealmFieldType.LIST, "FaceImageInfo");
        builder.addPersistedProperty("strangerDynamic", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("faceServiceStatus", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("missedDoorbell", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("doorBellCoverUrl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes against the given schema; each call builds a new holder.
     */
    public static DeviceFaceInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeviceFaceInfoColumnInfo(schemaInfo);
    }

    /**
     * The same table name is used by the schema builder, the column info lookup and
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "DeviceFaceInfo";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DeviceFaceInfo";
    }

    /**
     * Returns a managed object for object. One already in this Realm comes back unchanged, one
     * from a Realm on another thread is rejected, and one already handled in this pass comes from
     * cache. With update true and an existing row with the same deviceSerial, that row is
     * overwritten; otherwise a new row is created.
     */
    public static com.videogo.model.v3.device.DeviceFaceInfo copyOrUpdate(Realm realm, com.videogo.model.v3.device.DeviceFaceInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object from a Realm at a different path on the same thread falls through and
        // is copied like an unmanaged one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed results for the whole operation, so shared
        // references resolve to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.device.DeviceFaceInfo) cachedRealmObject;
        }

        com.videogo.model.v3.device.DeviceFaceInfo realmObject = null;
        boolean canUpdate = update;
        // A null key is looked up with findFirstNull; because the key is unique, at most one row
        // can hold null.
        if (canUpdate) {
            Table table = realm.getTable(com.videogo.model.v3.device.DeviceFaceInfo.class);
            long pkColumnIndex = ((DeviceFaceInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceFaceInfo.class)).deviceSerialIndex;
            String value = object.realmGet$deviceSerial();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the found row in a proxy through the object context.
                    // acceptDefaultValue is false, so the model's field initializers do not
                    // overwrite stored values, and the context is cleared even if construction
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceFaceInfo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_device_DeviceFaceInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true but no row with key A leads to copy with update still true, so
        // nested FaceImageInfo items are upserted even though this object is new.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row with newObject's key and writes the other fields through the managed
     * setters. The cache entry is added before the list is copied, so any later lookup of
     * newObject during nested copying finds this row instead of creating another.
     */
    public static com.videogo.model.v3.device.DeviceFaceInfo copy(Realm realm, com.videogo.model.v3.device.DeviceFaceInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.device.DeviceFaceInfo) cachedRealmObject;
        }

        // acceptDefaultValue is false and no fields are excluded, so the model's initializers are
        // not stored and only the values set below reach the row.
        com.videogo.model.v3.device.DeviceFaceInfo realmObject = realm.createObjectInternal(com.videogo.model.v3.device.DeviceFaceInfo.class, newObject.realmGet$deviceSerial(), false, Collections.<String> emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RealmList<com.videogo.model.v3.cateye.FaceImageInfo> strangerFaceInfoList = newObject.realmGet$strangerFaceInfo();
        // A null source list leaves the new row's list as it was created.
        if (strangerFaceInfoList != null) {
            RealmList<com.videogo.model.v3.cateye.FaceImageInfo> strangerFaceInfoRealmList = realmObject.realmGet$strangerFaceInfo();
            strangerFaceInfoRealmList.clear();
            for (int i = 0; i < strangerFaceInfoList.size(); i++) {
                com.videogo.model.v3.cateye.FaceImageInfo strangerFaceInfoItem = strangerFaceInfoList.get(i);
                com.videogo.model.v3.cateye.FaceImageInfo cachestrangerFaceInfo = (com.videogo.model.v3.cateye.FaceImageInfo) cache.get(strangerFaceInfoItem);
                if (cachestrangerFaceInfo != null) {
                    strangerFaceInfoRealmList.add(cachestrangerFaceInfo);
                } else {
                    strangerFaceInfoRealmList.add(com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.copyOrUpdate(realm, strangerFaceInfoItem, update, cache));
                }
            }
        }

        // Construction has finished by now, so these setters write to the row directly.
        realmObject.realmSet$strangerDynamic(newObject.realmGet$strangerDynamic());
        realmObject.realmSet$faceServiceStatus(newObject.realmGet$faceServiceStatus());
        realmObject.realmSet$missedDoorbell(newObject.realmGet$missedDoorbell());
        realmObject.realmSet$doorBellCoverUrl(newObject.realmGet$doorBellCoverUrl());
        return realmObject;
    }

    /**
     * Overwrites every non-key field of the existing managed realmObject with newObject's values;
     * deviceSerial is not written because it already matches. Nested items go through copyOrUpdate
     * with update true, which matches the only path that reaches this method.
     */
    public static com.videogo.model.v3.device.DeviceFaceInfo update(Realm realm, com.videogo.model.v3.device.DeviceFaceInfo realmObject, com.videogo.model.v3.device.DeviceFaceInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmList<com.videogo.model.v3.cateye.FaceImageInfo> strangerFaceInfoList = newObject.realmGet$strangerFaceInfo();
        RealmList<com.videogo.model.v3.cateye.FaceImageInfo> strangerFaceInfoRealmList = realmObject.realmGet$strangerFaceInfo();
        // A null source list fails this test and goes to the clear branch, so the stored list ends
        // up empty.
        if (strangerFaceInfoList != null && strangerFaceInfoList.size() == strangerFaceInfoRealmList.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list.
            int objects = strangerFaceInfoList.size();
            for (int i = 0; i < objects; i++) {
                com.videogo.model.v3.cateye.FaceImageInfo strangerFaceInfoItem = strangerFaceInfoList.get(i);
                com.videogo.model.v3.cateye.FaceImageInfo cachestrangerFaceInfo = (com.videogo.model.v3.cateye.FaceImageInfo) cache.get(strangerFaceInfoItem);
                if (cachestrangerFaceInfo != null) {
                    strangerFaceInfoRealmList.set(i, cachestrangerFaceInfo);
                } else {
                    strangerFaceInfoRealmList.set(i, com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.copyOrUpdate(realm, strangerFaceInfoItem, true, cache));
                }
            }
        } else {
            strangerFaceInfoRealmList.clear();
            if (strangerFaceInfoList != null) {
                for (int i = 0; i < strangerFaceInfoList.size(); i++) {
                    com.videogo.model.v3.cateye.FaceImageInfo strangerFaceInfoItem = strangerFaceInfoList.get(i);
                    com.videogo.model.v3.cateye.FaceImageInfo cachestrangerFaceInfo = (com.videogo.model.v3.cateye.FaceImageInfo) cache.get(strangerFaceInfoItem);
                    if (cachestrangerFaceInfo != null) {
                        strangerFaceInfoRealmList.add(cachestrangerFaceInfo);
                    } else {
                        strangerFaceInfoRealmList.add(com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.copyOrUpdate(realm, strangerFaceInfoItem, true, cache));
                    }
                }
            }
        }
        realmObject.realmSet$strangerDynamic(newObject.realmGet$strangerDynamic());
        realmObject.realmSet$faceServiceStatus(newObject.realmGet$faceServiceStatus());
        realmObject.realmSet$missedDoorbell(newObject.realmGet$missedDoorbell());
        realmObject.realmSet$doorBellCoverUrl(newObject.realmGet$doorBellCoverUrl());
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth; it returns
     * null for null input or once currentDepth passes maxDepth.
     */
    public static com.videogo.model.v3.device.DeviceFaceInfo createDetachedCopy(com.videogo.model.v3.device.DeviceFaceInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.videogo.model.v3.device.DeviceFaceInfo unmanagedObject;
        // cache is keyed on the managed object and records the shallowest depth at which it was
        // copied, so repeated references share one unmanaged instance.
        if (cachedObject == null) {
            unmanagedObject = new com.videogo.model.v3.device.DeviceFaceInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.videogo.model.v3.device.DeviceFaceInfo) cachedObject.object;
            }
            // When the object was seen before but deeper, the same instance is refilled with more
            // link levels and the smaller depth is recorded. Example: first met at depth 2 with
            // maxDepth 2, its list was cut; met again at depth 1, the list is now copied.
            unmanagedObject = (com.videogo.model.v3.device.DeviceFaceInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$deviceSerial(realmObject.realmGet$deviceSerial());
        // At maxDepth the list is set to null rather than copied. Example: maxDepth 0 gives a copy
        // with null strangerFaceInfo; maxDepth 1 copies the list, and each item, at depth 1, has
        // its own links cut.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$strangerFaceInfo(null);
        } else {
            RealmList<com.videogo.model.v3.cateye.FaceImageInfo> managedstrangerFaceInfoList = realmObject.realmGet$strangerFaceInfo();
            RealmList<com.videogo.model.v3.cateye.FaceImageInfo> unmanagedstrangerFaceInfoList = new RealmList<com.videogo.model.v3.cateye.FaceImageInfo>();
            unmanagedObject.realmSet$strangerFaceInfo(unmanagedstrangerFaceInfoList);
            int nextDepth = currentDepth + 1;
            int size = managedstrangerFaceInfoList.size();
            for (int i = 0; i < size; i++) {
                com.videogo.model.v3.cateye.FaceImageInfo item = com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.createDetachedCopy(managedstrangerFaceInfoList.get(i), nextDepth, maxDepth, cache);
                unmanagedstrangerFaceInfoList.add(item);
            }
        }
        unmanagedObject.realmSet$strangerDynamic(realmObject.realmGet$strangerDynamic());
        unmanagedObject.realmSet$faceServiceStatus(realmObject.realmGet$faceServiceStatus());
        unmanagedObject.realmSet$missedDoorbell(realmObject.realmGet$missedDoorbell());
        unmanagedObject.realmSet$doorBellCoverUrl(realmObject.realmGet$doorBellCoverUrl());
        return unmanagedObject;
    }

    /**
     * Reads one JSON object into an unmanaged DeviceFaceInfo, passing each nested item to the
     * FaceImageInfo proxy's createUsingJsonStream, and then stores the result with copyToRealm.
     * Unknown keys are skipped, and a missing deviceSerial throws only after the whole object has
     * been read.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.videogo.model.v3.device.DeviceFaceInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.videogo.model.v3.device.DeviceFaceInfo obj = new com.videogo.model.v3.device.DeviceFaceInfo();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                // JSON null is allowed for the key because the primary key column is nullable;
                // either way the key counts as present.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$deviceSerial(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("strangerFaceInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$strangerFaceInfo(null);
                } else {
                    obj.realmSet$strangerFaceInfo(new RealmList<com.videogo.model.v3.cateye.FaceImageInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.videogo.model.v3.cateye.FaceImageInfo item = com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$strangerFaceInfo().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("strangerDynamic")) {
                // The null token is consumed before the throw, and the exception ends the parse,
                // so nothing is written to the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'strangerDynamic' to null.");
                } else {
                    obj.realmSet$strangerDynamic((int) reader.nextInt());
                }
            } else if (name.equals("faceServiceStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'faceServiceStatus' to null.");
                } else {
                    obj.realmSet$faceServiceStatus((int) reader.nextInt());
                }
            } else if (name.equals("missedDoorbell")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'missedDoorbell' to null.");
                } else {
                    obj.realmSet$missedDoorbell((int) reader.nextInt());
                }
            } else if (name.equals("doorBellCoverUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$doorBellCoverUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$doorBellCoverUrl(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the key may appear anywhere in the JSON object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Builds or updates a managed DeviceFaceInfo from a JSONObject. With update true and a row
     * matching deviceSerial, that row is reused; otherwise a new row is created with defaults
     * allowed. Each key present in json is then applied, and keys absent from json leave the
     * existing or default values alone.
     */
    public static DeviceFaceInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com.videogo.model.v3.device.DeviceFaceInfo obj = null;
        if (update) {
            Table table = realm.getTable(com.videogo.model.v3.device.DeviceFaceInfo.class);
            DeviceFaceInfoColumnInfo columnInfo = (DeviceFaceInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceFaceInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a missing deviceSerial
            // searches for the row whose key is null.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("deviceSerial"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceFaceInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_device_DeviceFaceInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // When json carries the list it is excluded from defaults, so a default list is not stored
        // only to be replaced below.
        if (obj == null) {
            if (json.has("strangerFaceInfo")) {
                excludeFields.add("strangerFaceInfo");
            }
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    // The true argument turns on acceptDefaultValue, so the model's initializers
                    // are stored for columns the JSON does not set.
                    obj = (io.realm.com_videogo_model_v3_device_DeviceFaceInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.device.DeviceFaceInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_model_v3_device_DeviceFaceInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.device.DeviceFaceInfo.class, json.getString("deviceSerial"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        // A JSON null goes through the setter, which clears the list; a non-null array clears it
        // and then appends each item built or updated by the FaceImageInfo proxy with the same
        // update flag.
        if (json.has("strangerFaceInfo")) {
            if (json.isNull("strangerFaceInfo")) {
                obj.realmSet$strangerFaceInfo(null);
            } else {
                obj.realmGet$strangerFaceInfo().clear();
                JSONArray array = json.getJSONArray("strangerFaceInfo");
                for (int i = 0; i < array.length(); i++) {
                    com.videogo.model.v3.cateye.FaceImageInfo item = com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$strangerFaceInfo().add(item);
                }
            }
        }
        // Required int columns reject JSON null; getInt also accepts numbers in other forms and
        // truncates a value such as 3.9 to 3.
        if (json.has("strangerDynamic")) {
            if (json.isNull("strangerDynamic")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'strangerDynamic' to null.");
            } else {
                obj.realmSet$strangerDynamic((int) json.getInt("strangerDynamic"));
            }
        }
        if (json.has("faceServiceStatus")) {
            if (json.isNull("faceServiceStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'faceServiceStatus' to null.");
            } else {
                obj.realmSet$faceServiceStatus((int) json.getInt("faceServiceStatus"));
            }
        }
        if (json.has("missedDoorbell")) {
            if (json.isNull("missedDoorbell")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'missedDoorbell' to null.");
            } else {
                obj.realmSet$missedDoorbell((int) json.getInt("missedDoorbell"));
            }
        }
        if (json.has("doorBellCoverUrl")) {
            if (json.isNull("doorBellCoverUrl")) {
                obj.realmSet$doorBellCoverUrl(null);
            } else {
                obj.realmSet$doorBellCoverUrl((String) json.getString("doorBellCoverUrl"));
            }
        }
        return obj;
    }

    /**
     * Writes one object straight into the table through native calls and returns its row index,
     * without building a proxy. An object already managed by this Realm returns its own index; an
     * existing row with the same key leads to throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, com.videogo.model.v3.device.DeviceFaceInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.videogo.model.v3.device.DeviceFaceInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceFaceInfoColumnInfo columnInfo = (DeviceFaceInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceFaceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached before its list is walked, so a nested insert that reaches it again
        // reuses this row index.
        cache.put(object, rowIndex);
        RealmList<com.videogo.model.v3.cateye.FaceImageInfo> strangerFaceInfoList = ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface) object).realmGet$strangerFaceInfo();
        // A null list writes no links; each item's row index comes from cache or from inserting
        // it, and is appended in list order.
        if (strangerFaceInfoList != null) {
            OsList strangerFaceInfoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.strangerFaceInfoIndex);
            for (com.videogo.model.v3.cateye.FaceImageInfo strangerFaceInfoItem : strangerFaceInfoList) {
                Long cacheItemIndexstrangerFaceInfo = cache.get(strangerFaceInfoItem);
                if (cacheItemIndexstrangerFaceInfo == null) {
                    cacheItemIndexstrangerFaceInfo = com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.insert(realm, strangerFaceInfoItem, cache);
                }
                strangerFaceInfoOsList.addRow(cacheItemIndexstrangerFaceInfo);
            }
        }
        // The final false marks these as real values rather than defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.strangerDynamicIndex, rowIndex, ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$strangerDynamic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.faceServiceStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$faceServiceStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.missedDoorbellIndex, rowIndex, ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$missedDoorbell(), false);
        String realmGet$doorBellCoverUrl = ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$doorBellCoverUrl();
        // A null url is not written, so the new row's column keeps the value it was created with.
        if (realmGet$doorBellCoverUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.doorBellCoverUrlIndex, rowIndex, realmGet$doorBellCoverUrl, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that shares one table, one column info and one cache across all objects.
     * Objects already in cache are skipped, so an object repeated in the iterator is inserted
     * once; the rest follow the single-object steps, including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.device.DeviceFaceInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceFaceInfoColumnInfo columnInfo = (DeviceFaceInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceFaceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.videogo.model.v3.device.DeviceFaceInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.device.DeviceFaceInfo) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this Realm is only recorded with its existing index; nothing
                // is written for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            String primaryKeyValue = ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface) object).realmGet$deviceSerial();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
                RealmList<com.videogo.model.v3.cateye.FaceImageInfo> strangerFaceInfoList = ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface) object).realmGet$strangerFaceInfo();
                if (strangerFaceInfoList != null) {
                    OsList strangerFaceInfoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.strangerFaceInfoIndex);
                    for (com.videogo.model.v3.cateye.FaceImageInfo strangerFaceInfoItem : strangerFaceInfoList) {
                        Long cacheItemIndexstrangerFaceInfo = cache.get(strangerFaceInfoItem);
                        if (cacheItemIndexstrangerFaceInfo == null) {
                            cacheItemIndexstrangerFaceInfo = com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.insert(realm, strangerFaceInfoItem, cache);
                        }
                        strangerFaceInfoOsList.addRow(cacheItemIndexstrangerFaceInfo);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.strangerDynamicIndex, rowIndex, ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$strangerDynamic(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.faceServiceStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$faceServiceStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.missedDoorbellIndex, rowIndex, ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$missedDoorbell(), false);
                String realmGet$doorBellCoverUrl = ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$doorBellCoverUrl();
                if (realmGet$doorBellCoverUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.doorBellCoverUrlIndex, rowIndex, realmGet$doorBellCoverUrl, false);
                }
            }
        }
    }

    /**
     * Upserts one object: an existing row with the same key is reused, and every non-key column,
     * including the link list, is rewritten from object. Returns the row index.
     */
    public static long insertOrUpdate(Realm realm, com.videogo.model.v3.device.DeviceFaceInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.videogo.model.v3.device.DeviceFaceInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceFaceInfoColumnInfo columnInfo = (DeviceFaceInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceFaceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface) object).realmGet$deviceSerial();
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
        // The list is rebuilt even when object's list is null, which clears any stored links.
        OsList strangerFaceInfoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.strangerFaceInfoIndex);
        RealmList<com.videogo.model.v3.cateye.FaceImageInfo> strangerFaceInfoList = ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface) object).realmGet$strangerFaceInfo();
        // Example: two stored links and a two-item list give two setRow calls; any other length,
        // or a null list, gives removeAll and then one addRow per item.
        if (strangerFaceInfoList != null && strangerFaceInfoList.size() == strangerFaceInfoOsList.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list.
            int objects = strangerFaceInfoList.size();
            for (int i = 0; i < objects; i++) {
                com.videogo.model.v3.cateye.FaceImageInfo strangerFaceInfoItem = strangerFaceInfoList.get(i);
                Long cacheItemIndexstrangerFaceInfo = cache.get(strangerFaceInfoItem);
                if (cacheItemIndexstrangerFaceInfo == null) {
                    cacheItemIndexstrangerFaceInfo = com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.insertOrUpdate(realm, strangerFaceInfoItem, cache);
                }
                strangerFaceInfoOsList.setRow(i, cacheItemIndexstrangerFaceInfo);
            }
        } else {
            strangerFaceInfoOsList.removeAll();
            if (strangerFaceInfoList != null) {
                for (com.videogo.model.v3.cateye.FaceImageInfo strangerFaceInfoItem : strangerFaceInfoList) {
                    Long cacheItemIndexstrangerFaceInfo = cache.get(strangerFaceInfoItem);
                    if (cacheItemIndexstrangerFaceInfo == null) {
                        cacheItemIndexstrangerFaceInfo = com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.insertOrUpdate(realm, strangerFaceInfoItem, cache);
                    }
                    strangerFaceInfoOsList.addRow(cacheItemIndexstrangerFaceInfo);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.strangerDynamicIndex, rowIndex, ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$strangerDynamic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.faceServiceStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$faceServiceStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.missedDoorbellIndex, rowIndex, ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$missedDoorbell(), false);
        String realmGet$doorBellCoverUrl = ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$doorBellCoverUrl();
        // Unlike insert, null is written explicitly, because a reused row may still hold an
        // earlier url.
        if (realmGet$doorBellCoverUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.doorBellCoverUrlIndex, rowIndex, realmGet$doorBellCoverUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.doorBellCoverUrlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk upsert with the same skip rules as the bulk insert: cached objects are passed over and
     * managed objects of this Realm are only recorded; the rest go through the single-object
     * upsert steps inline, sharing one cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.device.DeviceFaceInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceFaceInfoColumnInfo columnInfo = (DeviceFaceInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceFaceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.videogo.model.v3.device.DeviceFaceInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.device.DeviceFaceInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            String primaryKeyValue = ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface) object).realmGet$deviceSerial();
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
                OsList strangerFaceInfoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.strangerFaceInfoIndex);
                RealmList<com.videogo.model.v3.cateye.FaceImageInfo> strangerFaceInfoList = ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface) object).realmGet$strangerFaceInfo();
                if (strangerFaceInfoList != null && strangerFaceInfoList.size() == strangerFaceInfoOsList.size()) {
                    // Equal lengths: overwrite each element in place instead of clearing the list.
                    int objectCount = strangerFaceInfoList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.videogo.model.v3.cateye.FaceImageInfo strangerFaceInfoItem = strangerFaceInfoList.get(i);
                        Long cacheItemIndexstrangerFaceInfo = cache.get(strangerFaceInfoItem);
                        if (cacheItemIndexstrangerFaceInfo == null) {
                            cacheItemIndexstrangerFaceInfo = com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.insertOrUpdate(realm, strangerFaceInfoItem, cache);
                        }
                        strangerFaceInfoOsList.setRow(i, cacheItemIndexstrangerFaceInfo);
                    }
                } else {
                    strangerFaceInfoOsList.removeAll();
                    if (strangerFaceInfoList != null) {
                        for (com.videogo.model.v3.cateye.FaceImageInfo strangerFaceInfoItem : strangerFaceInfoList) {
                            Long cacheItemIndexstrangerFaceInfo = cache.get(strangerFaceInfoItem);
                            if (cacheItemIndexstrangerFaceInfo == null) {
                                cacheItemIndexstrangerFaceInfo = com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.insertOrUpdate(realm, strangerFaceInfoItem, cache);
                            }
                            strangerFaceInfoOsList.addRow(cacheItemIndexstrangerFaceInfo);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.strangerDynamicIndex, rowIndex, ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$strangerDynamic(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.faceServiceStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$faceServiceStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.missedDoorbellIndex, rowIndex, ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$missedDoorbell(), false);
                String realmGet$doorBellCoverUrl = ((com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface)object).realmGet$doorBellCoverUrl();
                if (realmGet$doorBellCoverUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.doorBellCoverUrlIndex, rowIndex, realmGet$doorBellCoverUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.doorBellCoverUrlIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * An invalid object prints a fixed text. Otherwise each field appears in braces, and the list
     * shows only its size, for example DeviceFaceInfo =
     * proxy[{deviceSerial:A},{strangerFaceInfo:RealmList<FaceImageInfo>[2]},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DeviceFaceInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strangerFaceInfo:");
        stringBuilder.append("RealmList<FaceImageInfo>[").append(realmGet$strangerFaceInfo().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strangerDynamic:");
        stringBuilder.append(realmGet$strangerDynamic());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{faceServiceStatus:");
        stringBuilder.append(realmGet$faceServiceStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{missedDoorbell:");
        stringBuilder.append(realmGet$missedDoorbell());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{doorBellCoverUrl:");
        stringBuilder.append(realmGet$doorBellCoverUrl() != null ? realmGet$doorBellCoverUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers in this class the Realm and row behind a managed object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row index, the same three values equals
     * compares, so two proxies for one row hash alike. The long index is folded into an int by XOR
     * of its halves; for index 5 that term is 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of this exact class and point at the same row index of
     * the same table, in Realms at the same path; field values are not compared.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || com_videogo_model_v3_device_DeviceFaceInfoRealmProxy.class != o.getClass()) return false;

       com_videogo_model_v3_device_DeviceFaceInfoRealmProxy aDeviceFaceInfo = (com_videogo_model_v3_device_DeviceFaceInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDeviceFaceInfo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDeviceFaceInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aDeviceFaceInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
