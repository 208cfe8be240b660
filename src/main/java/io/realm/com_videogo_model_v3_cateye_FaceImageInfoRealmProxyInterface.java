/*
 * Declares getter and setter pairs for a face image record. The fields are the string avatar,
 * checksum and url, the int crypt, and the floats x, y, width and height.
 */
package io.realm;

public interface com_videogo_model_v3_cateye_FaceImageInfoRealmProxyInterface {
    public String realmGet$avatar();
    public String realmGet$checksum();
    public int realmGet$crypt();
    public float realmGet$height();
    public String realmGet$url();
    public float realmGet$width();
    public float realmGet$x();
    public float realmGet$y();
    /**
     * Each setter below takes the same type that its matching getter above returns.
     */
    public void realmSet$avatar(String value);
    public void realmSet$checksum(String value);
    public void realmSet$crypt(int value);
    public void realmSet$height(float value);
    public void realmSet$url(String value);
    public void realmSet$width(float value);
    public void realmSet$x(float value);
    public void realmSet$y(float value);
}
