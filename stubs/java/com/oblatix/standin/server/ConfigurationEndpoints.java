/*
 * Part of the stand-in for the app's servers (see AppServer): the configuration endpoints that the
 * app's start calls (ConfigurationApi, HttpDnsApi, FileApi's skin check) and the products'
 * configurations (the mini programs' ConfigTaskManager), answered from Store.
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigurationEndpoints {
    private ConfigurationEndpoints() {
    }

    static void register(AppServer server) {
        final Store store = server.store;

        // gray switches by type: every type asked for is answered, null when none is stored
        server.on("POST", "/api/iot/configurations/gray/info", call -> {
            Map<String, JsonObject> infos = new LinkedHashMap<>();
            String types = call.param("grayTypes");
            for (String type : (types == null ? "" : types).split(",")) {
                if (!type.trim().isEmpty()) {
                    infos.put(type.trim(), store.grayConfigs.get(Integer.parseInt(type.trim())));
                }
            }
            return AppServer.Reply.ok("grayConfigInfos", infos);
        });
        server.onSession("GET", "/v3/configurations/user", call ->
                AppServer.Reply.ok("stream", store.userGrayConfigs.get(call.userId(store))));
        server.onSession("GET", "/v3/configurations/system/info", call ->
                AppServer.Reply.ok("systemConfigInfo", store.config("system")));
        server.onSession("GET", "/v3/p2pbusiness/configurations/p2p", call -> {
            JsonObject p2p = store.config("p2p");
            return AppServer.Reply.ok("expireTime", p2p.get("expireTime"), "ticket", p2p.get("ticket"),
                    "secret", p2p.get("secret"));
        });
        server.on("GET", "/v3/clients/v1/config/version/check", call ->
                AppServer.Reply.ok("clientVersionInfo", store.config("clientVersion")));
        server.on("GET", "/v3/clients/version/lastest", call ->
                AppServer.Reply.ok("clientVersionInfo", store.config("clientVersion")));
        server.on("GET", "/v3/configurations/client/defined", call ->
                AppServer.Reply.ok("clientConfigs", list(store.config("client"), "clientConfigs")));
        server.on("GET", "/v3/upgraderule", call ->
                AppServer.Reply.ok("upgradeInfos", list(store.config("upgrade"), "upgradeInfos")));
        server.on("GET", "/v3/clouds/cloudbiz/getSmsLinkInfo", call ->
                AppServer.Reply.ok("linkInfo", store.config("smsLink").get(call.param("id"))));
        // the notice of the app package (header packageId) as "data" (NoticeConfigResp); a package
        // without one gets a document whose forceUpgrade (0) asks for no notice
        server.on("GET", "/api/iot/support/v1/client/info", call -> {
            JsonElement notice = store.config("notice").get(String.valueOf(call.header("packageId")));
            return AppServer.Reply.ok("data", notice != null ? notice : new JsonObject());
        });
        // the user's push channel settings: the first save is kept, later ones get the kept copy back
        server.onSession("POST", "/v3/clientconfig/cipher/push", call -> {
            String user = call.userId(store);
            JsonObject saved = store.userSynchroData.get(user);
            if (saved == null) {
                JsonObject data = call.json();
                data.addProperty("dataVersion", 1);
                store.userSynchroData.put(user, data);
                return AppServer.Reply.ok("data", null, "version", 1);
            }
            return AppServer.Reply.ok("data", saved, "version", saved.get("dataVersion"));
        });
        // React Native: the module packages of the account, and the bundles newer than those the app has
        server.on("GET", "/v3/configurations/RN", call ->
                AppServer.Reply.ok("configs", list(store.config("rn"), "configs")));
        // BundleManager's check: the bundles (name, version) the app uses; each kept bundle that the app
        // lacks or has in another version comes back with the address it is downloaded from
        server.on("POST", "/nodeupdate/iot/v2/rn/check", call -> {
            JsonArray asked = AppServer.GSON.fromJson(call.param("bundles"), JsonArray.class);
            Map<String, JsonElement> used = new LinkedHashMap<>();
            for (JsonElement element : asked == null ? new JsonArray() : asked) {
                used.put(element.getAsJsonObject().get("name").getAsString(), element.getAsJsonObject().get("version"));
            }
            JsonArray newer = new JsonArray();
            for (Map.Entry<String, JsonElement> bundle : store.config("rnBundles").entrySet()) {
                if (!bundle.getValue().getAsJsonObject().get("version").equals(used.get(bundle.getKey()))) {
                    newer.add(withUrl(server, bundle.getValue().getAsJsonObject()));
                }
            }
            return AppServer.Reply.ok("maxage", 7200, "data", newer);
        });
        // a kept bundle's file (its "content")
        server.on("GET", "/nodeupdate/iot/v2/rn/bundle", call -> {
            JsonElement bundle = store.config("rnBundles").get(call.param("name"));
            return bundle == null ? AppServer.Reply.status(404, AppServer.Reply.meta(404, "no such bundle"))
                    : AppServer.Reply.text(bundle.getAsJsonObject().get("content").getAsString());
        });
        // the skin package (store.config("skin"): version, updateType, its file's name in Store.files) as
        // "mulLanInfo", with the file's MD5 and address; none kept: updateType 0
        server.on("GET", "/v3/clients/v1/app/mullan", call -> {
            JsonObject skin = store.config("skin");
            JsonObject info = new JsonObject();
            info.addProperty("updateType", number(skin, "updateType"));
            if (skin.has("file")) {
                String file = skin.get("file").getAsString();
                info.add("version", skin.get("version"));
                info.addProperty("fileMd5", Store.md5(store.files.get(file)));
                info.addProperty("downloadUrl", FileEndpoints.url(server, file));
            }
            return AppServer.Reply.ok("mulLanInfo", info);
        });
        // a product's (model, version) configuration of a type (EIB: its device cards), from
        // store.config("productConfigs"): "MODEL/VERSION" -> type -> value
        server.onSession("GET", "/v3/iot-feature/product/config", call -> {
            JsonObject configs = store.config("productConfigs").getAsJsonObject(call.param("productId") + "/" + call.param("version"));
            String type = call.param("type");
            if (configs == null || !configs.has(type)) {
                return AppServer.Reply.error(404, "no such configuration");
            }
            JsonObject item = new JsonObject();
            item.addProperty("md5", Store.md5(configs.get(type).getAsString()));
            item.add("value", configs.get(type));
            JsonObject config = new JsonObject();
            config.addProperty("productId", call.param("productId"));
            config.addProperty("version", call.param("version"));
            config.add(type, item);
            return AppServer.Reply.ok("data", config);
        });
        server.on("GET", "/v3/httpdns/config", call -> {
            JsonObject dns = store.config("httpDns");
            return AppServer.Reply.ok("enable", number(dns, "enable"), "dclogEnable", number(dns, "dclogEnable"),
                    "host", dns.get("host"), "blacklist", list(dns, "blacklist"));
        });
    }

    private static JsonObject withUrl(AppServer server, JsonObject bundle) {
        JsonObject answer = bundle.deepCopy();
        answer.remove("content");
        answer.addProperty("url", server.url() + "/nodeupdate/iot/v2/rn/bundle?name=" + bundle.get("name").getAsString());
        return answer;
    }

    private static JsonElement list(JsonObject config, String name) {
        JsonElement list = config.get(name);
        return list != null ? list : new JsonArray();
    }

    private static int number(JsonObject config, String name) {
        JsonElement value = config.get(name);
        return value != null ? value.getAsInt() : 0;
    }
}
