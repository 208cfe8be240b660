package com.videogo.model.v3.share;

/**
 * The user a device was shared with, as the share request answers it.
 */
public class ShareUserInfo {
}
