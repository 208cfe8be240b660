package com.videogo.map;

import com.baidu.mapapi.model.LatLng;
import com.videogo.model.map.PetTrack;

import java.util.List;

/**
 * What the pet locator pages ask of a map: the phone's own position, the pet's head marker, the
 * numbered points of a track, the centre and zoom, and a POI search.
 */
public interface MapService {
    void startPositionService();

    void stopPositionService();

    /** The pet's head marker at a WGS-84 position; url is the head picture (null: the pet's own). */
    void addPetAnnotationView(String latitude, String longitude, String url, int layoutRes);

    /** The pet's head marker at a WGS-84 position, with the map moved there. */
    void addPetWithPosition(String latitude, String longitude, int layoutRes);

    /** The points of a track, numbered from 1; the last one is selected. */
    void addPetAnnotationViewList(List<PetTrack> list);

    /** Selects the point at the 1-based position. */
    void changeAnnotationViewList(List<PetTrack> list, int position);

    /** Centres in turn on the phone's position and on the given one. */
    void changeMapCenter(LatLng latLng);

    void setMapCenter(LatLng latLng);

    /** A Baidu zoom level. */
    void zoomMap(float zoom);

    void clearMap();

    /** The result goes to the page's MapCallback.getSearchResult. */
    void searchPoiInfo(String keyWord);
}
