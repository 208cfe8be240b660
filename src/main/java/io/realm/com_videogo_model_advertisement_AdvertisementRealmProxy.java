/*
 * Binds the Advertisement model to a Realm table. Each instance wraps one row, and every accessor
 * reads or writes that row through column indexes held in a nested column-info object that is
 * resolved from the live schema. A managed instance is built only after BaseRealm.objectContext
 * has been filled with the realm, row, column info and default-value flag, and
 * realm$injectObjectContext copies these into a ProxyState. Static helpers bring data in from a
 * JSONObject, a streaming JsonReader, an unmanaged object (copyOrUpdate, copy, update) or direct
 * native row writes (insert, insertOrUpdate), and createDetachedCopy reads a row back out into a
 * plain object. The string adId is the primary key: it is fixed when the row is created and its
 * setter refuses later changes, so every write path first finds or creates the row by adId.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.advertisement.Advertisement;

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
 * Managed form of Advertisement. It overrides the realmGet$/realmSet$ accessors so that field
 * access goes to the bound row instead of Java fields. Identity in equals and hashCode is the
 * row's location, not its contents.
 */
public class com_videogo_model_advertisement_AdvertisementRealmProxy extends Advertisement
    implements RealmObjectProxy, com_videogo_model_advertisement_AdvertisementRealmProxyInterface {

    /**
     * Cache of column indexes for the Advertisement table, one long per persisted field. The
     * indexes are filled by name lookup once, so the accessors and native writers never search
     * columns by name while they run.
     */
    public static final class AdvertisementColumnInfo extends ColumnInfo {
        /**
         * Each index below is the position the schema reports for that column, not the order of
         * the Java fields. Accessors and the static writers pass these values straight to Row and
         * Table calls, so a mismatched index would read or write the wrong column.
         */
        public long groupIdIndex;
        public long adIdIndex;
        public long appIdIndex;
        public long dbAdUrlIndex;
        public long hasVideoIndex;
        public long redirectUrlIndex;
        public long adlIndex;
        public long dbEsIndex;
        public long dbEcIndex;
        public long titleIndex;
        public long contentIndex;
        public long adTypeIndex;
        public long forceShowIndex;
        public long adIndexIndex;
        public long hideButtonIndex;
        public long adTipIndex;
        public long tipUrlIndex;
        public long adWidthIndex;
        public long adHeightIndex;
        public long positionIdIndex;
        public long indexIndex;
        public long idIndex;
        public long adTitleIndex;
        public long adBizUuidIndex;
        public long loadingUrlIndex;

        /**
         * Looks up every field in the "Advertisement" object schema, with the Java name and the
         * column name identical in each call. The 25 passed to super matches the count of
         * addColumnDetails calls below and the count of properties in
         * createExpectedObjectSchemaInfo, so adding a field means changing all three together,
         * plus the copy method.
         */
        public AdvertisementColumnInfo(OsSchemaInfo schemaInfo) {
            super(25);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Advertisement");
            this.groupIdIndex = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.adIdIndex = addColumnDetails("adId", "adId", objectSchemaInfo);
            this.appIdIndex = addColumnDetails("appId", "appId", objectSchemaInfo);
            this.dbAdUrlIndex = addColumnDetails("dbAdUrl", "dbAdUrl", objectSchemaInfo);
            this.hasVideoIndex = addColumnDetails("hasVideo", "hasVideo", objectSchemaInfo);
            this.redirectUrlIndex = addColumnDetails("redirectUrl", "redirectUrl", objectSchemaInfo);
            this.adlIndex = addColumnDetails("adl", "adl", objectSchemaInfo);
            this.dbEsIndex = addColumnDetails("dbEs", "dbEs", objectSchemaInfo);
            this.dbEcIndex = addColumnDetails("dbEc", "dbEc", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.contentIndex = addColumnDetails("content", "content", objectSchemaInfo);
            this.adTypeIndex = addColumnDetails("adType", "adType", objectSchemaInfo);
            this.forceShowIndex = addColumnDetails("forceShow", "forceShow", objectSchemaInfo);
            this.adIndexIndex = addColumnDetails("adIndex", "adIndex", objectSchemaInfo);
            this.hideButtonIndex = addColumnDetails("hideButton", "hideButton", objectSchemaInfo);
            this.adTipIndex = addColumnDetails("adTip", "adTip", objectSchemaInfo);
            this.tipUrlIndex = addColumnDetails("tipUrl", "tipUrl", objectSchemaInfo);
            this.adWidthIndex = addColumnDetails("adWidth", "adWidth", objectSchemaInfo);
            this.adHeightIndex = addColumnDetails("adHeight", "adHeight", objectSchemaInfo);
            this.positionIdIndex = addColumnDetails("positionId", "positionId", objectSchemaInfo);
            this.indexIndex = addColumnDetails("index", "index", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.adTitleIndex = addColumnDetails("adTitle", "adTitle", objectSchemaInfo);
            this.adBizUuidIndex = addColumnDetails("adBizUuid", "adBizUuid", objectSchemaInfo);
            this.loadingUrlIndex = addColumnDetails("loadingUrl", "loadingUrl", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base class receives the mutable flag, and the
         * field-by-field copy then takes all 25 indexes from src.
         */
        public AdvertisementColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same indexes and with the mutability the caller asks
         * for, leaving this instance unchanged.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new AdvertisementColumnInfo(this, mutable);
        }

        /**
         * Copies every index from one column-info to another. Both arguments are cast to
         * AdvertisementColumnInfo, so column info of another model class fails with
         * ClassCastException. A field missing from this list would keep its default index of zero
         * in the copy and point at the wrong column.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AdvertisementColumnInfo src = (AdvertisementColumnInfo) rawSrc;
            final AdvertisementColumnInfo dst = (AdvertisementColumnInfo) rawDst;
            dst.groupIdIndex = src.groupIdIndex;
            dst.adIdIndex = src.adIdIndex;
            dst.appIdIndex = src.appIdIndex;
            dst.dbAdUrlIndex = src.dbAdUrlIndex;
            dst.hasVideoIndex = src.hasVideoIndex;
            dst.redirectUrlIndex = src.redirectUrlIndex;
            dst.adlIndex = src.adlIndex;
            dst.dbEsIndex = src.dbEsIndex;
            dst.dbEcIndex = src.dbEcIndex;
            dst.titleIndex = src.titleIndex;
            dst.contentIndex = src.contentIndex;
            dst.adTypeIndex = src.adTypeIndex;
            dst.forceShowIndex = src.forceShowIndex;
            dst.adIndexIndex = src.adIndexIndex;
            dst.hideButtonIndex = src.hideButtonIndex;
            dst.adTipIndex = src.adTipIndex;
            dst.tipUrlIndex = src.tipUrlIndex;
            dst.adWidthIndex = src.adWidthIndex;
            dst.adHeightIndex = src.adHeightIndex;
            dst.positionIdIndex = src.positionIdIndex;
            dst.indexIndex = src.indexIndex;
            dst.idIndex = src.idIndex;
            dst.adTitleIndex = src.adTitleIndex;
            dst.adBizUuidIndex = src.adBizUuidIndex;
            dst.loadingUrlIndex = src.loadingUrlIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     * It describes the table shape this class expects, independent of any open realm.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by realm$injectObjectContext from the thread's object context. Every accessor reads its
     * column position from here, so it must be set before any getter or setter runs.
     */
    public AdvertisementColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this instance. It stays
     * null until realm$injectObjectContext runs, and every accessor, toString, hashCode and equals
     * dereference it.
     */
    public ProxyState<Advertisement> proxyState;

    /**
     * Marks construction as finished, so later setter calls take the managed write path instead of
     * the default-value path. proxyState must already be set when this body runs, which is why
     * every creation site in this class fills BaseRealm.objectContext before calling new and
     * clears it afterwards.
     */
    public com_videogo_model_advertisement_AdvertisementRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Moves the pending creation state from the thread-local BaseRealm.objectContext into a new
     * ProxyState. The early return makes a second call do nothing, so the row bound first stays
     * bound to this instance.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled by the caller on this same thread just before the
        // proxy is constructed; it carries the row this instance will wrap.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AdvertisementColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Advertisement>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag later decides whether setter calls made while the object is still under
        // construction reach the row as default values or are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the groupId column as a long and narrows it to int. checkIfValid runs first so that a
     * realm that can no longer be used fails before the row is touched. The cast keeps only the
     * low 32 bits, so a stored 4294967297 would read back as 1; values written through
     * realmSet$groupId always fit.
     */
    @SuppressWarnings("cast")
    public int realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.groupIdIndex);
    }

    /**
     * Two paths. During construction the value is written as a default (last argument true) only
     * if the context accepted defaults, and is otherwise dropped without error. After construction
     * the realm is validated and the row is written directly. The int widens to long unchanged, so
     * -1 is stored as -1.
     */
    public void realmSet$groupId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction-time write goes through the Table with an explicit row index; the
            // trailing true marks it as a default value rather than a normal write.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.groupIdIndex, row.getIndex(), value, true);
            return;
        }
        // Past construction, validity is checked before every write, just as the getters check
        // before every read.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.groupIdIndex, value);
    }

    /**
     * Returns the primary key, which may be null because the adId column is not required in the
     * expected schema.
     */
    public String realmGet$adId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.adIdIndex);
    }

    /**
     * The key is passed to createObjectInternal when the row is made, so during construction there
     * is nothing left to write. The write paths in this class (copy, update, the JSON readers)
     * never call this setter on a finished proxy, because the exception below would abort them.
     */
    public void realmSet$adId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after object was created.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so a realm that is no longer usable reports that error instead
        // of this one.
        throw new RealmException("Primary key field 'adId' cannot be changed after object was created.");
    }

    /**
     * Reads appId from the bound row; a null column comes back as null, since appId is not
     * required in the expected schema.
     */
    public String realmGet$appId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appIdIndex);
    }

    /**
     * Nullable string setter with the same construction and managed split as realmSet$groupId. On
     * both paths null goes to setNull and any other value goes to setString.
     */
    public void realmSet$appId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null is tested before the default write, so a null default clears the column instead
            // of storing a string.
            if (value == null) {
                row.getTable().setNull(columnInfo.appIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.appIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Managed null write: the column is cleared through setNull instead of being given a
        // string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appIdIndex, value);
    }

    /**
     * Reads dbAdUrl from the bound row after checking the realm; a null column gives null.
     */
    public String realmGet$dbAdUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dbAdUrlIndex);
    }

    /**
     * Same nullable-string pattern as realmSet$appId but on dbAdUrlIndex. While under construction
     * without accepted defaults, the value is dropped entirely, null or not.
     */
    public void realmSet$dbAdUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dbAdUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dbAdUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dbAdUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dbAdUrlIndex, value);
    }

    /**
     * hasVideo is a required integer column in the expected schema, so it never reads as null; the
     * stored long is narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$hasVideo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.hasVideoIndex);
    }

    /**
     * Writes hasVideo. There is no null branch because the parameter is a primitive int and the
     * column is required.
     */
    public void realmSet$hasVideo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.hasVideoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hasVideoIndex, value);
    }

    /**
     * Reads redirectUrl; like every string getter here it performs no conversion, so an empty
     * string and null stay distinct.
     */
    public String realmGet$redirectUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.redirectUrlIndex);
    }

    /**
     * Nullable string setter for redirectUrl: a default write during construction only if defaults
     * are accepted, otherwise a checked managed write, with null clearing the column on both
     * paths.
     */
    public void realmSet$redirectUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redirectUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.redirectUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.redirectUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.redirectUrlIndex, value);
    }

    /**
     * Reads the adl column from the bound row; null is returned as is.
     */
    public String realmGet$adl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.adlIndex);
    }

    /**
     * Setter for adl with the same null handling as realmSet$appId; the under-construction branch
     * writes with the default flag set to true.
     */
    public void realmSet$adl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.adlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.adlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.adlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.adlIndex, value);
    }

    /**
     * Reads dbEs after the validity check.
     */
    public String realmGet$dbEs() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dbEsIndex);
    }

    /**
     * Setter for dbEs; null becomes setNull, any other string becomes setString, on whichever path
     * construction state selects.
     */
    public void realmSet$dbEs(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dbEsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dbEsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dbEsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dbEsIndex, value);
    }

    /**
     * Reads dbEc after the validity check.
     */
    public String realmGet$dbEc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dbEcIndex);
    }

    /**
     * Setter for dbEc following the same two-path nullable pattern as the other string columns.
     */
    public void realmSet$dbEc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dbEcIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dbEcIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dbEcIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dbEcIndex, value);
    }

    /**
     * Reads title; a cleared title comes back as null.
     */
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Setter for title. An incoming JSON null in createOrUpdateUsingJsonObject arrives here as
     * null and clears the column.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    /**
     * Reads content from the bound row.
     */
    public String realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contentIndex);
    }

    /**
     * Setter for content with the same construction and null handling as realmSet$title.
     */
    public void realmSet$content(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.contentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentIndex, value);
    }

    /**
     * Reads adType as a long and narrows it to int; the column is required, so there is no null
     * case.
     */
    @SuppressWarnings("cast")
    public int realmGet$adType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.adTypeIndex);
    }

    /**
     * Writes adType; during construction the write happens only when defaults are accepted, after
     * it the realm is checked first.
     */
    public void realmSet$adType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.adTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.adTypeIndex, value);
    }

    /**
     * Reads forceShow, narrowing the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$forceShow() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.forceShowIndex);
    }

    /**
     * Writes forceShow. The JSON readers reject null for this field before they reach this setter,
     * since an int parameter cannot carry null.
     */
    public void realmSet$forceShow(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.forceShowIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.forceShowIndex, value);
    }

    /**
     * Reads the adIndex column; its index field is named adIndexIndex because the column itself is
     * called adIndex.
     */
    @SuppressWarnings("cast")
    public int realmGet$adIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.adIndexIndex);
    }

    /**
     * Writes adIndex through adIndexIndex, with the usual default-value and managed branches.
     */
    public void realmSet$adIndex(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.adIndexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.adIndexIndex, value);
    }

    /**
     * Reads hideButton, narrowing the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$hideButton() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.hideButtonIndex);
    }

    /**
     * Writes hideButton as a long; the int value widens without change.
     */
    public void realmSet$hideButton(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.hideButtonIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hideButtonIndex, value);
    }

    /**
     * Reads adTip, which may be null.
     */
    public String realmGet$adTip() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.adTipIndex);
    }

    /**
     * Setter for adTip; null clears the column on both paths.
     */
    public void realmSet$adTip(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.adTipIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.adTipIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.adTipIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.adTipIndex, value);
    }

    /**
     * Reads tipUrl after the validity check.
     */
    public String realmGet$tipUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tipUrlIndex);
    }

    /**
     * Setter for tipUrl with the nullable-string pattern shared by every string column except the
     * key.
     */
    public void realmSet$tipUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tipUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tipUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tipUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tipUrlIndex, value);
    }

    /**
     * Reads adWidth; required integer, narrowed from long.
     */
    @SuppressWarnings("cast")
    public int realmGet$adWidth() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.adWidthIndex);
    }

    /**
     * Writes adWidth. Any int is accepted, including zero and negative values, since no range
     * check is made.
     */
    public void realmSet$adWidth(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.adWidthIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.adWidthIndex, value);
    }

    /**
     * Reads adHeight; required integer, narrowed from long.
     */
    @SuppressWarnings("cast")
    public int realmGet$adHeight() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.adHeightIndex);
    }

    /**
     * Writes adHeight, with the same lack of range checks as adWidth.
     */
    public void realmSet$adHeight(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.adHeightIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.adHeightIndex, value);
    }

    /**
     * Reads positionId, narrowing the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$positionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.positionIdIndex);
    }

    /**
     * Writes positionId through the default-value or the managed branch, depending on construction
     * state.
     */
    public void realmSet$positionId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.positionIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.positionIdIndex, value);
    }

    /**
     * Reads the column named index, stored under indexIndex.
     */
    @SuppressWarnings("cast")
    public int realmGet$index() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    /**
     * Writes the index column; the name has no special meaning to the table here, since it is an
     * ordinary required integer in the expected schema.
     */
    public void realmSet$index(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.indexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.indexIndex, value);
    }

    /**
     * Reads id. This is an ordinary integer column, not the primary key; rows are keyed by adId.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Writes id. Because id is not the key, it can be changed freely after creation, unlike adId.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    /**
     * Reads adTitle, which may be null.
     */
    public String realmGet$adTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.adTitleIndex);
    }

    /**
     * Setter for adTitle with the nullable-string pattern.
     */
    public void realmSet$adTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.adTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.adTitleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.adTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.adTitleIndex, value);
    }

    /**
     * Reads adBizUuid as stored; the string is returned without any parsing or format check.
     */
    public String realmGet$adBizUuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.adBizUuidIndex);
    }

    /**
     * Setter for adBizUuid; the value is stored as given, and null clears the column.
     */
    public void realmSet$adBizUuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.adBizUuidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.adBizUuidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.adBizUuidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.adBizUuidIndex, value);
    }

    /**
     * Reads loadingUrl, the last column in schema order.
     */
    public String realmGet$loadingUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.loadingUrlIndex);
    }

    /**
     * Setter for loadingUrl with the same nullable-string handling as the other string columns.
     */
    public void realmSet$loadingUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loadingUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.loadingUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loadingUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.loadingUrlIndex, value);
    }

    /**
     * Describes the table this class expects: a class named "Advertisement" with 25 persisted
     * properties and 0 computed ones. The builder counts must agree with the addPersistedProperty
     * calls that follow.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Advertisement", 25, 0);
        // Flags are in the order primary key, indexed, required. Every integer column is required
        // and so cannot hold null; every string column except adId is neither key nor indexed and
        // accepts null.
        builder.addPersistedProperty("groupId", RealmFieldType.INTEGER, false, false, true);
        // adId is the only primary key and is indexed, but it is not required, so null is a legal
        // key value; the lookups elsewhere in this class search for it with findFirstNull.
        builder.addPersistedProperty("adId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("appId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dbAdUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("hasVideo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("redirectUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("adl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dbEs", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dbEc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("adType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("forceShow", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("adIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("hideButton", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("adTip", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tipUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("adWidth", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("adHeight", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("positionId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("index", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("adTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("adBizUuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("loadingUrl", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the description built once at class load; no new builder is created per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes for the given schema into a new AdvertisementColumnInfo; the
     * result is what proxies later receive through the object context.
     */
    public static AdvertisementColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdvertisementColumnInfo(schemaInfo);
    }

    /**
     * Class name under which the model's table is looked up; it matches the name given to the
     * schema builder and to the column-info constructor.
     */
    public static String getSimpleClassName() {
        return "Advertisement";
    }

    /**
     * Holds the same internal class name as a compile-time constant, equal to the value
     * getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Advertisement";

    }

    /**
     * Creates or updates one row from a JSONObject and returns the managed proxy. With update set,
     * an existing row with the same adId is reused; otherwise, or when none matches, a new row is
     * created. Fields are then applied one by one, only for keys present in the JSON. Example:
     * {"adId":"a1","title":null,"adWidth":320} with update on and row "a1" present updates that
     * row, clearing title, setting adWidth to 320, and leaving every other column untouched.
     */
    @SuppressWarnings("cast")
    public static Advertisement createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        Advertisement obj = null;
        // Only in update mode is the table searched; without update the lookup is skipped and a
        // new row is created directly.
        if (update) {
            Table table = realm.getTable(Advertisement.class);
            // The primary key's column index comes from the realm's current schema, not from a
            // cached instance.
            final long pkColumnIndex = ((AdvertisementColumnInfo) realm.getSchema().getColumnInfo(Advertisement.class)).adIdIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for an explicit JSON null and for a missing key, so an object
            // with no adId at all searches for the row whose key is null. If such a row exists it
            // is updated, and the missing-key exception further down does not fire, since it is
            // reached only when no object was found.
            if (json.isNull("adId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("adId"));
            }
            // A match wraps the existing row: the context gets the row, the column info,
            // acceptDefaultValue false and no excluded fields, and the proxy constructor then
            // picks these up.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Advertisement.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_advertisement_AdvertisementRealmProxy();
                } finally {
                    // Clearing in finally empties the thread's context even if construction
                    // throws, so a proxy built later on this thread cannot pick up this row.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched. The adId key must now be present in the
        // JSON; an explicit null key creates a row whose key is null.
        if (obj == null) {
            if (json.has("adId")) {
                if (json.isNull("adId")) {
                    // The third argument is the accept-default-value flag, passed as true for
                    // objects created from JSON.
                    obj = (io.realm.com_videogo_model_advertisement_AdvertisementRealmProxy) realm.createObjectInternal(Advertisement.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_model_advertisement_AdvertisementRealmProxy) realm.createObjectInternal(Advertisement.class, json.getString("adId"), true, excludeFields);
                }
            } else {
                // Thrown before any row is created, so a JSON object lacking adId writes nothing
                // on this path.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'adId'.");
            }
        }
        // Required integers reject an explicit JSON null with IllegalArgumentException. Fields are
        // applied in this fixed order, so a rejected field leaves the fields before it already
        // written to the row.
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$groupId((int) json.getInt("groupId"));
            }
        }
        // Nullable strings: JSON null clears the column, and any other value is read through
        // getString and stored.
        if (json.has("appId")) {
            if (json.isNull("appId")) {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$appId(null);
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$appId((String) json.getString("appId"));
            }
        }
        if (json.has("dbAdUrl")) {
            if (json.isNull("dbAdUrl")) {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$dbAdUrl(null);
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$dbAdUrl((String) json.getString("dbAdUrl"));
            }
        }
        // hasVideo follows the required-integer rule: absent leaves the column unchanged, null
        // throws, any other value goes through getInt and realmSet$hasVideo.
        if (json.has("hasVideo")) {
            if (json.isNull("hasVideo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasVideo' to null.");
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$hasVideo((int) json.getInt("hasVideo"));
            }
        }
        if (json.has("redirectUrl")) {
            if (json.isNull("redirectUrl")) {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$redirectUrl(null);
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$redirectUrl((String) json.getString("redirectUrl"));
            }
        }
        if (json.has("adl")) {
            if (json.isNull("adl")) {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adl(null);
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adl((String) json.getString("adl"));
            }
        }
        if (json.has("dbEs")) {
            if (json.isNull("dbEs")) {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$dbEs(null);
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$dbEs((String) json.getString("dbEs"));
            }
        }
        if (json.has("dbEc")) {
            if (json.isNull("dbEc")) {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$dbEc(null);
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$dbEc((String) json.getString("dbEc"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$content(null);
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$content((String) json.getString("content"));
            }
        }
        // adType, forceShow, adIndex and hideButton below all use the same required-integer
        // handling as groupId.
        if (json.has("adType")) {
            if (json.isNull("adType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'adType' to null.");
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adType((int) json.getInt("adType"));
            }
        }
        if (json.has("forceShow")) {
            if (json.isNull("forceShow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'forceShow' to null.");
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$forceShow((int) json.getInt("forceShow"));
            }
        }
        if (json.has("adIndex")) {
            if (json.isNull("adIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'adIndex' to null.");
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adIndex((int) json.getInt("adIndex"));
            }
        }
        if (json.has("hideButton")) {
            if (json.isNull("hideButton")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hideButton' to null.");
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$hideButton((int) json.getInt("hideButton"));
            }
        }
        // adTip and tipUrl use the nullable-string handling, so JSON null clears whatever the row
        // held before.
        if (json.has("adTip")) {
            if (json.isNull("adTip")) {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adTip(null);
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adTip((String) json.getString("adTip"));
            }
        }
        if (json.has("tipUrl")) {
            if (json.isNull("tipUrl")) {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$tipUrl(null);
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$tipUrl((String) json.getString("tipUrl"));
            }
        }
        // adWidth, adHeight, positionId, index and id are required integers handled the same way
        // as groupId.
        if (json.has("adWidth")) {
            if (json.isNull("adWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'adWidth' to null.");
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adWidth((int) json.getInt("adWidth"));
            }
        }
        if (json.has("adHeight")) {
            if (json.isNull("adHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'adHeight' to null.");
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adHeight((int) json.getInt("adHeight"));
            }
        }
        if (json.has("positionId")) {
            if (json.isNull("positionId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'positionId' to null.");
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$positionId((int) json.getInt("positionId"));
            }
        }
        if (json.has("index")) {
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$index((int) json.getInt("index"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$id((int) json.getInt("id"));
            }
        }
        // adTitle, adBizUuid and loadingUrl close the list with the nullable-string handling.
        if (json.has("adTitle")) {
            if (json.isNull("adTitle")) {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adTitle(null);
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adTitle((String) json.getString("adTitle"));
            }
        }
        if (json.has("adBizUuid")) {
            if (json.isNull("adBizUuid")) {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adBizUuid(null);
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adBizUuid((String) json.getString("adBizUuid"));
            }
        }
        if (json.has("loadingUrl")) {
            if (json.isNull("loadingUrl")) {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$loadingUrl(null);
            } else {
                ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$loadingUrl((String) json.getString("loadingUrl"));
            }
        }
        // Returns the managed proxy; in update mode it may wrap a row that existed before the
        // call.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain Advertisement and only then copies it into
     * the realm in one step, so an exception while reading means this call writes no row. There is
     * no update mode here, unlike the JSONObject variant.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Advertisement createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unmanaged target: the setter calls below go to the plain model, so assigning adId here
        // is allowed, unlike on a finished proxy.
        Advertisement obj = new Advertisement();
        // Records whether adId appeared at all; an explicit null counts as present.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("groupId")) {
                // A null for a required integer is consumed from the reader and then rejected with
                // IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
                } else {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$groupId((int) reader.nextInt());
                }
            } else if (name.equals("adId")) {
                // adId may be a string or null; a null key is stored as null and later copied as a
                // null primary key.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adId(null);
                }
                // Set on both branches, so only a completely missing key triggers the check after
                // the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("appId")) {
                // Nullable strings use the reverse test: a non-null token is read with nextString,
                // a null token is skipped and the field set to null.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$appId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$appId(null);
                }
            } else if (name.equals("dbAdUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$dbAdUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$dbAdUrl(null);
                }
            } else if (name.equals("hasVideo")) {
                // hasVideo, like the other required integers below, reads its value with nextInt
                // and refuses null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasVideo' to null.");
                } else {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$hasVideo((int) reader.nextInt());
                }
            } else if (name.equals("redirectUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$redirectUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$redirectUrl(null);
                }
            } else if (name.equals("adl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adl(null);
                }
            } else if (name.equals("dbEs")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$dbEs((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$dbEs(null);
                }
            } else if (name.equals("dbEc")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$dbEc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$dbEc(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$title(null);
                }
            } else if (name.equals("content")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$content((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$content(null);
                }
            } else if (name.equals("adType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'adType' to null.");
                } else {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adType((int) reader.nextInt());
                }
            } else if (name.equals("forceShow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'forceShow' to null.");
                } else {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$forceShow((int) reader.nextInt());
                }
            } else if (name.equals("adIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'adIndex' to null.");
                } else {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adIndex((int) reader.nextInt());
                }
            } else if (name.equals("hideButton")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hideButton' to null.");
                } else {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$hideButton((int) reader.nextInt());
                }
            } else if (name.equals("adTip")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adTip((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adTip(null);
                }
            } else if (name.equals("tipUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$tipUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$tipUrl(null);
                }
            } else if (name.equals("adWidth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'adWidth' to null.");
                } else {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adWidth((int) reader.nextInt());
                }
            } else if (name.equals("adHeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'adHeight' to null.");
                } else {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adHeight((int) reader.nextInt());
                }
            } else if (name.equals("positionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'positionId' to null.");
                } else {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$positionId((int) reader.nextInt());
                }
            } else if (name.equals("index")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$index((int) reader.nextInt());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("adTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adTitle(null);
                }
            } else if (name.equals("adBizUuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adBizUuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$adBizUuid(null);
                }
            } else if (name.equals("loadingUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$loadingUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) obj).realmSet$loadingUrl(null);
                }
            } else {
                // Keys that match no field are skipped, so extra JSON properties do not cause an
                // error.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace; the key check comes after it, so the reader is
        // already past the object when the exception is thrown.
        reader.endObject();
        // Example: {"title":"x"} reads fully but fails here because adId never appeared, and
        // nothing is copied into the realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'adId'.");
        }
        // copyToRealm creates the managed row from the filled plain object and returns the managed
        // instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed object for a source object. A proxy from another thread is refused; one
     * from the same realm file is returned as is; otherwise the cache is consulted, and then the
     * row is either updated in place or created through copy. The cache is shared by the caller
     * across one operation.
     */
    public static Advertisement copyOrUpdate(Realm realm, Advertisement object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies that already belong to a realm take this check; plain objects go straight
        // to the cache lookup.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            BaseRealm realm1 = proxy.realmGet$proxyState().getRealm$realm();
            if (realm1 != null) {
                // Objects from a realm on another thread are refused with
                // IllegalArgumentException.
                if (realm1.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this realm, so no copy is
                // made.
                if (realm1.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result, so the same source reached
        // twice in one operation yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Advertisement) cachedRealmObject;
        }

        Advertisement realmObject = null;
        boolean canUpdate = update;
        // In update mode, look for an existing row with the same adId; a null key searches for the
        // row whose key is null.
        if (canUpdate) {
            Table table = realm.getTable(Advertisement.class);
            long pkColumnIndex = ((AdvertisementColumnInfo) realm.getSchema().getColumnInfo(Advertisement.class)).adIdIndex;
            String value = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No existing row: fall back to creating one through copy.
                canUpdate = false;
            } else {
                try {
                    // The found row is wrapped in a proxy under a temporary thread context, then
                    // cached before update runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Advertisement.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_advertisement_AdvertisementRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites every non-key column of the found row from the source; copy builds a
        // new row. Example: with update on and a row keyed "a1" present, a source with adId "a1"
        // and title "y" leaves that row with title "y".
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's adId and copies the other 24 fields through the
     * accessors, returning the new managed object.
     */
    public static Advertisement copy(Realm realm, Advertisement newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source already copied in this operation returns its earlier result instead of a second
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Advertisement) cachedRealmObject;
        }

        com_videogo_model_advertisement_AdvertisementRealmProxyInterface realmObjectSource = (com_videogo_model_advertisement_AdvertisementRealmProxyInterface) newObject;
        // The key is passed at creation because realmSet$adId cannot set it later, and false is
        // the accept-default-value flag.
        Advertisement realmObject = realm.createObjectInternal(Advertisement.class, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) newObject).realmGet$adId(), false, Collections.<String>emptyList());
        // Cached before the fields are copied, so any later lookup of the same source during this
        // operation resolves to this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_videogo_model_advertisement_AdvertisementRealmProxyInterface realmObjectCopy = (com_videogo_model_advertisement_AdvertisementRealmProxyInterface) realmObject;

        // The new proxy is past construction, so each setter checks the realm and writes straight
        // to the row. adId is missing from this list because it was set at creation.
        realmObjectCopy.realmSet$groupId(realmObjectSource.realmGet$groupId());
        realmObjectCopy.realmSet$appId(realmObjectSource.realmGet$appId());
        realmObjectCopy.realmSet$dbAdUrl(realmObjectSource.realmGet$dbAdUrl());
        realmObjectCopy.realmSet$hasVideo(realmObjectSource.realmGet$hasVideo());
        realmObjectCopy.realmSet$redirectUrl(realmObjectSource.realmGet$redirectUrl());
        realmObjectCopy.realmSet$adl(realmObjectSource.realmGet$adl());
        realmObjectCopy.realmSet$dbEs(realmObjectSource.realmGet$dbEs());
        realmObjectCopy.realmSet$dbEc(realmObjectSource.realmGet$dbEc());
        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectCopy.realmSet$content(realmObjectSource.realmGet$content());
        realmObjectCopy.realmSet$adType(realmObjectSource.realmGet$adType());
        realmObjectCopy.realmSet$forceShow(realmObjectSource.realmGet$forceShow());
        realmObjectCopy.realmSet$adIndex(realmObjectSource.realmGet$adIndex());
        realmObjectCopy.realmSet$hideButton(realmObjectSource.realmGet$hideButton());
        realmObjectCopy.realmSet$adTip(realmObjectSource.realmGet$adTip());
        realmObjectCopy.realmSet$tipUrl(realmObjectSource.realmGet$tipUrl());
        realmObjectCopy.realmSet$adWidth(realmObjectSource.realmGet$adWidth());
        realmObjectCopy.realmSet$adHeight(realmObjectSource.realmGet$adHeight());
        realmObjectCopy.realmSet$positionId(realmObjectSource.realmGet$positionId());
        realmObjectCopy.realmSet$index(realmObjectSource.realmGet$index());
        realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectCopy.realmSet$adTitle(realmObjectSource.realmGet$adTitle());
        realmObjectCopy.realmSet$adBizUuid(realmObjectSource.realmGet$adBizUuid());
        realmObjectCopy.realmSet$loadingUrl(realmObjectSource.realmGet$loadingUrl());
        return realmObject;
    }

    /**
     * Writes one object through native table calls, without building a proxy, and returns its row
     * index. It never overwrites: a key already in the table raises the duplicate primary key
     * exception.
     */
    public static long insert(Realm realm, Advertisement object, Map<RealmModel,Long> cache) {
        // An object already managed by this same realm file is not inserted again; its own row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Advertisement.class);
        // The native pointer and column info are fetched once and reused for every column write
        // below.
        long tableNativePtr = table.getNativePtr();
        AdvertisementColumnInfo columnInfo = (AdvertisementColumnInfo) realm.getSchema().getColumnInfo(Advertisement.class);
        long pkColumnIndex = columnInfo.adIdIndex;
        String primaryKeyValue = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adId();
        long rowIndex = Table.NO_MATCH;
        // A null key searches for the row whose key is null, matching the nullable key column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No match: a row is created carrying the key, so the key is in place before any other
            // column is set.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A key that already exists is reported through throwDuplicatePrimaryKeyException, so
            // insert never overwrites a row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records which row this object went into in the caller's map.
        cache.put(object, rowIndex);
        // Required integers are always written; the final false marks each write as a normal
        // value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$groupId(), false);
        String realmGet$appId = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$appId();
        // Null strings are skipped rather than written, so the column keeps the value it had when
        // the row was created.
        if (realmGet$appId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
        }
        String realmGet$dbAdUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$dbAdUrl();
        if (realmGet$dbAdUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dbAdUrlIndex, rowIndex, realmGet$dbAdUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.hasVideoIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$hasVideo(), false);
        String realmGet$redirectUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$redirectUrl();
        if (realmGet$redirectUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlIndex, rowIndex, realmGet$redirectUrl, false);
        }
        String realmGet$adl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adl();
        if (realmGet$adl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adlIndex, rowIndex, realmGet$adl, false);
        }
        String realmGet$dbEs = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$dbEs();
        if (realmGet$dbEs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dbEsIndex, rowIndex, realmGet$dbEs, false);
        }
        String realmGet$dbEc = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$dbEc();
        if (realmGet$dbEc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dbEcIndex, rowIndex, realmGet$dbEc, false);
        }
        String realmGet$title = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$content = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.adTypeIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.forceShowIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$forceShow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.adIndexIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hideButtonIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$hideButton(), false);
        String realmGet$adTip = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adTip();
        if (realmGet$adTip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adTipIndex, rowIndex, realmGet$adTip, false);
        }
        String realmGet$tipUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$tipUrl();
        if (realmGet$tipUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipUrlIndex, rowIndex, realmGet$tipUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.adWidthIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adWidth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.adHeightIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIdIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$positionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$index(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$adTitle = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adTitle();
        if (realmGet$adTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adTitleIndex, rowIndex, realmGet$adTitle, false);
        }
        String realmGet$adBizUuid = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adBizUuid();
        if (realmGet$adBizUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adBizUuidIndex, rowIndex, realmGet$adBizUuid, false);
        }
        String realmGet$loadingUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$loadingUrl();
        if (realmGet$loadingUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loadingUrlIndex, rowIndex, realmGet$loadingUrl, false);
        }
        // The returned index is the same value just stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are looked up once and then used
     * for every object. The per-object steps match the single insert, with the cache also used to
     * skip objects seen before.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Advertisement.class);
        long tableNativePtr = table.getNativePtr();
        AdvertisementColumnInfo columnInfo = (AdvertisementColumnInfo) realm.getSchema().getColumnInfo(Advertisement.class);
        long pkColumnIndex = columnInfo.adIdIndex;
        Advertisement object = null;
        while (objects.hasNext()) {
            object = (Advertisement) objects.next();
            // Objects already in the cache are skipped, so the same object appearing twice in the
            // iterator is written once. Two different objects with the same adId still hit the
            // duplicate check.
            if (!cache.containsKey(object)) {
                // A managed object of this realm only has its existing row index recorded, and no
                // columns are written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A key already in the table stops the batch here, after the objects earlier
                    // in the iterator have been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The row is cached before its columns are written, just as in the single insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$groupId(), false);
                String realmGet$appId = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$appId();
                if (realmGet$appId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
                }
                String realmGet$dbAdUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$dbAdUrl();
                if (realmGet$dbAdUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dbAdUrlIndex, rowIndex, realmGet$dbAdUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.hasVideoIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$hasVideo(), false);
                String realmGet$redirectUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$redirectUrl();
                if (realmGet$redirectUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlIndex, rowIndex, realmGet$redirectUrl, false);
                }
                String realmGet$adl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adl();
                if (realmGet$adl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adlIndex, rowIndex, realmGet$adl, false);
                }
                String realmGet$dbEs = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$dbEs();
                if (realmGet$dbEs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dbEsIndex, rowIndex, realmGet$dbEs, false);
                }
                String realmGet$dbEc = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$dbEc();
                if (realmGet$dbEc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dbEcIndex, rowIndex, realmGet$dbEc, false);
                }
                String realmGet$title = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$content = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.adTypeIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.forceShowIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$forceShow(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.adIndexIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adIndex(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.hideButtonIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$hideButton(), false);
                String realmGet$adTip = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adTip();
                if (realmGet$adTip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adTipIndex, rowIndex, realmGet$adTip, false);
                }
                String realmGet$tipUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$tipUrl();
                if (realmGet$tipUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tipUrlIndex, rowIndex, realmGet$tipUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.adWidthIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adWidth(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.adHeightIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adHeight(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.positionIdIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$positionId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$index(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$adTitle = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adTitle();
                if (realmGet$adTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adTitleIndex, rowIndex, realmGet$adTitle, false);
                }
                String realmGet$adBizUuid = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adBizUuid();
                if (realmGet$adBizUuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adBizUuidIndex, rowIndex, realmGet$adBizUuid, false);
                }
                String realmGet$loadingUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$loadingUrl();
                if (realmGet$loadingUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loadingUrlIndex, rowIndex, realmGet$loadingUrl, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching key reuses the row instead of failing, and every column is
     * rewritten. Nulls in the object are written as nulls, so the row ends up equal to the object
     * rather than merged with old values. Example: row "a1" has title "x"; an object with adId
     * "a1" and title null leaves that row's title null.
     */
    public static long insertOrUpdate(Realm realm, Advertisement object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Advertisement.class);
        long tableNativePtr = table.getNativePtr();
        AdvertisementColumnInfo columnInfo = (AdvertisementColumnInfo) realm.getSchema().getColumnInfo(Advertisement.class);
        long pkColumnIndex = columnInfo.adIdIndex;
        String primaryKeyValue = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found one is reused without error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Required integers are overwritten unconditionally, whether the row was just created or
        // already existed.
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$groupId(), false);
        String realmGet$appId = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$appId();
        if (realmGet$appId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
        } else {
            // An explicit null write, unlike insert, so a stale value in a reused row is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.appIdIndex, rowIndex, false);
        }
        String realmGet$dbAdUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$dbAdUrl();
        if (realmGet$dbAdUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dbAdUrlIndex, rowIndex, realmGet$dbAdUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dbAdUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.hasVideoIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$hasVideo(), false);
        String realmGet$redirectUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$redirectUrl();
        if (realmGet$redirectUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlIndex, rowIndex, realmGet$redirectUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redirectUrlIndex, rowIndex, false);
        }
        String realmGet$adl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adl();
        if (realmGet$adl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adlIndex, rowIndex, realmGet$adl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adlIndex, rowIndex, false);
        }
        String realmGet$dbEs = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$dbEs();
        if (realmGet$dbEs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dbEsIndex, rowIndex, realmGet$dbEs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dbEsIndex, rowIndex, false);
        }
        String realmGet$dbEc = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$dbEc();
        if (realmGet$dbEc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dbEcIndex, rowIndex, realmGet$dbEc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dbEcIndex, rowIndex, false);
        }
        String realmGet$title = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$content = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.adTypeIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.forceShowIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$forceShow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.adIndexIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hideButtonIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$hideButton(), false);
        String realmGet$adTip = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adTip();
        if (realmGet$adTip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adTipIndex, rowIndex, realmGet$adTip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adTipIndex, rowIndex, false);
        }
        String realmGet$tipUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$tipUrl();
        if (realmGet$tipUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipUrlIndex, rowIndex, realmGet$tipUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tipUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.adWidthIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adWidth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.adHeightIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIdIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$positionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$index(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$adTitle = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adTitle();
        if (realmGet$adTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adTitleIndex, rowIndex, realmGet$adTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adTitleIndex, rowIndex, false);
        }
        String realmGet$adBizUuid = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adBizUuid();
        if (realmGet$adBizUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adBizUuidIndex, rowIndex, realmGet$adBizUuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adBizUuidIndex, rowIndex, false);
        }
        String realmGet$loadingUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$loadingUrl();
        if (realmGet$loadingUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loadingUrlIndex, rowIndex, realmGet$loadingUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loadingUrlIndex, rowIndex, false);
        }
        // Returns the row index, whether the row was found or newly created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: one table and column-info lookup for the whole iterator, then
     * per object the same find-or-create step followed by a full overwrite of every non-key
     * column.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Advertisement.class);
        long tableNativePtr = table.getNativePtr();
        AdvertisementColumnInfo columnInfo = (AdvertisementColumnInfo) realm.getSchema().getColumnInfo(Advertisement.class);
        long pkColumnIndex = columnInfo.adIdIndex;
        Advertisement object = null;
        while (objects.hasNext()) {
            object = (Advertisement) objects.next();
            // The cache check makes the same object in the iterator be handled once.
            if (!cache.containsKey(object)) {
                // Managed objects of this realm are recorded by their existing row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A key already present reuses that row, so two different objects with the same
                // adId in one batch end with the later one's values.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$groupId(), false);
                String realmGet$appId = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$appId();
                if (realmGet$appId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
                } else {
                    // Nulls are written explicitly here too, so each row matches its object after
                    // the batch.
                    Table.nativeSetNull(tableNativePtr, columnInfo.appIdIndex, rowIndex, false);
                }
                String realmGet$dbAdUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$dbAdUrl();
                if (realmGet$dbAdUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dbAdUrlIndex, rowIndex, realmGet$dbAdUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dbAdUrlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.hasVideoIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$hasVideo(), false);
                String realmGet$redirectUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$redirectUrl();
                if (realmGet$redirectUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlIndex, rowIndex, realmGet$redirectUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.redirectUrlIndex, rowIndex, false);
                }
                String realmGet$adl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adl();
                if (realmGet$adl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adlIndex, rowIndex, realmGet$adl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.adlIndex, rowIndex, false);
                }
                String realmGet$dbEs = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$dbEs();
                if (realmGet$dbEs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dbEsIndex, rowIndex, realmGet$dbEs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dbEsIndex, rowIndex, false);
                }
                String realmGet$dbEc = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$dbEc();
                if (realmGet$dbEc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dbEcIndex, rowIndex, realmGet$dbEc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dbEcIndex, rowIndex, false);
                }
                String realmGet$title = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$content = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.adTypeIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.forceShowIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$forceShow(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.adIndexIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adIndex(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.hideButtonIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$hideButton(), false);
                String realmGet$adTip = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adTip();
                if (realmGet$adTip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adTipIndex, rowIndex, realmGet$adTip, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.adTipIndex, rowIndex, false);
                }
                String realmGet$tipUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$tipUrl();
                if (realmGet$tipUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tipUrlIndex, rowIndex, realmGet$tipUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tipUrlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.adWidthIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adWidth(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.adHeightIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adHeight(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.positionIdIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$positionId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$index(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$adTitle = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adTitle();
                if (realmGet$adTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adTitleIndex, rowIndex, realmGet$adTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.adTitleIndex, rowIndex, false);
                }
                String realmGet$adBizUuid = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$adBizUuid();
                if (realmGet$adBizUuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adBizUuidIndex, rowIndex, realmGet$adBizUuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.adBizUuidIndex, rowIndex, false);
                }
                String realmGet$loadingUrl = ((com_videogo_model_advertisement_AdvertisementRealmProxyInterface) object).realmGet$loadingUrl();
                if (realmGet$loadingUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loadingUrlIndex, rowIndex, realmGet$loadingUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.loadingUrlIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns a plain Advertisement holding the row's current values, or null when currentDepth
     * exceeds maxDepth or the source is null. The cache is keyed by the managed object and records
     * the smallest depth at which it was copied.
     */
    public static Advertisement createDetachedCopy(Advertisement realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at currentDepth 0 returns a copy and a call at
        // currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Advertisement unmanagedObject;
        if (cachedObject == null) {
            // First visit: a fresh plain object is made and registered with this depth before it
            // is filled.
            unmanagedObject = new Advertisement();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at depth 1 and met again at depth 2, the earlier copy is
                // returned unchanged.
                return (Advertisement)cachedObject.object;
            }
            unmanagedObject = (Advertisement)cachedObject.object;
            // Reset the object for further updates
            cachedObject.minDepth = currentDepth;
        }
        // The target is a plain Advertisement, so these setter calls only assign values and never
        // touch the row.
        com_videogo_model_advertisement_AdvertisementRealmProxyInterface unmanagedCopy = (com_videogo_model_advertisement_AdvertisementRealmProxyInterface) unmanagedObject;
        com_videogo_model_advertisement_AdvertisementRealmProxyInterface realmSource = (com_videogo_model_advertisement_AdvertisementRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
        // adId is copied here, unlike in copy and update, because the target is a plain object
        // whose key can be assigned.
        unmanagedCopy.realmSet$adId(realmSource.realmGet$adId());
        unmanagedCopy.realmSet$appId(realmSource.realmGet$appId());
        unmanagedCopy.realmSet$dbAdUrl(realmSource.realmGet$dbAdUrl());
        unmanagedCopy.realmSet$hasVideo(realmSource.realmGet$hasVideo());
        unmanagedCopy.realmSet$redirectUrl(realmSource.realmGet$redirectUrl());
        unmanagedCopy.realmSet$adl(realmSource.realmGet$adl());
        unmanagedCopy.realmSet$dbEs(realmSource.realmGet$dbEs());
        unmanagedCopy.realmSet$dbEc(realmSource.realmGet$dbEc());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$content(realmSource.realmGet$content());
        unmanagedCopy.realmSet$adType(realmSource.realmGet$adType());
        unmanagedCopy.realmSet$forceShow(realmSource.realmGet$forceShow());
        unmanagedCopy.realmSet$adIndex(realmSource.realmGet$adIndex());
        unmanagedCopy.realmSet$hideButton(realmSource.realmGet$hideButton());
        unmanagedCopy.realmSet$adTip(realmSource.realmGet$adTip());
        unmanagedCopy.realmSet$tipUrl(realmSource.realmGet$tipUrl());
        unmanagedCopy.realmSet$adWidth(realmSource.realmGet$adWidth());
        unmanagedCopy.realmSet$adHeight(realmSource.realmGet$adHeight());
        unmanagedCopy.realmSet$positionId(realmSource.realmGet$positionId());
        unmanagedCopy.realmSet$index(realmSource.realmGet$index());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$adTitle(realmSource.realmGet$adTitle());
        unmanagedCopy.realmSet$adBizUuid(realmSource.realmGet$adBizUuid());
        unmanagedCopy.realmSet$loadingUrl(realmSource.realmGet$loadingUrl());

        // The returned object is the same instance the cache holds for this source.
        return unmanagedObject;
    }

    /**
     * Overwrites the managed row's 24 non-key columns with the source's values, nulls included,
     * and returns the managed object. adId is skipped because the managed setter throws for it.
     */
    public static Advertisement update(Realm realm, Advertisement realmObject, Advertisement newObject, Map<RealmModel,RealmObjectProxy> cache) {
        com_videogo_model_advertisement_AdvertisementRealmProxyInterface realmObjectTarget = (com_videogo_model_advertisement_AdvertisementRealmProxyInterface) realmObject;
        com_videogo_model_advertisement_AdvertisementRealmProxyInterface realmObjectSource = (com_videogo_model_advertisement_AdvertisementRealmProxyInterface) newObject;
        // Each managed setter checks the realm before writing, so an invalid realm fails at the
        // first field.
        realmObjectTarget.realmSet$groupId(realmObjectSource.realmGet$groupId());
        realmObjectTarget.realmSet$appId(realmObjectSource.realmGet$appId());
        realmObjectTarget.realmSet$dbAdUrl(realmObjectSource.realmGet$dbAdUrl());
        realmObjectTarget.realmSet$hasVideo(realmObjectSource.realmGet$hasVideo());
        realmObjectTarget.realmSet$redirectUrl(realmObjectSource.realmGet$redirectUrl());
        realmObjectTarget.realmSet$adl(realmObjectSource.realmGet$adl());
        realmObjectTarget.realmSet$dbEs(realmObjectSource.realmGet$dbEs());
        realmObjectTarget.realmSet$dbEc(realmObjectSource.realmGet$dbEc());
        realmObjectTarget.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectTarget.realmSet$content(realmObjectSource.realmGet$content());
        realmObjectTarget.realmSet$adType(realmObjectSource.realmGet$adType());
        realmObjectTarget.realmSet$forceShow(realmObjectSource.realmGet$forceShow());
        realmObjectTarget.realmSet$adIndex(realmObjectSource.realmGet$adIndex());
        realmObjectTarget.realmSet$hideButton(realmObjectSource.realmGet$hideButton());
        realmObjectTarget.realmSet$adTip(realmObjectSource.realmGet$adTip());
        realmObjectTarget.realmSet$tipUrl(realmObjectSource.realmGet$tipUrl());
        realmObjectTarget.realmSet$adWidth(realmObjectSource.realmGet$adWidth());
        realmObjectTarget.realmSet$adHeight(realmObjectSource.realmGet$adHeight());
        realmObjectTarget.realmSet$positionId(realmObjectSource.realmGet$positionId());
        realmObjectTarget.realmSet$index(realmObjectSource.realmGet$index());
        realmObjectTarget.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectTarget.realmSet$adTitle(realmObjectSource.realmGet$adTitle());
        realmObjectTarget.realmSet$adBizUuid(realmObjectSource.realmGet$adBizUuid());
        realmObjectTarget.realmSet$loadingUrl(realmObjectSource.realmGet$loadingUrl());
        return realmObject;
    }

    /**
     * Reads every column through the getters and writes them as {name:value} entries joined by
     * commas inside "Advertisement = proxy[...]", e.g. "Advertisement =
     * proxy[{groupId:3},{adId:a1},...]". Null strings print as the word null.
     */
    @Override
    public String toString() {
        // Checked first, so a deleted or closed object returns fixed text instead of failing in a
        // getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Advertisement = proxy[");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adId:");
        // Each nullable string getter is called twice, once for the null test and once for the
        // value.
        stringBuilder.append(realmGet$adId() != null ? realmGet$adId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appId:");
        stringBuilder.append(realmGet$appId() != null ? realmGet$appId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbAdUrl:");
        stringBuilder.append(realmGet$dbAdUrl() != null ? realmGet$dbAdUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasVideo:");
        stringBuilder.append(realmGet$hasVideo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redirectUrl:");
        stringBuilder.append(realmGet$redirectUrl() != null ? realmGet$redirectUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adl:");
        stringBuilder.append(realmGet$adl() != null ? realmGet$adl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbEs:");
        stringBuilder.append(realmGet$dbEs() != null ? realmGet$dbEs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbEc:");
        stringBuilder.append(realmGet$dbEc() != null ? realmGet$dbEc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adType:");
        stringBuilder.append(realmGet$adType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forceShow:");
        stringBuilder.append(realmGet$forceShow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adIndex:");
        stringBuilder.append(realmGet$adIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hideButton:");
        stringBuilder.append(realmGet$hideButton());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adTip:");
        stringBuilder.append(realmGet$adTip() != null ? realmGet$adTip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipUrl:");
        stringBuilder.append(realmGet$tipUrl() != null ? realmGet$tipUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adWidth:");
        stringBuilder.append(realmGet$adWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adHeight:");
        stringBuilder.append(realmGet$adHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{positionId:");
        stringBuilder.append(realmGet$positionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adTitle:");
        stringBuilder.append(realmGet$adTitle() != null ? realmGet$adTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adBizUuid:");
        stringBuilder.append(realmGet$adBizUuid() != null ? realmGet$adBizUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loadingUrl:");
        stringBuilder.append(realmGet$loadingUrl() != null ? realmGet$loadingUrl() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the builder's constructor; the final entry has no trailing
        // comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives library code that only knows the RealmObjectProxy interface access to this instance's
     * ProxyState; it is null until injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's location (realm file path, table name and row index) with the usual 17/31
     * scheme, matching what equals compares. Changing a field value does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: row 5 contributes 5, and row 4294967296 (2 to the
        // 32nd) contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file. Field values are not compared, so two rows with identical contents are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class test: a plain Advertisement with the same values is never equal to a proxy.
        if (o == null || com_videogo_model_advertisement_AdvertisementRealmProxy.class != o.getClass()) return false;

        com_videogo_model_advertisement_AdvertisementRealmProxy aAdvertisement = (com_videogo_model_advertisement_AdvertisementRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAdvertisement.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: the paths match when both are null or when they are equal
        // strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAdvertisement.proxyState.getRow$realm().getTable().getName();
        // The table names are compared the same null-safe way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aAdvertisement.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
