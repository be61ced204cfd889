/*
 * Plain view binding for a grade row: bind looks up two text views under a ConstraintLayout root
 * and returns an object holding them, with no data variables or rebind cycle. The root view is
 * stored twice, as rootView and as gradeLayout.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.obvario.mrzy.R;

public final class GradeItemBinding3 implements androidx.viewbinding.ViewBinding {

    public final androidx.appcompat.widget.AppCompatTextView gradeName;
    public final androidx.appcompat.widget.AppCompatTextView gradeNumber;
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final androidx.constraintlayout.widget.ConstraintLayout gradeLayout;

    public GradeItemBinding3(androidx.constraintlayout.widget.ConstraintLayout rootView
        , androidx.appcompat.widget.AppCompatTextView gradeName
        , androidx.appcompat.widget.AppCompatTextView gradeNumber
        , androidx.constraintlayout.widget.ConstraintLayout gradeLayout) {
        this.rootView = rootView;
        this.gradeName = gradeName;
        this.gradeNumber = gradeNumber;
        this.gradeLayout = gradeLayout;
    }
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static GradeItemBinding3 bind(View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to the shared error path with id still
        // holding the id that was not found. Reaching the return means both views exist.
        missingId: {
            id = R.id.gradeName;
            androidx.appcompat.widget.AppCompatTextView gradeName = ViewBindings.findChildViewById(rootView, id);
            if (gradeName == null) {
                break missingId;
            }

            id = R.id.gradeNumber;
            androidx.appcompat.widget.AppCompatTextView gradeNumber = ViewBindings.findChildViewById(rootView, id);
            if (gradeNumber == null) {
                break missingId;
            }

            // The root itself serves as gradeLayout, so a root that is not a ConstraintLayout
            // fails this cast with ClassCastException rather than with the missing-view error.
            androidx.constraintlayout.widget.ConstraintLayout gradeLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            return new GradeItemBinding3((androidx.constraintlayout.widget.ConstraintLayout) rootView, gradeName,
                gradeNumber, gradeLayout);
        }
        // Turns the numeric id into its resource name so the exception message names the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
