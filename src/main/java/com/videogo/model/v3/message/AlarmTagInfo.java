/*
 * Holds one alarm tag as a Realm model that Parceler can also serialize by field, with alarmId as
 * its primary key. The public accessors go through the realmGet$/realmSet$ methods, which here
 * read and write the plain fields, so a RealmObjectProxy subclass can supply its own storage
 * behind the same calls. The raw extendInfo string is stored unchanged. getExtendInfo decodes it
 * lazily into a map of face-rect lists and keeps that map in a field that Realm ignores.
 */
package com.videogo.model.v3.message;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.videogo.model.v3.cateye.FaceRect;
import com.videogo.util.Base64;
import com.videogo.util.JsonUtils;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_message_AlarmTagInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class AlarmTagInfo implements RealmModel, com_videogo_model_v3_message_AlarmTagInfoRealmProxyInterface {
    public static final String HUMAN = "human";
    public static final String PET = "pet";
    public static final String CAR = "car";
    /**
     * Primary key; the constructor sets it to a non-null value, so a new instance starts with a
     * non-null key.
     */
    @PrimaryKey
    public String  alarmId;
    public String  tagCode;
    public String  showInfo;
    public String  extendInfo;
    public String  detailPageShowInfo;
    public String  detailPageShowColor;
    public int     isSubmit;
    public int     feedBackMessageShowType;
    public String type;
    /**
     * Not a Realm column: it only holds the decoded form of extendInfo, filled by getExtendInfo or
     * restored by the Parcelable wrapper.
     */
    @Ignore
    public Map<String, List<FaceRect>> extendInfoAnalysis;

    /**
     * When the instance is a Realm proxy, its object context is injected first, so the realmSet$
     * call below runs on a proxy that already has its context.
     */
    public AlarmTagInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$alarmId("");
    }

    public String getAlarmId() {
        return realmGet$alarmId();
    }

    public void setAlarmId(String alarmId) {
        realmSet$alarmId(alarmId);
    }

    public String getTagCode() {
        return realmGet$tagCode();
    }

    public void setTagCode(String tagCode) {
        realmSet$tagCode(tagCode);
    }

    public int getFeedBackMessageShowType() {
        return realmGet$feedBackMessageShowType();
    }

    public void setFeedBackMessageShowType(int feedBackMessageShowType) {
        realmSet$feedBackMessageShowType(feedBackMessageShowType);
    }

    public String getShowInfo() {
        return realmGet$showInfo();
    }

    public void setShowInfo(String showInfo) {
        realmSet$showInfo(showInfo);
    }

    /**
     * Takes the raw string. The matching raw getter is getExtendInfoOrigin, since getExtendInfo
     * returns the decoded map. Setting a new value does not clear extendInfoAnalysis.
     */
    public void setExtendInfo(String extendInfo) {
        realmSet$extendInfo(extendInfo);
    }

    public String getDetailPageShowInfo() {
        return realmGet$detailPageShowInfo();
    }

    public void setDetailPageShowInfo(String detailPageShowInfo) {
        realmSet$detailPageShowInfo(detailPageShowInfo);
    }

    public String getDetailPageShowColor() {
        return realmGet$detailPageShowColor();
    }

    public void setDetailPageShowColor(String detailPageShowColor) {
        realmSet$detailPageShowColor(detailPageShowColor);
    }

    public int getIsSubmit() {
        return realmGet$isSubmit();
    }

    public void setIsSubmit(int isSubmit) {
        realmSet$isSubmit(isSubmit);
    }

    /**
     * Decodes the Base64 extend info of a "100001" tag into face rects, caching the result.
     */
    public Map<String, List<FaceRect>> getExtendInfo() {

        // Once a map has been decoded, it is returned without looking at extendInfo again.
        if (extendInfoAnalysis != null) {
            return extendInfoAnalysis;
        }

        // Decoding is tried only when the raw string is non-empty and the tag code equals
        // "100001"; for any other tag the method returns null.
        if (!TextUtils.isEmpty(realmGet$extendInfo()) && "100001".equals(realmGet$tagCode())) {
            try {
                // The raw value is Base64 text of a JSON object. Its humanResult member is itself
                // a JSON string, which is parsed with a Gson TypeToken into a map from key to
                // FaceRect list.
                JSONObject extendInfoJson = new JSONObject(new String(Base64.decode(realmGet$extendInfo())));
                String humanResultJson = extendInfoJson.optString("humanResult");
                if (!TextUtils.isEmpty(humanResultJson)) {
                    // If humanResult is missing or empty, the cache stays null, so the next call
                    // decodes again.
                    extendInfoAnalysis = JsonUtils.fromJson(humanResultJson, new TypeToken<Map<String, List<FaceRect>>>() {
                    }.getType());
                }
            } catch (Exception e) {
                // Bad Base64 or JSON is only logged. The method then returns the cache, which is
                // still null if parsing failed before the assignment.
                e.printStackTrace();
            }
            return extendInfoAnalysis;
        } else {
            return null;
        }
    }

    /**
     * Returns the stored string unchanged; the DAO uses this instead of getExtendInfo for both
     * persistence and copying.
     */
    public String getExtendInfoOrigin() {
        return realmGet$extendInfo();
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * Plain field accessors sit behind the public getters and setters, and a proxy subclass may
     * override them.
     */
    @Override
    public String realmGet$alarmId() {
        return alarmId;
    }

    @Override
    public String realmGet$detailPageShowColor() {
        return detailPageShowColor;
    }

    @Override
    public String realmGet$detailPageShowInfo() {
        return detailPageShowInfo;
    }

    @Override
    public String realmGet$extendInfo() {
        return extendInfo;
    }

    @Override
    public int realmGet$feedBackMessageShowType() {
        return feedBackMessageShowType;
    }

    @Override
    public int realmGet$isSubmit() {
        return isSubmit;
    }

    @Override
    public String realmGet$showInfo() {
        return showInfo;
    }

    @Override
    public String realmGet$tagCode() {
        return tagCode;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$alarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    @Override
    public void realmSet$detailPageShowColor(String detailPageShowColor) {
        this.detailPageShowColor = detailPageShowColor;
    }

    @Override
    public void realmSet$detailPageShowInfo(String detailPageShowInfo) {
        this.detailPageShowInfo = detailPageShowInfo;
    }

    @Override
    public void realmSet$extendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    @Override
    public void realmSet$feedBackMessageShowType(int feedBackMessageShowType) {
        this.feedBackMessageShowType = feedBackMessageShowType;
    }

    @Override
    public void realmSet$isSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    @Override
    public void realmSet$showInfo(String showInfo) {
        this.showInfo = showInfo;
    }

    @Override
    public void realmSet$tagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
