package com.videogo.scan.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Decoding hints that a scan request carries, each under its DecodeHintType name: a switch hint
 * (TRY_HARDER, PURE_BARCODE, ...) is on when present with any value but "false"; a text hint
 * (CHARACTER_SET, ...) takes the value. Null when the request carries none.
 */
public final class DecodeHintManager {

    private DecodeHintManager() {
    }

    public static Map<DecodeHintType, Object> parseDecodeHints(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        for (DecodeHintType type : DecodeHintType.values()) {
            if (type == DecodeHintType.NEED_RESULT_POINT_CALLBACK
                    || type == DecodeHintType.POSSIBLE_FORMATS || !extras.containsKey(type.name())) {
                continue;
            }
            put(hints, type, String.valueOf(extras.get(type.name())));
        }
        return hints.isEmpty() ? null : hints;
    }

    public static Map<DecodeHintType, Object> parseDecodeHints(Uri inputUri) {
        String query = inputUri.getEncodedQuery();
        if (query == null || query.isEmpty()) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        for (DecodeHintType type : DecodeHintType.values()) {
            if (type == DecodeHintType.NEED_RESULT_POINT_CALLBACK
                    || type == DecodeHintType.POSSIBLE_FORMATS) {
                continue;
            }
            String value = inputUri.getQueryParameter(type.name());
            if (value != null) {
                put(hints, type, value);
            }
        }
        return hints.isEmpty() ? null : hints;
    }

    private static void put(Map<DecodeHintType, Object> hints, DecodeHintType type, String value) {
        if (type.getValueType().equals(Void.class) || type.getValueType().equals(Boolean.class)) {
            if (!"false".equalsIgnoreCase(value)) {
                hints.put(type, Boolean.TRUE);
            }
        } else if (type.getValueType().equals(String.class)) {
            hints.put(type, value);
        }
    }
}
