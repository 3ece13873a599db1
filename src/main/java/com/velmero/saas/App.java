/*
 * Holds the single application instance and its private "saas" preferences. The login and four
 * unfinished work lists are kept there as strings under fixed keys. Each setter writes with
 * apply(), and its getter reads the value back.
 */
package com.velmero.saas;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * The application: keeps the login and the unfinished stock-in, stock-out, loss and return lists as
 * JSON strings in SharedPreferences, so they are still there after a restart. A getter returns null
 * while nothing has been stored.
 */
public class App extends Application {
    private static App instance;
    private SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null before the application's onCreate has run.
        instance = this;
        preferences = getSharedPreferences("saas", MODE_PRIVATE);
    }

    public static App getInstance() {
        return instance;
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name yields an empty version string, not an exception.
            return "";
        }
    }

    public String getLoginData() {
        // The default of null stands for nothing stored yet.
        return preferences.getString("loginData", null);
    }

    public void setLoginData(String loginData) {
        // apply() updates memory at once and writes to disk in the background; passing null
        // removes the key.
        preferences.edit().putString("loginData", loginData).apply();
    }

    public String getStorageData() {
        return preferences.getString("storageData", null);
    }

    public void setStorageData(String storageData) {
        preferences.edit().putString("storageData", storageData).apply();
    }

    public String getOutStorageData() {
        return preferences.getString("outStorageData", null);
    }

    public void setOutStorageData(String outStorageData) {
        preferences.edit().putString("outStorageData", outStorageData).apply();
    }

    public String getReportDestroyData() {
        return preferences.getString("reportDestroyData", null);
    }

    public void setReportDestroyData(String reportDestroyData) {
        preferences.edit().putString("reportDestroyData", reportDestroyData).apply();
    }

    public String getReturnGoodsData() {
        return preferences.getString("returnGoodsData", null);
    }

    public void setReturnGoodsData(String returnGoodsData) {
        preferences.edit().putString("returnGoodsData", returnGoodsData).apply();
    }
}
