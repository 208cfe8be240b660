/*
 * Backs the TemplateSceneInfo model with a row in a Realm table, so every field read and write
 * goes to the database instead of to Java fields. A nested ColumnInfo type maps each of the twelve
 * persisted fields to a column index. The proxy's getters and setters use those indices on the row
 * held by a ProxyState, which realm$injectObjectContext fills from a per-thread context that
 * callers set just before constructing a proxy. Static helpers copy plain objects into a Realm,
 * insert or upsert them by row index, detach managed objects into plain copies, and build objects
 * from JSON, all keyed by the integer primary key templateSceneId.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.smart.TemplateSceneInfo;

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
 * Each instance stands for one row; the columnInfo and proxyState fields must both be set before
 * any realmGet$ or realmSet$ call, because every accessor reads the column index from columnInfo
 * and the row from proxyState.
 */
public class com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy extends TemplateSceneInfo
    implements RealmObjectProxy, com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface {

    /**
     * Holds the name used for this model's table and schema entry; it has to match the name given
     * to the schema builder, getSimpleClassName and the ColumnInfo lookup, or the column lookups
     * would not find the class.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TemplateSceneInfo";
    }

    /**
     * Built once, when the class is initialised, and then returned by getExpectedObjectSchemaInfo,
     * so every caller shares one description of the twelve expected properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the Realm this row belongs to; injected from the object context rather
     * than looked up per call, so accessors cost only a field read.
     */
    public com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.TemplateSceneInfoColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row, the accept-default flag and the excluded fields; stays null
     * until realm$injectObjectContext runs.
     */
    public ProxyState<TemplateSceneInfo> proxyState;

    /**
     * Keeps one long column index per persisted field, found by name in the Realm's schema; the
     * indices, not the field order in Java, decide which column each accessor touches.
     */
    @SuppressWarnings("unused")
    public static final class TemplateSceneInfoColumnInfo extends ColumnInfo {
        public long buttonDesIndex;
        public long cardPicIndex;
        public long cardGifIndex;
        public long cardTypeIndex;
        public long cardUrlIndex;
        public long cardVideoIndex;
        public long groupIdsJsonIndex;
        public long templateSceneCodeIndex;
        public long templateSceneDesIndex;
        public long templateSceneNameIndex;
        public long sceneTypeIndex;
        /**
         * Index of the primary key column; copyOrUpdate, insert, insertOrUpdate and the JSON
         * update path all search this column to find an existing row.
         */
        public long templateSceneIdIndex;

        /**
         * Resolves every column by name from the schema entry for TemplateSceneInfo, so a Realm
         * whose column order differs still maps each field to the right column.
         */
        public TemplateSceneInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes 12 as the column count, matching the twelve addColumnDetails calls below and
            // the twelve properties declared in createExpectedObjectSchemaInfo.
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TemplateSceneInfo");
            // Both name arguments are the same string, so the Java field name and the stored
            // column name are identical for every field here.
            this.buttonDesIndex = addColumnDetails("buttonDes", "buttonDes", objectSchemaInfo);
            this.cardPicIndex = addColumnDetails("cardPic", "cardPic", objectSchemaInfo);
            this.cardGifIndex = addColumnDetails("cardGif", "cardGif", objectSchemaInfo);
            this.cardTypeIndex = addColumnDetails("cardType", "cardType", objectSchemaInfo);
            this.cardUrlIndex = addColumnDetails("cardUrl", "cardUrl", objectSchemaInfo);
            this.cardVideoIndex = addColumnDetails("cardVideo", "cardVideo", objectSchemaInfo);
            this.groupIdsJsonIndex = addColumnDetails("groupIdsJson", "groupIdsJson", objectSchemaInfo);
            this.templateSceneCodeIndex = addColumnDetails("templateSceneCode", "templateSceneCode", objectSchemaInfo);
            this.templateSceneDesIndex = addColumnDetails("templateSceneDes", "templateSceneDes", objectSchemaInfo);
            this.templateSceneNameIndex = addColumnDetails("templateSceneName", "templateSceneName", objectSchemaInfo);
            this.sceneTypeIndex = addColumnDetails("sceneType", "sceneType", objectSchemaInfo);
            this.templateSceneIdIndex = addColumnDetails("templateSceneId", "templateSceneId", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column map; the mutable flag goes to the base class, and
         * the field-by-field copy then carries over all twelve indices.
         */
        public TemplateSceneInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used to take a snapshot of the indices, either frozen or changeable depending on
         * mutable.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new TemplateSceneInfoColumnInfo(this, mutable);
        }

        /**
         * Copies all twelve indices from one map to another; both arguments must really be
         * TemplateSceneInfoColumnInfo, since the casts below throw ClassCastException for any
         * other ColumnInfo.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TemplateSceneInfoColumnInfo src = (TemplateSceneInfoColumnInfo) rawSrc;
            final TemplateSceneInfoColumnInfo dst = (TemplateSceneInfoColumnInfo) rawDst;
            dst.buttonDesIndex = src.buttonDesIndex;
            dst.cardPicIndex = src.cardPicIndex;
            dst.cardGifIndex = src.cardGifIndex;
            dst.cardTypeIndex = src.cardTypeIndex;
            dst.cardUrlIndex = src.cardUrlIndex;
            dst.cardVideoIndex = src.cardVideoIndex;
            dst.groupIdsJsonIndex = src.groupIdsJsonIndex;
            dst.templateSceneCodeIndex = src.templateSceneCodeIndex;
            dst.templateSceneDesIndex = src.templateSceneDesIndex;
            dst.templateSceneNameIndex = src.templateSceneNameIndex;
            dst.sceneTypeIndex = src.sceneTypeIndex;
            dst.templateSceneIdIndex = src.templateSceneIdIndex;
        }
    }

    /**
     * proxyState must already hold the Realm and row when this body runs;
     * realm$injectObjectContext is what fills it from the per-thread context that copyOrUpdate and
     * the JSON path set just before 'new'.
     */
    public com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy() {
        // Marks construction as over, so from now on setters write straight to the row and check
        // the Realm is valid, instead of taking the default-value branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the Realm, row, column indices, accept-default flag and excluded fields that the
     * caller put into BaseRealm.objectContext, and binds them to this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes a second call a no-op, so a proxy already bound to a row is never rebound to
        // whatever the thread's context holds later.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the caller must have called set on it in this same thread
        // before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info, as the callers in
        // this file do with getColumnInfo(TemplateSceneInfo.class).
        this.columnInfo = (com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.TemplateSceneInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TemplateSceneInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // While the flag is false, setters called during construction return without writing, so
        // field initialisers cannot overwrite values already in the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the string cell for buttonDes on each call, so the value reflects the row as it is
     * now; a null cell comes back as null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$buttonDes() {
        // Throws if the Realm is closed or used from another thread, before any row access
        // happens.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.buttonDesIndex);
    }

    /**
     * Writes the value to the row, with two paths: one during construction, which may mark the
     * value as a default, and one for normal use, which first checks the Realm.
     */
    @Override
    public void realmSet$buttonDes(String value) {
        // True only between proxy creation and setConstructionFinished; that window is when the
        // model's own field initialisers run through these setters.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are being rejected, as in copy, so the write is dropped and the
                // row keeps what it holds.
                return;
            }
            // Writes go through the Table with the row's index rather than through the Row, so the
            // trailing true can flag the value as a default.
            final Row row = proxyState.getRow$realm();
            // The column is nullable (not required in the schema), so null is stored as a real
            // null instead of an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.buttonDesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.buttonDesIndex, row.getIndex(), value, true);
            }
        } else {
            // Outside construction, every write first checks that the Realm is open and used from
            // its own thread.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.buttonDesIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.buttonDesIndex, value);
            }
        }
    }

    /**
     * Same read path as buttonDes, using cardPicIndex; a null cell returns null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$cardPic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cardPicIndex);
    }

    /**
     * Follows the same construction and default rules as realmSet$buttonDes, applied to
     * cardPicIndex.
     */
    @Override
    public void realmSet$cardPic(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardPicIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cardPicIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cardPicIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cardPicIndex, value);
            }
        }
    }

    /**
     * Reads the nullable cardGif string from its column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$cardGif() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cardGifIndex);
    }

    /**
     * During construction the write happens only when defaults are accepted; afterwards the Realm
     * is checked first.
     */
    @Override
    public void realmSet$cardGif(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardGifIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cardGifIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cardGifIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cardGifIndex, value);
            }
        }
    }

    /**
     * The column holds a long; the int cast keeps the low 32 bits, which matches what the int
     * setter stored.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$cardType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cardTypeIndex);
    }

    /**
     * No null branch is needed because the parameter is a primitive int and the column is declared
     * required.
     */
    @Override
    public void realmSet$cardType(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The int widens to long without loss, and the true flag marks the write as a default
            // during construction.
            row.getTable().setLong(columnInfo.cardTypeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Normal path: checks the Realm, then writes the value to the row.
            proxyState.getRow$realm().setLong(columnInfo.cardTypeIndex, value);
        }
    }

    /**
     * Reads the nullable cardUrl string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$cardUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cardUrlIndex);
    }

    /**
     * Same pattern as the other string setters, targeting cardUrlIndex.
     */
    @Override
    public void realmSet$cardUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cardUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cardUrlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cardUrlIndex, value);
            }
        }
    }

    /**
     * Reads the nullable cardVideo string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$cardVideo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cardVideoIndex);
    }

    /**
     * Same pattern as the other string setters, targeting cardVideoIndex.
     */
    @Override
    public void realmSet$cardVideo(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardVideoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cardVideoIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cardVideoIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cardVideoIndex, value);
            }
        }
    }

    /**
     * Held as an ordinary nullable string column; nothing in this class parses or checks its
     * content.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$groupIdsJson() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupIdsJsonIndex);
    }

    /**
     * Stores the text as is, with the same construction and default rules as the other string
     * setters.
     */
    @Override
    public void realmSet$groupIdsJson(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupIdsJsonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.groupIdsJsonIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.groupIdsJsonIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.groupIdsJsonIndex, value);
            }
        }
    }

    /**
     * Reads the required integer column and narrows it to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$templateSceneCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.templateSceneCodeIndex);
    }

    /**
     * Same integer write rules as realmSet$cardType, targeting templateSceneCodeIndex.
     */
    @Override
    public void realmSet$templateSceneCode(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.templateSceneCodeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.templateSceneCodeIndex, value);
        }
    }

    /**
     * Reads the nullable templateSceneDes string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$templateSceneDes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.templateSceneDesIndex);
    }

    /**
     * Same string write rules, targeting templateSceneDesIndex.
     */
    @Override
    public void realmSet$templateSceneDes(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.templateSceneDesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.templateSceneDesIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.templateSceneDesIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.templateSceneDesIndex, value);
            }
        }
    }

    /**
     * Reads the nullable templateSceneName string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$templateSceneName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.templateSceneNameIndex);
    }

    /**
     * Same string write rules, targeting templateSceneNameIndex.
     */
    @Override
    public void realmSet$templateSceneName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.templateSceneNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.templateSceneNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.templateSceneNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.templateSceneNameIndex, value);
            }
        }
    }

    /**
     * Reads the required sceneType integer, narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$sceneType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sceneTypeIndex);
    }

    /**
     * Same integer write rules, targeting sceneTypeIndex.
     */
    @Override
    public void realmSet$sceneType(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sceneTypeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.sceneTypeIndex, value);
        }
    }

    /**
     * Reads the primary key; the schema marks it required, so a stored row always has a value
     * here.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$templateSceneId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.templateSceneIdIndex);
    }

    /**
     * The key is fixed when the row is created, so during construction this does nothing, and
     * afterwards any call throws, even when the value is unchanged.
     */
    @Override
    public void realmSet$templateSceneId(int value) {
        if (!proxyState.isUnderConstruction()) {
            // The validity check runs first, so a call on a closed or wrong-thread Realm reports
            // that problem instead of the primary key message.
            proxyState.getRealm$realm().checkIfValid();
            // Primary key cannot be changed after object was created.
            throw new RealmException("Primary key field 'templateSceneId' cannot be changed after object was created.");
        }
    }

    /**
     * Declares the shape the stored table must have: the arguments after the type are primary key,
     * indexed and required, in that order.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 12 persisted properties and 0 computed ones, matching the twelve addPersistedProperty
        // calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TemplateSceneInfo", 12, 0);
        // The string columns are not primary, not indexed and not required, so they accept null.
        builder.addPersistedProperty("buttonDes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cardPic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cardGif", RealmFieldType.STRING, false, false, false);
        // The integer columns are required, which is why the JSON paths reject null for cardType,
        // templateSceneCode and sceneType.
        builder.addPersistedProperty("cardType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cardUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cardVideo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("groupIdsJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("templateSceneCode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("templateSceneDes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("templateSceneName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sceneType", RealmFieldType.INTEGER, false, false, true);
        // The only primary key and the only indexed column; being required, it cannot hold null.
        builder.addPersistedProperty("templateSceneId", RealmFieldType.INTEGER, true, true, true);
        return builder.build();
    }

    /**
     * Returns the shared schema description built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column map from a live schema; each Realm's own schema decides the indices.
     */
    public static TemplateSceneInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TemplateSceneInfoColumnInfo(schemaInfo);
    }

    /**
     * Same name as INTERNAL_CLASS_NAME and the schema builder's name.
     */
    public static String getSimpleClassName() {
        return "TemplateSceneInfo";
    }

    /**
     * Returns a managed object for the given one: the object itself if it is already in this
     * Realm, a cached result, an existing row updated by primary key when update is true, or a new
     * row otherwise. The cache maps source objects to results within one copy run.
     */
    public static TemplateSceneInfo copyOrUpdate(Realm realm, TemplateSceneInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies can already be managed; a plain TemplateSceneInfo always falls through to
        // the copy logic.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A detached proxy has no Realm here and is treated like a plain object.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to their thread, so reading one from another thread to
                // copy it is refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the same Realm, so there is nothing to copy. For example, a
                // proxy from this Realm on this thread is returned unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched early so that the update branch can bind a new proxy to an existing row.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this run maps to its result, so the same object reached
        // twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TemplateSceneInfo) cachedRealmObject;
        } else {
            TemplateSceneInfo realmObject = null;
            // Starts as the caller's update flag and drops to false when no row has this key, so
            // the method then creates a row instead.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(TemplateSceneInfo.class);
                long pkColumnIndex = ((TemplateSceneInfoColumnInfo) realm.getSchema().getColumnInfo(TemplateSceneInfo.class)).templateSceneIdIndex;
                // Looks up the source's templateSceneId in the key column. For example, id 7
                // stored at row 3 returns 3, and a missing id returns Table.NO_MATCH.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneId());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Acceptdefault is false and no fields are excluded, so the proxy's
                        // construction leaves the existing row values alone.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TemplateSceneInfo.class), false, Collections.<String> emptyList());
                        // The constructor picks up the row just put into the context, giving a
                        // live proxy for the matching row.
                        realmObject = new com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy();
                        // Cached before update runs, so any later lookup of the same source during
                        // this call returns the same proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally so that a failure cannot leave a stale row in the
                        // thread's context for the next proxy built on this thread.
                        objectContext.clear();
                    }
                }
            }
            // update overwrites the eleven non-key fields of the existing row; copy creates a new
            // row with the source's key.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's templateSceneId and copies the other eleven fields
     * into it through the proxy's setters.
     */
    public static TemplateSceneInfo copy(Realm realm, TemplateSceneInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TemplateSceneInfo) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            TemplateSceneInfo realmObject = realm.createObjectInternal(TemplateSceneInfo.class, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) newObject).realmGet$templateSceneId(), false, Collections.<String>emptyList());
            // Cached before the fields are copied, so a repeat of the same source in this run
            // resolves to this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            // Reads go through the interface, so the source can be a plain object or a proxy from
            // another Realm.
            com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) newObject;
            com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface realmObjectCopy = (com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) realmObject;

            // The key is not copied: the row was already created with it, and setting it again
            // would throw.
            realmObjectCopy.realmSet$buttonDes(realmObjectSource.realmGet$buttonDes());
            realmObjectCopy.realmSet$cardPic(realmObjectSource.realmGet$cardPic());
            realmObjectCopy.realmSet$cardGif(realmObjectSource.realmGet$cardGif());
            realmObjectCopy.realmSet$cardType(realmObjectSource.realmGet$cardType());
            realmObjectCopy.realmSet$cardUrl(realmObjectSource.realmGet$cardUrl());
            realmObjectCopy.realmSet$cardVideo(realmObjectSource.realmGet$cardVideo());
            realmObjectCopy.realmSet$groupIdsJson(realmObjectSource.realmGet$groupIdsJson());
            realmObjectCopy.realmSet$templateSceneCode(realmObjectSource.realmGet$templateSceneCode());
            realmObjectCopy.realmSet$templateSceneDes(realmObjectSource.realmGet$templateSceneDes());
            realmObjectCopy.realmSet$templateSceneName(realmObjectSource.realmGet$templateSceneName());
            realmObjectCopy.realmSet$sceneType(realmObjectSource.realmGet$sceneType());
            return realmObject;
        }
    }

    /**
     * Inserts one object and returns its row index; a duplicate key throws, and no proxy is
     * created for the new row.
     */
    public static long insert(Realm realm, TemplateSceneInfo object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm is not written again; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Works on the table through its native pointer, which lets the setters below write by row
        // index without building a proxy.
        Table table = realm.getTable(TemplateSceneInfo.class);
        long tableNativePtr = table.getNativePtr();
        TemplateSceneInfoColumnInfo columnInfo = (TemplateSceneInfoColumnInfo) realm.getSchema().getColumnInfo(TemplateSceneInfo.class);
        long pkColumnIndex = columnInfo.templateSceneIdIndex;
        // The key is an int boxed to Integer, so the null test below passes for any value read
        // here.
        Integer primaryKeyValue = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneId());
        }
        // No row has this key yet, so a new row is created holding only the key; the other columns
        // are filled below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneId());
        } else {
            // A row with this key already exists, so insert refuses to overwrite it and throws.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source's row so later lookups during this run can find it.
        cache.put(object, rowIndex);
        String realmGet$buttonDes = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$buttonDes();
        // A null string is skipped, leaving the column as the new row holds it; the trailing false
        // marks the write as not a default.
        if (realmGet$buttonDes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonDesIndex, rowIndex, realmGet$buttonDes, false);
        }
        String realmGet$cardPic = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardPic();
        if (realmGet$cardPic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardPicIndex, rowIndex, realmGet$cardPic, false);
        }
        String realmGet$cardGif = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardGif();
        if (realmGet$cardGif != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardGifIndex, rowIndex, realmGet$cardGif, false);
        }
        // Integer fields are always written because an int is never null.
        Table.nativeSetLong(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardType(), false);
        String realmGet$cardUrl = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardUrl();
        if (realmGet$cardUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardUrlIndex, rowIndex, realmGet$cardUrl, false);
        }
        String realmGet$cardVideo = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardVideo();
        if (realmGet$cardVideo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardVideoIndex, rowIndex, realmGet$cardVideo, false);
        }
        String realmGet$groupIdsJson = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$groupIdsJson();
        if (realmGet$groupIdsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsJsonIndex, rowIndex, realmGet$groupIdsJson, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.templateSceneCodeIndex, rowIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneCode(), false);
        String realmGet$templateSceneDes = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneDes();
        if (realmGet$templateSceneDes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateSceneDesIndex, rowIndex, realmGet$templateSceneDes, false);
        }
        String realmGet$templateSceneName = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneName();
        if (realmGet$templateSceneName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateSceneNameIndex, rowIndex, realmGet$templateSceneName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sceneTypeIndex, rowIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$sceneType(), false);
        // Returns the row index of the newly created row.
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator with the same rules as the single-object insert; the
     * table, pointer and column indices are fetched once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TemplateSceneInfo.class);
        long tableNativePtr = table.getNativePtr();
        TemplateSceneInfoColumnInfo columnInfo = (TemplateSceneInfoColumnInfo) realm.getSchema().getColumnInfo(TemplateSceneInfo.class);
        long pkColumnIndex = columnInfo.templateSceneIdIndex;
        TemplateSceneInfo object = null;
        // The iterator must yield only TemplateSceneInfo objects; the cast throws
        // ClassCastException otherwise.
        while (objects.hasNext()) {
            object = (TemplateSceneInfo) objects.next();
            // Objects already in the cache, for example the same instance listed twice, are
            // skipped so they are not inserted again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed by this Realm just records its own row index and
                    // is not rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Integer primaryKeyValue = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneId());
                } else {
                    // The duplicate check covers rows written earlier in this same batch, so two
                    // different objects with the same key make the second one throw.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached right after the row exists, before its fields are filled.
                cache.put(object, rowIndex);
                String realmGet$buttonDes = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$buttonDes();
                if (realmGet$buttonDes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buttonDesIndex, rowIndex, realmGet$buttonDes, false);
                }
                String realmGet$cardPic = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardPic();
                if (realmGet$cardPic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardPicIndex, rowIndex, realmGet$cardPic, false);
                }
                String realmGet$cardGif = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardGif();
                if (realmGet$cardGif != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardGifIndex, rowIndex, realmGet$cardGif, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardType(), false);
                String realmGet$cardUrl = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardUrl();
                if (realmGet$cardUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardUrlIndex, rowIndex, realmGet$cardUrl, false);
                }
                String realmGet$cardVideo = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardVideo();
                if (realmGet$cardVideo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardVideoIndex, rowIndex, realmGet$cardVideo, false);
                }
                String realmGet$groupIdsJson = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$groupIdsJson();
                if (realmGet$groupIdsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIdsJsonIndex, rowIndex, realmGet$groupIdsJson, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.templateSceneCodeIndex, rowIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneCode(), false);
                String realmGet$templateSceneDes = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneDes();
                if (realmGet$templateSceneDes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.templateSceneDesIndex, rowIndex, realmGet$templateSceneDes, false);
                }
                String realmGet$templateSceneName = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneName();
                if (realmGet$templateSceneName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.templateSceneNameIndex, rowIndex, realmGet$templateSceneName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sceneTypeIndex, rowIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$sceneType(), false);
            }
        }
    }

    /**
     * Like insert, except that a row with the same key is reused and overwritten instead of
     * causing an error; returns the row index.
     */
    public static long insertOrUpdate(Realm realm, TemplateSceneInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TemplateSceneInfo.class);
        long tableNativePtr = table.getNativePtr();
        TemplateSceneInfoColumnInfo columnInfo = (TemplateSceneInfoColumnInfo) realm.getSchema().getColumnInfo(TemplateSceneInfo.class);
        long pkColumnIndex = columnInfo.templateSceneIdIndex;
        Integer primaryKeyValue = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneId());
        }
        // Only a missing key creates a row; a found row is written over in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneId());
        }
        cache.put(object, rowIndex);
        String realmGet$buttonDes = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$buttonDes();
        if (realmGet$buttonDes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonDesIndex, rowIndex, realmGet$buttonDes, false);
        } else {
            // Unlike insert, a null value is written as an explicit null, so an existing row has
            // its old string cleared rather than kept.
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonDesIndex, rowIndex, false);
        }
        String realmGet$cardPic = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardPic();
        if (realmGet$cardPic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardPicIndex, rowIndex, realmGet$cardPic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardPicIndex, rowIndex, false);
        }
        String realmGet$cardGif = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardGif();
        if (realmGet$cardGif != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardGifIndex, rowIndex, realmGet$cardGif, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardGifIndex, rowIndex, false);
        }
        // Integer fields are overwritten unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardType(), false);
        String realmGet$cardUrl = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardUrl();
        if (realmGet$cardUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardUrlIndex, rowIndex, realmGet$cardUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardUrlIndex, rowIndex, false);
        }
        String realmGet$cardVideo = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardVideo();
        if (realmGet$cardVideo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardVideoIndex, rowIndex, realmGet$cardVideo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardVideoIndex, rowIndex, false);
        }
        String realmGet$groupIdsJson = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$groupIdsJson();
        if (realmGet$groupIdsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdsJsonIndex, rowIndex, realmGet$groupIdsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsJsonIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.templateSceneCodeIndex, rowIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneCode(), false);
        String realmGet$templateSceneDes = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneDes();
        if (realmGet$templateSceneDes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateSceneDesIndex, rowIndex, realmGet$templateSceneDes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.templateSceneDesIndex, rowIndex, false);
        }
        String realmGet$templateSceneName = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneName();
        if (realmGet$templateSceneName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateSceneNameIndex, rowIndex, realmGet$templateSceneName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.templateSceneNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sceneTypeIndex, rowIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$sceneType(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; each object either reuses the row with its key or gets a new
     * one, and cached objects are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TemplateSceneInfo.class);
        long tableNativePtr = table.getNativePtr();
        TemplateSceneInfoColumnInfo columnInfo = (TemplateSceneInfoColumnInfo) realm.getSchema().getColumnInfo(TemplateSceneInfo.class);
        long pkColumnIndex = columnInfo.templateSceneIdIndex;
        TemplateSceneInfo object = null;
        while (objects.hasNext()) {
            object = (TemplateSceneInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Starts as NO_MATCH so that the branch below creates a row whenever no existing
                // row is found.
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneId());
                }
                // Later objects in the same batch with the same key will find this row and
                // overwrite it, so the last one wins.
                cache.put(object, rowIndex);
                String realmGet$buttonDes = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$buttonDes();
                if (realmGet$buttonDes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buttonDesIndex, rowIndex, realmGet$buttonDes, false);
                } else {
                    // Nulls are written explicitly so that a reused row loses any earlier value
                    // for this column.
                    Table.nativeSetNull(tableNativePtr, columnInfo.buttonDesIndex, rowIndex, false);
                }
                String realmGet$cardPic = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardPic();
                if (realmGet$cardPic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardPicIndex, rowIndex, realmGet$cardPic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardPicIndex, rowIndex, false);
                }
                String realmGet$cardGif = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardGif();
                if (realmGet$cardGif != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardGifIndex, rowIndex, realmGet$cardGif, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardGifIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardType(), false);
                String realmGet$cardUrl = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardUrl();
                if (realmGet$cardUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardUrlIndex, rowIndex, realmGet$cardUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardUrlIndex, rowIndex, false);
                }
                String realmGet$cardVideo = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$cardVideo();
                if (realmGet$cardVideo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardVideoIndex, rowIndex, realmGet$cardVideo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardVideoIndex, rowIndex, false);
                }
                String realmGet$groupIdsJson = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$groupIdsJson();
                if (realmGet$groupIdsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIdsJsonIndex, rowIndex, realmGet$groupIdsJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupIdsJsonIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.templateSceneCodeIndex, rowIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneCode(), false);
                String realmGet$templateSceneDes = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneDes();
                if (realmGet$templateSceneDes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.templateSceneDesIndex, rowIndex, realmGet$templateSceneDes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.templateSceneDesIndex, rowIndex, false);
                }
                String realmGet$templateSceneName = ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$templateSceneName();
                if (realmGet$templateSceneName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.templateSceneNameIndex, rowIndex, realmGet$templateSceneName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.templateSceneNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sceneTypeIndex, rowIndex, ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) object).realmGet$sceneType(), false);
            }
        }
    }

    /**
     * Returns a plain, unmanaged TemplateSceneInfo holding all twelve values of a managed one. The
     * depth limits and the cache let one source map to one copy per call tree.
     */
    public static TemplateSceneInfo createDetachedCopy(TemplateSceneInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null source, the result is null. For example, with
        // maxDepth 0, depth 0 is copied and depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds each source's copy together with the smallest depth at which it was
        // reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TemplateSceneInfo unmanagedObject;
        if (cachedObject == null) {
            // Created a new object and populate it.
            unmanagedObject = new TemplateSceneInfo();
            // Cached before filling, recording the depth at which this copy was made.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a deeper level, so the existing copy is already
                // complete enough and is returned as is.
                return (TemplateSceneInfo)cachedObject.object;
            }
            // Reached at a shallower depth than before, for example depth 1 after depth 2, so the
            // same copy is filled again and its minDepth is lowered.
            unmanagedObject = (TemplateSceneInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Writes go to a plain object, so these setters store Java fields, not database cells.
        com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface unmanagedCopy = (com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) unmanagedObject;
        com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface realmSource = (com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$buttonDes(realmSource.realmGet$buttonDes());
        unmanagedCopy.realmSet$cardPic(realmSource.realmGet$cardPic());
        unmanagedCopy.realmSet$cardGif(realmSource.realmGet$cardGif());
        unmanagedCopy.realmSet$cardType(realmSource.realmGet$cardType());
        unmanagedCopy.realmSet$cardUrl(realmSource.realmGet$cardUrl());
        unmanagedCopy.realmSet$cardVideo(realmSource.realmGet$cardVideo());
        unmanagedCopy.realmSet$groupIdsJson(realmSource.realmGet$groupIdsJson());
        unmanagedCopy.realmSet$templateSceneCode(realmSource.realmGet$templateSceneCode());
        unmanagedCopy.realmSet$templateSceneDes(realmSource.realmGet$templateSceneDes());
        unmanagedCopy.realmSet$templateSceneName(realmSource.realmGet$templateSceneName());
        unmanagedCopy.realmSet$sceneType(realmSource.realmGet$sceneType());
        // The key can be copied here because the target is unmanaged; on a managed proxy this
        // setter would throw.
        unmanagedCopy.realmSet$templateSceneId(realmSource.realmGet$templateSceneId());

        return unmanagedObject;
    }

    /**
     * Overwrites the eleven non-key fields of a managed object with the source's values and
     * returns that same managed object; the key is left as is because it already matches.
     */
    public static TemplateSceneInfo update(Realm realm, TemplateSceneInfo realmObject, TemplateSceneInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface realmObjectTarget = (com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) realmObject;
        com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) newObject;
        // Each setter runs outside construction, so it checks the Realm before writing.
        realmObjectTarget.realmSet$buttonDes(realmObjectSource.realmGet$buttonDes());
        realmObjectTarget.realmSet$cardPic(realmObjectSource.realmGet$cardPic());
        realmObjectTarget.realmSet$cardGif(realmObjectSource.realmGet$cardGif());
        realmObjectTarget.realmSet$cardType(realmObjectSource.realmGet$cardType());
        realmObjectTarget.realmSet$cardUrl(realmObjectSource.realmGet$cardUrl());
        realmObjectTarget.realmSet$cardVideo(realmObjectSource.realmGet$cardVideo());
        realmObjectTarget.realmSet$groupIdsJson(realmObjectSource.realmGet$groupIdsJson());
        realmObjectTarget.realmSet$templateSceneCode(realmObjectSource.realmGet$templateSceneCode());
        realmObjectTarget.realmSet$templateSceneDes(realmObjectSource.realmGet$templateSceneDes());
        realmObjectTarget.realmSet$templateSceneName(realmObjectSource.realmGet$templateSceneName());
        realmObjectTarget.realmSet$sceneType(realmObjectSource.realmGet$sceneType());
        return realmObject;
    }

    /**
     * Shows every field in a fixed order; an invalid object, for example one whose row was deleted
     * or whose Realm was closed, gives "Invalid object" instead of reading the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, a row with only cardType 3 and key 7 set gives "TemplateSceneInfo =
        // proxy[{buttonDes:null},...,{cardType:3},...,{templateSceneId:7}]".
        StringBuilder stringBuilder = new StringBuilder("TemplateSceneInfo = proxy[");
        stringBuilder.append("{buttonDes:");
        // The getter is called twice for a non-null value, once to test it and once to append it.
        stringBuilder.append(realmGet$buttonDes() != null ? realmGet$buttonDes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardPic:");
        stringBuilder.append(realmGet$cardPic() != null ? realmGet$cardPic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardGif:");
        stringBuilder.append(realmGet$cardGif() != null ? realmGet$cardGif() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardType:");
        // Integer fields append their numeric value directly, since they cannot be null.
        stringBuilder.append(realmGet$cardType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardUrl:");
        stringBuilder.append(realmGet$cardUrl() != null ? realmGet$cardUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardVideo:");
        stringBuilder.append(realmGet$cardVideo() != null ? realmGet$cardVideo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupIdsJson:");
        stringBuilder.append(realmGet$groupIdsJson() != null ? realmGet$groupIdsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateSceneCode:");
        stringBuilder.append(realmGet$templateSceneCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateSceneDes:");
        stringBuilder.append(realmGet$templateSceneDes() != null ? realmGet$templateSceneDes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateSceneName:");
        stringBuilder.append(realmGet$templateSceneName() != null ? realmGet$templateSceneName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sceneType:");
        stringBuilder.append(realmGet$sceneType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateSceneId:");
        stringBuilder.append(realmGet$templateSceneId());
        stringBuilder.append("}");
        // Closes the bracket opened in the prefix; the braces around each field were already
        // closed field by field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding so the static helpers can tell whether an object is managed and by
     * which Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the row (Realm path, table name, row index), not the field values,
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds each part in with multiplier 31, treating a null path or table
        // name as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high and low halves. For example, row 5
        // contributes 5, while row 4294967297 contributes 1 XOR 1, which is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row: same Realm path, same table name
     * and same row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain TemplateSceneInfo never equals a proxy, even
        // with the same values.
        if (o == null || com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.class != o.getClass()) return false;

        com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy aTemplateSceneInfo = (com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTemplateSceneInfo.proxyState.getRealm$realm().getPath();
        // Null-safe comparison of the paths; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTemplateSceneInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With the same Realm and table, the row index alone decides equality.
        if (proxyState.getRow$realm().getIndex() != aTemplateSceneInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Builds or updates a managed object from a JSON object. When update is true and a row has the
     * same key, that row is updated; otherwise a new row is created. Only keys present in the JSON
     * are written.
     */
    public static TemplateSceneInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so every key in the JSON may be applied.
        final List<String> excludeFields = Collections.<String> emptyList();
        TemplateSceneInfo obj = null;
        if (update) {
            Table table = realm.getTable(TemplateSceneInfo.class);
            long pkColumnIndex = ((TemplateSceneInfoColumnInfo) realm.getSchema().getColumnInfo(TemplateSceneInfo.class)).templateSceneIdIndex;
            long rowIndex = Table.NO_MATCH;
            // A missing or null key leaves rowIndex at NO_MATCH, so the code falls through to
            // create a new object below.
            if (!json.isNull("templateSceneId")) {
                // The lookup reads the key as a long, while creation below reads it as an int.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("templateSceneId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are rejected while the proxy is bound, so the existing row is
                    // not changed until the JSON values are applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TemplateSceneInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a new object then has to be created.
        if (obj == null) {
            // A key present but set to null is passed on as null; for this required column the
            // create call decides what happens.
            if (json.has("templateSceneId")) {
                if (json.isNull("templateSceneId")) {
                    obj = (com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy) realm.createObjectInternal(TemplateSceneInfo.class, null, true, excludeFields);
                } else {
                    // Defaults are accepted here (true), so model initialisers may fill columns
                    // that the JSON leaves out.
                    obj = (com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy) realm.createObjectInternal(TemplateSceneInfo.class, json.getInt("templateSceneId"), true, excludeFields);
                }
            } else {
                // Without the key no row can be created, so input with no templateSceneId at all
                // is rejected.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'templateSceneId'.");
            }
        }
        // Absent keys are skipped, so on update the row keeps its stored value, and on create it
        // keeps the default; an explicit JSON null clears the string.
        if (json.has("buttonDes")) {
            if (json.isNull("buttonDes")) {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$buttonDes(null);
            } else {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$buttonDes((String) json.getString("buttonDes"));
            }
        }
        if (json.has("cardPic")) {
            if (json.isNull("cardPic")) {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardPic(null);
            } else {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardPic((String) json.getString("cardPic"));
            }
        }
        if (json.has("cardGif")) {
            if (json.isNull("cardGif")) {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardGif(null);
            } else {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardGif((String) json.getString("cardGif"));
            }
        }
        // A required integer column cannot hold null, so an explicit null throws; an absent key
        // leaves the value alone.
        if (json.has("cardType")) {
            if (json.isNull("cardType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cardType' to null.");
            } else {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardType((int) json.getInt("cardType"));
            }
        }
        if (json.has("cardUrl")) {
            if (json.isNull("cardUrl")) {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardUrl(null);
            } else {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardUrl((String) json.getString("cardUrl"));
            }
        }
        if (json.has("cardVideo")) {
            if (json.isNull("cardVideo")) {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardVideo(null);
            } else {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardVideo((String) json.getString("cardVideo"));
            }
        }
        if (json.has("groupIdsJson")) {
            if (json.isNull("groupIdsJson")) {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$groupIdsJson(null);
            } else {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$groupIdsJson((String) json.getString("groupIdsJson"));
            }
        }
        if (json.has("templateSceneCode")) {
            if (json.isNull("templateSceneCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'templateSceneCode' to null.");
            } else {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$templateSceneCode((int) json.getInt("templateSceneCode"));
            }
        }
        if (json.has("templateSceneDes")) {
            if (json.isNull("templateSceneDes")) {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$templateSceneDes(null);
            } else {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$templateSceneDes((String) json.getString("templateSceneDes"));
            }
        }
        if (json.has("templateSceneName")) {
            if (json.isNull("templateSceneName")) {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$templateSceneName(null);
            } else {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$templateSceneName((String) json.getString("templateSceneName"));
            }
        }
        if (json.has("sceneType")) {
            if (json.isNull("sceneType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sceneType' to null.");
            } else {
                ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$sceneType((int) json.getInt("sceneType"));
            }
        }
        // Fields already written before a failing key stay written; nothing here rolls them back.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain TemplateSceneInfo, then copies it into the
     * Realm. This path always creates a new row; it never updates by key.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static TemplateSceneInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are gathered on an unmanaged object first, because the key might appear anywhere
        // in the stream and the row cannot be created without it.
        TemplateSceneInfo obj = new TemplateSceneInfo();
        reader.beginObject();
        // Tracks whether the key was seen, since the stream gives no way to check after the fact.
        boolean hasTemplateSceneId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("buttonDes")) {
                // A null token must be consumed with skipValue before going on, or the reader
                // would still be sitting on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$buttonDes(null);
                } else {
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$buttonDes((String) reader.nextString());
                }
            } else if (name.equals("cardPic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardPic(null);
                } else {
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardPic((String) reader.nextString());
                }
            } else if (name.equals("cardGif")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardGif(null);
                } else {
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardGif((String) reader.nextString());
                }
            } else if (name.equals("cardType")) {
                // For the required integer fields, the null is consumed and then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cardType' to null.");
                } else {
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardType((int) reader.nextInt());
                }
            } else if (name.equals("cardUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardUrl(null);
                } else {
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardUrl((String) reader.nextString());
                }
            } else if (name.equals("cardVideo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardVideo(null);
                } else {
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$cardVideo((String) reader.nextString());
                }
            } else if (name.equals("groupIdsJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$groupIdsJson(null);
                } else {
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$groupIdsJson((String) reader.nextString());
                }
            } else if (name.equals("templateSceneCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'templateSceneCode' to null.");
                } else {
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$templateSceneCode((int) reader.nextInt());
                }
            } else if (name.equals("templateSceneDes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$templateSceneDes(null);
                } else {
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$templateSceneDes((String) reader.nextString());
                }
            } else if (name.equals("templateSceneName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$templateSceneName(null);
                } else {
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$templateSceneName((String) reader.nextString());
                }
            } else if (name.equals("sceneType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sceneType' to null.");
                } else {
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$sceneType((int) reader.nextInt());
                }
            } else if (name.equals("templateSceneId")) {
                // The key is checked here too, since a null key cannot be copied into the required
                // column.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'templateSceneId' to null.");
                } else {
                    ((com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface) obj).realmSet$templateSceneId((int) reader.nextInt());
                }
                // Set only after a non-null key has been read; a null key has already thrown
                // above.
                hasTemplateSceneId = true;
            } else {
                // Unknown names are skipped with their values, so extra JSON fields do not cause
                // an error.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object for any caller reading
        // more.
        reader.endObject();
        // Checked after the whole object is read, so the key may come first, last or anywhere in
        // between.
        if (!hasTemplateSceneId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'templateSceneId'.");
        }
        // copyToRealm creates the row with the collected key; if a row with that key already
        // exists, the key conflict is left to copyToRealm to report.
        return realm.copyToRealm(obj);
    }
}
