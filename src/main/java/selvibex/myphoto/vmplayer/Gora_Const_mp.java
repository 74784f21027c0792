/*
 * Static settings read across the app: the store page URI used for rating, a mutable ad switch
 * that the tests turn off and on, and three ad placement IDs.
 */
package selvibex.myphoto.vmplayer;

public class Gora_Const_mp {
    public static String Rateapps = "market://details?id=selvibex.myphoto.vmplayer";
    public static boolean isActive_adMob = true;
    public static String FB_INTRESTITIAL_AD_PUB_ID = "YOUR_PLACEMENT_ID";
    public static String FB_BANNER_AD_PUB_ID = "YOUR_PLACEMENT_ID";
    public static String FB_NATIVE_AD_PUB_ID = "YOUR_PLACEMENT_ID";
}
