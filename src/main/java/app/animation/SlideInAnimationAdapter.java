/*
 * Slides each newly bound row up into place through BaseAnimationAdapter, using the wrapped
 * adapter unchanged.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SlideInAnimationAdapter extends BaseAnimationAdapter {
    public SlideInAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public Animator[] getAnimators(View view) {
        // The slide starts one measured row height below its resting place. For example, a 120 px
        // tall view moves from 120 to 0, while an unmeasured view starts at 0 and does not move.
        return new Animator[] { ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0f) };
    }
}
