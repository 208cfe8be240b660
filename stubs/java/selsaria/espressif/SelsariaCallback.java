// Stand-in for Espressif's BluFi client callback (shipped in the app under the name selsaria); see
// SelsariaClient.
package selsaria.espressif;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

public abstract class SelsariaCallback {

    /** The BluFi service and its write and notification characteristics were looked up. */
    public void onGattPrepared(SelsariaClient client, BluetoothGatt gatt, BluetoothGattService service,
                  BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
    }

    /** Custom data came from the device (status 0: received). */
    public void onReceiveCustomData(SelsariaClient client, int status, byte[] data) {
    }

    /** Result of posting custom data (status 0: sent). */
    public void onPostCustomDataResult(SelsariaClient client, int status, byte[] data) {
    }

    /** An error of the BluFi link. */
    public void onError(SelsariaClient client, int errorCode) {
    }
}
