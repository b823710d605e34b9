/*
 * Holds the template layouts as two lists of TemplateItems, one for landscape and one for
 * portrait. The setters store the given lists themselves, and both fields stay null until set.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model;

import java.util.List;

public class TemplateData {

    public List<TemplateItems> landscapeitems;
    public List<TemplateItems> portraititems;

    public void setLandscapeitems(List<TemplateItems> landscapeitems) {
        this.landscapeitems = landscapeitems;
    }

    public List<TemplateItems> getLandscapeitems() {
        return landscapeitems;
    }

    public List<TemplateItems> getPortraititems() {
        return portraititems;
    }

    public void setPortraititems(List<TemplateItems> portraititems) {
        this.portraititems = portraititems;
    }
}
