/*
 * Relays real-time-clock and scheduled power on/off requests to the remote RTC timer interface
 * from XbhAidlApi, and holds no state between calls. Setters return the service's boolean, getters
 * return its String, and the void methods return nothing, so a RemoteException yields false, null
 * or only a printed trace. There are two schedule families, date-based and weekly, each with add,
 * set, clean and JSON-read calls, whose int arrays are passed on as given. Separate calls copy
 * time between the RTC and the system clock in either direction.
 */
package com.talrarex.sdk4.rtctimer;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;

/**
 * @功能描述 ：RTC的服务接口
 */
public class RtcTimerHelper {
    /**
     * Built from a prefix and the simple class name, giving "XBH-SDK-RtcTimerHelper".
     */
    private final static String TAG = "XBH-SDK-" + RtcTimerHelper.class.getSimpleName();


    /**
     * Neither array is checked here for null, length or matching sizes; the service receives
     * exactly what the caller passes.
     */
    public boolean addPowerOnOffWithDate(int[] day, int[] time) {
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().addPowerOnOffWithDate(day, time);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The weekly form takes a third status array alongside day and time, and all three are
     * forwarded unchecked.
     */
    public boolean addPowerOnOffWithWeekly(int[] day, int[] time, int[] status) {
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().addPowerOnOffWithWeekly(day, time, status);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Clears only the date-based schedule; the weekly one has its own call below, so clearing
     * everything takes both.
     */
    public boolean cleanPowerOnOffWithDateData() {
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().cleanPowerOnOffWithDateData();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean cleanPowerOnOffWithWeeklyData() {
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().cleanPowerOnOffWithWeeklyData();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the remote call fails, so callers must check for null before reading the
     * time string.
     */
    public String getPowerOffTime() {
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().getPowerOffTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The JSON text is returned unparsed, and a failed call gives null rather than an empty
     * document, so callers should test for null before parsing.
     */
    public String getPowerOnOffWithDateJson() {
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().getPowerOnOffWithDateJson();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getPowerOnOffWithWeeklyJson() {
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().getPowerOnOffWithWeeklyJson();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getPowerOnTime() {
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().getPowerOnTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The void methods give the caller no way to detect a failed remote call, because the
     * exception is only printed.
     */
    public void initSystemTime() {
        try {
            XbhAidlApi.getInstance().getRtcTimerInterface().initSystemTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * All six values are forwarded as given; this class checks no ranges, such as hour against
     * 0–23, and mode and day are interpreted only by the service.
     */
    public boolean setPowerOffTime(int mode, int hour, int minute, int second, int day, boolean enableFlag) {
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().setPowerOffTime(mode, hour, minute, second, day, enableFlag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setPowerOnOffWithDate(int[] day, int[] time) {
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().setPowerOnOffWithDate(day, time);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setPowerOnOffWithWeekly(int[] day, int[] time, int[] status) {
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().setPowerOnOffWithWeekly(day, time, status);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Has the same argument layout as setPowerOffTime and is forwarded in the same way.
     */
    public boolean setPowerOnTime(int mode, int hour, int minute, int second, int day, boolean enableFlag) {
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().setPowerOnTime(mode, hour, minute, second, day, enableFlag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The week value is sent separately from the date, and nothing here checks that it agrees with
     * year, mon and day.
     */
    public boolean setRTCTime(int year, int mon, int day, int hour, int minute, int second, int week) {
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().setRTCTime(year, mon, day, hour, minute, second, week);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in the direction opposite to setSystemTimeByRtcTime below, so the order of calls
     * decides which clock wins.
     */
    public void setRTCTimeBySystemTime() {
        try {
            XbhAidlApi.getInstance().getRtcTimerInterface().setRTCTimeBySystemTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the power on/off setters, this one also carries a month value; every argument is
     * passed through unchanged.
     */
    public boolean setRtcAlarmTime(int mode, int hour, int minute, int second, int day, int mon, boolean enableFlag) {
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().setRtcAlarmTime(mode, hour, minute, second, day, mon, enableFlag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The delay is forwarded as given; no check here rejects zero or negative values.
     */
    public boolean setRtcAlarmTimeBydelay(int second) {
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().setRtcAlarmTimeBydelay(second);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setSystemTimeByRtcTime() {
        try {
            XbhAidlApi.getInstance().getRtcTimerInterface().setSystemTimeByRtcTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
