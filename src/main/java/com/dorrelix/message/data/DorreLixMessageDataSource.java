/*
 * Declares local storage operations for message categories and messages: saving a category list, a
 * single message or a message list, and reading all categories, one message by id, or the messages
 * of one category.
 */
package com.dorrelix.message.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.dorrelix.message.data.impl.DorreLixMessageRealmDataSource;
import com.dorrelix.message.model.DorreLixMsgCategoryInfo;
import com.dorrelix.message.model.DorreLixMsgInfo;

import java.util.List;

/**
 * Calls are served by DorreLixMessageRealmDataSource as the local source.
 */
@DataSource(local = DorreLixMessageRealmDataSource.class)
public interface DorreLixMessageDataSource {

    @Method
    void saveCategoryInfo(List<DorreLixMsgCategoryInfo> list);

    @Method
    void saveMessage(DorreLixMsgInfo dorreLixMsgInfo);

    @Method
    void saveMessageList(List<DorreLixMsgInfo> list);

    @Method
    List<DorreLixMsgCategoryInfo> getCategoryInfo();

    @Method
    DorreLixMsgInfo getMessageInfoLocal(String msgId);

    @Method
    List<DorreLixMsgInfo> getMessageListLocal(DorreLixMsgCategoryInfo categoryInfo);

    /**
     * Paged variant: the Realm implementation keeps only messages whose time is strictly below
     * time and returns at most limit of them.
     */
    @Method
    List<DorreLixMsgInfo> getMessageListLocal(DorreLixMsgCategoryInfo categoryInfo, int limit, Long time);
}
