/*
 * Binds a class-members screen to a GradeHomeDetailVm and an Enabled flag. The view model exposes
 * four observables: student count, loading flag, manage permission and teacher count.
 * executeBindings registers each one as a local field, so a change to any of them arrives through
 * onFieldChange, sets one dirty bit and schedules a rebind. Each pass recomputes only the values
 * whose own bit, the student bit or the full-invalidate bit is set. It then applies them to the
 * count labels' text, the selectAll check state, and the teacherList and root visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapter.CheckBindingAdapter;
import textadapter.TextBindingAdapter;
import app.belrebex.GradeHomeDetailVm;
import app.util.ViewExtKt;
import com.obvario.mrzy.R;

public class TeacherMembersBinding extends SettingsFormBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rootScroll, 6);
    sViewsWithIds.put(R.id.teacherBack, 7);
    sViewsWithIds.put(R.id.hindTeacher, 8);
    sViewsWithIds.put(R.id.searchBack, 9);
    sViewsWithIds.put(R.id.sortMember, 10);
    sViewsWithIds.put(R.id.searchView, 11);
    sViewsWithIds.put(R.id.studentRecycler, 12);
  }

  /**
   * Bits: 0b1 is field 0 (student count), 0b10 is field 1 (loading), 0b100 is field 2 (manage) and
   * 0b1000 is field 3 (teacher count). 0b10000 means the student was set, 0b100000 means Enabled
   * was set, and 64 (0b1000000) is a full invalidate.
   */
  public long mDirtyFlags = -1L;

  // views
  public final FrameLayout rootFrame;

  public TeacherMembersBinding(DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: 0 is the root frame, 1 to 5 are views found by binding tag, and 6 to 12 are
    // the views found by ID.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public TeacherMembersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4, (View) bindings[5], (AppCompatCheckBox) bindings[8], (AppCompatCheckBox) bindings[4], (NestedScrollView) bindings[6], (AppCompatImageView) bindings[9], (AppCompatEditText) bindings[11], (AppCompatCheckBox) bindings[10], (RecyclerView) bindings[12], (AppCompatImageView) bindings[7], (RecyclerView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
    this.root.setTag(null);
    this.selectAll.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.teacherList.setTag(null);
    this.studentLabel.setTag(null);
    this.teacherLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // Local field ids match the updateRegistration calls in executeBindings: 0 is the student
    // count, 1 isLoading, 2 canManage and 3 the teacher count. Each handler only marks its own
    // bit.
    switch(localFieldId) {
      case 0 :
        return onChangeTeacherState((ObservableInt) object, fieldId);
      case 1 :
        return onChangeSearchState((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeSortState((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeHintState((ObservableInt) object, fieldId);
    }
    return false;
  }

  public boolean onChangeTeacherState(ObservableInt TeacherState,
      int fieldId) {
    // Only fieldId 0 counts as a change. Any other id returns false, so no rebind is marked.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0b1L;
        return true;
      }
    }
    return false;
  }
  public boolean onChangeSearchState(ObservableBoolean SearchState,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0b10L;
        return true;
      }
    }
    return false;
  }
  public boolean onChangeSortState(ObservableBoolean SortState,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0b100L;
        return true;
      }
    }
    return false;
  }
  public boolean onChangeHintState(ObservableInt HintState,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0b1000L;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (26 == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (33 == variableId) {
      setStudent((GradeHomeDetailVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnabled(Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0b100000L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setStudent(GradeHomeDetailVm Student) {
    this.mStudent = Student;
    synchronized(this) {
      mDirtyFlags |= 0b10000L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean Enabled = mEnabled;
    int StudentStudentCountGet0 = 0;
    String javaLangStringSTUDENTTemplate = null;
    String studentStudentCountGetN = null;
    GradeHomeDetailVm Student = mStudent;
    ObservableInt StudentTeacherCount = null;
    ObservableInt StudentStudentCount = null;
    ObservableBoolean StudentCanManage = null;
    ObservableBoolean StudentIsLoading = null;
    boolean StudentCanManageGet = false;
    String javaLangStringTEACHERTemplate = null;
    String teacherTeacherCountGetN = null;
    boolean BooleanTrue = false;
    int StudentTeacherCountGet0 = 0;
    boolean StudentIsLoadingGet = false;
    // 0b1011111 covers every bit except Enabled-only (0b100000), so the view-model block is
    // skipped when only Enabled changed.
    if ((dirtyFlags & 0b1011111L) != 0) {
      // The student count is recomputed on its own bit, on a new student (0b10000) or on a full
      // invalidate (64). For example, a count change alone gives 0b1 & 0b1010001 = 1.
      if ((dirtyFlags & 0b1010001L) != 0) {
        if (Student != null) {
          StudentStudentCount = Student.getStudentCount();
        }
        // updateRegistration moves local field 0's listener to the current observable, or drops it
        // when the view model or observable is null. A replaced view model therefore stops driving
        // this label.
        updateRegistration(0, StudentStudentCount);
        if (StudentStudentCount != null) {
          StudentStudentCountGet0 = StudentStudentCount.get();
        }

        // label text: "学生家庭 (<count>)"
        javaLangStringSTUDENTTemplate = ("学生家庭 (") + (StudentStudentCountGet0);
        // For example, a count of 12 gives the prefix plus 12 plus ")", and a null view model
        // leaves the count at 0.
        studentStudentCountGetN = (javaLangStringSTUDENTTemplate) + (")");
      }
      if ((dirtyFlags & 0b1010100L) != 0) {
        if (Student != null) {
          StudentCanManage = Student.getCanManage();
        }
        updateRegistration(2, StudentCanManage);
        if (StudentCanManage != null) {
          StudentCanManageGet = StudentCanManage.get();
        }
      }
      if ((dirtyFlags & 0b1011000L) != 0) {
        if (Student != null) {
          StudentTeacherCount = Student.getTeacherCount();
        }
        updateRegistration(3, StudentTeacherCount);
        if (StudentTeacherCount != null) {
          StudentTeacherCountGet0 = StudentTeacherCount.get();
        }

        // label text: "老师 (<count>)"
        javaLangStringTEACHERTemplate = ("老师 (") + (StudentTeacherCountGet0);
        // Same pattern with the teacher count: 3 gives the teacher prefix, then 3, then ")".
        teacherTeacherCountGetN = (javaLangStringTEACHERTemplate) + (")");
      }
      if ((dirtyFlags & 0b1010010L) != 0) {
        if (Student != null) {
          StudentIsLoading = Student.isLoading();
        }
        updateRegistration(1, StudentIsLoading);
        if (StudentIsLoading != null) {
          StudentIsLoadingGet = StudentIsLoading.get();
        }
      }
    }
    if ((dirtyFlags & 0b1100000L) != 0) {
      // safeUnbox turns a null Enabled into false, so setVisible receives false until Enabled is
      // set.
      BooleanTrue = safeUnbox(Enabled);
    }
    if ((dirtyFlags & 0b1100000L) != 0) {
      ViewExtKt.setVisible(this.root, BooleanTrue);
    }
    if ((dirtyFlags & 0b1010010L) != 0) {
      // selectAll's checked state follows the view model's isLoading observable, and is false when
      // that observable is null.
      CheckBindingAdapter.setChecked(this.selectAll, StudentIsLoadingGet);
    }
    if ((dirtyFlags & 0b1010100L) != 0) {
      // teacherList visibility follows canManage, and is false when the view model or the
      // observable is null.
      ViewExtKt.setVisible(this.teacherList, StudentCanManageGet);
    }
    if ((dirtyFlags & 0b1010001L) != 0) {
      // Each label is set only when its own bits fire, so a pass triggered only by Enabled leaves
      // its text untouched.
      TextBindingAdapter.setText(this.studentLabel, studentStudentCountGetN);
    }
    if ((dirtyFlags & 0b1011000L) != 0) {
      TextBindingAdapter.setText(this.teacherLabel, teacherTeacherCountGetN);
    }
  }
}
