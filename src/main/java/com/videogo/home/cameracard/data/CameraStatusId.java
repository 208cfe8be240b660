/*
 * Source-only IntDef of five camera status codes, 1 to 5, from offline through standby, which lint
 * checks annotated ints against.
 */
package com.videogo.home.cameracard.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({CameraStatusId.OFF_LINE_STATUS,
        CameraStatusId.DORMANCY_STATUS,
        CameraStatusId.PRIVATE_PROTECT_STATUS,
        CameraStatusId.ENCRYPT_STATUS,
        CameraStatusId.STANDBY_STATUS})
@Retention(RetentionPolicy.SOURCE)
public @interface CameraStatusId {
    int OFF_LINE_STATUS = 1;
    int DORMANCY_STATUS = 2;
    int PRIVATE_PROTECT_STATUS = 3;
    int ENCRYPT_STATUS = 4;
    int STANDBY_STATUS = 5;

}
