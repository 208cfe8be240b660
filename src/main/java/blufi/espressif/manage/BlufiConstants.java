/*
 * Has no members beyond a static block, which runs once when the class is first loaded and reads
 * three UUID fields of BlufiParameter into local variables.
 */
package blufi.espressif.manage;

import blufi.espressif.params.BlufiParameter;

import java.util.UUID;

public final class BlufiConstants {
    // Reads the BluFi UUIDs, which initializes BlufiParameter
    static {
        UUID uuidService = BlufiParameter.UUID_SERVICE;
        UUID uuidWriteCharacteristic = BlufiParameter.UUID_WRITE_CHARACTERISTIC;
        UUID uuidNotificationCharacteristic = BlufiParameter.UUID_NOTIFICATION_CHARACTERISTIC;
    }
}
