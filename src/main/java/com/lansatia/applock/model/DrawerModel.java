/*
 * Holds an int icon value, a name and a version string, all set in the constructor and changeable
 * through setters.
 */
package com.lansatia.applock.model;

public class DrawerModel {

    public int icon;
    public String name;
    public String versionInfo;

    /**
     * There is no no-argument constructor, so every instance is created with all three values.
     */
    public DrawerModel(int icon, String name,String versionInfo) {
        this.icon = icon;
        this.name = name;
        this.versionInfo = versionInfo;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

}
