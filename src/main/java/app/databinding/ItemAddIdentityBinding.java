/*
 * View binding for the item_add_identity_layout layout, exposing its root ConstraintLayout, an
 * image view and a text view. Both inflate overloads funnel into bind, which looks up each child
 * by id. It builds the binding only when every child is found; otherwise it throws with the
 * resource name of the first view that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvario.mrzy.R;

public final class ItemAddIdentityBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemBackView;

  @NonNull
  public final AppCompatTextView recoverView;

  public ItemAddIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemBackView, @NonNull AppCompatTextView recoverView) {
    this.rootView = rootView;
    this.itemBackView = itemBackView;
    this.recoverView = recoverView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false lets the parent supply layout params, while attaching
    // happens separately below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_add_identity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddIdentityBinding bind(@NonNull View rootView) {
    // id holds the view that could not be found when the block is left early
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that failed. For
    // example, if itemBack is found but recover is not, the message names R.id.recover.
    missingId: {
      id = R.id.itemBack;
      AppCompatImageView itemBackView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.itemBack);
      if (itemBackView == null) {
        break missingId;
      }

      id = R.id.recover;
      AppCompatTextView recoverView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recover);
      if (recoverView == null) {
        break missingId;
      }

      return new ItemAddIdentityBinding((ConstraintLayout) rootView, itemBackView, recoverView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
