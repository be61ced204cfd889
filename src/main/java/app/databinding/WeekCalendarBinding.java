/*
 * Binds the week timetable screen: three recyclers, a background view, two image buttons, a month
 * label and an included title bar. The constructor wires the included ToolbarBinding as a child
 * and creates two ClickHandler listeners whose source ids route back into onClick. The two adapter
 * setters store their object, set a dirty bit and request a rebind. executeBindings then reads the
 * controller's dismiss-signal LiveData, observes it as local field 0 and shows or hides the
 * buttons and month text from its value, while the page view model is passed to the toolbar.
 * invalidateAll and hasPendingBindings also cover the included toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.belrebex.PageViewModel;
import app.belrebex.TimetableController;
import callback.ClickHandler;
import com.obvario.mrzy.R;

public class WeekCalendarBinding extends ToolbarListBinding4 implements ClickHandler.ClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // There are 9 slots in total. The include sits at slot 4 under the root at slot 0, ids fill
    // slots 5 to 8, and slots 1 to 3 come from tags.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {4}, new int[] {R.layout.layout_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_week, 5);
    sViewsWithIds.put(R.id.view_bg, 6);
    sViewsWithIds.put(R.id.rv_left, 7);
    sViewsWithIds.put(R.id.rv_content, 8);
  }
  // views
  public final View.OnClickListener nextClickListener;

  public final ConstraintLayout rootLayout;

  public final View.OnClickListener prevClickListener;

  public final AppCompatTextView monthText;

  public WeekCalendarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public WeekCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 2: field 0 is the dismiss-signal LiveData and field 1 is the
    // included toolbar, matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
      , (AppCompatImageButton) bindings[2]
      , (AppCompatImageButton) bindings[1]
      , (RecyclerView) bindings[8]
      , (RecyclerView) bindings[7]
      , (RecyclerView) bindings[5]
      , (ToolbarBinding) bindings[4]
      , (View) bindings[6]
      );
    this.backButton.setTag(null);
    this.moreButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.monthText = (AppCompatTextView) bindings[3];
    this.monthText.setTag(null);
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests
    // are routed through this binding.
    setContainedBinding(this.includedToolbar);
    setRootTag(root);
    // Source ids 1 and 2 select the case in onClick. executeBindings attaches id 1 to moreButton
    // and id 2 to backButton, so moreButton calls clearTimetable and backButton calls addPeriod.
    this.nextClickListener = new ClickHandler(this, 1);
    this.prevClickListener = new ClickHandler(this, 2);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x10 is the invalidate-all bit. It belongs to both masks used in executeBindings,
            // 0x15 (0x10, 0x4 and 0x1) and 0x18 (0x10 and 0x8), so every section runs on the first
            // pass.
            dirtyFlags = 0x10L;
    }
        // The included toolbar keeps its own dirty state, so it has to be invalidated separately.
        includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

        // Pending work in the toolbar also counts as pending work for this binding.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeEnabled((androidx.lifecycle.MutableLiveData<Boolean>) variable, fieldId);
        case 1 :
            return onChangeTitleBar((ToolbarBinding) variable, fieldId);
    }
    return false;
  }
  public final boolean onChangeEnabled(androidx.lifecycle.MutableLiveData<Boolean> Enabled, int fieldId) {
    // Field id 0 stands for any change, so every update of the observed LiveData sets bit 0x1. The
    // true return then makes the library request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTitleBar(ToolbarBinding TitleBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x2 records a change reported by the included toolbar.
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its own LiveData observations follow this screen's
        // lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 53 and 54 are generated variable ids, and the setters pass the same numbers to
    // notifyPropertyChanged.
    if (53 == variableId) {
      setSecondaryAdapter((TimetableController) variable);
    }
    else if (54 == variableId) {
      setPrimaryAdapter((PageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSecondaryAdapter(TimetableController SecondaryAdapter) {
    this.mSecondaryAdapter = SecondaryAdapter;
    synchronized(this) {
      // Bit 0x4 is inside mask 0x15, so a new controller causes the dismiss signal to be read
      // again and the visibility to be updated.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  @Override
  public void setPrimaryAdapter(PageViewModel PrimaryAdapter) {
    this.mPrimaryAdapter = PrimaryAdapter;
    synchronized(this) {
      // Bit 0x8 is only inside mask 0x18, so a new view model updates the toolbar and leaves
      // visibility alone.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                TimetableController secondaryAdapter = this.mSecondaryAdapter;
                boolean hasSecondaryAdapter = false;
                // Clicks that arrive before a controller is set are ignored.
                hasSecondaryAdapter = (secondaryAdapter) != (null);
                if (hasSecondaryAdapter) {
                    secondaryAdapter.clearTimetable(getRoot().getContext());
                }
                break;
            }
            case 2: {
                boolean hasSecondaryAdapter = false;
                TimetableController secondaryAdapter = this.mSecondaryAdapter;
                hasSecondaryAdapter = (secondaryAdapter) != (null);
                if (hasSecondaryAdapter) {
                    secondaryAdapter.addPeriod(getRoot().getContext());
                }
                break;
            }
        }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Taking and clearing the flags under the lock means a setter that runs during the pass
      // schedules another pass.
      this.dirtyFlags = 0;
    }
    TimetableController secondaryAdapter = this.mSecondaryAdapter;
    PageViewModel primaryAdapter = this.mPrimaryAdapter;
    int visibility = 0;

    if ((dirtyFlags & 0x15L) != 0) {
        Boolean dismissSignalValue = null;
        LiveData dismissSignal;
        if (secondaryAdapter != null) {
            dismissSignal = secondaryAdapter.getDismissSignal();
        } else {
            dismissSignal = null;
        }
        // Moves the observation on local field 0 to the current signal, or drops it when no
        // controller is set; later value changes arrive through onChangeEnabled.
        updateLiveDataRegistration(0, dismissSignal);
        // A null LiveData or a null value unboxes to false. For example, with no controller set
        // the result is false and visibility becomes View.GONE.
        boolean dismissSignalShown = safeUnbox(dismissSignal != null ? (Boolean) dismissSignal.getValue() : dismissSignalValue);
        if ((dirtyFlags & 0x15L) != 0) {
            dirtyFlags |= dismissSignalShown ? 0x40L : 0x20L;
        }
        // buttons and month text are hidden while the signal is false or unset
        if (!dismissSignalShown) {
            visibility = View.GONE;
        }
    }
    long primaryAdapterFlags = dirtyFlags & 0x18L;
    if ((dirtyFlags & 0x10L) != 0) {
        // Listeners are attached only when bit 0x10 is set, which happens after invalidateAll.
        this.backButton.setOnClickListener(prevClickListener);
        this.moreButton.setOnClickListener(nextClickListener);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        // visibility stays 0, which is View.VISIBLE, when the signal is true.
        this.backButton.setVisibility(visibility);
        this.moreButton.setVisibility(visibility);
        this.monthText.setVisibility(visibility);
    }
    if (primaryAdapterFlags != 0) {
        this.includedToolbar.setViewModel(primaryAdapter);
    }
    // Runs the toolbar's pending bindings right after this binding's own, so the toolbar sees the
    // view model set just above.
    ViewDataBinding.executeBindingsOn(this.includedToolbar);
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
