/*
 * Holds one friend or friend-request record mapped by @Serializable names, passes between Android
 * components as a Parcel and sorts by display name. getShowName picks the first non-empty of
 * remark, nickname, name and mobile, and both getFirstLetter and compareTo work from that name
 * through PinyinUtil. Two derived values are cached: firstLetter, refreshed by the remark,
 * nickname and name setters, and friendType, derived from state and inviteType on first read or
 * set together with them by setFriendType. Neither cache is parcelled, so both are rebuilt after
 * unparcelling.
 */
package com.videogo.restful.bean.resp.friend;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.videogo.model.v3.friend.FriendType;
import com.videogo.restful.annotation.Serializable;
import com.videogo.util.LocalInfo;
import com.videogo.util.PinyinUtil;

import java.util.Locale;

@Serializable
public class FriendInfo implements Parcelable, Comparable<FriendInfo> {

    /** 分享好友ID */ @Serializable(name = "shareFriendId")				public int    shareFriendId;
    /** 邀请人手机号 */ @Serializable(name = "friendMobile")			public String friendMobile;
    /** 好友备注 */ @Serializable(name = "friendRemark")					public String friendRemark;
    /** 好友ID */ @Serializable(name = "friendId")						public String friendId;
    /** 好友用户名 */ @Serializable(name = "friendName")					public String friendName;
    /** 好友头像 */ @Serializable(name = "friendAvatar")					public String friendAvatar;
    /** 请求描述 */ @Serializable(name = "requestDesc")					public String requestDesc;
    /** 邀请时间 */ @Serializable(name = "inviteTime")					public String inviteTime;
    /** 好友标识 */ @Serializable(name = "isFriend")						public int isFriend;
    /** 好友状态 */ @Serializable(name = "state")							public String state;
    /** 分享信息 */ @Serializable(name = "shareInfo")						public String shareInfo;
    /** 用户ID */ @Serializable(name = "userId")							public String userId;
    /** 接受时间 */ @Serializable(name = "acceptTime")						public String acceptTime;
    /** 注册标识 */ @Serializable(name = "isRegisted")						public int isRegisted;
    /** 邀请类型 */ @Serializable(name = "inviteType")						public int inviteType;
    /** 好友昵称 */ @Serializable(name = "friendNickname")					public String friendNickname;

    
    /**
     * Values of isRegisted; isRegisted() is true only for 1, so any other value, including an
     * absent field left at 0, counts as unregistered.
     */
    public static final int PEOPLE_UNREGISTED   = 0; // 未注册
    public static final int PEOPLE_REGISTED     = 1; // 已注册
    
    /**
     * Cached index letter. getFirstLetter fills it on demand, and the remark, nickname and name setters
     * refresh it.
     */
    public String firstLetter;
    /**
     * Cached result of getFriendType, where null means not yet derived; it is not parcelled, so an
     * unparcelled copy re-derives it from state and inviteType.
     */
    public FriendType friendType;
    
    public String getAcceptTime() {
        return acceptTime;
    }

    /**
     * 获取首字母
     * @return
     */
    public String getFirstLetter() {
        // Computed only when empty, so the value stays fixed until a remark, nickname or name setter
        // refreshes it.
        if(TextUtils.isEmpty(firstLetter)){
            updateFirstLetter();
        }
        return firstLetter;
    }
    /**
     *  更新首字母
     */
    private void updateFirstLetter() {
        // Uses the character PinyinUtil.firstLetterAToZ returns for the show name, with '#' passed
        // as its second argument, uppercased with the device's default locale.
        firstLetter = String.valueOf(PinyinUtil.firstLetterAToZ(getShowName(),'#')).toUpperCase(Locale.getDefault());
    }

    public String getFriendAvatar() {
    	// A relative avatar path gets the server address from LocalInfo in front; a value starting
    	// with "http" (which also covers "https") comes back as is, and null or empty is returned
    	// unchanged rather than becoming the bare server address.
    	if(!TextUtils.isEmpty(friendAvatar) && !friendAvatar.startsWith("http"))
    		return LocalInfo.getInstance().getServAddr() + friendAvatar;
    	else
    		return friendAvatar;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getFriendMobile() {
        return friendMobile;
    }

    public String getFriendName() {
        return friendName;
    }
    
    /**
     * 用户自己编辑的昵称
     * @return
     */
    public String getFriendNickname() {
        return friendNickname;
    }

    public String getFriendRemark() {
        return friendRemark;
    }
    
    public FriendType getFriendType() {
        // Derived once and cached: "A", "R" and "D" map to accept, reject and delete; "I" gives
        // FRIEND_BE_INVITED when inviteType is 1 and FRIEND_INVITE for any other value, such as
        // the 2 written by setFriendType; null or any other code gives FRIEND_STRANGE.
        if(friendType == null){
            if("A".equals(state)){
                friendType = FriendType.FRIEND_ACCEPT;
            }else if("R".equals(state)){
                friendType = FriendType.FRIEND_REJECT;
            }else if("D".equals(state)){
                friendType = FriendType.FRIEND_DELETE;
            }else if("I".equals(state)){
                        //被邀请
                        if(inviteType == 1){
                            friendType = FriendType.FRIEND_BE_INVITED;
                        }else {
                            //主动邀请
                            friendType = FriendType.FRIEND_INVITE;
                        }
            }else {
                friendType = FriendType.FRIEND_STRANGE;
            }
        }
        return friendType ;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public int getInviteType() {
        return inviteType;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public int getIsRegisted() {
        return isRegisted;
    }
    
    public String getRequestDesc() {
        return requestDesc;
    }

    public int getShareFriendId() {
        return shareFriendId;
    }

    public String getShareInfo() {
        return shareInfo;
    }

    /**
     * 获取展示的名字：优先级：备注>用户昵称>用户名>用户手机
     */
     public String getShowName(){
         // Returns "" rather than null when remark, nickname, name and mobile are all null or
         // empty, so updateFirstLetter always hands PinyinUtil a non-null string.
         if(!TextUtils.isEmpty(friendRemark)){
             return friendRemark;
         }else if(!TextUtils.isEmpty(friendNickname)){
             return friendNickname;
         }else if(!TextUtils.isEmpty(friendName)){
             return friendName;
         }else if(!TextUtils.isEmpty(friendMobile)){
             return friendMobile;
         }
         return "";
     }
     
    public String getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * 是否注册
     */
     public boolean isRegisted(){
    	 // Compares with 1, the value of PEOPLE_REGISTED.
    	 return isRegisted == 1;
     }

	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}

	public void setFriendAvatar(String friendAvatar) {
		this.friendAvatar = friendAvatar;
	}

	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}

	public void setFriendMobile(String friendMobile) {
		this.friendMobile = friendMobile;
	}

	public void setFriendName(String friendName) {
		this.friendName = friendName;
		// Runs after the assignment so getShowName already sees the new name; the nickname and
		// remark setters keep the same order.
		updateFirstLetter();
	}

	public void setFriendNickname(String friendNickname) {
		this.friendNickname = friendNickname;
		updateFirstLetter();
	}

	public void setFriendRemark(String friendRemark) {
		this.friendRemark = friendRemark;
		updateFirstLetter();
	}
	
	public void setFriendType(FriendType friendType){
		this.friendType = friendType;
		// Cleared first so only the two invite cases leave a non-zero inviteType; with
		// getFriendType mapping "I" plus 1 back to FRIEND_BE_INVITED and "I" plus 2 to
		// FRIEND_INVITE, the type survives a Parcel round trip even though friendType itself is
		// not written.
		inviteType = 0;
		// A null argument makes this switch throw NullPointerException; FRIEND_STRANGE and any
		// other constant reach default, leaving state as it was while friendType and inviteType
		// still change.
		switch (friendType) {
		case FRIEND_ACCEPT:
			state = "A";
			break;
		case FRIEND_REJECT:
			state = "R";
			break;
		case FRIEND_INVITE:
			state = "I";
			inviteType = 2;
			break;
		case FRIEND_BE_INVITED:
			state = "I";
			inviteType = 1;
			break;
		case FRIEND_DELETE:
			state = "D";
			break;

		default:
			break;
		}
	}

	public void setInviteTime(String inviteTime) {
		this.inviteTime = inviteTime;
	}

	public void setInviteType(int inviteType) {
		this.inviteType = inviteType;
	}

	public void setIsFriend(int isFriend) {
		this.isFriend = isFriend;
	}

	public void setIsRegisted(int isRegisted) {
		this.isRegisted = isRegisted;
	}

	public void setRequestDesc(String requestDesc) {
		this.requestDesc = requestDesc;
	}

	public void setShareFriendId(int shareFriendId) {
		this.shareFriendId = shareFriendId;
	}

	public void setShareInfo(String shareInfo) {
		this.shareInfo = shareInfo;
	}

	/**
	 * Sets only the raw code; a friendType already cached by getFriendType or setFriendType keeps
	 * its old value.
	 */
	public void setState(String state) {
		this.state = state;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel values carry no names, so this order must match the reads in FriendInfo(Parcel)
        // one for one; a new field goes at the same position in both.
        parcel.writeInt(shareFriendId);
        parcel.writeString(friendMobile);
        parcel.writeString(friendRemark);
        parcel.writeString(friendId);
        parcel.writeString(friendName);
        parcel.writeString(friendAvatar);
        parcel.writeString(requestDesc);
        parcel.writeString(inviteTime);
        parcel.writeInt(isFriend);
        parcel.writeString(state);
        parcel.writeString(shareInfo);
        parcel.writeString(userId);
        parcel.writeString(acceptTime);
        parcel.writeInt(isRegisted);
        parcel.writeInt(inviteType);
        parcel.writeString(friendNickname);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<FriendInfo> CREATOR = new Parcelable.Creator<FriendInfo>() {
		public FriendInfo createFromParcel(Parcel in) {
			return new FriendInfo(in);
		}

		public FriendInfo[] newArray(int size) {
			return new FriendInfo[size];
		}
    };
    
    /**
     * Leaves strings null and ints 0, so getFriendType yields FRIEND_STRANGE and getShowName
     * returns "" until fields are set.
     */
    public FriendInfo(){}
    
    public FriendInfo(Parcel in) {
        shareFriendId = in.readInt();
        friendMobile = in.readString();
        friendRemark = in.readString();
        friendId = in.readString();
        friendName = in.readString();
        friendAvatar = in.readString();
        requestDesc = in.readString();
        inviteTime = in.readString();
        isFriend = in.readInt();
        state = in.readString();
        shareInfo = in.readString();
        userId = in.readString();
        acceptTime = in.readString();
        isRegisted = in.readInt();
        inviteType = in.readInt();
        friendNickname = in.readString();
    }

    /**
     * 根据拼音进行排序。
     * 实现Comparable接口
     */
    @Override
    public int compareTo(FriendInfo another) {
        // The spellings start as "" so a failed conversion below still leaves strings to compare;
        // flag only ever holds -1, 0 or 1.
        int flag = 0;
        String pinyin_A = "";
        String pinyin_B = "";
        // Empty show names sort before non-empty ones, and two empty names compare equal, before
        // any conversion is tried.
        if (TextUtils.isEmpty(this.getShowName()) && !TextUtils.isEmpty(another.getShowName())) {
            return -1;
        } else if (!TextUtils.isEmpty(this.getShowName()) && TextUtils.isEmpty(another.getShowName())) {
            return 1;
        } else if (TextUtils.isEmpty(this.getShowName()) && TextUtils.isEmpty(another.getShowName())) {
            return 0;
        }
        // If a conversion throws, the exception is printed and the strings keep what they held; a
        // failure on the first name leaves both "", so the pair compares equal.
        try {
            pinyin_A = PinyinUtil.converterToSpell(this.getShowName());
            pinyin_B = PinyinUtil.converterToSpell(another.getShowName());
            pinyin_A = pinyin_A.toLowerCase(Locale.getDefault());
            pinyin_B = pinyin_B.toLowerCase(Locale.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
        }

        char a[] = pinyin_A.toCharArray();
        char b[] = pinyin_B.toCharArray();
        // Compares char codes up to the shorter length and the first difference decides, e.g.
        // "zhang" against "li" stops at index 0 with 'z' > 'l' and gives 1.
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            if (a[i] != b[i]) {
                if (a[i] - b[i] > 0) {
                    flag = 1;
                } else {
                    flag = -1;
                }
                break;
            }
        }
        // When one spelling is a prefix of the other the shorter sorts first, e.g. "li" against
        // "lin" gives -1; equal spellings give 0.
        if (flag == 0) {
            if (a.length - b.length > 0) {
                flag = 1;
            } else if (a.length == b.length) {
                flag = 0;
            } else {
                flag = -1;
            }
        }
        return flag;
    }
}
