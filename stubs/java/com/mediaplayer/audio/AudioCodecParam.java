// Stand-in for the audio engine's AudioCodecParam: codec settings of a record/play session.
package com.mediaplayer.audio;

public class AudioCodecParam {
    public int nCodecType;
    public int nBitWidth;
    public int nSampleRate;
    public int nChannel;
    public int nBitRate;
    public int nVolume;
}
