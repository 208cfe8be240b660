/*
 * Exposes React Native's developer settings screen under this package's own class, opened from the
 * debug menu.
 */
package com.videogo.ysmp.core;

import com.facebook.react.devsupport.DevSettingsActivity;

public class YsmpDevSettingsActivity extends DevSettingsActivity {
}
