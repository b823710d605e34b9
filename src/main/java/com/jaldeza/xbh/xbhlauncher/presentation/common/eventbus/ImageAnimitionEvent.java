package com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus;

/**
 * 图片切换动画修改; the event is the animation type (0 none … 6 random).
 */
public class ImageAnimitionEvent extends BaseEvent<Void> {

    public ImageAnimitionEvent(int event) {
        super(event);
    }
}
