/*
 * Grid-row holder StatusAdapter creates for view type 0, inheriting every lookup.
 */
package com.dordatro.girl.attitude.status.adapter;

import android.view.View;

class GridItemHolder extends UnreadHolder {
    GridItemHolder(StatusAdapter statusAdapter, View view) {
        super(statusAdapter, view);
    }

}
