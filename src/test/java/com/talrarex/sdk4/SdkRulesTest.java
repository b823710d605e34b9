/*
 * Checks the rules the helpers build on: volume steps stop at 0 and 100, a step up clears mute,
 * SourceItem values and channel numbers convert both ways, and the air sensor's TVOC and
 * temperature readings come from separate board keys.
 */
package com.talrarex.sdk4;

import com.jaldeza.platform.bean.SourceItem;
import com.jaldeza.platform.utils.SourceUtils;
import com.talrarex.sdk4.airsensor.AirSensorHelper;
import com.talrarex.sdk4.sound.SoundHelper;

import org.junit.Test;

import xbh.platform.aidl.XbhAidlApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules the helper jobs rest on that need no Android runtime. */
public class SdkRulesTest {
    /**
     * JUnit 4 builds a new instance for each test, so this helper is not shared between tests;
     * each test still sets the volume it starts from.
     */
    private final SoundHelper sound = new SoundHelper();

    @Test
    public void volumeStepsStopAtTheirBounds() {
        // From 99, one step reaches 100 and returns true; the next step hits the cap, returns
        // false and leaves the volume at 100.
        sound.setVolume(99, false);
        assertTrue(sound.setVolumeUp());
        assertEquals(100, sound.getVolume());
        assertFalse(sound.setVolumeUp());
        assertEquals(100, sound.getVolume());

        // From 1, one step reaches 0 and returns true; the next step returns false and leaves the
        // volume at 0.
        sound.setVolume(1, false);
        assertTrue(sound.setVolumeDown());
        assertEquals(0, sound.getVolume());
        assertFalse(sound.setVolumeDown());
        assertEquals(0, sound.getVolume());
    }

    @Test
    public void volumeUpClearsMuteFirst() {
        // With mute on and the volume at 10, one step up must both clear mute and raise the volume
        // to 11.
        sound.setMuteEnable(true, true);
        sound.setVolume(10, false);
        assertTrue(sound.setVolumeUp());
        assertFalse(sound.getMuteEnable());
        assertEquals(11, sound.getVolume());
    }

    @Test
    public void sourceChannelsConvertBothWays() {
        for (SourceItem item : SourceItem.values()) {
            int channel = SourceUtils.exchangeTo40(item);
            // A negative channel, such as -1 for DVI, means the item has no channel, so only items
            // with a channel are converted back.
            if (channel >= 0) {
                assertEquals(item, SourceUtils.exchangeTo40(channel));
            }
        }
        assertEquals(9, SourceUtils.exchangeTo40(SourceItem.HDMI1));
        assertEquals(21, SourceUtils.exchangeTo40(SourceItem.ANDROID));
        assertEquals(22, SourceUtils.exchangeTo40(SourceItem.MEDIA2));
        assertEquals(-1, SourceUtils.exchangeTo40(SourceItem.DVI));
        // A channel with no matching item, such as 32, gives UNKNOW.
        assertEquals(SourceItem.UNKNOW, SourceUtils.exchangeTo40(32));
    }

    @Test
    public void tvocReadsTheTvocSensorNotTheTemperature() {
        // The two keys hold different values, 21 and 300, so reading the wrong key would show up
        // in the asserts.
        XbhAidlApi.getInstance().setReading("TemperatureSensorValue", 21);
        XbhAidlApi.getInstance().setReading("TvocSensorValue", 300);
        AirSensorHelper air = new AirSensorHelper();
        assertEquals(300, air.getTvocSensorValue());
        assertEquals(21, air.getTemperatureSensorValue());
    }
}
