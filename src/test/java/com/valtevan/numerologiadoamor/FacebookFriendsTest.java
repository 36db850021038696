/*
 * Runs the home screen's Facebook button against Facebook client classes that read friends from a
 * JSON file named by the facebook.friends system property. Each test writes two friends and their
 * pictures into a temporary folder. It then waits for the background request and picture threads
 * by polling and idling the main looper. The tests check the started friends list, the saved
 * session that a new home screen reuses, and the error path for a missing file.
 */
package com.valtevan.numerologiadoamor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtevan.numerologiadoamor.components.Utility;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Facebook friends picker, from the home screen's button to the filled her-name field. */
@RunWith(RobolectricTestRunner.class)
public class FacebookFriendsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private NumerologiadoAmorActivity home;

	@Before
	public void writeFriendsAndStartHome() throws Exception {
		File friends = folder.newFile("friends.json");
		// Bia comes first in the file but Ana comes first on screen, so the order seen is the
		// query's sorting, not the file's. Ana has a location and Bia a null one, which covers
		// both info texts.
		Files.write(friends.toPath(), ("[{\"uid\": 2, \"name\": \"Bia\", \"current_location\": null,"
				+ " \"pic_square\": \"bia.png\"},"
				+ " {\"uid\": 1, \"name\": \"Ana\", \"current_location\": {\"name\": \"Recife, Brazil\"},"
				+ " \"pic_square\": \"ana.png\"}]").getBytes("UTF-8"));
		// Relative pic_square names are resolved beside the friends file, so the pictures are
		// copied into the same folder.
		Files.copy(Paths.get("src/main/res/drawable/img_bom.png"), new File(folder.getRoot(), "ana.png").toPath());
		Files.copy(Paths.get("src/main/res/drawable/img_otimo.png"), new File(folder.getRoot(), "bia.png").toPath());
		// Must be set before the click, because the request reads the property each time it runs.
		System.setProperty("facebook.friends", friends.getPath());
		home = Robolectric.buildActivity(NumerologiadoAmorActivity.class).setup().get();
	}

	@After
	public void dropSetting() {
		// Cleared so that a later test falls back to the default friends file.
		System.clearProperty("facebook.friends");
	}

	/**
	 * Polls up to 500 times, 10 ms apart, which is about five seconds. Idling the main looper runs
	 * the callbacks that the worker threads posted. On timeout it returns quietly and the caller's
	 * assertion fails.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private Intent clickFacebookAndWait(Activity screen) throws InterruptedException {
		screen.findViewById(R.id.getOnFaceButton).performClick();
		final Intent[] started = new Intent[1];
		// A one-element array lets the lambda keep the intent it popped, since
		// getNextStartedActivity removes it from the queue.
		waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
		return started[0];
	}

	@Test
	public void pickingAFriendFillsHerName() throws Exception {
		Intent started = clickFacebookAndWait(home);
		assertEquals(FriendsList.class.getName(), started.getComponent().getClassName());
		// FriendsList parses the answer only when METHOD is "fql".
		assertEquals("fql", started.getStringExtra("METHOD"));

		FriendsList list = Robolectric.buildActivity(FriendsList.class, started).setup().get();
		ListView friends = (ListView) list.findViewById(R.id.friends_list);
		View first = friends.getChildAt(0);
		View second = friends.getChildAt(1);
		assertEquals("Ana", ((TextView) first.findViewById(R.id.name)).getText().toString());
		assertEquals("Recife, Brazil", ((TextView) first.findViewById(R.id.info)).getText().toString());
		assertEquals("Bia", ((TextView) second.findViewById(R.id.name)).getText().toString());
		assertEquals("", ((TextView) second.findViewById(R.id.info)).getText().toString());
		ImageView picture = (ImageView) first.findViewById(R.id.profile_pic);
		// The picture arrives from a download thread through runOnUiThread, so the looper must be
		// idled before it appears.
		waitFor(() -> picture.getDrawable() != null);
		assertNotNull(picture.getDrawable());

		// Position 1 is Bia, the second row after sorting.
		friends.performItemClick(second, 1, 1);
		assertEquals("Bia", NumerologiadoAmorActivity.hernameEditText.getText().toString());
		assertTrue(list.isFinishing());
	}

	@Test
	public void aSavedSessionFetchesFriendsWithoutSigningIn() throws Exception {
		assertNotNull(clickFacebookAndWait(home));
		// The first sign-in saves the token and its expiry in the home activity's preferences.
		SharedPreferences prefs = home.getPreferences(Activity.MODE_PRIVATE);
		String token = prefs.getString("access_token", null);
		assertNotNull(token);
		assertNotEquals(0, prefs.getLong("access_expires", 0));

		NumerologiadoAmorActivity again = Robolectric.buildActivity(NumerologiadoAmorActivity.class).setup().get();
		// A new home screen makes a new client without a token.
		assertNull(Utility.mFacebook.getAccessToken());
		assertNotNull(clickFacebookAndWait(again));
		// authorize makes a fresh random token each time, so an equal token shows the saved one
		// was restored instead of signing in again.
		assertEquals(token, Utility.mFacebook.getAccessToken());
	}

	@Test
	public void anUnreadableFriendsFileShowsTheServiceError() throws Exception {
		// Opening a missing file throws, and the runner hands the failure to the listener as a
		// FacebookError.
		System.setProperty("facebook.friends", new File(folder.getRoot(), "missing.json").getPath());
		home.findViewById(R.id.getOnFaceButton).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Facebook Error: "));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Facebook Error: "));
		// No friends list is started when the request fails.
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
