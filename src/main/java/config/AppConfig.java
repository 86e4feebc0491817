package config;

import android.os.IBinder;
import android.os.Parcel;

/**
 * The remote config values, set by AppConfigRequest and read by the screens, and the Parcel
 * writers of the safe parcels. A field header holds the id in its low 16 bits and the size in
 * its high 16 bits; a size of 0xFFFF means the size follows in the next int.
 */
public final class AppConfig {

   /** Where the splash fetches the config: the config server stand-in on this machine. */
   public static String configUrl = "http://127.0.0.1:8765/config.json";

   public static String adRewarded = "";
   public static String storedRewarded = "";
   public static String bannerAdId = "";
   public static String interstitialAdId = "";
   public static String policyUrl = "";
   public static String appPackageName = "";
   public static String dialogMessage = "";
   public static String dialogImageUrl = "";
   public static String secondaryId = "";
   public static String testDeviceId = "";
   public static String debugGeography = "";

   public static int beginObject(Parcel parcel, int id) {
      parcel.writeInt(0xFFFF0000 | id);
      parcel.writeInt(0);
      return parcel.dataPosition();
   }

   public static void finishObject(Parcel parcel, int start) {
      int end = parcel.dataPosition();
      parcel.setDataPosition(start - 4);
      parcel.writeInt(end - start);
      parcel.setDataPosition(end);
   }

   public static void writeBoolean(Parcel parcel, int id, boolean value) {
      parcel.writeInt((4 << 16) | id);
      parcel.writeInt(value ? 1 : 0);
   }

   public static void writeBinder(Parcel parcel, int id, IBinder binder) {
      int start = beginObject(parcel, id);
      parcel.writeStrongBinder(binder);
      finishObject(parcel, start);
   }
}
