/*
 * Declares only a log tag constant; the class has no other members.
 */
package com.videogo.resources;

public class ResourcePresenter {

    public static final String TAG = "ResourcePresenter";
}
