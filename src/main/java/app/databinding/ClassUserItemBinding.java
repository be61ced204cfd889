/*
 * Abstract binding for a class member row that holds an image view and a checkbox handed in by a
 * subclass's constructor, plus a userInfo variable whose setter a subclass must implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo;

public abstract class ClassUserItemBinding extends ViewDataBinding {

    public final AppCompatImageView avatarView;
    public final AppCompatCheckBox selectCheckBox;
    /**
     * Bound variable; setUserInfo is left abstract, so storing it and scheduling a rebind are a
     * subclass's job.
     */
    public ClassUserInfo userInfo;

    public ClassUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView avatarView, AppCompatCheckBox selectCheckBox
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.selectCheckBox = selectCheckBox;
    }
    public abstract void setUserInfo(ClassUserInfo userInfo);

}
