/*
 * Realm-backed implementation of the message data source, where each operation creates its DAOs
 * inside one executeTransaction call from the queryConfig it receives. Categories and
 * sub-categories sit in separate tables linked by the type field: saving writes both, and reading
 * the category list attaches each category's sub-categories again. Message queries first turn a
 * category into the set of subType values of its sub-categories, then select messages whose
 * subType is in that set. Sessions come from newSession, which binds to the shared message Realm
 * component.
 */
package com.dorrelix.message.data.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.dorrelix.common.data.db.BaseDBDataSource;
import com.dorrelix.message.data.DorreLixMessageDataSource;
import com.dorrelix.message.data.DorreLixMessageRealmComponent;
import com.dorrelix.message.data.DorreLixMessageRealmModule;
import com.dorrelix.message.model.DorreLixMsgCategoryInfo;
import com.dorrelix.message.model.DorreLixMsgCategoryInfoDao;
import com.dorrelix.message.model.DorreLixMsgInfo;
import com.dorrelix.message.model.DorreLixMsgInfoDao;
import com.dorrelix.message.model.DorreLixMsgSubCategoryInfo;
import com.dorrelix.message.model.DorreLixMsgSubCategoryInfoDao;

import java.util.List;

/**
 * The repository is passed straight up to BaseDBDataSource.
 */
public class DorreLixMessageRealmDataSource extends BaseDBDataSource implements DorreLixMessageDataSource {

    public DorreLixMessageRealmDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    private DorreLixMessageRealmModule dorreLixFamilyRealmModule = new DorreLixMessageRealmModule();

    @Override
    public void saveCategoryInfo(List<DorreLixMsgCategoryInfo> list) {
        // Categories are written before their sub-categories, and both DAOs are built from the
        // same queryConfig so every write goes through one executeTransaction call. The loop adds
        // one sub-category write per category, using that category's getItems list.
        executeTransaction(
                queryConfig -> {
                    BaseDao<DorreLixMsgCategoryInfo, Integer> categoryDao = new DorreLixMsgCategoryInfoDao(
                            queryConfig);
                    categoryDao.insertOrUpdate(list);
                    BaseDao<DorreLixMsgSubCategoryInfo, Integer> subCategoryDao = new DorreLixMsgSubCategoryInfoDao(
                            queryConfig);
                    for (int i = 0; i < list.size(); i++) {
                        subCategoryDao.insertOrUpdate(list.get(i).getItems());
                    }
                    // The lambda has to return a value, so write-only operations return null.
                    return null;
                }
        );
    }

    @Override
    public void saveMessage(DorreLixMsgInfo msgInfo) {
        executeTransaction(
                queryConfig -> {
                    DorreLixMsgInfoDao dao = new DorreLixMsgInfoDao(queryConfig);
                    dao.insertOrUpdate(msgInfo);
                    return null;
                }
        );
    }

    @Override
    public void saveMessageList(List<DorreLixMsgInfo> list) {
        executeTransaction(
                queryConfig -> {
                    DorreLixMsgInfoDao dao = new DorreLixMsgInfoDao(queryConfig);
                    dao.insertOrUpdate(list);
                    return null;
                }
        );
    }

    @Override
    public List<DorreLixMsgCategoryInfo> getCategoryInfo() {
        return executeTransaction(
                queryConfig -> {
                    BaseDao<DorreLixMsgCategoryInfo, Integer> categoryDao = new DorreLixMsgCategoryInfoDao(
                            queryConfig);
                    BaseDao<DorreLixMsgSubCategoryInfo, Integer> subCategoryDao = new DorreLixMsgSubCategoryInfoDao(
                            queryConfig);
                    // Sub-categories are read separately and attached with setItems by matching on
                    // type. For example, a category of type 3 gets every sub-category row whose
                    // type is 3.
                    List<DorreLixMsgCategoryInfo> categoryInfoList = categoryDao.select();
                    for (int i = 0; i < categoryInfoList.size(); i++) {
                        DorreLixMsgCategoryInfo categoryInfo = categoryInfoList.get(i);
                        List<DorreLixMsgSubCategoryInfo> subCategoryInfoList = subCategoryDao.select(
                                new Query().equalTo("type", categoryInfo.getType()));
                        categoryInfo.setItems(subCategoryInfoList);
                    }
                    return categoryInfoList;
                }
        );
    }

    @Override
    public DorreLixMsgInfo getMessageInfoLocal(String msgId) {
        return executeTransaction(
                queryConfig -> {
                    DorreLixMsgInfoDao dao = new DorreLixMsgInfoDao(queryConfig);
                    // Looks up the message whose msgId equals the argument. What comes back when
                    // no row matches is decided by selectOne.
                    return dao.selectOne(new Query().equalTo("msgId",
                            msgId));
                }
        );
    }

    @Override
    public List<DorreLixMsgInfo> getMessageListLocal(DorreLixMsgCategoryInfo categoryInfo) {
        return executeTransaction(
                queryConfig -> {
                    BaseDao<DorreLixMsgInfo, String> dao = new DorreLixMsgInfoDao(queryConfig);
                    BaseDao<DorreLixMsgSubCategoryInfo, Integer> subCategoryDao = new DorreLixMsgSubCategoryInfoDao(
                            queryConfig);
                    List<DorreLixMsgSubCategoryInfo> subCategoryInfoList = subCategoryDao.select(
                            new Query().equalTo("type", categoryInfo.getType()));
                    // Example: a category whose sub-categories have subTypes 5 and 7 gives the
                    // array [5, 7], and the query returns messages with subType 5 or 7. A category
                    // with no sub-categories gives an empty array.
                    Integer[] subTypeArray = new Integer[subCategoryInfoList.size()];
                    for (int i = 0; i < subCategoryInfoList.size(); i++) {
                        subTypeArray[i] = subCategoryInfoList.get(i).getSubType();
                    }
                    return dao.select(new Query().in("subType", subTypeArray));
                }
        );
    }

    @Override
    public List<DorreLixMsgInfo> getMessageListLocal(DorreLixMsgCategoryInfo categoryInfo, int limit, Long time) {
        return executeTransaction(
                queryConfig -> {
                    BaseDao<DorreLixMsgInfo, String> dao = new DorreLixMsgInfoDao(queryConfig);
                    BaseDao<DorreLixMsgSubCategoryInfo, Integer> subCategoryDao = new DorreLixMsgSubCategoryInfoDao(queryConfig);
                    // The same subType set as in the unpaged variant, built again here.
                    List<DorreLixMsgSubCategoryInfo> subCategoryInfoList = subCategoryDao.select(new Query().equalTo("type", categoryInfo.getType()));
                    Integer[] subTypeArray = new Integer[subCategoryInfoList.size()];
                    for (int i = 0; i < subCategoryInfoList.size(); i++) {
                        subTypeArray[i] = subCategoryInfoList.get(i).getSubType();
                    }
                    // Adds a strict time bound and a row limit to the subType filter. With time
                    // 1000 and limit 20, at most 20 messages whose time is below 1000 are
                    // returned. This query sets no sort order.
                    Query query = new Query();
                    query.in("subType", subTypeArray);
                    query.lessThan("time", time);
                    return dao.select(query, limit);
                }
        );
    }

    @Override
    public DbSession newSession() {
        // Sessions opened here are bound to the shared DorreLixMessageRealmComponent instance, so
        // they use its database name, its module and its no-memory-cache setting.
        return new RealmSession(DorreLixMessageRealmComponent.getInstance());
    }

}
