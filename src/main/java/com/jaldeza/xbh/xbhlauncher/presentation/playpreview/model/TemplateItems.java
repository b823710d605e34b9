/*
 * Describes one template entry as a list of TemplateItemModel plus width and height ratios. The
 * ratios are boxed Double values that start null, so unboxing an unset ratio to double throws
 * NullPointerException.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model;

import java.util.List;

public class TemplateItems {

    List<TemplateItemModel> templateitemmodel;
    Double wratio;
    Double hratio;

    public TemplateItems() {


    }

    public Double getHratio() {
        return hratio;
    }

    public void setTemplateItemModels(List<TemplateItemModel> templateitemmodel) {
        this.templateitemmodel = templateitemmodel;
    }

    public List<TemplateItemModel> getTemplateItemModels() {
        return templateitemmodel;
    }

    public void setWratio(Double wratio) {
        this.wratio = wratio;
    }

    public Double getWratio() {
        return wratio;
    }

    public void setHratio(Double hratio) {
        this.hratio = hratio;
    }
}
