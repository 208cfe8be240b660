/*
 * Source-only IntDef that limits annotated ints to six cloud service status codes, 1 to 6, for
 * lint checks. The annotation itself is dropped after compilation.
 */
package com.videogo.home.cameracard.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({CameraCloudStatusId.IN_USE,
        CameraCloudStatusId.PAUSED,
        CameraCloudStatusId.EXPIRED,
        CameraCloudStatusId.REMAINING_SEVEN_DAYS,
        CameraCloudStatusId.WILL_BE_OVERDUE,
        CameraCloudStatusId.HAVE_NOT_OPENED})
@Retention(RetentionPolicy.SOURCE)
public @interface CameraCloudStatusId {
    int IN_USE = 1;
    int PAUSED = 2;
    int EXPIRED = 3;
    int REMAINING_SEVEN_DAYS = 4;
    int WILL_BE_OVERDUE = 5;
    int HAVE_NOT_OPENED = 6;
}
