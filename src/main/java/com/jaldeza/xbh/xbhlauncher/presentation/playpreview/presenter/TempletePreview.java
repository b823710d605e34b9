/*
 * BaseTempletePreview subclass whose initSystemInfo step does nothing.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter;

//本地模板预览
public class TempletePreview extends BaseTempletePreview{

    @Override
    protected void initSystemInfo() {

    }


}
