/*
 * Abstract base binding for a row of count labels. The constructor stores its labelOne argument as
 * labelOne, mediaCount as labelTwo and fileCount as labelThree, and it declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StatBinding extends ViewDataBinding {
  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public StatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelOne, AppCompatTextView aboutCount, AppCompatTextView dynamicCount,
      AppCompatTextView mediaCount, AppCompatTextView fileCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOne = labelOne;
    this.labelTwo = mediaCount;
    this.labelThree = fileCount;
  }
}
