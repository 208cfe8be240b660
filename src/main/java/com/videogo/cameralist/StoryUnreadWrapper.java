/*
 * Stores an int count and the isGet flag, which start at their defaults of 0 and false.
 */
package com.videogo.cameralist;

public class StoryUnreadWrapper {
    public boolean isGet;
    public int count;

    public int getCount() {
        return count;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGet(boolean get) {
        isGet = get;
    }
}
