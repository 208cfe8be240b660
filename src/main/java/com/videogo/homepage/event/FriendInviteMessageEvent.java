/*
 * An empty class with no fields or methods; instances carry only their type.
 */
package com.videogo.homepage.event;

public class FriendInviteMessageEvent
{
}
