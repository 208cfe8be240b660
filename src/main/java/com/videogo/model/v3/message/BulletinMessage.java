package com.videogo.model.v3.message;

import org.parceler.Parcel;

/**
 * A bulletin (notice) of the operator with its validity period and whether the user has seen it.
 */
@Parcel(Parcel.Serialization.FIELD)
public class BulletinMessage {

    public int isCheck;
    public String beginValidTime;
    public String createTime;
    public int isValid;
    public String updateTime;
    public String id;
    public String title;
    public int type;
    public String operatorId;
    public String content;
    public String endValidTime;
}
