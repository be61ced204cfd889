/*
 * Abstract binding for a layout with a ViewPager2 and a bottom navigation bar, both exposed as
 * non-null fields. Subclasses pass in the views found in the layout and the number of observed
 * fields that ViewDataBinding needs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding2 extends ViewDataBinding {

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  public MainBinding2(Object bindingComponent, View root, int localFieldCount,
      ViewPager2 pager, BottomNavigationView bottomNavigation) {
    super(bindingComponent, root, localFieldCount);
    this.pager = pager;
    this.bottomNavigation = bottomNavigation;
  }

  
}
