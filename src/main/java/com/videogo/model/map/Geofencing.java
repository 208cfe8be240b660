/*
 * Realm-stored circular fence: a centre given as latitude and longitude text in the coordinate
 * system named by coordinateType, a radius, an on/off flag and names. Every getter and setter goes
 * through its realmGet$/realmSet$ pair instead of touching the field. For an object managed by
 * Realm, its proxy subclass overrides that pair to read and write the database, while an unmanaged
 * instance uses the plain versions at the end of the class.
 */
package com.videogo.model.map;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_map_GeofencingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * A safety area (geofence) of a pet locator: a circle around a centre, carried as the ext of a
 * Geofence and serialized into an Intent when a fence is edited.
 */
@RealmClass
public class Geofencing implements RealmModel, com_videogo_model_map_GeofencingRealmProxyInterface, Serializable {

    /**
     * Server id of the fence; -1 until it is stored.
     */
    public int id;
    public boolean enable;
    /**
     * Radius in metres, as text.
     */
    public String radius;
    public String latitude;
    public String longitude;
    /**
     * Coordinate system of latitude and longitude, e.g. "gps".
     */
    public String coordinateType;
    public String name;
    /**
     * Place name shown for the centre.
     */
    public String geographicName;

    /**
     * Both constructors pass through here. Only a Realm proxy instance injects its object context,
     * so a plain new Geofencing() stays unmanaged.
     */
    public Geofencing() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds an unmanaged fence from centre, radius and coordinate system; id stays 0, and name
     * and geographicName stay null until set.
     */
    public Geofencing(boolean enable, String radius, String latitude, String longitude, String coordinateType) {
        this();
        realmSet$enable(enable);
        realmSet$radius(radius);
        realmSet$latitude(latitude);
        realmSet$longitude(longitude);
        realmSet$coordinateType(coordinateType);
    }

    /**
     * Reads through the accessor, so a managed fence reports its stored id, which reading the
     * public field of a proxy would not.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public boolean isEnable() {
        return realmGet$enable();
    }

    /**
     * On a managed fence this write, like every setter here, reaches the database and so must run
     * inside a Realm write transaction.
     */
    public void setEnable(boolean enable) {
        realmSet$enable(enable);
    }

    public String getRadius() {
        return realmGet$radius();
    }

    public void setRadius(String radius) {
        realmSet$radius(radius);
    }

    public String getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(String latitude) {
        realmSet$latitude(latitude);
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(String longitude) {
        realmSet$longitude(longitude);
    }

    public String getCoordinateType() {
        return realmGet$coordinateType();
    }

    public void setCoordinateType(String coordinateType) {
        realmSet$coordinateType(coordinateType);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getGeographicName() {
        return realmGet$geographicName();
    }

    public void setGeographicName(String geographicName) {
        realmSet$geographicName(geographicName);
    }

    /**
     * Plain accessors used only by unmanaged instances. They just read and write the public
     * fields, which therefore hold the live values only when the object is not managed.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public boolean realmGet$enable() {
        return enable;
    }

    @Override
    public void realmSet$enable(boolean value) {
        this.enable = value;
    }

    @Override
    public String realmGet$radius() {
        return radius;
    }

    @Override
    public void realmSet$radius(String value) {
        this.radius = value;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(String value) {
        this.latitude = value;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(String value) {
        this.longitude = value;
    }

    @Override
    public String realmGet$coordinateType() {
        return coordinateType;
    }

    @Override
    public void realmSet$coordinateType(String value) {
        this.coordinateType = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$geographicName() {
        return geographicName;
    }

    @Override
    public void realmSet$geographicName(String value) {
        this.geographicName = value;
    }
}
