package com.videogo.model.v3.mall;

import org.parceler.Parcel;

/**
 * An article of the store's information feed: picture, views, layout (compose), tags, time, title,
 * likes and the page that shows it.
 */
@Parcel(Parcel.Serialization.FIELD)
public class Information {

    public String image;
    public String view;
    public int compose;
    public String[] tag;
    public long time;
    public String detailUrl;
    public String title;
    public String good;

    public long getTime() {
        return time;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getImage() {
        return image;
    }

    public String getView() {
        return view;
    }

    public int getCompose() {
        return compose;
    }

    public String[] getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getGood() {
        return good;
    }
}
