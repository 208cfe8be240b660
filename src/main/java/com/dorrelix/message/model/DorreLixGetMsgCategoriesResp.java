/*
 * Carries three response lists: ability type ids, summary URLs and categories.
 */
package com.dorrelix.message.model;

import java.util.List;

public class DorreLixGetMsgCategoriesResp {
    public List<Integer> messageAblityTypes;
    public List<String> summaryUrls;
    public List<DorreLixMsgCategoryInfo> card;
}
