/*
 * Runnable for LodingActivity whose job is picked by mode. Mode 0 only sets the activity's
 * backPressedOnce flag to false. Any other mode first checks that a network is active or
 * connecting. It then builds the lowercase hex MD5 of the package name and opens MainActivity only
 * when that string equals activity.apiKey. With no network or a mismatch, nothing happens.
 */
package app.evnenix.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.torvaza.popyellow.evnenix.LodingActivity;
import com.torvaza.popyellow.evnenix.MainActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class LaunchCheckTask implements Runnable {

     public final int mode;
     public final LodingActivity activity;

     public LaunchCheckTask(LodingActivity activity, int mode) {
          this.mode = mode;
          this.activity = activity;
     }

     @Override
     public void run() {
          switch (mode) {
               case 0:
                    activity.backPressedOnce = false;
                    break;
               default:
                    // Check network connection and key
                    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // getActiveNetworkInfo returns null when no network is active, so the null
                    // test must come first; it is called twice, once for each test.
                    boolean connected = connectivityManager.getActiveNetworkInfo() != null
                            && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();

                    if (connected) {

                         String packageName = activity.getPackageName();
                         // Keeps its initial value if MD5 is unavailable, since the catch below
                         // only prints the stack trace.
                         String resultKey = "";
                         // MD5 hex digest of the package name
                         try {
                              MessageDigest messageDigest
                                      = MessageDigest.getInstance("MD5");
                              // The digest depends on the bytes getBytes produces with the
                              // platform default charset.
                              messageDigest.update(packageName.getBytes());
                              byte[] resultByte = messageDigest.digest();
                              StringBuilder sb = new StringBuilder();
                              for (byte b : resultByte) {
                                   // b & 0xff maps the signed byte to 0..255 so negative bytes
                                   // don't give an ffffff prefix. The loop left-pads to two
                                   // digits, e.g. 0x0a gives "a" then "0a", so the 16-byte digest
                                   // yields 32 characters.
                                   StringBuilder sigBuilder = new StringBuilder(Integer.toHexString(b & 0xff));
                                   while (sigBuilder.length() < 2) {
                                        sigBuilder.insert(0, "0");
                                   }
                                   sb.append(sigBuilder);
                              }
                              resultKey = sb.toString();
                         } catch (NoSuchAlgorithmException e) {
                              e.printStackTrace();
                         }
                         // The comparison is exact and case-sensitive, and the built string is
                         // lowercase hex, so apiKey must be stored in that form.
                         if (resultKey.equals(activity.apiKey)) {
                              // If the key matches, open the main activity
                              activity.startActivity(new Intent(activity, MainActivity.class));
                         }
                    }


                    break;
          }
     }
}
