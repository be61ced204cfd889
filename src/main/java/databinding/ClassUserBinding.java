/*
 * Fills one class member row from a ClassUserInfo (the first avatar URL, the name, the member
 * number and the tag string), plus a delete icon whose visibility follows an editable Boolean.
 * setEditable raises bit 0x1 and setUserInfo bit 0x2, each under the lock and followed by a
 * scheduled rebind; invalidateAll raises 0x4 for everything. executeBindings takes and clears the
 * bits, reads only the inputs whose bits are set, then writes only the matching views. Toggling
 * editable therefore leaves the avatar and texts untouched. The id-mapped views are passed to the
 * base class but never written here.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvario.mrzy.R;

/**
 * Binding for one class member row (item_class_user): the first avatar, the name, the member
 * number and the tag of userInfo, and the delete icon while editable is true. Variable ids: 63
 * userInfo (the id ClassUserAdapter passes), 68 editable.
 */
public class ClassUserBinding extends app.databinding.ClassUserBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionText, 6);
        sViewsWithIds.put(R.id.iv_right, 7);
        sViewsWithIds.put(R.id.ivMore, 8);
        sViewsWithIds.put(R.id.editFamily, 9);
        sViewsWithIds.put(R.id.studentRecycler, 10);
        // Slots 1 to 5 are missing because the five bound views are found by their binding tags.
        // Only views without expressions are listed by id.
        sViewsWithIds.put(R.id.totalCount, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ClassUserBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, five tagged views and six id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ClassUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so the slot numbers jump
        // about. A swapped cast would put a view in the wrong field or fail with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags that let mapBindings find these five views are cleared after mapping.
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.deleteIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit, which falls inside both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // editable (68) is checked first, then userInfo (63); any other id returns false.
        if (68 == variableId) {
            setEditable((java.lang.Boolean) variable);
        }
        else if (63 == variableId) {
            setUserInfo((com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditable(@Nullable java.lang.Boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public void setUserInfo(@Nullable com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Setting the same member again still raises the bit and rebinds, since nothing
            // compares the old value with the new one.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told of the change under id 63.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear share the lock with the setters, so a bit raised after
            // this point survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean editable = mEditable;
        com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo userInfo = mUserInfo;
        java.lang.String userInfoAvatarFirst = null;
        java.lang.String userInfoUsername = null;
        java.lang.String userInfoUserNum = null;
        java.lang.String userInfoTagString = null;
        boolean editableUnboxed = false;

        // 0x6 is a new member or a full rebind. A member without avatars shows no picture.
        if ((dirtyFlags & 0x6L) != 0) {
            if (userInfo != null) {
                // Only the first avatar entry is used. A null or empty list leaves the URL null,
                // and get(0) is only reached on a non-empty list.
                java.util.List<java.lang.String> userInfoAvatar = userInfo.getAvatar();
                if (userInfoAvatar != null && !userInfoAvatar.isEmpty()) {
                    // read userInfo.avatar[0]
                    userInfoAvatarFirst = userInfoAvatar.get(0);
                }
                // read userInfo.username
                userInfoUsername = userInfo.getUsername();
                // read userInfo.userNum
                userInfoUserNum = userInfo.getUserNum();
                // read userInfo.tagString
                userInfoTagString = userInfo.getTagString();
            }
        }
        // 0x5 is a new editable value or a full rebind. A null editable unboxes to false.
        if ((dirtyFlags & 0x5L) != 0) {
            editableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(editable);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after setUserInfo alone the flags are 0x2. 0x2 & 0x6 is 2, so the avatar
            // and the three texts are rewritten, and 0x2 & 0x5 is 0, so the delete icon keeps its
            // state.
            imageadapter.ImageBindingAdapter.loadImage(this.avatarView, null, userInfoAvatarFirst, 0, 1, 0.0f, 0, 0.0f, false, null);
            textadapter.TextBindingAdapter.setText(this.nameText, userInfoUsername);
            textadapter.TextBindingAdapter.setText(this.subtitleText, userInfoUserNum);
            textadapter.TextBindingAdapter.setText(this.titleText, userInfoTagString);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            app.util.ViewExtKt.setVisible(this.deleteIcon, editableUnboxed);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editable
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
