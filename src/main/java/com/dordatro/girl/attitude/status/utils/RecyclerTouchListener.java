/*
 * Turns taps on RecyclerView rows into ItemClickListener calls. Each intercepted event goes to a
 * GestureDetector whose GestureListener reports tap-ups, and a tap over a child passes that view
 * and its adapter position on.
 */
package com.dordatro.girl.attitude.status.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private ItemClickListener listener;
    GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, ItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        View v = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        // The detector sees an event only when a child lies under it and a listener exists; it
        // returns true on a single tap-up, so a press that turns into a scroll does not click.
        if (v != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            listener.onItemClick(v, recyclerView.getChildAdapterPosition(v));
        }

        // Returning false never claims the gesture, so the RecyclerView keeps scrolling and
        // onTouchEvent here is not called for these events.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

}
