/*
 * Concrete binding for a scan progress screen. Four observables drive a page-count label, a
 * percent label, a progress bar and the visibility of several views. Each setter registers its
 * observable in a slot from 0 to 3, sets that slot's dirty bit (slot 0 is 0x1, 1 is 0x2, 2 is 0x4,
 * 3 is 0x8) and schedules a rebind. Later value changes reach onFieldChange by slot number and set
 * the same bit. executeBindings takes and clears the bits under the lock, reads only the
 * observables whose bit or the invalidate-all bit 0x10 is set, then pushes the values to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import textadapter.TextBindingAdapter;
import app.util.ViewExtKt;
import com.obvario.mrzy.R;

public class ScanProgressBinding2 extends ListLoadingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 have no bound expressions and are found by id. Slots 0 to 6 carry
        // expressions and are found through their binding tags.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.startScan, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    public final androidx.appcompat.widget.AppCompatTextView mboundView6;

    public ScanProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ScanProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the updateRegistration indexes 0 to 3 used
        // by the setters.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.obvario.mrzy.customView.CustomToolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // These views were located through their binding tags during mapping; the tags are cleared
        // once the views are held in fields.
        this.emptyText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.loadingBar.setTag(null);
        this.backButton.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Every mask in executeBindings includes it, so
                // the first pass reads all four observables and sets every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * @return true if the binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the variable with the given id.
     * @return false if the id is not one of this binding's variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 28, 37, 36 and 31 are this binding's variables; any other id returns false. A
            // value of the wrong observable type throws ClassCastException on the cast.
            if (28 == variableId) {
                setOnSearchChanged((androidx.databinding.ObservableBoolean) variable);
            }
            else if (37 == variableId) {
                setOnHintChanged((androidx.databinding.ObservableInt) variable);
            }
            else if (36 == variableId) {
                setOnTeacherChanged((androidx.databinding.ObservableInt) variable);
            }
            else if (31 == variableId) {
                setOnSortChanged((androidx.databinding.ObservableBoolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOnSearchChanged(androidx.databinding.ObservableBoolean OnSearchChanged) {
        // Moves slot 0's listener from the previous observable to this one, so later changes to
        // its value arrive as onFieldChange(0, ...). Slot 0 with bit 0x1 drives the visibility of
        // emptyText and backButton.
        updateRegistration(0, OnSearchChanged);
        this.mOnSearchChanged = OnSearchChanged;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnSortChanged(androidx.databinding.ObservableBoolean OnSortChanged) {
        // Slot 3 with bit 0x8 drives the visibility of mboundView6, loadingBar and moreButton.
        updateRegistration(3, OnSortChanged);
        this.mOnSortChanged = OnSortChanged;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setOnTeacherChanged(androidx.databinding.ObservableInt OnTeacherChanged) {
        // Slot 2 with bit 0x4.
        updateRegistration(2, OnTeacherChanged);
        this.mOnHintChanged = OnTeacherChanged;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setOnHintChanged(androidx.databinding.ObservableInt OnHintChanged) {
        // Slot 1 with bit 0x2.
        updateRegistration(1, OnHintChanged);
        this.mOnTeacherChanged = OnHintChanged;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slot numbers used by the setters' updateRegistration calls, so each
        // observable's change sets the same bit as its setter did.
        switch (localFieldId) {
            case 0 :
                return onScanningChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onFinishedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onCompletedChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onTotalPagesChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown slot returns false, which tells the library that no rebind is needed.
        return false;
    }
    public final boolean onScanningChanged(androidx.databinding.ObservableBoolean ScanningChanged, int fieldId) {
        // fieldId 0 means the observable's whole value changed, which is what ObservableBoolean
        // and ObservableInt report. Returning true asks the library for a rebind, and any other
        // fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFinishedChanged(androidx.databinding.ObservableBoolean FinishedChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTotalPagesChanged(androidx.databinding.ObservableInt TotalPagesChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCompletedChanged(androidx.databinding.ObservableInt CompletedChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and resetting under one lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so one pass uses the same observables throughout
        // even if a setter runs meanwhile.
        androidx.databinding.ObservableBoolean onSearchChanged = mOnSearchChanged;
        androidx.databinding.ObservableInt onTeacherChanged = mOnTeacherChanged;
        androidx.databinding.ObservableInt onHintChanged = mOnHintChanged;
        androidx.databinding.ObservableBoolean onSortChanged = mOnSortChanged;
        // Defaults apply when an observable is null: false hides the views it controls, and 0
        // becomes the number shown in both labels and the progress bar.
        boolean onSearchChangedGet = false;
        int onTeacherChangedN = 0;
        java.lang.String onHintChangedNBa = null;
        boolean onSortChangedGet = false;
        java.lang.String onHintChangedNCb = null;
        int onHintChangedN = 0;

        long dirtyOneWay = 0;
        if ((dirtyFlags & 0x11L) != 0) {
            dirtyOneWay = dirtyFlags & 0x11L;
            if (dirtyOneWay != 0) {
                if (onSearchChanged != null) {
                    onSearchChangedGet = onSearchChanged.get();
                }
            }
        }
        // Bit 0x2 or 0x10 reads mOnTeacherChanged, whose value feeds the percent label and the
        // progress bar.
        if ((dirtyFlags & 0x12L) != 0) {
            dirtyOneWay = dirtyFlags & 0x12L;
            if (dirtyOneWay != 0) {
                if (onTeacherChanged != null) {
                    onTeacherChangedN = onTeacherChanged.get();
                }

                    // Example: a value of 40 gives the text 已完成 (40%).
                    onHintChangedNBa = new java.lang.StringBuilder().append("已完成 (").append(onTeacherChangedN).append("%").append(")").toString();
            }
        }
        // Bit 0x4 or 0x10 reads mOnHintChanged, whose value feeds the page-count label.
        if ((dirtyFlags & 0x14L) != 0) {
            dirtyOneWay = (long) (dirtyFlags & 0x14L);
            if (dirtyOneWay != 0) {
                if (onHintChanged != null) {
                    onHintChangedN = onHintChanged.get();
                }

                    // Example: a value of 12 gives the text 共 12页; a null observable gives 共 0页.
                    onHintChangedNCb = new java.lang.StringBuilder().append("共 ").append(onHintChangedN).append("页").toString();
            }
        }
        // Bit 0x8 or 0x10 reads the sort observable, whose value controls three views' visibility.
        if ((dirtyFlags & 0x18L) != 0) {
            dirtyOneWay = (long) (dirtyFlags & 0x18L);
            if (dirtyOneWay != 0) {
                if (onSortChanged != null) {
                    onSortChangedGet = onSortChanged.get();
                }
            }
        }
        // emptyText and backButton share one flag, so they are always shown or hidden together.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewExtKt.setVisible(this.emptyText, onSearchChangedGet);
            ViewExtKt.setVisible(this.backButton, onSearchChangedGet);
        }
        // The page-count text is only rewritten when bit 0x4 or 0x10 is set, so changes to the
        // other observables leave it as it is.
        if ((dirtyFlags & 0x14L) != 0) {
            TextBindingAdapter.setText(this.mboundView1, onHintChangedNCb);
        }
        // mboundView6 and loadingBar also receive text and progress under the 0x2 test below.
        // Visibility and content are set independently, so a percent change alone leaves their
        // visibility unchanged.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewExtKt.setVisible(this.mboundView6, onSortChangedGet);
            ViewExtKt.setVisible(this.loadingBar, onSortChangedGet);
            ViewExtKt.setVisible(this.moreButton, onSortChangedGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextBindingAdapter.setText(this.mboundView6, onHintChangedNBa);
            // The same int feeds the percent text, so after any pass that sets bit 0x2 or 0x10,
            // the bar and the label show the same number.
            this.loadingBar.setProgress(onTeacherChangedN);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
