/*
 * Abstract binding base for a class member row. The constructor passes the binding component, root
 * and observed-field count to ViewDataBinding and keeps the avatar image and the name, role and
 * status text views as final public fields, while the ClassUserInfo for the row sits in a plain
 * mutable field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo;

public abstract class ClassUserInfoBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView imageAvatar;
    public final androidx.appcompat.widget.AppCompatTextView textName;
    public final androidx.appcompat.widget.AppCompatTextView textRole;
    public final androidx.appcompat.widget.AppCompatTextView textStatus;

    public ClassUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView imageAvatar
            , androidx.appcompat.widget.AppCompatImageView imageRole
            , androidx.appcompat.widget.AppCompatTextView textName
            , androidx.appcompat.widget.AppCompatTextView textRole
            , androidx.appcompat.widget.AppCompatTextView textStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAvatar = imageAvatar;
        this.textName = textName;
        this.textRole = textRole;
        this.textStatus = textStatus;
    }
    /**
     * Writing this field directly marks nothing dirty and requests no rebind in the code shown.
     */
    public ClassUserInfo classUserInfo;
}
