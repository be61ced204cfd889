/*
 * Binds a cache-clearing dialog. A dialog object's onClick handles the cancel and confirm buttons,
 * and a cache size string is folded into the title. Each setter stores its value, sets its own
 * dirty bit (0x1 for the dialog, 0x2 for the size) and requests a rebind; invalidateAll sets 0x4.
 * executeBindings takes the flags under the lock. It wires both buttons to one shared
 * ClickListenerHolder when the dialog bit or the full-rebind bit is set, and rebuilds the title
 * when the size bit or the full-rebind bit is set. The holder is created once and reused, so later
 * setCacheInfo calls only change the dialog it forwards to.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvario.mrzy.R;

public class ClearCacheDialogBindingImpl extends ClearCacheDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps three view ids to slots 4, 5 and 6 of the seven-slot array, for mapBindings to
        // place those views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tip, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public ClickListenerHolder mListener;

    public ClearCacheDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root layout, 1 to 3 for the remaining tagged views and 4 to 6
        // from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ClearCacheDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the binding tags of the views that take listeners or text, and of the root.
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it passes both the 0x5 and 0x6 masks, so the first
                // pass sets the listeners and the title.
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
        // 15 selects the dialog and 6 the size; a value of the wrong type for either throws
        // ClassCastException.
        if (15 == variableId) {
            setCacheInfo((dialog2.ClearCacheDialog) variable);
        }
        else if (6 == variableId) {
            setCacheSize((java.lang.String) variable);
        }
        else {
            // Any other id is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCacheInfo(@Nullable dialog2.ClearCacheDialog CacheInfo) {
        this.mCacheInfo = CacheInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setCacheSize(@Nullable java.lang.String CacheSize) {
        this.mCacheSize = CacheSize;
        synchronized(this) {
            // A new size sets only 0x2, so the next pass rebuilds the title without rewiring the
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dialog2.ClearCacheDialog cacheInfo = mCacheInfo;
        java.lang.String cacheSize = mCacheSize;
        // Stays null when the dialog is null, and that null then clears both buttons' click
        // listeners below.
        ClickListenerHolder cacheInfoListenerAndroidViewViewOnClickAndroidViewViewOnClickCacheInfoInt0 = null;
        java.lang.String cacheSizeIntE2 = null;

        // 0x5 is the dialog bit plus the full-rebind bit; for example, flags 0x2 after only
        // setCacheSize give 0x2 & 0x5 = 0, so the listeners are left as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            // The holder is made on the first non-null dialog and then reused; setAction returns
            // the holder itself, so both buttons share one listener.
            if (cacheInfo != null) {
                // read cacheInfo::onClick
                cacheInfoListenerAndroidViewViewOnClickAndroidViewViewOnClickCacheInfoInt0 = (((mListener == null) ? (mListener = new ClickListenerHolder()) : mListener).setAction(cacheInfo));
            }
        }
        // 0x6 is the size bit plus the full-rebind bit; the title is a fixed prefix, the size
        // string and a closing mark, and a null size is appended as the text null by string
        // concatenation.
        if ((dirtyFlags & 0x6L) != 0) {
                cacheSizeIntE2 = ("\u662f\u5426\u7acb\u5373\u6e05\u7406\u7f13\u5b58\u5e76\u91cd\u65b0\u542f\u52a8\uff1f \uff08\u5f53\u524d\u7f13\u5b58") + (cacheSize) + ("\uff09");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both buttons get the same listener, which passes the clicked view on to the dialog's
            // onClick.
            this.cancelText.setOnClickListener(cacheInfoListenerAndroidViewViewOnClickAndroidViewViewOnClickCacheInfoInt0);
            this.confirmText.setOnClickListener(cacheInfoListenerAndroidViewViewOnClickAndroidViewViewOnClickCacheInfoInt0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cacheSizeIntE2);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerHolder implements View.OnClickListener {
        /**
         * The target dialog; it is replaced on each setAction.
         */
        public dialog2.ClearCacheDialog value;
        /**
         * Returns null for a null dialog, so the buttons get no listener instead of one with no
         * target.
         */
        public ClickListenerHolder setAction(dialog2.ClearCacheDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cacheInfo
        flag 1 (0x2L): cacheSize
        flag 2 (0x4L): null
    flag mapping end*/
}
