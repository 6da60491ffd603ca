/*
 * Keeps one shared module object that receives Android application and activity lifecycle events,
 * and that object is always an AddModuleVIVO. The application and activity are stored in static
 * fields, so GetApplication and GetActivity return null until OnApplicationCreate and
 * OnActivityCreate have run. Every other hook here is an empty default that a subclass may
 * override.
 */
package com.melranor.addmodule;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melranor.addmodule.vivo.AddModuleVIVO;

public class AddModuleInterface {

    /**
     * Built on the first GetInterface call and reused after that.
     */
    private static AddModuleInterface instance = null;
    /**
     * Static, so the activity stored through any instance is the one GetActivity returns
     * everywhere.
     */
    private static Activity activityInstance = null;
    private static Application application = null;

    /**
     * The first call creates the instance and every later call returns that same object, so
     * lifecycle calls and SDK code share one module.
     */
    public static AddModuleInterface GetInterface() {
        if (instance == null) {
            instance = new AddModuleVIVO();
        }

        return instance;
    }

    public void OnApplicationCreate(Application app) {
        application = app;
    }

    public void OnActivityCreate(Activity activity) {
        activityInstance = activity;
    }

    public void onStart() {

    }

    public void onActivityDuplicat(Activity activity) {

    }


    public void onRestart() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onNewIntent(Intent intent) {

    }

    public void onDestroy() {

    }

    public void onStop() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onFinish() {

    }
    public void onBackPressed(){

    }

    public void onNewIntent(Context ctx, Intent intent){

    }


    /**
     * Returns null before OnActivityCreate, and the last activity passed in after that, which the
     * VIVO login, exit and pay calls use.
     */
    public static Activity GetActivity() {
        return activityInstance;
    }

    public static Application GetApplication() {
        return application;
    }

    public void onRequestPemissionResult(int requestCode, String[] premissions, int[] grantResults) {
    }


    public void onSaveInstanceState(Bundle outState) {

    }

    public void onCreate() {

    }

    public void onWindowFocusChanged(boolean hasFocus) {

    }

    public void onRequestPermissionsResult(int requestCode, String[] premissions, int[] grantResults) {

    }
    public void onConfigurationChanged(Configuration newConfig){

    }
}
