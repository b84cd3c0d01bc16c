/*
 * Start screen: on create it records the screen size in AppState, wires the next-step button and
 * the menu target to listener classes, and on back asks before exiting. StartScreenTest shows that
 * next step opens InstallActivity until either keyboard package is installed, and opens
 * ThemeActivity after that.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

/**
 * Start screen: the next step towards the theme, a menu, and an exit question on back.
 */
public class StartActivity extends AppCompatActivity {

    static PackageManager packageManager;
    boolean primaryInstalled;
    boolean secondaryInstalled;
    View startTarget;

    /**
     * Returns false only when the package manager throws NameNotFoundException; no other exception
     * is caught here.
     */
    public static boolean isAppInstalled(String packageName, PackageManager pm) {
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        packageManager = getPackageManager();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // ThemeActivity sizes its preview from these values (screen minus 80 dp wide and minus 200
        // dp high, per ThemeTest), so they must be set before that screen opens.
        AppState.screenWidth = metrics.widthPixels;
        AppState.screenHeight = metrics.heightPixels;
        findViewById(R.id.nextstep).setOnClickListener(new NextStepClickListener(this));
        startTarget = findViewById(R.id.startTarget);
        startTarget.setOnClickListener(new StartClickListener(this));
    }

    void onStartClick(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.start_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MenuItemListener(this));
        popupMenu.show();
    }

    @Override
    public void onBackPressed() {
        ExitDialogListener listener = new ExitDialogListener(this);
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.yes, listener)
                .setNegativeButton(R.string.no, listener)
                .show();
    }
}
