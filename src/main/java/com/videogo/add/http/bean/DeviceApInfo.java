/*
 * Converts one access-point entry from the device SDK's NET_DVR_AP_INFO struct into a plain
 * object. The numeric fields are copied as they are, and the raw SSID bytes are decoded to text.
 * The SSID's charset is chosen by a byte scan: isUtf8 walks the bytes as a small state machine
 * that tracks how many continuation bytes each lead byte demands. getSSid decodes as UTF-8 when
 * that scan finds no bad bytes, and as GB2312 otherwise.
 */
package com.videogo.add.http.bean;

import com.neutral.netsdk.NET_DVR_AP_INFO;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class DeviceApInfo {
    //AP列表索引（从0开始）
    public int id;

    //AP列表名称
    public String sSsid;

    //AP列表当前选中的网络模式
    public int dwMode;
    // {
    // 0: 开放系统
    // 1: WPA-个人
    // 2: WPA-企业
    // 3: WAP2-个人
    // 4: WAP2-企业
    // 5: Auto
    // 6：No encryption
    // 7:WEP-OPEN
    // 8:WEP-SHARE
    // 9:WEP
    // }
    public int dwSecurity;

    //AP列表当前选中的通道
    public int dwChannel;

    //AP信号强度, 百分比, 30表示30%
    public int dwSignalStrength;

    //AP列表当前选中的速率
    public int dwSpeed;

    /**
     * Leaves every field at its Java default, which is a null SSID and zeros.
     */
    public DeviceApInfo() {

    }

    /**
     * The id comes from the caller and is not read from the struct.
     */
    public DeviceApInfo(int id, NET_DVR_AP_INFO apInfoV40) {
        this.id = id;

        // trim() strips every character up to U+0020, which includes NUL, so any zero padding left
        // in the byte array is dropped after decoding.
        this.sSsid = getSSid(apInfoV40.sSsid).trim();
        this.dwMode = apInfoV40.dwMode;
        this.dwSecurity = apInfoV40.dwSecurity;
        this.dwChannel = apInfoV40.dwChannel;
        this.dwSignalStrength = apInfoV40.dwSignalStrength;
        this.dwSpeed = apInfoV40.dwSpeed;
    }

    private String getSSid(byte[] name) {
        try {
            return isUtf8(name) ?
                    new String(name, StandardCharsets.UTF_8) :
                    new String(name, "GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when the GB2312 charset is unavailable, so the SSID becomes empty.
        return "";
    }


    /**
     * Returns false for null; otherwise it returns true only when count stays 0. Example: the
     * bytes E4 B8 AD move encode from 0 to 4 to 5 and back to 0 with no penalty, so they count as
     * UTF-8, while a lone 0xB5 read as a lead byte adds 1.
     */
    private boolean isUtf8(byte[] names) {
        if (names == null) {
            return false;
        }
        int encode = 0;//0: expecting a lead byte, other values: expecting a continuation byte
        int length = names.length;
        int count = 0;//用于统计是否存在乱码
        for (int i = 0; i < length; i++) {

            byte value = names[i];
            switch (encode) {
                case 0: {
                    // byte is signed, so this range test matches exactly the values 0x00 to 0x7F;
                    // every other byte is compared after masking with 0xff.
                    if (value >= 0x00 && value <= 0x7f) {
                        // single-byte ASCII
                    } else if ((value & 0xff) >= 0xc0 && (value & 0xff) <= 0xdf) {
                        encode = 2;
                    } else if ((value & 0xff) >= 0xe0 && (value & 0xff) <= 0xef) {
                        encode = 4;
                    } else if ((value & 0xff) >= 0xf0 && (value & 0xff) <= 0xf7) {
                        encode = 7;
                    } else {
                        count++;
                    }
                    break;
                }
                // Each penalty branch resets encode to 0, so the next byte is read as a new lead
                // byte and the offending byte is not reread.
                case 2: {
                    if ((value & 0xff) >= 0x80 && (value & 0xff) <= 0xbf) {
                        encode = 0;
                    } else {
                        count += 2;
                        encode = 0;
                    }
                    break;
                }
                case 4: {
                    if ((value & 0xff) >= 0x80 && (value & 0xff) <= 0xbf) {
                        encode = 5;
                    } else {
                        count += 2;
                        encode = 0;
                    }
                    break;
                }
                case 5: {
                    if ((value & 0xff) >= 0x80 && (value & 0xff) <= 0xbf) {
                        encode = 0;
                    } else {
                        count += 3;
                        encode = 0;
                    }
                    break;
                }
                case 7: {
                    if ((value & 0xff) >= 0x80 && (value & 0xff) <= 0xbf) {
                        encode = 8;
                    } else {
                        count += 2;
                        encode = 0;
                    }
                    break;
                }
                case 8: {
                    if ((value & 0xff) >= 0x80 && (value & 0xff) <= 0xbf) {
                        encode = 9;
                    } else {
                        count += 3;
                        encode = 0;
                    }
                    break;
                }
                case 9: {
                    if ((value & 0xff) >= 0x80 && (value & 0xff) <= 0xbf) {
                        encode = 0;
                    } else {
                        count++;
                        encode = 0;
                    }
                    break;
                }
            }
        }
        // A sequence cut off by the end of the array adds nothing to count, so it does not prevent
        // a UTF-8 result.
        if (count == 0) {
            return true;
        }
        return false;
    }
}
