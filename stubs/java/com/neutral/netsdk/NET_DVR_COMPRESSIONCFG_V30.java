// Stand-in for HCNetSDK's NET_DVR_COMPRESSIONCFG_V30: a channel's compression settings (passed whole to the SDK).
package com.neutral.netsdk;

public class NET_DVR_COMPRESSIONCFG_V30 {
}
