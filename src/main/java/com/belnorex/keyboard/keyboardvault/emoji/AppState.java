package com.belnorex.keyboard.keyboardvault.emoji;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;

/**
 * State shared by the screens: the theme choice, the preferences the theme screen reads, the
 * screen size, and the two keyboard apps this theme is for.
 */
public class AppState {

    public static final String primaryPackage = "com.belnorex.keyboard.vault";
    public static final String secondaryPackage = "com.belnorex.keyboard.vault.photo";

    public static SharedPreferences defaultPrefs;
    public static SharedPreferences themePrefs;
    public static String selectedTheme;
    public static String folderName;
    public static String savedFolderName;
    public static String currentFolder;
    public static boolean staticTheme;
    public static boolean isSelectedAll;
    public static int themeNo;
    public static int folderPosition;
    public static boolean useThreadPool;
    public static boolean useApply;
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Returns pixels as a float, so callers cast or round. At density 2, 80 dp gives 160 px.
     */
    public static float dpToPx(Resources resources, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /** Opens this app's store page. */
    public static void rateApp(Context context) {
        // The market scheme opens the store app. NEW_TASK is set because the context may not be an
        // activity, and starting from one without it throws.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Offers this app's store link through the share chooser. */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // The flag goes on the chooser, since that is the intent actually started.
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.share));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
