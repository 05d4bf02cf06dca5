// Stand-in for the MaterialViewPager library's listener: the header design of each page.
package com.github.florent37.materialviewpager;

import com.github.florent37.materialviewpager.header.a_2;

public interface b {
    a_2 a(int page);
}
