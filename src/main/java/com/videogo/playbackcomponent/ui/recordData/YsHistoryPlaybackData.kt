package com.videogo.playbackcomponent.ui.recordData

/**
 * Records of history (SD card) playback: the device's files of the searched day, newest first.
 * They carry no AI labels, so the label counts stay 0.
 */
class YsHistoryPlaybackData : IPlaybackData()
