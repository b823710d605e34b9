/*
 * Holds no fields; only the object's type carries any meaning.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus;

/**
 * 时间相关需重设事件
 */

public class TimeResetEvent {


    public TimeResetEvent() {

    }
}
