/*
 * Abstract binding for a home section template with title, subtitle, description, count and action
 * labels, back, left and right images, a RecyclerView, and a public TemplateId field. Subclasses
 * carry out the binding; this class only stores the views it is given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.ui.teacher.home.entity.TemplateId;

public abstract class TemplateHomeBinding extends ViewDataBinding {

    public final AppCompatTextView actionText;

    public final AppCompatImageView backImage;

    public final AppCompatTextView countText;

    public final AppCompatTextView descText;

    public final AppCompatImageView leftIcon;

    public final RecyclerView recyclerView;

    public final AppCompatImageView rightIcon;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public TemplateId mTemplateId;

    public TemplateHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView actionText, RecyclerView recyclerView, AppCompatTextView countText,
        AppCompatImageView backImage, AppCompatTextView descText, AppCompatTextView subtitleText,
        AppCompatTextView titleText, AppCompatImageView leftIcon, AppCompatImageView rightIcon
    ) {
        // The parameter order differs from the field order, so a subclass passes views in the
        // signature's order: action text, recycler, count, back image, description, subtitle,
        // title, left icon, right icon.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.backImage = backImage;
        this.countText = countText;
        this.descText = descText;
        this.leftIcon = leftIcon;
        this.recyclerView = recyclerView;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
