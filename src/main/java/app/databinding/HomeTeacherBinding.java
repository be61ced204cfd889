/*
 * Binds the teacher home screen. The constructor maps 26 view slots, including an included filter
 * binding, and creates thirteen numbered click handlers. Setters and observable-field callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings() then snapshots and clears those
 * bits and uses masks to decide which texts to recompute and whether to attach the handlers.
 * Clicks come back through onClick and are routed by handler number to the current HomeVm, or do
 * nothing while no view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obvario.mrzy.common_ui.login.entity.UserEntity;
import com.obvario.mrzy.common_ui.login.entity.UserSchoolEntity;
import com.obvario.mrzy.customView.CustomAppTextView;
import com.obvario.mrzy.customView.CustomDoubleText;
import com.obvario.mrzy.customView.DynamicCircleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.teacher.vm.HomeVm;
import bindingadapter.SupportBindingAdapter;
import callback.ClickHandler;
import textadapter.TextBindingAdapter;
import ui.teacherhome.HomeFragment;

public class HomeTeacherBinding extends MainBinding implements ClickHandler.ClickCallback {

    /**
     * Holds 26 binding slots; slot 16 is reserved for the included filter layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() replaces this with 0x40 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatImageView avatarView;
    public final View.OnClickListener machineCardListener;
    public final View.OnClickListener greetingListener;
    public final View.OnClickListener linkSecondListener;
    public final View.OnClickListener avatarListener;
    public final View.OnClickListener refreshListener;
    public final View.OnClickListener deviceListener;
    public final View.OnClickListener welcomeListener;
    public final View.OnClickListener linkFourthListener;
    public final View.OnClickListener linkThirdListener;
    public final View.OnClickListener scanCardListener;
    public final View.OnClickListener circleListener;
    public final View.OnClickListener expandListener;
    public final View.OnClickListener linkFirstListener;

    static {
        // Puts the include into slot 16 under the root view (index 0), so mapBindings creates its
        // binding there.
        sIncludes.setIncludes(0, new String[]{"home_teacher_filter"}, new int[]{16},
                new int[]{com.obvario.mrzy.R.layout.home_teacher_filter});
        // Views with an id but no binding expressions are looked up by id and placed in slots 17
        // to 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obvario.mrzy.R.id.smartRefresh, 17);
        sViewsWithIds.put(com.obvario.mrzy.R.id.coordinator, 18);
        sViewsWithIds.put(com.obvario.mrzy.R.id.appBar, 19);
        sViewsWithIds.put(com.obvario.mrzy.R.id.toolbar_layout, 20);
        sViewsWithIds.put(com.obvario.mrzy.R.id.tabLayout, 21);
        sViewsWithIds.put(com.obvario.mrzy.R.id.controlFilter, 22);
        sViewsWithIds.put(com.obvario.mrzy.R.id.shadowDy, 23);
        sViewsWithIds.put(com.obvario.mrzy.R.id.homeViewPage, 24);
        sViewsWithIds.put(com.obvario.mrzy.R.id.smooth, 25);
    }

    public HomeTeacherBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 26-entry array by slot index, which the
        // next constructor casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public HomeTeacherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 matches the three observed objects: filter (0), user (1) and
        // subject name field (2), as routed in onFieldChange.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[19]
            , (AppCompatImageView) bindings[9]
            , (DynamicCircleView) bindings[15]
            , (AppCompatTextView) bindings[22]
            , (CoordinatorLayout) bindings[18]
            , (AppCompatImageView) bindings[4]
            , (DrawerLayout) bindings[0]
            , (CustomDoubleText) bindings[6]
            , (AppCompatImageView) bindings[12]
            , (AppCompatTextView) bindings[14]
            , (ViewPager2) bindings[24]
            , (RadioButton) bindings[2]
            , (DatePickerBinding) bindings[16]
            , (CustomAppTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (RadioButton) bindings[1]
            , (AppCompatImageView) bindings[23]
            , (SmartRefreshLayout) bindings[17]
            , (AppCompatImageView) bindings[25]
            , (CustomDoubleText) bindings[8]
            , (CustomDoubleText) bindings[7]
            , (AppCompatTextView) bindings[13]
            , (RadioGroup) bindings[21]
            , (CustomDoubleText) bindings[5]
            , (CollapsingToolbarLayout) bindings[20]
            );
        // Clears the tags data binding used to find bound views, so the views no longer carry
        // them.
        this.expandView.setTag(null);
        this.circleView.setTag(null);
        this.deviceView.setTag(null);
        this.drawerLayout.setTag(null);
        this.linkSecond.setTag(null);
        this.refreshIcon.setTag(null);
        this.schoolNameView.setTag(null);
        this.machineCardTab.setTag(null);
        // This view is held by this class rather than the superclass, so it is taken from slot 3
        // here.
        this.avatarView = (AppCompatImageView) bindings[3];
        this.avatarView.setTag(null);
        // Registers the included filter binding as a child, so it is invalidated, executed and
        // given the lifecycle owner together with this one.
        this.setContainedBinding(this.filterLayout);
        this.subjectView.setTag(null);
        this.greetingView.setTag(null);
        this.scanCardTab.setTag(null);
        this.linkFourth.setTag(null);
        this.linkThird.setTag(null);
        this.welcomeView.setTag(null);
        this.linkFirst.setTag(null);
        this.setRootTag(root);
        // Each handler's number is the case it reaches in onClick. Handlers are built once
        // and attached only during a full rebind.
        this.machineCardListener = new ClickHandler(this, 2);
        this.greetingListener = new ClickHandler(this, 10);
        this.linkSecondListener = new ClickHandler(this, 6);
        this.avatarListener = new ClickHandler(this, 3);
        this.refreshListener = new ClickHandler(this, 11);
        this.deviceListener = new ClickHandler(this, 4);
        this.welcomeListener = new ClickHandler(this, 12);
        this.linkFourthListener = new ClickHandler(this, 8);
        this.linkThirdListener = new ClickHandler(this, 7);
        this.scanCardListener = new ClickHandler(this, 1);
        this.circleListener = new ClickHandler(this, 13);
        this.expandListener = new ClickHandler(this, 9);
        this.linkFirstListener = new ClickHandler(this, 5);
        // Runs after every field is assigned, so the first rebind sees 0x40 with all listeners
        // already built.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 64L;
        }
        this.filterLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included filter still has work.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.filterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; a change arriving while binding sets bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<UserEntity> user = this.user;
        HomeVm viewModel = this.viewModel;
        // 0x2: user changed, 0x40: full rebind
        long userDirty = dirtyFlags & 0x42L;
        String schoolName;
        String welcome;
        String greeting;
        if (userDirty != 0L) {
            // The user holder and the entity inside it can each be null; either leaves the school
            // name null.
            UserEntity userEntity = (user != null) ? user.get() : null;
            UserSchoolEntity userEntitySchoolEntity;
            String userEntityUserRealName;
            if (userEntity != null) {
                userEntitySchoolEntity = userEntity.getSchoolEntity();
                userEntityUserRealName = userEntity.getUserRealName();
            } else {
                userEntityUserRealName = null;
                userEntitySchoolEntity = null;
            }
            schoolName = (userEntitySchoolEntity != null) ? userEntitySchoolEntity.getSchoolName() : null;
            String greetingPrefix = " 你好 " + userEntityUserRealName;
            welcome = " 您好 " + userEntityUserRealName;
            // The greeting gets a trailing space that the welcome text does not.
            greeting = greetingPrefix + " ";
        } else {
            welcome = null;
            schoolName = null;
            greeting = null;
        }
        // 0x4: subject name changed, 0x20: view model changed, 0x40: full rebind
        long subjectDirty = dirtyFlags & 0x64L;
        String subjectText;
        if (subjectDirty != 0L) {
            ObservableField<String> subjectNameLiveData = (viewModel != null) ? viewModel.getTypeLiveData() : null;
            // Re-registers local field 2 on each view model change, so the observer moves to the
            // new view model's field and its changes reach nSubjectNameLiveData.
            this.updateRegistration(2, subjectNameLiveData);
            subjectText = "  " + ((subjectNameLiveData != null) ? subjectNameLiveData.get() : null);
        } else {
            subjectText = null;
        }
        // Listeners are attached only on a full rebind; the handlers are fixed objects, so later
        // passes do not need to reattach them.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.expandView.setOnClickListener(this.expandListener);
            this.circleView.setOnClickListener(this.circleListener);
            this.deviceView.setOnClickListener(this.deviceListener);
            this.linkSecond.setOnClickListener(this.linkSecondListener);
            this.refreshIcon.setOnClickListener(this.refreshListener);
            this.machineCardTab.setOnClickListener(this.machineCardListener);
            this.avatarView.setOnClickListener(this.avatarListener);
            this.greetingView.setOnClickListener(this.greetingListener);
            this.scanCardTab.setOnClickListener(this.scanCardListener);
            this.linkFourth.setOnClickListener(this.linkFourthListener);
            this.linkThird.setOnClickListener(this.linkThirdListener);
            this.welcomeView.setOnClickListener(this.welcomeListener);
            this.linkFirst.setOnClickListener(this.linkFirstListener);
        }
        // The same condition guards computing and writing, so the null values from the else branch
        // are never written to the views.
        if (userDirty != 0L) {
            SupportBindingAdapter.setTextIfPresent(this.schoolNameView, null, schoolName);
            SupportBindingAdapter.setTextIfPresent(this.greetingView, null, greeting);
            SupportBindingAdapter.setTextIfPresent(this.welcomeView, null, welcome);
        }
        if (subjectDirty != 0L) {
            TextBindingAdapter.setText(this.subjectView, subjectText);
        }
        // Runs the child's pending bindings on every pass, which is why the filter's 0x1 bit needs
        // no mask here.
        ViewDataBinding.executeBindingsOn(this.filterLayout);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // sourceId is the number each ClickHandler was built with. Every case reads viewModel at
        // click time and does nothing while it is null.
        switch(sourceId) {
            case 1: {
                HomeVm viewModel = this.viewModel;
                if (viewModel != null) {
                    // Scan card tab: page index 0 with its type key; the machine card case below
                    // uses index 1.
                    viewModel.showPage(0, this.homeViewPage, "type_scan_card");
                }
                break;
            }
            case 2: {
                HomeVm viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showPage(1, this.homeViewPage, "type_machine_card");
                }
                break;
            }
            case 3: {
                HomeVm viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openHelpPage(getRoot().getContext());
                }
                break;
            }
            case 4: {
                HomeVm viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openDeviceActivity(getRoot().getContext());
                }
                break;
            }
            case 5: {
                HomeVm viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openWebPage(this.linkFirst);
                }
                break;
            }
            case 6: {
                HomeVm viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openWebPage(this.linkSecond);
                }
                break;
            }
            case 7: {
                HomeVm viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openWebPage(this.linkThird);
                }
                break;
            }
            case 8: {
                HomeVm viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openWebPage(this.linkFourth);
                }
                break;
            }
            case 9: {
                HomeVm viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.expandAppBar(this.appBar);
                }
                break;
            }
            case 10: {
                HomeVm viewModel = this.viewModel;
                if (viewModel != null) {
                    // Cases 10 and 11 both refresh the profile.
                    viewModel.refreshProfile();
                }
                break;
            }
            case 11: {
                HomeVm viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refreshProfile();
                }
                break;
            }
            case 12: {
                HomeVm viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openOccupationList(this.welcomeView);
                }
                break;
            }
            case 13: {
                HomeFragment presenter = this.presenter;
                HomeVm viewModel = this.viewModel;
                if (viewModel != null) {
                    // The presenter is passed as it is, null included; only the view model is
                    // checked.
                    viewModel.showDialog(presenter);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps numeric variable ids to setters. Returning false tells the caller the variable does
        // not belong to this layout.
        switch(variableId) {
            case 19: {
                setPresenter((HomeFragment) variable);
                break;
            }
            case 49: {
                // Id 49 is accepted, but onPageSelected stores nothing and sets no bit.
                onPageSelected((Integer) variable);
                break;
            }
            case 62: {
                setUser((ObservableField<UserEntity>) variable);
                break;
            }
            case 65: {
                setViewModel((HomeVm) variable);
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    public void onPageSelected(Integer vm) {
    }

    @Override
    public void setPresenter(HomeFragment vm) {
        this.presenter = vm;
        synchronized(this) {
            // Bit 0x8 is in no mask tested by executeBindings; the presenter is read only at click
            // time in onClick.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setUser(ObservableField<UserEntity> vm) {
        // Registers the new holder as local field 1 before storing it, so later changes to its
        // value reach nUser.
        updateRegistration(1, vm);
        this.user = vm;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setViewModel(HomeVm vm) {
        this.viewModel = vm;
        synchronized(this) {
            // Bit 0x20 makes the next pass rebuild the subject text and re-register its observable
            // field.
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included filter binding gets the same lifecycle owner.
        this.filterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration. Returning true means a bit
        // was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return nFilter((DatePickerBinding) object, fieldId);
            case 1 :
                return nUser((ObservableField<UserEntity>) object, fieldId);
            case 2 :
                return nSubjectNameLiveData((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean nFilter(DatePickerBinding filter, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x1 is not tested in executeBindings(), because the filter layout is executed there anyway.
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean nUser(ObservableField<UserEntity> user, int fieldId) {
        // Only field id 0 is acted on; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean nSubjectNameLiveData(ObservableField<String> subjectNameLiveData, int fieldId) {
        // Bit 0x4 falls within the 0x64 subject mask, so the subject text is refreshed on the next
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}
