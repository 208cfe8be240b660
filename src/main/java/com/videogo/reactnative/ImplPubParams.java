/*
 * Supplies the common request parameters the hybrid SDK asks for. Each value is read on demand
 * from app-wide singletons, the default locale or the locally cached user. Nothing is stored in
 * the object, so each call reflects the current session and settings.
 */
package com.videogo.reactnative;

import com.oblatix.smart.custom.CustomConfigEnum;
import com.oblatix.smart.custom.CustomManager;
import com.videogo.data.user.UserRepository;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;
import com.videogo.http.core.client.OblatixHttpClient;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.util.LocalInfo;

import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class ImplPubParams implements PubParamsInterface {
    @Override
    public String getAppId() {
        return CustomManager.INSTANCE.getString(CustomConfigEnum.APP_ID);
    }

    @Override
    public String getSessionId() {
        return LocalInfo.getInstance().getSessionID();
    }

    @Override
    public String getClientType() {
        return RestfulBaseInfo.getInstance().getClientType();
    }

    @Override
    public String getClientVersion() {
        return RestfulBaseInfo.getInstance().getClientVersion();
    }

    @Override
    public String getRegion() {
        // Returns the default locale's country code, which is empty for a language-only locale.
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getLanguage() {
        // Joins language and country with an underscore, for example "en_US". With no country the
        // result ends in "_", as in "en_".
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        return language + "_" + locale.getCountry();
    }

    @Override
    public String getNetType() {
        return RestfulBaseInfo.getInstance().getNetType();
    }

    @Override
    public String getUserId() {
        return LocalInfo.getInstance().getUserID();
    }

    @Override
    public String getHost() {
        return LocalInfo.getInstance().getServAddr(false, true);
    }

    @Override
    public String getFilePath() {
        return LocalInfo.getFilePath();
    }

    @Override
    public String getHardCode() {
        return LocalInfo.getInstance().getHardwareCode();
    }

    @Override
    public boolean isCacheIp() {
        // IP caching is always reported as off.
        return false;
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return OblatixHttpClient.getSSLParams().sSLSocketFactory;
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        // Each call creates a new verifier that looks up the platform default verifier at
        // verification time and delegates to it.
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };
        return hostnameVerifier;
    }

    @Override
    public String getProductLine() {
        return "iot";
    }

    @Override
    public String getUserEmail() {
        // Reads the locally cached user; without one, an empty string is returned, the same as in
        // getUserPhone.
        UserInfo userInfo = UserRepository.getUserInfo().local();
        if (userInfo != null) {
            return userInfo.getEmail();
        }
        return "";
    }

    @Override
    public String getUserPhone() {
        UserInfo userInfo = UserRepository.getUserInfo().local();
        if (userInfo != null) {
            return userInfo.getPhone();
        }
        return "";
    }

}
