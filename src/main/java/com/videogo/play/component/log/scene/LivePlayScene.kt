package com.videogo.play.component.log.scene

import com.videogo.log.scene.SceneInfo

/**
 * Live play log scene
 */
enum class LivePlayScene(
	private val sceneName: String,
	private val operateCategory: String,
	private val original: Boolean,
	val auto: Boolean
) : SceneInfo {
	/**
	 * live play scene
	 */
	LIVE_PLAY("live_play", "play", true, false),
	
	/**
	 * Add cameras scene
	 */
	CAMERA_ADD("camera_add", "camera_add", true, false),
	
	/**
	 * Delete cameras scene
	 */
	CAMERA_REMOVE("camera_remove", "camera_remove", true, false),
	
	/**
	 * Control PTZ scene
	 */
	PTZ("ptz", "play", false, false),
	
	/**
	 * Talk scene
	 */
	TALK("talk", "talk", true, false),
	
	/**
	 * Privacy scene
	 */
	PRIVACY("privacy", "privacy", true, false),
	
	/**
	 * Item check scene
	 */
	ITEM_CHECK("item_check", "item_check", true, false),
	
	/**
	 * Set video level scene
	 */
	VIDEO_LEVEL("video_level", "video_level", true, false)
	
	/**
	 * Only PTZ is non-original and shares the "play" category with LIVE_PLAY. Every constant
	 * passes auto = false, so isAutoGenerateId() is false for all of them. A new constant must set
	 * all four values.
	 */
	;
	
	/**
	 * Obtain scene name
	 *
	 * @return the name of this scene
	 */
	override fun getSceneName(): String {
		return sceneName
	}
	
	/**
	 * Obtain operation category
	 *
	 * @return operation category
	 */
	override fun getOperateCategory(): String {
		return operateCategory
	}
	
	/**
	 * Is original scene or not
	 *
	 * @return true - original scene
	 */
	override fun isOriginalScene(): Boolean {
		return original
	}
	
	/**
	 * Are the scene markers generated automatically
	 *
	 * @return true - auto generate, false - manually generate
	 */
	override fun isAutoGenerateId(): Boolean {
		return auto
	}
}
