package app.core.data;

/**
 * The config that Splash loads from the adview table: one field per column, column 14 the privacy
 * policy address and columns 48 and 49 the two halves of the stream list address.
 */
public class AppConfig {
    public static String adColumn0, adColumn1, adColumn2, adColumn3, adColumn4, adColumn5, adColumn6;
    public static String adColumn7, adColumn8, adColumn9, adColumn10, adColumn11, adColumn12, adColumn13;
    public static String adColumn15, adColumn16, adColumn17, adColumn18, adColumn19, adColumn20, adColumn21;
    public static String adColumn22, adColumn23, adColumn24, adColumn25, adColumn26, adColumn27, adColumn28;
    public static String adColumn29, adColumn30, adColumn31, adColumn32, adColumn33, adColumn34, adColumn35;
    public static String adColumn36, adColumn37, adColumn38, adColumn39, adColumn40, adColumn41, adColumn42;
    public static String adColumn43, adColumn44, adColumn45, adColumn46, adColumn47;
    public static String privacyPolicyUrl;
    public static String urlPrefix;
    public static String urlSuffix;
}
