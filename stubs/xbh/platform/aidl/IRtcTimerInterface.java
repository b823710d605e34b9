// Stand-in for the board's RTC timer service, reached through XbhAidlApi.getRtcTimerInterface().
package xbh.platform.aidl;

import android.os.RemoteException;

public interface IRtcTimerInterface {
    boolean addPowerOnOffWithDate(int[] day, int[] time) throws RemoteException;
    boolean addPowerOnOffWithWeekly(int[] day, int[] time, int[] status) throws RemoteException;
    boolean cleanPowerOnOffWithDateData() throws RemoteException;
    boolean cleanPowerOnOffWithWeeklyData() throws RemoteException;
    String getPowerOffTime() throws RemoteException;
    String getPowerOnOffWithDateJson() throws RemoteException;
    String getPowerOnOffWithWeeklyJson() throws RemoteException;
    String getPowerOnTime() throws RemoteException;
    void initSystemTime() throws RemoteException;
    boolean setPowerOffTime(int mode, int hour, int minute, int second, int day, boolean enableFlag) throws RemoteException;
    boolean setPowerOnOffWithDate(int[] day, int[] time) throws RemoteException;
    boolean setPowerOnOffWithWeekly(int[] day, int[] time, int[] status) throws RemoteException;
    boolean setPowerOnTime(int mode, int hour, int minute, int second, int day, boolean enableFlag) throws RemoteException;
    boolean setRTCTime(int year, int mon, int day, int hour, int minute, int second, int week) throws RemoteException;
    void setRTCTimeBySystemTime() throws RemoteException;
    boolean setRtcAlarmTime(int mode, int hour, int minute, int second, int day, int mon, boolean enableFlag) throws RemoteException;
    boolean setRtcAlarmTimeBydelay(int second) throws RemoteException;
    void setSystemTimeByRtcTime() throws RemoteException;
}
