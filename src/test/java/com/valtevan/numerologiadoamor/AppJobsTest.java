/*
 * Drives the home screen through its fields and buttons and follows each started intent into the
 * results and explanation screens. startHome builds a fresh home activity before every test.
 * calculate types both names, clicks calculate, checks that the intent targets ResultsActivity and
 * builds that screen from it. The assertions cover the numbers, description strings, verdict
 * colour and image, the analytics log order, blank and abbreviated input, clearing, and the share
 * intents.
 */
package com.valtevan.numerologiadoamor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The home and results screens, through the activities as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

	private ActivityController<NumerologiadoAmorActivity> home;
	private NumerologiadoAmorActivity activity;

	@Before
	public void startHome() {
		// setup() runs the lifecycle through resume, so the screen is laid out before any view is
		// read.
		home = Robolectric.buildActivity(NumerologiadoAmorActivity.class).setup();
		activity = home.get();
	}

	private void type(int field, String text) {
		((EditText) activity.findViewById(field)).setText(text);
	}

	private ResultsActivity calculate(String myName, String herName) {
		type(R.id.myNameEditText, myName);
		type(R.id.herNameEditText, herName);
		activity.findViewById(R.id.calculateButton).performClick();
		// Takes the oldest started intent off the shadow's queue, so two calculate calls in one
		// test each get their own.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ResultsActivity.class.getName(), started.getComponent().getClassName());
		// Robolectric records a started intent without launching it, so the results screen is
		// built from that intent and receives the same extras.
		return Robolectric.buildActivity(ResultsActivity.class, started).setup().get();
	}

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void homeScreenShowsFieldsButtonsAndBanner() {
		assertNotNull(((TextView) activity.findViewById(R.id.textView1)).getTypeface());
		// Each clear button stays hidden while its field is empty.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.myNameCleanButton).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.herNameCleanButton).getVisibility());
		for (int id : new int[] { R.id.textView2, R.id.cleanTextButton, R.id.calculateButton, R.id.getOnFaceButton }) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
		LinearLayout banner = (LinearLayout) activity.findViewById(R.id.admob);
		// The ad banner is the first child of the admob container.
		assertTrue(banner.getChildAt(0) instanceof AdView);
		// Pausing and stopping is what makes the home screen end its analytics session.
		home.pause().stop();
		String sessions = "";
		// The FlurryAgent log messages are joined with ';' so their order can be checked as one
		// string.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
			sessions += item.msg + ";";
		}
		// Session start must come right before the home event.
		assertTrue(sessions, sessions.contains("session started: NumerologiadoAmorActivity;event: Home Activity;"));
		assertTrue(sessions, sessions.endsWith("session ended: NumerologiadoAmorActivity;"));
	}

	@Test
	public void calculateShowsNumbersDescriptionsAndVerdict() {
		// MARIA: 4+1+9+9+1 = 24 -> 6. JOSÉ: J1 O6 S1 E5 (the accent adds 0) = 13 -> 4.
		ResultsActivity results = calculate("Maria", "José");
		assertEquals("MARIA", text(results, R.id.myName));
		assertEquals("JOSÉ", text(results, R.id.herName));
		assertEquals(" Número: 6", text(results, R.id.myNumber));
		assertEquals(" Número: 4", text(results, R.id.herNumber));
		assertEquals("6", text(results, R.id.myNumberResult));
		assertEquals("4", text(results, R.id.herNumberResult));
		assertEquals(results.getString(R.string.My_infoResult_6), text(results, R.id.myDescriptions));
		assertEquals(results.getString(R.string.Her_infoResult_4), text(results, R.id.herDescriptions));
		TextView verdict = (TextView) results.findViewById(R.id.copleResult);
		assertEquals("Bom", verdict.getText().toString());
		// The colour for Bom; the other verdicts' colours are checked in
		// eachVerdictHasItsColourAndImage.
		assertEquals(Color.rgb(240, 105, 170), verdict.getCurrentTextColor());
		// getCreatedFromResId tells which drawable resource the background was loaded from.
		assertEquals(R.drawable.img_bom,
				shadowOf(results.findViewById(R.id.resultImageView).getBackground()).getCreatedFromResId());
		// Each ad container on the results screen holds exactly one view.
		assertEquals(1, ((LinearLayout) results.findViewById(R.id.resultsAdView)).getChildCount());
		assertEquals(1, ((LinearLayout) results.findViewById(R.id.tableLoveAd)).getChildCount());

		// A long name: 199 -> 19 -> 10 -> 1.
		results = calculate("Pedro Henrique Ferreira de Souza Carvalho", "José");
		assertEquals(" Número: 1", text(results, R.id.myNumber));
		assertEquals(results.getString(R.string.My_infoResult_1), text(results, R.id.myDescriptions));
	}

	@Test
	public void eachVerdictHasItsColourAndImage() {
		// A counts 1 and B counts 2: (1, 1) Difícil, (2, 2) Razoável, (1, 2) Ótimo.
		String[][] cases = { { "A", "A", "Difícil" }, { "B", "B", "Razoável" }, { "A", "B", "Ótimo" } };
		// Same order as cases: colours[i] and images[i] belong to cases[i].
		int[] colours = { Color.rgb(140, 120, 165), Color.rgb(200, 110, 230), Color.rgb(250, 20, 20) };
		int[] images = { R.drawable.img_dificil, R.drawable.img_razoavel, R.drawable.img_otimo };
		for (int i = 0; i < cases.length; i++) {
			// Each pass starts another results screen from the same home screen and reads the next
			// started intent.
			ResultsActivity results = calculate(cases[i][0], cases[i][1]);
			TextView verdict = (TextView) results.findViewById(R.id.copleResult);
			assertEquals(cases[i][2], verdict.getText().toString());
			assertEquals(colours[i], verdict.getCurrentTextColor());
			assertEquals(images[i],
					shadowOf(results.findViewById(R.id.resultImageView).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void anEmptyOrBlankNameOpensNothing() {
		type(R.id.myNameEditText, "Maria");
		// Spaces alone count as empty, so this blank name must block the calculation.
		type(R.id.herNameEditText, "   ");
		activity.findViewById(R.id.calculateButton).performClick();
		assertEquals("Porfavor digite os nomes", ShadowToast.getTextOfLatestToast());
		// No intent was started, so the queue is empty.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void anAbbreviatedNameShowsAWarning() {
		// No click is made: the warning appears as soon as the abbreviated text is set.
		type(R.id.herNameEditText, "Ana M.");
		assertEquals("Porfavor não abrevie o nome", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearButtonsEmptyTheirFields() {
		type(R.id.myNameEditText, "Maria");
		type(R.id.herNameEditText, "João");
		Button myClear = (Button) activity.findViewById(R.id.myNameCleanButton);
		assertEquals(View.VISIBLE, myClear.getVisibility());
		// Clearing one field leaves the other as typed and hides this clear button again.
		myClear.performClick();
		assertEquals("", text(activity, R.id.myNameEditText));
		assertEquals(View.INVISIBLE, myClear.getVisibility());
		assertEquals("João", text(activity, R.id.herNameEditText));

		type(R.id.myNameEditText, "Maria");
		activity.findViewById(R.id.herNameCleanButton).performClick();
		assertEquals("", text(activity, R.id.herNameEditText));
		assertEquals("Maria", text(activity, R.id.myNameEditText));

		type(R.id.herNameEditText, "João");
		// The general clear button empties both fields at once.
		activity.findViewById(R.id.cleanTextButton).performClick();
		assertEquals("", text(activity, R.id.myNameEditText));
		assertEquals("", text(activity, R.id.herNameEditText));
	}

	@Test
	public void shareSendsTheStoredSnapshotAndText() throws Exception {
		ResultsActivity results = calculate("Maria", "José");
		results.findViewById(R.id.shareButton).performClick();

		// The snapshot is first announced to the media scanner and then offered through a chooser.
		Intent broadcast = shadowOf(results.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcast.getAction());
		Intent chooser = shadowOf(results).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", image.getScheme());
		// A readable content URI shows the PNG was really written where the send intent points.
		assertNotNull(results.getContentResolver().openInputStream(image));
		// The text joins both upper-cased names, their numbers and the verdict, here 6, 4 and Bom
		// from Maria and José.
		assertEquals("O número de: MARIA é: 6 e de: JOSÉ é: 4,e nosso relacionamento na númerologia deu: Bom",
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Numerologia do nosso relacionamento", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void seeHowWorksOpensTheExplanation() {
		ResultsActivity results = calculate("Maria", "José");
		results.findViewById(R.id.seeHowWorksButton).performClick();
		Intent started = shadowOf(results).getNextStartedActivity();
		assertEquals(SeeHowWorks.class.getName(), started.getComponent().getClassName());
		// The explanation screen is built from the recorded intent, like the results screen.
		SeeHowWorks howWorks = Robolectric.buildActivity(SeeHowWorks.class, started).setup().get();
		assertTrue(((LinearLayout) howWorks.findViewById(R.id.howWorksAd)).getChildAt(0) instanceof AdView);
	}
}
