package com.videogo.home.homepage.event;

//更新分组列表Event
public class UpDateGroupListEvent {
}
