/*
 * Reports every single tap-up as handled, so GestureDetector.onTouchEvent returns true for taps,
 * which RecyclerTouchListener turns into item clicks.
 */
package com.dordatro.girl.attitude.status.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {

    final RecyclerTouchListener parent;

    GestureListener(RecyclerTouchListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
