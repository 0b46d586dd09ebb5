/* Stand-in for sign-in: a screen started for a result, also at the first start. */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public static final int RC_SIGN_IN = 9001;

	public interface GameHelperListener {
		void onSignInSucceeded();
		void onSignInFailed();
	}

	private final Activity activity;
	private final GoogleApiClient apiClient = new GoogleApiClient();
	private GameHelperListener listener;
	private boolean signedIn, prompted;

	public GameHelper(Activity activity, int clients) {
		this.activity = activity;
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public void onStart(Activity activity) {
		// The real GameHelper connects silently on start, but this stub starts the sign-in screen
		// instead, once per helper.
		if (!prompted) beginUserInitiatedSignIn();
	}

	public void onStop() {
	}

	public void beginUserInitiatedSignIn() {
		prompted = true;
		activity.startActivityForResult(new Intent("com.google.android.gms.games.SIGN_IN"), RC_SIGN_IN);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RC_SIGN_IN) {
			signedIn = resultCode == Activity.RESULT_OK;
			if (signedIn) listener.onSignInSucceeded();
			else listener.onSignInFailed();
		}
	}
}
