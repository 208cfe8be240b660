/*
 * Plain holder for one feedback log entry with six string fields. It is filled either by the
 * all-arguments constructor or by setters after the empty constructor, and read back through
 * getters. The fields are also public, and because no accessor adds logic, direct access behaves
 * the same.
 */
package com.videogo.flutter.bean;

public class FeedbackLogBean {
    /**
     * 问题类型
     */
    public String questionType;
    /**
     * 问题描述
     */
    public String questionDesc;
    /**
     * 出现频率
     */
    public String frequency;
    /**
     * 联系方式
     */
    public String contact;
    /**
     * 接收回复
     */
    public String replyTag;
    /**
     * 问题解决
     */
    public String solveTag;

    /**
     * Leaves all six fields null until setters or direct assignment fill them.
     */
    public FeedbackLogBean() {
    }

    /**
     * Arguments map by position in declaration order, so swapping two adjacent strings such as
     * replyTag and solveTag still compiles.
     */
    public FeedbackLogBean(String questionType, String questionDesc, String frequency, String contact, String replyTag, String solveTag) {
        this.questionType = questionType;
        this.questionDesc = questionDesc;
        this.frequency = frequency;
        this.contact = contact;
        this.replyTag = replyTag;
        this.solveTag = solveTag;
    }


    public String getQuestionType() {
        return questionType;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getContact() {
        return contact;
    }

    public String getReplyTag() {
        return replyTag;
    }

    public String getSolveTag() {
        return solveTag;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setReplyTag(String replyTag) {
        this.replyTag = replyTag;
    }

    public void setSolveTag(String solveTag) {
        this.solveTag = solveTag;
    }
}
