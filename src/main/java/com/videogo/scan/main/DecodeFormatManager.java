/*
 * Holds fixed barcode format groups and turns a scan request into one set. Intent extras and Uri
 * query parameters are both reduced to a list of names plus a mode, then resolved by the shared
 * private method. The group sets are returned as they are, not copied, so a caller that changes
 * one changes it for every later call.
 */
package com.videogo.scan.main;

import android.content.Intent;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Barcode format groups of a scan and the formats a scan request asks for: its SCAN_FORMATS
 * (comma-separated format names) or else its SCAN_MODE (PRODUCT_MODE, ONE_D_MODE, QR_CODE_MODE,
 * DATA_MATRIX_MODE, AZTEC_MODE, PDF417_MODE). Null when the request names none: every format.
 */
public final class DecodeFormatManager {

    public static final Set<BarcodeFormat> PRODUCT_FORMATS = EnumSet.of(BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14,
            BarcodeFormat.RSS_EXPANDED);
    public static final Set<BarcodeFormat> INDUSTRIAL_FORMATS = EnumSet.of(BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
    public static final Set<BarcodeFormat> ONE_D_FORMATS;
    public static final Set<BarcodeFormat> QR_CODE_FORMATS = EnumSet.of(BarcodeFormat.QR_CODE);
    public static final Set<BarcodeFormat> DATA_MATRIX_FORMATS = EnumSet.of(BarcodeFormat.DATA_MATRIX);
    public static final Set<BarcodeFormat> AZTEC_FORMATS = EnumSet.of(BarcodeFormat.AZTEC);
    public static final Set<BarcodeFormat> PDF417_FORMATS = EnumSet.of(BarcodeFormat.PDF_417);

    static {
        // Built in the static block because it copies one group and adds another: 6 product plus 5
        // industrial gives 11 formats.
        ONE_D_FORMATS = EnumSet.copyOf(PRODUCT_FORMATS);
        ONE_D_FORMATS.addAll(INDUSTRIAL_FORMATS);
    }

    private DecodeFormatManager() {
    }

    public static Set<BarcodeFormat> parseDecodeFormats(Intent intent) {
        String formats = intent.getStringExtra("SCAN_FORMATS");
        // "UPC_A,QR_CODE" becomes two names. A missing extra gives null names, so the mode
        // decides. An empty string splits to one empty name, which valueOf rejects, and that also
        // falls back to the mode.
        List<String> names = formats == null ? null : Arrays.asList(formats.split(","));
        return parseDecodeFormats(names, intent.getStringExtra("SCAN_MODE"));
    }

    public static Set<BarcodeFormat> parseDecodeFormats(Uri inputUri) {
        List<String> names = inputUri.getQueryParameters("SCAN_FORMATS");
        // Repeated parameters (SCAN_FORMATS=A&SCAN_FORMATS=B) are used as given. A single value is
        // split on commas.
        if (names != null && names.size() == 1 && names.get(0) != null) {
            names = Arrays.asList(names.get(0).split(","));
        }
        return parseDecodeFormats(names, inputUri.getQueryParameter("SCAN_MODE"));
    }

    private static Set<BarcodeFormat> parseDecodeFormats(Collection<String> names, String mode) {
        // A null or empty name list goes straight to the mode.
        if (names != null && !names.isEmpty()) {
            Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
            try {
                for (String name : names) {
                    // trim accepts " QR_CODE", but valueOf is case-sensitive, so "qr_code" throws.
                    // One unknown name discards the whole list, including names already added:
                    // "QR_CODE,FOO" falls back to the mode.
                    formats.add(BarcodeFormat.valueOf(name.trim()));
                }
                return formats;
            } catch (IllegalArgumentException e) {
                // an unknown name: fall back to the mode
            }
        }
        if (mode != null) {
            // An unknown mode, like a missing one, ends in null.
            switch (mode) {
                case "PRODUCT_MODE":
                    return PRODUCT_FORMATS;
                case "ONE_D_MODE":
                    return ONE_D_FORMATS;
                case "QR_CODE_MODE":
                    return QR_CODE_FORMATS;
                case "DATA_MATRIX_MODE":
                    return DATA_MATRIX_FORMATS;
                case "AZTEC_MODE":
                    return AZTEC_FORMATS;
                case "PDF417_MODE":
                    return PDF417_FORMATS;
                default:
                    break;
            }
        }
        return null;
    }
}
