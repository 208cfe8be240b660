package com.videogo.playbackcomponent.ui.holder

import android.content.res.Configuration

/**
 * What the playback page relays to each of its view holders.
 */
interface IPlaybackHolderRelay {
    /** The screen turned; each holder lays itself out for the new orientation. */
    fun onConfigurationChanged(newConfig: Configuration)
}
