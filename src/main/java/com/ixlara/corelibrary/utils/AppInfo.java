/*
 * Plain holder for one app's label, package name and icon. Every field is null until its setter
 * runs, and the setters take any value without checks.
 */
package com.ixlara.corelibrary.utils;

import android.graphics.drawable.Drawable;

/**
 * An installed app: label, package and icon.
 */
public class AppInfo {
    private String appName;
    private String packageName;
    private Drawable icon;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
