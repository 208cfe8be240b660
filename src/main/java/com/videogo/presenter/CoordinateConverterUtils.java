/*
 * Turns a WGS-84 point into BD-09 in two steps. gps84ToGcj02 leaves points outside a latitude and
 * longitude box unchanged; for others it adds offsets that transformLat and transformLon compute
 * around a reference point, then converts them to degrees. gps84_To_bd09 then shifts the result in
 * polar form. The class holds only constants and static methods.
 */
package com.videogo.presenter;

import com.baidu.mapapi.model.LatLng;

/**
 * Converts the devices' GPS positions (WGS-84) into the coordinates of the Baidu map (BD-09): first
 * into China's GCJ-02 (no shift outside China), then into BD-09.
 */
public class CoordinateConverterUtils {
    private static final double PI = Math.PI;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    /** Krasovsky 1940 ellipsoid: semi-major axis and eccentricity squared. */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static LatLng gps84_To_bd09(LatLng gps) {
        // gps84ToGcj02 returns latitude first, so x here is longitude and y is latitude.
        double[] gcj = gps84ToGcj02(gps.latitude, gps.longitude);
        double x = gcj[1];
        double y = gcj[0];
        // The point is treated as a radius and an angle, both get small periodic corrections, and
        // fixed offsets are added as the result is turned back into latitude and longitude.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    private static boolean outOfChina(double lat, double lon) {
        // The box is in degrees, and a point exactly on its edge counts as inside. Points outside
        // skip the first step but still get the polar shift.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double[] gps84ToGcj02(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        // Both offsets are taken relative to longitude 105 and latitude 35.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The offsets become degrees by dividing by a radius of curvature times pi over 180.
        // Latitude uses the meridian radius A(1-EE)/(1-EE sin²lat)^1.5, and longitude uses
        // A/sqrt(1-EE sin²lat) times cos lat.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
