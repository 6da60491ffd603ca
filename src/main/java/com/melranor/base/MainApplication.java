/*
 * Passes the application to AddModuleInterface at process start, after the framework's own
 * onCreate.
 */
package com.melranor.base;

import android.app.Application;

import com.melranor.addmodule.AddModuleInterface;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AddModuleInterface.GetInterface().OnApplicationCreate(this);
    }
}
