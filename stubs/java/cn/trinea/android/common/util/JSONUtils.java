/*
 * Stand-in for JSONUtils of trinea-android-common, which no registry serves.
 */
package cn.trinea.android.common.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

	/** A string member of a JSON object text; defaultValue when it is missing or the text is not JSON. */
	public static String getString(String jsonData, String key, String defaultValue) {
		if (jsonData == null || jsonData.isEmpty())
			return defaultValue;
		try {
			return new JSONObject(jsonData).optString(key, defaultValue);
		} catch (JSONException e) {
			return defaultValue;
		}
	}
}
