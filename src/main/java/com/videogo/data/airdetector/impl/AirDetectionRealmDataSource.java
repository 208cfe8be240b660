/*
 * Empty local data source class with no fields or methods.
 */
package com.videogo.data.airdetector.impl;

public class AirDetectionRealmDataSource {

}
