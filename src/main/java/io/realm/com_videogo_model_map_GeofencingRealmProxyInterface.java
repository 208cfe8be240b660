/*
 * Declares eight persisted fields as adjacent getter and setter pairs: one int, one boolean and
 * six strings.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_videogo_model_map_GeofencingRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$enable();
    public void realmSet$enable(boolean value);
    /**
     * radius, latitude and longitude are stored as strings, so callers must parse them before
     * using them as numbers.
     */
    public String realmGet$radius();
    public void realmSet$radius(String value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$coordinateType();
    public void realmSet$coordinateType(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$geographicName();
    public void realmSet$geographicName(String value);
}
