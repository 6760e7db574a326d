// Stand-in for the StartApp ad SDK, which is not rebuilt here: it loads and shows no ads.
package com.startapp.android.publish;

public class SDKAdPreferences {

	/**
	 * The age is ignored. The real class keeps it among the ad preferences.
	 */
	public SDKAdPreferences setAge(int age) {
		return this;
	}
}
