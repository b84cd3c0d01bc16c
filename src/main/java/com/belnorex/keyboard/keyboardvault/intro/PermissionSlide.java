/*
 * Permission slide that appears only when storage access is missing. Tapping the grant image asks
 * for write and read external storage. The intro library calls canMoveFurther, which checks both
 * permissions live, so the user cannot advance until both are granted and sees the error text
 * until then. onRequestPermissionsResult stores the first result in permissionGranted.
 */
package com.belnorex.keyboard.keyboardvault.intro;

import agency.tango.materialintroscreen.SlideFragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belnorex.keyboard.keyboardvault.emoji.R;

public class PermissionSlide extends SlideFragment {

    /**
     * Also checked in onRequestPermissionsResult.
     */
    private final int permissionRequestCode = 23;
    /**
     * Set to the grant-button image from custom_slide1 in onCreateView.
     */
    ImageView imageView;
    boolean permissionGranted = false;

    /**
     * Requests write and read storage together under permissionRequestCode, so the result comes
     * back in one callback with the entries in that order.
     */
    private void requestStoragePermission() {
        // We can request this permission if the user has denied once before

        // Request Permission from User
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                    permissionRequestCode);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                    permissionRequestCode);
        }
    }

    /**
     * Override other methods from {@link SlideFragment}
     * to customize slide
     */

    @Override
    public int backgroundColor() {
        // Returns a colour resource id, not a colour value.
        return R.color.backnextcolor;
    }

    @Override
    public int buttonsColor() {
        return R.color.backnextcolor;
    }

    @Override
    public boolean canMoveFurther() {
        // Checked on each forward attempt, so permissions granted from system settings also unlock
        // the slide.
        return (ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public String cantMoveFurtherErrorMessage() {
        // Shown by the intro library whenever canMoveFurther returns false.
        return "Grant permission to move further";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == permissionRequestCode) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.custom_slide1, container, false);

        // The layout must contain btn_grant_permission, or the listener call below throws.
        this.imageView = view.findViewById(R.id.btn_grant_permission);


        this.imageView.setOnClickListener(new GrantClickListener());


        return view;
    }


    class GrantClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            requestStoragePermission();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case permissionRequestCode: {
                // Only index 0, the write permission given the request order, decides the result.
                // An empty result array, as from a cancelled request, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = true;
                }
                else {
                    permissionGranted = false;
                }
                return;
            }
        }

    }
}
