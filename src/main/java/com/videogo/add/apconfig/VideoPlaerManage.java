/*
 * Declares a public class that has no members of its own.
 */
package com.videogo.add.apconfig;

public class VideoPlaerManage {
}
