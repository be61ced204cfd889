/*
 * Fades each newly bound row in by wrapping another adapter and handing BaseAnimationAdapter a
 * single alpha animator, which it times and starts.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AlphaAnimationAdapter extends BaseAnimationAdapter {
    public final float startAlpha;

    public AlphaAnimationAdapter(RecyclerView.Adapter adapter) {
        this(adapter, 0f);
    }

    public AlphaAnimationAdapter(RecyclerView.Adapter adapter, float startAlpha) {
        super(adapter);
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] getAnimators(View view) {
        // The fade runs from startAlpha (0 by default) up to fully opaque.
        return new Animator[] { ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f) };
    }
}
