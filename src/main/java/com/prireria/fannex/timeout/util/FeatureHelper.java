/*
 * String codes that name the app's features, each held in a public constant for comparison and for
 * passing between components. Codes fall into two families, "FNX" and "GDY" numbered from 000 and
 * 001 upward, plus a "0" code meaning no feature. Some declarations are out of numeric order, so
 * the list cannot be read as a sequence.
 */
package com.prireria.fannex.timeout.util;

public class FeatureHelper {
    /**
     * The only code without a prefix and number, used to stand for no feature.
     */
    public static final String FEATURE_NoFeature = "0";
    public static final String FEATURE_ViewAlertList = "FNX001";
    public static final String FEATURE_ViewAlertDetail = "FNX002";
    public static final String FEATURE_MULTI_TEAM = "FNX000";
    public static final String FEATURE_ProcessiGame = "FNX003";
    /**
     * ActivityLifecycleMonitor compares the EXTRA_FEATURE extra against this literal value to set
     * its intrasonics flag.
     */
    public static final String FEATURE_ProcessLUTS = "FNX004";
    public static final String FEATURE_ViewCheckin = "FNX005";
    public static final String FEATURE_SeatCheckin = "FNX006";
    public static final String FEATURE_SendStats = "FNX007";
    public static final String FEATURE_SectionCheckin = "FNX008";
    public static final String FEATURE_DisplayPushNotifn = "FNX009";
    public static final String FEATURE_iGamePlayed = "FNX010";
    /**
     * FNX013 sits between FNX010 and FNX011 here, out of numeric order.
     */
    public static final String FEATURE_iGamePlayedWeb = "FNX013";
    public static final String FEATURE_DisplayVoteMenuItem = "FNX011";
    public static final String FEATURE_ViewiGameList = "FNX012";
    public static final String FEATURE_TriggerMiniLUTSShake = "FNX014";
    public static final String FEATURE_ViewiGameListWeb = "FNX017";
    public static final String FEATURE_RowCheckin = "FNX018";
    public static final String FEATURE_ViewAbout = "FNX019";
    public static final String FEATURE_Intrasonics = "FNX020";
    /**
     * FNX015 and FNX016 are declared after FNX020, so their codes don't follow their position.
     */
    public static final String FEATURE_ViewSponsoredAdsNative = "FNX015";
    public static final String FEATURE_ViewSponsoredAdsWeb = "FNX016";
    /**
     * FNX021 is the highest FNX code declared.
     */
    public static final String FEATURE_ViewClock = "FNX021";

    /**
     * The second family starts at 001 rather than 000.
     */
    public static final String FEATURE_ViewGameNotesList = "GDY001";
    public static final String FEATURE_ViewGameNotesDetail = "GDY002";
    public static final String FEATURE_ViewDealsList = "GDY003";
    public static final String FEATURE_ViewDealsDetail = "GDY004";
    public static final String FEATURE_ViewGameSchedule = "GDY005";
    public static final String FEATURE_ViewStandings = "GDY006";
    public static final String FEATURE_ViewLineCharts = "GDY007";
    public static final String FEATURE_TakeFanPic = "GDY008";
    public static final String FEATURE_SendFanPic= "GDY009";
    public static final String FEATURE_ViewMap = "GDY010";
    public static final String FEATURE_ViewFiftyFifty = "GDY011";
    public static final String FEATURE_ViewTwitter = "GDY012";
    public static final String FEATURE_ViewGamedayHome = "GDY013";
    public static final String FEATURE_ViewFanPic = "GDY014";
    public static final String FEATURE_ViewGameScheduleWeb = "GDY015";
    public static final String FEATURE_ViewStandingsWeb = "GDY016";
    public static final String FEATURE_ViewPositionsWeb = "GDY017";
}
