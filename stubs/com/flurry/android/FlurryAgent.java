// Stand-in for the analytics service: it sends nothing and logs each session and event instead.
package com.flurry.android;

import android.content.Context;
import android.location.Criteria;
import android.util.Log;

public class FlurryAgent {

	private static final String TAG = "FlurryAgent";

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "session started: " + context.getClass().getSimpleName());
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session ended: " + context.getClass().getSimpleName());
	}

	public static void logEvent(String eventId) {
		Log.i(TAG, "event: " + eventId);
	}

	public static void setLocationCriteria(Criteria criteria) {
		Log.i(TAG, "location criteria set");
	}
}
