/*
 * Holder StatusAdapter creates for view type 1 from the small card layout.
 */
package com.dordatro.girl.attitude.status.adapter;

import android.view.View;

class SmallItemHolder extends UnreadHolder {
    SmallItemHolder(StatusAdapter statusAdapter, View view) {
        super(statusAdapter, view);
    }

}
