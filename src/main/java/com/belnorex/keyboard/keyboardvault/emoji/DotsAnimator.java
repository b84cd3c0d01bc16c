/*
 * Moves a highlight back and forth across a DotsProgressBar's dots, one step per call. It redraws
 * the bar and reposts the bar's update runnable after 300 ms to keep the loop running.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

class DotsAnimator implements Runnable {

    final DotsProgressBar progressBar;

    DotsAnimator(DotsProgressBar dotsProgressBar) {
        this.progressBar = dotsProgressBar;
    }

    // Moves the highlighted dot one step and bounces it back at either end
    @Override
    public void run() {
        // With dotCount 3 the index runs 0,1,2; overshooting to 3 sets it to 1 going down, then 0.
        // Undershooting to -1 sets it to 1 going up, giving 0,1,2,1,0,1,2.
        this.progressBar.dotIndex = this.progressBar.dotIndex + this.progressBar.direction;
        if (this.progressBar.dotIndex < 0) {
            this.progressBar.dotIndex = 1;
            this.progressBar.direction = 1;
        } else if (this.progressBar.dotIndex > this.progressBar.dotCount - 1) {
            this.progressBar.direction = -1;
            if ((this.progressBar.dotCount -2) >= 0) {
                this.progressBar.dotIndex = (this.progressBar.dotCount -2);
            } else {
                // With a single dot the bounce target would be -1, so the index is pinned at 0 and
                // stays there.
                this.progressBar.dotIndex = 0;
                this.progressBar.direction = 1;
            }
        }
        this.progressBar.invalidate();
        // The loop reposts the bar's updateRunnable, not this reference, so removing that runnable
        // from the handler stops the animation.
        this.progressBar.handler.postDelayed(this.progressBar.updateRunnable, 300L);
    }
}
