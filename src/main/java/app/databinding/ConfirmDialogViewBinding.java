/*
 * Wraps a confirmation-dialog layout with plain view binding. bind looks up each required child by
 * id and builds an instance that keeps the root and the cancel and confirm buttons. If any child
 * is missing, bind throws and names the missing view. The back, content and title views must
 * exist, but they are not kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvario.mrzy.R;

public final class ConfirmDialogViewBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cancelButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView confirmButton;

    /**
     * Takes all five children so bind can pass everything it found, but stores only cancel and
     * confirm.
     */
    public ConfirmDialogViewBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.view.View back,
            @NonNull androidx.appcompat.widget.AppCompatTextView cancel,
            @NonNull androidx.appcompat.widget.AppCompatTextView confirm,
            @NonNull androidx.appcompat.widget.AppCompatTextView content,
            @NonNull androidx.appcompat.widget.AppCompatTextView title
    ) {
        this.rootView = rootView;
        this.cancelButton = cancel;
        this.confirmButton = confirm;
    }

    @NonNull
    public static ConfirmDialogViewBinding bind(@NonNull View root) {
        // id always holds the view currently being looked up, so when a lookup returns null the
        // error can name that view.
        int id;
        id = R.id.back;
        // Lookups run in a fixed order (back, cancel, confirm, content, title), and the first null
        // skips all later lookups.
        android.view.View back = ViewBindings.findChildViewById(root, R.id.back);
        if (back != null) {
            id = R.id.cancel;
            androidx.appcompat.widget.AppCompatTextView cancel = ViewBindings.findChildViewById(root, R.id.cancel);
            if (cancel != null) {
                id = R.id.confirm;
                androidx.appcompat.widget.AppCompatTextView confirm = ViewBindings.findChildViewById(root, R.id.confirm);
                if (confirm != null) {
                    id = R.id.content;
                    androidx.appcompat.widget.AppCompatTextView content = ViewBindings.findChildViewById(root, R.id.content);
                    if (content != null) {
                        id = R.id.title;
                        androidx.appcompat.widget.AppCompatTextView title = ViewBindings.findChildViewById(root, R.id.title);
                        if (title != null) {

                            // The cast requires the root to be a ConstraintLayout; any other root
                            // type fails with ClassCastException.
                            return new ConfirmDialogViewBinding(
                                    (androidx.constraintlayout.widget.ConstraintLayout) root,
                                    back, cancel, confirm, content, title);
                        }
                    }
                }
            }
        }
        // Example: if confirm is absent, id was last set to R.id.confirm, so the message ends with
        // that resource's full name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

}
