// Stand-in for Espressif's BluFi parameters (not served by any registry here): the UUIDs of the
// BluFi GATT service and its write and notification characteristics.
package blufi.espressif.params;

import java.util.UUID;

public class BlufiParameter {
    public static final UUID UUID_SERVICE = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_WRITE_CHARACTERISTIC = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_NOTIFICATION_CHARACTERISTIC = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
}
