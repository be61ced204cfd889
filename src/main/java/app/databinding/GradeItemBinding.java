/*
 * Plain view binding for a grade row. bind() looks up the name and number text views under a
 * ConstraintLayout root and builds the holder, or throws with the first id it could not find.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvario.mrzy.R;

public final class GradeItemBinding implements ViewBinding{

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView gradeNameView;

  public final AppCompatTextView gradeNumberView;

  public final ConstraintLayout containerLayout;

  public GradeItemBinding(ConstraintLayout rootLayout, AppCompatTextView gradeNameView,
      AppCompatTextView gradeNumberView, ConstraintLayout containerLayout) {
    this.rootLayout = rootLayout;
    this.gradeNameView = gradeNameView;
    this.gradeNumberView = gradeNumberView;
    this.containerLayout = containerLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static GradeItemBinding bind( View rootView) {

    int id;
    // id is set before each lookup, so when a break leaves the block, id still names the view that
    // was missing.
    missingId: {
      id = R.id.gradeName;
      AppCompatTextView gradeNameView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.gradeName);
      if (gradeNameView == null) {
        break missingId;
      }

      id = R.id.gradeNumber;
      AppCompatTextView gradeNumberView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.gradeNumber);
      if (gradeNumberView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The same root layout fills both rootLayout and containerLayout.
      return new GradeItemBinding(layout, gradeNameView, gradeNumberView,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if gradeName is found but gradeNumber is not, id holds R.id.gradeNumber and the
    // message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
