package com.videogo.event;

/**
 * 切换到msgEventFragment刷新页面
 */

public class MainTabResumEvent {
}
