/*
 * Gathers a signed-in user's profile, session, region, locale, network and device details into one
 * serializable object in a single static call. newBuilder reads the locally cached user record,
 * the session, server address, hardware code and stored area JSON kept by LocalInfo, and the app
 * id from CustomManager. It adds the default locale, network type and SDK level, and writes
 * everything into a fresh instance. The remaining methods are plain accessors over public fields,
 * so values can also be changed after building.
 */
package com.videogo.flutter.models;

import android.content.Context;
import android.os.Build;

import com.oblatix.smart.custom.CustomConfigEnum;
import com.oblatix.smart.custom.CustomManager;
import com.videogo.data.user.UserRepository;
import com.videogo.model.v3.user.AreaInfo;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.util.CommonUtils;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.NetworkUtil;

import java.io.Serializable;
import java.util.Locale;

public class UserProfileParams implements Serializable {

    public String localLangAndCountryCode;
    public String email;
    public String httpDomain;
    public String netType;
    public String featureCode;
    public String clientVersion;
    public String localLanguageCode;
    public String systemVersion;
    public String telephoneCode;
    public String sessionId;
    public String areaId;
    public String clientType;
    public String userId;
    public String areaName;
    public String appId;
    public String phone;

    public static UserProfileParams newBuilder(Context context) {
        UserProfileParams params = new UserProfileParams();
        // Uses the locally held user record rather than fetching one, so it must already exist
        // when this runs; its fields are read with no null check.
        UserInfo userInfo = UserRepository.getUserInfo().local();
        params.setPhone(userInfo.getPhone());
        params.setEmail(userInfo.getEmail());
        // userId and systemVersion have no setters here, so they are assigned directly; the effect
        // is the same as a setter call.
        params.userId = userInfo.getUserId();
        params.setClientVersion(CommonUtils.getVersionName(context));
        params.setSessionId(LocalInfo.getInstance().getSessionID());
        // Client type is fixed to the string "3" for every profile built here.
        params.setClientType(String.valueOf(3));
        params.setAppId(CustomManager.INSTANCE.getString(CustomConfigEnum.APP_ID));
        // Area details come from a JSON string saved in LocalInfo and parsed into AreaInfo; the id
        // and telephone code are turned into strings with String.valueOf.
        AreaInfo areaInfo = JsonUtils.fromJson(LocalInfo.getInstance().getAreaInfo(), AreaInfo.class);
        params.setAreaId(String.valueOf(areaInfo.getId()));
        params.setAreaName(areaInfo.getName());
        params.setTelephoneCode(String.valueOf(areaInfo.getTelephoneCode()));
        // Reads the JVM default locale at build time, so a later locale change is not reflected.
        // For a default of en and US this yields "en" and "en_US"; a locale with no country gives
        // "en_".
        Locale locale = Locale.getDefault();
        params.setLocalLanguageCode(locale.getLanguage());
        params.setLocalLangAndCountryCode(locale.getLanguage() + "_" + locale.getCountry());
        params.setHttpDomain(LocalInfo.getInstance().getServAddr());
        params.setNetType(NetworkUtil.getNetTypeName(context));
        params.setFeatureCode(LocalInfo.getInstance().getHardwareCode());
        // Stores the numeric API level as text; for example, 33 becomes "33".
        params.systemVersion = String.valueOf(Build.VERSION.SDK_INT);
        return params;
    }

    public String getLocalLangAndCountryCode() {
        return localLangAndCountryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getHttpDomain() {
        return httpDomain;
    }

    public String getNetType() {
        return netType;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getLocalLanguageCode() {
        return localLanguageCode;
    }

    public String getTelephoneCode() {
        return telephoneCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getClientType() {
        return clientType;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAppId() {
        return appId;
    }

    public String getPhone() {
        return phone;
    }

    public void setLocalLangAndCountryCode(String localLangAndCountryCode) {
        this.localLangAndCountryCode = localLangAndCountryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHttpDomain(String httpDomain) {
        this.httpDomain = httpDomain;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setLocalLanguageCode(String localLanguageCode) {
        this.localLanguageCode = localLanguageCode;
    }

    public void setTelephoneCode(String telephoneCode) {
        this.telephoneCode = telephoneCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
