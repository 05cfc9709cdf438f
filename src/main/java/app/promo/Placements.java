package app.promo;

/** Facebook placement ids of the banner and native ads. */
public class Placements {
    public static String facebookBanner = "000000000000000_000000000000000";
    public static String facebookNative = "000000000000000_111111111111111";
}
