/*
 * Request bean for posting a comment on a square item. It holds the content, an optional attached
 * File, an optional reply target id and the square id. Each field's HttpParam gives the key it
 * goes out under, and the accessors store and return values unchanged.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.annotation.HttpParam;
import com.videogo.restful.bean.BaseInfo;

import java.io.File;

public class SaveSquareComment extends BaseInfo {

    @HttpParam(name = "content")
    public String content;

    @HttpParam(name = "Filedata")
    public File Filedata;

    /**
     * Left null when the comment is not a reply to another comment.
     */
    @HttpParam(name = "replyId")
    public String replyId;

    @HttpParam(name = "squareId")
    public String squareId;

    /**
     * 获取评论内容
     */
    public String getContent() {
        return content;
    }


    public File getFiledata() {
        return Filedata;
    }


    /**
     * 获取被回复coment的Id（非必须）
     */
    public String getReplyId() {
        return replyId;
    }


    /**
     * 获取广场信息编号
     */
    public String getSquareId() {
        return squareId;
    }


    /**
     * 设置评论内容
     */
    public void setContent(String content) {
        this.content = content;
    }


    /**
     * The field Filedata and the parameter filedata differ in case, so this plain assignment
     * reaches the field.
     */
    public void setFiledata(File filedata) {
        Filedata = filedata;
    }


    /**
     * 设置被回复coment的Id（非必须）
     */
    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }


    /**
     * 设置广场信息编号
     */
    public void setSquareId(String squareId) {
        this.squareId = squareId;
    }

}
