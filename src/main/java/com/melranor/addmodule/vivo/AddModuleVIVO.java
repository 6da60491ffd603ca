/*
 * Connects the VIVO union SDK to the shared lifecycle hooks. The SDK is started when the
 * application is created. The account callback is registered when the activity is created, so
 * login events reach Unity. The remaining overrides only call the base hooks.
 */
package com.melranor.addmodule.vivo;

import android.app.Activity;
import android.app.Application;

import com.melranor.addmodule.AddModuleInterface;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class AddModuleVIVO extends AddModuleInterface {
    @Override
    public void OnApplicationCreate(Application application) {
        super.OnApplicationCreate(application);

        // Runs after super so that GetApplication already returns this application.
        VivoUnionSDK.initSdk(application, "YOUR_VIVO_APP_ID", false);
    }
    @Override
    public void OnActivityCreate(Activity activity) {
        super.OnActivityCreate(activity);
        // Account events from now on go to VIVOSDKDelegate's callback, which stores the openid and
        // forwards each event to Unity.
        VivoUnionSDK.registerAccountCallback(activity, VIVOSDKDelegate.GetAccountChangedListenner());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
