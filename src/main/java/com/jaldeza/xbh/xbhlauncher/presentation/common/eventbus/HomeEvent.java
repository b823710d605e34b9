/*
 * Generic event with an optional payload of type T, defining seven codes, 0 to 6, named for
 * connectivity, signal strength and Wi-Fi changes. It adds no fields to BaseEvent and exposes only
 * the one- and two-argument constructors.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus;

public class HomeEvent<T> extends BaseEvent<T> {

    public static final int EVENT_CONNECTIVITY_ACTION = 0;
    public static final int EVENT_SIGNAL_STRENGTHS_CHANGED = 1;
    public static final int EVENT_WIFI_STATE_CHANGED = 2;
    public static final int EVENT_WIFI_NETWORK_STATE_CHANGED = 3;
    public static final int EVENT_WIFI_RSSI_CHANGED = 4;
    public static final int EVENT_WIFI_CONNECTED = 5;
    public static final int EVENT_WIFI_DISCONNECTED = 6;

    public HomeEvent(int event) {
        super(event);
    }

    public HomeEvent(int event, T param) {
        super(event, param);
    }
}
