/*
 * Maps the SquareChannel model onto a Realm table row of 23 columns keyed by the nullable string
 * channelCode, and moves data between that row, plain SquareChannel objects and JSON.
 * SquareChannelColumnInfo resolves each property name to a column index once per schema, and the
 * realmGet$/realmSet$ accessors read and write the bound row through those indexes via the shared
 * proxyState. A proxy takes its Realm, row and column info from the thread-local
 * BaseRealm.objectContext, so the code here fills that context, constructs the proxy and clears
 * the context in a finally block. The static JSON, copy, copyOrUpdate, insert and insertOrUpdate
 * methods find or create the row by primary key and then write the other 22 fields.
 * createDetachedCopy and update move values out of a row or between objects, and equals and
 * hashCode identify a proxy by Realm path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.restful.bean.resp.square.SquareChannel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of SquareChannel: it extends the model so it can stand in wherever a SquareChannel
 * is expected, but its accessors skip any inherited fields and go to the row held in proxyState.
 */
public class com_videogo_restful_bean_resp_square_SquareChannelRealmProxy extends SquareChannel
        implements RealmObjectProxy, com_videogo_restful_bean_resp_square_SquareChannelRealmProxyInterface {

    /**
     * Holds the column index of each of the 23 persisted properties of the SquareChannel table,
     * looked up once so the accessors never resolve names per call. Instances come either from a
     * schema, which resolves the indexes, or from another instance, which copies them.
     */
    public static final class SquareChannelColumnInfo extends ColumnInfo {
        /**
         * Column indexes, one per persisted property, filled by the schema constructor or by
         * copy(src, dst); the accessors and the native insert paths pass them straight to Row and
         * Table calls, so a wrong index reads or writes another column.
         */
        public long channelCodeIndex;
        public long channelNameIndex;
        public long channelLevelIndex;
        public long parentIdIndex;
        public long showFlagIndex;
        public long channelImageIndex;
        public long channelNameColorIndex;
        public long channelShowIndex;
        public long hotShowIndex;
        public long hotSortIndex;
        public long cityShowIndex;
        public long citySortIndex;
        public long cityIconIndex;
        public long cityNameColorIndex;
        public long displayStyleIndex;
        public long rightDescriptionIndex;
        public long nativeBimgIndex;
        public long nativeSimgIndex;
        public long bindStoreIndex;
        public long shareUrlIndex;
        public long videoCountIndex;
        public long flowImageIndex;
        /**
         * Column of the property named index, not a row index; the insert paths pass it next to
         * rowIndex, so the two are easy to mix up.
         */
        public long indexIndex;

        /**
         * Resolves the indexes from the opened schema; super(23) passes the number of columns
         * registered below, so adding a property means raising that count, adding a field and a
         * line here, and a line in copy(src, dst).
         */
        public SquareChannelColumnInfo(OsSchemaInfo schemaInfo) {
            super(23);
            // The lookup is by internal class name, which has to match the name given to the
            // schema builder and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SquareChannel");
            // Each call takes the Java field name and the column name, identical here, and returns
            // the column index stored in the field.
            this.channelCodeIndex = addColumnDetails("channelCode", "channelCode", objectSchemaInfo);
            this.channelNameIndex = addColumnDetails("channelName", "channelName", objectSchemaInfo);
            this.channelLevelIndex = addColumnDetails("channelLevel", "channelLevel", objectSchemaInfo);
            this.parentIdIndex = addColumnDetails("parentId", "parentId", objectSchemaInfo);
            this.showFlagIndex = addColumnDetails("showFlag", "showFlag", objectSchemaInfo);
            this.channelImageIndex = addColumnDetails("channelImage", "channelImage", objectSchemaInfo);
            this.channelNameColorIndex = addColumnDetails("channelNameColor", "channelNameColor", objectSchemaInfo);
            this.channelShowIndex = addColumnDetails("channelShow", "channelShow", objectSchemaInfo);
            this.hotShowIndex = addColumnDetails("hotShow", "hotShow", objectSchemaInfo);
            this.hotSortIndex = addColumnDetails("hotSort", "hotSort", objectSchemaInfo);
            this.cityShowIndex = addColumnDetails("cityShow", "cityShow", objectSchemaInfo);
            this.citySortIndex = addColumnDetails("citySort", "citySort", objectSchemaInfo);
            this.cityIconIndex = addColumnDetails("cityIcon", "cityIcon", objectSchemaInfo);
            this.cityNameColorIndex = addColumnDetails("cityNameColor", "cityNameColor", objectSchemaInfo);
            this.displayStyleIndex = addColumnDetails("displayStyle", "displayStyle", objectSchemaInfo);
            this.rightDescriptionIndex = addColumnDetails("rightDescription", "rightDescription", objectSchemaInfo);
            this.nativeBimgIndex = addColumnDetails("nativeBimg", "nativeBimg", objectSchemaInfo);
            this.nativeSimgIndex = addColumnDetails("nativeSimg", "nativeSimg", objectSchemaInfo);
            this.bindStoreIndex = addColumnDetails("bindStore", "bindStore", objectSchemaInfo);
            this.shareUrlIndex = addColumnDetails("shareUrl", "shareUrl", objectSchemaInfo);
            this.videoCountIndex = addColumnDetails("videoCount", "videoCount", objectSchemaInfo);
            this.flowImageIndex = addColumnDetails("flowImage", "flowImage", objectSchemaInfo);
            this.indexIndex = addColumnDetails("index", "index", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state with the mutable flag, then
         * copy(src, this) moves the 23 typed indexes; src has to be a SquareChannelColumnInfo or
         * the cast inside copy throws ClassCastException.
         */
        public SquareChannelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new SquareChannelColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SquareChannelColumnInfo src = (SquareChannelColumnInfo) rawSrc;
            final SquareChannelColumnInfo dst = (SquareChannelColumnInfo) rawDst;
            dst.channelCodeIndex = src.channelCodeIndex;
            dst.channelNameIndex = src.channelNameIndex;
            dst.channelLevelIndex = src.channelLevelIndex;
            dst.parentIdIndex = src.parentIdIndex;
            dst.showFlagIndex = src.showFlagIndex;
            dst.channelImageIndex = src.channelImageIndex;
            dst.channelNameColorIndex = src.channelNameColorIndex;
            dst.channelShowIndex = src.channelShowIndex;
            dst.hotShowIndex = src.hotShowIndex;
            dst.hotSortIndex = src.hotSortIndex;
            dst.cityShowIndex = src.cityShowIndex;
            dst.citySortIndex = src.citySortIndex;
            dst.cityIconIndex = src.cityIconIndex;
            dst.cityNameColorIndex = src.cityNameColorIndex;
            dst.displayStyleIndex = src.displayStyleIndex;
            dst.rightDescriptionIndex = src.rightDescriptionIndex;
            dst.nativeBimgIndex = src.nativeBimgIndex;
            dst.nativeSimgIndex = src.nativeSimgIndex;
            dst.bindStoreIndex = src.bindStoreIndex;
            dst.shareUrlIndex = src.shareUrlIndex;
            dst.videoCountIndex = src.videoCountIndex;
            dst.flowImageIndex = src.flowImageIndex;
            dst.indexIndex = src.indexIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo;
     * it describes the table shape the accessors assume.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the Realm this proxy belongs to, taken from the object context in
     * realm$injectObjectContext; each accessor reads its index from here.
     */
    public SquareChannelColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row, and tracks whether construction has finished and
     * whether default values are accepted; it is null until realm$injectObjectContext runs.
     */
    public ProxyState<SquareChannel> proxyState;

    /**
     * proxyState has to be set before this body runs, which realm$injectObjectContext does from
     * the thread's object context; marking construction finished moves every setter from the
     * default-value branch to the checked write branch.
     */
    public com_videogo_restful_bean_resp_square_SquareChannelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills proxyState and columnInfo from BaseRealm.objectContext for the current thread: Realm,
     * row, column info, the accept-default-value flag and excluded fields. The code in this class
     * sets that context just before constructing a proxy and clears it in finally right after.
     */
    @Override
    public void realm$injectObjectContext() {
        // Only the first call binds the proxy; later calls return at once, so an already bound
        // proxy is never moved to another row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context holding SquareChannel column info, which is what each
        // objectContext.set call in this class passes.
        this.columnInfo = (SquareChannelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SquareChannel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws if the Realm is closed or used from a thread other than its own, before
     * the row is read; the key column is not required in the schema, so this can return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$channelCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.channelCodeIndex);
    }

    /**
     * Primary key setter: while under construction it ignores the value, since the key is supplied
     * when the row is created, as copy does through createObjectInternal. After construction any
     * call throws RealmException, once the Realm has been checked for validity.
     */
    public void realmSet$channelCode(String value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'channelCode' cannot be changed after object was created.");
        }
    }

    /**
     * Optional string column, so null comes back when the row holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$channelName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.channelNameIndex);
    }

    /**
     * Two write paths. Under construction the value is stored only when the context accepted
     * default values, through the row's Table with the trailing true that marks it as a default;
     * with acceptDefaultValue false, as for proxies wrapping an existing row, the call does
     * nothing so the stored value survives. After construction the Realm is checked and the value
     * written to the row, with null clearing the column. The other string setters below work the
     * same way.
     */
    public void realmSet$channelName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction the validity check is skipped and the write addresses the table
            // directly with the row's index.
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.channelNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.channelNameIndex, row.getIndex(), value, true);
            return;
        }
        // Writes after construction need a valid Realm, and Realm also requires an open write
        // transaction for them.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.channelNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.channelNameIndex, value);
    }

    /**
     * Columns hold 64-bit integers and the cast keeps the low 32 bits, so a stored 4294967297
     * (2^32 + 1) reads back as 1; values written through the int setters always fit.
     */
    public int realmGet$channelLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.channelLevelIndex);
    }

    /**
     * Same two-path pattern as the string setters but with no null branch; the int widens to long
     * for the 64-bit column, e.g. -5 is stored as -5L.
     */
    public void realmSet$channelLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.channelLevelIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.channelLevelIndex, value);
    }

    /**
     * Required integer column in the schema, so this always reads a number, never null.
     */
    public int realmGet$parentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.parentIdIndex);
    }

    /**
     * No null handling is needed because the column is required; the JSON readers reject a null
     * parentId before any setter is called.
     */
    public void realmSet$parentId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.parentIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.parentIdIndex, value);
    }

    /**
     * Read through the same int narrowing as realmGet$channelLevel.
     */
    public int realmGet$showFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.showFlagIndex);
    }

    /**
     * With defaults accepted during construction the value is stored with the default flag set, so
     * it is marked apart from later explicit writes.
     */
    public void realmSet$showFlag(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.showFlagIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.showFlagIndex, value);
    }

    /**
     * Optional string; insert leaves this column untouched when the value is null, while
     * insertOrUpdate clears it explicitly.
     */
    @SuppressWarnings("cast")
    public String realmGet$channelImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.channelImageIndex);
    }

    /**
     * A null argument takes the setNull branch on either path, so setString is never handed null.
     */
    public void realmSet$channelImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.channelImageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.channelImageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.channelImageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.channelImageIndex, value);
    }

    /**
     * Returned exactly as stored; nothing here checks the string's format.
     */
    @SuppressWarnings("cast")
    public String realmGet$channelNameColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.channelNameColorIndex);
    }

    /**
     * Same pattern as realmSet$channelName, including the silent no-op during construction when
     * defaults are not accepted.
     */
    public void realmSet$channelNameColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.channelNameColorIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.channelNameColorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.channelNameColorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.channelNameColorIndex, value);
    }

    /**
     * A string column, unlike hotShow and cityShow, which are required integers; JSON for it is
     * read with getString or nextString.
     */
    @SuppressWarnings("cast")
    public String realmGet$channelShow() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.channelShowIndex);
    }

    /**
     * Accepts null, which clears the column, because channelShow is optional in the schema.
     */
    public void realmSet$channelShow(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.channelShowIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.channelShowIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.channelShowIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.channelShowIndex, value);
    }

    /**
     * Integer read narrowed to int as in realmGet$channelLevel.
     */
    public int realmGet$hotShow() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.hotShowIndex);
    }

    /**
     * A JSON null for hotShow throws before this is reached; here the value is only widened to
     * long and written.
     */
    public void realmSet$hotShow(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.hotShowIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hotShowIndex, value);
    }

    /**
     * Required integer column read through the checked path.
     */
    public int realmGet$hotSort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.hotSortIndex);
    }

    public void realmSet$hotSort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.hotSortIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hotSortIndex, value);
    }

    /**
     * Required integer, so a row always holds a number here.
     */
    public int realmGet$cityShow() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cityShowIndex);
    }

    public void realmSet$cityShow(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cityShowIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cityShowIndex, value);
    }

    /**
     * Narrowed from the stored 64-bit value to int.
     */
    public int realmGet$citySort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.citySortIndex);
    }

    public void realmSet$citySort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.citySortIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.citySortIndex, value);
    }

    /**
     * Optional string column; returns null when unset.
     */
    @SuppressWarnings("cast")
    public String realmGet$cityIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cityIconIndex);
    }

    /**
     * Under construction with defaults refused, a value assigned here is dropped and the row keeps
     * what it already holds.
     */
    public void realmSet$cityIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityIconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityIconIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityIconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityIconIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$cityNameColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cityNameColorIndex);
    }

    public void realmSet$cityNameColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityNameColorIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityNameColorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityNameColorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityNameColorIndex, value);
    }

    /**
     * Optional string column read through the checked path.
     */
    @SuppressWarnings("cast")
    public String realmGet$displayStyle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.displayStyleIndex);
    }

    public void realmSet$displayStyle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displayStyleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.displayStyleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displayStyleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.displayStyleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$rightDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rightDescriptionIndex);
    }

    /**
     * Null clears the column after construction and is stored as a default null during
     * construction.
     */
    public void realmSet$rightDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rightDescriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rightDescriptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rightDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rightDescriptionIndex, value);
    }

    /**
     * Optional string column; null when unset.
     */
    @SuppressWarnings("cast")
    public String realmGet$nativeBimg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nativeBimgIndex);
    }

    public void realmSet$nativeBimg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nativeBimgIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nativeBimgIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nativeBimgIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nativeBimgIndex, value);
    }

    /**
     * Optional string column read through the checked path.
     */
    @SuppressWarnings("cast")
    public String realmGet$nativeSimg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nativeSimgIndex);
    }

    public void realmSet$nativeSimg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nativeSimgIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nativeSimgIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nativeSimgIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nativeSimgIndex, value);
    }

    /**
     * Optional string column; null when unset.
     */
    @SuppressWarnings("cast")
    public String realmGet$bindStore() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bindStoreIndex);
    }

    public void realmSet$bindStore(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bindStoreIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bindStoreIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bindStoreIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bindStoreIndex, value);
    }

    /**
     * Optional string column; null when unset.
     */
    @SuppressWarnings("cast")
    public String realmGet$shareUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shareUrlIndex);
    }

    /**
     * Clearing uses setNull rather than an empty string, so a cleared value reads back as null,
     * not "".
     */
    public void realmSet$shareUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shareUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.shareUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shareUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.shareUrlIndex, value);
    }

    /**
     * Count kept in a required integer column; no range check is made, so negative values are
     * stored as given.
     */
    public int realmGet$videoCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.videoCountIndex);
    }

    /**
     * The int widens to long, so any int value fits the column.
     */
    public void realmSet$videoCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoCountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoCountIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$flowImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.flowImageIndex);
    }

    public void realmSet$flowImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.flowImageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.flowImageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.flowImageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.flowImageIndex, value);
    }

    /**
     * Reads the property named index, whose column is columnInfo.indexIndex; this is not the row's
     * own position, which comes from getIndex.
     */
    public int realmGet$index() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    /**
     * Writes the property column only; the row's position in the table does not change.
     */
    public void realmSet$index(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.indexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.indexIndex, value);
    }

    /**
     * Describes the table: name SquareChannel, 23 persisted properties and 0 computed ones. Realm
     * compares this description with the schema in the file, so it has to stay in step with
     * SquareChannelColumnInfo and the accessors; the count passed to the builder matches the
     * number of addPersistedProperty calls below.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SquareChannel", 23, 0);
        // Arguments after the type: primary key, indexed, required
        builder.addPersistedProperty("channelCode", RealmFieldType.STRING, true, true, false);
        // Strings other than the key are optional, which matches the setNull branches in the
        // setters.
        builder.addPersistedProperty("channelName", RealmFieldType.STRING, false, false, false);
        // Integer properties are required, which is why the JSON readers reject null for them and
        // the int accessors have no null branch.
        builder.addPersistedProperty("channelLevel", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("parentId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("showFlag", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("channelImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("channelNameColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("channelShow", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("hotShow", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("hotSort", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cityShow", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("citySort", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cityIcon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cityNameColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("displayStyle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rightDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nativeBimg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nativeSimg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bindStore", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shareUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("videoCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("flowImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("index", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class load rather than building a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column indexes depend on the opened file's schema, so a new SquareChannelColumnInfo is
     * resolved for each OsSchemaInfo passed in.
     */
    public static SquareChannelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SquareChannelColumnInfo(schemaInfo);
    }

    /**
     * Internal class name, the same string used by the schema builder, the ColumnInfo lookup and
     * the toString prefix.
     */
    public static String getSimpleClassName() {
        return "SquareChannel";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SquareChannel";
    }

    /**
     * Creates or updates a managed SquareChannel from a JSONObject and returns the proxy. With
     * update true it first looks for a row holding the JSON's channelCode and wraps it; otherwise,
     * or when none matches, it creates a row with that key. Each property present in the JSON is
     * then written through its setter: absent keys leave the column as it is, null strings clear
     * it and null integers throw IllegalArgumentException. Needs a write transaction.
     */
    @SuppressWarnings("cast")
    public static SquareChannel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded when a new row is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_videogo_restful_bean_resp_square_SquareChannelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(SquareChannel.class);
            SquareChannelColumnInfo columnInfo = (SquareChannelColumnInfo) realm.getSchema().getColumnInfo(SquareChannel.class);
            // The key column is where the lookup by channelCode runs.
            long pkColumnIndex = columnInfo.channelCodeIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so with update set a JSON
            // object without channelCode matches the row whose key is null, if one exists, rather
            // than failing.
            if (json.isNull("channelCode")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("channelCode"));
            }
            // A row matched: the proxy is built inside a filled object context with
            // acceptDefaultValue false, so assignments made during construction do not overwrite
            // stored columns; clearing in finally keeps the thread-local from reaching later
            // constructions even if the constructor throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SquareChannel.class), false, Collections.<String> emptyList());
                    // The new proxy takes its row and column info from the context set on the line
                    // above.
                    obj = new io.realm.com_videogo_restful_bean_resp_square_SquareChannelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached with update false or when no row matched. A missing key throws, while an
        // explicit null key creates a row with a null key; acceptDefaultValue true lets values
        // assigned during construction be stored as defaults.
        if (obj == null) {
            if (json.has("channelCode")) {
                if (json.isNull("channelCode")) {
                    obj = (io.realm.com_videogo_restful_bean_resp_square_SquareChannelRealmProxy) realm.createObjectInternal(SquareChannel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_restful_bean_resp_square_SquareChannelRealmProxy) realm.createObjectInternal(SquareChannel.class, json.getString("channelCode"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'channelCode'.");
            }
        }
        // From here each property is written only when its key is present; strings accept JSON
        // null and clear the column.
        if (json.has("channelName")) {
            if (json.isNull("channelName")) {
                obj.realmSet$channelName(null);
            } else {
                obj.realmSet$channelName((String) json.getString("channelName"));
            }
        }
        // Integer fields cannot be null: a JSON null throws IllegalArgumentException after earlier
        // fields in this method have already been written, so the row may be partly filled when
        // the exception leaves.
        if (json.has("channelLevel")) {
            if (json.isNull("channelLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelLevel' to null.");
            } else {
                // getInt throws JSONException if the value cannot be read as a number; the result
                // is stored through the int setter.
                obj.realmSet$channelLevel((int) json.getInt("channelLevel"));
            }
        }
        if (json.has("parentId")) {
            if (json.isNull("parentId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parentId' to null.");
            } else {
                obj.realmSet$parentId((int) json.getInt("parentId"));
            }
        }
        if (json.has("showFlag")) {
            if (json.isNull("showFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showFlag' to null.");
            } else {
                obj.realmSet$showFlag((int) json.getInt("showFlag"));
            }
        }
        if (json.has("channelImage")) {
            if (json.isNull("channelImage")) {
                obj.realmSet$channelImage(null);
            } else {
                obj.realmSet$channelImage((String) json.getString("channelImage"));
            }
        }
        if (json.has("channelNameColor")) {
            if (json.isNull("channelNameColor")) {
                obj.realmSet$channelNameColor(null);
            } else {
                obj.realmSet$channelNameColor((String) json.getString("channelNameColor"));
            }
        }
        if (json.has("channelShow")) {
            if (json.isNull("channelShow")) {
                obj.realmSet$channelShow(null);
            } else {
                obj.realmSet$channelShow((String) json.getString("channelShow"));
            }
        }
        if (json.has("hotShow")) {
            if (json.isNull("hotShow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hotShow' to null.");
            } else {
                obj.realmSet$hotShow((int) json.getInt("hotShow"));
            }
        }
        if (json.has("hotSort")) {
            if (json.isNull("hotSort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hotSort' to null.");
            } else {
                obj.realmSet$hotSort((int) json.getInt("hotSort"));
            }
        }
        if (json.has("cityShow")) {
            if (json.isNull("cityShow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cityShow' to null.");
            } else {
                obj.realmSet$cityShow((int) json.getInt("cityShow"));
            }
        }
        if (json.has("citySort")) {
            if (json.isNull("citySort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'citySort' to null.");
            } else {
                obj.realmSet$citySort((int) json.getInt("citySort"));
            }
        }
        if (json.has("cityIcon")) {
            if (json.isNull("cityIcon")) {
                obj.realmSet$cityIcon(null);
            } else {
                obj.realmSet$cityIcon((String) json.getString("cityIcon"));
            }
        }
        if (json.has("cityNameColor")) {
            if (json.isNull("cityNameColor")) {
                obj.realmSet$cityNameColor(null);
            } else {
                obj.realmSet$cityNameColor((String) json.getString("cityNameColor"));
            }
        }
        if (json.has("displayStyle")) {
            if (json.isNull("displayStyle")) {
                obj.realmSet$displayStyle(null);
            } else {
                obj.realmSet$displayStyle((String) json.getString("displayStyle"));
            }
        }
        if (json.has("rightDescription")) {
            if (json.isNull("rightDescription")) {
                obj.realmSet$rightDescription(null);
            } else {
                obj.realmSet$rightDescription((String) json.getString("rightDescription"));
            }
        }
        if (json.has("nativeBimg")) {
            if (json.isNull("nativeBimg")) {
                obj.realmSet$nativeBimg(null);
            } else {
                obj.realmSet$nativeBimg((String) json.getString("nativeBimg"));
            }
        }
        if (json.has("nativeSimg")) {
            if (json.isNull("nativeSimg")) {
                obj.realmSet$nativeSimg(null);
            } else {
                obj.realmSet$nativeSimg((String) json.getString("nativeSimg"));
            }
        }
        if (json.has("bindStore")) {
            if (json.isNull("bindStore")) {
                obj.realmSet$bindStore(null);
            } else {
                obj.realmSet$bindStore((String) json.getString("bindStore"));
            }
        }
        if (json.has("shareUrl")) {
            if (json.isNull("shareUrl")) {
                obj.realmSet$shareUrl(null);
            } else {
                obj.realmSet$shareUrl((String) json.getString("shareUrl"));
            }
        }
        if (json.has("videoCount")) {
            if (json.isNull("videoCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoCount' to null.");
            } else {
                obj.realmSet$videoCount((int) json.getInt("videoCount"));
            }
        }
        if (json.has("flowImage")) {
            if (json.isNull("flowImage")) {
                obj.realmSet$flowImage(null);
            } else {
                obj.realmSet$flowImage((String) json.getString("flowImage"));
            }
        }
        if (json.has("index")) {
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            } else {
                obj.realmSet$index((int) json.getInt("index"));
            }
        }
        // The proxy returned here is backed by a row of this Realm.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged SquareChannel, then copies it into
     * the Realm with copyToRealm and returns the managed result. Properties may come in any order
     * and unknown names are skipped. There is no update flag: the object always goes through
     * copyToRealm. TargetApi(11) because JsonReader needs API level 11.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static SquareChannel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Plain unmanaged object; the Realm is not touched until copyToRealm at the end.
        SquareChannel obj = new SquareChannel();
        // Set whenever a channelCode name is read, even with a null value, so a null key is
        // accepted but a missing one is not.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("channelCode")) {
                // peek looks for a JSON null before reading; a null token has to be consumed with
                // skipValue so the reader ends up on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$channelCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$channelCode(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("channelName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$channelName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$channelName(null);
                }
            } else if (name.equals("channelLevel")) {
                // A null integer is consumed first and then rejected, so the exception leaves the
                // reader just past the offending value.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$channelLevel((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelLevel' to null.");
                }
            } else if (name.equals("parentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$parentId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parentId' to null.");
                }
            } else if (name.equals("showFlag")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$showFlag((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showFlag' to null.");
                }
            } else if (name.equals("channelImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$channelImage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$channelImage(null);
                }
            } else if (name.equals("channelNameColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$channelNameColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$channelNameColor(null);
                }
            } else if (name.equals("channelShow")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$channelShow((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$channelShow(null);
                }
            } else if (name.equals("hotShow")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$hotShow((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hotShow' to null.");
                }
            } else if (name.equals("hotSort")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$hotSort((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hotSort' to null.");
                }
            } else if (name.equals("cityShow")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$cityShow((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cityShow' to null.");
                }
            } else if (name.equals("citySort")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$citySort((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'citySort' to null.");
                }
            } else if (name.equals("cityIcon")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$cityIcon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$cityIcon(null);
                }
            } else if (name.equals("cityNameColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$cityNameColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$cityNameColor(null);
                }
            } else if (name.equals("displayStyle")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$displayStyle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$displayStyle(null);
                }
            } else if (name.equals("rightDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$rightDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$rightDescription(null);
                }
            } else if (name.equals("nativeBimg")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$nativeBimg((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$nativeBimg(null);
                }
            } else if (name.equals("nativeSimg")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$nativeSimg((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$nativeSimg(null);
                }
            } else if (name.equals("bindStore")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$bindStore((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$bindStore(null);
                }
            } else if (name.equals("shareUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$shareUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$shareUrl(null);
                }
            } else if (name.equals("videoCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$videoCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoCount' to null.");
                }
            } else if (name.equals("flowImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$flowImage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$flowImage(null);
                }
            } else if (name.equals("index")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$index((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                }
            } else {
                // Unknown names are skipped along with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; reading stops after this one object.
        reader.endObject();
        // Checked only after the whole object, so the key may appear anywhere in it; when it is
        // missing nothing is written to the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'channelCode'.");
        }
        // copyToRealm needs an open write transaction and returns the managed copy, not the object
        // built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a new row keyed by newObject's channelCode and copies the other 22 properties into
     * it. The cache maps each source object to its managed copy, so an object met twice in one
     * operation is copied once.
     */
    public static SquareChannel copy(Realm realm, SquareChannel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SquareChannel) cachedRealmObject;
        }

        // acceptDefaultValue false: values assigned while the proxy is being built are dropped,
        // and the columns are filled by the explicit setters below instead.
        SquareChannel realmObject = realm.createObjectInternal(SquareChannel.class, newObject.realmGet$channelCode(), false, Collections.<String>emptyList());
        // Cached before the fields are written, so a lookup of the same source during this copy
        // finds this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Construction has finished by now, so each setter takes the checked branch that needs a
        // valid Realm; the key is not set again because its setter would throw.
        realmObject.realmSet$channelName(newObject.realmGet$channelName());
        realmObject.realmSet$channelLevel(newObject.realmGet$channelLevel());
        realmObject.realmSet$parentId(newObject.realmGet$parentId());
        realmObject.realmSet$showFlag(newObject.realmGet$showFlag());
        realmObject.realmSet$channelImage(newObject.realmGet$channelImage());
        realmObject.realmSet$channelNameColor(newObject.realmGet$channelNameColor());
        realmObject.realmSet$channelShow(newObject.realmGet$channelShow());
        realmObject.realmSet$hotShow(newObject.realmGet$hotShow());
        realmObject.realmSet$hotSort(newObject.realmGet$hotSort());
        realmObject.realmSet$cityShow(newObject.realmGet$cityShow());
        realmObject.realmSet$citySort(newObject.realmGet$citySort());
        realmObject.realmSet$cityIcon(newObject.realmGet$cityIcon());
        realmObject.realmSet$cityNameColor(newObject.realmGet$cityNameColor());
        realmObject.realmSet$displayStyle(newObject.realmGet$displayStyle());
        realmObject.realmSet$rightDescription(newObject.realmGet$rightDescription());
        realmObject.realmSet$nativeBimg(newObject.realmGet$nativeBimg());
        realmObject.realmSet$nativeSimg(newObject.realmGet$nativeSimg());
        realmObject.realmSet$bindStore(newObject.realmGet$bindStore());
        realmObject.realmSet$shareUrl(newObject.realmGet$shareUrl());
        realmObject.realmSet$videoCount(newObject.realmGet$videoCount());
        realmObject.realmSet$flowImage(newObject.realmGet$flowImage());
        realmObject.realmSet$index(newObject.realmGet$index());
        return realmObject;
    }

    /**
     * Copies an object into this Realm. An object already managed by a Realm with the same path on
     * the same thread is returned unchanged, and one managed on another thread is rejected.
     * Otherwise, with update true and a row already holding the same channelCode, that row is
     * wrapped and overwritten through update; in the remaining cases copy creates a new row.
     */
    public static SquareChannel copyOrUpdate(Realm realm, SquareChannel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Managed objects are tied to their thread, so a proxy from another thread throws
                // IllegalArgumentException before any path comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object already lives here, so no copy is made and
                // the cache is not touched.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache check but used only when an existing row is wrapped below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in the same operation returns that earlier result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SquareChannel) cachedRealmObject;
        }

        SquareChannel realmObject = null;
        // Starts as the caller's flag and is cleared when no row holds the key, which sends the
        // object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SquareChannel.class);
            SquareChannelColumnInfo columnInfo = (SquareChannelColumnInfo) realm.getSchema().getColumnInfo(SquareChannel.class);
            long pkColumnIndex = columnInfo.channelCodeIndex;
            long rowIndex = Table.NO_MATCH;
            String value = object.realmGet$channelCode();
            // A null key is looked up with findFirstNull because the key column is nullable, so
            // with update two objects whose keys are both null land on the same row.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // Existing row: a proxy is built for it with acceptDefaultValue false so its stored
            // columns survive construction, the proxy is cached, and the thread-local context is
            // cleared even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SquareChannel.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_restful_bean_resp_square_SquareChannelRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        // update overwrites the non-key fields of the wrapped row; copy builds a fresh row.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Writes one object straight into the table through native calls without making a proxy, and
     * returns its row index. An object already managed in this Realm returns its own row index
     * with no write. A key already in the table goes to throwDuplicatePrimaryKeyException, which
     * throws, so this only adds rows. Null strings are skipped, leaving the new row's column as it
     * was created.
     */
    public static long insert(Realm realm, SquareChannel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Only the file path is compared; a match reuses the object's row index and writes
            // nothing.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                    && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(SquareChannel.class);
        // The native pointer lets the field writes below call Table's static native methods
        // directly.
        long tableNativePtr = table.getNativePtr();
        SquareChannelColumnInfo columnInfo = (SquareChannelColumnInfo) realm.getSchema().getColumnInfo(SquareChannel.class);
        long pkColumnIndex = columnInfo.channelCodeIndex;
        String primaryKeyValue = object.realmGet$channelCode();
        long rowIndex;
        // Key lookup; a null key uses nativeFindFirstNull because the key column is nullable.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No match: a row is created with the key already set. Match: the duplicate-key call
        // throws, so the writes below run only for a new row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written; the batch insert checks this cache to skip
        // objects it has already handled.
        cache.put(object, rowIndex);
        // A null string is not written because a freshly created row needs no clearing; the
        // trailing false on each write marks it as not a default value.
        String realmGet$channelName = object.realmGet$channelName();
        if (realmGet$channelName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelNameIndex, rowIndex, realmGet$channelName, false);
        }
        // Integers are always written, each int from the getter widened to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.channelLevelIndex, rowIndex, object.realmGet$channelLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object.realmGet$parentId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.showFlagIndex, rowIndex, object.realmGet$showFlag(), false);
        String realmGet$channelImage = object.realmGet$channelImage();
        if (realmGet$channelImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelImageIndex, rowIndex, realmGet$channelImage, false);
        }
        String realmGet$channelNameColor = object.realmGet$channelNameColor();
        if (realmGet$channelNameColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelNameColorIndex, rowIndex, realmGet$channelNameColor, false);
        }
        String realmGet$channelShow = object.realmGet$channelShow();
        if (realmGet$channelShow != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelShowIndex, rowIndex, realmGet$channelShow, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.hotShowIndex, rowIndex, object.realmGet$hotShow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hotSortIndex, rowIndex, object.realmGet$hotSort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cityShowIndex, rowIndex, object.realmGet$cityShow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.citySortIndex, rowIndex, object.realmGet$citySort(), false);
        String realmGet$cityIcon = object.realmGet$cityIcon();
        if (realmGet$cityIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIconIndex, rowIndex, realmGet$cityIcon, false);
        }
        String realmGet$cityNameColor = object.realmGet$cityNameColor();
        if (realmGet$cityNameColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameColorIndex, rowIndex, realmGet$cityNameColor, false);
        }
        String realmGet$displayStyle = object.realmGet$displayStyle();
        if (realmGet$displayStyle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayStyleIndex, rowIndex, realmGet$displayStyle, false);
        }
        String realmGet$rightDescription = object.realmGet$rightDescription();
        if (realmGet$rightDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rightDescriptionIndex, rowIndex, realmGet$rightDescription, false);
        }
        String realmGet$nativeBimg = object.realmGet$nativeBimg();
        if (realmGet$nativeBimg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nativeBimgIndex, rowIndex, realmGet$nativeBimg, false);
        }
        String realmGet$nativeSimg = object.realmGet$nativeSimg();
        if (realmGet$nativeSimg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nativeSimgIndex, rowIndex, realmGet$nativeSimg, false);
        }
        String realmGet$bindStore = object.realmGet$bindStore();
        if (realmGet$bindStore != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bindStoreIndex, rowIndex, realmGet$bindStore, false);
        }
        String realmGet$shareUrl = object.realmGet$shareUrl();
        if (realmGet$shareUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shareUrlIndex, rowIndex, realmGet$shareUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoCountIndex, rowIndex, object.realmGet$videoCount(), false);
        String realmGet$flowImage = object.realmGet$flowImage();
        if (realmGet$flowImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flowImageIndex, rowIndex, realmGet$flowImage, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, object.realmGet$index(), false);
        // Index of the row just created.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once, then each
     * object is written as in the single-object insert. Objects already in the cache are skipped,
     * so an instance that appears twice is inserted once, and objects already managed by this
     * Realm are cached with their row index and not rewritten. A different object whose key is
     * already stored throws, leaving the rows written for earlier objects in place.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SquareChannel.class);
        long tableNativePtr = table.getNativePtr();
        SquareChannelColumnInfo columnInfo = (SquareChannelColumnInfo) realm.getSchema().getColumnInfo(SquareChannel.class);
        long pkColumnIndex = columnInfo.channelCodeIndex;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only SquareChannel objects; any other model
            // type throws ClassCastException.
            SquareChannel object = (SquareChannel) objects.next();
            // Skips an instance repeated in this batch or already handled by an earlier call
            // sharing the same cache.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                        && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Already managed here: its row index is recorded so later lookups find it,
                    // but nothing is written.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$channelCode();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // A new key creates a row; an existing one throws, as in the single-object insert.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the field writes, so the same instance later in the iterator is
            // skipped.
            cache.put(object, rowIndex);
            String realmGet$channelName = object.realmGet$channelName();
            if (realmGet$channelName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.channelNameIndex, rowIndex, realmGet$channelName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.channelLevelIndex, rowIndex, object.realmGet$channelLevel(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object.realmGet$parentId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.showFlagIndex, rowIndex, object.realmGet$showFlag(), false);
            String realmGet$channelImage = object.realmGet$channelImage();
            if (realmGet$channelImage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.channelImageIndex, rowIndex, realmGet$channelImage, false);
            }
            String realmGet$channelNameColor = object.realmGet$channelNameColor();
            if (realmGet$channelNameColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.channelNameColorIndex, rowIndex, realmGet$channelNameColor, false);
            }
            String realmGet$channelShow = object.realmGet$channelShow();
            if (realmGet$channelShow != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.channelShowIndex, rowIndex, realmGet$channelShow, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.hotShowIndex, rowIndex, object.realmGet$hotShow(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.hotSortIndex, rowIndex, object.realmGet$hotSort(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.cityShowIndex, rowIndex, object.realmGet$cityShow(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.citySortIndex, rowIndex, object.realmGet$citySort(), false);
            String realmGet$cityIcon = object.realmGet$cityIcon();
            if (realmGet$cityIcon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityIconIndex, rowIndex, realmGet$cityIcon, false);
            }
            String realmGet$cityNameColor = object.realmGet$cityNameColor();
            if (realmGet$cityNameColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityNameColorIndex, rowIndex, realmGet$cityNameColor, false);
            }
            String realmGet$displayStyle = object.realmGet$displayStyle();
            if (realmGet$displayStyle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayStyleIndex, rowIndex, realmGet$displayStyle, false);
            }
            String realmGet$rightDescription = object.realmGet$rightDescription();
            if (realmGet$rightDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rightDescriptionIndex, rowIndex, realmGet$rightDescription, false);
            }
            String realmGet$nativeBimg = object.realmGet$nativeBimg();
            if (realmGet$nativeBimg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nativeBimgIndex, rowIndex, realmGet$nativeBimg, false);
            }
            String realmGet$nativeSimg = object.realmGet$nativeSimg();
            if (realmGet$nativeSimg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nativeSimgIndex, rowIndex, realmGet$nativeSimg, false);
            }
            String realmGet$bindStore = object.realmGet$bindStore();
            if (realmGet$bindStore != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bindStoreIndex, rowIndex, realmGet$bindStore, false);
            }
            String realmGet$shareUrl = object.realmGet$shareUrl();
            if (realmGet$shareUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shareUrlIndex, rowIndex, realmGet$shareUrl, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.videoCountIndex, rowIndex, object.realmGet$videoCount(), false);
            String realmGet$flowImage = object.realmGet$flowImage();
            if (realmGet$flowImage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.flowImageIndex, rowIndex, realmGet$flowImage, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, object.realmGet$index(), false);
        }
    }

    /**
     * Like insert, but a row that already holds the key is reused and overwritten instead of
     * raising a duplicate-key error. Because that row may carry older values, null strings are
     * written with nativeSetNull so stale text is cleared; e.g. an existing shareUrl becomes null
     * when the object's shareUrl is null.
     */
    public static long insertOrUpdate(Realm realm, SquareChannel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                    && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(SquareChannel.class);
        long tableNativePtr = table.getNativePtr();
        SquareChannelColumnInfo columnInfo = (SquareChannelColumnInfo) realm.getSchema().getColumnInfo(SquareChannel.class);
        long pkColumnIndex = columnInfo.channelCodeIndex;
        String primaryKeyValue = object.realmGet$channelCode();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A row is created only for a new key; otherwise the found index is kept and its columns
        // are overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached so a batch caller can map this object to its row.
        cache.put(object, rowIndex);
        String realmGet$channelName = object.realmGet$channelName();
        if (realmGet$channelName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelNameIndex, rowIndex, realmGet$channelName, false);
        } else {
            // An explicit null clears a value the existing row may hold; the plain insert path can
            // skip this only because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.channelNameIndex, rowIndex, false);
        }
        // Integers are overwritten unconditionally, so every required column ends with the
        // object's value.
        Table.nativeSetLong(tableNativePtr, columnInfo.channelLevelIndex, rowIndex, object.realmGet$channelLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object.realmGet$parentId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.showFlagIndex, rowIndex, object.realmGet$showFlag(), false);
        String realmGet$channelImage = object.realmGet$channelImage();
        if (realmGet$channelImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelImageIndex, rowIndex, realmGet$channelImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.channelImageIndex, rowIndex, false);
        }
        String realmGet$channelNameColor = object.realmGet$channelNameColor();
        if (realmGet$channelNameColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelNameColorIndex, rowIndex, realmGet$channelNameColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.channelNameColorIndex, rowIndex, false);
        }
        String realmGet$channelShow = object.realmGet$channelShow();
        if (realmGet$channelShow != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelShowIndex, rowIndex, realmGet$channelShow, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.channelShowIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.hotShowIndex, rowIndex, object.realmGet$hotShow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hotSortIndex, rowIndex, object.realmGet$hotSort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cityShowIndex, rowIndex, object.realmGet$cityShow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.citySortIndex, rowIndex, object.realmGet$citySort(), false);
        String realmGet$cityIcon = object.realmGet$cityIcon();
        if (realmGet$cityIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIconIndex, rowIndex, realmGet$cityIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIconIndex, rowIndex, false);
        }
        String realmGet$cityNameColor = object.realmGet$cityNameColor();
        if (realmGet$cityNameColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameColorIndex, rowIndex, realmGet$cityNameColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityNameColorIndex, rowIndex, false);
        }
        String realmGet$displayStyle = object.realmGet$displayStyle();
        if (realmGet$displayStyle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayStyleIndex, rowIndex, realmGet$displayStyle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayStyleIndex, rowIndex, false);
        }
        String realmGet$rightDescription = object.realmGet$rightDescription();
        if (realmGet$rightDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rightDescriptionIndex, rowIndex, realmGet$rightDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rightDescriptionIndex, rowIndex, false);
        }
        String realmGet$nativeBimg = object.realmGet$nativeBimg();
        if (realmGet$nativeBimg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nativeBimgIndex, rowIndex, realmGet$nativeBimg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nativeBimgIndex, rowIndex, false);
        }
        String realmGet$nativeSimg = object.realmGet$nativeSimg();
        if (realmGet$nativeSimg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nativeSimgIndex, rowIndex, realmGet$nativeSimg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nativeSimgIndex, rowIndex, false);
        }
        String realmGet$bindStore = object.realmGet$bindStore();
        if (realmGet$bindStore != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bindStoreIndex, rowIndex, realmGet$bindStore, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bindStoreIndex, rowIndex, false);
        }
        String realmGet$shareUrl = object.realmGet$shareUrl();
        if (realmGet$shareUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shareUrlIndex, rowIndex, realmGet$shareUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shareUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoCountIndex, rowIndex, object.realmGet$videoCount(), false);
        String realmGet$flowImage = object.realmGet$flowImage();
        if (realmGet$flowImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flowImageIndex, rowIndex, realmGet$flowImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.flowImageIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, object.realmGet$index(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the table, pointer and column info fetched once. The same
     * instance repeated is skipped through the cache, while two different objects with the same
     * key both write to one row, the later one winning: the second lookup finds the row the first
     * created and overwrites every column.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SquareChannel.class);
        long tableNativePtr = table.getNativePtr();
        SquareChannelColumnInfo columnInfo = (SquareChannelColumnInfo) realm.getSchema().getColumnInfo(SquareChannel.class);
        long pkColumnIndex = columnInfo.channelCodeIndex;
        while (objects.hasNext()) {
            SquareChannel object = (SquareChannel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                        && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            // Each object's key is looked up on its own, so rows created earlier in this loop are
            // found by later objects.
            String primaryKeyValue = object.realmGet$channelCode();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // Create only when the key is new; otherwise keep the found index.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            // Recorded before the field writes, matching the single-object form.
            cache.put(object, rowIndex);
            String realmGet$channelName = object.realmGet$channelName();
            if (realmGet$channelName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.channelNameIndex, rowIndex, realmGet$channelName, false);
            } else {
                // Explicit null clears a value an existing row may already hold.
                Table.nativeSetNull(tableNativePtr, columnInfo.channelNameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.channelLevelIndex, rowIndex, object.realmGet$channelLevel(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object.realmGet$parentId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.showFlagIndex, rowIndex, object.realmGet$showFlag(), false);
            String realmGet$channelImage = object.realmGet$channelImage();
            if (realmGet$channelImage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.channelImageIndex, rowIndex, realmGet$channelImage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.channelImageIndex, rowIndex, false);
            }
            String realmGet$channelNameColor = object.realmGet$channelNameColor();
            if (realmGet$channelNameColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.channelNameColorIndex, rowIndex, realmGet$channelNameColor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.channelNameColorIndex, rowIndex, false);
            }
            String realmGet$channelShow = object.realmGet$channelShow();
            if (realmGet$channelShow != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.channelShowIndex, rowIndex, realmGet$channelShow, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.channelShowIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.hotShowIndex, rowIndex, object.realmGet$hotShow(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.hotSortIndex, rowIndex, object.realmGet$hotSort(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.cityShowIndex, rowIndex, object.realmGet$cityShow(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.citySortIndex, rowIndex, object.realmGet$citySort(), false);
            String realmGet$cityIcon = object.realmGet$cityIcon();
            if (realmGet$cityIcon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityIconIndex, rowIndex, realmGet$cityIcon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityIconIndex, rowIndex, false);
            }
            String realmGet$cityNameColor = object.realmGet$cityNameColor();
            if (realmGet$cityNameColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityNameColorIndex, rowIndex, realmGet$cityNameColor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityNameColorIndex, rowIndex, false);
            }
            String realmGet$displayStyle = object.realmGet$displayStyle();
            if (realmGet$displayStyle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayStyleIndex, rowIndex, realmGet$displayStyle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayStyleIndex, rowIndex, false);
            }
            String realmGet$rightDescription = object.realmGet$rightDescription();
            if (realmGet$rightDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rightDescriptionIndex, rowIndex, realmGet$rightDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rightDescriptionIndex, rowIndex, false);
            }
            String realmGet$nativeBimg = object.realmGet$nativeBimg();
            if (realmGet$nativeBimg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nativeBimgIndex, rowIndex, realmGet$nativeBimg, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nativeBimgIndex, rowIndex, false);
            }
            String realmGet$nativeSimg = object.realmGet$nativeSimg();
            if (realmGet$nativeSimg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nativeSimgIndex, rowIndex, realmGet$nativeSimg, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nativeSimgIndex, rowIndex, false);
            }
            String realmGet$bindStore = object.realmGet$bindStore();
            if (realmGet$bindStore != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bindStoreIndex, rowIndex, realmGet$bindStore, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bindStoreIndex, rowIndex, false);
            }
            String realmGet$shareUrl = object.realmGet$shareUrl();
            if (realmGet$shareUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shareUrlIndex, rowIndex, realmGet$shareUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shareUrlIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.videoCountIndex, rowIndex, object.realmGet$videoCount(), false);
            String realmGet$flowImage = object.realmGet$flowImage();
            if (realmGet$flowImage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.flowImageIndex, rowIndex, realmGet$flowImage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.flowImageIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, object.realmGet$index(), false);
        }
    }

    /**
     * Builds an unmanaged SquareChannel holding a managed object's current values, so it stays
     * usable after the Realm closes. Returns null past maxDepth or for a null input. The cache
     * keeps each copy with the shallowest depth at which it was filled: a visit at the same or a
     * greater depth returns the cached copy, a shallower one refills it and lowers minDepth. E.g.
     * first reached at depth 2 and then at depth 1, the second visit refills it and sets minDepth
     * to 1.
     */
    public static SquareChannel createDetachedCopy(SquareChannel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0 only a call at depth 0 copies anything; a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SquareChannel unmanagedObject;
        if (cachedObject == null) {
            // Cached before its fields are filled, so a later visit to the same source returns
            // this copy instead of building another.
            unmanagedObject = new SquareChannel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recursion that hasn't reached an exit condition yet
            if (currentDepth >= cachedObject.minDepth) {
                return (SquareChannel) cachedObject.object;
            }
            unmanagedObject = (SquareChannel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The key is copied as well, since the target is a plain unmanaged object rather than a
        // proxy whose key setter throws after construction.
        unmanagedObject.realmSet$channelCode(realmObject.realmGet$channelCode());
        unmanagedObject.realmSet$channelName(realmObject.realmGet$channelName());
        unmanagedObject.realmSet$channelLevel(realmObject.realmGet$channelLevel());
        unmanagedObject.realmSet$parentId(realmObject.realmGet$parentId());
        unmanagedObject.realmSet$showFlag(realmObject.realmGet$showFlag());
        unmanagedObject.realmSet$channelImage(realmObject.realmGet$channelImage());
        unmanagedObject.realmSet$channelNameColor(realmObject.realmGet$channelNameColor());
        unmanagedObject.realmSet$channelShow(realmObject.realmGet$channelShow());
        unmanagedObject.realmSet$hotShow(realmObject.realmGet$hotShow());
        unmanagedObject.realmSet$hotSort(realmObject.realmGet$hotSort());
        unmanagedObject.realmSet$cityShow(realmObject.realmGet$cityShow());
        unmanagedObject.realmSet$citySort(realmObject.realmGet$citySort());
        unmanagedObject.realmSet$cityIcon(realmObject.realmGet$cityIcon());
        unmanagedObject.realmSet$cityNameColor(realmObject.realmGet$cityNameColor());
        unmanagedObject.realmSet$displayStyle(realmObject.realmGet$displayStyle());
        unmanagedObject.realmSet$rightDescription(realmObject.realmGet$rightDescription());
        unmanagedObject.realmSet$nativeBimg(realmObject.realmGet$nativeBimg());
        unmanagedObject.realmSet$nativeSimg(realmObject.realmGet$nativeSimg());
        unmanagedObject.realmSet$bindStore(realmObject.realmGet$bindStore());
        unmanagedObject.realmSet$shareUrl(realmObject.realmGet$shareUrl());
        unmanagedObject.realmSet$videoCount(realmObject.realmGet$videoCount());
        unmanagedObject.realmSet$flowImage(realmObject.realmGet$flowImage());
        unmanagedObject.realmSet$index(realmObject.realmGet$index());
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key property of the managed realmObject with newObject's values and
     * returns realmObject. channelCode is left out because both already share it and the proxy's
     * key setter throws once construction has finished. Null strings in newObject clear the
     * column, ints are copied as they are, and every write needs an open write transaction.
     */
    public static SquareChannel update(Realm realm, SquareChannel realmObject, SquareChannel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$channelName(newObject.realmGet$channelName());
        realmObject.realmSet$channelLevel(newObject.realmGet$channelLevel());
        realmObject.realmSet$parentId(newObject.realmGet$parentId());
        realmObject.realmSet$showFlag(newObject.realmGet$showFlag());
        realmObject.realmSet$channelImage(newObject.realmGet$channelImage());
        realmObject.realmSet$channelNameColor(newObject.realmGet$channelNameColor());
        realmObject.realmSet$channelShow(newObject.realmGet$channelShow());
        realmObject.realmSet$hotShow(newObject.realmGet$hotShow());
        realmObject.realmSet$hotSort(newObject.realmGet$hotSort());
        realmObject.realmSet$cityShow(newObject.realmGet$cityShow());
        realmObject.realmSet$citySort(newObject.realmGet$citySort());
        realmObject.realmSet$cityIcon(newObject.realmGet$cityIcon());
        realmObject.realmSet$cityNameColor(newObject.realmGet$cityNameColor());
        realmObject.realmSet$displayStyle(newObject.realmGet$displayStyle());
        realmObject.realmSet$rightDescription(newObject.realmGet$rightDescription());
        realmObject.realmSet$nativeBimg(newObject.realmGet$nativeBimg());
        realmObject.realmSet$nativeSimg(newObject.realmGet$nativeSimg());
        realmObject.realmSet$bindStore(newObject.realmGet$bindStore());
        realmObject.realmSet$shareUrl(newObject.realmGet$shareUrl());
        realmObject.realmSet$videoCount(newObject.realmGet$videoCount());
        realmObject.realmSet$flowImage(newObject.realmGet$flowImage());
        realmObject.realmSet$index(newObject.realmGet$index());
        return realmObject;
    }

    /**
     * Renders each property in column order as SquareChannel = proxy[{name:value},...], with null
     * strings printed as null. A row with channelCode A1 and channelLevel 2 starts SquareChannel =
     * proxy[{channelCode:A1},{channelName:null},{channelLevel:2}. A deleted row or a closed Realm
     * gives Invalid object instead of letting the getters throw.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SquareChannel = proxy[");
        stringBuilder.append("{channelCode:");
        // Each string getter runs twice, once for the null test and once to append, and both calls
        // read the same row.
        stringBuilder.append(realmGet$channelCode() != null ? realmGet$channelCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelName:");
        stringBuilder.append(realmGet$channelName() != null ? realmGet$channelName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelLevel:");
        stringBuilder.append(realmGet$channelLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showFlag:");
        stringBuilder.append(realmGet$showFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelImage:");
        stringBuilder.append(realmGet$channelImage() != null ? realmGet$channelImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelNameColor:");
        stringBuilder.append(realmGet$channelNameColor() != null ? realmGet$channelNameColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelShow:");
        stringBuilder.append(realmGet$channelShow() != null ? realmGet$channelShow() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hotShow:");
        stringBuilder.append(realmGet$hotShow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hotSort:");
        stringBuilder.append(realmGet$hotSort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityShow:");
        stringBuilder.append(realmGet$cityShow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{citySort:");
        stringBuilder.append(realmGet$citySort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityIcon:");
        stringBuilder.append(realmGet$cityIcon() != null ? realmGet$cityIcon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityNameColor:");
        stringBuilder.append(realmGet$cityNameColor() != null ? realmGet$cityNameColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayStyle:");
        stringBuilder.append(realmGet$displayStyle() != null ? realmGet$displayStyle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rightDescription:");
        stringBuilder.append(realmGet$rightDescription() != null ? realmGet$rightDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nativeBimg:");
        stringBuilder.append(realmGet$nativeBimg() != null ? realmGet$nativeBimg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nativeSimg:");
        stringBuilder.append(realmGet$nativeSimg() != null ? realmGet$nativeSimg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bindStore:");
        stringBuilder.append(realmGet$bindStore() != null ? realmGet$bindStore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareUrl:");
        stringBuilder.append(realmGet$shareUrl() != null ? realmGet$shareUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoCount:");
        stringBuilder.append(realmGet$videoCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flowImage:");
        stringBuilder.append(realmGet$flowImage() != null ? realmGet$flowImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets Realm code reach this proxy's Realm and row; the static methods above use it to test
     * whether an object already belongs to a given Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash built from the Realm path, table name and row index, the same three parts equals
     * compares, so equal proxies hash alike. Starting at 17 and multiplying by 31 mixes them in
     * order, and a null path or table name adds 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to an int by xoring its upper and lower halves, e.g. row 5
        // gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of exactly this class and point at the same row: same
     * Realm path, same table name and same row index. Field values are not compared, so rows with
     * identical contents but different indexes are unequal, and an unmanaged SquareChannel never
     * equals a proxy because the check uses getClass.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.class != o.getClass()) return false;

        com_videogo_restful_bean_resp_square_SquareChannelRealmProxy aSquareChannel = (com_videogo_restful_bean_resp_square_SquareChannelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSquareChannel.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, a null and a non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSquareChannel.proxyState.getRow$realm().getTable().getName();
        // Same null-safe comparison for the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once path and table agree.
        if (proxyState.getRow$realm().getIndex() != aSquareChannel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
