/*
 * Declares router destinations for map screens; each method's route path is built from the shared
 * group prefix, and its parameters are passed as extras under the given keys.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface MapNavigator {

    String GROUP = "/map/";

    @Route(path = _PetTrackActivity)
    void toPetTrackActivity(@Extra("deviceSerial") String deviceSerial, @Extra("localIndex") String localIndex, @Extra("domainId") String domainId, @Extra("identifiter") String identifier);

    /**
     * Resolves to "/map/PetTrackActivity", and the route annotation above refers to it.
     */
    String _PetTrackActivity = GROUP + "PetTrackActivity";

    @Route(path = _GeofencingListActivity)
    void toGeofencingListActivity(@Extra("deviceSerial") String deviceSerial, @Extra("localIndex") String localIndex, @Extra("mUrl") String url, @Extra("mLatitude") String latitude, @Extra("mLongitude") String longitude);

    String _GeofencingListActivity = GROUP + "GeofencingListActivity";

}
