/*
 * Carries no fields, so subscribers react only to receiving an instance.
 */
package com.videogo.eventbus;

/**
 * 返回主页
 */
public class GoToHomePageEvent {
    public GoToHomePageEvent() {
    }
}
