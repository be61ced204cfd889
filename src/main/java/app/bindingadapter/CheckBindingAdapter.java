package app.bindingadapter;

import android.widget.CompoundButton;

import androidx.databinding.BindingAdapter;

/**
 * Checked-state adapter for bound check boxes: sets the state only when it differs, so a
 * rebind does not fire the button's change listener again.
 */
public final class CheckBindingAdapter {

    private CheckBindingAdapter() {
    }

    @BindingAdapter("checked")
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
