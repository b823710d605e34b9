// Stand-in for the board's source manager service, reached through XbhAidlApi.getSourceManagerInterface().
package xbh.platform.aidl;

import android.os.RemoteException;

import java.util.List;

import xbh.platform.aidl.listener.ISourceManagerListener;

public interface ISourceManagerInterface {
    boolean autoAdjust() throws RemoteException;
    boolean changePreViewSource(int source, int port, int x, int y, int width, boolean show, boolean mute) throws RemoteException;
    boolean changeToSource(int inputSource) throws RemoteException;
    boolean changeToSourceInFreedomMode(int source, int x, int y, int width, int height, boolean mediaType) throws RemoteException;
    boolean changeToSourceInMultiWindowMode(int inputSource, int window) throws RemoteException;
    int deselectSource(int inputSource) throws RemoteException;
    List<String> getAllSourceIdList() throws RemoteException;
    int getAppointSourcePowerOn() throws RemoteException;
    boolean getArcEnable() throws RemoteException;
    boolean getAutoSourceSwitch() throws RemoteException;
    boolean getAutoSourceUiEnable() throws RemoteException;
    List<String> getAvailSourceList() throws RemoteException;
    int getClock() throws RemoteException;
    String getCurPlatformSourceInputID(int sourceId) throws RemoteException;
    int getCurSignalStatus() throws RemoteException;
    int getCurSourceId() throws RemoteException;
    boolean getCurrentSrcDet(int source) throws RemoteException;
    String getCustomSourceName(int sourceId) throws RemoteException;
    int getHPosition() throws RemoteException;
    boolean getHdmiOutEnable() throws RemoteException;
    boolean getHdmiOutHdcpEnable() throws RemoteException;
    boolean getHdmiOutSoundEnable() throws RemoteException;
    int getHdmiOutTimmingFormat() throws RemoteException;
    int getHdmirxEdidType() throws RemoteException;
    boolean getInputEnable(int sourceId) throws RemoteException;
    int getNoSignalStandby() throws RemoteException;
    boolean getNoSignalStandbyEnable() throws RemoteException;
    int getPhase() throws RemoteException;
    int getPowerOnChangeSourceType() throws RemoteException;
    int getPreviousSource() throws RemoteException;
    int getScheduleSource() throws RemoteException;
    int getSourceHeight() throws RemoteException;
    String getSourceName(int source) throws RemoteException;
    int getSourceWidth() throws RemoteException;
    int getUsbFollowPort() throws RemoteException;
    int getVPosition() throws RemoteException;
    boolean isHdmiOutConnected() throws RemoteException;
    boolean registerSourceManagerListener(ISourceManagerListener sourceManagerListener) throws RemoteException;
    boolean setAppointSourcePowerOn(int source) throws RemoteException;
    void setArcEnable(boolean enable) throws RemoteException;
    boolean setAutoSourceSwitch(boolean enable, boolean preSource) throws RemoteException;
    boolean setAutoSourceUiEnable(boolean enable) throws RemoteException;
    boolean setClock(int clock) throws RemoteException;
    boolean setCurrentSourceMute(boolean enable) throws RemoteException;
    boolean setCustomSourceName(int sourceId, String customSourceName) throws RemoteException;
    boolean setHPosition(int hPosition) throws RemoteException;
    boolean setHdmiOutEnable(boolean enable) throws RemoteException;
    boolean setHdmiOutHdcpEnable(boolean hdcpEnable) throws RemoteException;
    boolean setHdmiOutSoundEnable(boolean soundEnable) throws RemoteException;
    boolean setHdmiOutTimmingFormat(int timmingFormat) throws RemoteException;
    boolean setHdmirxEdidType(int type) throws RemoteException;
    boolean setInputEnable(int sourceId, boolean enable) throws RemoteException;
    boolean setNoSignalStandby(int time) throws RemoteException;
    boolean setNoSignalStandbyEnable(boolean enable) throws RemoteException;
    boolean setPhase(int phase) throws RemoteException;
    boolean setPowerOnChangeSourceType(int type) throws RemoteException;
    boolean setScheduleSource(int source) throws RemoteException;
    boolean setUsbFollowPort(int usbPort) throws RemoteException;
    boolean setVPosition(int vPosition) throws RemoteException;
    boolean unRegisterSourceManagerListener(ISourceManagerListener sourceManagerListener) throws RemoteException;
}
