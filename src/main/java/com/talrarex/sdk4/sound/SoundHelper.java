/*
 * Forwards sound settings and sound-listener registration to the remote sound interface reached
 * through XbhAidlApi, with one remote call per method. If the call throws RemoteException, int
 * getters return -1, boolean getters return false and setters return false. The trace is printed
 * and nothing is thrown to the caller. setVolumeUp and setVolumeDown are built on top of these
 * calls. Each reads the current volume through getVolume and writes it back one step away through
 * setVolume, and setVolumeUp first clears mute and polls until the service reports it cleared.
 */
package com.talrarex.sdk4.sound;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISoundListener;

/**
 * @功能描述 ：声音服务接口
 */
public class SoundHelper {
    /**
     * Built from a prefix and the simple class name, giving "XBH-SDK-SoundHelper".
     */
    private final static String TAG = "XBH-SDK-" + SoundHelper.class.getSimpleName();

    /**
     * -1 marks a failed remote call for this and every other int getter here; any other value is
     * the service's own answer.
     */
    public int getAudioOutputState() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getAudioOutputState();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean getAvcEnable() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getAvcEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getBalance() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getBalance();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getBass() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getBass();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getCurrentVolumeMax() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getCurrentVolumeMax();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Takes a sound-mode argument, while setEQ below takes a band and a value, so by signature the
     * two are not a mirrored get/set pair.
     */
    public int getEQ(int nSoundMode) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getEQ(nSoundMode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getEarPhoneVolume() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getEarPhoneVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getLineOutMode() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getLineOutMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * A false result cannot tell "not muted" apart from a failed call, and the same holds for
     * every boolean getter here.
     */
    public boolean getMicMute() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getMicMute();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * setVolumeUp calls this both to decide whether to unmute and to poll until unmuting takes
     * effect.
     */
    public boolean getMuteEnable() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getMuteEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getMuteMode() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getMuteMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getSoundAMPMode() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getSoundAMPMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getSoundMode() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getSoundMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getSpdifOutMode() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getSpdifOutMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean getSubwooferMute() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getSubwooferMute();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getSurroundEnable() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getSurroundEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getTreble() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getTreble();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Both volume-step methods rely on -1 here to mean "unknown" and then skip sending a new
     * volume.
     */
    public int getVolume() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The listener is forwarded as given; no null or duplicate check happens in this class.
     */
    public boolean registerSoundListener(ISoundListener listener) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().registerSoundListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * What gets reset is decided by the service; this method only relays its result.
     */
    public boolean resetSoundSettings() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().resetSoundSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setAudioOutputState(int state) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setAudioOutputState(state);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setAvcEnable(boolean bEnable) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setAvcEnable(bEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setBalance(int nAnalogBalance) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setBalance(nAnalogBalance);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setBass(int nAnalogBass) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setBass(nAnalogBass);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setCurrentVolumeMax(int nVolumeMax) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setCurrentVolumeMax(nVolumeMax);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Both arguments are forwarded unchecked, and the band numbering belongs to the service.
     */
    public boolean setEQ(int nEQBand, int nAnalogVolume) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setEQ(nEQBand, nAnalogVolume);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setEarPhoneVolume(int nAnalogVolume) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setEarPhoneVolume(nAnalogVolume);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setLineOutMode(int nAudioMode) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setLineOutMode(nAudioMode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setMicMute(boolean bMute) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setMicMute(bMute);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The persist flag is passed through as given; setVolumeUp uses false when it clears mute.
     */
    public boolean setMuteEnable(boolean bEnable, boolean persist) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setMuteEnable(bEnable, persist);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setMuteMode(int nMuteMode) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setMuteMode(nMuteMode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setSoundAMPMode(int nAmpMode) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setSoundAMPMode(nAmpMode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setSoundMode(int nSoundMode) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setSoundMode(nSoundMode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setSpdifOutMode(int nAudioMode) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setSpdifOutMode(nAudioMode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setSubwooferMute(boolean bMute) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setSubwooferMute(bMute);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setSurroundEnable(boolean bEnable) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setSurroundEnable(bEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setTreble(int nAnalogTreble) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setTreble(nAnalogTreble);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Values are not clamped here; setVolumeUp and setVolumeDown are the only callers in this
     * class that bound the value, and both pass true for bPlay.
     */
    public boolean setVolume(int nVolume, boolean bPlay) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setVolume(nVolume, bPlay);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Pass the same listener object that was registered, because this class keeps no registration
     * list.
     */
    public boolean unRegisterSoundListener(ISoundListener listener) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().unRegisterSoundListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 移动音量，向上移动 1% 间隔
     */
    public boolean setVolumeUp() {
        // Mute is cleared before the volume is raised, so a step up is heard. The persist flag is
        // false, and a failed mute read (false) skips this branch.
        if (getMuteEnable()) {
            setMuteEnable(false, false);
            //等待取消静音生效，最多重试10次
            for (int i = 0; getMuteEnable() && i < 10; i++) {
                // Each pass sleeps 10 ms, so the wait is capped at about 10 × 10 = 100 ms. If mute
                // is still on after that, the volume is raised anyway.
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // The interrupt is only printed and the loop keeps polling until mute clears
                    // or the ten passes run out.
                    e.printStackTrace();
                }
            }
        }
        // Read after unmuting, so the step starts from the volume the service holds at that
        // moment, for example 42 becomes 43.
        int currentVolume = getVolume();
        // 100 is the upper bound: 99 becomes 100, and at 100 nothing is sent and false is
        // returned. As in setVolumeDown, a failed getVolume (-1) sends nothing.
        if (currentVolume >= 0 && currentVolume < 100) {
            return setVolume(currentVolume + 1, true);
        }
        return false;
    }

    /**
     * 移动音量，向下移动 1% 间隔
     */
    public boolean setVolumeDown() {
        // This step leaves mute untouched, unlike setVolumeUp.
        int currentVolume = getVolume();
        // A volume of 1 steps to 0. At 0, or when the read fails and gives -1, nothing is sent and
        // false is returned.
        if (currentVolume > 0) {
            return setVolume(currentVolume - 1, true);
        }
        return false;
    }
}
