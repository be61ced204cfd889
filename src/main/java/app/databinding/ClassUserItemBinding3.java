/*
 * Abstract binding for a class member row that keeps a reference to the avatar image view and
 * holds a ClassUserInfo that a concrete subclass binds into the row.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo;

public abstract class ClassUserItemBinding3 extends ViewDataBinding {
    public ClassUserItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView avatar, AppCompatTextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }

    public final AppCompatImageView avatar;

    public ClassUserInfo mInfo;
}
