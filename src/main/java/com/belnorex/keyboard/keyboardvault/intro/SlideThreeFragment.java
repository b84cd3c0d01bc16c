package com.belnorex.keyboard.keyboardvault.intro;

import agency.tango.materialintroscreen.SlideFragment;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnorex.keyboard.keyboardvault.emoji.R;

/**
 * A simple {@link SlideFragment} subclass.
 */
@SuppressLint("NewApi")
public class SlideThreeFragment extends SlideFragment {

    /**
     * Intro slide whose background depends on isMyPhoto. moveForwardAllowed is static and shared
     * by every instance. canMoveFurther() returns it, it starts true, and this class never
     * changes it.
     */
    public static boolean moveForwardAllowed = true;
    SharedPreferences prefs;
    ImageView imageView;


    @Override
    public int backgroundColor() {
        return R.color.backnextcolor;
    }

    @Override
    public int buttonsColor() {
        return R.color.backnextcolor;
    }

    /**
     * Override other methods from {@link SlideFragment}
     * to customize slide
     */

    @Override
    public boolean canMoveFurther() {
        return moveForwardAllowed;
    }

    @Override
    public String cantMoveFurtherErrorMessage() {
        return "Please Wait...";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.custom_slide3, container, false);

            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
            imageView = view.findViewById(R.id.slidebg);

            // A missing or false isMyPhoto selects slider2, and true selects slide2.
            if (!prefs.getBoolean("isMyPhoto", false))
                imageView.setImageResource(R.drawable.slider2);
            else
                imageView.setImageResource(R.drawable.slide2);

        return view;
    }

}
