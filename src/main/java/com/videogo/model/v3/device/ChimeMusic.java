/*
 * Bean of three int settings: volume, doorbell and pir. BEAN serialization makes its parcel
 * wrapper copy values through these getters and setters, so each pair must stay present and
 * matching.
 */
package com.videogo.model.v3.device;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ChimeMusic {
    public int volume;
    public int doorbell;
    public int pir;

    public int getVolume() {
        return volume;
    }

    public int getDoorbell() {
        return doorbell;
    }

    public int getPir() {
        return pir;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setDoorbell(int doorbell) {
        this.doorbell = doorbell;
    }

    public void setPir(int pir) {
        this.pir = pir;
    }
}
