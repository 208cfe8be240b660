/*
 * Declares the Realm accessor pairs for an int id, a deviceSerial and three more fields.
 */
package io.realm;

import com.videogo.model.map.Geofencing;

public interface com_videogo_model_map_GeofenceRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    /**
     * ext holds a Geofencing object rather than a plain value, and extType is a separate string
     * beside it.
     */
    public Geofencing realmGet$ext();
    public void realmSet$ext(Geofencing value);
    public String realmGet$extType();
    public void realmSet$extType(String value);
    /**
     * localIndex is a string, not a number like id.
     */
    public String realmGet$localIndex();
    public void realmSet$localIndex(String value);
}
