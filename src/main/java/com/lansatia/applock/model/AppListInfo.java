/*
 * Model for one entry in an app list, either an app with a package name or a titled category
 * without one, stored through ORMLite columns. compareTo puts higher priority first, then locked
 * before unlocked, then sorts by name. equals and hashCode key apps by package name and categories
 * by app name, so the two kinds never match each other.
 */
package com.lansatia.applock.model;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class AppListInfo implements Serializable, Comparable<AppListInfo> {
    /**
     * Apps take odd values and the matching category takes the next even value: 1/2, 3/4, 5/6,
     * 7/8. Because higher sorts first, each category sorts just above its own apps.
     */
    public static final int PRIORITY_IMPORTANT_APPS = 5;
    public static final int PRIORITY_IMPORTANT_CATEGORY = 6;
    public static final int PRIORITY_NORMAL_APPS = 1;
    public static final int PRIORITY_NORMAL_CATEGORY = 2;
    public static final int PRIORITY_SETTING_APPS = 7;
    public static final int PRIORITY_SETTING_CATEGORY = 8;
    public static final int PRIORITY_SYSTEM_APPS = 3;
    public static final int PRIORITY_SYSTEM_CATEGORY = 4;

    @DatabaseField(columnName = "app_name")
    public String appName;
    @DatabaseField(columnName = "islocked")
    public Boolean isLocked;
    @DatabaseField(columnName = "package_name", uniqueCombo = true)
    public String packageName;
    @DatabaseField(columnName = "priority")
    public int priority;
    @DatabaseField(columnName = "version_code")
    public String versionCode;
    @DatabaseField(columnName = "version_name")
    public String verionName;

    public String getAppName() {
        return appName;
    }

    public Boolean getLocked() {
        return isLocked;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPriority() {
        return priority;
    }

    public String getVerionName() {
        return verionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setLocked(Boolean isLocked) {
        this.isLocked = isLocked;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setVerionName(String verionName) {
        this.verionName = verionName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public AppListInfo() {
    }

    public AppListInfo(String packageName, String appName, Boolean isLocked, String versionCode, String verionName, int priority) {
        this.packageName = packageName;
        this.appName = appName;
        this.isLocked = isLocked;
        this.versionCode = versionCode;
        this.verionName = verionName;
        this.priority = priority;
    }

    @Override
    public String toString() {
        return "AppListInfo{packageName='" + this.packageName + '\'' + ", appName='" + this.appName + '\'' + ", isLocked=" + this.isLocked + ", versionCode='" + this.versionCode + '\'' + ", verionName='" + this.verionName + '\'' + ", priority=" + this.priority + '}';
    }
    /**
     * Both a null and an empty package name make the entry a category.
     */
    public boolean isApp() {
        return this.packageName != null && this.packageName.length() > 0;
    }
    @Override
    public int compareTo(AppListInfo appListInfo) {
        // Subtraction gives descending order. Own 6 against other 5 returns 5-6 = -1, so this
        // entry comes first. The small constants keep the subtraction from overflowing.
        int ownPriority = this.priority;
        int otherPriority = appListInfo.priority;
        if (ownPriority != otherPriority) {
            return otherPriority - ownPriority;
        }
        if (this.isLocked == null ? appListInfo.isLocked != null : !this.isLocked.equals(appListInfo.isLocked)) {
            // Only reached when the lock flags differ. A true flag returns -1, so locked entries
            // come before unlocked ones.
            return this.isLocked.booleanValue() ? -1 : 1;
        }
        // If either name is null, the entries compare as equal, leaving their order as found.
        if (this.appName == null || appListInfo.appName == null) {
            return 0;
        }
        String ownName = this.appName;
        String otherName = appListInfo.appName;
        // String.compareTo is case-sensitive, so "Zoo" sorts before "apple".
        return ownName.compareTo(otherName);
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AppListInfo)) {
            return false;
        }
        AppListInfo appListInfo = (AppListInfo) obj;
        // An app and a category are never equal, even when their names match.
        if (isApp() != appListInfo.isApp()) {
            return false;
        }
        if (!isApp()) {
            String name = this.appName;
            if (name != null && name.equals(appListInfo.appName)) {
                return true;
            }
        } else {
            String pkg = this.packageName;
            if (pkg != null && pkg.equals(appListInfo.packageName)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public int hashCode() {
        // The prefixes keep the hash keyed on the same field equals uses for each kind.
        if (isApp()) {
            return ("bypkgname" + this.packageName).hashCode();
        }
        return ("bytitle" + this.appName).hashCode();
    }

    /**
     * Builds a category entry. packageName stays null, so isApp returns false.
     */
    public AppListInfo(String appName, int priority, Boolean isLocked) {
        this.appName = appName;
        this.priority = priority;
        this.isLocked = isLocked;
    }
}
