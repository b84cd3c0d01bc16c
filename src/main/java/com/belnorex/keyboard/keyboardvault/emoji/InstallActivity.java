package com.belnorex.keyboard.keyboardvault.emoji;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown when neither keyboard app is installed: sends the user to the keyboard app's store page.
 */
public class InstallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);
        findViewById(R.id.install).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always the primary app's page, though an installed secondary app alone also lets
                // the start screen move on.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppState.primaryPackage)));
            }
        });
    }
}
