/*
 * Abstract data-binding base for a layout with a ViewPager2 and a BottomNavigationView. A concrete
 * subclass finds both views and passes them to the constructor, which stores each once in a final
 * field for callers to use directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomTabsBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final BottomNavigationView bottomNavigation;
    public BottomTabsBinding(@NonNull Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull ViewPager2 pager,
            @NonNull BottomNavigationView bottomNavigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.bottomNavigation = bottomNavigation;
    }
}
