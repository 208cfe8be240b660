/*
 * Part of the stand-in for the app's servers (see AppServer): the news service's articles
 * (MessageInformationApi), answered from store.config("news"): "articles", newest first, each
 * {"title","detailUrl","time","image",...}, ten a page.
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class NewsEndpoints {
    public static final int PAGE_SIZE = 10;

    private NewsEndpoints() {
    }

    /** The articles the news service holds, newest first. */
    public static JsonArray articles(Store store) {
        JsonObject news = store.config("news");
        synchronized (news) {
            if (!news.has("articles")) {
                news.add("articles", new JsonArray());
            }
            return news.getAsJsonArray("articles");
        }
    }

    static void register(AppServer server) {
        final Store store = server.store;
        // page 1 is the newest ten; the news service answers {"status":"success","data":[...]}
        server.on("POST", "/news/external/getarticlelist", call -> {
            int page = Integer.parseInt(call.param("page"));
            JsonObject reply = new JsonObject();
            JsonArray articles = articles(store);
            JsonArray data = new JsonArray();
            synchronized (articles) {
                for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(articles.size(), page * PAGE_SIZE); i++) {
                    data.add(articles.get(i));
                }
            }
            reply.addProperty("status", "success");
            reply.add("data", data);
            return AppServer.Reply.status(200, reply);
        });
    }
}
