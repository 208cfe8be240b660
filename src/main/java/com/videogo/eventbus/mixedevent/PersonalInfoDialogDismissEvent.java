package com.videogo.eventbus.mixedevent;

/**
 * 关闭个人信息修改框
 */
public class PersonalInfoDialogDismissEvent {
}
