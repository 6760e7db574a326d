// Stand-in for the StartApp ad SDK, which is not rebuilt here: it loads and shows no ads.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	/**
	 * Ignores both ids and the preferences. The real SDK initialises ads with them.
	 */
	public static void init(Context context, String developerId, String appId, SDKAdPreferences preferences) {
	}
}
