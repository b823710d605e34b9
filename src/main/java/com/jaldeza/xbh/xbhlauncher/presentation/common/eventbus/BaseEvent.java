/*
 * Package-private base for events that carry an int code and an optional typed payload. The
 * no-argument constructor leaves the code at 0 and param null, and both stay mutable through the
 * setters.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus;

abstract class BaseEvent<T> {
    private int event;
    private T param;

    BaseEvent(int event) {
        this.event = event;
    }

    BaseEvent(){}

    BaseEvent(int event,T param){
        this.event = event;
        this.param = param;
    }

    public int getEvent() {
        return event;
    }

    public T getParam() {
        return param;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setParam(T param) {
        this.param = param;
    }
}
