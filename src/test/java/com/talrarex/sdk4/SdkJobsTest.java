/*
 * Runs one call of each sdk4 helper against the XbhAidlApi singleton, mostly as a setter followed
 * by its getter, so each value has to survive the round trip. Values set through one helper
 * instance are read through a new instance or another helper, so the helpers do not keep this
 * state themselves. Tests that read a value set it first, so they do not depend on the order JUnit
 * runs them in. failNext and setReading on the singleton let a test force a failed call or set a
 * sensor reading ahead of the helper call.
 */
package com.talrarex.sdk4;

import com.talrarex.middleware.sdkprovider.multiuser.XbhUserRestriction;
import com.talrarex.sdk4.airsensor.AirSensorHelper;
import com.talrarex.sdk4.appcomm.AppCommHelper;
import com.talrarex.sdk4.burning.BurningHelper;
import com.talrarex.sdk4.multiuser.UserHelper;
import com.talrarex.sdk4.nfcbymcu.NfcByMcuHelper;
import com.talrarex.sdk4.opsprocess.OpsProcessHelper;
import com.talrarex.sdk4.picture.PictureHelper;
import com.talrarex.sdk4.proximitysensor.ProximitySensorHelper;
import com.talrarex.sdk4.rtctimer.RtcTimerHelper;
import com.talrarex.sdk4.serialportservice.SerialPortHelper;
import com.talrarex.sdk4.sound.SoundHelper;
import com.talrarex.sdk4.sourcemanager.SourceManagerHelper;
import com.talrarex.sdk4.system.SystemHelper;
import com.talrarex.sdk4.systemui.SystemUIHelper;
import com.talrarex.sdk4.tempsensor.TempSensorHelper;
import com.talrarex.sdk4.wifi.WifiHelper;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import xbh.platform.aidl.XbhAidlApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** One job of each helper that needs no Android runtime, used as a caller does, on the board stand-in. */
public class SdkJobsTest {

    @Test
    public void airSensorKeepsItsEnableState() {
        AirSensorHelper air = new AirSensorHelper();
        assertTrue(air.setAirSensorEnable(true));
        assertTrue(air.getAirSensorEnable());
    }

    @Test
    public void appCommForbidsInstalls() {
        AppCommHelper apps = new AppCommHelper();
        assertTrue(apps.setForbidInstallAppsStatus(true));
        assertTrue(apps.getForbidInstallAppsStatus());
    }

    @Test
    public void burnedSerialNumberIsReported() {
        // A new SystemHelper reads the number back, so the burned value cannot be held in the
        // BurningHelper instance.
        new BurningHelper().Burningserialnumber("SN-0042");
        assertEquals("SN-0042", new SystemHelper().getSerialNum());
    }

    @Test
    public void aFailedBurnIsReported() {
        BurningHelper burning = new BurningHelper();
        // failNext names the board call that should fail next; the helper must report that failure
        // by returning false rather than throwing.
        XbhAidlApi.getInstance().failNext("burningMacAddr");
        assertFalse(burning.BurningMacAddr("00:11:22:33:44:55"));
        XbhAidlApi.getInstance().failNext("burningserialnumber");
        assertFalse(burning.Burningserialnumber("SN-0043"));
        XbhAidlApi.getInstance().failNext("burnHdcpByName");
        assertFalse(burning.burnHdcpByName("/sdcard/hdcp_key.bin", 1));
        // The same call now succeeds, so each failure set up by failNext is used up by a single
        // call.
        assertTrue(burning.Burningserialnumber("SN-0043"));
    }

    @Test
    public void userTypeRestrictionsAreKept() {
        UserHelper users = new UserHelper();
        List<XbhUserRestriction> restrictions = Collections.singletonList(new XbhUserRestriction());
        users.setUserTypeRestrictions("guest", restrictions);
        // assertSame passes only if the getter returns the very list object that was set, not an
        // equal copy.
        assertSame(restrictions, users.getUserTypeRestrictions("guest"));
    }

    @Test
    public void nfcKeepsItsEnableState() {
        NfcByMcuHelper nfc = new NfcByMcuHelper();
        assertTrue(nfc.setNfcEnable(true));
        assertTrue(nfc.getNfcEnable());
    }

    @Test
    public void opsKeepsItsStartMode() {
        OpsProcessHelper ops = new OpsProcessHelper();
        assertTrue(ops.setOpsStartMode("auto"));
        assertEquals("auto", ops.getOpsStartMode());
    }

    @Test
    public void pictureKeepsBrightness() {
        PictureHelper picture = new PictureHelper();
        assertTrue(picture.setBrightness(40));
        assertEquals(40, picture.getBrightness());
    }

    @Test
    public void proximitySensorKeepsItsEnableState() {
        ProximitySensorHelper proximity = new ProximitySensorHelper();
        assertTrue(proximity.setProximitySensorEnable(true));
        assertTrue(proximity.getProximitySensorEnable());
    }

    @Test
    public void rtcTimerSetsAnAlarm() {
        // A delay of 60 is given, and only the success flag is checked.
        assertTrue(new RtcTimerHelper().setRtcAlarmTimeBydelay(60));
    }

    @Test
    public void serialPortOpensAndSends() {
        SerialPortHelper serial = new SerialPortHelper();
        // Port 1 is opened at 115200 baud, and sendMsg then uses the same port number.
        assertTrue(serial.openSerialPort(1, 115200));
        assertTrue(serial.sendMsg(1, new byte[]{0x01, 0x02}));
    }

    @Test
    public void soundKeepsVolume() {
        SoundHelper sound = new SoundHelper();
        assertTrue(sound.setVolume(30, false));
        assertEquals(30, sound.getVolume());
    }

    @Test
    public void sourceManagerSwitchesSource() {
        SourceManagerHelper sources = new SourceManagerHelper();
        // 9 is the channel that SdkRulesTest expects SourceUtils.exchangeTo40 to give for HDMI1.
        assertTrue(sources.changeToSource(9));
        assertEquals(9, sources.getCurSourceId());
    }

    @Test
    public void systemKeepsTouchControlApartFromSourceTouch() {
        SystemHelper system = new SystemHelper();
        // Touch control and source touch are set to opposite values, so the two getters show that
        // neither setting overwrote the other.
        assertTrue(system.setTouchControl(true));
        assertTrue(system.setSourceTouchState(false));
        assertTrue(system.getTouchControl());
        assertFalse(system.getSourceTouchState());
    }

    @Test
    public void systemUIKeepsTemperatureProtection() {
        SystemUIHelper ui = new SystemUIHelper();
        assertTrue(ui.setTemperatureProtection(true));
        assertTrue(ui.getTemperatureProtection());
    }

    @Test
    public void tempSensorReportsTheBoardReading() {
        // The reading is stored under the key "Temperature", and getTemperature must return
        // exactly that value.
        XbhAidlApi.getInstance().setReading("Temperature", 36);
        assertEquals(36, new TempSensorHelper().getTemperature());
    }

    @Test
    public void wifiSwitchesOnAndConnectsByConfig() {
        WifiHelper wifi = new WifiHelper();
        assertTrue(wifi.setWifiEnabled(true));
        assertTrue(wifi.getWifiEnabled());
        // An empty JSON object is passed as the config, and the test requires only a true result.
        assertTrue(wifi.connectNetworkByConfig("{}"));
    }
}
