/*
 * Declares the view references and the bindable variables for a form with name, phone and
 * verification code inputs, a countdown send control and a view group. Subclasses supply sixteen
 * views through the constructor, and nine of them are kept as fields. The variable fields are all
 * nullable. Values reach them only through the abstract setters, whose implementations decide when
 * and how the views are updated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.occupation.ui.ActivityCompleteAndCreateSchoolInfo;
import com.obvario.mrzy.customView.CountDownTextView;
import occupation.vm.GradeSchoolViewModel;

public abstract class CompleteSchoolInfoBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText codeInput;
    /**
     * Holds the view passed in as countDownView, which is a CountDownTextView rather than a plain
     * button.
     */
    @NonNull
    public final CountDownTextView sendButton;
    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references
     * rather than to one widget.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group formGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText nameInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText phoneInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;
    // variables
    @Nullable
    public Boolean agreed;
    /**
     * Every variable field is a boxed or reference type that starts as null. Unboxing agreed, age
     * or grade without a null check throws NullPointerException.
     */
    @Nullable
    public Integer age;
    @Nullable
    public ActivityCompleteAndCreateSchoolInfo activity;
    @Nullable
    public Integer grade;
    /**
     * The only view-model variable; the rest are plain values.
     */
    @Nullable
    public GradeSchoolViewModel schoolInfo;
    @Nullable
    public String parentName;
    @Nullable
    public String parentPhone;
    @Nullable
    public String schoolName;
    @Nullable
    public String studentName;
    @Nullable
    public String verifyCode;

    /**
     * Subclasses must pass the views in exactly this order, which is neither alphabetical nor
     * grouped by type. If two arguments of the same type were swapped, such as hintLabel and
     * subtitleText, the code would still compile but would bind the wrong views.
     */
    public CompleteSchoolInfoBinding(Object _bindingComponent, View root_, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView hintLabel
        , androidx.appcompat.widget.AppCompatEditText codeInput
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView phoneError
        , androidx.appcompat.widget.AppCompatImageView avatarIcon
        , androidx.appcompat.widget.AppCompatEditText nameInput
        , View xx1
        , View xx2
        , androidx.appcompat.widget.AppCompatEditText phoneInput
        , androidx.constraintlayout.widget.Group formGroup
        , CountDownTextView countDownView
        , androidx.appcompat.widget.AppCompatTextView codeError
        , androidx.appcompat.widget.AppCompatImageView arrowIcon
        , androidx.appcompat.widget.AppCompatTextView titleLabel
        , View xx3
        , View xx4
    ) {
        super(_bindingComponent, root_, localFieldCount);
        this.hintLabel = hintLabel;
        this.codeInput = codeInput;
        this.subtitleText = subtitleText;
        this.avatarIcon = avatarIcon;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.formGroup = formGroup;
        // The countdown parameter is stored under the name sendButton.
        this.sendButton = countDownView;
        this.titleLabel = titleLabel;
    }
    /**
     * Each setter accepts null. The subclass implementation decides whether the value is stored
     * and when the views refresh.
     */
    public abstract void setAgreed(@Nullable Boolean Agreed);
    public abstract void setAge(@Nullable Integer Age);
    public abstract void setActivity(@Nullable ActivityCompleteAndCreateSchoolInfo Activity);
    public abstract void setGrade(@Nullable Integer Grade);
    public abstract void setSchoolInfo(@Nullable GradeSchoolViewModel SchoolInfo);
    public abstract void setParentName(@Nullable String ParentName);
    public abstract void setParentPhone(@Nullable String ParentPhone);
    public abstract void setSchoolName(@Nullable String SchoolName);
    public abstract void setStudentName(@Nullable String StudentName);
    public abstract void setVerifyCode(@Nullable String VerifyCode);
}
