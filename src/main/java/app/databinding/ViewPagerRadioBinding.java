/*
 * Abstract binding for a pager screen switched by two radio buttons, holding a ViewPager2, the two
 * buttons and a HomeVm presenter. Subclasses implement setPresenter, while getPresenter returns
 * whatever was last stored in mPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.teacher.vm.HomeVm;

import com.obvario.mrzy.customView.CustomToolbar;

public abstract class ViewPagerRadioBinding extends ViewDataBinding {

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final ViewPager2 viewPager;

    public HomeVm mPresenter;

    public ViewPagerRadioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 viewPager, RadioButton firstRadio, RadioButton secondRadio,
        RadioGroup topTabs, CustomToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    public abstract void setPresenter(HomeVm homeVm);
    public HomeVm getPresenter() { return mPresenter; }
}
