/*
 * Callback reporting which list position was clicked and whether the click was long.
 */
package com.gardevio.smartstore.util;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position, boolean isLongClick);
}
