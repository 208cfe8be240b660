package com.oblatix.utils;

public class WifiSoundConfig {
	public static String TAG = "EZUtils";

	/**
	 * Generate wifi configuration sound with ssid and password.
	 *
	 * @param audioSavePath Path to save the audio to.
	 * @param ssid          WiFi name in string.
	 * @param password      WiFi password in string.
	 */
	public static boolean generateWifiConfigWave(String audioSavePath, String ssid, String password, int headGuardSeconds) {
		// A null argument returns false without calling native code, so false means either bad
		// input or native failure. getBytes() uses the platform default charset.
		if (audioSavePath != null && ssid != null && password != null) {
			return NativeApi.generateWifiConfigWave(audioSavePath, ssid.getBytes(), password.getBytes(), headGuardSeconds);
		}
		return false;
	}

	/**
	 * Generate wifi configuration sound with ssid and password.
	 *
	 * @param audioSavePath Path to save the audio to.
	 * @param ssid          WiFi name in byte array.
	 * @param password      WiFi password in byte array.
	 */
	public static boolean generateWifiConfigWave(String audioSavePath, byte[] ssid, byte[] password, int headGuardSeconds) {
		// Bytes pass through unchanged, so the caller chooses the encoding; empty arrays still
		// reach native code.
		if (audioSavePath != null && ssid != null && password != null) {
			return NativeApi.generateWifiConfigWave(audioSavePath, ssid, password, headGuardSeconds);
		}
		return false;
	}

}
