/*
 * Tracks which slots of one screen are free: emptyList starts as the strings "0" to max-1, and
 * refreshEmptyList drops each slot that an AppDataModel on the current screen occupies.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.model;

import java.util.ArrayList;
import java.util.List;

public class AppBaseModel {
    private int max;
    private int screen;
    private List<String> emptyList;
    private List<AppDataModel> appDataModelList;

    public AppBaseModel(int max) {
        this.max = max;
        this.emptyList = new ArrayList<>();
        // Slots are kept as decimal strings, so max 3 gives ["0","1","2"]; a max of 0 or less
        // leaves the list empty.
        for(int i=0;i<max;i++){
            emptyList.add(i+"");
        }
        this.appDataModelList = new ArrayList<>();
    }

    public List<AppDataModel> getAppDataModelList() {
        return appDataModelList;
    }

    public List<String> getEmptyList() {
        return emptyList;
    }

    public int getMax() {
        return max;
    }

    public int getScreen() {
        return screen;
    }

    public void refreshEmptyList(){
        if(appDataModelList!=null){
            for(AppDataModel appDataModel:appDataModelList){
                if(screen == appDataModel.getScreen()){
                    // The index is put in the same string form, so index 2 removes "2" and an
                    // index outside 0..max-1 matches nothing. Slots are only removed here, never
                    // added back, so after setScreen the list still lacks the slots removed for
                    // the earlier screen.
                    String index = appDataModel.getIndex()+"";
                    if(emptyList.contains(index)){
                        emptyList.remove(index);
                    }
                }
            }
        }
    }

    public void setAppDataModelList(List<AppDataModel> appDataModelList) {
        this.appDataModelList = appDataModelList;
    }

    public void setEmptyList(List<String> emptyList) {
        this.emptyList = emptyList;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }
}
