/*
 * Plain data holder for one advertisement entry: ids, title, button and picture text and URLs,
 * timing values, and a list of ContentList items, with public fields and no behavior.
 */
package com.videogo.model.v3.cloudspace;

import java.util.List;

public class CloudSpaceAdvertisement {

    public int id;
    public int advertisingSpaceId;
    public String title;
    public String btnContent;
    public String picUrl;
    public String btnClickUrl;
    public String picClickUrl;
    public int suportLanguageType;
    public int showTime;
    public int filterId;
    public long expireTime;

    public List<ContentList> contentList;
}
