package com.videogo.user.utils;

/**
 * The user module's name of com.videogo.util.ShortcutUtils (the launcher shortcut of the user's portal).
 */
public class ShortcutUtils extends com.videogo.util.ShortcutUtils {
}
