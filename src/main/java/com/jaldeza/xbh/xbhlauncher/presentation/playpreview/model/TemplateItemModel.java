package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model;

/**
 * One zone of a template, read from assets/template.json. x, y, width and height are fractions of
 * the template view. srcType "img" is a picture zone; any other value is the video zone.
 */
public class TemplateItemModel {
    public double x;
    public double y;
    public double width;
    public double height;
    public String srcType;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public String getSrcType() {
        return srcType;
    }
}
