/*
 * Declares the abstract data-binding base for a layout with a label, a list, an icon, two
 * CustomDoubleText views and value and caption texts, holding those views plus three nullable
 * variables. The constructor hands the root and local field count to ViewDataBinding and stores
 * the seven views. Subclasses supply the setters, while the getters only read the backing fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.customView.CustomDoubleText;

public abstract class AbstractDoubleTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final CustomDoubleText primaryText;
    @NonNull
    public final AppCompatTextView valueView;
    @NonNull
    public final AppCompatTextView captionView;
    @NonNull
    public final CustomDoubleText secondaryText;
    // variables
    @Nullable
    public String mTitle;
    @Nullable
    public String mSubtitle;
    @Nullable
    public Boolean mChecked;


    public AbstractDoubleTextBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , AppCompatTextView label, RecyclerView list, AppCompatImageView icon, AppCompatImageView imageView1
            , CustomDoubleText primaryText, AppCompatTextView textView1, AppCompatTextView valueView
            , AppCompatTextView captionView, CustomDoubleText secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.list = list;
        this.icon = icon;
        this.primaryText = primaryText;
        this.valueView = valueView;
        this.captionView = captionView;
        this.secondaryText = secondaryText;
    }

    public abstract void setName(
            @Nullable String title);
    /**
     * getName reads mTitle, so its value is whatever an implementing setName stored there;
     * getSubtitle and getChecked mirror mSubtitle and mChecked the same way.
     */
    public String getName() { return mTitle; }

    public abstract void setSubtitle(
            @Nullable String subtitle);
    public String getSubtitle() { return mSubtitle; }

    public abstract void setChecked(
            @Nullable Boolean checked);
    /**
     * mChecked is a boxed Boolean, so callers must handle null rather than assume false.
     */
    public Boolean getChecked() { return mChecked; }
}
