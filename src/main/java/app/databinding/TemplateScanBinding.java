/*
 * Binds a template card, with two double-text views, a list and several static views, to three
 * inputs: a subtitle, a name and a checked flag. Each setter stores its value, sets one dirty bit
 * and requests a rebind. executeBindings snapshots and clears the bits under the lock, then
 * updates only the views whose bits are set. Bit 0x10, set by invalidateAll, is part of every
 * mask, so the first pass after construction writes all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewExtKt;
import com.obvario.mrzy.R;
import com.obvario.mrzy.ui.teacher.home.entity.TemplateId;

public class TemplateScanBinding extends AbstractDoubleTextBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 9 are found by id. Slots 1 to 3 (the two double texts and the list) come from
     * binding tags, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.beginScan, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.showDetail, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public TemplateScanBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
    }
    public TemplateScanBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 6 (beginScan)
        // comes first and the list, slot 3, second.
        super(_bindingComponent, _root, 0
            , (androidx.appcompat.widget.AppCompatTextView) _bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) _bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) _bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) _bindings[7]
            , (com.obvario.mrzy.customView.CustomDoubleText) _bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) _bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) _bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) _bindings[5]
            , (com.obvario.mrzy.customView.CustomDoubleText) _bindings[2]
            );
        this.list.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        this.mRoot.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // subTitle
        java.lang.String subTitle = mSubtitle;
        // checked
        boolean checked1 = false;
        // title
        java.lang.String title = mTitle;
        // checked
        java.lang.Boolean checked = mChecked;
        java.lang.String titleText = null;
        java.lang.String subTitleText = null;

        // 0x12 means subtitle or full invalidate, 0x14 means name or full, and 0x18 means checked
        // or full. For example, after setName("A") the flags are 0x4, so only the 0x14 branches
        // run and secondaryText gets "A".
        if ((dirtyFlags & 0x12L) != 0) {
            // String.valueOf turns a null subtitle into the text "null" rather than an empty
            // string.
            subTitleText = java.lang.String.valueOf(subTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            titleText = java.lang.String.valueOf(title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox maps a null Boolean to false, so an unset flag hides the list.
            checked1 = ViewDataBinding.safeUnbox(checked);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            ViewExtKt.setVisible(this.list, checked1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The subtitle goes to primaryText's top text, and the name goes to secondaryText's.
            this.primaryText.setTopText(subTitleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.secondaryText.setTopText(titleText);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 16, 56, 57 and 32 are accepted. Any other id returns false, and a value of the wrong
        // type fails the cast.
        if (16 == variableId) {
            setTemplateId((TemplateId) variable);
        }
        else if (56 == variableId) {
            setSubtitle((String) variable);
        }
        else if (57 == variableId) {
            setName((String) variable);
        }
        else if (32 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTemplateId(TemplateId TemplateId) {
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            // Setter bits are 0x2 for the subtitle, 0x4 for the name and 0x8 for the checked flag;
            // each is OR-ed in so earlier pending bits survive until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setName(String Name) {
        this.mTitle = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setChecked(Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 1 (0x2L): subTitle
        flag 2 (0x4L): name
        flag 3 (0x8L): checked
        flag 4 (0x10L): null
    flag mapping end*/
}
