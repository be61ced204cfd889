/*
 * Binds a class-search header to a ClassDetailViewModel held as listState. Five observable String
 * fields fill one text view and four CustomDoubleText items, and three click sources call
 * view-model actions. setListState and the observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, then re-reads and writes only the
 * matching sources. Clicks are dispatched by ClickHandler source id, and listState is read and
 * null-checked at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

import textadapter.TextBindingAdapter;
import app.teacher.classes.ClassDetailViewModel;
import callback.ClickHandler;

public class TeacherSearchBinding extends ClassSearchBinding implements ClickHandler.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 8 to 18 hold views found by id; slots 0 to 7, the views this class writes to or listens
   * on, come from binding tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 8);
    sViewsWithIds.put(R.id.mCollapsingToolbarLayout, 9);
    sViewsWithIds.put(R.id.view_info_mask, 10);
    sViewsWithIds.put(R.id.view_info, 11);
    sViewsWithIds.put(R.id.view_line, 12);
    sViewsWithIds.put(R.id.v_left, 13);
    sViewsWithIds.put(R.id.v_center, 14);
    sViewsWithIds.put(R.id.v_right, 15);
    sViewsWithIds.put(R.id.toolbar, 16);
    sViewsWithIds.put(R.id.et_search, 17);
    sViewsWithIds.put(R.id.rv_teacher, 18);
  }

  /**
   * mCallback1 is attached to userCountItem, mCallback2 to primaryAction and mCallback3 to
   * secondaryAction. The number is the source id that onClick switches on.
   */
  @Nullable
  public final View.OnClickListener mCallback2;

  @Nullable
  public final View.OnClickListener mCallback3;

  @Nullable
  public final View.OnClickListener mCallback1;

  // bits 0-4: view model observables, 5: listState, 6: rebind all
  public long mDirtyFlags = -1L;

  /**
   * mapBindings fills 19 slots, indices 0 to 18, which the next constructor unpacks by index.
   */
  public TeacherSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public TeacherSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange.
    super(bindingComponent, root, 5
        , (com.google.android.material.appbar.AppBarLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        , (com.obvario.mrzy.customView.CustomToolbar) bindings[16]
        , (android.widget.TextView) bindings[1]
        , (com.obvario.mrzy.customView.CustomDoubleText) bindings[3]
        , (com.obvario.mrzy.customView.CustomDoubleText) bindings[5]
        , (com.obvario.mrzy.customView.CustomDoubleText) bindings[2]
        , (com.obvario.mrzy.customView.CustomDoubleText) bindings[4]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[12]
        );
    this.primaryAction.setTag(null);
    this.secondaryAction.setTag(null);
    this.refreshLayout.setTag(null);
    this.gradeNameText.setTag(null);
    this.inStudentCountItem.setTag(null);
    this.studentCountItem.setTag(null);
    this.userCountItem.setTag(null);
    this.teacherCountItem.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickHandler(this, 2);
    mCallback3 = new ClickHandler(this, 3);
    mCallback1 = new ClickHandler(this, 1);
    // Starts the first pass with only the rebind-all bit, so the listeners get attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means a pass is still owed.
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
    if (33 == variableId) {
        setListState((ClassDetailViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListState(@Nullable ClassDetailViewModel ListState) {
    this.mListState = ListState;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeViewModelEmptyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }
  public final boolean onChangeViewModelCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelCountText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
    }
    return false;
  }
  public final boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }
  public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
    }
    return false;
  }
  public final boolean onChangeViewModelEmptyText(androidx.databinding.ObservableField<java.lang.String> ViewModelEmptyText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelStudentCountTextGet = null;
    java.lang.String viewModelSchoolCountTextGet = null;
    ClassDetailViewModel listState = mListState;
    androidx.databinding.ObservableField<java.lang.String> viewModelInStudentCountText = null;
    java.lang.String viewModelTitleGet = null;
    java.lang.String viewModelInStudentCountTextGet = null;
    java.lang.String viewModelTeacherCountTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelStudentCountText = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSchoolCountText = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTeacherCountText = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

    // 0x7f is every bit in use, and each inner mask is 0x60 plus one slot bit. For example, a new
    // teacher-count text alone gives 0x8, so only the 0x68 read and the teacherCountItem write
    // run.
    if ((dirtyFlags & 0x7fL) != 0) {


        if ((dirtyFlags & 0x61L) != 0) {
        if (listState != null) {
        viewModelStudentCountText = listState.getStudentCountText();
        }
        // When listState is null the getter is skipped, the slot is unregistered, and the view
        // gets null text.
        updateRegistration(0, viewModelStudentCountText);


        if (viewModelStudentCountText != null) {
        viewModelStudentCountTextGet = viewModelStudentCountText.get();
        }
    }
        if ((dirtyFlags & 0x62L) != 0) {
        if (listState != null) {
        viewModelTitle = listState.getGradeName();
        }
        updateRegistration(1, viewModelTitle);


        if (viewModelTitle != null) {
        viewModelTitleGet = viewModelTitle.get();
        }
    }
        if ((dirtyFlags & 0x64L) != 0) {
        if (listState != null) {
        viewModelInStudentCountText = listState.getInStudentCountText();
        }
        updateRegistration(2, viewModelInStudentCountText);


        if (viewModelInStudentCountText != null) {
        viewModelInStudentCountTextGet = viewModelInStudentCountText.get();
        }
        if (viewModelInStudentCountTextGet == null) {
        viewModelInStudentCountTextGet = null;
        }
    }
        if ((dirtyFlags & 0x68L) != 0) {
        if (listState != null) {
        viewModelTeacherCountText = listState.getTeacherCountText();
        }
        updateRegistration(3, viewModelTeacherCountText);


        if (viewModelTeacherCountText != null) {
        viewModelTeacherCountTextGet = viewModelTeacherCountText.get();
        }
    }
        if ((dirtyFlags & 0x70L) != 0) {
        if (listState != null) {
        viewModelSchoolCountText = listState.getUserCountText();
        }
        updateRegistration(4, viewModelSchoolCountText);


        if (viewModelSchoolCountText != null) {
        viewModelSchoolCountTextGet = viewModelSchoolCountText.get();
        }
    }
    }
    // Only a full rebind (0x40) attaches the listeners; later passes leave them in place.
    if ((dirtyFlags & 0x40L) != 0) {

        this.primaryAction.setOnClickListener(mCallback2);
        this.secondaryAction.setOnClickListener(mCallback3);
        this.userCountItem.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        // gradeNameText is set through TextBindingAdapter, and the four count items through
        // setTopText.
        TextBindingAdapter.setText(this.gradeNameText, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        this.inStudentCountItem.setTopText(viewModelInStudentCountTextGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        this.studentCountItem.setTopText(viewModelStudentCountTextGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        this.userCountItem.setTopText(viewModelSchoolCountTextGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        this.teacherCountItem.setTopText(viewModelTeacherCountTextGet);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    boolean viewModelJavaLangObjectNull = false;
    ClassDetailViewModel listState = mListState;



    switch(sourceId) {
        case 2: {
            viewModelJavaLangObjectNull = (listState) != (null);
            if (viewModelJavaLangObjectNull) {




                // Source 2, from primaryAction, opens the class detail.
                listState.openClassDetail(this.getRoot().getContext());
            }
            break;
        }
        case 3: {
            viewModelJavaLangObjectNull = (listState) != (null);
            if (viewModelJavaLangObjectNull) {




                // Source 3, from secondaryAction, opens the class members.
                listState.openClassMembers(this.getRoot().getContext());
            }
            break;
        }
        case 1: {
            viewModelJavaLangObjectNull = (listState) != (null);
            if (viewModelJavaLangObjectNull) {




                // Source 1, from userCountItem, shows the report dialog.
                listState.showReportDialog(this.getRoot().getContext());
            }
            break;
        }
    }
  }
}
