/*
 * Wraps a list of NetWorkModel entries and chooses one of them to treat as active.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.model;

import android.util.Log;

import java.util.List;

public class NetWorkModels {
    private List<NetWorkModel> netWorkModels;

    public NetWorkModels(List<NetWorkModel> netWorkModels) {
        this.netWorkModels = netWorkModels;
    }

    // Prefers a valid ethernet model, then a valid wlan model, else the last one in the list
    public NetWorkModel getActiveModel(){
        // The list must be non-null, because size() is called before any check; an empty list
        // makes the method return null.
        Log.d("NET", "getActiveModel: " + netWorkModels.size());
        NetWorkModel lastModel = null;
        NetWorkModel wlanModel = null;
        for(NetWorkModel model : netWorkModels){
            lastModel = model;
            lastModel.printNetWork();
            if(model.isEthType() && model.isValidModel()){
                return model;
            }
            if(model.isWlanType() && model.isValidModel()){
                // Each later valid wlan entry overwrites the earlier one, so with wlan0 then wlan1
                // the later one wins. For example, [valid wlan0, eth0 with empty ip] returns
                // wlan0, and [eth0 with empty ip] alone returns that invalid eth0 as the last
                // entry.
                wlanModel  = model;
            }
        }
        return wlanModel == null ? lastModel : wlanModel;
    }



    public List<NetWorkModel> getNetWorkModels() {
        return netWorkModels;
    }

    public void setNetWorkModels(List<NetWorkModel> netWorkModels) {
        this.netWorkModels = netWorkModels;
    }
}
