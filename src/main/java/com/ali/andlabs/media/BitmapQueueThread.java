/*
 * Single background worker that saves downloaded bitmaps into their views' local cache. enqueue
 * pushes a view/bitmap pair and wakes the thread. run pops pairs newest first and waits on this
 * object's monitor while the stack is empty.
 */
package com.ali.andlabs.media;

import android.graphics.Bitmap;
import android.util.Pair;

import com.ali.andlabs.uiwidget.AsyncImageView;

final class BitmapQueueThread extends Thread
{
	BitmapQueueThread(ImageLoader owner) {
		this.owner = owner;
		queue = new ObjectStack();	  
	}
	
	final ImageLoader owner;

	ObjectStack queue = null;
	
	final void enqueue(AsyncImageView asyncImageView,
			Bitmap bitmap) {
		queue.push(new Pair(asyncImageView, bitmap));
		synchronized (this) {
			notify();
		}
	}
	
	public final void run() {
		do {
			if (queue.isEmpty())
				synchronized (this) {
					try {
						wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					continue;
				}

			Pair pair = (Pair) queue.pop();
			((AsyncImageView) pair.first).saveLocalBitmap((Bitmap) pair.second);
		} while (true);
	}
}
