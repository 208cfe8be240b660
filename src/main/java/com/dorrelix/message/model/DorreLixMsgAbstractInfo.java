package com.dorrelix.message.model;

/**
 * Store the following message summary information:
 * 1. classification of sub specific news;
 * 2. the timestamp of the sub specific messages in the category aggregation;
 * 3. the latest message in this category;
 */

public class DorreLixMsgAbstractInfo {
    public boolean noMessageAbility; // No message ability
    public int type; // message category type
    /**
     * Boxed Integer entries can be null, so unboxing one may throw NullPointerException.
     */
    public Integer[] subType;
    // aggregation information
    public DorreLixMsgInfo topMessage; // The latest message in the category
    /**
     * Count of unread messages in this category.
     */
    public int unread; // unread number.
    public long timestamp;// The timestamp of the message
}
