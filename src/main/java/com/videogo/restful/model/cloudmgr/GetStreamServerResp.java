/*
 * Parses the stream server reply into a StreamServerData holding up to two StreamServer entries,
 * s1 and s2. After paserCode accepts the data, the streamServer field is read as a string and
 * parsed a second time as its own JSON object. Each server that is present has its ports, index,
 * loading and type copied, and its ispinfo array turned into a list of IspInfo, before it is
 * stored on the result. An absent server is left unset. The s1 and s2 blocks repeat the same
 * steps, so a field change must be made in both.
 */
package com.videogo.restful.model.cloudmgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.bean.resp.IspInfo;
import com.videogo.restful.bean.resp.StreamServer;
import com.videogo.restful.bean.resp.StreamServerData;
import com.videogo.restful.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取ISp运营商对应的流媒体服务器
 */
public class GetStreamServerResp extends BaseResponse {

    public static final String STREAMSERVER = "streamServer";

    public static final String S1 = "s1";
    public static final String S2 = "s2";

    public static final String ISPINFO = "ispinfo";
    public static final String EXTERNALIP = "externalIp";
    public static final String ISPCODE = "ispcode";
    public static final String EXTERNAL_CMD_PORT = "external_cmd_port";
    public static final String EXTERNAL_DATA_PORT = "external_data_port";
    public static final String INDEX = "index";
    public static final String INTERNAL_CMD_PORT = "internal_cmd_port";
    public static final String INTERNAL_DATA_PORT = "internal_data_port";
    public static final String LOADING = "loading";
    public static final String TYPE = "type";

    /**
     * The inherited mobileStatKey is fixed when the object is built, whatever paser later returns.
     */
    public GetStreamServerResp() {
        mobileStatKey = 4602;
    }

    @Override
    public Object paser(String data) throws VideoGoNetSDKException, JSONException {
        if (paserCode(data)) {
            // optString returns text even when the field is absent. Any reply without a parseable
            // streamServer string therefore fails at the next parse with JSONException, not with
            // null.
            String streamStr = new JSONObject(data).optString(STREAMSERVER);

            // streamServer 字段本身是 json 字符串，需要再次解析
            JSONObject streamJson = new JSONObject(streamStr);

            StreamServerData streamServerData = new StreamServerData();

            // Created before the isNull check, but handed to streamServerData only when s1 is
            // present and not JSON null.
            StreamServer s1 = new StreamServer();
            if (!streamJson.isNull(S1)) {
                // s1
                JSONObject s1Json = streamJson.getJSONObject(S1);
                // getJSONArray throws JSONException when a present server lacks ispinfo, so the
                // whole parse fails rather than giving an empty list.
                JSONArray ispinfo = s1Json.getJSONArray(ISPINFO);
                // externalCmdPort
                s1.setExternalCmdPort(s1Json.optInt(EXTERNAL_CMD_PORT));
                // externalDataPort
                s1.setExternalDataPort(s1Json.optInt(EXTERNAL_DATA_PORT));
                // index
                s1.setIndex(s1Json.optString(INDEX));
                // internalCmdPort
                s1.setInternalCmdPort(s1Json.optInt(INTERNAL_CMD_PORT));
                // internalDataPort
                s1.setInternalDataPort(s1Json.optInt(INTERNAL_DATA_PORT));
                // loading
                s1.setLoading(s1Json.optInt(LOADING));
                // type
                s1.setType(s1Json.optInt(TYPE));
                // s1.ispinfo
                List<IspInfo> ispInfoList = new ArrayList<IspInfo>();
                // Keeps the server's ispinfo order: entry i of the array becomes entry i of the
                // list.
                for (int i = 0; i < ispinfo.length(); i++) {
                    JSONObject jsonObject = ispinfo.getJSONObject(i);
                    IspInfo ispInfo = new IspInfo();
                    ispInfo.setExternalIp(jsonObject.optString(EXTERNALIP));
                    ispInfo.setIspcode(jsonObject.optLong(ISPCODE));
                    ispInfoList.add(ispInfo);
                }
                s1.setIspInfos(ispInfoList);
                streamServerData.setS1(s1);
            }

            StreamServer s2 = new StreamServer();
            // Same steps as s1. A reply with only s2 still yields data whose s2 is set and whose
            // s1 is left unset.
            if (!streamJson.isNull(S2)) {
                // s2
                JSONObject s2Json = streamJson.getJSONObject(S2);
                JSONArray ispinfo = s2Json.getJSONArray(ISPINFO);
                // externalCmdPort
                s2.setExternalCmdPort(s2Json.optInt(EXTERNAL_CMD_PORT));
                // externalDataPort
                s2.setExternalDataPort(s2Json.optInt(EXTERNAL_DATA_PORT));
                // index
                s2.setIndex(s2Json.optString(INDEX));
                // internalCmdPort
                s2.setInternalCmdPort(s2Json.optInt(INTERNAL_CMD_PORT));
                // internalDataPort
                s2.setInternalDataPort(s2Json.optInt(INTERNAL_DATA_PORT));
                // loading
                s2.setLoading(s2Json.optInt(LOADING));
                // type
                s2.setType(s2Json.optInt(TYPE));
                // s2.ispinfo
                List<IspInfo> ispInfoList = new ArrayList<IspInfo>();
                for (int i = 0; i < ispinfo.length(); i++) {
                    JSONObject jsonObject = ispinfo.getJSONObject(i);
                    IspInfo ispInfo = new IspInfo();
                    ispInfo.setExternalIp(jsonObject.optString(EXTERNALIP));
                    ispInfo.setIspcode(jsonObject.optLong(ISPCODE));
                    ispInfoList.add(ispInfo);
                }
                s2.setIspInfos(ispInfoList);
                streamServerData.setS2(s2);
            }
            return streamServerData;
        }
        return null;
    }

}
