package com.videogo.play.component.log.scene

/**
 * Player log scene type
 */
enum class PlayerSceneType {
	/**
	 * Identifies that the player has been created
	 */
	LIFE_CYCLE_START,
	
	/**
	 * Identifies that the player has been destroyed
	 */
	LIFE_CYCLE_STOP,
	
	/**
	 * Identifies that the page has swiped
	 */
	PAGE_SLIDE,
	
	/**
	 * Identifies that the view mode has switched
	 */
	VIEW_MODE_CHANGE,
	
	/**
	 * Identifies that the video level has switched
	 */
	VIDEO_LEVEL_CHANGE,
	
	/**
	 * Player play button clicked
	 */
	PLAY_BTN_CLICK,
	
	/**
	 * Player back button clicked
	 */
	BACK_BTN_CLICK,
	
	/**
	 * Player play back button clicked
	 */
	PLAY_BACK_CLICK,
	
	/**
	 * From camera list
	 */
	FROM_CAMERA_LIST,
	/**
	 * The trailing comma before the semicolon is legal Kotlin. New constants go above it, and
	 * reordering changes the ordinal values.
	 */
	;
	
}
