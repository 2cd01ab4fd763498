/*
 * Receives a tapped row's view and its position, as RecyclerTouchListener passes them.
 */
package com.dravolin.ibuzz.views;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position);
}
