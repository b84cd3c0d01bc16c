/*
 * Parses a dash-separated configuration response for the splash screen into ad ids and boolean
 * switches in the splash screen's preferences editor, then commits and calls proceed(). A field is
 * stored only when it has at least three characters, so a shorter entry leaves the earlier saved
 * value unchanged. isMyPhoto depends first on which of two package names from resources is
 * installed, and on the response only when neither is. Success, a parse exception and an HTTP
 * failure all end in splashScreen.proceed().
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import cz.msebera.android.httpclient.Header;

class ConfigResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final SplashScreen splashScreen;

    ConfigResponseHandler(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    // The response is a dash-separated list of settings; the inner fallback handles the shorter layout
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // new String(byte[]) uses the platform default charset. Splitting on '-' means no
            // field can itself contain a dash. With fewer than seven fields an index below throws,
            // and control jumps to the outer catch, which calls proceed() without committing.
            String[] configString = new String(responseBody).split("-");
            splashScreen.firstConfigValue = configString[0].trim();
            if (configString[1].length() >= 3)
                splashScreen.editor.putString("fbBan", configString[1].trim());
            if (configString[2].length() >= 3)
                splashScreen.editor.putString("fbFull", configString[2].trim());
            // Boolean.parseBoolean is true only for "true" in any letter case, so any other text
            // of three or more characters stores false.
            if (configString[3].length() >= 3)
                splashScreen.editor.putBoolean("isBanner", Boolean.parseBoolean(configString[3].trim()));
            if (configString[4].length() >= 3)
                splashScreen.editor.putBoolean("isFull", Boolean.parseBoolean(configString[4].trim()));
            if (configString[5].length() >= 3)
                splashScreen.editor.putBoolean("isAdmob", Boolean.parseBoolean(configString[5].trim()));
            if (configString[6].length() >= 3)
                splashScreen.editor.putBoolean("isShow", Boolean.parseBoolean(configString[6].trim()));
            // With 16 or more fields, fields 7-10 and 11-14 are joined with dashes into AdBanner
            // and AdFull; a shorter response throws here and uses the fallback below.
            try {
                if (configString[10].length() >= 3)
                    splashScreen.editor.putString("AdBanner", configString[7].trim() + "-" + configString[8].trim() + "-" + configString[9].trim() + "-" + configString[10].trim());
                if (configString[14].length() >= 3)
                    splashScreen.editor.putString("AdFull", configString[11].trim() + "-" + configString[12].trim() + "-" + configString[13].trim() + "-" + configString[14].trim());
                if (configString[15].length() >= 3)
                    splashScreen.editor.putBoolean("isSet", Boolean.parseBoolean(configString[15].trim()));
                // The first resource package wins: if it is installed isMyPhoto becomes false,
                // otherwise the second one makes it true. The response field is used only when
                // neither is installed.
                if (StartActivity.isAppInstalled(splashScreen.getResources().getString(R.string.master_app_package), SplashScreen.packageManager) || StartActivity.isAppInstalled(splashScreen.getResources().getString(R.string.master_app_package1), SplashScreen.packageManager)) {
                    if (StartActivity.isAppInstalled(splashScreen.getResources().getString(R.string.master_app_package), SplashScreen.packageManager)) {
                        splashScreen.editor.putBoolean("isMyPhoto", false);
                    } else if (StartActivity.isAppInstalled(splashScreen.getResources().getString(R.string.master_app_package1), SplashScreen.packageManager)) {
                        splashScreen.editor.putBoolean("isMyPhoto", true);
                    }
                } else {
                    // Field 16 is optional. The explicit length check keeps an exactly 16-field
                    // response from throwing into the fallback, which would blank the ad ids.
                    if (configString.length > 16 && configString[16].length() >= 3)
                        splashScreen.editor.putBoolean("isMyPhoto", Boolean.parseBoolean(configString[16].trim()));
                }
            } catch (Exception e) {
                // The fallback blanks both combined ids, including one already put before the
                // throw. For example, a 12-field response puts AdBanner from fields 7-10, fails on
                // field 14, and has AdBanner cleared here.
                splashScreen.editor.putString("AdBanner", "");
                splashScreen.editor.putString("AdFull", "");
                // In this shorter layout field 9 holds isSet and field 10 isMyPhoto. If either
                // index is missing when reached, the outer catch runs and nothing is committed.
                if (configString[9].length() >= 3)
                    splashScreen.editor.putBoolean("isSet", Boolean.parseBoolean(configString[9].trim()));
                if (StartActivity.isAppInstalled(splashScreen.getResources().getString(R.string.master_app_package), SplashScreen.packageManager) || StartActivity.isAppInstalled(splashScreen.getResources().getString(R.string.master_app_package1), SplashScreen.packageManager)) {
                    if (StartActivity.isAppInstalled(splashScreen.getResources().getString(R.string.master_app_package), SplashScreen.packageManager)) {
                        splashScreen.editor.putBoolean("isMyPhoto", false);
                    } else if (StartActivity.isAppInstalled(splashScreen.getResources().getString(R.string.master_app_package1), SplashScreen.packageManager)) {
                        splashScreen.editor.putBoolean("isMyPhoto", true);
                    }
                } else {
                    if (configString[10].length() >= 3)
                        splashScreen.editor.putBoolean("isMyPhoto", Boolean.parseBoolean(configString[10].trim()));
                }
            }
            // The write finishes synchronously, so the stored values are on disk before proceed()
            // runs.
            splashScreen.editor.commit();
            splashScreen.proceed();
        } catch (Exception e) {
            splashScreen.proceed();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A network or HTTP error leaves the stored settings untouched and continues exactly as a
        // successful parse would.
        splashScreen.proceed();
    }
}
