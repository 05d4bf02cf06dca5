package com.dordatro.girl.attitude.status;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.dordatro.girl.attitude.status.fragments.FavoritesFragment;
import com.dordatro.girl.attitude.status.fragments.FeedFragment;
import com.dordatro.girl.attitude.status.fragments.MainFragment;

/**
 * Pager adapter for nine pages: page 0 is the home page, page 8 is favorites, and pages 1 to 7 are
 * one category feed each.
 */
class MainPagerAdapter extends FragmentStatePagerAdapter {
   MainActivity activity;
  MainPagerAdapter(MainActivity activity, FragmentManager fm) {
    super(fm);
       this.activity=activity;
  }

  @Override
  public int getItemPosition(Object object) {
    Log.e("getItemPosition", "getItemPosition");
    // Feed and favorites fragments reload on every call, but the value returned is still whatever
    // the superclass decides.
    if (object instanceof FeedFragment) {
      ((FeedFragment) object).reloadOnUiThread();
    } else if (object instanceof FavoritesFragment) {
      ((FavoritesFragment) object).reloadOnUiThread();
    }
    return super.getItemPosition(object);
  }

  @Override
  public Fragment getItem(int position) {
    // Each page fragment is built with the title from getPageTitle(int) for the same position, so titles and
    // fragment contents stay tied to one index.
    switch (position) {
      case 0:
        return MainFragment.newInstance();
      case 8:
        return FavoritesFragment.newInstance(getPageTitle(position));
      default:
        return FeedFragment.newInstance(getPageTitle(position));
    }
  }

  @Override
  public int getCount() {
    // Must match the cases in getItem(int) and getPageTitle(int), which cover pages 0 through 8.
    return 9;
  }

  /**
   * Return Categories as Title
   */
  @Override
  public CharSequence getPageTitle(int position) {
    // Home and Favorite are literal titles, the rest come from string resources, and positions
    // outside 0 to 8 return this empty title.
    String categoryTitle = "";
    switch (position) {
      /*
       * Home Category
       */
      case 0:
        categoryTitle="Home";
        break;

      /*
             * Cool Category
             */
      case 1:
        categoryTitle = (activity.getResources().getString(R.string.cool));
        break;
      /*
             * Desi Category
             */
      case 2:
        categoryTitle = (activity.getResources().getString(R.string.desi));
        break;
      /*
             * Killer Category
             */
      case 3:
        categoryTitle = (activity.getResources().getString(R.string.killer));
        break;
      /*
             * Royal Category
             */
      case 4:
        categoryTitle = (activity.getResources().getString(R.string.royal));
        break;
      /*
             * Happy Category
             */
      case 5:
        categoryTitle = (activity.getResources().getString(R.string.happy));
        break;
      /*
             * Miss You Category
             */
      case 6:
        categoryTitle = (activity.getResources().getString(R.string.missyou));
        break;
      /*
             * English Category
             */
      case 7:
        categoryTitle = (activity.getResources().getString(R.string.english));
        break;
      /*
             * My Favorite
             */
      case 8:
        categoryTitle = "Favorite";
        break;
      default:
        break;
    }
    return categoryTitle;
  }
}
