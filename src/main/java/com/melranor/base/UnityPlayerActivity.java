/*
 * Shows a UnityPlayer as the whole screen and forwards lifecycle events to AddModuleInterface.
 */
package com.melranor.base;

import android.app.Activity;
import android.os.Bundle;

import com.melranor.addmodule.AddModuleInterface;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The player is built and set as content before OnActivityCreate, so the module gets an
        // activity whose view already exists.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        AddModuleInterface.GetInterface().OnActivityCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AddModuleInterface.GetInterface().onResume();
    }

    @Override
    protected void onPause() {
        // The module hears pause and destroy before the framework's call, the reverse of create
        // and resume.
        AddModuleInterface.GetInterface().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        AddModuleInterface.GetInterface().onDestroy();
        super.onDestroy();
    }
}
