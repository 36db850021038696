// Stand-in for the Facebook sign-in and Graph service, which can't be reached here. Sign-in grants a
// session at once; the fql.query method answers from a friends file (a JSON array of users) named
// by the system property facebook.friends, by default the sample stubs/friends.json.
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Facebook {

	private static final long EXPIRES_IN_SECONDS = 60L * 24 * 60 * 60;
	private static final Pattern FQL = Pattern.compile(
			"select (.+?) from .*?(?: order by (\\w+))?\\s*$", Pattern.CASE_INSENSITIVE);

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public boolean isSessionValid() {
		return accessToken != null && accessExpires > System.currentTimeMillis();
	}

	/** Grants the session at once, as if the user had signed in and accepted the permissions. */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		accessToken = appId + "|" + UUID.randomUUID();
		accessExpires = System.currentTimeMillis() + EXPIRES_IN_SECONDS * 1000;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", Long.toString(EXPIRES_IN_SECONDS));
		listener.onComplete(values);
	}

	/** Sign-in ends inside authorize, so no activity result is left to hand on. */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Answers an fql.query: the friends file's users with the selected fields, in the order the
	 * query asks for. A relative pic_square is a picture stored beside the friends file.
	 */
	public String request(String graphPath, Bundle params) throws IOException, JSONException {
		if (!"fql.query".equals(params.getString("method"))) {
			throw new FacebookError("Unsupported method: " + params.getString("method"));
		}
		Matcher query = FQL.matcher(params.getString("query"));
		if (!query.matches()) {
			throw new FacebookError("Unsupported query: " + params.getString("query"));
		}
		File file = new File(System.getProperty("facebook.friends", "stubs/friends.json"));
		JSONArray users;
		try (InputStream in = new FileInputStream(file)) {
			users = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		String[] fields = query.group(1).split("\\s*,\\s*");
		List<JSONObject> rows = new ArrayList<>();
		for (int i = 0; i < users.length(); i++) {
			JSONObject user = users.getJSONObject(i);
			JSONObject row = new JSONObject();
			for (String field : fields) {
				Object value = user.has(field) ? user.get(field) : JSONObject.NULL;
				if (field.equals("pic_square") && value instanceof String
						&& !((String) value).contains(":")) {
					value = new File(file.getAbsoluteFile().getParentFile(), (String) value).toURI().toString();
				}
				row.put(field, value);
			}
			rows.add(row);
		}
		final String orderBy = query.group(2);
		if (orderBy != null) {
			Collections.sort(rows, (a, b) -> a.optString(orderBy).compareTo(b.optString(orderBy)));
		}
		return new JSONArray(rows).toString();
	}

	public interface DialogListener {

		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}
}
