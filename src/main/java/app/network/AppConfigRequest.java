/*
 * A Volley request that fetches a JSON object of ad and app settings. parseNetworkResponse decodes
 * the bytes into a JSONObject. deliverResponse then copies some fields into static AppConfig
 * fields and all sixteen keys into the listener's SharedPreferences. Finally it schedules a
 * LaunchCheckTask for six seconds later. The request carries no body because the only constructor
 * leaves body null.
 */
package app.network;

import android.content.SharedPreferences;
import android.os.Handler;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.torvaza.popyellow.evnenix.LodingActivity;

import app.evnenix.handlers.LaunchCheckTask;
import app.evnenix.handlers.PrefsHolder;

import config.AppConfig;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfigRequest extends Request<Object> {
   /**
    * Evaluates to "application/json; charset=utf-8".
    */
   public static final String CONTENT_TYPE_JSON = String.format(
      "application/json; charset=%s", "utf-8"
   );
   /**
    * Only the constructor assigns this, and it sets null, so getBody returns null.
    */
   public final String body;
   /**
    * Guards the read of listener in deliverResponse.
    */
   public final Object lock = new Object();
   public final PrefsHolder listener;

   public AppConfigRequest(String url, PrefsHolder listener, Response.ErrorListener errorListener) {
      super(url, errorListener);
      this.listener = listener;
      this.body = null;
   }

   @Override
   public final void deliverResponse(Object response) {
      PrefsHolder listener;
      // Takes a local copy under the lock, and the rest of the method uses only that copy.
      synchronized(this.lock) {
         listener = this.listener;
      }

      // With a null listener the parsed response is dropped and nothing is stored or scheduled.
      if (listener != null) {
         SharedPreferences prefs = listener.prefs;
         // This is the JSONObject that parseNetworkResponse passed to Response.success.
         JSONObject json = (JSONObject) response;
         LodingActivity activity = listener.activity;
         try {
            // Every key must be present; a missing one aborts the whole update
            json.getInt("plaswitch");
            AppConfig.adRewarded = json.getString("ad_rewarded");
            AppConfig.bannerAdId = json.getString("ad_banner");
            AppConfig.interstitialAdId = json.getString("ad_interstial");
            json.getString("nativead_admob");
            json.getString("ironsourceid");
            json.getString("strApp");
            json.getString("unity_id");
            json.getString("unity_banner");
            json.getString("unity_interstitial");
            json.getString("unity_rewarded");
            json.getString("privacy");
            // The AppConfig fields are assigned as each key is read. If a later key is missing,
            // the ones already assigned keep their new values while the preferences stay
            // untouched.
            AppConfig.policyUrl = json.getString("more_apps");
            AppConfig.appPackageName = json.getString("rate_us");
            AppConfig.dialogMessage = json.getString("name_rate");
            AppConfig.dialogImageUrl = json.getString("icon_rate");
            // Reached only after all sixteen keys have been read without a JSONException.
            SharedPreferences.Editor editor = prefs.edit();
            // Preference keys mirror the JSON keys one for one: plaswitch is stored as an int and
            // the rest as strings.
            editor.putInt("plaswitch", json.getInt("plaswitch"));
            editor.putString("ad_rewarded", json.getString("ad_rewarded"));
            editor.putString("ad_banner", json.getString("ad_banner"));
            editor.putString("ad_interstial", json.getString("ad_interstial"));
            editor.putString("nativead_admob", json.getString("nativead_admob"));
            editor.putString("ironsourceid", json.getString("ironsourceid"));
            editor.putString("strApp", json.getString("strApp"));
            editor.putString("unity_id", json.getString("unity_id"));
            editor.putString("unity_banner", json.getString("unity_banner"));
            editor.putString("unity_interstitial", json.getString("unity_interstitial"));
            editor.putString("unity_rewarded", json.getString("unity_rewarded"));
            editor.putString("privacy", json.getString("privacy"));
            editor.putString("more_apps", json.getString("more_apps"));
            editor.putString("rate_us", json.getString("rate_us"));
            editor.putString("name_rate", json.getString("name_rate"));
            editor.putString("icon_rate", json.getString("icon_rate"));
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next line reads back the value just put.
            editor.apply();
            // storedRewarded therefore ends up equal to the ad_rewarded value from this response.
            AppConfig.storedRewarded = prefs.getString("ad_rewarded", AppConfig.adRewarded);
            // Handler() posts to the current thread's Looper. LaunchCheckTask is given the
            // activity and 1 and runs after 6000 ms.
            new Handler().postDelayed(new LaunchCheckTask(activity, 1), 6000L);
         } catch (JSONException e) {
         }
      }
   }

   @Override
   public final byte[] getBody() {
      String body = this.body;
      byte[] bytes = null;
      if (body != null) {
         try {
            bytes = body.getBytes("utf-8");
         } catch (UnsupportedEncodingException e) {
            // Java platforms are required to support UTF-8, so this path is not expected to run;
            // it logs and leaves the body null.
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            bytes = null;
         }
      }

      return bytes;
   }

   @Override
   public final Response<Object> parseNetworkResponse(NetworkResponse response) {
      // Charset and JSON errors become ParseError results instead of escaping to the caller.
      try {
         // Decodes using the charset named in the response headers.
         String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
         // parseCacheHeaders builds Volley's cache entry from the HTTP caching headers, so the
         // parsed object can be served from cache.
         return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
      } catch (UnsupportedEncodingException e) {
         return Response.error(new ParseError(e));
      } catch (JSONException e) {
         return Response.error(new ParseError(e));
      }
   }
}
