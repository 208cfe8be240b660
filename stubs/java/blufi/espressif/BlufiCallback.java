// Stand-in for Espressif's BluFi client callback (not served by any registry here); see
// BlufiClient.
package blufi.espressif;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

public abstract class BlufiCallback {

    /** The BluFi service and its write and notification characteristics were looked up. */
    public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                               BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
    }

    /** Custom data came from the device (status 0: received). */
    public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
    }

    /** Result of posting custom data (status 0: sent). */
    public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
    }

    /** An error of the BluFi link. */
    public void onError(BlufiClient client, int errorCode) {
    }
}
