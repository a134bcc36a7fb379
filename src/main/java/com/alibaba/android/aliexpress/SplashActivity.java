/*
 * Splash screen with six loading images, animated by a SplashDotAnimator posted on the handler 500
 * ms after creation. An UpdateChecker is created with a SplashNavigationListener. Each onStart
 * clears finished and runs a new SplashUpdateTask. markFinished is a static way for other classes
 * to set the finished flag.
 */
package com.alibaba.android.aliexpress;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.andlabs.media.UpdateChecker;
import com.ali.andlabs.uiwidget.BaseActivity;

public class SplashActivity extends BaseActivity
{
    UpdateChecker updateChecker;
    ImageView[] loadingImages;
    int currentDot = 2;
    int previousDot = 1;
    Handler handler = new Handler();
    TextView tipsText;
    boolean finished = false;

    static boolean markFinished(SplashActivity activity)
    {
        // Always returns true, so a caller can use the call in a condition.
        activity.finished = true;
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_splash);
        this.loadingImages = new ImageView[6];
        this.loadingImages[0] = ((ImageView)findViewById(R.id.ivLoading1));
        this.loadingImages[1] = ((ImageView)findViewById(R.id.ivLoading2));
        this.loadingImages[2] = ((ImageView)findViewById(R.id.ivLoading3));
        this.loadingImages[3] = ((ImageView)findViewById(R.id.ivLoading4));
        this.loadingImages[4] = ((ImageView)findViewById(R.id.ivLoading5));
        this.loadingImages[5] = ((ImageView)findViewById(R.id.ivLoading6));
        this.tipsText = ((TextView)findViewById(R.id.tvTips));
        this.handler.postDelayed(new SplashDotAnimator(this), 500L);
        this.updateChecker = new UpdateChecker(this, new SplashNavigationListener(this));
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Cleared before each new update task, so a screen that starts again begins unfinished.
        this.finished = false;
        new SplashUpdateTask(this).execute((Void[]) null);
    }
}
