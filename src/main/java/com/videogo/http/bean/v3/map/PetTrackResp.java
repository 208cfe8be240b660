/*
 * Response to the pet track call, holding the track's points as PetTrack coordinates beside the
 * inherited meta.
 */
package com.videogo.http.bean.v3.map;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.map.PetTrack;

import java.util.List;

public class PetTrackResp extends BaseRespV3 {
    public List<PetTrack> coordinates;
}
