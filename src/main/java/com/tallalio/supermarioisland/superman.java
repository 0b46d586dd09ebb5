/*
 * Hosts the cocos2d-x native game, whose library the static block loads, and serves it Android
 * features: a banner and an interstitial ad, Play Games sign-in and leaderboards, store links and
 * text sharing. After onCreate registers the activity with AndroidNDKHelper, the native side
 * reaches the public methods that take a JSONObject. The GameHelper in mHelper is shared by these
 * methods: onCreate sets it up, onStart, onStop and onActivityResult forward lifecycle events to
 * it, and the leaderboard methods check its sign-in state. The interstitial runs as show-if-ready,
 * then reload.
 */
package com.tallalio.supermarioisland;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.easyndk.classes.AndroidNDKHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class superman extends Cocos2dxActivity {
	
	GameHelper mHelper;
	/**
	 * Request code for the leaderboard screen; its result comes back through onActivityResult and
	 * is passed on to mHelper.
	 */
	private int REQUEST_LEADERBOARD = 1;
	 private AdView adView;
	   private InterstitialAd interstitialAd;
	static {
        // The static initializer runs when the class loads, so the native library is present
        // before any activity callback.
        System.loadLibrary("cocos2dcpp");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        AndroidNDKHelper.SetNDKReciever(this);
        
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // addContentView layers the banner over the GL surface rather than replacing it, pinned to
        // the top-right corner.
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        addContentView(adView,params ); 
        

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // The interstitial gets its ad requests only through loadInterstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        
        // 15: all client flags
        mHelper = new GameHelper(this, 15);
 
        GameHelper.GameHelperListener listener = new GameHelper.GameHelperListener() {
            @Override
            public void onSignInSucceeded() {
                // handle sign-in success
                Log.v(getPackageName(), "onSignInSucceeded");
            }
 
            @Override
            public void onSignInFailed() {
                // handle sign-in failure
                Log.v(getPackageName(), "onSignInFailed");
            }
        };
        // setup must run before mHelper.onStart, and the activity lifecycle calls onCreate before
        // onStart.
        mHelper.setup(listener);
    }
	@Override
	protected void onStart() {
		super.onStart();
		mHelper.onStart(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		mHelper.onStop();
	}
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// superman should create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

    	return glSurfaceView;
   }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GameHelper needs these results to finish sign-in flows it started.
        mHelper.onActivityResult(requestCode, resultCode, data);
    }

	public void main(JSONObject prm) {
		Log.v(getPackageName(),"main");
	}
	
	public void rate(JSONObject prm) {
		Log.v(getPackageName(),"rate");
		Uri uri = Uri.parse("market://details?id=com.example.runnergame");
    	 Intent it = new Intent(Intent.ACTION_VIEW, uri);

		 	startActivity(it);
	}
	
	public void gift(JSONObject prm) {
		Log.v(getPackageName(),"gift");
	Uri uri = Uri.parse("market://search?q=pub:Sample Games Ltd");
	Intent it = new Intent(Intent.ACTION_VIEW, uri);
startActivity(it);
	}
	
	public void gameover(JSONObject prm) {
		Log.v(getPackageName(),"gameover");
		// The ad that is already loaded is shown if ready, and then a new one is requested for the
		// next call. Without a loaded ad, nothing is shown this time.
		displayInterstitial();
		loadInterstitial();
	}
	
	public void gmail(JSONObject prm) {
		Log.v(getPackageName(),"gmail");
		  // If the player is not signed in, this only starts sign-in, and the leaderboard opens on
		  // a later call once sign-in has succeeded.
		  if(!mHelper.isSignedIn()) {
	  			mHelper.beginUserInitiatedSignIn();
	  			      }
	       else super.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mHelper.getApiClient(),"YOUR_LEADERBOARD_ID"),REQUEST_LEADERBOARD);

		}
	
	public void share(JSONObject prm) {
		 Log.v(getPackageName(),"share");
		 Intent intent = new Intent(Intent.ACTION_SEND);
		 intent.setType("text/plain"); 
		 intent.putExtra(Intent.EXTRA_SUBJECT, "Mario's Game");
		 intent.putExtra(Intent.EXTRA_TEXT, "Can you beat me on this game?Android:Mario kid-- https://play.google.com/store/apps/details?id=com.example.runnergame");
		 
		 // The chooser lets the user pick which app receives the text.
		 startActivity(Intent.createChooser(intent, "share"));
	       
	}
	
	public void gamecenter(JSONObject prm) {
		 Log.v(getPackageName(),"gamecenter");
		 // Same flow as gmail: sign in first, then open the leaderboard on a later call.
		 if(!mHelper.isSignedIn()) {
			 Log.v(getPackageName(),"gamecenter1");
	  			mHelper.beginUserInitiatedSignIn();
	  			      }
	       else super.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mHelper.getApiClient(),"YOUR_LEADERBOARD_ID"),REQUEST_LEADERBOARD);
	    }
	
	public void exitMore(JSONObject prm) {
		 Log.v(getPackageName(),"exitMore");
		 displayInterstitial();
		 loadInterstitial();
	}

	public void exitPromote(JSONObject prm) {
		 Log.v(getPackageName(),"exitPromote");
		 Uri uri = Uri.parse("market://details?id=com.example.puzzlegame");
    	 Intent it = new Intent(Intent.ACTION_VIEW, uri);

		 	startActivity(it);
	}
	
	
	public void exit(JSONObject prm) {
		 Log.v(getPackageName(),"exitPromote");
		 displayInterstitial();
		 loadInterstitial();
	}
	public void sumbitScore(JSONObject prm) {
		// Scores are submitted only while signed in, otherwise the call does nothing. The "SCORE"
		// value is parsed as an int, so {"SCORE":"1200"} submits 1200, and a missing key logs and
		// returns.
		if(mHelper.isSignedIn()) {
		Log.v("SampleSelector", "Passed params are : " + prm.toString());
	    String score = null;
	try {
		score = prm.getString("SCORE");
	} catch (JSONException e) {
		e.printStackTrace();
		return;
	}
	Games.Leaderboards.submitScore(mHelper.getApiClient(), "YOUR_LEADERBOARD_ID", Integer.parseInt(score));
		}
	}
	
	public void loadInterstitial() {
	   // Load the ad.
	   AdRequest interstitialadRequest = new AdRequest.Builder().build();
	   interstitialAd.loadAd(interstitialadRequest);
	  }
	 
	  public void displayInterstitial() {
	   // isLoaded stays false while a request is pending or after it fails, so show is skipped.
	   if (interstitialAd.isLoaded()) {
		   
		   	interstitialAd.show();
		   } 
	  }

	 
	 }
