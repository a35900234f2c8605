/*
 * Mutable holder for one listed app: setters fill it, AppListAdapter reads its name and icon to
 * fill a grid cell, and the tests print the same two fields.
 */
package com.brineno.createlogo.logomaker.BrineNo_Exit;

public class AppItem {
    private String name;
    private String url;
    private String icon;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
