package selsaria.espressif.manage;

import selsaria.espressif.params.SelsariaParameter;

import java.util.UUID;

public final class SelsariaConstants {
    // Reads the SelsaRia UUIDs, which initializes SelsariaParameter
    static {
        // The locals are discarded; only the class-loading side effect matters.
        UUID uuidService = SelsariaParameter.UUID_SERVICE;
        UUID uuidWriteCharacteristic = SelsariaParameter.UUID_WRITE_CHARACTERISTIC;
        UUID uuidNotificationCharacteristic = SelsariaParameter.UUID_NOTIFICATION_CHARACTERISTIC;
    }
}
