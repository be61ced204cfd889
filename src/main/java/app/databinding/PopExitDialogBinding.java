/*
 * Looks up the exit dialog's views under a given root and wraps them, failing at once when the
 * layout lacks any expected child. bind checks six ids in a fixed order and hands the views to the
 * constructor, which keeps the root, the content text and the affirm and cancel buttons.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvario.mrzy.R;

public final class PopExitDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView content;
    @NonNull
    public final AppCompatTextView affirmButton;
    @NonNull
    public final AppCompatTextView cancelButton;

    /**
     * The stored root comes from rootView; bind passes the same object as root, so both arguments
     * name one view.
     */
    public PopExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
                                @NonNull ConstraintLayout root, @NonNull AppCompatTextView content, @NonNull NestedScrollView scroll,
                                @NonNull AppCompatTextView title, @NonNull AppCompatTextView affirmButton,
                                @NonNull AppCompatTextView cancelButton) {
        this.root = rootView;
        this.content = content;
        this.affirmButton = affirmButton;
        this.cancelButton = cancelButton;
    }


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopExitDialogBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so a break out of the block leaves id holding the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.back;
            // findChildViewById searches the descendants of rootView, not rootView itself.
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // The root is the view passed in, cast without a lookup; a rootView that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvPopExitAffirm;
            AppCompatTextView affirmButton = ViewBindings.findChildViewById(rootView, id);
            if (affirmButton == null) {
                break missingId;
            }

            id = R.id.tvPopExitCancel;
            AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // All six lookups succeeded, so the views go to the constructor in its parameter
            // order.
            return new PopExitDialogBinding(root, back, root, content, scroll, title,
                    affirmButton, cancelButton);
        }
        // getResourceName turns the failing id into its full resource name for the message, and
        // the NullPointerException ends bind for any missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
