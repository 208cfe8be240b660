/*
 * Page-flow event sent under the fixed name app_page_flow, carrying a page name, an action code
 * and, through the second constructor, a stay duration.
 */
package com.oblatix.ezvizlog;

import com.google.gson.annotations.SerializedName;

public class PageActionEvent extends CommonEvent {
    public PageActionEvent(String page, int action) {
        super("app_page_flow");
        this.page = page;
        // The first constructor leaves stayTime at its default of 0.
        this.type = action;
    }

    public PageActionEvent(String page, int action,long stay) {
        super("app_page_flow");
        this.page = page;
        this.type = action;
        this.stayTime = stay;
    }

    @SerializedName("page")
    public String page;//页面名称

    @SerializedName("stayTime")
    public long stayTime;//单次页面停留时长

    @SerializedName("type")
    public int type;
}
