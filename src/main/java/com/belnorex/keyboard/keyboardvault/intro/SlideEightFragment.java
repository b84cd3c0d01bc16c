package com.belnorex.keyboard.keyboardvault.intro;

import agency.tango.materialintroscreen.SlideFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnorex.keyboard.keyboardvault.emoji.R;

/**
 * A simple {@link SlideFragment} subclass.
 */
@SuppressLint("NewApi")
public class SlideEightFragment extends SlideFragment {
    /**
     * Last intro slide. Its layout is fixed and does not read isMyPhoto. moveForwardAllowed is
     * static and shared by every instance. canMoveFurther() returns it, it starts true, and this
     * class never changes it.
     */
    public static boolean moveForwardAllowed = true;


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

        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.custom_slide8, container, false);

        return view;
    }

}
