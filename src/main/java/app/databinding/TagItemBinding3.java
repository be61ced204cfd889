/*
 * Abstract base binding for a single tag item. It holds the tagText view and a TagEntity variable;
 * subclasses implement the setter and store the value into the public tag field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.TagEntity;

public abstract class TagItemBinding3 extends ViewDataBinding {
  public final AppCompatTextView tagText;

  public TagEntity tag;

  public TagItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  public abstract void setTag(TagEntity tag);
}
