package xbh.platform.aidl.bean;

/**
 * A Wi-Fi network configuration as the wifi service takes and returns it; WifiHelper carries it
 * as JSON through WifiConfigUtil.
 */
public class WifiConfig {
}
