package com.dordatro.girl.attitude.status.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ey;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements ey {

    private ItemClickListener listener;
    GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, ItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureListener(this));
    }

    @Override
    public boolean a(RecyclerView recyclerView, MotionEvent motionEvent) {

        View v = recyclerView.a(motionEvent.getX(), motionEvent.getY());

        if (v != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            listener.onItemClick(v, recyclerView.d(v));
        }

        return false;
    }

    @Override
    public void b(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void a(boolean b) {

    }

}
