package com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus;

/**
 * 拷贝成功
 */

public class CopySucess {
}
