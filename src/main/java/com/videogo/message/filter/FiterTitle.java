package com.videogo.message.filter;

/**
 * A section header of the message filter lists: its title and an optional line below it.
 */
public class FiterTitle {
    public String title;
    public String subTitle;

    public FiterTitle(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
