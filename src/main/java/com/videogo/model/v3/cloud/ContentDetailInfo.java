package com.videogo.model.v3.cloud;

/**
 * One entry of the content of a cloud operation space, as the server returns it.
 */
public class ContentDetailInfo {
}
