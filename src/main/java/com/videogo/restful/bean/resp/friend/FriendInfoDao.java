/*
 * Gives the cached friend list a DAO whose rows are FriendInfo objects keyed by a friendId string.
 * newModelHolder builds a holder whose instance initializer registers accessors for friendId,
 * shareFriendId and state in the inherited fields map, and marks friendId as keyField. The
 * holder's copy method builds a new FriendInfo and assigns the server-sent fields one by one, so
 * callers get an instance separate from the stored one.
 */
package com.videogo.restful.bean.resp.friend;

import com.oblatix.dranevo.db.CacheDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * DAO for the friend list, which lives only in the memory cache (FriendLocalDataSource opens a
 * CacheSession). Rows are keyed by friendId.
 */
public class FriendInfoDao extends CacheDao<FriendInfo, String> {

    /**
     * Passes FriendInfo.class and the session up to CacheDao, which fixes the model type this DAO
     * serves.
     */
    public FriendInfoDao(DbSession dbSession) {
        super(FriendInfo.class, dbSession);
    }

    @Override
    public ModelHolder<FriendInfo, String> newModelHolder() {
        // Every call builds a new anonymous holder, and its initializer block runs during
        // construction, so all three fields are registered before the holder is returned.
        return new ModelHolder<FriendInfo, String>() {
            {
                // Each ModelField reads and writes one FriendInfo member directly; the name passed
                // to its constructor is the key it is stored under.
                ModelField<FriendInfo, String> friendIdField = new ModelField<FriendInfo, String>("friendId") {
                    @Override
                    public String getFieldValue(FriendInfo model) {
                        return model.friendId;
                    }

                    @Override
                    public void setFieldValue(FriendInfo model, String value) {
                        model.friendId = value;
                    }
                };
                // Registered under getFieldName(), which comes from the name given to the
                // constructor ("friendId"), so lookups by that name reach this accessor.
                fields.put(friendIdField.getFieldName(), friendIdField);
                // The same accessor serves as the row key, matching the String key type in
                // CacheDao<FriendInfo, String>.
                keyField = friendIdField;

                // The second type argument is the value type, so this accessor reads and writes
                // shareFriendId as an Integer.
                ModelField<FriendInfo, Integer> shareFriendIdField = new ModelField<FriendInfo, Integer>("shareFriendId") {
                    @Override
                    public Integer getFieldValue(FriendInfo model) {
                        return model.shareFriendId;
                    }

                    @Override
                    public void setFieldValue(FriendInfo model, Integer value) {
                        model.shareFriendId = value;
                    }
                };
                // Only stored in fields; keyField stays on friendId, so rows are not keyed by this
                // value.
                fields.put(shareFriendIdField.getFieldName(), shareFriendIdField);

                ModelField<FriendInfo, String> stateField = new ModelField<FriendInfo, String>("state") {
                    @Override
                    public String getFieldValue(FriendInfo model) {
                        return model.state;
                    }

                    @Override
                    public void setFieldValue(FriendInfo model, String value) {
                        model.state = value;
                    }
                };
                fields.put(stateField.getFieldName(), stateField);
            }

            /**
             * Copies every field the server sends; the derived firstLetter and friendType are
             * worked out again on first use.
             */
            @Override
            public FriendInfo copy(FriendInfo friendInfo) {
                // Plain assignment copies references, so any object-typed member such as shareInfo
                // is shared by the original and the copy rather than duplicated.
                FriendInfo info = new FriendInfo();
                info.shareFriendId = friendInfo.shareFriendId;
                info.friendMobile = friendInfo.friendMobile;
                info.friendRemark = friendInfo.friendRemark;
                info.friendId = friendInfo.friendId;
                info.friendName = friendInfo.friendName;
                info.friendAvatar = friendInfo.friendAvatar;
                info.requestDesc = friendInfo.requestDesc;
                info.inviteTime = friendInfo.inviteTime;
                info.isFriend = friendInfo.isFriend;
                info.state = friendInfo.state;
                info.shareInfo = friendInfo.shareInfo;
                info.userId = friendInfo.userId;
                info.acceptTime = friendInfo.acceptTime;
                info.isRegisted = friendInfo.isRegisted;
                info.inviteType = friendInfo.inviteType;
                info.friendNickname = friendInfo.friendNickname;
                return info;
            }
        };
    }
}
