/*
 * Abstract base for the quit dialog's binding: it keeps three text views and a handler field that
 * subclasses fill through setHandler. The static bind methods bind an existing root view to the
 * dialog_quit_grade_layout layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

import dialog2.QuitGradeDialog;

public abstract class QuitGradeDialogBinding extends ViewDataBinding {

    public final AppCompatTextView confirmButton;
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView titleText;
    /**
     * Stays null until a subclass's setHandler assigns it.
     */
    public QuitGradeDialog mHandler;

    public QuitGradeDialogBinding(Object bindingComponent, View root,
            int localFieldCount, AppCompatImageView iconCancel, AppCompatTextView confirmButton,
            AppCompatTextView cancelButton, AppCompatTextView titleText) {
        // iconCancel is accepted but not stored in any field.
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
    }

    public abstract void setHandler(QuitGradeDialog handler);

    @Deprecated
    public static QuitGradeDialogBinding bindWithComponent(View root,
            Object bindingComponent) {
        // The cast holds only when the binding returned for this layout is a
        // QuitGradeDialogBinding.
        return (QuitGradeDialogBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.dialog_quit_grade_layout);
    }

    public static QuitGradeDialogBinding bind(View root) {
        // Uses the app-wide default binding component.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
}
