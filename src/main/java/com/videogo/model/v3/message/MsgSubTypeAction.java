package com.videogo.model.v3.message;

/**
 * Body of an action on all messages of some sub types: the action ("readAll", "deleteAll") and
 * the sub types as one comma-separated string.
 */
public class MsgSubTypeAction {

    public String action;
    public String subType;
}
