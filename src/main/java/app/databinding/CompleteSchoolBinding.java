/*
 * Binds a school-information form layout and keeps it in step with the values set on it. Each
 * setter stores its value, sets one bit in mDirtyFlags, notifies the property and requests a
 * rebind. executeBindings reads and clears that mask under the object lock and updates only the
 * views whose bits are set. Three ClickHandler listeners route taps back into onClick with source
 * ids 1, 2 and 3. onClick then calls the school view model or the activity with the current field
 * values, but only when that target is non-null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.obvario.mrzy.R;

/**
 * Entry point into the data binding layout.
 */
public class CompleteSchoolBinding extends CompleteSchoolInfoBinding implements ClickHandler.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Fills slots 6 to 16 of the 17-slot bindings array given to mapBindings; slots 0 to 5 hold
     * the root layout and the views that the constructor clears tags on and executeBindings binds.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds2 = new SparseIntArray();

    static {
        sViewsWithIds2.put(R.id.stepIcon, 6);
        sViewsWithIds2.put(R.id.completeTipTitle, 7);
        sViewsWithIds2.put(R.id.completeUserName, 8);
        sViewsWithIds2.put(R.id.firstLine, 9);
        sViewsWithIds2.put(R.id.phone, 10);
        sViewsWithIds2.put(R.id.twoLine, 11);
        sViewsWithIds2.put(R.id.code, 12);
        sViewsWithIds2.put(R.id.threeLine, 13);
        sViewsWithIds2.put(R.id.textSubject, 14);
        sViewsWithIds2.put(R.id.foreLine, 15);
        sViewsWithIds2.put(R.id.referText, 16);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit mask of pending changes: 0x1 schoolInfo, 0x2 studentName, 0x4 agreed, 0x8 schoolName,
     * 0x10 grade, 0x20 age, 0x40 parentPhone, 0x80 verifyCode, 0x100 activity, 0x200 parentName,
     * 0x400 full invalidation. It starts at -1 so every bit is set until the first
     * executeBindings, and it is only read or written inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener is a ClickHandler that calls onClick with its own source id: 2 for this one, 3
     * for submit and 1 for send code. They are attached to views only on a full rebind.
     */
    @Nullable
    public final View.OnClickListener completeClickListener;
    @Nullable
    public final View.OnClickListener submitClickListener;
    @Nullable
    public final View.OnClickListener sendCodeClickListener;

    /**
     * Finds the 17 views under root with mapBindings, then hands the filled array to the array
     * constructor.
     */
    public CompleteSchoolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, sViewsWithIds2));
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 and the 0x400 left by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Sends a numeric variable id to its typed setter; a value of the wrong type fails the
        // cast with ClassCastException. An unknown id changes nothing and returns false.
        if (33 == variableId) {
            setSchoolInfo((occupation.vm.GradeSchoolViewModel) variable);
        } else if (7 == variableId) {
            setStudentName((java.lang.String) variable);
        } else if (38 == variableId) {
            setAgreed((java.lang.Boolean) variable);
        } else if (41 == variableId) {
            setSchoolName((java.lang.String) variable);
        } else if (45 == variableId) {
            setGrade((java.lang.Integer) variable);
        } else if (47 == variableId) {
            setAge((java.lang.Integer) variable);
        } else if (39 == variableId) {
            setParentPhone((java.lang.String) variable);
        } else if (46 == variableId) {
            setVerifyCode((java.lang.String) variable);
        } else if (1 == variableId) {
            setActivity((com.obvario.mrzy.common_ui.occupation.ui.ActivityCompleteAndCreateSchoolInfo) variable);
        } else if (13 == variableId) {
            setParentName((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.obvario.mrzy.common_ui.occupation.ui.ActivityCompleteAndCreateSchoolInfo Activity) {
        // Every setter keeps this order: store the field, set its dirty bit under the lock, notify
        // the property id, then request a rebind. executeBindings tests only bits 0x4 and 0x400,
        // so most setters change only what onClick reads on a later tap.
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStudentName(@Nullable java.lang.String StudentName) {
        this.studentName = StudentName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setParentName(@Nullable java.lang.String ParentName) {
        this.parentName = ParentName;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setSchoolInfo(@Nullable occupation.vm.GradeSchoolViewModel SchoolInfo) {
        this.schoolInfo = SchoolInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setAgreed(@Nullable java.lang.Boolean Agreed) {
        // Bit 0x4 is the one setter bit that executeBindings reacts to, through its 0x404 test, to
        // refresh the form group.
        this.agreed = Agreed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setParentPhone(@Nullable java.lang.String ParentPhone) {
        this.parentPhone = ParentPhone;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setSchoolName(@Nullable java.lang.String SchoolName) {
        this.schoolName = SchoolName;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setGrade(@Nullable java.lang.Integer Grade) {
        this.grade = Grade;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setVerifyCode(@Nullable java.lang.String VerifyCode) {
        this.verifyCode = VerifyCode;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setAge(@Nullable java.lang.Integer Age) {
        this.age = Age;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask instead of OR-ing into it; 0x400 matches both the 0x400 and
            // 0x404 tests, so a full pass attaches the listeners and refreshes visibility.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter that runs during the pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean agreed = this.agreed;
        boolean safeUnboxAgreed = false;
        // safeUnbox turns a null agreed into false. Example: setAgreed(TRUE) sets 0x4, 0x4 & 0x404
        // is nonzero, and setVisible on formGroup receives true.
        if ((dirtyFlags & 0x404L) != 0) {
            // read safeUnbox(agreed)
            safeUnboxAgreed = ViewDataBinding.safeUnbox(agreed);
        }

        // The click listeners and the setClickBackOrFinish call on avatarIcon run only on a full
        // invalidation, never after a single setter.
        if ((dirtyFlags & 0x400L) != 0) {
            this.titleLabel.setOnClickListener(completeClickListener);
            this.hintLabel.setOnClickListener(submitClickListener);
            app.util.ViewExtKt.setClickBackOrFinish(this.avatarIcon, getRoot().getContext(), false);
            this.sendButton.setOnClickListener(sendCodeClickListener);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            app.util.ViewExtKt.setVisible(this.formGroup, safeUnboxAgreed
            );
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids come from the ClickHandler instances built in the constructor: 1 sends the
        // verification code, 2 calls the activity's showPicker and 3 submits the form.
        switch (sourceId) {
            case 1: {
                // schoolInfo != null
                boolean schoolInfoJavaLangObjectNull = false;
                // schoolInfo
                occupation.vm.GradeSchoolViewModel schoolInfo = this.schoolInfo;


                // Copying the field into a local first means the null check and the call use the
                // same reference; a null schoolInfo makes the tap do nothing.
                schoolInfoJavaLangObjectNull = (schoolInfo) != (null);
                if (schoolInfoJavaLangObjectNull) {


                    schoolInfo.

                            sendVerificationCode(sendButton, phoneInput);
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.obvario.mrzy.common_ui.occupation.ui.ActivityCompleteAndCreateSchoolInfo activity = this.activity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.

                            showPicker();
                }
                break;
            }
            case 3: {
                // schoolInfo != null
                boolean schoolInfoJavaLangObjectNull = false;
                // schoolInfo
                occupation.vm.GradeSchoolViewModel schoolInfo = this.schoolInfo;
                // studentName
                java.lang.String studentName = this.studentName;
                // age
                java.lang.Integer age = this.age;
                // schoolName
                java.lang.String schoolName = this.schoolName;
                // grade
                java.lang.Integer grade = this.grade;
                // parentPhone
                java.lang.String parentPhone = this.parentPhone;
                // verifyCode
                java.lang.String verifyCode = this.verifyCode;
                // activity
                com.obvario.mrzy.common_ui.occupation.ui.ActivityCompleteAndCreateSchoolInfo activity = this.activity;
                // parentName
                java.lang.String parentName = this.parentName;


                // The form values are whatever the setters last stored and may be null. Only
                // schoolInfo is checked; activity and the other values go to submitSchool as they
                // are, along with the four input views.
                schoolInfoJavaLangObjectNull = (schoolInfo) != (null);
                if (schoolInfoJavaLangObjectNull) {


                    schoolInfo.

                            submitSchool(activity, verifyCode, age, grade, schoolName, studentName, parentName, parentPhone

                                    , nameInput, sendButton, phoneInput, codeInput);
                }
                break;
            }
        }
    }

    public CompleteSchoolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are tracked. Each slot is cast to the type
        // the superclass constructor expects, and the slot numbers must match those used by
        // mapBindings; for example, slot 12 is the view with id code.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[15]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
                , (androidx.constraintlayout.widget.Group) bindings[2]
                , (com.obvario.mrzy.customView.CountDownTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[11]
        );
        // Resets the tag of each view taken from slots 0 to 5: the root layout and the views that
        // executeBindings binds.
        this.titleLabel.setTag(null);
        this.hintLabel.setTag(null);
        this.avatarIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.formGroup.setTag(null);
        this.sendButton.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        completeClickListener = new ClickHandler(this, 2);
        submitClickListener = new ClickHandler(this, 3);
        sendCodeClickListener = new ClickHandler(this, 1);
        // Sets bit 0x400 so the first executeBindings attaches the listeners and sets the form
        // group's visibility.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is ignored.
        return false;
    }

}
