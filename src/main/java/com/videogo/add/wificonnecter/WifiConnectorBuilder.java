package com.videogo.add.wificonnecter;

/**
 * Fluent connect API. connectWith returns a listener whose setTimeout returns itself for chaining.
 */
public interface WifiConnectorBuilder {
	/**
	 * start to connect
	 */
	void start();

	public interface WifiSuccessListener {
		/**
		 * change the timeout
		 * 
		 * @param millis
		 * @return
		 */
		WifiSuccessListener setTimeout(long millis);
	}

	public interface WifiUtilsBuilder{
		/**
		 * connect
		 * 
		 * @param ssid
		 * @param password
		 * @return
		 */
		WifiSuccessListener connectWith(String ssid, String password);

		/**
		 * cancel an existing connecting request
		 */
		void cancelAutoConnect();
	}

}
