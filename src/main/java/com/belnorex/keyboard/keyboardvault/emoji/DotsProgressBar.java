/*
 * Draws a row of dotCount evenly spaced dots, the one at dotIndex in an accent colour and the rest
 * light grey. The DotsAnimator runnable runs on the main looper: it is posted when the view
 * attaches and removed when it detaches.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots with one highlighted; DotsAnimator moves the highlight while the bar is shown.
 */
public class DotsProgressBar extends View {

    /**
     * These three fields are package-private so SplashScreenTest can set them and step the
     * runnable by hand.
     */
    int dotIndex = 0;
    int direction = 1;
    int dotCount = 5;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable updateRunnable = new DotsAnimator(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / (float) dotCount;
        // Each dot gets a slot of width/dotCount and a radius of a quarter of the smaller of slot
        // and height. For example, a 500x40 view with five dots has 100 px slots, radius 10, and
        // centres at 50, 150 and so on.
        float radius = Math.min(step, getHeight()) / 4f;
        for (int dot = 0; dot < dotCount; dot++) {
            paint.setColor(dot == dotIndex ? Color.parseColor("#3949AB") : Color.LTGRAY);
            canvas.drawCircle(step * dot + step / 2f, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(updateRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(updateRunnable);
        super.onDetachedFromWindow();
    }
}
