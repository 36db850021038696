/*
 * Shows a list of friends parsed from a JSON array handed over in the starting intent. Tapping a
 * friend writes that friend's name into the home screen's static her-name field and finishes.
 * onCreate parses the array only when the METHOD extra is "fql", and the adapter reads rows
 * straight from that array by position. Each row's picture is fetched on its own thread and posted
 * back to the UI thread, where a URL-keyed cache and the image view's tag decide whether it is
 * shown.
 */
package com.valtevan.numerologiadoamor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the friends that FriendsRequestListener passed as API_RESPONSE. Tapping one puts the
 * friend's name into the home screen's her-name field and closes the list.
 */
public class FriendsList extends Activity implements OnItemClickListener {

	/**
	 * Starts empty, so a missing or unparsable answer gives a list with zero rows instead of a
	 * null array.
	 */
	private JSONArray friends = new JSONArray();
	/**
	 * Read and written only on the UI thread, in getView and in the posted runnable, never from
	 * the download thread.
	 */
	private final Map<String, Bitmap> pictures = new HashMap<String, Bitmap>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friends_list);

		String apiResponse = getIntent().getStringExtra("API_RESPONSE");
		String graph_or_fql = getIntent().getStringExtra("METHOD");
		// An fql answer is the array of friends itself.
		if ("fql".equals(graph_or_fql)) {
			try {
				// On a JSONException the field keeps its empty array.
				friends = new JSONArray(apiResponse);
			} catch (JSONException e) {
				Log.e("FriendsList", "resposta inválida: " + e.getMessage());
			}
		}

		ListView friendsList = (ListView) findViewById(R.id.friends_list);
		friendsList.setOnItemClickListener(this);
		friendsList.setAdapter(new FriendListAdapter());
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position equals the array index, as getItemId shows.
		NumerologiadoAmorActivity.hernameEditText.setText(friends.optJSONObject(position).optString("name"));
		finish();
	}

	/**
	 * Loads a friend's picture off the main thread and shows it, unless the row has since been
	 * reused for another friend.
	 */
	private void loadPicture(final String url, final ImageView imageView) {
		// The tag records the URL this view now wants, so a download that finishes for an older
		// URL is dropped at the check below.
		imageView.setTag(url);
		Bitmap loaded = pictures.get(url);
		if (loaded != null) {
			imageView.setImageBitmap(loaded);
			return;
		}
		// Clears the picture a recycled row still shows from its previous friend.
		imageView.setImageDrawable(null);
		new Thread() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap picture = BitmapFactory.decodeStream(in);
					in.close();
					runOnUiThread(new Runnable() {
						public void run() {
							pictures.put(url, picture);
							// A row reused for another friend has a different tag by now, so its
							// view is left alone.
							if (picture != null && url.equals(imageView.getTag())) {
								imageView.setImageBitmap(picture);
							}
						}
					});
				} catch (Exception e) {
					// Any failure, including a malformed URL, leaves the view blank.
					Log.e("FriendsList", "foto não carregada: " + url);
				}
			}
		}.start();
	}

	private class FriendListAdapter extends BaseAdapter {

		public int getCount() {
			return friends.length();
		}

		public Object getItem(int position) {
			return friends.optJSONObject(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			if (row == null) {
				// Inflated only when there is no row to recycle; attach is false because the
				// ListView adds the row itself.
				row = getLayoutInflater().inflate(R.layout.friend_item, parent, false);
			}
			JSONObject friend = friends.optJSONObject(position);
			((TextView) row.findViewById(R.id.name)).setText(friend.optString("name"));
			// current_location is null for a friend who shares none.
			JSONObject location = friend.optJSONObject("current_location");
			((TextView) row.findViewById(R.id.info)).setText(location == null ? "" : location.optString("name"));
			// Also called for recycled rows, which is why loadPicture resets the view and its tag
			// first.
			loadPicture(friend.optString("pic_square"), (ImageView) row.findViewById(R.id.profile_pic));
			return row;
		}
	}
}
