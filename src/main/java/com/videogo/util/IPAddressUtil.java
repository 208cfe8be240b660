/*
 * Parses and checks IPv4 and IPv6 literals and formats host:port strings, bracketing IPv6 hosts.
 */
package com.videogo.util;

import java.net.Inet6Address;
import java.net.InetAddress;

/**
 * ip 地址的识别与转换
 */
public class IPAddressUtil {

    /** 点分十进制的 IPv4 转 4 字节；格式不对返回 null */
    public static byte[] textToNumericFormatV4(String src) {
        if (src == null) {
            return null;
        }
        // Limit -1 keeps trailing empty pieces, so "1.2.3." gives four parts with an empty last
        // one and is rejected.
        String[] parts = src.split("\\.", -1);
        if (parts.length != 4) {
            return null;
        }
        byte[] result = new byte[4];
        for (int i = 0; i < 4; i++) {
            String part = parts[i];
            // At most 3 digits, so value never exceeds 999 and cannot overflow. Leading zeros are
            // accepted, so "010" reads as 10.
            if (part.isEmpty() || part.length() > 3) {
                return null;
            }
            int value = 0;
            for (int j = 0; j < part.length(); j++) {
                char c = part.charAt(j);
                if (c < '0' || c > '9') {
                    return null;
                }
                value = value * 10 + (c - '0');
            }
            if (value > 255) {
                return null;
            }
            result[i] = (byte) value;
        }
        return result;
    }

    public static boolean isIPv4LiteralAddress(String src) {
        return textToNumericFormatV4(src) != null;
    }

    /** 冒号分隔的 IPv6 文本（可带 [] 及 %网卡） */
    public static boolean isIPv6LiteralAddress(String src) {
        if (src == null || src.indexOf(':') < 0) {
            return false;
        }
        String text = src;
        // Brackets and the %zone suffix are removed before checking, so "[fe80::1%wlan0]" is
        // tested as "fe80::1".
        if (text.startsWith("[") && text.endsWith("]")) {
            text = text.substring(1, text.length() - 1);
        }
        int percent = text.indexOf('%');
        if (percent >= 0) {
            text = text.substring(0, percent);
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only hex digits, colons and dots pass. Together with the required colon, this keeps
            // host names out, so getByName below parses a literal rather than looking up a name.
            if (!(Character.digit(c, 16) >= 0 || c == ':' || c == '.')) {
                return false;
            }
        }
        try {
            return InetAddress.getByName(text) instanceof Inet6Address;
        } catch (Exception e) {
            return false;
        }
    }

    /** 回环、链路本地、任意地址及组播地址不能作为本机对外地址 */
    public static boolean isReservedAddr(InetAddress address) {
        // A null address is treated as reserved.
        return address == null || address.isLoopbackAddress() || address.isLinkLocalAddress()
                || address.isAnyLocalAddress() || address.isMulticastAddress();
    }

    /** host:port，IPv6 地址加方括号 */
    public static String getUrlAddress(String host, int port) {
        // "fe80::1" with port 8000 becomes "[fe80::1]:8000"; an already bracketed host is left as
        // it is.
        if (isIPv6LiteralAddress(host) && !host.startsWith("[")) {
            return "[" + host + "]:" + port;
        }
        return host + ":" + port;
    }
}
