package com.jaldeza.xbh.xbhlauncher.presentation.view;

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 */
public interface AppListView {
     /**
      * No data is passed in, so the view must read the current app list itself.
      */
     void refreshAppList();
}
