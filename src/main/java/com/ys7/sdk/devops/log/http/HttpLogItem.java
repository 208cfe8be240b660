/*
 * Wraps one stored HTTP log record as a LogItem. The constructor parses the stored content into an
 * XHttpInfo, and each accessor checks whether that parse succeeded. When httpInfo is null, the
 * content accessors return the raw text behind PARSE_EXCEPTION_PREFIX. Otherwise they return the
 * raw text, a summary, or a formatted view that is cached after it is first built. getPostmanV210
 * rebuilds the request as a one-item Postman v2.1 collection, splitting the URL into protocol,
 * host, path and query, and picking a raw or urlencoded body from the method and the Content-Type
 * header.
 */
package com.ys7.sdk.devops.log.http;

import android.text.Spannable;
import android.util.Log;

import com.google.gson.Gson;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.http.postman.PostmanFormatV210;
import com.ys7.sdk.devops.util.GsonUtil;
import com.ys7.sdk.devops.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description http日志项
 **/
public class HttpLogItem implements LogItem {
    public final DbLogItem dbLogItem;
    public XHttpInfo httpInfo = null;
    /**
     * One shared Gson instance serves every item, both for the Postman export and for map values
     * in valueToString.
     */
    public static Gson gson = GsonUtil.getCompatGson();//这个无需每次去生成

    public String formattedContent;

    public static final String PARSE_EXCEPTION_PREFIX = "解析异常，原始数据：\n";

    public HttpLogItem(DbLogItem dbLogItem) {
        this.dbLogItem = dbLogItem;
        try {
            // A failed parse leaves httpInfo null, and that is the flag the other methods test
            // before touching it.
            httpInfo = XHttpInfo.parse(dbLogItem.content);
        } catch (Exception e) {
            // Content starting with this collector failure marker is not logged again, so such a
            // record does not add a second error entry.
            if (!dbLogItem.content.startsWith("OkHttpCollector addLogRecord exception:")) {
                YLog.e("YLOG", "HttpLogItem", PARSE_EXCEPTION_PREFIX + dbLogItem.content + "\n" + Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public long getId() {
        return dbLogItem.id;
    }

    @Override
    public long getTime() {
        return dbLogItem.time;
    }

    @Override
    public String getProcessName() {
        return dbLogItem.processName;
    }

    @Override
    public String getType() {
        return "HTTP";
    }

    @Override
    public int getLevel() {
        return dbLogItem.level;
    }

    @Override
    public String getTags() {
        if (httpInfo == null) {
            // With no parsed info, the tag is the bare prefix without the raw content.
            return PARSE_EXCEPTION_PREFIX;
        } else {
            String url = httpInfo.request.url;
            String hostStr = "";
            if (url == null || url.trim().equals("")) {
                return hostStr;
            }

            Pattern pattern = Pattern.compile("(?<=//|)((\\w)+\\.)+\\w+");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                hostStr = matcher.group();
            }
            return hostStr;
        }
    }

    @Override
    public String getContent() {
        if (httpInfo == null) {
            // Parsed or not, the raw stored text is returned; only an unparsed record gets the
            // prefix in front.
            return PARSE_EXCEPTION_PREFIX + dbLogItem.content;
        } else {
            return dbLogItem.content;
        }
    }

    @Override
    public Spannable getAbstract(String keyword) {
        return null;
    }

    @Override
    public String getSimpleContent() {
        if (httpInfo == null) {
            return PARSE_EXCEPTION_PREFIX + dbLogItem.content;
        } else {
            return httpInfo.getSimpleContent().toString();
        }
    }

    @Override
    public String getFormatContent() {
        try {
            if (httpInfo == null) {
                return PARSE_EXCEPTION_PREFIX + dbLogItem.content;
            } else {
                //check cache
                if (formattedContent != null) {
                    return formattedContent;
                }
                formattedContent = httpInfo.getFormatContent().toString();
                return formattedContent;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PARSE_EXCEPTION_PREFIX + dbLogItem.content;
    }

    @Override
    public String getShareContent() {
        if (httpInfo == null) {
            return PARSE_EXCEPTION_PREFIX + dbLogItem.content;
        } else {
            return dbLogItem.content;
        }
    }

    public DbLogItem getDbLogItem() {
        return dbLogItem;
    }

    public String getPostmanV210() {
        try {
            if (httpInfo == null) {
                return PARSE_EXCEPTION_PREFIX + dbLogItem.content;
            } else {
                PostmanFormatV210 postmanFormatV210 = new PostmanFormatV210();

                // 要设置的值
                List<PostmanFormatV210.PostmanHeader> postmanHeaders = new ArrayList<>();
                Map<String, String> headers = httpInfo.request.headers;
                // A null header map throws here, and the outer catch then returns the prefixed raw
                // content instead of a collection.
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    PostmanFormatV210.PostmanHeader postmanHeader = new PostmanFormatV210.PostmanHeader();
                    postmanHeader.key = entry.getKey();
                    postmanHeader.value = entry.getValue();
                    postmanHeader.type = "text";
                    postmanHeaders.add(postmanHeader);
                }
                //url
                PostmanFormatV210.PostmanUrl postmanUrl = new PostmanFormatV210.PostmanUrl();
                String url = httpInfo.request.url;
                postmanUrl.raw = url;
                // Everything before the first colon becomes the protocol, such as "https"; a URL
                // with no colon throws and falls back to the prefixed raw content.
                postmanUrl.protocol = url.substring(0, url.indexOf(":"));
                //host
                String host = HttpUtil.getHost(url);
                String[] hostSplit = host.split("\\.");
                List<String> hostList = new ArrayList<>();
                for (String str : hostSplit) {
                    hostList.add(str);
                }
                postmanUrl.host = hostList;
                int queryStart = url.indexOf("?");
                int pathEnd = queryStart;
                if (pathEnd == -1) {
                    pathEnd = url.length();
                }
                String path = url.substring(url.indexOf(host) + host.length(), pathEnd);

                String[] pathSplit = path.split("/");
                List<String> pathList = new ArrayList<>();
                for (String str : pathSplit) {
                    if (!str.isEmpty()) {
                        pathList.add(str);
                    }
                }
                postmanUrl.path = pathList;

                //query
                if (queryStart > 0) {
                    String query = url.substring(queryStart + 1);
                    Map<String, String> map = parseQuery(query);
                    Set<Map.Entry<String, String>> entries = map.entrySet();
                    List<PostmanFormatV210.PostmanQuery> queryList = new ArrayList<>();

                    for (Map.Entry<String, String> entry : entries) {
                        PostmanFormatV210.PostmanQuery postmanQuery = new PostmanFormatV210.PostmanQuery();
                        postmanQuery.key = entry.getKey();
                        postmanQuery.value = entry.getValue();
                        queryList.add(postmanQuery);
                    }
                    postmanUrl.query = queryList;
                }

                PostmanFormatV210.PostmanRequest postmanRequest = new PostmanFormatV210.PostmanRequest();
                postmanRequest.url = postmanUrl;
                postmanRequest.method = httpInfo.request.method;
                postmanRequest.header = postmanHeaders;

                JSONObject postmanBody = new JSONObject();
                // GET requests always get an empty raw body, whatever body was logged.
                if ("GET".equals(httpInfo.request.method)) {
                    try {
                        postmanBody.putOpt("mode", "raw");
                        postmanBody.putOpt("raw", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-GET request whose Content-Type contains www-form-urlencoded gets
                    // key/value pairs parsed from the body; every other case sends the body as raw
                    // text.
                    String contentType = headers.get("Content-Type");
                    //针对content type 为www-form-urlencoded来生成body
                    if (contentType != null && contentType.contains("www-form-urlencoded")) {
                        try {
                            postmanBody.putOpt("mode", "urlencoded");
                            Object contentObj = httpInfo.request.body;
                            if (contentObj != null) {
                                // The body is split with parseQuery, so "a=1&b=2" gives two text
                                // entries; a null body leaves mode urlencoded with no urlencoded
                                // array.
                                Map<String, String> objParams = parseQuery(contentObj.toString());
                                Set<Map.Entry<String, String>> objEntrys = objParams.entrySet();
                                JSONArray urlencoded = new JSONArray();
                                for (Map.Entry<String, String> objEntry : objEntrys) {
                                    JSONObject postmanUrlencoded = new JSONObject();
                                    postmanUrlencoded.putOpt("key", objEntry.getKey());
                                    postmanUrlencoded.putOpt("value", objEntry.getValue());
                                    postmanUrlencoded.putOpt("type", "text");
                                    urlencoded.put(postmanUrlencoded);
                                }
                                postmanBody.putOpt("urlencoded", urlencoded);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            postmanBody.putOpt("mode", "raw");
                            postmanBody.putOpt("raw", valueToString(httpInfo.request.body));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                postmanRequest.body = postmanBody;

                PostmanFormatV210.PostmanItem postmanItem = new PostmanFormatV210.PostmanItem();
                // The item is named after the last path segment, such as "b" for /a/b, or after
                // the full URL when the path is empty.
                if (postmanUrl.path == null || postmanUrl.path.isEmpty()) {
                    postmanItem.name = url;
                } else {
                    postmanItem.name = postmanUrl.path.get(postmanUrl.path.size() - 1);
                }
                postmanItem.request = postmanRequest;

                PostmanFormatV210.PostmanInfo postmanInfo = new PostmanFormatV210.PostmanInfo();
                // A fresh random id is generated on each call, so exporting the same item twice
                // gives collections with different ids.
                postmanInfo._postman_id = UUID.randomUUID().toString();
                postmanInfo.name = host;
                postmanInfo.schema = "https://schema.getpostman.com/json/collection/v2.1.0/collection.json";

                List<PostmanFormatV210.PostmanItem> itemList = new ArrayList<>();
                itemList.add(postmanItem);
                postmanFormatV210.item = itemList;
                postmanFormatV210.info = postmanInfo;

                return gson.toJson(postmanFormatV210);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PARSE_EXCEPTION_PREFIX + dbLogItem.content;
    }

    public final Map<String, String> parseQuery(String query) {
        // Splits on '&' and then on '=', keeping only parts that split into exactly two pieces. So
        // "a=1&flag&b=&x=1=2" keeps only a=1, because String.split drops the trailing empty piece
        // of "b=". Repeated keys keep the last value, HashMap does not keep the query order, and
        // values are not URL-decoded.
        String[] split = query.split("&");
        String[] split1;
        Map<String, String> map = new HashMap<>();
        try {
            for (String s : split) {
                if (s.contains("=")) {
                    split1 = s.split("=");
                    if (split1.length == 2) {
                        map.put(split1[0], split1[1]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public String valueToString(Object value) {
        // A null body becomes the text "null"; maps are rendered as JSON, and anything else goes
        // through String.valueOf.
        if (value == null) {
            return "null";
        }
        if (value instanceof Map) {
            return gson.toJson(value);
        } else {
            return String.valueOf(value);
        }
    }

    public XHttpInfo getHttpInfo() {
        return this.httpInfo;
    }

    public String getRequest() {
        return (httpInfo == null) ? "" :  httpInfo.request.method + "-" + httpInfo.request.url + "\n";
    }
}
