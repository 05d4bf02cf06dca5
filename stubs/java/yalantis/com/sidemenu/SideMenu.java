// Stand-in for the side-menu library: fills the drawer with one entry per pager page.
package yalantis.com.sidemenu;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SideMenu {
    private final LinearLayout container;
    private final DrawerLayout drawerLayout;
    private final ViewPager pager;

    public SideMenu(LinearLayout container, DrawerLayout drawerLayout, ViewPager pager) {
        this.container = container;
        this.drawerLayout = drawerLayout;
        this.pager = pager;
    }

    /** Shows the menu: an entry titled by the pager's adapter for each page; picking one selects that page. */
    public void showMenuContent() {
        PagerAdapter adapter = pager.getAdapter();
        for (int page = 0; page < adapter.getCount(); page++) {
            final int selected = page;
            TextView entry = new TextView(container.getContext());
            entry.setText(adapter.getPageTitle(page));
            entry.setTextSize(18);
            entry.setPadding(32, 24, 32, 24);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(selected);
                    drawerLayout.closeDrawers();
                }
            });
            container.addView(entry);
        }
    }
}
