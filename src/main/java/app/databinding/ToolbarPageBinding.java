/*
 * Mirrors three LiveData values of a PageViewModel onto the toolbar texts and the right icon. It
 * also shows or hides the right icon and title text depending on whether the view model has data.
 * setViewModel, LiveData changes and invalidateAll set dirty bits. executeBindings takes and
 * clears the mask, registers each LiveData in local slots 0 to 2 and updates only the views whose
 * masks overlap the bits it took. Clicks on the left icon, title and right icon reach onClick with
 * ids 1, 2 and 3 and are forwarded to the view model together with the root view's context.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import app.belrebex.PageViewModel;
import imageadapter.ImageBindingAdapter;
import com.obvario.mrzy.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a PageViewModel's name, count, title and data to the toolbar views and sends three clicks
 * through onClick. Dirty bits: 0x1 name, 0x2 count, 0x4 title, 0x8 view model reference,
 * 0x10 full rebind.
 */
public class ToolbarPageBinding extends ToolbarBinding implements ClickHandler.ClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the content container, in slot 5, has no expression; slots 0 to 4 are the toolbar and its
   * tagged views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tool_bar_content, 5);
  }

  public final View.OnClickListener mCallback2;

  public final View.OnClickListener mCallback3;

  public final View.OnClickListener mCallback1;

  public long mDirtyFlags = -1L;

  public ToolbarPageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, 
    ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ToolbarPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields: LiveData slot 0 is the name, slot 1 the count and slot 2 the title.
    super(bindingComponent, root, 3
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (Toolbar) bindings[0]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.toolbar.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickHandler(this, 2);
    mCallback3 = new ClickHandler(this, 3);
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 passes every mask in executeBindings, so a full rebind reads all three LiveData
      // values, repeats the data check and attaches the listeners.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // These unchecked casts hold only while the slot numbers here match the
        // updateLiveDataRegistration calls in executeBindings.
        return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelCount((MutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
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
    java.lang.String viewModelNameValue = null;
    int viewModelCountValue = 0;
    java.lang.String viewModelTitleValue = null;
    int viewModelDataVisibility = 0;
    PageViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x1fL) != 0) {
        // 0x19 covers a name change, a new view model or a full rebind. For example, a count
        // change alone (0x2) skips this block and leaves titleText untouched below.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<String> viewModelName = null;
            if (viewModel != null) {
              // read viewModel.name
              viewModelName = viewModel.getName();
            }
            // Moves the observation to the LiveData of the current view model, so a replaced view
            // model's old LiveData stops triggering rebinds. Passing null removes slot 0.
            updateLiveDataRegistration(0, viewModelName);

            if (viewModelName != null) {
              // read viewModel.name.value
              viewModelNameValue = viewModelName.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<Integer> viewModelCount = null;
            if (viewModel != null) {
              // read viewModel.count
              viewModelCount = viewModel.getCount();
            }
            updateLiveDataRegistration(1, viewModelCount);
            // A missing LiveData or a null value unboxes to 0, so the icon is then loaded with a
            // count of 0.
            viewModelCountValue = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<String> viewModelTitle = null;
            if (viewModel != null) {
              // read viewModel.title
              viewModelTitle = viewModel.getTitle();
            }
            updateLiveDataRegistration(2, viewModelTitle);

            if (viewModelTitle != null) {
              // read viewModel.title.value
              viewModelTitleValue = viewModelTitle.getValue();
            }
        }
        // data is read without registering it, so its visibility is refreshed only for a new view
        // model or a full rebind. A change to data inside the same view model is not picked up.
        if ((dirtyFlags & 0x18L) != 0) {
            // read viewModel.data == null
            boolean viewModelDataNull = (viewModel != null ? viewModel.getData() : null) == null;
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModelDataNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // A null view model or null data gives GONE for both views; anything else gives
            // VISIBLE.
            viewModelDataVisibility = viewModelDataNull ? View.GONE : View.VISIBLE;
        }
    }
        // The callback objects never change, so only a full rebind attaches them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.leftIcon.setOnClickListener(mCallback1);
            this.rightIcon.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.rightIcon.setVisibility(viewModelDataVisibility);
            this.titleText.setVisibility(viewModelDataVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
              // The count goes into loadImage's first int argument next to the constant 3; no
              // string source is passed.
              ImageBindingAdapter.loadImage(this.rightIcon, null, null, viewModelCountValue, 3, 0.000000f, 0, 0.000000f, false, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelNameValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleValue);
        }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    android.content.Context context;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull1 = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull2 = false;
    PageViewModel viewModel = mViewModel;



    // Each case skips silently while no view model is set, and reads the context from the root
    // view only when it is needed.
    switch(sourceId) {
      // The title text (id 2) and the right icon (id 3) both call onActionClick; only the left
      // icon (id 1) calls onBackClick.
      case 2: {

        viewModelJavaLangObjectNull1 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull1) {


          context = getRoot().getContext();

            viewModel.onActionClick(context);
        }
        break;
      }
      case 3: {

        viewModelJavaLangObjectNull2 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull2) {


          context = getRoot().getContext();

            viewModel.onActionClick(context);
        }
        break;
      }
      case 1: {

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          context = getRoot().getContext();

            viewModel.onBackClick(context);
        }
        break;
      }
    }
  }
  public final boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
    // Field id 0 means the LiveData value changed. Any other id returns false and leaves the mask
    // alone.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelCount(MutableLiveData<Integer> ViewModelCount, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // 54 is the view model variable id; any other id returns false.
      if (54 == variableId) {
        setViewModel((PageViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(PageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is in every view mask except the listener one, so a new view model rereads all
      // three LiveData values and repeats the data check.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

}
