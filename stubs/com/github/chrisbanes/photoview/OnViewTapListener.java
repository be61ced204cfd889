// Stands for PhotoView 2.x's tap callback (com.github.chrisbanes.photoview.OnViewTapListener, not
// served here), written from the app's caller: a tap on the view with its coordinates.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
