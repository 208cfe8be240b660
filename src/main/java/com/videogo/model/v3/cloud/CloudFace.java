/*
 * Cloud face-library entry: member id, nickname, image URL with checksum and an encryption flag,
 * the face rectangles on that image, and a list of alarm times.
 */
package com.videogo.model.v3.cloud;

import java.util.ArrayList;
import java.util.List;

/**
 * 云端人脸信息
 */

public class CloudFace {

    /** 脸库ID */
    public String memberId;

    /** 助记名 */
    public String nickname;

    /** 脸库大图 */
    public String faceUrl;

    /** 脸库大图校验码 */
    public String checkSum;

    /** 脸库大图是否加密 */
    public int crypt;

    /** 脸库大图上脸的位置信息 */
    public List<CloudFaceRect> faceRect = new ArrayList<>();

    /**
     * Starts as an empty list, as does faceRect, so copy can clear and refill both without a null
     * check on this side.
     */
    public List<String> alarmTimes = new ArrayList<>();

    /**
     * 脸部位置矩形数据结构
     */
    public static class CloudFaceRect {
        public float x;
        public float y;
        public float width;
        public float height;
    }

    /**
     * Assigns the scalar fields from src. faceRect is cleared and refilled with new CloudFaceRect
     * copies, so later edits to src's rectangles do not reach this object. alarmTimes is cleared
     * and refilled with the same immutable String references.
     */
    public void copy(CloudFace src) {
        memberId = src.memberId;
        nickname = src.nickname;
        faceUrl = src.faceUrl;
        checkSum = src.checkSum;
        crypt = src.crypt;
        faceRect.clear();
        int rectCount = src.faceRect.size();

        if(rectCount > 0) {
            for (int i = 0; i < rectCount; i++) {
                CloudFaceRect tempRect = new CloudFaceRect();
                tempRect.height = src.faceRect.get(i).height;
                tempRect.width = src.faceRect.get(i).width;
                tempRect.x = src.faceRect.get(i).x;
                tempRect.y = src.faceRect.get(i).y;
                faceRect.add(tempRect);
            }
        }

        alarmTimes.clear();
        int alarmTimesCount = src.alarmTimes.size();

        if(alarmTimesCount > 0) {
            for (int i = 0; i < alarmTimesCount; i++) {
                String tempTimes = src.alarmTimes.get(i);
                alarmTimes.add(tempTimes);
            }
        }
    }
}
