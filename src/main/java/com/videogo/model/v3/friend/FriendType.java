package com.videogo.model.v3.friend;

/**
 * Where a friend relation stands, as FriendInfo derives it from its state and invite type.
 */
public enum FriendType {

    /**
     * State "A": the friend accepted.
     */
    FRIEND_ACCEPT,

    /**
     * State "R": the invitation was rejected.
     */
    FRIEND_REJECT,

    /**
     * State "D": the friend was deleted.
     */
    FRIEND_DELETE,

    /**
     * State "I" with invite type 1: this user was invited.
     */
    FRIEND_BE_INVITED,

    /**
     * State "I" otherwise: this user sent the invitation.
     */
    FRIEND_INVITE,

    /**
     * Any other state: no relation.
     */
    FRIEND_STRANGE
}
