/*
 * Runnable that builds two one-second horizontal slide animations, each held at its end position.
 * While HomeActivity's active flag is set, it reposts the activity's animationTask on the
 * activity's handler, so the task repeats every six seconds until active turns false.
 */
package com.alibaba.android.aliexpress;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

final class HomeAnimationTask implements Runnable{
	
	final HomeActivity act;
	
	HomeAnimationTask(HomeActivity act) {
		this.act = act;
	}
	
	public final void run(){
		final AnimationSet mRightInAnimation = new AnimationSet(true);
		final AnimationSet mLeftInAnimation = new AnimationSet(true);
		// Moves by the view's own width, from x offset 0 to -1.0 of its width, so a 300 px wide
		// view ends 300 px to the left.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(1000);
		mRightInAnimation.addAnimation(animation);
		// With fillAfter the view stays at the end offset once the animation finishes instead of
		// snapping back.
		mRightInAnimation.setFillAfter(true);
		// Mirror of the first slide: it starts one own width to the right (1.0) and ends at the
		// layout position (0).
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(1000);
		mLeftInAnimation.addAnimation(animation);
		mLeftInAnimation.setFillAfter(true);
		// Only schedules the next run while the activity is active; animationTask then runs again
		// after 6000 ms, i.e. six seconds.
		if(act.active){
			act.handler.postDelayed(act.animationTask, 6000);
		}
	}
}
