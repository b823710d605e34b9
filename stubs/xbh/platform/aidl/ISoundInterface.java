// Stand-in for the board's sound service, reached through XbhAidlApi.getSoundInterface().
package xbh.platform.aidl;

import android.os.RemoteException;

import xbh.platform.aidl.listener.ISoundListener;

public interface ISoundInterface {
    int getAudioOutputState() throws RemoteException;
    boolean getAvcEnable() throws RemoteException;
    int getBalance() throws RemoteException;
    int getBass() throws RemoteException;
    int getCurrentVolumeMax() throws RemoteException;
    int getEQ(int nSoundMode) throws RemoteException;
    int getEarPhoneVolume() throws RemoteException;
    int getLineOutMode() throws RemoteException;
    boolean getMicMute() throws RemoteException;
    boolean getMuteEnable() throws RemoteException;
    int getMuteMode() throws RemoteException;
    int getSoundAMPMode() throws RemoteException;
    int getSoundMode() throws RemoteException;
    int getSpdifOutMode() throws RemoteException;
    boolean getSubwooferMute() throws RemoteException;
    boolean getSurroundEnable() throws RemoteException;
    int getTreble() throws RemoteException;
    int getVolume() throws RemoteException;
    boolean registerSoundListener(ISoundListener listener) throws RemoteException;
    boolean resetSoundSettings() throws RemoteException;
    boolean setAudioOutputState(int state) throws RemoteException;
    boolean setAvcEnable(boolean bEnable) throws RemoteException;
    boolean setBalance(int nAnalogBalance) throws RemoteException;
    boolean setBass(int nAnalogBass) throws RemoteException;
    boolean setCurrentVolumeMax(int nVolumeMax) throws RemoteException;
    boolean setEQ(int nEQBand, int nAnalogVolume) throws RemoteException;
    boolean setEarPhoneVolume(int nAnalogVolume) throws RemoteException;
    boolean setLineOutMode(int nAudioMode) throws RemoteException;
    boolean setMicMute(boolean bMute) throws RemoteException;
    boolean setMuteEnable(boolean bEnable, boolean persist) throws RemoteException;
    boolean setMuteMode(int nMuteMode) throws RemoteException;
    boolean setSoundAMPMode(int nAmpMode) throws RemoteException;
    boolean setSoundMode(int nSoundMode) throws RemoteException;
    boolean setSpdifOutMode(int nAudioMode) throws RemoteException;
    boolean setSubwooferMute(boolean bMute) throws RemoteException;
    boolean setSurroundEnable(boolean bEnable) throws RemoteException;
    boolean setTreble(int nAnalogTreble) throws RemoteException;
    boolean setVolume(int nVolume, boolean bPlay) throws RemoteException;
    boolean unRegisterSoundListener(ISoundListener listener) throws RemoteException;
}
