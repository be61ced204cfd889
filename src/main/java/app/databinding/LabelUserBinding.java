/*
 * Abstract binding for a labelled user row that exposes an icon and a title view and holds the
 * LabelUser a concrete subclass shows in them. Both view references are final and set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.LabelUser;

public abstract class LabelUserBinding extends ViewDataBinding {
    public LabelUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView icon, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    public LabelUser labelUser;
}
