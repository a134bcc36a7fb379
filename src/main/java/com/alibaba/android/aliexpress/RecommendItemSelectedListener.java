package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;

final class RecommendItemSelectedListener implements AdapterView.OnItemSelectedListener
{
	final HomeActivity activity;
	View selectedView;

	RecommendItemSelectedListener( HomeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onItemSelected( AdapterView adapterView, View view, int position, long id )
	{
		try
		{
			AnimationSet newAnim = new AnimationSet( true );

			// newAnim is always a fresh object, so only the null check decides. The previous set
			// gets a shrink to 0.8 added and runs again on the previously selected view.
			if ( activity.animationSet != null && activity.animationSet != newAnim )
			{
				ScaleAnimation animSmall = new ScaleAnimation( 1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
				animSmall.setDuration( 1000 );
				activity.animationSet.addAnimation( animSmall );
				activity.animationSet.setFillAfter( true );

				selectedView.startAnimation( activity.animationSet );
			}

			// The selected view grows to 1.25 over one second and keeps that size through
			// fillAfter.
			ScaleAnimation animBig = new ScaleAnimation( 1, 1.25f, 1, 1.25f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
			animBig.setDuration( 1000 );
			newAnim.addAnimation( animBig );
			newAnim.setFillAfter( true );

			view.startAnimation( newAnim );

			// Kept so the next selection can add the shrink to this set and run it on this view.
			activity.animationSet = newAnim;
			selectedView = view;
		}
		catch ( NullPointerException e )
		{
			e.toString();
		}
	}

	@Override
	public final void onNothingSelected( AdapterView adapterView )
	{
	}
}
