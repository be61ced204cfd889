/*
 * Abstract binding for the tip dialog layout that exposes its title and content text views and
 * offers static helpers to attach a binding to an already inflated root view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public abstract class MessageTipDialogBinding extends ViewDataBinding {
    public final AppCompatTextView tipContent;

    public final AppCompatTextView tipTitle;

    public MessageTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView confirm, AppCompatTextView tipLabel, AppCompatTextView tipContent,
            AppCompatTextView tipTitle, AppCompatTextView tipTitleContentColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipContent = tipContent;
        this.tipTitle = tipTitle;
    }

    /**
     * Uses the default component from DataBindingUtil, which is null unless one was set through
     * setDefaultComponent.
     */
    public static MessageTipDialogBinding bind(View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageTipDialogBinding bindWithComponent(View root,
            Object component) {
        // Finds or creates the binding for root by the message_tip_dialog layout id; the cast
        // assumes that layout's binding is a MessageTipDialogBinding.
        return (MessageTipDialogBinding) ViewDataBinding.bind(component, root, R.layout.message_tip_dialog);
    }
}
