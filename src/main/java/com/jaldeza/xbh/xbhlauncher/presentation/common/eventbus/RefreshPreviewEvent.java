/*
 * Holds no fields, so only the object's type carries meaning.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus;

/**
 * 刷新预览区 事件
 */

public class RefreshPreviewEvent {


    public RefreshPreviewEvent() {

    }

}
