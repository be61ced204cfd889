/*
 * Binds a header-and-tabs layout to a GradeHomeVm and a GradeHomeFragment. The view model's seven
 * observable fields fill four CustomDoubleText items and three text views, and six click sources
 * call view-model actions. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, re-reads only the sources
 * whose masks match, and writes their values to the views. ClickHandler instances built in the
 * constructor carry a source id from 1 to 6; onClick switches on that id and reads mTeacherInfo
 * and mClassInfo at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

import textadapter.TextBindingAdapter;
import app.belrebex.GradeHomeVm;
import callback.ClickHandler;
import app.teacher.gradehome.GradeHomeFragment;

public class ManagerCountBinding extends HomeBinding implements ClickHandler.ClickCallback {
  /**
   * Null because the layout has no included bound layouts; it is passed to mapBindings together
   * with sViewsWithIds.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view resource ids to slots 12 to 30 of the bindings array, so mapBindings can place views
   * it finds by id. Slots 0 to 11 are the views this class writes to or listens on, located
   * through their binding tags instead.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 12);
    sViewsWithIds.put(R.id.mCollapsingToolbarLayout, 13);
    sViewsWithIds.put(R.id.toolbar, 14);
    sViewsWithIds.put(R.id.tab, 15);
    sViewsWithIds.put(R.id.view_info_mask, 16);
    sViewsWithIds.put(R.id.view_info, 17);
    sViewsWithIds.put(R.id.view_line, 18);
    sViewsWithIds.put(R.id.v_left, 19);
    sViewsWithIds.put(R.id.v_center, 20);
    sViewsWithIds.put(R.id.v_right, 21);
    sViewsWithIds.put(R.id.viewPage, 22);
    sViewsWithIds.put(R.id.managerCountLayout, 23);
    sViewsWithIds.put(R.id.tipTitle, 24);
    sViewsWithIds.put(R.id.tipSelectFamily, 25);
    sViewsWithIds.put(R.id.familyEnd, 26);
    sViewsWithIds.put(R.id.tipSelectTitle, 27);
    sViewsWithIds.put(R.id.countEnd, 28);
    sViewsWithIds.put(R.id.cancel, 29);
    sViewsWithIds.put(R.id.confirm, 30);
  }

  /**
   * These four text views are held here rather than in the base class. Their only binding work is
   * a click listener, attached in the first full rebind.
   */
  @NonNull
  public final AppCompatTextView mTextViewCenter;

  @NonNull
  public final AppCompatTextView mTextViewEnd;

  @NonNull
  public final AppCompatTextView mTextViewLeft;

  /**
   * Each listener is a ClickHandler built with the number in its field name, and onClick uses that
   * number to pick the action. For example, mCallback4 is attached to mTextViewCenter and leads to
   * openClassPage.
   */
  @Nullable
  public final View.OnClickListener mCallback4;

  @Nullable
  public final View.OnClickListener mCallback5;

  @Nullable
  public final View.OnClickListener mCallback6;

  @Nullable
  public final View.OnClickListener mCallback1;

  @Nullable
  public final View.OnClickListener mCallback2;

  @Nullable
  public final View.OnClickListener mCallback3;

  @NonNull
  public final AppCompatTextView mTextViewRight;

  // bits 0-6: view model observables, 7: teacherInfo, 8: classInfo, 9: rebind all
  public long mDirtyFlags = -1L;

  /**
   * Used at inflation: mapBindings walks root and fills a 31-slot array (indices 0 to 30), which
   * the other constructor unpacks by index.
   */
  public ManagerCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  public ManagerCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange. Each
    // bindings index here must agree with sViewsWithIds or with the layout's tags, or the cast to
    // the listed view type fails.
    super(bindingComponent, root, 7
        , (com.google.android.material.appbar.AppBarLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
        , (com.google.android.material.card.MaterialCardView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        , (com.google.android.material.tabs.TabLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (com.obvario.mrzy.customView.CustomToolbar) bindings[14]
        , (android.widget.TextView) bindings[1]
        , (com.obvario.mrzy.customView.CustomDoubleText) bindings[3]
        , (com.obvario.mrzy.customView.CustomDoubleText) bindings[5]
        , (com.obvario.mrzy.customView.CustomDoubleText) bindings[2]
        , (com.obvario.mrzy.customView.CustomDoubleText) bindings[4]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (android.view.View) bindings[18]
        , (androidx.viewpager2.widget.ViewPager2) bindings[22]
        );
    // Clears the binding tag on each tag-located view once it has been found; setRootTag then
    // marks root with this binding.
    this.deleteCountText.setTag(null);
    this.mTextViewLeft = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
    this.mTextViewLeft.setTag(null);
    this.mTextViewCenter = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.mTextViewCenter.setTag(null);
    this.mTextViewRight = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
    this.mTextViewRight.setTag(null);
    this.mTextViewEnd = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
    this.mTextViewEnd.setTag(null);
    this.inviteCountText.setTag(null);
    this.refreshLayout.setTag(null);
    this.classNameText.setTag(null);
    this.groupNameItem.setTag(null);
    this.batchCountItem.setTag(null);
    this.gradeNameItem.setTag(null);
    this.schoolNameItem.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    mCallback4 = new ClickHandler(this, 4);
    mCallback2 = new ClickHandler(this, 2);
    mCallback5 = new ClickHandler(this, 5);
    mCallback3 = new ClickHandler(this, 3);
    mCallback6 = new ClickHandler(this, 6);
    // Replaces the field's initial -1L with just the rebind-all bit before the first pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 512L;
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
    if (33 == variableId) {
        setTeacherInfo((GradeHomeVm) variable);
    }
    else if (19 == variableId) {
        setClassInfo((GradeHomeFragment) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClassInfo(@Nullable GradeHomeFragment ClassInfo) {
    this.mClassInfo = ClassInfo;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setTeacherInfo(@Nullable GradeHomeVm TeacherInfo) {
    this.mTeacherInfo = TeacherInfo;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelFamilyCount((androidx.databinding.ObservableInt) object, fieldId);
        case 3 :
            return onChangeViewModelTipSelectFamily((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeViewModelEndCount((androidx.databinding.ObservableInt) object, fieldId);
        case 5 :
            return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
        case 6 :
            return onChangeViewModelEndTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks the slot dirty. Any other property id returns false and leaves
   * mDirtyFlags unchanged; the six handlers below follow the same rule.
   */
  public final boolean onChangeViewModelTipSelectFamily(androidx.databinding.ObservableField<java.lang.String> ViewModelTipSelectFamily, int fieldId) {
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
  public final boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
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
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
  public final boolean onChangeViewModelFamilyCount(androidx.databinding.ObservableInt ViewModelFamilyCount, int fieldId) {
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
  public final boolean onChangeViewModelEndCount(androidx.databinding.ObservableInt ViewModelEndCount, int fieldId) {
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
  public final boolean onChangeViewModelEndTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelEndTitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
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
    // Locals start as null or 0. When teacherInfo is null each observable stays null,
    // updateRegistration drops the old listener for its slot, and the views get null text or "0".
    java.lang.String viewModelTitleGet = null;
    GradeHomeVm teacherInfo = mTeacherInfo;
    java.lang.String viewModelCountGetInteger = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTipSelectFamily = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelEndTitle = null;
    androidx.databinding.ObservableInt viewModelEndCount = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
    java.lang.String viewModelEndCountGetInteger = null;
    java.lang.String viewModelTipSelectFamilyGet = null;
    java.lang.String viewModelEndTitleGet = null;
    androidx.databinding.ObservableInt viewModelFamilyCount = null;
    java.lang.String viewModelSubtitleGet = null;
    java.lang.String teacherInfoViewModelFamilyCountGetInteger = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
    int viewModelFamilyCountGetInteger = 0;
    androidx.databinding.ObservableInt viewModelCount = null;
    int viewModelCountGet = 0;
    int viewModelEndCountGet = 0;

    // 0x2ff covers bits 0 to 7 plus 0x200, so a pass where only 0x100 is set skips every read.
    if ((dirtyFlags & 0x2ffL) != 0) {


        // Each block's mask is 0x280 (rebind-all plus teacherInfo) plus one slot bit. For example,
        // if only the grade-name field changes, dirtyFlags is 0x1, so only this block and the
        // gradeNameItem write below run.
        if ((dirtyFlags & 0x281L) != 0) {
        if (teacherInfo != null) {
        viewModelTitle = teacherInfo.getGradeName();
        }
        // Re-registering slot 0 before reading moves the listener onto the current field object,
        // so later set() calls on that object come back through onFieldChange.
        updateRegistration(0, viewModelTitle);


        if (viewModelTitle != null) {
        viewModelTitleGet = viewModelTitle.get();
        }
    }
        if ((dirtyFlags & 0x282L) != 0) {
        if (teacherInfo != null) {
        viewModelSubtitle = teacherInfo.getSchoolName();
        }
        updateRegistration(1, viewModelSubtitle);


        if (viewModelSubtitle != null) {
        viewModelSubtitleGet = viewModelSubtitle.get();
        }
    }
        if ((dirtyFlags & 0x284L) != 0) {
        if (teacherInfo != null) {
        // getBatchVisible feeds batchCountItem as a number. A null teacherInfo or field leaves 0,
        // which String.valueOf turns into "0"; a value of 12 becomes "12".
        viewModelFamilyCount = teacherInfo.getBatchVisible();
        }
        updateRegistration(2, viewModelFamilyCount);


        if (viewModelFamilyCount != null) {
        viewModelFamilyCountGetInteger = viewModelFamilyCount.get();
        }


        teacherInfoViewModelFamilyCountGetInteger = java.lang.String.valueOf(viewModelFamilyCountGetInteger);
    }
        if ((dirtyFlags & 0x288L) != 0) {
        if (teacherInfo != null) {
        viewModelTipSelectFamily = teacherInfo.getClassName();
        }
        updateRegistration(3, viewModelTipSelectFamily);


        if (viewModelTipSelectFamily != null) {
        viewModelTipSelectFamilyGet = viewModelTipSelectFamily.get();
        }
    }
        if ((dirtyFlags & 0x290L) != 0) {
        if (teacherInfo != null) {
        viewModelEndCount = teacherInfo.getInviteVisible();
        }
        updateRegistration(4, viewModelEndCount);


        if (viewModelEndCount != null) {
        viewModelEndCountGet = viewModelEndCount.get();
        }


        // Concatenating with an empty string gives the same decimal text as String.valueOf; for
        // example, 3 becomes "3", and a missing field gives "0".
        viewModelEndCountGetInteger = ("")+(viewModelEndCountGet);
    }
        if ((dirtyFlags & 0x2a0L) != 0) {
        if (teacherInfo != null) {
        viewModelCount = teacherInfo.getDeleteVisible();
        }
        updateRegistration(5, viewModelCount);


        if (viewModelCount != null) {
        viewModelCountGet = viewModelCount.get();
        }


        // The delete count is converted the same way and is written to deleteCountText under the
        // same 0x2a0 mask.
        viewModelCountGetInteger = ("")+(viewModelCountGet);
    }
        if ((dirtyFlags & 0x2c0L) != 0) {
        if (teacherInfo != null) {
        viewModelEndTitle = teacherInfo.getGroupName();
        }
        updateRegistration(6, viewModelEndTitle);


        if (viewModelEndTitle != null) {
        viewModelEndTitleGet = viewModelEndTitle.get();
        }
    }
    }
    // Each view is written under the same mask as the block that computed its value, so a view
    // whose source is clean is left untouched.
    if ((dirtyFlags & 0x2a0L) != 0) {

        TextBindingAdapter.setText(this.deleteCountText, viewModelCountGetInteger);
    }
    // Runs only on a full rebind (0x200). The listeners then stay attached, so later passes skip
    // this block.
    if ((dirtyFlags & 0x200L) != 0) {

        // Source ids here: left 3, center 4, right 5, end 6, batchCountItem 2, gradeNameItem 1.
        // Each must match a case in onClick.
        this.mTextViewLeft.setOnClickListener(mCallback3);
        this.mTextViewCenter.setOnClickListener(mCallback4);
        this.mTextViewRight.setOnClickListener(mCallback5);
        this.mTextViewEnd.setOnClickListener(mCallback6);
        this.batchCountItem.setOnClickListener(mCallback2);
        this.gradeNameItem.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x290L) != 0) {

        TextBindingAdapter.setText(this.inviteCountText, viewModelEndCountGetInteger);
    }
    if ((dirtyFlags & 0x288L) != 0) {

        TextBindingAdapter.setText(this.classNameText, viewModelTipSelectFamilyGet);
    }
    if ((dirtyFlags & 0x2c0L) != 0) {

        // The four CustomDoubleText items receive their values through setTopText, and the plain
        // text views through TextBindingAdapter.
        this.groupNameItem.setTopText(viewModelEndTitleGet);
    }
    if ((dirtyFlags & 0x284L) != 0) {

        this.batchCountItem.setTopText(teacherInfoViewModelFamilyCountGetInteger);
    }
    if ((dirtyFlags & 0x281L) != 0) {

        this.gradeNameItem.setTopText(viewModelTitleGet);
    }
    if ((dirtyFlags & 0x282L) != 0) {

        this.schoolNameItem.setTopText(viewModelSubtitleGet);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    boolean viewModelJavaLangObjectNull = false;
    GradeHomeFragment classInfo = mClassInfo;
    GradeHomeVm teacherInfo = mTeacherInfo;



    // Clicks are ignored while teacherInfo is null. classInfo is not checked and may reach
    // openClassSetting as null.
    viewModelJavaLangObjectNull = (teacherInfo) != (null);
    if (viewModelJavaLangObjectNull) {




        // An id other than 1 to 6 matches no case and does nothing.
        switch(sourceId) {
            case 1: {

                teacherInfo.showHelp(this.getRoot().getContext());
                break;
            }
            case 6: {

                // Source 6 is the only action given the fragment and the base class's tabLayout
                // and viewPager. Source 2 gets batchCountItem as its view, and the rest get only
                // the root view's Context.
                teacherInfo.openClassSetting(classInfo, this.tabLayout, this.viewPager);
                break;
            }
            case 4: {

                teacherInfo.openClassPage(this.getRoot().getContext());
                break;
            }
            case 3: {

                teacherInfo.openClassDetail(this.getRoot().getContext());
                break;
            }
            case 5: {

                teacherInfo.showInviteDialog(this.getRoot().getContext());
                break;
            }
            case 2: {

                teacherInfo.showStudentCountPop(this.batchCountItem);
                break;
            }
        }
    }
  }
}
