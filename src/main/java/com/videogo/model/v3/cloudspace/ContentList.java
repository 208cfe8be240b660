package com.videogo.model.v3.cloudspace;

/**
 * One line of text of a cloud-space advertisement, shown in the playback calendar.
 */
public class ContentList {

    public String content;

    public String getContent() {
        return content;
    }
}
