/*
 * Builds the parameters for changing a square share. It sends the same fields as the share
 * request, from a SquareShareInfo, but puts the squareId of the existing share first. The shared
 * client parameters are added before anything else.
 */
package com.videogo.restful.model.social;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.SquareShareInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * Changes a camera's square share (named by squareId).
 */
public class UpdateSquareShareReq extends BaseRequest {

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        // The shared parameters go in before the type check, so a wrong info type leaves them in
        // nvps while null is returned.
        addPublicParams(info);
        if (!(info instanceof SquareShareInfo)) {
            return null;
        }
        SquareShareInfo param = (SquareShareInfo) info;
        // squareId comes first and selects the share being changed; String.valueOf sends it as
        // text, for example 305 becomes "305".
        nvps.add(new NameValuePair("squareId", String.valueOf(param.getSquareId())));
        // The camera fields follow in the same order as in the new share request, so the two
        // requests differ only by squareId.
        nvps.add(new NameValuePair("cameraId", String.valueOf(param.getCameraId())));
        nvps.add(new NameValuePair("deviceSerial", String.valueOf(param.getDeviceSerial())));
        nvps.add(new NameValuePair("channelNo", String.valueOf(param.getChannelNo())));
        nvps.add(new NameValuePair("title", String.valueOf(param.getTitle())));
        nvps.add(new NameValuePair("description", String.valueOf(param.getDescription())));
        nvps.add(new NameValuePair("address", String.valueOf(param.getAddress())));
        // Coordinates are sent as the text String.valueOf gives for their values.
        nvps.add(new NameValuePair("latitude", String.valueOf(param.getLatitude())));
        nvps.add(new NameValuePair("longitude", String.valueOf(param.getLongitude())));
        nvps.add(new NameValuePair("coverUrl", String.valueOf(param.getCoverUrl())));
        nvps.add(new NameValuePair("isOpenSound", String.valueOf(param.getIsOpenSound())));
        nvps.add(new NameValuePair("streamType", String.valueOf(param.getStreamType())));
        nvps.add(new NameValuePair("tag", String.valueOf(param.getTag())));
        nvps.add(new NameValuePair("type", String.valueOf(param.getType())));
        nvps.add(new NameValuePair("shareLength", String.valueOf(param.getShareLength())));
        nvps.add(new NameValuePair("startTime", String.valueOf(param.getStartTime())));
        // Timer values are always sent, whether or not timerEnabled is on.
        nvps.add(new NameValuePair("timerEnabled", String.valueOf(param.getTimerEnabled())));
        nvps.add(new NameValuePair("timerStart", String.valueOf(param.getTimerStart())));
        nvps.add(new NameValuePair("timerEnd", String.valueOf(param.getTimerEnd())));
        nvps.add(new NameValuePair("timerPeriod", String.valueOf(param.getTimerPeriod())));
        // The validate code is the last pair added before the list is returned.
        nvps.add(new NameValuePair("validateCode", String.valueOf(param.getValidateCode())));
        return nvps;
    }
}
