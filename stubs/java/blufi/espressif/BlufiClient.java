// Stand-in for Espressif's BluFi client library (not served by any registry here): it opens the GATT
// link to the device through Android and reports what it was asked; the BluFi protocol itself
// (negotiation, framing, custom data) is not carried out, so a post never gets an answer.
package blufi.espressif;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.util.Log;

public class BlufiClient {

    private static final String TAG = "BlufiClient";

    private final Context context;
    private final BluetoothDevice device;
    private BluetoothGattCallback gattCallback;
    private BlufiCallback callback;
    private BluetoothGatt gatt;

    public BlufiClient(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    /** Sets the app's GATT callback. */
    public void setGattCallback(BluetoothGattCallback gattCallback) {
        this.gattCallback = gattCallback;
    }

    /** Sets the BluFi callback. */
    public void setBlufiCallback(BlufiCallback callback) {
        this.callback = callback;
    }

    /** Connects to the device. */
    public void connect() {
        Log.i(TAG, "(stand-in) connect " + device);
        if (device != null && gattCallback != null) {
            gatt = device.connectGatt(context, false, gattCallback);
        }
    }

    /** Sets the length of the packets posted to the device. */
    public void setPostPackageLengthLimit(int packageLength) {
        Log.i(TAG, "(stand-in) post package length " + packageLength);
    }

    /** Posts custom data to the device. */
    public void postCustomData(byte[] data) {
        Log.i(TAG, "(stand-in) post custom data of " + (data == null ? 0 : data.length) + " bytes: not sent");
    }

    /** Closes the link. */
    public void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }
}
