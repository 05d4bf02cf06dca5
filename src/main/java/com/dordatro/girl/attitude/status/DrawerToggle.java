package com.dordatro.girl.attitude.status;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends android.support.v7.app.ActionBarDrawerToggle {
  MainActivity activity;
  DrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar,
               int openDrawerContentDescRes, int closeDrawerContentDescRes) {
    super(hostActivity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    this.activity=activity;
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    super.onDrawerOpened(drawerView);
  }

  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {
    super.onDrawerSlide(drawerView, slideOffset);
    // drawerMenu.showMenuContent() runs once the offset passes 0.6 and only while leftDrawer is
    // empty, so later slide events skip it.
    if (slideOffset > 0.6 && activity.leftDrawer.getChildCount() == 0)
      activity.drawerMenu.showMenuContent();
  }

  @Override
  public void onDrawerClosed(View drawerView) {
    super.onDrawerClosed(drawerView);
    // Clearing leftDrawer resets the empty check above, so the next slide past 0.6 calls
    // drawerMenu.showMenuContent() again.
    activity.leftDrawer.removeAllViews();
    activity.leftDrawer.invalidate();
  }
}
