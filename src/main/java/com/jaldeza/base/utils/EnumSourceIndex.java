/*
 * Integer input-source indexes, which SystemApi350.changeToSource compares against, plus two
 * intent action strings.
 */
package com.jaldeza.base.utils;

public class EnumSourceIndex {
	/**
	 * These indexes are not the SDK channel numbers in SourceUtils.SourceConstants: VGA is 6 here
	 * but VGA1 is 5 there, though HDMI1 is 9 in both.
	 */
	public static int SOURCE_ATV = 0,SOURCE_DVBC = 1,SOURCE_DTMB = 2,
			SOURCE_CVBS1 = 3, SOURCE_VGA = 6, SOURCE_CVBS2 = 4, SOURCE_CVBS3 = 5,
			 SOURCE_YPBPR1 = 7, SOURCE_YPBPR2 = 8,SOURCE_HDMI1 = 9,SOURCE_HDMI2 = 10,
			SOURCE_HDMI3 = 11,SOURCE_HDMI4 =12,SOURCE_MEDIA = 13,SOURCE_MEDIA2 = 14,
			SOURCE_SCART1 = 15,SOURCE_SCART2 = 16,SOURCE_AUTO = 17,SOURCE_DVBT = 18,
			SOURCE_ATSC = 19,SOURCE_DVBS =20,SOURCE_ISDBT = 21,SOURCE_ANDROID = 100;
	public static final String INTENT_ATV = "android.intent.hisiaction.HisiATV";
	public static final String INTENT_DTV = "android.intent.hisiaction.HisiDTV";
}
