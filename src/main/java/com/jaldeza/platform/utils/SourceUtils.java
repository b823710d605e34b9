/*
 * Translates between the SourceItem enum and the integer channel numbers in SourceConstants, in
 * both directions, through two overloads that share one name. The enum-to-int overload is a switch
 * that returns -1 for enum values it does not list. The int-to-enum overload is an if-chain that
 * returns UNKNOW for numbers it does not match. The two are inverses for every listed pair, so
 * converting an item to its number and back yields the same item; the exceptions are DVI, DVI2 and
 * UNKNOW, which go to -1 and come back as UNKNOW.
 */
package com.jaldeza.platform.utils;

import com.jaldeza.platform.bean.SourceItem;

public class SourceUtils {

    /**
     * 从 SourceM 枚举值转换为 SourceM4.0 枚举值
     */
    public static int exchangeTo40(SourceItem item) {
        // A null item throws NullPointerException here, because switching on an enum dereferences
        // it; SystemApi350.changeToSource always passes ANDROID or HDMI1.
        switch (item) {
            case ATV:
                return SourceConstants.ATV;
            case DVBC:
                return SourceConstants.DVBC;
            case DTMB:
                return SourceConstants.DTMB;
            case CVBS1:
                return SourceConstants.CVBS1;

            case CVBS2:
                return SourceConstants.CVBS2;

            case VGA1:
                return SourceConstants.VGA1;

            case VGA2:
                return SourceConstants.VGA2;

            case YPBPR1:
                return SourceConstants.YPBPR1;

            case YPBPR2:
                return SourceConstants.YPBPR2;

            // Case order does not matter in a switch: HDMI4 to HDMI6 are listed before HDMI2 and
            // HDMI3 without changing any result.
            case HDMI1:
                return SourceConstants.HDMI1;

            case HDMI4:
                return SourceConstants.HDMI4;

            case HDMI5:
                return SourceConstants.HDMI5;

            case HDMI6:
                return SourceConstants.HDMI6;

            case HDMI2:
                return SourceConstants.HDMI2;

            case HDMI3:
                return SourceConstants.HDMI3;

            case F_HDMI1:
                return SourceConstants.F_HDMI1;

            case F_HDMI2:
                return SourceConstants.F_HDMI2;

            case OPS1:
                return SourceConstants.OPS1;

            case OPS2:
                return SourceConstants.OPS2;

            case DP1:
                return SourceConstants.DP1;

            case DP2:
                return SourceConstants.DP2;

            case ANDROID:
                return SourceConstants.ANDROID;

            case SCART1:
                return SourceConstants.SCART1;

            case SCART2:
                return SourceConstants.SCART2;

            case DVBT:
                return SourceConstants.DVBT;

            case ATSC:
                return SourceConstants.ATSC;

            case DVBS:
                return SourceConstants.DVBS;

            case ISDBT:
                return SourceConstants.ISDBT;

            case TYPEC:
                return SourceConstants.TYPEC;

            // MEDIA2 is the item for the constant named MEDIA (22), and the reverse overload maps
            // 22 back to MEDIA2.
            case MEDIA2:
                return SourceConstants.MEDIA;
            case TYPEC2:
                return SourceConstants.TYPEC2;
            case SDM:
                return SourceConstants.SDM;
            // Reached for DVI, DVI2 and UNKNOW, which have no channel constant; -1 matches no
            // constant, so passing it to the reverse overload gives UNKNOW.
            default:
                return -1;
        }
    }


    /**
     * Tests each constant in turn and returns the first match; because every constant is distinct,
     * the order of the tests never changes the result. Example: 29 returns TYPEC, while 40 or -1
     * matches nothing and returns UNKNOW.
     */
    public static SourceItem exchangeTo40(int channel) {
        if (SourceConstants.ATV == channel) {
            return SourceItem.ATV;
        } else if (SourceConstants.DVBC == channel) {
            return SourceItem.DVBC;
        } else if (SourceConstants.DTMB == channel) {
            return SourceItem.DTMB;
        } else if (SourceConstants.CVBS1 == channel) {
            return SourceItem.CVBS1;
        } else if (SourceConstants.CVBS2 == channel) {
            return SourceItem.CVBS2;
        } else if (SourceConstants.VGA1 == channel) {
            return SourceItem.VGA1;
        } else if (SourceConstants.VGA2 == channel) {
            return SourceItem.VGA2;
        } else if (SourceConstants.YPBPR1 == channel) {
            return SourceItem.YPBPR1;
        } else if (SourceConstants.YPBPR2 == channel) {
            return SourceItem.YPBPR2;
        } else if (SourceConstants.HDMI1 == channel) {
            return SourceItem.HDMI1;
        } else if (SourceConstants.HDMI2 == channel) {
            return SourceItem.HDMI2;
        } else if (SourceConstants.HDMI3 == channel) {
            return SourceItem.HDMI3;
        } else if (SourceConstants.HDMI4 == channel) {
            return SourceItem.HDMI4;
        } else if (SourceConstants.HDMI5 == channel) {
            return SourceItem.HDMI5;
        } else if (SourceConstants.HDMI6 == channel) {
            return SourceItem.HDMI6;
        } else if (SourceConstants.F_HDMI1 == channel) {
            return SourceItem.F_HDMI1;
        } else if (SourceConstants.F_HDMI2 == channel) {
            return SourceItem.F_HDMI2;
        } else if (SourceConstants.OPS1 == channel) {
            return SourceItem.OPS1;
        } else if (SourceConstants.OPS2 == channel) {
            return SourceItem.OPS2;
        } else if (SourceConstants.DP1 == channel) {
            return SourceItem.DP1;
        } else if (SourceConstants.DP2 == channel) {
            return SourceItem.DP2;
        } else if (SourceConstants.ANDROID == channel) {
            return SourceItem.ANDROID;
        } else if (SourceConstants.SCART1 == channel) {
            return SourceItem.SCART1;
        } else if (SourceConstants.SCART2 == channel) {
            return SourceItem.SCART2;
        } else if (SourceConstants.DVBT == channel) {
            return SourceItem.DVBT;
        } else if (SourceConstants.ATSC == channel) {
            return SourceItem.ATSC;
        } else if (SourceConstants.DVBS == channel) {
            return SourceItem.DVBS;
        } else if (SourceConstants.ISDBT == channel) {
            return SourceItem.ISDBT;
        } else if (SourceConstants.TYPEC == channel) {
            return SourceItem.TYPEC;
        } else if (SourceConstants.TYPEC2 == channel) {
            return SourceItem.TYPEC2;
        } else if (SourceConstants.SDM == channel) {
            return SourceItem.SDM;
        } else if (SourceConstants.MEDIA == channel) {
            return SourceItem.MEDIA2;
        }
        // DVI and DVI2 are never returned here, since neither has a constant to match.
        return SourceItem.UNKNOW;
    }

    /**
     * 底层 source 通道号与中间层对应
     */
    public static class SourceConstants {
        /**
         * Channel numbers run from 0 to 31 with no gaps or repeats, and both overloads depend on
         * each value being unique. They differ from EnumSourceIndex for several sources; for
         * example, VGA is 6 there and VGA1 is 5 here.
         */
        public static final int ATV = 0;
        public static final int DVBC = 1;
        public static final int DTMB = 2;
        public static final int CVBS1 = 3;
        public static final int CVBS2 = 4;
        public static final int VGA1 = 5;
        public static final int VGA2 = 6;
        public static final int YPBPR1 = 7;
        public static final int YPBPR2 = 8;
        public static final int HDMI1 = 9;
        public static final int HDMI2 = 10;
        public static final int HDMI3 = 11;
        public static final int HDMI4 = 12;
        public static final int HDMI5 = 13;
        public static final int HDMI6 = 14;
        public static final int F_HDMI1 = 15;
        public static final int F_HDMI2 = 16;
        public static final int DP1 = 17;
        public static final int DP2 = 18;
        public static final int OPS1 = 19;
        public static final int OPS2 = 20;
        public static final int ANDROID = 21;
        public static final int MEDIA = 22;
        public static final int SCART1 = 23;
        public static final int SCART2 = 24;
        public static final int DVBT = 25;
        public static final int ATSC = 26;
        public static final int DVBS = 27;
        public static final int ISDBT = 28;
        public static final int TYPEC = 29;
        public static final int TYPEC2 = 30;
        public static final int SDM = 31;
    }

}
