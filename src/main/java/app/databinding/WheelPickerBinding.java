/*
 * Holds the views of a two-wheel picker: cancel and confirm text buttons and two WheelItemView
 * wheels. Subclasses find the views and pass them in; it has no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelralix.weellibrary.base.WheelItemView;

public abstract class WheelPickerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatTextView confirmText;
    @NonNull
    public final WheelItemView firstWheel;
    @NonNull
    public final WheelItemView secondWheel;

    public WheelPickerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView cancelText, AppCompatTextView confirmText,
                                 WheelItemView firstWheel, WheelItemView secondWheel, AppCompatTextView titleText) {
        // Keeps the two buttons and the two wheels as fields for callers; localFieldCount goes to
        // ViewDataBinding as the observable slot count.
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
    }
}
