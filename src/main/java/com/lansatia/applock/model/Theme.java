/*
 * Serializable value object describing one theme: display name, picture, versions, color, package
 * name and download URL, plus selected and local flags. Its equality and hashing depend only on
 * name, so hash-based collections keep at most one Theme per name.
 */
package com.lansatia.applock.model;

import java.io.Serializable;

public class Theme implements Serializable {
    /**
     * packageName and apkURL are not set by the seven-argument constructor; they are filled only
     * through their setters.
     */
    private String name,pic,version,app_lock_version,packageName,apkURL,themeColor;
    private boolean isSelected,isLocal;

    /**
     * Leaves packageName and apkURL null; the call must set them afterward if they are needed.
     */
    public Theme(String name, String pic, boolean isSelected, boolean isLocal, String version, String app_lock_version, String themeColor) {
        this.name = name;
        this.pic = pic;
        this.isSelected = isSelected;
        this.isLocal = isLocal;
        this.version = version;
        this.app_lock_version = app_lock_version;
        this.themeColor = themeColor;
    }

    /**
     * Leaves every String null and both flags false; fields are filled through the setters.
     */
    public Theme() {
    }

    public String getApkURL() {
        return apkURL;
    }

    public void setApkURL(String apkURL) {
        this.apkURL = apkURL;
    }

    public String getApp_lock_version() {
        return app_lock_version;
    }

    public void setApp_lock_version(String app_lock_version) {
        this.app_lock_version = app_lock_version;
    }

    public String getName() {
        return name;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Lists every field except apkURL.
     */
    @Override
    public String toString() {
        return "Theme{" +
                "name='" + name + '\'' +
                ", pic='" + pic + '\'' +
                ", isSelected=" + isSelected +
                ", isLocal=" + isLocal +
                ", version='" + version + '\'' +
                ", app_lock_version='" + app_lock_version + '\'' +
                ", packageName='" + packageName + '\'' +
                ", themeColor='" + themeColor + '\'' +
                '}';
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    // Themes are equal when their names are equal
    @Override
    public boolean equals(Object obj) {
        // Also returns false for null, since null is never an instance of Theme.
        if (!(obj instanceof Theme)) {
            return false;
        }
        Theme theme = (Theme) obj;

        // Two themes that differ only in version, flags or color compare equal; two themes with
        // null names are also equal.
        return this.getName() == null ? theme.getName() == null : this.getName().equals(theme.getName());

    }

    @Override
    public int hashCode() {
        // Uses name alone, matching equals, so equal themes always share a hash code; a null name
        // hashes to 0.
        return name == null ? 0 : name.hashCode();
    }

}
