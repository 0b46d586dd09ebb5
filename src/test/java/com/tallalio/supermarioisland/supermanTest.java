/*
 * Robolectric tests drive the superman activity as the native game would, sending JSON messages
 * through AndroidNDKHelper and then checking the intents, dialogs and logs that follow. Each test
 * gets a fresh activity that setup() has already created, started and resumed. The bridge only
 * posts each call, so call() sends and then idles the main looper, while send() leaves the call
 * pending.
 */
package com.tallalio.supermarioisland;

import static org.junit.Assert.*;
import static android.app.Activity.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easyndk.classes.AndroidNDKHelper;
import com.google.example.games.basegameutils.GameHelper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class supermanTest {
	superman activity = Robolectric.buildActivity(superman.class).setup().get();

	/**
	 * The handler is the receiver method's name, and params must be a JSON object literal such as
	 * {} or {"SCORE":"1500"}, because the bridge reads it with getJSONObject.
	 */
	void send(String handler, String params) throws Exception {
		AndroidNDKHelper.ReceiveCppMessage("{\"method_name\":\"" + handler + "\",\"method_params\":" + params + "}");
	}

	void call(String handler, String params) throws Exception {
		send(handler, params);
		shadowOf(Looper.getMainLooper()).idle();
	}

	Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	int requestCode() {
		return shadowOf(activity).getNextStartedActivityForResult().requestCode;
	}

	boolean logged(String message) {
		return ShadowLog.getLogsForTag("com.tallalio.supermarioisland").stream().anyMatch(l -> l.msg.equals(message));
	}

	void signIn(int result) throws Exception {
		call("gamecenter", "{}");
		shadowOf(activity).receiveResult(started(), result, null);
	}

	@Test
	public void start() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Reads GLSurfaceView's private config chooser by reflection to check that the game view
		// asks for an 8-bit stencil buffer.
		Object chooser = ReflectionHelpers.getField((Cocos2dxGLSurfaceView) content.getChildAt(0), "mEGLConfigChooser");
		assertEquals(8, (int) ReflectionHelpers.getField(chooser, "mStencilSize"));
		FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams();
		assertEquals(Gravity.RIGHT | Gravity.TOP, banner.gravity);
		assertEquals(GameHelper.RC_SIGN_IN, requestCode());
		// The banner should be 320 dp wide in pixels, so at density 1.5 that is 480; the tolerance
		// of 1 px allows for the int cast in AdView.loadAd.
		assertEquals(320 * activity.getResources().getDisplayMetrics().density, content.getChildAt(1).getWidth(), 1);
	}

	@Test
	public void mainRunsOnTheMainThread() throws Exception {
		send("main", "{}");
		assertFalse(logged("main"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("main"));
	}

	@Test
	public void marketLinks() throws Exception {
		for (String link : new String[] {"rate details?id=com.example.runnergame",
				"gift search?q=pub:Sample Games Ltd", "exitPromote details?id=com.example.puzzlegame"}) {
			call(link.split(" ")[0], "{}");
			Intent it = started();
			assertEquals(Intent.ACTION_VIEW, it.getAction());
			assertEquals("market://" + link.split(" ", 2)[1], it.getDataString());
		}
	}

	@Test
	public void share() throws Exception {
		call("share", "{}");
		Intent chooser = started(), send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Mario's Game", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.hasExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void interstitialShowsOnlyOnceLoaded() throws Exception {
		call("gameover", "{}");
		// The first gameover shows no dialog, and each later handler adds exactly one, so the test
		// expects the interstitial to be loaded again after every show.
		assertNull(ShadowDialog.getLatestDialog());
		int shown = 0;
		for (String handler : "gameover,exitMore,exit".split(",")) {
			call(handler, "{}");
			assertEquals(++shown, ShadowDialog.getShownDialogs().size());
		}
	}

	@Test
	public void leaderboardSignsInFirst() throws Exception {
		for (String handler : "gmail,gamecenter".split(",")) {
			call(handler, "{}");
			assertEquals(GameHelper.RC_SIGN_IN, requestCode());
		}
	}

	@Test
	public void signInResult() throws Exception {
		signIn(RESULT_CANCELED);
		assertTrue(logged("onSignInFailed"));
		signIn(RESULT_OK);
		assertTrue(logged("onSignInSucceeded"));
	}

	@Test
	public void scoreOnlyWhenSignedInAndGiven() throws Exception {
		call("sumbitScore", "{\"SCORE\":\"1500\"}");
		signIn(RESULT_OK);
		call("sumbitScore", "{}");
		call("sumbitScore", "{\"SCORE\":\"1200\"}");
		call("gmail", "{}");
		// Code 1 and score 1200 mean the leaderboard opened with only the score sent after
		// sign-in. The empty params were ignored, and the earlier 1500, had it been kept, would
		// have won the stub's max merge.
		assertEquals(1, requestCode());
		assertEquals(1200, started().getLongExtra("score", 0));
	}
}
