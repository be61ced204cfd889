/*
 * Abstract base for a school profile layout. The constructor stores the avatar, name, school, role
 * and phone text views, the nested header binding and the toolbar. Subclasses supply the two
 * setters that fill mSchoolInfo and mUser. The final fields are declared after the constructor,
 * which Java allows.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.teacher.me.InviteVm;

import com.obvario.mrzy.common_ui.entity.SchoolInfoEntity;
import com.obvario.mrzy.customView.CustomToolbar;

public abstract class SchoolInfoBinding extends ViewDataBinding {
    /**
     * Public and non-final so the subclass setters can store the bound values here.
     */
    public SchoolInfoEntity mSchoolInfo;
    public InviteVm mUser;

    public SchoolInfoBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView headerImage, AppCompatImageView avatarView, AppCompatTextView nameView, AppCompatTextView schoolView, GradeItemBinding userInfo, AppCompatTextView roleView, AppCompatTextView phoneView, CustomToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
            this.avatarView = avatarView;
            this.nameView = nameView;
            this.schoolView = schoolView;
            // The userInfo argument is kept under the name headerView.
            this.headerView = userInfo;
            this.roleView = roleView;
            this.phoneView = phoneView;
            this.toolbar = toolbar;
    }

    public final AppCompatImageView avatarView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView schoolView;
    public final GradeItemBinding headerView;
    public final AppCompatTextView roleView;
    public final AppCompatTextView phoneView;
    public final CustomToolbar toolbar;
    public abstract void setSchoolInfo(SchoolInfoEntity SchoolInfo);
    public abstract void setUser(InviteVm User);

}
