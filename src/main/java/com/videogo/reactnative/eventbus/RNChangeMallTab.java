/*
 * Event carrying a mall tab index, kept as a string, not a number.
 */
package com.videogo.reactnative.eventbus;

public class RNChangeMallTab {
    public String index;
    public RNChangeMallTab(String index){
        this.index = index;
    }
}
