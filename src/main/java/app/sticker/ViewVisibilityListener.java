/*
 * Callback pair fired when a view becomes shown or hidden, passing that view.
 */
package app.sticker;

import android.view.View;

public interface ViewVisibilityListener {
    void onViewShown(View view);

    void onViewHidden(View view);
}
