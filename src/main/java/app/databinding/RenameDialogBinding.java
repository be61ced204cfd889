/*
 * View binding for a rename dialog. bind looks up the back, cancel, confirm, file name and title
 * views under the given root, and the constructor keeps every one of them except back. The lookups
 * run in a fixed order inside a labelled block, and the first missing view breaks out of it.
 * Because id still holds that view's id at that point, the thrown NullPointerException names the
 * missing view's resource.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvario.mrzy.R;

public final class RenameDialogBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final AppCompatEditText fileName;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * back is checked during bind but is not stored in any field.
   */
  public RenameDialogBinding(@NonNull ConstraintLayout rootView, AppCompatImageView back,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView confirm,
      @NonNull AppCompatEditText fileName, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.fileName = fileName;
    this.title = title;
  }

  public static RenameDialogBinding bind(@NonNull View rootView) {
    // Declared outside the block so that it still holds the failing id after a break.
    int id;

    // Each lookup sets id before searching. A null result breaks to the error path below with that
    // id still in place.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's children for the id and returns null when no child
      // has it.
      AppCompatImageView back = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.fileName;
      AppCompatEditText fileName = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new RenameDialogBinding((ConstraintLayout) rootView, back, cancel, confirm, fileName,
          title);
    }

    // For example, if the confirm lookup fails, id is R.id.confirm here, and the message ends with
    // that view's full resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to the constructor.
    return rootView;
  }

}
