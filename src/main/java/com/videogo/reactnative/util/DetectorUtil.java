/*
 * Turns a detector record into a localized status label, resolving the chosen string resource
 * through the context held by LocalInfo. Checks run in order of precedence: a null record gives
 * "normal", offline wins over everything else, and a low battery overrides any alarm label.
 */
package com.videogo.reactnative.util;

import com.videogo.device.DetectorType;
import com.videogo.model.v3.detector.DetectorInfo;
import com.videogo.reactnative.R;
import com.videogo.util.LocalInfo;

public class DetectorUtil {

    public static String getDetectorStatus(DetectorInfo data){
        int stringId = R.string.normal;

        // With no data, the initial "normal" label is returned.
        if (data != null) {
            if (data.getOlStatus() == 1) {
                stringId = R.string.offline;
            } else {
                // An alarm state picks a label by detector type: door sensors read "opened", gas
                // and water sensors get their own labels, and any other type reads "abnormal".
                if (data.getZfStatus() == 1) {
                    DetectorType enumType = data.getEnumType();
                    switch (enumType) {
                        case MAGNETOMETER:
                        case MOVE_MAGNETOMETER:
                            stringId = R.string.opened;
                            break;
                        case GAS:
                            stringId = R.string.gas_leak;
                            break;
                        case WATERLOGGING:
                            stringId = R.string.ponding;
                            break;
                        default:
                            stringId = R.string.abnormal;
                            break;
                    }
                }
                // This check runs after the alarm check, so it replaces it. For example, a gas
                // detector with both flags at 1 reads "battery is low", not "gas leak".
                if (data.getUvStatus() == 1) {
                    stringId = R.string.battery_is_low;
                }
            }
        }

        return LocalInfo.getInstance().getContext().getResources().getString(stringId);
    }

    public static String getDetectorDesc(DetectorInfo data) {

        return "描述";
    }
}
