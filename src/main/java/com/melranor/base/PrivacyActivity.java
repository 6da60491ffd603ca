/*
 * Subclass whose OnAgreePrivacy starts UnityPlayerActivity and finishes this one. It runs on a
 * saved agreement or a new one.
 */
package com.melranor.base;

import android.content.Intent;
import android.os.Bundle;

public class PrivacyActivity extends com.galveVel.privacy.PrivacyActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
     public void OnAgreePrivacy() {
        Intent intent = new Intent(this,UnityPlayerActivity.class);

        startActivity(intent);
        finish();
     }
}
