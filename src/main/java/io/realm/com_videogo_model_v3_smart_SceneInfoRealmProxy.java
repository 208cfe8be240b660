/*
 * Backs the SceneInfo model with a database row: each getter and setter reads or writes a column
 * of the row held in proxyState, using column indices cached in SceneInfoColumnInfo, and
 * sceneDevices is a list of links to SceneDevice rows. Static helpers move data into the realm by
 * several routes: copyOrUpdate picks between update and copy, insert and insertOrUpdate write
 * straight through native table calls and return row indices, and two readers build objects from a
 * JSONObject or a streaming JsonReader. createDetachedCopy goes the other way, turning a managed
 * object into a plain SceneInfo down to a depth limit. The copy, update and insert routes pass a
 * cache keyed by source object, so each one maps to a single row, and nested SceneDevice values
 * are handed to the SceneDevice proxy. A proxy needs its realm, row and column info from the
 * thread-local object context, via realm$injectObjectContext, before any accessor is used.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.smart.SceneDevice;
import com.videogo.model.v3.smart.SceneInfo;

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
 * Subclass of SceneInfo whose state lives in a table row rather than in Java fields; within this
 * class, new instances are only made between a set and a clear of BaseRealm.objectContext, which
 * supplies the row to bind.
 */
public class com_videogo_model_v3_smart_SceneInfoRealmProxy extends SceneInfo
    implements RealmObjectProxy, com_videogo_model_v3_smart_SceneInfoRealmProxyInterface {

    /**
     * Built once when the class loads and shared by all instances; it describes the five persisted
     * properties the stored SceneInfo table is expected to have.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this object's table, taken from the object context in
     * realm$injectObjectContext; accessors pass them to the row instead of resolving columns by
     * name.
     */
    public SceneInfoColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flag, the default-value flag and the excluded
     * field names for this proxy; it stays null until realm$injectObjectContext runs.
     */
    public ProxyState<SceneInfo> proxyState;
    /**
     * Lazily created wrapper over this row's link list, returned by every later
     * realmGet$sceneDevices call so all callers share one RealmList per proxy.
     */
    public RealmList<SceneDevice> sceneDevicesRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * when this runs, or a NullPointerException results. Marking construction finished moves every
     * setter off its construction path, which writes defaults or ignores the key, onto its normal
     * checked path.
     */
    public com_videogo_model_v3_smart_SceneInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local BaseRealm.objectContext into this proxy; the caller must have called set on
     * that context on the same thread beforehand.
     */
    @Override
    public void realm$injectObjectContext() {
        // An already bound proxy returns at once, so a second call cannot rebind it to another row
        // or context.
        if (this.proxyState != null) {
            return;
        }
        // Values are copied out of the context here, which lets the caller clear the context as
        // soon as construction returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SceneInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SceneInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$sceneId() {
        // checkIfValid runs before each read and write so a closed realm or wrong-thread use fails
        // with a clear error before the native row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer; the cast keeps only the low 32 bits to match the int
        // property.
        return (int) proxyState.getRow$realm().getLong(columnInfo.sceneIdIndex);
    }

    @Override
    public void realmSet$sceneId(int value) {
        // During construction the key is supplied separately when the row is created, as the key
        // argument copy passes to createObjectInternal shows, so any value set at this point is
        // dropped.
        if (proxyState.isUnderConstruction()) {
            // default value của primary key field không được sử dụng.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Once construction is finished the key cannot change through the proxy; every call
        // throws, even one passing the current key.
        throw new RealmException("Primary key field 'sceneId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.videogo.model.v3.smart.SceneDevice> realmGet$sceneDevices() {
        proxyState.getRealm$realm().checkIfValid();
        // Danh sách được tạo một lần rồi giữ lại.
        if (sceneDevicesRealmList != null) {
            return sceneDevicesRealmList;
        } else {
            // Only on the first call: wraps the native link list of this row's sceneDevices column
            // together with the realm; later calls return the cached wrapper.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sceneDevicesIndex);
            sceneDevicesRealmList = new RealmList<com.videogo.model.v3.smart.SceneDevice>(SceneDevice.class, osList, proxyState.getRealm$realm());
            return sceneDevicesRealmList;
        }
    }

    /**
     * Replaces this row's device links with the contents of value. During construction it may
     * first copy unmanaged devices into the realm; afterwards it only relinks devices that are
     * already managed.
     */
    @Override
    public void realmSet$sceneDevices(RealmList<com.videogo.model.v3.smart.SceneDevice> value) {
        // Construction path runs only when the context accepts default values and the field is not
        // excluded; createOrUpdateUsingJsonObject excludes "sceneDevices" when the JSON carries
        // that key, so the JSON value is the one that ends up stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sceneDevices")) {
                return;
            }
            // An unmanaged list is rebuilt into a new list where each non-null, not yet managed
            // element is replaced by its copyToRealm result; null and already managed elements are
            // kept as they are. The cast requires the proxy's realm to be a Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.videogo.model.v3.smart.SceneDevice> original = value;
                value = new RealmList<com.videogo.model.v3.smart.SceneDevice>();
                for (com.videogo.model.v3.smart.SceneDevice item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here both paths write links; outside construction nothing is copied, so each
        // element must already be a managed proxy, because its row index is read through a
        // RealmObjectProxy cast.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.sceneDevicesIndex);
        // Example: the stored list holds 3 links and value holds 3 items, so slots 0 to 2 are
        // overwritten with setRow; if value holds 2 items or is null, the else branch clears and
        // rebuilds instead.
        if (value != null && value.size() == (long) modelList.size()) {
            // Cùng kích thước: chỉ ghi đè từng phần tử.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.videogo.model.v3.smart.SceneDevice linkedObject = value.get(i);
                // Each element passes checkValidObject before its row index is taken.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sau khi thực hiện xóa hàng loạt, thay vì xóa mỗi liên kết riêng biệt.
            modelList.removeAll();
            // All links were just removed, so a null value stops here with the list empty;
            // otherwise value's items are appended in order.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.videogo.model.v3.smart.SceneDevice linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }

    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sceneName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sceneNameIndex);
    }

    @Override
    public void realmSet$sceneName(String value) {
        // Construction path for a nullable string: it writes through the table with the last
        // argument true, marking the write as a default value, and writes nothing when defaults
        // are not accepted; the return keeps the checked path below from running too.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sceneNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sceneNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null is stored as a real null, since the schema declares sceneName as not required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sceneNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sceneNameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sceneIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sceneIconIndex);
    }

    @Override
    public void realmSet$sceneIcon(String value) {
        // Same two-path write as realmSet$sceneName, against the sceneIcon column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sceneIconIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sceneIconIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sceneIconIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sceneIconIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$sceneState() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sceneStateIndex);
    }

    @Override
    public void realmSet$sceneState(int value) {
        // sceneState is a required int, so there is no null branch; during construction it is
        // written as a default through the table.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sceneStateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sceneStateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // A deleted object or closed realm yields this fixed text instead of reading columns that
        // can no longer be read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: a row with key 7, two linked devices, no name, icon "a" and state 1 prints
        // SceneInfo =
        // proxy[{sceneId:7},{sceneDevices:RealmList<SceneDevice>[2]},{sceneName:null},{sceneIcon:a},{sceneState:1}];
        // only the device count is shown, never the devices.
        return "SceneInfo = proxy[" +
                "{sceneId:" + realmGet$sceneId() + "}" +
                "," +
                "{sceneDevices:" + "RealmList<SceneDevice>[" + realmGet$sceneDevices().size() + "]" + "}" +
                "," +
                "{sceneName:" + ((realmGet$sceneName() != null) ? realmGet$sceneName() : "null") + "}" +
                "," +
                "{sceneIcon:" + ((realmGet$sceneIcon() != null) ? realmGet$sceneIcon() : "null") + "}" +
                "," +
                "{sceneState:" + realmGet$sceneState() + "}" +
                "]";
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the row binding; the static helpers here read it from other objects through a
        // RealmObjectProxy cast to get their realm path and row index.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes by the same identity equals uses, realm file path, table name and row index, not
        // by field values, so two proxies of one row hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves; for example index 4294967297,
        // with high and low words both 1, contributes 0, the same as index 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires this exact class, so a plain unmanaged SceneInfo never equals a proxy, even
        // with matching field values.
        if (com_videogo_model_v3_smart_SceneInfoRealmProxy.class != o.getClass()) return false;

        com_videogo_model_v3_smart_SceneInfoRealmProxy aSceneInfo = (com_videogo_model_v3_smart_SceneInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSceneInfo.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely; a null path only equals another null path, and the same
        // rule is applied to the table names below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSceneInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, same table and same row index identify the same stored object.
        return proxyState.getRow$realm().getIndex() == aSceneInfo.proxyState.getRow$realm().getIndex();
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for five persisted properties and no computed ones, under the class name
        // "SceneInfo".
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SceneInfo", 5, 0);
        // The three flags after the type mark sceneId as primary key, indexed and required.
        builder.addPersistedProperty("sceneId", RealmFieldType.INTEGER, true, true, true);
        // sceneDevices is a list of links into the SceneDevice class.
        builder.addPersistedLinkProperty("sceneDevices", RealmFieldType.LIST, "SceneDevice");
        // Not key, not indexed and not required, so a name may be null; sceneIcon is declared the
        // same way, while sceneState is required, matching its int type.
        builder.addPersistedProperty("sceneName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sceneIcon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sceneState", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built when the class loaded rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column indices are resolved against the given schema at run time instead of being fixed in
     * this class.
     */
    public static SceneInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SceneInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SceneInfo";
    }

    /**
     * Holds the internal class name as a compile-time constant, equal to the name given to the
     * schema builder and returned by getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SceneInfo";
    }

    /**
     * Overwrites the already managed realmObject with newObject's values and returns realmObject
     * itself. copyOrUpdate calls it once the key has matched an existing row, so sceneId is not
     * written. Each device is resolved through the cache first and otherwise passed to
     * SceneDevice's copyOrUpdate with update true, so a device met twice maps to one row.
     */
    public static com.videogo.model.v3.smart.SceneInfo update(Realm realm, com.videogo.model.v3.smart.SceneInfo realmObject, com.videogo.model.v3.smart.SceneInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmList<com.videogo.model.v3.smart.SceneDevice> sceneDeviceListList = newObject.realmGet$sceneDevices();
        RealmList<com.videogo.model.v3.smart.SceneDevice> sceneDeviceListRealmList = realmObject.realmGet$sceneDevices();
        // Lists of equal size are patched slot by slot; otherwise the managed list is cleared and
        // refilled, and a null list in newObject leaves the managed list empty.
        if (sceneDeviceListList != null && sceneDeviceListList.size() == sceneDeviceListRealmList.size()) {
            // Cùng kích thước: chỉ ghi đè từng phần tử.
            int objects = sceneDeviceListList.size();
            for (int i = 0; i < objects; i++) {
                com.videogo.model.v3.smart.SceneDevice sceneDeviceListItem = sceneDeviceListList.get(i);
                com.videogo.model.v3.smart.SceneDevice cacheSceneDevice = (com.videogo.model.v3.smart.SceneDevice) cache.get(sceneDeviceListItem);
                if (cacheSceneDevice != null) {
                    sceneDeviceListRealmList.set(i, cacheSceneDevice);
                } else {
                    sceneDeviceListRealmList.set(i, com_videogo_model_v3_smart_SceneDeviceRealmProxy.copyOrUpdate(realm, sceneDeviceListItem, true, cache));
                }
            }
        } else {
            // Sau khi thực hiện xóa hàng loạt, thay vì xóa mỗi liên kết riêng biệt.
            sceneDeviceListRealmList.clear();
            if (sceneDeviceListList != null) {
                int objects = sceneDeviceListList.size();
                for (int i = 0; i < objects; i++) {
                    com.videogo.model.v3.smart.SceneDevice sceneDeviceListItem = sceneDeviceListList.get(i);
                    com.videogo.model.v3.smart.SceneDevice cacheSceneDevice = (com.videogo.model.v3.smart.SceneDevice) cache.get(sceneDeviceListItem);
                    if (cacheSceneDevice != null) {
                        sceneDeviceListRealmList.add(cacheSceneDevice);
                    } else {
                        sceneDeviceListRealmList.add(com_videogo_model_v3_smart_SceneDeviceRealmProxy.copyOrUpdate(realm, sceneDeviceListItem, true, cache));
                    }
                }
            }
        }
        // Scalars are copied unconditionally, so a null name or icon in newObject clears the
        // stored value.
        realmObject.realmSet$sceneName(newObject.realmGet$sceneName());
        realmObject.realmSet$sceneIcon(newObject.realmGet$sceneIcon());
        realmObject.realmSet$sceneState(newObject.realmGet$sceneState());
        return realmObject;
    }

    /**
     * Builds a plain SceneInfo from a managed one, following links only down to maxDepth. A
     * top-level call with currentDepth 0 and maxDepth 0 copies the scalars but sets sceneDevices
     * to null. The cache maps each managed object to its copy and the shallowest depth it was
     * filled at, so shared or cyclic links reuse one copy.
     */
    public static com.videogo.model.v3.smart.SceneInfo createDetachedCopy(com.videogo.model.v3.smart.SceneInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null object, nothing is copied and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.videogo.model.v3.smart.SceneInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.videogo.model.v3.smart.SceneInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already filled at this depth or shallower holds at least as many levels, so
            // it is returned unchanged. Example: first filled at depth 2 and now reached at depth
            // 1 with maxDepth 3; since 1 is below 2, the same copy is refilled one level deeper
            // and its minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.videogo.model.v3.smart.SceneInfo)cachedObject.object;
            }
            unmanagedObject = (com.videogo.model.v3.smart.SceneInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$sceneId(realmObject.realmGet$sceneId());
        // At the last allowed level the device list is set to null rather than copied.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$sceneDevices(null);
        } else {
            RealmList<com.videogo.model.v3.smart.SceneDevice> managedsceneDevicesList = realmObject.realmGet$sceneDevices();
            RealmList<com.videogo.model.v3.smart.SceneDevice> unmanagedsceneDevicesList = new RealmList<com.videogo.model.v3.smart.SceneDevice>();
            // The empty list is attached before it is filled, so the copy already points at it
            // while devices are copied into it.
            unmanagedObject.realmSet$sceneDevices(unmanagedsceneDevicesList);
            // Each device is copied at one level deeper with the same cache, so devices shared
            // with other objects map to one copy.
            int nextDepth = currentDepth + 1;
            int size = managedsceneDevicesList.size();
            for (int i = 0; i < size; i++) {
                com.videogo.model.v3.smart.SceneDevice item = com_videogo_model_v3_smart_SceneDeviceRealmProxy.createDetachedCopy(managedsceneDevicesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsceneDevicesList.add(item);
            }
        }
        unmanagedObject.realmSet$sceneName(realmObject.realmGet$sceneName());
        unmanagedObject.realmSet$sceneIcon(realmObject.realmGet$sceneIcon());
        unmanagedObject.realmSet$sceneState(realmObject.realmGet$sceneState());
        return unmanagedObject;
    }

    /**
     * Reads a SceneInfo from a JSONObject into the realm and returns the managed object. With
     * update true an existing row with the JSON's sceneId is reused; otherwise, or when no row
     * matches, a new row is created with that key. Only keys present in the JSON are written, so
     * absent keys keep the row's current or default values, while explicit nulls clear nullable
     * fields.
     */
    public static com.videogo.model.v3.smart.SceneInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
          throws JSONException {
        // Capacity 1 because sceneDevices is the only field this method ever excludes.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.videogo.model.v3.smart.SceneInfo obj = null;
        if (update) {
            Table table = realm.getTable(com.videogo.model.v3.smart.SceneInfo.class);
            long pkColumnIndex = ((SceneInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.smart.SceneInfo.class)).sceneIdIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for both a missing key and a JSON null, so either way
            // rowIndex stays NO_MATCH and a new object is created below.
            if (!json.isNull("sceneId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("sceneId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The thread-local context is filled only for the constructor call, and the
                // finally clears it even if construction throws, so no later construction on this
                // thread picks up this row.
                try {
                    // acceptDefaultValue is false, so setters run during construction return early
                    // and leave the existing row's values in place.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.smart.SceneInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_smart_SceneInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding sceneDevices keeps the construction-time setter from writing a default
            // list, since the JSON value is applied right below.
            if (json.has("sceneDevices")) {
                excludeFields.add("sceneDevices");
            }
            if (json.has("sceneId")) {
                // An explicit null key is passed on as null; a missing key is rejected in the else
                // branch.
                if (json.isNull("sceneId")) {
                    obj = (io.realm.com_videogo_model_v3_smart_SceneInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.smart.SceneInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_model_v3_smart_SceneInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.smart.SceneInfo.class, json.getInt("sceneId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'sceneId'.");
            }
        }
        // An explicit null empties the link list, since realmSet$sceneDevices removes all links
        // and adds none. Otherwise the current list is cleared and each element is built by
        // SceneDevice's JSON reader with the same update flag, so the JSON array replaces the list
        // rather than merging with it.
        if (json.has("sceneDevices")) {
            if (json.isNull("sceneDevices")) {
                ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmSet$sceneDevices(null);
            } else {
                ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmGet$sceneDevices().clear();
                JSONArray array = json.getJSONArray("sceneDevices");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object; getJSONObject throws JSONException
                    // for anything else.
                    com.videogo.model.v3.smart.SceneDevice item = com_videogo_model_v3_smart_SceneDeviceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmGet$sceneDevices().add(item);
                }
            }
        }
        // Strings follow the same rule as sceneIcon below: present and null clears the field,
        // present with a value sets it, absent leaves it untouched.
        if (json.has("sceneName")) {
            if (json.isNull("sceneName")) {
                ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmSet$sceneName(null);
            } else {
                ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmSet$sceneName((String) json.getString("sceneName"));
            }
        }
        if (json.has("sceneIcon")) {
            if (json.isNull("sceneIcon")) {
                ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmSet$sceneIcon(null);
            } else {
                ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmSet$sceneIcon((String) json.getString("sceneIcon"));
            }
        }
        // sceneState is required, so a JSON null is rejected; by this point the object already
        // exists and earlier keys have been applied.
        if (json.has("sceneState")) {
            if (json.isNull("sceneState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sceneState' to null.");
            } else {
                ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmSet$sceneState((int) json.getInt("sceneState"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged SceneInfo, then copies it into the realm in a
     * single copyToRealm call at the end. Keys may come in any order; unlike
     * createOrUpdateUsingJsonObject there is no update flag.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.videogo.model.v3.smart.SceneInfo createUsingJsonStream(Realm realm, JsonReader reader)
          throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The object is unmanaged, so the setters below only fill Java fields and the realm is
        // first touched by copyToRealm.
        final com.videogo.model.v3.smart.SceneInfo obj = new com.videogo.model.v3.smart.SceneInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("sceneId")) {
                // The null token is consumed before throwing, leaving the reader past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sceneId' to null.");
                } else {
                    ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmSet$sceneId((int) reader.nextInt());
                }
                // Presence is tracked separately because an int field cannot record whether it was
                // ever set.
                jsonHasPrimaryKey = true;
            } else if (name.equals("sceneDevices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmSet$sceneDevices(null);
                } else {
                    ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmSet$sceneDevices(new RealmList<com.videogo.model.v3.smart.SceneDevice>());
                    // A fresh list is set first, then each array element is parsed by
                    // SceneDevice's stream reader and appended in order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.videogo.model.v3.smart.SceneDevice item = com_videogo_model_v3_smart_SceneDeviceRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmGet$sceneDevices().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sceneName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmSet$sceneName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmSet$sceneName(null);
                }
            } else if (name.equals("sceneIcon")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmSet$sceneIcon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmSet$sceneIcon(null);
                }
            } else if (name.equals("sceneState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sceneState' to null.");
                } else {
                    ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) obj).realmSet$sceneState((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped, so extra fields in the JSON do not fail the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so the key may appear anywhere in it.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'sceneId'.");
        }
        // Nested devices were built as part of obj, so this one call stores the SceneInfo and its
        // list together.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed SceneInfo for object. An object already managed by a realm with the same
     * path comes back unchanged, and one from another thread is rejected. With update true and an
     * existing row for the key, that row is overwritten through update; otherwise copy creates a
     * new row.
     */
    public static com.videogo.model.v3.smart.SceneInfo copyOrUpdate(Realm realm, com.videogo.model.v3.smart.SceneInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects are tied to the thread of their realm, so a thread mismatch throws
            // before anything is written.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // Same file means the object already lives here; a managed object from a different
            // file falls through and is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled in this call tree returns its managed counterpart, which
        // keeps shared and cyclic links pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.smart.SceneInfo) cachedRealmObject;
        }

        com.videogo.model.v3.smart.SceneInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.videogo.model.v3.smart.SceneInfo.class);
            long pkColumnIndex = ((SceneInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.smart.SceneInfo.class)).sceneIdIndex;
            // Looks the row up by the int key; NO_MATCH turns updating off, so the object is
            // copied as new.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.smart.SceneInfo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_smart_SceneInfoRealmProxy();
                    // Cached before update runs, so nested paths that reach this source object
                    // again resolve to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // When no row matched, copy still receives the caller's update flag, so nested devices are
        // copied or updated according to it.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's sceneId and copies every field into it, returning the
     * managed object; a source already in the cache returns its earlier result without writing.
     */
    public static com.videogo.model.v3.smart.SceneInfo copy(Realm realm, com.videogo.model.v3.smart.SceneInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.smart.SceneInfo) cachedRealmObject;
        }

        // Tạo đối tượng mới với giá trị khóa chính.
        com.videogo.model.v3.smart.SceneInfo realmObject = realm.createObjectInternal(com.videogo.model.v3.smart.SceneInfo.class, ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) newObject).realmGet$sceneId(), false, Collections.<String>emptyList());
        // Cached straight after creation and before the devices are walked, so any nested path
        // that reaches newObject again finds this object instead of creating a second row with the
        // same key.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RealmList<com.videogo.model.v3.smart.SceneDevice> sceneDeviceListList = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) newObject).realmGet$sceneDevices();
        // A null list in newObject leaves the new row's list as created; a non-null one is cleared
        // and refilled in order.
        if (sceneDeviceListList != null) {
            RealmList<com.videogo.model.v3.smart.SceneDevice> sceneDeviceListRealmList = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) realmObject).realmGet$sceneDevices();
            sceneDeviceListRealmList.clear();
            for (int i = 0; i < sceneDeviceListList.size(); i++) {
                com.videogo.model.v3.smart.SceneDevice sceneDeviceListItem = sceneDeviceListList.get(i);
                com.videogo.model.v3.smart.SceneDevice cachesceneDeviceList = (com.videogo.model.v3.smart.SceneDevice) cache.get(sceneDeviceListItem);
                if (cachesceneDeviceList != null) {
                    sceneDeviceListRealmList.add(cachesceneDeviceList);
                } else {
                    // Devices not yet in the cache go through SceneDevice's copyOrUpdate with the
                    // same update flag and cache.
                    sceneDeviceListRealmList.add(com_videogo_model_v3_smart_SceneDeviceRealmProxy.copyOrUpdate(realm, sceneDeviceListItem, update, cache));
                }
            }
        }

        ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) realmObject).realmSet$sceneName(((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) newObject).realmGet$sceneName());
        ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) realmObject).realmSet$sceneIcon(((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) newObject).realmGet$sceneIcon());
        ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) realmObject).realmSet$sceneState(((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) newObject).realmGet$sceneState());
        return realmObject;
    }

    /**
     * Writes one object through native table calls without building a proxy and returns its row
     * index. Unlike insertOrUpdate, an existing row with the same key is not reused. The cache
     * maps each written source object to its row index, so devices reached more than once are
     * linked rather than written twice.
     */
    public static long insert(Realm realm, com.videogo.model.v3.smart.SceneInfo object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm's file is not written again; its current row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.videogo.model.v3.smart.SceneInfo.class);
        long tableNativePtr = table.getNativePtr();
        SceneInfoColumnInfo columnInfo = (SceneInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.smart.SceneInfo.class);
        long pkColumnIndex = columnInfo.sceneIdIndex;
        Object primaryKeyValue = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneId());
        } else {
            // A key that already exists is passed to throwDuplicatePrimaryKeyException instead of
            // being overwritten.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written, so a nested path leading back to this object
        // reuses this row index.
        cache.put(object, rowIndex);

        RealmList<com.videogo.model.v3.smart.SceneDevice> sceneDeviceList = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneDevices();
        if (sceneDeviceList != null) {
            // The link list is only written for a non-null source list; each device's row index is
            // appended in order, inserting devices that are not yet in the cache.
            OsList sceneDeviceOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sceneDevicesIndex);
            for (com.videogo.model.v3.smart.SceneDevice sceneDeviceListItem : sceneDeviceList) {
                Long cacheItemIndexsceneDeviceList = cache.get(sceneDeviceListItem);
                if (cacheItemIndexsceneDeviceList == null) {
                    cacheItemIndexsceneDeviceList = com_videogo_model_v3_smart_SceneDeviceRealmProxy.insert(realm, sceneDeviceListItem, cache);
                }
                sceneDeviceOsList.addRow(cacheItemIndexsceneDeviceList);
            }
        }
        String realmGet$sceneName = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneName();
        // Null strings are skipped and leave the new row's initial value; the final false marks
        // these writes as not default values.
        if (realmGet$sceneName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sceneNameIndex, rowIndex, realmGet$sceneName, false);
        }
        String realmGet$sceneIcon = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneIcon();
        if (realmGet$sceneIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sceneIconIndex, rowIndex, realmGet$sceneIcon, false);
        }
        long realmGet$sceneState = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneState();
        Table.nativeSetLong(tableNativePtr, columnInfo.sceneStateIndex, rowIndex, realmGet$sceneState, false);
        return rowIndex;
    }

    /**
     * Batch form of insert over an iterator, fetching the table and column info once for all
     * objects. Each object is handled like the single insert, and an object already in the cache,
     * including one seen earlier in this batch, is skipped entirely.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.smart.SceneInfo.class);
        long tableNativePtr = table.getNativePtr();
        SceneInfoColumnInfo columnInfo = (SceneInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.smart.SceneInfo.class);
        long pkColumnIndex = columnInfo.sceneIdIndex;
        com.videogo.model.v3.smart.SceneInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.smart.SceneInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object of this realm is only recorded with its existing row index, so
            // later links to it resolve without writing.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            Object primaryKeyValue = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneId());
            } else {
                // As in the single insert, a key already present is not overwritten.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            RealmList<com.videogo.model.v3.smart.SceneDevice> sceneDeviceList = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneDevices();
            if (sceneDeviceList != null) {
                OsList sceneDeviceOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sceneDevicesIndex);
                for (com.videogo.model.v3.smart.SceneDevice sceneDeviceListItem : sceneDeviceList) {
                    Long cacheItemIndexsceneDeviceList = cache.get(sceneDeviceListItem);
                    if (cacheItemIndexsceneDeviceList == null) {
                        cacheItemIndexsceneDeviceList = com_videogo_model_v3_smart_SceneDeviceRealmProxy.insert(realm, sceneDeviceListItem, cache);
                    }
                    sceneDeviceOsList.addRow(cacheItemIndexsceneDeviceList);
                }
            }
            String realmGet$sceneName = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneName();
            if (realmGet$sceneName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sceneNameIndex, rowIndex, realmGet$sceneName, false);
            }
            String realmGet$sceneIcon = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneIcon();
            if (realmGet$sceneIcon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sceneIconIndex, rowIndex, realmGet$sceneIcon, false);
            }
            long realmGet$sceneState = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneState();
            Table.nativeSetLong(tableNativePtr, columnInfo.sceneStateIndex, rowIndex, realmGet$sceneState, false);
        }
    }

    /**
     * Like insert, but a matching key reuses the existing row instead of failing, and every field
     * is rewritten so the row ends up matching object. Returns the row index, which is also cached
     * for nested links.
     */
    public static long insertOrUpdate(Realm realm, com.videogo.model.v3.smart.SceneInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.videogo.model.v3.smart.SceneInfo.class);
        long tableNativePtr = table.getNativePtr();
        SceneInfoColumnInfo columnInfo = (SceneInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.smart.SceneInfo.class);
        long pkColumnIndex = columnInfo.sceneIdIndex;
        Object primaryKeyValue = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneId());
        }
        cache.put(object, rowIndex);

        // The link list is opened even when the source list is null, because the old links must be
        // removed in that case.
        OsList sceneDeviceOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sceneDevicesIndex);
        RealmList<com.videogo.model.v3.smart.SceneDevice> sceneDeviceList = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneDevices();
        // Equal sizes overwrite slots in place with setRow; otherwise all links are removed and
        // the list rebuilt. Example: 2 stored links and 3 source devices give removeAll then three
        // addRow calls; a null source list leaves the stored list empty.
        if (sceneDeviceList != null && sceneDeviceList.size() == sceneDeviceOsList.size()) {
            // Cùng kích thước: chỉ ghi đè từng phần tử.
            int objects = sceneDeviceList.size();
            for (int i = 0; i < objects; i++) {
                com.videogo.model.v3.smart.SceneDevice sceneDeviceListItem = sceneDeviceList.get(i);
                Long cacheItemIndexsceneDeviceList = cache.get(sceneDeviceListItem);
                if (cacheItemIndexsceneDeviceList == null) {
                    cacheItemIndexsceneDeviceList = com_videogo_model_v3_smart_SceneDeviceRealmProxy.insertOrUpdate(realm, sceneDeviceListItem, cache);
                }
                sceneDeviceOsList.setRow(i, cacheItemIndexsceneDeviceList);
            }
        } else {
            // Sau khi thực hiện xóa hàng loạt, thay vì xóa mỗi liên kết riêng biệt.
            sceneDeviceOsList.removeAll();
            if (sceneDeviceList != null) {
                for (com.videogo.model.v3.smart.SceneDevice sceneDeviceListItem : sceneDeviceList) {
                    Long cacheItemIndexsceneDeviceList = cache.get(sceneDeviceListItem);
                    if (cacheItemIndexsceneDeviceList == null) {
                        cacheItemIndexsceneDeviceList = com_videogo_model_v3_smart_SceneDeviceRealmProxy.insertOrUpdate(realm, sceneDeviceListItem, cache);
                    }
                    sceneDeviceOsList.addRow(cacheItemIndexsceneDeviceList);
                }
            }
        }

        String realmGet$sceneName = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneName();
        if (realmGet$sceneName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sceneNameIndex, rowIndex, realmGet$sceneName, false);
        } else {
            // Null strings are written as nulls here, unlike insert, because a reused row may
            // still hold an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.sceneNameIndex, rowIndex, false);
        }
        String realmGet$sceneIcon = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneIcon();
        if (realmGet$sceneIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sceneIconIndex, rowIndex, realmGet$sceneIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sceneIconIndex, rowIndex, false);
        }
        long realmGet$sceneState = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneState();
        Table.nativeSetLong(tableNativePtr, columnInfo.sceneStateIndex, rowIndex, realmGet$sceneState, false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; it skips objects already in the cache and records managed
     * objects of this realm by their row index without rewriting them.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.smart.SceneInfo.class);
        long tableNativePtr = table.getNativePtr();
        SceneInfoColumnInfo columnInfo = (SceneInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.smart.SceneInfo.class);
        long pkColumnIndex = columnInfo.sceneIdIndex;
        com.videogo.model.v3.smart.SceneInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.smart.SceneInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            Object primaryKeyValue = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneId());
            }
            cache.put(object, rowIndex);

            OsList sceneDeviceOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sceneDevicesIndex);
            RealmList<com.videogo.model.v3.smart.SceneDevice> sceneDeviceList = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneDevices();
            if (sceneDeviceList != null && sceneDeviceList.size() == sceneDeviceOsList.size()) {
                // Cùng kích thước: chỉ ghi đè từng phần tử.
                int objects2 = sceneDeviceList.size();
                // The size is held in objects2 because the iterator parameter already uses the
                // name objects; the loop then overwrites each slot as in the single-object form.
                for (int i = 0; i < objects2; i++) {
                    com.videogo.model.v3.smart.SceneDevice sceneDeviceListItem = sceneDeviceList.get(i);
                    Long cacheItemIndexsceneDeviceList = cache.get(sceneDeviceListItem);
                    if (cacheItemIndexsceneDeviceList == null) {
                        cacheItemIndexsceneDeviceList = com_videogo_model_v3_smart_SceneDeviceRealmProxy.insertOrUpdate(realm, sceneDeviceListItem, cache);
                    }
                    sceneDeviceOsList.setRow(i, cacheItemIndexsceneDeviceList);
                }
            } else {
                // Sau khi thực hiện xóa hàng loạt, thay vì xóa mỗi liên kết riêng biệt.
                sceneDeviceOsList.removeAll();
                if (sceneDeviceList != null) {
                    for (com.videogo.model.v3.smart.SceneDevice sceneDeviceListItem : sceneDeviceList) {
                        Long cacheItemIndexsceneDeviceList = cache.get(sceneDeviceListItem);
                        if (cacheItemIndexsceneDeviceList == null) {
                            cacheItemIndexsceneDeviceList = com_videogo_model_v3_smart_SceneDeviceRealmProxy.insertOrUpdate(realm, sceneDeviceListItem, cache);
                        }
                        sceneDeviceOsList.addRow(cacheItemIndexsceneDeviceList);
                    }
                }
            }

            String realmGet$sceneName = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneName();
            if (realmGet$sceneName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sceneNameIndex, rowIndex, realmGet$sceneName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sceneNameIndex, rowIndex, false);
            }
            String realmGet$sceneIcon = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneIcon();
            if (realmGet$sceneIcon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sceneIconIndex, rowIndex, realmGet$sceneIcon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sceneIconIndex, rowIndex, false);
            }
            long realmGet$sceneState = ((com_videogo_model_v3_smart_SceneInfoRealmProxyInterface) object).realmGet$sceneState();
            Table.nativeSetLong(tableNativePtr, columnInfo.sceneStateIndex, rowIndex, realmGet$sceneState, false);
        }
    }

    /**
     * Holds the column index of each SceneInfo property, read from the opened schema, so accessors
     * and the static helpers address columns by index instead of by name.
     */
    public static final class SceneInfoColumnInfo extends ColumnInfo {
        public long sceneIdIndex;
        public long sceneDevicesIndex;
        public long sceneNameIndex;
        public long sceneIconIndex;
        public long sceneStateIndex;

        public SceneInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the five columns registered below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SceneInfo");
            // Each call maps a Java field name to a column name, identical here, and returns that
            // column's index in the schema.
            this.sceneIdIndex = addColumnDetails("sceneId", "sceneId", objectSchemaInfo);
            this.sceneDevicesIndex = addColumnDetails("sceneDevices", "sceneDevices", objectSchemaInfo);
            this.sceneNameIndex = addColumnDetails("sceneName", "sceneName", objectSchemaInfo);
            this.sceneIconIndex = addColumnDetails("sceneIcon", "sceneIcon", objectSchemaInfo);
            this.sceneStateIndex = addColumnDetails("sceneState", "sceneState", objectSchemaInfo);
        }

        /**
         * Copy constructor: the mutable flag goes to the base class and copy(src, this) takes over
         * the five indices.
         */
        public SceneInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutableColumnInfo) {
            return new SceneInfoColumnInfo(this, mutableColumnInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SceneInfoColumnInfo src = (SceneInfoColumnInfo) rawSrc;
            final SceneInfoColumnInfo dst = (SceneInfoColumnInfo) rawDst;
            dst.sceneIdIndex = src.sceneIdIndex;
            dst.sceneDevicesIndex = src.sceneDevicesIndex;
            dst.sceneNameIndex = src.sceneNameIndex;
            dst.sceneIconIndex = src.sceneIconIndex;
            dst.sceneStateIndex = src.sceneStateIndex;
        }
    }
}
