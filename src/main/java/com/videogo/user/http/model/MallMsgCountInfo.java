/*
 * Holds one count that Gson fills from the JSON key message_count, leaving 0 when the key is
 * absent.
 */
package com.videogo.user.http.model;

import com.google.gson.annotations.SerializedName;

public class MallMsgCountInfo {
    @SerializedName("message_count")
    public int messageCount;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

}
