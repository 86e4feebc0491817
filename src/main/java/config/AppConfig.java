/*
 * Shared mutable statics with no synchronization, so every screen sees the last value written. All
 * start empty, and an empty ad id makes a load fail, which the screens then treat as the cue to
 * continue.
 */
package config;

/**
 * The remote config values, set by AppConfigRequest and read by the screens.
 */
public final class AppConfig {

   /** Where the splash fetches the config: the config server stand-in on this machine. */
   public static String configUrl = "http://127.0.0.1:8765/config.json";

   public static String adRewarded = "";
   public static String storedRewarded = "";
   public static String bannerAdId = "";
   /**
    * CameracallActivity falls back to the stored preference only while this is empty.
    */
   public static String interstitialAdId = "";
   public static String policyUrl = "";
   public static String appPackageName = "";
   public static String dialogMessage = "";
   public static String dialogImageUrl = "";
   public static String secondaryId = "";
   public static String testDeviceId = "";
   public static String debugGeography = "";
}
