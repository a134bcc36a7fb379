/*
 * Animates the splash loading dots. Each run gives the current dot initdot3, the previous one
 * initdot2 and all others initdot1, then advances the index. It reposts itself on the activity's
 * handler every 500 ms.
 */
package com.alibaba.android.aliexpress;

final class SplashDotAnimator implements Runnable {
	
	final SplashActivity activity;

	SplashDotAnimator(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        // The previous dot wraps: a current dot of 0 gives 5, and one of 3 gives 2.
        if(activity.currentDot == 0) {
        	activity.previousDot = 5;
        } else {
        	activity.previousDot = activity.currentDot - 1;
        }
        
        // Images at indexes outside 0 to 5 always get initdot1, since neither dot index reaches
        // them.
        for(int i = 0; i < activity.loadingImages.length; i++) {
        	if(i == activity.currentDot) {
        		activity.loadingImages[i].setBackgroundResource(R.drawable.initdot3);
            } else if(i == activity.previousDot) {
                activity.loadingImages[i].setBackgroundResource(R.drawable.initdot2);
            } else {
            	activity.loadingImages[i].setBackgroundResource(R.drawable.initdot1);
            }
        }
        
        // The current dot cycles through 0 to 5.
        activity.currentDot = (++activity.currentDot) % 6;
        
        // Once finished is true the runnable is not posted again, so the animation stops after
        // this frame.
        if (!activity.finished) {
            activity.handler.postDelayed(this, 500);
        }
	}
}
