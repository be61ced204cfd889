/*
 * Holds references to three text views of a layout for a subclass to bind, with no variables or
 * binding logic. The constructor stores only the three texts, each under the field of the same
 * name.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdText;
    public ThreeTextBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView confirm
        , androidx.appcompat.widget.AppCompatTextView firstText
        , androidx.appcompat.widget.AppCompatTextView secondText
        , androidx.appcompat.widget.AppCompatTextView thirdText
        ) {
        // Forwards localFieldCount so ViewDataBinding can size its observed-field tracking.
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
