/*
 * Carries one family name string, which the constructor sets.
 */
package com.videogo.eventbus.userevent;

/**
 * 家庭切换事件
 */
public class ShowFamilyChangeEvent {

    public String changeFamilyName;

    public  ShowFamilyChangeEvent(String changeFamilyName){
        this.changeFamilyName = changeFamilyName;
    }
}
