/*
 * Abstract binding for the create-school screen, exposing seven of the views its constructor
 * receives plus an OccupationVm view model and the owning ActivityCreateSchool as bindable
 * variables. Concrete subclasses implement the two abstract setters, and the getters return
 * whatever value was last stored.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.common_ui.occupation.ui.ActivityCreateSchool;

import occupation.vm.OccupationVm;

public abstract class CreateSchoolBinding extends ViewDataBinding {
  /**
   * Both variables start null, so the getters return null before any assignment.
   */
  public OccupationVm mViewModel;
  public ActivityCreateSchool mActivity;
  public final AppCompatTextView titleText;
  public final AppCompatTextView saveText;
  public final AppCompatEditText provinceEdit;
  public final AppCompatTextView cancelText;
  public final RecyclerView recycleView;
  public final Group tvTag;
  public final AppCompatTextView tipText;
  public CreateSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionText, AppCompatImageView avatarView, AppCompatTextView guideText,
      AppCompatTextView locText, AppCompatTextView maxText, AppCompatTextView menuText,
      AppCompatTextView menuText2, AppCompatTextView nameText, AppCompatTextView hintText,
      AppCompatImageView photoImage, AppCompatEditText provinceEdit, AppCompatTextView provinceText,
      AppCompatTextView rightText, AppCompatTextView rightText2, AppCompatTextView searchHint,
      AppCompatTextView searchText, AppCompatImageView selectImage, AppCompatImageView staffImage,
      AppCompatImageView studentImage, RecyclerView recycleView, View teacherExpand, Group tvTag,
      AppCompatTextView viewCreate, AppCompatTextView viewPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are filled by parameter position, not by matching names: actionText becomes
    // titleText, menuText becomes saveText, searchText becomes cancelText and viewCreate becomes
    // tipText, so a caller must pass views in parameter order.
    this.titleText = actionText;
    this.saveText = menuText;
    this.provinceEdit = provinceEdit;
    this.cancelText = searchText;
    this.recycleView = recycleView;
    this.tvTag = tvTag;
    this.tipText = viewCreate;
  }
  public abstract void setViewModel(OccupationVm ViewModel);
  public OccupationVm getViewModel() { return mViewModel; }
  public abstract void setActivity(ActivityCreateSchool Activity);
  public ActivityCreateSchool getActivity() { return mActivity; }
}
