package com.talrarex.sdk4.system;

/**
 * USB ports whose power SystemHelper.setUsbPower switches.
 */
public enum EnumDeviceUSB {
    OTG,
    ON_BOARD,
    EXT
}
