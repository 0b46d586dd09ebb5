/* Stand-in for EasyNDK's bridge: the native game calls ReceiveCppMessage. */
package com.easyndk.classes;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidNDKHelper {
	private static Object receiver;

	public static void SetNDKReciever(Object reciever) {
		receiver = reciever;
	}

	public static void ReceiveCppMessage(String message) throws JSONException {
		JSONObject json = new JSONObject(message);
		Object target = receiver;
		new Handler(Looper.getMainLooper()).post(() -> {
			try {
				target.getClass().getMethod(json.getString("method_name"), JSONObject.class)
						.invoke(target, json.getJSONObject("method_params"));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}
}
