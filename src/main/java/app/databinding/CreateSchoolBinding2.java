/*
 * Keeps the create-school screen in step with its activity and view model through a bit set of
 * dirty flags. Setters and observable-field callbacks only set bits and ask for a rebind.
 * executeBindings later takes and clears the bits under the object lock and touches only the views
 * whose inputs changed. The type and category selections are joined into the text of cancelText,
 * and taps on saveText, cancelText and tipText come back through onClick, which calls the activity
 * or the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.occupation.ui.ActivityCreateSchool;

import callback.ClickHandler;
import occupation.vm.OccupationVm;
import app.util.ViewExtKt;

/**
 * Binds an ActivityCreateSchool and an OccupationVm. It observes two ObservableFields of the view
 * model and sends three click listeners through onClick by source id.
 */
public class CreateSchoolBinding2 extends CreateSchoolBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array that the three-argument constructor
     * reads. Slots 5 to 24 are filled by id, while slots 0 to 4 hold the root and the views the
     * layout tags for binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final View.OnClickListener onLocationClick;
    @NonNull
    public final View.OnClickListener onCreateClick;
    @NonNull
    public final View.OnClickListener onCompleteClick;
    /**
     * Bit 1 marks a change in local field 0 (type selection), bit 2 in local field 1 (category
     * selection), bit 4 a new activity, bit 8 a new view model and bit 16 a call to invalidateAll.
     * The -1 start is replaced by 16 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CreateSchoolBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 25 is the length of the bindings array, one slot for each index 0 to 24, so it must stay
        // above the largest index in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.creteFirstStepGuide, 5);
        sViewsWithIds.put(R.id.appCompatImageView, 6);
        sViewsWithIds.put(R.id.createSchoolFirstTitle, 7);
        sViewsWithIds.put(R.id.createSchoolFirstDesc, 8);
        sViewsWithIds.put(R.id.createSchoolFirstTip, 9);
        sViewsWithIds.put(R.id.createSchoolLocationBack, 10);
        sViewsWithIds.put(R.id.appCompatTextView, 11);
        sViewsWithIds.put(R.id.creteTwoStepGuide, 12);
        sViewsWithIds.put(R.id.createSchoolTwoTitle, 13);
        sViewsWithIds.put(R.id.createSchoolTwoDesc, 14);
        sViewsWithIds.put(R.id.creteThreeStepGuide, 15);
        sViewsWithIds.put(R.id.createSchoolThreeTitle, 16);
        sViewsWithIds.put(R.id.createSchoolThreeDesc, 17);
        sViewsWithIds.put(R.id.createSchoolNameBack, 18);
        sViewsWithIds.put(R.id.moreSchoolGroup, 19);
        sViewsWithIds.put(R.id.guideline, 20);
        sViewsWithIds.put(R.id.tipIsJoin, 21);
        sViewsWithIds.put(R.id.findSameRecycler, 22);
        sViewsWithIds.put(R.id.contactCreate, 23);
        sViewsWithIds.put(R.id.appCompatTextView7, 24);
    }

    public CreateSchoolBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 sets how many observable slots the base class tracks; it must match local field
        // ids 0 and 1 used by updateRegistration and onFieldChange.
        super(bindingComponent, view, 2, (AppCompatTextView)bindings[1], (AppCompatImageView)bindings[6], (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[24], (AppCompatTextView)bindings[23], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[7], (AppCompatImageView)bindings[10], (AppCompatEditText)bindings[18], (AppCompatTextView)bindings[17], (AppCompatTextView)bindings[16], (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[3], (AppCompatImageView)bindings[5], (AppCompatImageView)bindings[15], (AppCompatImageView)bindings[12], (RecyclerView)bindings[22], (View)bindings[20], (Group)bindings[19], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[21]);

        // These tagged views are already placed in their slots, so their binding tags are dropped.
        this.titleText.setTag((Object)null);
        this.saveText.setTag((Object)null);
        this.cancelText.setTag((Object)null);
        this.root = (LinearLayoutCompat)bindings[0];
        this.root.setTag((Object)null);
        this.tipText.setTag((Object)null);
        this.setRootTag(view);

        // The source ids 1–3 must match the cases in onClick. An id with no case makes its
        // click do nothing.
        this.onLocationClick = new ClickHandler(this, 1);
        this.onCreateClick = new ClickHandler(this, 2);
        this.onCompleteClick = new ClickHandler(this, 3);
        // Sets bit 16, so the first executeBindings also attaches the three listeners created just
        // above.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 16 alone is enough, because each mask tested in executeBindings (20, 27 and 16)
            // includes it, so every part of the binding reruns.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. A true return means a bit was set
        // and the library schedules a rebind; false leaves the views as they are.
        switch(localFieldId) {
            case 0:
                return this.onDescChanged((ObservableField<String>) value, fieldId);
            case 1:
                return this.onNameChanged((ObservableField<String>) value, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        OccupationVm vm;
        ActivityCreateSchool activity;

        // Example: a tap on tipText goes through ClickHandler 1, lands in case 1 and asks the
        // activity for location permission; with no activity set the tap does nothing.
        switch(sourceId) {
            case 1:
                activity = this.mActivity;
                if (activity != null) {
                    activity.requestLocationPermission();
                }
                break;
            case 2:
                // Cases 2 and 3 need only the view model; the activity may still be null and is
                // passed on as it is.
                vm = this.mViewModel;
                activity = this.mActivity;
                if (vm != null) {
                    vm.showSchoolPicker(activity);
                }
                break;
            case 3:
                vm = this.mViewModel;
                activity = this.mActivity;
                if (vm != null) {
                    vm.goCompleteSchoolInfo(activity, this.tipText, this.provinceEdit);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and clearing the flags in one locked step means a change that arrives while this
        // pass runs sets its bit again and is applied on the next pass, not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ActivityCreateSchool activity = this.mActivity;
        OccupationVm vm = this.mViewModel;
        // 20 is 4|16, so the title handler is redone on a new activity or a full invalidate.
        // Example: after setViewModel alone the flags are 8, and 20&8 is 0, so the title is left
        // alone.
        long activityFlags = 20L & dirtyFlags;
        // 27 is 1|2|8|16, every input of the selection text. Bit 4 is left out because the text
        // does not use the activity, so setActivity alone (flags 4) gives 27&4 = 0.
        long selectionFlags = 27L & dirtyFlags;
        String selectionText = null;
        if (selectionFlags != 0L) {
            ObservableField<String> typeSelection = null;
            ObservableField<String> categorySelection = null;
            if (vm != null) {
                typeSelection = vm.getTypeSelection();
                categorySelection = vm.getCategorySelection();
            }

            // Registration repeats on each selection pass so the listeners follow the fields of
            // the current view model; a null field drops the earlier listener for that slot.
            this.updateRegistration(0, typeSelection);
            this.updateRegistration(1, categorySelection);
            String typeText = typeSelection != null ? typeSelection.get() : null;
            String categoryText = categorySelection != null ? categorySelection.get() : null;
            // Example: type "Primary" and category "Public" give "Primary  Public", with two
            // spaces between them.
            selectionText = typeText + "  ";
            typeText = selectionText + categoryText;
            selectionText = typeText;
        }

        if (activityFlags != 0L) {
            ViewExtKt.setClickBackOrFinish(this.titleText, activity, false);
        }

        // The listeners are final and never change, so they are attached only on a full
        // invalidate, which the constructor always triggers.
        if ((dirtyFlags & 16L) != 0L) {
            this.saveText.setOnClickListener(this.onCompleteClick);
            this.cancelText.setOnClickListener(this.onCreateClick);
            this.tipText.setOnClickListener(this.onLocationClick);
        }

        // cancelText thus shows the joined selection and, through onCreateClick, also calls
        // showSchoolPicker when tapped.
        if (selectionFlags != 0L) {
            TextViewBindingAdapter.setText(this.cancelText, selectionText);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // 12 and 65 are the variable ids for the activity and the view model, the same ids the
        // setters pass to notifyPropertyChanged. Any other id returns false, telling the caller
        // this layout has no such variable.
        boolean handled = true;
        if (12 == variableId) {
            this.setActivity((ActivityCreateSchool) value);
        } else {
            if (65 != variableId) {
                handled = false;
                return handled;
            }

            this.setViewModel((OccupationVm) value);
        }

        return handled;
    }

    @Override
    public void setActivity(@Nullable ActivityCreateSchool activity) {
        // Each setter stores the value first, then sets its bit, notifies observers and asks for a
        // rebind; the views change only when executeBindings later runs.
        this.mActivity = activity;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OccupationVm vm) {
        this.mViewModel = vm;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    public final boolean onNameChanged(ObservableField<String> field, int fieldId) {
        // ObservableField reports its changes with field id 0, standing for the whole value, so
        // other ids are ignored and return false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * Same rule as onNameChanged, but for local field 0, the type selection, which sets bit 1.
     */
    public final boolean onDescChanged(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }
}
