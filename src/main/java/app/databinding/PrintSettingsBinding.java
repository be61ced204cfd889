/*
 * Binds a layout with nine clickable views and a summary text. setGradeFilter, setStatusFilter and
 * setClassFilter each store their value and raise bits 0x1, 0x2 and 0x4, and invalidateAll raises
 * 0x8. executeBindings turns the grade and status values into the filterSummary text and, only on
 * a full invalidation, attaches the listeners. Each listener is a ClickHandler built with this
 * object and a callback id; onClick switches on that id and forwards the click, with the matching
 * view, to whatever ClassFilter is set at that moment, so replacing the class filter needs no
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import devicescan.ClassFilter;

public class PrintSettingsBinding extends SearchFilterBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 22 slots with slot 0 the root layout; slots 11 to 21 are filled by looking
        // up these resource ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obvario.mrzy.R.id.title, 11);
        sViewsWithIds.put(com.obvario.mrzy.R.id.devicesFrom, 12);
        sViewsWithIds.put(com.obvario.mrzy.R.id.deviceState, 13);
        sViewsWithIds.put(com.obvario.mrzy.R.id.pageSize, 14);
        sViewsWithIds.put(com.obvario.mrzy.R.id.isDoubleScan, 15);
        sViewsWithIds.put(com.obvario.mrzy.R.id.printCount, 16);
        sViewsWithIds.put(com.obvario.mrzy.R.id.pageBack, 17);
        sViewsWithIds.put(com.obvario.mrzy.R.id.count, 18);
        sViewsWithIds.put(com.obvario.mrzy.R.id.previewRecycler, 19);
        sViewsWithIds.put(com.obvario.mrzy.R.id.deviceRecycler, 20);
        sViewsWithIds.put(com.obvario.mrzy.R.id.pageSizeControl, 21);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One listener per callback id 1 to 9; each is attached once in executeBindings and routes
     * back through onClick below.
     */
    public final android.view.View.OnClickListener printClickListener;
    public final android.view.View.OnClickListener settingClickListener;
    public final android.view.View.OnClickListener deleteClickListener;
    public final android.view.View.OnClickListener cancelClickListener;
    public final android.view.View.OnClickListener confirmClickListener;
    public final android.view.View.OnClickListener previewClickListener;
    public final android.view.View.OnClickListener saveClickListener;
    public final android.view.View.OnClickListener resetClickListener;
    public final android.view.View.OnClickListener startClickListener;

    public PrintSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public PrintSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.obvario.mrzy.customView.CustomAppTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.RadioGroup) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Tags on the bound views are cleared once mapBindings has placed them in their slots.
        this.confirmCheck.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.printButton.setTag(null);
        this.filterSummary.setTag(null);
        this.cancelButton.setTag(null);
        this.resetButton.setTag(null);
        this.settingButton.setTag(null);
        this.saveButton.setTag(null);
        this.deleteButton.setTag(null);
        this.previewButton.setTag(null);
        this.startButton.setTag(null);
        setRootTag(root);
        // listeners
        printClickListener = new ClickHandler(this, 2); // callbackId: 2
        settingClickListener = new ClickHandler(this, 8); // callbackId: 8
        deleteClickListener = new ClickHandler(this, 1); // callbackId: 1
        cancelClickListener = new ClickHandler(this, 5); // callbackId: 5
        confirmClickListener = new ClickHandler(this, 3); // callbackId: 3
        previewClickListener = new ClickHandler(this, 6); // callbackId: 6
        saveClickListener = new ClickHandler(this, 9); // callbackId: 9
        resetClickListener = new ClickHandler(this, 7); // callbackId: 7
        startClickListener = new ClickHandler(this, 4); // callbackId: 4
        // Leaves only bit 0x8 set, so the first pass both attaches the listeners and writes the
        // summary, which reads "null/null" if neither filter was set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 14, 55 and 40 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (14 == variableId) {
            setGradeFilter((java.lang.Integer) variable);
        }
        else if (55 == variableId) {
            setStatusFilter((java.lang.Integer) variable);
        }
        else if (40 == variableId) {
            setClassFilter((ClassFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGradeFilter(java.lang.Integer GradeFilter) {
        this.mGradeFilter = GradeFilter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setClassFilter(ClassFilter ClassFilter) {
        this.mClassFilter = ClassFilter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setStatusFilter(java.lang.Integer StatusFilter) {
        this.mStatusFilter = StatusFilter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one lock means a setter that runs during this pass
        // keeps its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer gradeFilter = mGradeFilter;
        java.lang.Integer statusFilter = mStatusFilter;
        java.lang.String gradeFilterSummary = null;

        // Mask 0xb is 0x1 | 0x2 | 0x8: a grade change, a status change or a full invalidation
        // rebuilds the summary, while a class filter change (0x4) on its own skips it.
        if ((dirtyFlags & 0xbL) != 0) {

                // read gradeFilter + "/"
                gradeFilterSummary = (gradeFilter) + ("/");


                // read gradeFilter + "/" + statusFilter
                gradeFilterSummary = gradeFilterSummary + (statusFilter);
        }
        // The listeners are attached only on a full invalidation; they need no update later
        // because the ClassFilter is looked up on every click.
        if ((dirtyFlags & 0x8L) != 0) {

                this.confirmCheck.setOnClickListener(confirmClickListener);
                this.printButton.setOnClickListener(printClickListener);
                this.cancelButton.setOnClickListener(cancelClickListener);
                this.resetButton.setOnClickListener(resetClickListener);
                this.settingButton.setOnClickListener(settingClickListener);
                this.saveButton.setOnClickListener(saveClickListener);
                this.deleteButton.setOnClickListener(deleteClickListener);
                this.previewButton.setOnClickListener(previewClickListener);
                this.startButton.setOnClickListener(startClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterSummary, gradeFilterSummary);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg) {
        // Ids outside 1 to 9 match no case and the click does nothing; the cases map 1 delete, 2
        // print, 3 confirmCheck, 4 start, 5 cancel, 6 preview, 7 reset, 8 setting and 9 save.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // classFilter
                ClassFilter classFilter = mClassFilter;
                // classFilter != null
                boolean classFilterJavaLangObjectNull = false;



                classFilterJavaLangObjectNull = (classFilter) != (null);
                // With no class filter set the click is dropped without error.
                if (classFilterJavaLangObjectNull) {




                    // The view handed on is the binding's own field for that case, not
                    // callbackArg; every case follows this same pattern with its own view.
                    classFilter.onClick(this.deleteButton);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // classFilter
                ClassFilter classFilter = mClassFilter;
                // classFilter != null
                boolean classFilterJavaLangObjectNull = false;



                classFilterJavaLangObjectNull = (classFilter) != (null);
                if (classFilterJavaLangObjectNull) {




                    classFilter.onClick(this.printButton);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // classFilter
                ClassFilter classFilter = mClassFilter;
                // classFilter != null
                boolean classFilterJavaLangObjectNull = false;



                classFilterJavaLangObjectNull = (classFilter) != (null);
                if (classFilterJavaLangObjectNull) {




                    classFilter.onClick(this.confirmCheck);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // classFilter
                ClassFilter classFilter = mClassFilter;
                // classFilter != null
                boolean classFilterJavaLangObjectNull = false;



                classFilterJavaLangObjectNull = (classFilter) != (null);
                if (classFilterJavaLangObjectNull) {




                    classFilter.onClick(this.startButton);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // classFilter
                ClassFilter classFilter = mClassFilter;
                // classFilter != null
                boolean classFilterJavaLangObjectNull = false;



                classFilterJavaLangObjectNull = (classFilter) != (null);
                if (classFilterJavaLangObjectNull) {




                    classFilter.onClick(this.cancelButton);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // classFilter
                ClassFilter classFilter = mClassFilter;
                // classFilter != null
                boolean classFilterJavaLangObjectNull = false;



                classFilterJavaLangObjectNull = (classFilter) != (null);
                if (classFilterJavaLangObjectNull) {




                    classFilter.onClick(this.previewButton);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // classFilter
                ClassFilter classFilter = mClassFilter;
                // classFilter != null
                boolean classFilterJavaLangObjectNull = false;



                classFilterJavaLangObjectNull = (classFilter) != (null);
                if (classFilterJavaLangObjectNull) {




                    classFilter.onClick(this.resetButton);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // classFilter
                ClassFilter classFilter = mClassFilter;
                // classFilter != null
                boolean classFilterJavaLangObjectNull = false;



                classFilterJavaLangObjectNull = (classFilter) != (null);
                if (classFilterJavaLangObjectNull) {




                    classFilter.onClick(this.settingButton);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // classFilter
                ClassFilter classFilter = mClassFilter;
                // classFilter != null
                boolean classFilterJavaLangObjectNull = false;



                classFilterJavaLangObjectNull = (classFilter) != (null);
                if (classFilterJavaLangObjectNull) {




                    classFilter.onClick(this.saveButton);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
