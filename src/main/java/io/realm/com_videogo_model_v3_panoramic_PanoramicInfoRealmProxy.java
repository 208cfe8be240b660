/*
 * Stores a panoramic record as one row of the Realm table "PanoramicInfo". The row has a nullable
 * string primary key deviceSerial, a required int progress, and two ordered link lists, levelPics
 * and lookupPics, that point at PicInfo rows. A proxy instance is bound to one row through
 * ProxyState, which realm$injectObjectContext fills from a thread-local context. Its getters and
 * setters read and write columns through the indexes held in PanoramicInfoColumnInfo. The static
 * methods build rows from JSON, copy or update plain objects into a Realm, bulk-insert through
 * native table calls, and make detached copies, recursing into the PicInfo proxy for list
 * elements. Each of these paths keeps an identity cache so that a source object met twice maps to
 * one row.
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
 * Subclasses the model so a managed object can stand wherever a PanoramicInfo is expected, with
 * every field access routed to the bound row rather than to the model's own fields.
 */
public class com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy extends com.videogo.model.v3.panoramic.PanoramicInfo
    implements RealmObjectProxy, com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface {

    /**
     * Holds the native column index of each of the four persisted properties. The indexes are
     * resolved by property name from the schema, so accessors never depend on the column order
     * inside the file.
     */
    public static final class PanoramicInfoColumnInfo extends ColumnInfo {
        public long deviceSerialIndex;
        public long progressIndex;
        public long levelPicsIndex;
        public long lookupPicsIndex;

        public PanoramicInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four addColumnDetails calls below and the property count given to
            // the schema builder in createExpectedObjectSchemaInfo; adding a field means changing
            // all three together.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PanoramicInfo");
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.progressIndex = addColumnDetails("progress", "progress", objectSchemaInfo);
            this.levelPicsIndex = addColumnDetails("levelPics", "levelPics", objectSchemaInfo);
            this.lookupPicsIndex = addColumnDetails("lookupPics", "lookupPics", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class records the mutability flag and
         * copy(src, this) duplicates the four indexes.
         */
        public PanoramicInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            // Returns a fresh instance carrying the same indexes, so a caller can hold a snapshot
            // that stays unchanged even if the source is later refreshed.
            return new PanoramicInfoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must really be PanoramicInfoColumnInfo instances; any other
            // ColumnInfo subtype makes these casts throw ClassCastException.
            final PanoramicInfoColumnInfo src = (PanoramicInfoColumnInfo) rawSrc;
            final PanoramicInfoColumnInfo dst = (PanoramicInfoColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.progressIndex = src.progressIndex;
            dst.levelPicsIndex = src.levelPicsIndex;
            dst.lookupPicsIndex = src.lookupPicsIndex;
        }
    }

    /**
     * Built once when the class loads. It describes the table layout the Realm file is expected to
     * have, and getExpectedObjectSchemaInfo hands out this same instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor below
     * dereferences proxyState, so no accessor may be called before injection.
     */
    public PanoramicInfoColumnInfo columnInfo;
    public ProxyState<com.videogo.model.v3.panoramic.PanoramicInfo> proxyState;
    /**
     * Lazily built wrappers around the row's link lists. They are cached so that repeated getter
     * calls return the same RealmList instance instead of wrapping the native list each time.
     */
    public RealmList<com.videogo.model.v3.panoramic.PicInfo> levelPicsRealmList;
    public RealmList<com.videogo.model.v3.panoramic.PicInfo> lookupPicsRealmList;

    public com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy() {
        // Ends the construction phase. Once this has run, the setters stop applying the
        // default-value and exclude-field rules and write straight to the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early so the row binding is made only once for each proxy; a second call cannot
        // rebind the proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        // The caller fills this thread-local context just before constructing the proxy and clears
        // it afterwards (see createOrUpdateUsingJsonObject and copyOrUpdate). The column info,
        // Realm, row, default-value flag and exclude list are all copied from it here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PanoramicInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.videogo.model.v3.panoramic.PanoramicInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        // Each read first checks that the Realm instance is still usable, so a stale proxy fails
        // at once instead of reading through a dead row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    /**
     * The primary key is passed to createObjectInternal when the row is created, so this setter
     * never writes the column itself. During construction it returns in both branches, and after
     * construction every call throws.
     */
    public void realmSet$deviceSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // The validity check runs first, so a closed Realm reports that problem instead of the
            // primary-key message.
            throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public RealmList<com.videogo.model.v3.panoramic.PicInfo> realmGet$levelPics() {
        // Same validity check as the other getters. The cached wrapper is only returned after it
        // passes.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (levelPicsRealmList != null) {
            return levelPicsRealmList;
        } else {
            // The native list is looked up by column index on the bound row and wrapped together
            // with the owning Realm, so later add/set calls on the wrapper write through to the
            // row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.levelPicsIndex);
            levelPicsRealmList = new RealmList<com.videogo.model.v3.panoramic.PicInfo>(com.videogo.model.v3.panoramic.PicInfo.class, osList, proxyState.getRealm$realm());
            return levelPicsRealmList;
        }
    }

    /**
     * Replaces the whole link list. During construction an unmanaged input list is first turned
     * into a list of managed objects, and then the row's links are rewritten in place or rebuilt.
     */
    public void realmSet$levelPics(RealmList<com.videogo.model.v3.panoramic.PicInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON object path lists "levelPics" here when the JSON carries that key, so the
            // list is left alone at construction and filled from the JSON afterwards.
            if (proxyState.getExcludeFields$realm().contains("levelPics")) {
                return;
            }
            // Only an unmanaged list is rebuilt. Nulls and already-managed items are kept as they
            // are, and each unmanaged item is copied in with copyToRealm. Example: [managedA,
            // plainB] becomes [managedA, copyToRealm(plainB)].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.videogo.model.v3.panoramic.PicInfo> original = value;
                value = new RealmList<com.videogo.model.v3.panoramic.PicInfo>();
                for (com.videogo.model.v3.panoramic.PicInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // This runs for both phases, after the construction-only conversion above.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.levelPicsIndex);
        // A null input counts as zero objects; it only matters in the rebuild branch, where null
        // returns right after clearing.
        int objects = (value == null) ? 0 : value.size();

        // When the sizes match, each slot is overwritten in place and no links are removed first.
        // Example: with 3 existing links and a 3-element value, setRow runs for slots 0 to 2. With
        // a 2-element value, removeAll runs and then addRow is called twice.
        if (value != null && value.size() == links.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                com.videogo.model.v3.panoramic.PicInfo linkedObject = value.get(i);
                // Every element must be a valid managed object before it is cast to
                // RealmObjectProxy on the next line to read its row index.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // The old links are cleared before the null check, so passing null leaves the list
            // empty; the rows it pointed at are not deleted.
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                com.videogo.model.v3.panoramic.PicInfo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy-wrapper behaviour as realmGet$levelPics, applied to the lookupPics column.
     */
    @SuppressWarnings("cast")
    public RealmList<com.videogo.model.v3.panoramic.PicInfo> realmGet$lookupPics() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (lookupPicsRealmList != null) {
            return lookupPicsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lookupPicsIndex);
            lookupPicsRealmList = new RealmList<com.videogo.model.v3.panoramic.PicInfo>(com.videogo.model.v3.panoramic.PicInfo.class, osList, proxyState.getRealm$realm());
            return lookupPicsRealmList;
        }
    }

    /**
     * Mirrors realmSet$levelPics for the lookupPics column: unmanaged items are converted during
     * construction, equal sizes overwrite in place, and any other size clears and re-adds the
     * links.
     */
    public void realmSet$lookupPics(RealmList<com.videogo.model.v3.panoramic.PicInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during construction when the JSON path has marked this list for filling
            // afterwards.
            if (proxyState.getExcludeFields$realm().contains("lookupPics")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.videogo.model.v3.panoramic.PicInfo> original = value;
                value = new RealmList<com.videogo.model.v3.panoramic.PicInfo>();
                for (com.videogo.model.v3.panoramic.PicInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.lookupPicsIndex);
        int objects = (value == null) ? 0 : value.size();

        // Equal length means overwrite by position; any other length, or null, goes through
        // removeAll.
        if (value != null && value.size() == links.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                com.videogo.model.v3.panoramic.PicInfo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                com.videogo.model.v3.panoramic.PicInfo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$progress() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long, but every writer in this class stores an int value, so
        // narrowing back to int gives the stored value unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.progressIndex);
    }

    public void realmSet$progress(int value) {
        // During construction the value is written with the default flag true, and it is dropped
        // entirely when the context does not accept default values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table with the row index rather than through the Row, passing
            // true so that the write is marked as a default value.
            row.getTable().setLong(columnInfo.progressIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction this is a plain write; the int is widened to the long the column
            // stores.
            proxyState.getRow$realm().setLong(columnInfo.progressIndex, (long) value);
        }
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 4 persisted properties and 0 computed ones, matching the column info above.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PanoramicInfo", 4, 0);
        // Flags are primary key, indexed, and not required, so a null deviceSerial is allowed and
        // identifies at most one row.
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, true, true, false);
        // Marked as required, so null is rejected. The JSON paths enforce this themselves with
        // IllegalArgumentException.
        builder.addPersistedProperty("progress", RealmFieldType.INTEGER, false, false, true);
        // Both list properties link to the "PicInfo" table, so their elements must be managed
        // PicInfo rows.
        builder.addPersistedLinkProperty("levelPics", RealmFieldType.LIST, "PicInfo");
        builder.addPersistedLinkProperty("lookupPics", RealmFieldType.LIST, "PicInfo");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static PanoramicInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PanoramicInfoColumnInfo(schemaInfo);
    }

    /**
     * Table name without any internal prefix; it is the same string the schema and the column info
     * use.
     */
    public static String getSimpleClassName() {
        return "PanoramicInfo";
    }

    public static final class ClassNameHelper {
        /**
         * Internal table name exposed as a constant so other code can refer to it without calling
         * a method.
         */
        public static final String INTERNAL_CLASS_NAME = "PanoramicInfo";
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update true, an existing row that
     * has the same deviceSerial is reused; otherwise a new row is created. Only the keys present
     * in the JSON are written, so absent keys leave the row's current values.
     */
    @SuppressWarnings("cast")
    public static com.videogo.model.v3.panoramic.PanoramicInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Receives the list names that the JSON will fill afterwards, so object construction does
        // not also try to set them.
        final List<String> excludeFields = new ArrayList<String>(2);
        com.videogo.model.v3.panoramic.PanoramicInfo obj = null;
        if (update) {
            Table table = realm.getTable(com.videogo.model.v3.panoramic.PanoramicInfo.class);
            long pkColumnIndex = ((PanoramicInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.panoramic.PanoramicInfo.class)).deviceSerialIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key looks for the row whose key cell is null, because the key column is
            // nullable.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("deviceSerial"));
            }
            // A match binds a new proxy to the existing row through the thread-local context. The
            // finally block clears the context so a later construction on this thread cannot pick
            // up this row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.panoramic.PanoramicInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false or no row matched, and in both cases a new row is
        // created.
        if (obj == null) {
            if (json.has("levelPics")) {
                excludeFields.add("levelPics");
            }
            if (json.has("lookupPics")) {
                excludeFields.add("lookupPics");
            }
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    // A null key creates the row with a null primary key. The true argument allows
                    // default values, subject to the exclude list built above.
                    obj = (io.realm.com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.panoramic.PanoramicInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.panoramic.PanoramicInfo.class, json.getString("deviceSerial"), true, excludeFields);
                }
            } else {
                // A missing primary key is rejected before anything is written; in the update
                // branch, the isNull lookup above has already returned NO_MATCH for an absent key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        if (json.has("progress")) {
            if (json.isNull("progress")) {
                // An explicit null for the required progress column is rejected. By then the row
                // may already exist or have been created.
                throw new IllegalArgumentException("Trying to set non-nullable field 'progress' to null.");
            } else {
                ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmSet$progress((int) json.getInt("progress"));
            }
        }
        if (json.has("levelPics")) {
            // An explicit null clears the links through the setter's removeAll branch.
            if (json.isNull("levelPics")) {
                ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmSet$levelPics(null);
            } else {
                ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmGet$levelPics().clear();
                // The list was cleared just above, and each array element is then created or
                // updated recursively with the same update flag. JSON order is kept, so [p0, p1]
                // becomes links in slots 0 and 1.
                JSONArray array = json.getJSONArray("levelPics");
                for (int i = 0; i < array.length(); i++) {
                    com.videogo.model.v3.panoramic.PicInfo item = com_videogo_model_v3_panoramic_PicInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmGet$levelPics().add(item);
                }
            }
        }
        if (json.has("lookupPics")) {
            if (json.isNull("lookupPics")) {
                ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmSet$lookupPics(null);
            } else {
                ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmGet$lookupPics().clear();
                JSONArray array = json.getJSONArray("lookupPics");
                for (int i = 0; i < array.length(); i++) {
                    com.videogo.model.v3.panoramic.PicInfo item = com_videogo_model_v3_panoramic_PicInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmGet$lookupPics().add(item);
                }
            }
        }
        // The returned object is managed in both cases, whether it was found by key or newly
        // created.
        return obj;
    }

    /**
     * Streams one JSON object into a plain PanoramicInfo and then copies the whole object into the
     * Realm in one step. Unknown keys are skipped. The deviceSerial key must appear, although its
     * value may be null.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.videogo.model.v3.panoramic.PanoramicInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain, unmanaged instance, so the setters below only fill its fields; nothing touches
        // the Realm until copyToRealm at the end.
        final com.videogo.model.v3.panoramic.PanoramicInfo obj = new com.videogo.model.v3.panoramic.PanoramicInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmSet$deviceSerial((String) reader.nextString());
                } else {
                    // The null token must be consumed before the next nextName call, otherwise the
                    // reader would be left out of position.
                    reader.skipValue();
                    ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmSet$deviceSerial(null);
                }
                // Set for both a string and a null value, because a present null key is still a
                // valid primary key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("progress")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The token is consumed before throwing, so the reader stays at a consistent
                    // position even though parsing stops here.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'progress' to null.");
                } else {
                    ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmSet$progress((int) reader.nextInt());
                }
            } else if (name.equals("levelPics")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmSet$levelPics(null);
                } else {
                    ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmSet$levelPics(new RealmList<com.videogo.model.v3.panoramic.PicInfo>());
                    // Each array element is read by the PicInfo stream reader, which is expected
                    // to consume exactly one nested object and leave the reader at the next
                    // element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.videogo.model.v3.panoramic.PicInfo item = com_videogo_model_v3_panoramic_PicInfoRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmGet$levelPics().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("lookupPics")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmSet$lookupPics(null);
                } else {
                    ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmSet$lookupPics(new RealmList<com.videogo.model.v3.panoramic.PicInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.videogo.model.v3.panoramic.PicInfo item = com_videogo_model_v3_panoramic_PicInfoRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) obj).realmGet$lookupPics().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Keys this model does not know about are skipped whole, including any nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so a missing key fails without anything
        // having been written to the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // This stream path never takes an update flag; the finished plain object is always passed
        // to copyToRealm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed counterpart of object. With update true and an existing row for its key,
     * that row is overwritten by update; otherwise copy creates a new row. The cache maps each
     * source object to its managed result across the whole recursive copy.
     */
    public static com.videogo.model.v3.panoramic.PanoramicInfo copyOrUpdate(Realm realm, com.videogo.model.v3.panoramic.PanoramicInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object already managed by a Realm on another thread is rejected. One managed by the
        // same Realm file is returned unchanged. One managed by a different file on this thread
        // falls through and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // If this source object was already handled earlier in the same operation, the same
        // managed object is returned, so shared or repeated references produce one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.panoramic.PanoramicInfo) cachedRealmObject;
        }
        com.videogo.model.v3.panoramic.PanoramicInfo realmObject = null;
        boolean canUpdate = update;
        // Looks up the row by primary key. When no row matches, canUpdate is turned off and the
        // call falls through to copy, which still passes the caller's update flag on to the list
        // elements.
        if (canUpdate) {
            Table table = realm.getTable(com.videogo.model.v3.panoramic.PanoramicInfo.class);
            long pkColumnIndex = ((PanoramicInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.panoramic.PanoramicInfo.class)).deviceSerialIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$deviceSerial();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is bound to the found row and cached before update runs, so any
                    // recursive reference to this source object resolves to that row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.panoramic.PanoramicInfo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Chooses between overwriting the matched row and creating a new one.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's deviceSerial and copies progress and both lists into
     * it. The elements go through the PicInfo copyOrUpdate with the same update flag and the
     * shared cache.
     */
    public static com.videogo.model.v3.panoramic.PanoramicInfo copy(Realm realm, com.videogo.model.v3.panoramic.PanoramicInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.panoramic.PanoramicInfo) cachedRealmObject;
        }
        // The default-value flag is false here because every field is copied from newObject right
        // afterwards.
        final com.videogo.model.v3.panoramic.PanoramicInfo realmObject = realm.createObjectInternal(com.videogo.model.v3.panoramic.PanoramicInfo.class, ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) newObject).realmGet$deviceSerial(), false, Collections.<String>emptyList());
        // Cached immediately after creation, before the lists are walked, so a later lookup of the
        // same source object during the recursion gets this row instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) realmObject).realmSet$progress(((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) newObject).realmGet$progress());

        // A null source list is skipped, which leaves the freshly created row's list empty.
        RealmList<com.videogo.model.v3.panoramic.PicInfo> levelPicsList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) newObject).realmGet$levelPics();
        if (levelPicsList != null) {
            RealmList<com.videogo.model.v3.panoramic.PicInfo> levelPicsRealmList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) realmObject).realmGet$levelPics();
            levelPicsRealmList.clear();
            for (int i = 0; i < levelPicsList.size(); i++) {
                com.videogo.model.v3.panoramic.PicInfo levelPicsItem = levelPicsList.get(i);
                // An element that is already in the cache is linked directly. Otherwise it is
                // copied or updated, which also adds it to the cache.
                com.videogo.model.v3.panoramic.PicInfo cacheLevelPics = (com.videogo.model.v3.panoramic.PicInfo) cache.get(levelPicsItem);
                if (cacheLevelPics != null) {
                    levelPicsRealmList.add(cacheLevelPics);
                } else {
                    levelPicsRealmList.add(com_videogo_model_v3_panoramic_PicInfoRealmProxy.copyOrUpdate(realm, levelPicsItem, update, cache));
                }
            }
        }

        RealmList<com.videogo.model.v3.panoramic.PicInfo> lookupPicsList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) newObject).realmGet$lookupPics();
        if (lookupPicsList != null) {
            RealmList<com.videogo.model.v3.panoramic.PicInfo> lookupPicsRealmList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) realmObject).realmGet$lookupPics();
            lookupPicsRealmList.clear();
            for (int i = 0; i < lookupPicsList.size(); i++) {
                com.videogo.model.v3.panoramic.PicInfo lookupPicsItem = lookupPicsList.get(i);
                com.videogo.model.v3.panoramic.PicInfo cacheLookupPics = (com.videogo.model.v3.panoramic.PicInfo) cache.get(lookupPicsItem);
                if (cacheLookupPics != null) {
                    lookupPicsRealmList.add(cacheLookupPics);
                } else {
                    lookupPicsRealmList.add(com_videogo_model_v3_panoramic_PicInfoRealmProxy.copyOrUpdate(realm, lookupPicsItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes one object straight through native table calls and returns its row index. It fails
     * when a row with the same primary key already exists, and the cache maps source objects to
     * row indexes so shared elements are inserted once.
     */
    public static long insert(Realm realm, com.videogo.model.v3.panoramic.PanoramicInfo object, Map<RealmModel,Long> cache) {
        // An object already managed by this same Realm file is not written again; its current row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.videogo.model.v3.panoramic.PanoramicInfo.class);
        long tableNativePtr = table.getNativePtr();
        PanoramicInfoColumnInfo columnInfo = (PanoramicInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.panoramic.PanoramicInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String value = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        } else {
            // An existing key is an error on this path, and the call is expected to throw here;
            // insertOrUpdate reuses the row instead.
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // Cached before the lists are written, so elements that lead back to this object resolve
        // to this row index.
        cache.put(object, rowIndex);
        // The final false means this is a normal value write, not a default-value write.
        Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex, ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$progress(), false);

        RealmList<com.videogo.model.v3.panoramic.PicInfo> levelPicsList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$levelPics();
        if (levelPicsList != null) {
            // The row was just created, so its list starts empty and rows are only appended.
            OsList levelPicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.levelPicsIndex);
            for (com.videogo.model.v3.panoramic.PicInfo levelPicsItem : levelPicsList) {
                // A cached index is reused; otherwise the element is inserted recursively, which
                // returns its row index and caches it.
                Long cacheitemIndexlevelPics = cache.get(levelPicsItem);
                if (cacheitemIndexlevelPics == null) {
                    cacheitemIndexlevelPics = com_videogo_model_v3_panoramic_PicInfoRealmProxy.insert(realm, levelPicsItem, cache);
                }
                levelPicsOsList.addRow(cacheitemIndexlevelPics);
            }
        }

        RealmList<com.videogo.model.v3.panoramic.PicInfo> lookupPicsList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$lookupPics();
        if (lookupPicsList != null) {
            OsList lookupPicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lookupPicsIndex);
            for (com.videogo.model.v3.panoramic.PicInfo lookupPicsItem : lookupPicsList) {
                Long cacheitemIndexlookupPics = cache.get(lookupPicsItem);
                if (cacheitemIndexlookupPics == null) {
                    cacheitemIndexlookupPics = com_videogo_model_v3_panoramic_PicInfoRealmProxy.insert(realm, lookupPicsItem, cache);
                }
                lookupPicsOsList.addRow(cacheitemIndexlookupPics);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are fetched once, and then
     * each object from the iterator is written by the same rules as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.panoramic.PanoramicInfo.class);
        long tableNativePtr = table.getNativePtr();
        PanoramicInfoColumnInfo columnInfo = (PanoramicInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.panoramic.PanoramicInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.videogo.model.v3.panoramic.PanoramicInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.panoramic.PanoramicInfo) objects.next();
            // Objects already in the cache, including repeats in the iterator or rows written by
            // an earlier recursive call, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this same file only has its row index recorded; it is
                    // not written again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String value = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$deviceSerial();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                } else {
                    // A key that already exists in the table stops the batch at this object; rows
                    // written earlier in the batch stay.
                    Table.throwDuplicatePrimaryKeyException(value);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex, ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$progress(), false);

                RealmList<com.videogo.model.v3.panoramic.PicInfo> levelPicsList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$levelPics();
                if (levelPicsList != null) {
                    OsList levelPicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.levelPicsIndex);
                    for (com.videogo.model.v3.panoramic.PicInfo levelPicsItem : levelPicsList) {
                        Long cacheitemIndexlevelPics = cache.get(levelPicsItem);
                        if (cacheitemIndexlevelPics == null) {
                            cacheitemIndexlevelPics = com_videogo_model_v3_panoramic_PicInfoRealmProxy.insert(realm, levelPicsItem, cache);
                        }
                        levelPicsOsList.addRow(cacheitemIndexlevelPics);
                    }
                }

                RealmList<com.videogo.model.v3.panoramic.PicInfo> lookupPicsList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$lookupPics();
                if (lookupPicsList != null) {
                    OsList lookupPicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lookupPicsIndex);
                    for (com.videogo.model.v3.panoramic.PicInfo lookupPicsItem : lookupPicsList) {
                        Long cacheitemIndexlookupPics = cache.get(lookupPicsItem);
                        if (cacheitemIndexlookupPics == null) {
                            cacheitemIndexlookupPics = com_videogo_model_v3_panoramic_PicInfoRealmProxy.insert(realm, lookupPicsItem, cache);
                        }
                        lookupPicsOsList.addRow(cacheitemIndexlookupPics);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten. Unlike insert,
     * both lists are always rewritten, and a null list clears the row's links.
     */
    public static long insertOrUpdate(Realm realm, com.videogo.model.v3.panoramic.PanoramicInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.videogo.model.v3.panoramic.PanoramicInfo.class);
        long tableNativePtr = table.getNativePtr();
        PanoramicInfoColumnInfo columnInfo = (PanoramicInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.panoramic.PanoramicInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String value = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // A new row is created only when the key is absent; otherwise the matched row index is
        // written over.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex, ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$progress(), false);

        // The list is opened on the existing row, so its current length decides between
        // overwriting in place and rebuilding.
        OsList levelPicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.levelPicsIndex);
        RealmList<com.videogo.model.v3.panoramic.PicInfo> levelPicsList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$levelPics();
        // Equal sizes overwrite slot by slot. Example: 2 stored links and a 2-element source list
        // give setRow(0) and setRow(1). A 3-element source list gives removeAll followed by three
        // addRow calls.
        if (levelPicsList != null && levelPicsList.size() == levelPicsOsList.size()) {
            // Replace all values in the list
            int objectCount = levelPicsList.size();
            for (int i = 0; i < objectCount; i++) {
                com.videogo.model.v3.panoramic.PicInfo levelPicsItem = levelPicsList.get(i);
                Long cacheItemIndexlevelPics = cache.get(levelPicsItem);
                if (cacheItemIndexlevelPics == null) {
                    // Elements go through insertOrUpdate as well, so a PicInfo whose key already
                    // exists is overwritten rather than rejected.
                    cacheItemIndexlevelPics = com_videogo_model_v3_panoramic_PicInfoRealmProxy.insertOrUpdate(realm, levelPicsItem, cache);
                }
                levelPicsOsList.setRow(i, cacheItemIndexlevelPics);
            }
        } else {
            // Delete all of the existing values and re-add the new ones
            levelPicsOsList.removeAll();
            // After removeAll, a null source list leaves the links empty.
            if (levelPicsList != null) {
                for (com.videogo.model.v3.panoramic.PicInfo levelPicsItem : levelPicsList) {
                    Long cacheItemIndexlevelPics = cache.get(levelPicsItem);
                    if (cacheItemIndexlevelPics == null) {
                        cacheItemIndexlevelPics = com_videogo_model_v3_panoramic_PicInfoRealmProxy.insertOrUpdate(realm, levelPicsItem, cache);
                    }
                    levelPicsOsList.addRow(cacheItemIndexlevelPics);
                }
            }
        }

        // Same replace-or-rebuild logic as levelPics, applied to the lookupPics column.
        OsList lookupPicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lookupPicsIndex);
        RealmList<com.videogo.model.v3.panoramic.PicInfo> lookupPicsList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$lookupPics();
        if (lookupPicsList != null && lookupPicsList.size() == lookupPicsOsList.size()) {
            // Replace all values in the list
            int objectCount = lookupPicsList.size();
            for (int i = 0; i < objectCount; i++) {
                com.videogo.model.v3.panoramic.PicInfo lookupPicsItem = lookupPicsList.get(i);
                Long cacheItemIndexlookupPics = cache.get(lookupPicsItem);
                if (cacheItemIndexlookupPics == null) {
                    cacheItemIndexlookupPics = com_videogo_model_v3_panoramic_PicInfoRealmProxy.insertOrUpdate(realm, lookupPicsItem, cache);
                }
                lookupPicsOsList.setRow(i, cacheItemIndexlookupPics);
            }
        } else {
            // Delete all of the existing values and re-add the new ones
            lookupPicsOsList.removeAll();
            if (lookupPicsList != null) {
                for (com.videogo.model.v3.panoramic.PicInfo lookupPicsItem : lookupPicsList) {
                    Long cacheItemIndexlookupPics = cache.get(lookupPicsItem);
                    if (cacheItemIndexlookupPics == null) {
                        cacheItemIndexlookupPics = com_videogo_model_v3_panoramic_PicInfoRealmProxy.insertOrUpdate(realm, lookupPicsItem, cache);
                    }
                    lookupPicsOsList.addRow(cacheItemIndexlookupPics);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Column metadata is fetched once, objects already in the cache
     * are skipped, and same-file managed objects are only recorded with their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.panoramic.PanoramicInfo.class);
        long tableNativePtr = table.getNativePtr();
        PanoramicInfoColumnInfo columnInfo = (PanoramicInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.panoramic.PanoramicInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.videogo.model.v3.panoramic.PanoramicInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.panoramic.PanoramicInfo) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from this same file only has its row index recorded; none of
                // its fields are rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String value = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$deviceSerial();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A missing key creates a row, and an existing key reuses the row without
                    // error.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex, ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$progress(), false);

                // Lists are rewritten for every object, including objects whose row already
                // existed.
                OsList levelPicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.levelPicsIndex);
                RealmList<com.videogo.model.v3.panoramic.PicInfo> levelPicsList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$levelPics();
                if (levelPicsList != null && levelPicsList.size() == levelPicsOsList.size()) {
                    // Replace all values in the list
                    int objectCount = levelPicsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.videogo.model.v3.panoramic.PicInfo levelPicsItem = levelPicsList.get(i);
                        Long cacheItemIndexlevelPics = cache.get(levelPicsItem);
                        if (cacheItemIndexlevelPics == null) {
                            cacheItemIndexlevelPics = com_videogo_model_v3_panoramic_PicInfoRealmProxy.insertOrUpdate(realm, levelPicsItem, cache);
                        }
                        levelPicsOsList.setRow(i, cacheItemIndexlevelPics);
                    }
                } else {
                    // Delete all of the existing values and re-add the new ones
                    levelPicsOsList.removeAll();
                    if (levelPicsList != null) {
                        for (com.videogo.model.v3.panoramic.PicInfo levelPicsItem : levelPicsList) {
                            Long cacheItemIndexlevelPics = cache.get(levelPicsItem);
                            if (cacheItemIndexlevelPics == null) {
                                cacheItemIndexlevelPics = com_videogo_model_v3_panoramic_PicInfoRealmProxy.insertOrUpdate(realm, levelPicsItem, cache);
                            }
                            levelPicsOsList.addRow(cacheItemIndexlevelPics);
                        }
                    }
                }

                // Same replace-or-rebuild handling for lookupPics as for levelPics above.
                OsList lookupPicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lookupPicsIndex);
                RealmList<com.videogo.model.v3.panoramic.PicInfo> lookupPicsList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) object).realmGet$lookupPics();
                if (lookupPicsList != null && lookupPicsList.size() == lookupPicsOsList.size()) {
                    // Replace all values in the list
                    int objectCount = lookupPicsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.videogo.model.v3.panoramic.PicInfo lookupPicsItem = lookupPicsList.get(i);
                        Long cacheItemIndexlookupPics = cache.get(lookupPicsItem);
                        if (cacheItemIndexlookupPics == null) {
                            cacheItemIndexlookupPics = com_videogo_model_v3_panoramic_PicInfoRealmProxy.insertOrUpdate(realm, lookupPicsItem, cache);
                        }
                        lookupPicsOsList.setRow(i, cacheItemIndexlookupPics);
                    }
                } else {
                    // Delete all of the existing values and re-add the new ones
                    lookupPicsOsList.removeAll();
                    if (lookupPicsList != null) {
                        for (com.videogo.model.v3.panoramic.PicInfo lookupPicsItem : lookupPicsList) {
                            Long cacheItemIndexlookupPics = cache.get(lookupPicsItem);
                            if (cacheItemIndexlookupPics == null) {
                                cacheItemIndexlookupPics = com_videogo_model_v3_panoramic_PicInfoRealmProxy.insertOrUpdate(realm, lookupPicsItem, cache);
                            }
                            lookupPicsOsList.addRow(cacheItemIndexlookupPics);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds a plain, unmanaged copy of a managed object, following links no deeper than maxDepth.
     * The cache maps each managed object to its copy and to the shallowest depth at which it was
     * filled, so shared objects become one shared plain instance.
     */
    public static com.videogo.model.v3.panoramic.PanoramicInfo createDetachedCopy(com.videogo.model.v3.panoramic.PanoramicInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null input, or a call past the depth limit, yields null; the list loops below add
        // these nulls as elements.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.videogo.model.v3.panoramic.PanoramicInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.videogo.model.v3.panoramic.PanoramicInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already filled at this depth or a shallower one is reused as it is. If it was
            // first reached deeper, it is filled again here at the shallower depth. Example: first
            // seen at depth 2 with maxDepth 2 (lists set to null), then met at depth 1, so
            // minDepth becomes 1 and its lists are copied.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.videogo.model.v3.panoramic.PanoramicInfo)cachedObject.object;
            }
            unmanagedObject = (com.videogo.model.v3.panoramic.PanoramicInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) unmanagedObject).realmSet$deviceSerial(((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) realmObject).realmGet$deviceSerial());
        ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) unmanagedObject).realmSet$progress(((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) realmObject).realmGet$progress());

        // At the depth limit the lists are set to null rather than to empty lists, so a null list
        // on the copy means not loaded, not empty.
        if (currentDepth == maxDepth) {
            ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) unmanagedObject).realmSet$levelPics(null);
        } else {
            RealmList<com.videogo.model.v3.panoramic.PicInfo> managedlevelPicsList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) realmObject).realmGet$levelPics();
            RealmList<com.videogo.model.v3.panoramic.PicInfo> unmanagedlevelPicsList = new RealmList<com.videogo.model.v3.panoramic.PicInfo>();
            ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) unmanagedObject).realmSet$levelPics(unmanagedlevelPicsList);
            int nextDepth = currentDepth + 1;
            int size = managedlevelPicsList.size();
            for (int i = 0; i < size; i++) {
                // Elements are copied one level deeper with the same cache; they share plain
                // instances with anything else in the graph that points at the same rows.
                com.videogo.model.v3.panoramic.PicInfo item = com_videogo_model_v3_panoramic_PicInfoRealmProxy.createDetachedCopy(managedlevelPicsList.get(i), nextDepth, maxDepth, cache);
                unmanagedlevelPicsList.add(item);
            }
        }

        // Same depth rule for lookupPics: null at the limit, otherwise a recursively copied list.
        if (currentDepth == maxDepth) {
            ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) unmanagedObject).realmSet$lookupPics(null);
        } else {
            RealmList<com.videogo.model.v3.panoramic.PicInfo> managedlookupPicsList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) realmObject).realmGet$lookupPics();
            RealmList<com.videogo.model.v3.panoramic.PicInfo> unmanagedlookupPicsList = new RealmList<com.videogo.model.v3.panoramic.PicInfo>();
            ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) unmanagedObject).realmSet$lookupPics(unmanagedlookupPicsList);
            int nextDepth = currentDepth + 1;
            int size = managedlookupPicsList.size();
            for (int i = 0; i < size; i++) {
                com.videogo.model.v3.panoramic.PicInfo item = com_videogo_model_v3_panoramic_PicInfoRealmProxy.createDetachedCopy(managedlookupPicsList.get(i), nextDepth, maxDepth, cache);
                unmanagedlookupPicsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row from a plain source object. deviceSerial is left alone
     * because it is the key that matched; progress and both lists are replaced, with elements
     * copied or updated with update true.
     */
    public static com.videogo.model.v3.panoramic.PanoramicInfo update(Realm realm, com.videogo.model.v3.panoramic.PanoramicInfo realmObject, com.videogo.model.v3.panoramic.PanoramicInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) realmObject).realmSet$progress(((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) newObject).realmGet$progress());
        RealmList<com.videogo.model.v3.panoramic.PicInfo> levelPicsList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) newObject).realmGet$levelPics();
        RealmList<com.videogo.model.v3.panoramic.PicInfo> levelPicsRealmList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) realmObject).realmGet$levelPics();
        // Equal lengths set each slot in place. Any other length, or a null source list, clears
        // the managed list first, so null empties it here, unlike copy, which skips null lists.
        if (levelPicsList != null && levelPicsList.size() == levelPicsRealmList.size()) {
            // Lists of equal length: set each element in place
            int objectCount = levelPicsList.size();
            for (int i = 0; i < objectCount; i++) {
                com.videogo.model.v3.panoramic.PicInfo levelPicsItem = levelPicsList.get(i);
                // Elements already handled in this operation are reused from the cache instead of
                // being copied again.
                com.videogo.model.v3.panoramic.PicInfo cachelevelPics =  (com.videogo.model.v3.panoramic.PicInfo) cache.get(levelPicsItem);
                if (cachelevelPics != null) {
                    levelPicsRealmList.set(i, cachelevelPics);
                } else {
                    levelPicsRealmList.set(i, com_videogo_model_v3_panoramic_PicInfoRealmProxy.copyOrUpdate(realm, levelPicsItem, true, cache));
                }
            }
        } else {
            // Re-create list
            levelPicsRealmList.clear();
            if (levelPicsList != null) {
                for (int i = 0; i < levelPicsList.size(); i++) {
                    com.videogo.model.v3.panoramic.PicInfo levelPicsItem = levelPicsList.get(i);
                    com.videogo.model.v3.panoramic.PicInfo cachelevelPics =  (com.videogo.model.v3.panoramic.PicInfo) cache.get(levelPicsItem);
                    if (cachelevelPics != null) {
                        levelPicsRealmList.add(cachelevelPics);
                    } else {
                        levelPicsRealmList.add(com_videogo_model_v3_panoramic_PicInfoRealmProxy.copyOrUpdate(realm, levelPicsItem, true, cache));
                    }
                }
            }
        }
        // Same in-place or rebuild handling for lookupPics as for levelPics above.
        RealmList<com.videogo.model.v3.panoramic.PicInfo> lookupPicsList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) newObject).realmGet$lookupPics();
        RealmList<com.videogo.model.v3.panoramic.PicInfo> lookupPicsRealmList = ((com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface) realmObject).realmGet$lookupPics();
        if (lookupPicsList != null && lookupPicsList.size() == lookupPicsRealmList.size()) {
            // Lists of equal length: set each element in place
            int objectCount = lookupPicsList.size();
            for (int i = 0; i < objectCount; i++) {
                com.videogo.model.v3.panoramic.PicInfo lookupPicsItem = lookupPicsList.get(i);
                com.videogo.model.v3.panoramic.PicInfo cachelookupPics =  (com.videogo.model.v3.panoramic.PicInfo) cache.get(lookupPicsItem);
                if (cachelookupPics != null) {
                    lookupPicsRealmList.set(i, cachelookupPics);
                } else {
                    lookupPicsRealmList.set(i, com_videogo_model_v3_panoramic_PicInfoRealmProxy.copyOrUpdate(realm, lookupPicsItem, true, cache));
                }
            }
        } else {
            // Re-create list
            lookupPicsRealmList.clear();
            if (lookupPicsList != null) {
                for (int i = 0; i < lookupPicsList.size(); i++) {
                    com.videogo.model.v3.panoramic.PicInfo lookupPicsItem = lookupPicsList.get(i);
                    com.videogo.model.v3.panoramic.PicInfo cachelookupPics =  (com.videogo.model.v3.panoramic.PicInfo) cache.get(lookupPicsItem);
                    if (cachelookupPics != null) {
                        lookupPicsRealmList.add(cachelookupPics);
                    } else {
                        lookupPicsRealmList.add(com_videogo_model_v3_panoramic_PicInfoRealmProxy.copyOrUpdate(realm, lookupPicsItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns a fixed text for a deleted or closed object without touching the row, since
        // reading its columns would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PanoramicInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        // A null key is printed as the text "null".
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress:");
        stringBuilder.append(realmGet$progress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{levelPics:");
        // Only the list sizes are printed, never the elements, which keeps the output short and
        // avoids walking nested links.
        stringBuilder.append("RealmList<PicInfo>[").append(realmGet$levelPics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lookupPics:");
        stringBuilder.append("RealmList<PicInfo>[").append(realmGet$lookupPics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the row binding so the static methods can tell managed objects apart and read
        // their Realm and row index.
        return proxyState;
    }

    /**
     * Hashes by Realm file path, table name and row index, so two proxies for the same row hash
     * alike. It follows the usual 17/31 pattern, with the long index folded into an int by XOR-ing
     * its upper and lower halves; example: row index 5 adds 5 to the last step.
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
     * Two proxies are equal when they have exactly this class and the same file path, table name
     * and row index, so separate proxy instances for one row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact class must match, so a plain PanoramicInfo never equals a proxy, even when it
        // holds the same values.
        if (com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy.class != o.getClass()) return false;

        com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy aPanoramicInfo = (com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPanoramicInfo.proxyState.getRealm$realm().getPath();
        // The null-safe comparison treats two null paths as equal; the table name check below
        // follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPanoramicInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are compared by index last, after path and table have matched.
        if (proxyState.getRow$realm().getIndex() != aPanoramicInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
