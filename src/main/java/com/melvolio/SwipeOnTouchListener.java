package com.melvolio;

import android.view.View;

/**
 * A TouchListener making it possible to swipe items.
 */
public interface SwipeOnTouchListener extends View.OnTouchListener {

	
	public boolean isSwiping();
}
