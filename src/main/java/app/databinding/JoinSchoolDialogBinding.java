/*
 * Binds a dialog layout to two string variables. setTitle raises bit 0x1, setSubtitle raises bit
 * 0x2, and invalidateAll sets bit 0x4. executeBindings takes and clears the flags under the lock,
 * then loads the title into clearIcon as an image source when bit 0x1 or 0x4 is set. It writes the
 * subtitle as the text of action when bit 0x2 or 0x4 is set. The bindings array has 13 slots: 0 to
 * 2 are tagged views, and 3 to 12 come from ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

import imageadapter.ImageBindingAdapter;
import textadapter.TextBindingAdapter;

public class JoinSchoolDialogBinding extends GroupFormBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // These ids fill slots 3 to 12 and are only handed to the parent; the binding never writes
        // to them.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tipBack, 3);
        viewsWithIds.put(R.id.dialogTip, 4);
        viewsWithIds.put(R.id.etJoinSchool, 5);
        viewsWithIds.put(R.id.btnInput, 6);
        viewsWithIds.put(R.id.tipInputCodeGroup, 7);
        viewsWithIds.put(R.id.footBack, 8);
        viewsWithIds.put(R.id.dialogCancel, 9);
        viewsWithIds.put(R.id.dialogHead, 10);
        viewsWithIds.put(R.id.dialogJoin, 11);
        viewsWithIds.put(R.id.dialogReInput, 12);
    }

    public long dirtyFlags;

    public JoinSchoolDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 13 is the size of the bindings array, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    public JoinSchoolDialogBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent constructor's parameter order, not in slot order. For
        // example, slot 6 (btnInput) is the first image-view argument.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[10],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[4],
                (AppCompatEditText) bindings[5],
                (View) bindings[8],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (View) bindings[3],
                (Group) bindings[7]);
        dirtyFlags = -1;

        // Only the root and the two views that receive values, slots 0 to 2, have their tags
        // cleared.
        container.setTag(null);
        clearIcon.setTag(null);
        action.setTag(null);

        setRootTag(root);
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
            dirtyFlags = 0x4L;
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
        // Id 20 goes to setTitle and id 34 goes to setSubtitle. Null passes the String cast, a
        // non-String value throws ClassCastException, and any other id returns false.
        if (20 == variableId) {
            setTitle((String) variable);
        } else if (34 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String title) {
        // The title value is kept in the inherited mTitle field and read back from there in
        // executeBindings. The two setters and executeBindings must change together, or the values
        // end up on the other view.
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // The value is stored in the inherited mSubtitle and marked with bit 0x2.
        this.mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals read the values the setters stored, so title holds the setTitle value.
        java.lang.String title = this.mTitle;
        java.lang.String subtitle = this.mSubtitle;

        // 0x6 is the subtitle bit plus the rebind bit, and 0x5 is the title bit plus the rebind
        // bit. Example: after setTitle alone the flags are 0x1, so 0x1 & 0x5 reloads the image
        // while 0x1 & 0x6 is 0 and the text is left as is.
        long dirtyFlagsForElement = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x5L) != 0) {

            // No placeholder is given, so the image depends only on the title value and the
            // passed-through arguments.
            ImageBindingAdapter.loadImage(this.clearIcon, null, title, 0, 1, 0f, 0, 0f, false, null);
        }
        if (dirtyFlagsForElement != 0) {
            TextBindingAdapter.setText(this.action, subtitle);
        }
    }
}
