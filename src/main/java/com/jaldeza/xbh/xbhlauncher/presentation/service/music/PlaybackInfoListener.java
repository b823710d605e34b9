/*
 * Listener base class; both hooks do nothing unless overridden.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.service.music;

public abstract class PlaybackInfoListener{
    /**
     * 播放完成
     */
    void onPlaybackCompleted() {
    }

    void onPlaybackError() {
    }

}
