package com.alibaba.android.aliexpress;

/**
 * Reposts itself every 500 ms until finished. The current dot is initdot3, the previous one
 * initdot2, and all others initdot1.
 */
final class SplashDotAnimator implements Runnable {
	
	final SplashActivity activity;

	SplashDotAnimator(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        // The previous index wraps: a count of 0 gives 5, and a count of 3 gives 2.
        if(activity.loadingImageCount == 0) {
        	activity.loadingFrameIndex = 5;
        } else {
        	activity.loadingFrameIndex = activity.loadingImageCount - 1;
        }
        
        for(int i = 0; i < activity.loadingImages.length; i++) {
        	if(i == activity.loadingImageCount) {
        		activity.loadingImages[i].setBackgroundResource(R.drawable.initdot3);
            } else if(i == activity.loadingFrameIndex) {
                activity.loadingImages[i].setBackgroundResource(R.drawable.initdot2);
            } else {
            	activity.loadingImages[i].setBackgroundResource(R.drawable.initdot1);
            }
        }
        
        // The count cycles through 0 to 5.
        activity.loadingImageCount = (++activity.loadingImageCount) % 6;
        
        if (!activity.finished) {
            activity.handler.postDelayed(this, 500);
        }
	}
}
