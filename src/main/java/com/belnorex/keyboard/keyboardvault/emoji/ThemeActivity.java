/*
 * Previews the first theme under the assets themes folder and loads banner and interstitial ads by
 * preference flags. The button applies that theme. onCreate restores shared AppState fields from
 * preferences, creates both editors and lists the theme files, all of which applyTheme needs.
 * applyTheme writes the selection and hands a theme-changed broadcast to ApplyThemeTask, which
 * clears photo and colour flags, waits and sends it.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.Random;

public class ThemeActivity extends AppCompatActivity {

    private String prefsName = "THEME_PREFS";
    SharedPreferences prefs;
    /**
     * Both editors come from the same default preferences, since themePrefs is set to
     * defaultPrefs, so keys written through either land in one file.
     */
    SharedPreferences.Editor editor;
    SharedPreferences.Editor themeEditor;

    String packName;
    /**
     * Loaded from resource arrays in onCreate; applyTheme reads only index 0 of each.
     */
    int[] swipeColors;
    int[] textColors;
    com.belnorex.keyboard.keyboardvault.intro.AdManager adManager;
    ImageButton applyButton;
    ImageView thumbView;
    /**
     * Bare names from AssetManager.list; only the first entry is previewed and applied.
     */
    String[] themeFiles;
    /**
     * AssetManager.list returns names directly under the path, not full paths, so callers add the
     * folder prefix.
     */
    private String[] listAssets(String path) throws IOException {
        AssetManager assetManager = ThemeActivity.this.getApplicationContext().getAssets();
        return assetManager.list(path);
    }
    public void applyTheme(String theme) {
        AppState.isSelectedAll = false;
        // Every colour extra takes index 0, matching position and folderPosition 0.
        Intent intent = new Intent("OUT_KEYBOARD_THEME_CHANGED");
        intent.putExtra("isOnline", true);
        intent.putExtra("position", 0);
        intent.putExtra("textColorCode", textColors[0]);
        intent.putExtra("swipeColorCode", swipeColors[0]);
        intent.putExtra("selectedTheme", theme.replace("file:///android_asset/", ""));
        // Stores the app's own package name as the folder; onCreate later maps that value to the
        // album icon asset.
        intent.putExtra("folderName", getPackageName());
        intent.putExtra("folderPosition", 0);
        intent.putExtra("isLive", getResources().getBoolean(R.bool.isLive));
        AppState.selectedTheme = theme.replace("file:///android_asset/", "");
        editor.putString("selectedTheme", AppState.selectedTheme);
        editor.putString("folderName", getPackageName());
        themeEditor.putString("folderName", getPackageName());
        themeEditor.putBoolean("staticTheme", false);
        AppState.folderName = getPackageName();
        // Both editors are committed synchronously before ApplyThemeTask writes through editor
        // again in the background.
        editor.commit();
        themeEditor.commit();
        // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks, while execute() uses
        // the default serial executor.
        if (AppState.useThreadPool) {
            new ApplyThemeTask(this, intent).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new ApplyThemeTask(this, intent).execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        adManager = new com.belnorex.keyboard.keyboardvault.intro.AdManager();
        RelativeLayout adContainer = findViewById(R.id.adcontent);
        new Random().nextInt(2);
        adManager.loadFacebookBanner(this, adContainer, false, prefs.getBoolean("isBanner", false), prefs.getBoolean("isAdmob", false));

        // These flags are the ones ConfigResponseHandler stores, and each defaults to false when
        // absent.
        if (prefs.getBoolean("isShow", false)) {
            adManager.loadInterstitial(getApplicationContext());
        }
        adManager.loadFacebookInterstitial(getApplicationContext(), prefs.getBoolean("isFull", false));
        applyButton = findViewById(R.id.applytheme);
        thumbView = findViewById(R.id.themethumb);
        // The preview is the screen size less 80 dp wide and 200 dp high. If dpToPx gives 240 and
        // 600 pixels, a 1080x1920 screen yields 840x1320.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(AppState.screenWidth -
                (int) AppState.dpToPx(getResources(), 80), AppState.screenHeight - (int) AppState.dpToPx(getResources(), 200));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        thumbView.setLayoutParams(lp);
        AppState.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // themePrefs and defaultPrefs are one object, so both folderName branches below read the
        // same keys from the same preferences.
        AppState.themePrefs = AppState.defaultPrefs;
        AppState.selectedTheme = AppState.themePrefs.getString("packName", getPackageName());
        packName = AppState.selectedTheme;
        textColors = getResources().getIntArray(R.array.text_color_array);
        swipeColors = getResources().getIntArray(R.array.swipe_color_array);

        AppState.savedFolderName = AppState.themePrefs.getString("folderName", "themes");
        if (AppState.folderName == null) {
            AppState.currentFolder = AppState.themePrefs.getString("folderName", "themes");
            AppState.staticTheme = AppState.themePrefs.getBoolean("staticTheme", true);
        } else {
            AppState.currentFolder = AppState.defaultPrefs.getString("folderName", "themes");
            AppState.staticTheme = AppState.defaultPrefs.getBoolean("staticTheme", true);
        }

        // applyTheme stores the package name as folderName, so that value is turned into the album
        // icon asset path and marked non-static.
        if (AppState.currentFolder.equals(getPackageName())) {
            AppState.currentFolder = "file:///android_asset/album_icon.png";
            AppState.staticTheme = false;
        }

        AppState.themeNo = AppState.themePrefs.getInt("theme_no", 0);
        AppState.folderPosition = AppState.themePrefs.getInt("folderPosition", 0);
        AppState.isSelectedAll = AppState.themePrefs.getBoolean("isSelectedAll", false);
        // Both editors must exist before the button can call applyTheme, which commits through
        // them.
        editor = AppState.themePrefs.edit();
        themeEditor = AppState.defaultPrefs.edit();
        try {
            themeFiles = listAssets("themes");
        } catch (IOException e) {
            e.printStackTrace();
        }

        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions()
                .placeholder(R.drawable.loading_mobile));
        RequestBuilder<Drawable> thumbRequest = Glide.with(ThemeActivity.this)
                .load(Uri.parse("file:///android_asset/themes/" + themeFiles[0]));
        thumbRequest.apply(requestOptions);
        // into() starts the load; Glide.with(this) ties the request to this activity's lifecycle,
        // and the placeholder shows until the image decodes.
        thumbRequest.into(thumbView);
        // The listener holds this activity, so a click applies "themes/" plus the first listed
        // file.
        applyButton.setOnClickListener(new ApplyThemeClickListener(this));
    }
}
