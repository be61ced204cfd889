/*
 * Binds one class member's details to a list row: an avatar image, a name, a user number and a tag
 * string. setUserInfo stores the entity and raises bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the pending flags under the object lock, then reads the entity
 * and writes all four views whenever either bit is set. The number view gets View.GONE when the
 * number is null or empty. The setters and executeBindings share dirtyFlags, so each read and
 * write of it holds the lock on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo;

import java.util.List;

import imageadapter.ImageBindingAdapter;
import textadapter.TextBindingAdapter;

public class ClassUserItemBinding5 extends ClassUserInfoBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 5 of the array that mapBindings fills is the view with id iv_right. Slots 0 to 4 are
     * the tagged views that the constructor casts.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_right, 5);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Only bits 0x1 (entity set) and 0x2 (full rebind) ever reach this field. The -1 from the
     * constructor is overwritten by invalidateAll before construction ends. Bits 0x4 to 0x20 are
     * set only on executeBindings' local copy.
     */
    public long dirtyFlags;

    public ClassUserItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public ClassUserItemBinding5(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange always returning false.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]);
        dirtyFlags = -1;

        // The bound views have their tags cleared so that the tags used during mapping do not
        // remain on them.
        imageAvatar.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        textName.setTag(null);
        textRole.setTag(null);
        textStatus.setTag(null);

        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Forces a first bind even if no entity is ever set, so the views show the default avatar
        // and the number view starts hidden.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 63 is accepted, and it is routed to setUserInfo. A non-ClassUserInfo value
        // throws ClassCastException, and any other id returns false.
        if (63 == variableId) {
            setUserInfo((ClassUserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null entity is allowed. The next bind then writes null texts, the default avatar, and a
     * hidden number view.
     */
    public void setUserInfo(ClassUserInfo userInfo) {
        this.classUserInfo = userInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClassUserInfo classUserInfo = this.classUserInfo;
        // This starts as true, so a null user number leaves the number view hidden without any
        // length check.
        boolean textRoleGone = true;
        String userInfoAvatarFirst = null;
        int textRoleVisibility = 0;
        boolean userInfoUserNumNull = false;
        String userInfoUserNum = null;
        String userInfoUserName = null;
        String userInfoTagString = null;

        // The mask 0x3 covers both "entity changed" and "full rebind", so either one rereads every
        // value.
        long dirtyFlagsForElement = dirtyFlags & 0x3L;
        if (dirtyFlagsForElement != 0) {
            List<String> userInfoAvatar = null;

            if (classUserInfo != null) {
                // read userInfo.avatar
                userInfoAvatar = classUserInfo.getAvatar();
                // read userInfo.userNum
                userInfoUserNum = classUserInfo.getUserNum();
                // read userInfo.tagString
                userInfoTagString = classUserInfo.getTagString();
                // read userInfo.username
                userInfoUserName = classUserInfo.getUsername();
            }
            // getFromList returns null for an out-of-range index. For example, an empty avatar
            // list gives null here, and the placeholder image is then loaded.
            if (userInfoAvatar != null) {
                // read userInfo.avatar[0]
                userInfoAvatarFirst = getFromList(userInfoAvatar, 0);
            }
            // Records the null case for the visibility step. Bit 0x20 marks a null number and bit
            // 0x10 marks a non-null one.
            userInfoUserNumNull = userInfoUserNum == null;
            if (dirtyFlagsForElement != 0) {
                if (userInfoUserNumNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // the user number is only checked for emptiness when it is not null
        boolean userInfoUserNumEmpty = (dirtyFlags & 0x10L) != 0
                && (userInfoUserNum != null ? userInfoUserNum.length() : 0) == 0;

        // Example: a userNum of "" is not null, so bit 0x10 is set, its length is 0, and
        // textRoleGone becomes true, giving visibility 8. A userNum of "42" gives false, so the
        // visibility stays 0 (View.VISIBLE).
        long dirtyFlagsForVisibility = dirtyFlags & 0x3L;
        if (dirtyFlagsForVisibility != 0) {
            if (!userInfoUserNumNull) {
                textRoleGone = userInfoUserNumEmpty;
            }
            if (dirtyFlagsForVisibility != 0) {
                if (textRoleGone) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // hide the user number when it is null or empty
            if (textRoleGone) {
                // 0x8 is the value of View.GONE.
                textRoleVisibility = 0x8;
            }
        }
        // All four views are written together; no single view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            // R.mipmap.avatar_default is the placeholder, and the source is the first avatar
            // entry. The remaining arguments go to the adapter unchanged.
            ImageBindingAdapter.loadImage(
                    this.imageAvatar,
                    R.mipmap.avatar_default,
                    userInfoAvatarFirst,
                    0,
                    1,
                    0f,
                    0,
                    0f,
                    false,
                    null);
            TextBindingAdapter.setText(this.textName, userInfoUserName);
            TextBindingAdapter.setText(this.textRole, userInfoUserNum);
            this.textRole.setVisibility(textRoleVisibility);
            TextBindingAdapter.setText(this.textStatus, userInfoTagString);
        }
    }
}
