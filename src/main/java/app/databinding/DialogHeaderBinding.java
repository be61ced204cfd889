/*
 * View binding for a dialog header whose root is a ConstraintLayout. bind looks up the back image,
 * the cancel and confirm texts and the title by resource id, then builds the binding, which keeps
 * the root and the two text views as fields. A missing child fails at once with an exception that
 * names its resource.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvario.mrzy.R;

public final class DialogHeaderBinding implements ViewBinding {
     public final ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView textCancel;
    public final androidx.appcompat.widget.AppCompatTextView textConfirm;

    public DialogHeaderBinding(ConstraintLayout rootLayout
            , androidx.appcompat.widget.AppCompatImageView imageBack
            , androidx.appcompat.widget.AppCompatTextView textCancel
            , androidx.appcompat.widget.AppCompatTextView textConfirm
            , androidx.appcompat.widget.AppCompatTextView titleView) {
        this.rootLayout = rootLayout;
        this.textCancel = textCancel;
        this.textConfirm = textConfirm;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogHeaderBinding bind(@NonNull View root) {
        // id always holds the resource being looked up, so after a failed lookup it names the
        // missing child; e.g. if cancel is absent, id is still R.id.cancel at the break and the
        // message ends with that resource's name.
        int id;
        missingId:
        {
            id = R.id.back;
            androidx.appcompat.widget.AppCompatImageView imageBack = ViewBindings.findChildViewById(root, R.id.back);
            if (imageBack != null) {
                id = R.id.cancel;
                androidx.appcompat.widget.AppCompatTextView textCancel = ViewBindings.findChildViewById(root, R.id.cancel);
                if (textCancel != null) {
                    id = R.id.confirm;
                    androidx.appcompat.widget.AppCompatTextView textConfirm = ViewBindings.findChildViewById(root, R.id.confirm);
                    if (textConfirm != null) {
                        id = R.id.title;
                        androidx.appcompat.widget.AppCompatTextView titleView = ViewBindings.findChildViewById(root, R.id.title);
                        if (titleView != null) {
                            // The cast requires root to be a ConstraintLayout; any other type
                            // throws ClassCastException here.
                            return new DialogHeaderBinding((ConstraintLayout) root, imageBack, textCancel, textConfirm, titleView);
                        }
                    }
                }
            }
            // Reached only when one of the lookups returned null, since a full match returns
            // above.
            break missingId;
        }
        String missingIdName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
