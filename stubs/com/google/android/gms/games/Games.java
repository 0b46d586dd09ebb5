/* Stand-in for the games service: leaderboards' best scores, in memory. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	public static final Leaderboards Leaderboards = new Leaderboards();

	public static class Leaderboards {
		private final java.util.Map<String, Long> best = new java.util.HashMap<>();

		public Intent getLeaderboardIntent(GoogleApiClient client, String id) {
			Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("id", id);
			// Adds the best submitted score as a "score" extra, which the Play Games intent does
			// not carry.
			return best.containsKey(id) ? intent.putExtra("score", (long) best.get(id)) : intent;
		}

		public void submitScore(GoogleApiClient client, String id, long score) {
			best.merge(id, score, Math::max);
		}
	}
}
