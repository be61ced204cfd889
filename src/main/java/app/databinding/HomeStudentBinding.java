/*
 * Binds the student home screen to a HomeVm, an observable user entity, the view model's
 * observable card type and a logged-in flag, and records changes in the bitmask mDirtyFlags.
 * Setters and observable callbacks OR bits into the mask and call requestRebind. executeBindings
 * then takes and clears the mask under the object lock and updates only the views whose bits are
 * set. Six ClickHandler listeners feed onClick, which reads the current view model when the click
 * happens. The included filter binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import textadapter.TextBindingAdapter;
import callback.ClickHandler;
import bindingadapter.SupportBindingAdapter;
import home.vm.HomeVm;
import ui.studenthome.StudentHomeFragment;
import app.util.ViewExtKt;

/**
 * Binds the student home layout to HomeVm, user info and the logged-in flag. It wraps the included
 * filter binding and routes six click listeners through onClick.
 */
public class HomeStudentBinding extends HomeBinding2 implements ClickHandler.ClickCallback {

    /**
     * Declares one included layout, home_student_filter, which is placed in bindings slot 9 inside
     * the root view at slot 0.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized to the same 25 slots that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0
                , new String[]{"home_student_filter"}
                , new int[]{9}
                , new int[]{com.obvario.mrzy.R.layout.home_student_filter});
        // Views found by id take slots 10 to 24; slots 1 to 8 are bound views that are not listed
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obvario.mrzy.R.id.smartRefresh, 10);
        sViewsWithIds.put(com.obvario.mrzy.R.id.coordinator, 11);
        sViewsWithIds.put(com.obvario.mrzy.R.id.appBar, 12);
        sViewsWithIds.put(com.obvario.mrzy.R.id.toolbar_layout, 13);
        sViewsWithIds.put(com.obvario.mrzy.R.id.tabLayout, 14);
        sViewsWithIds.put(com.obvario.mrzy.R.id.controlFilter, 15);
        sViewsWithIds.put(com.obvario.mrzy.R.id.shadowDy, 16);
        sViewsWithIds.put(com.obvario.mrzy.R.id.homeUserClass, 17);
        sViewsWithIds.put(com.obvario.mrzy.R.id.homeViewPage, 18);
        sViewsWithIds.put(com.obvario.mrzy.R.id.dateGroup, 19);
        sViewsWithIds.put(com.obvario.mrzy.R.id.circleView, 20);
        sViewsWithIds.put(com.obvario.mrzy.R.id.dateWeek, 21);
        sViewsWithIds.put(com.obvario.mrzy.R.id.dateDay, 22);
        sViewsWithIds.put(com.obvario.mrzy.R.id.dateMouth, 23);
        sViewsWithIds.put(com.obvario.mrzy.R.id.smooth, 24);

    }

    /**
     * Each listener wraps a ClickHandler carrying a fixed source id, which onClick switches on;
     * each field's number matches that id.
     */
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener6;
    public final android.view.View.OnClickListener clickListener5;

    public final android.view.View.OnClickListener clickListener1;
    /**
     * mapBindings fills a 25-slot array from the inflated root, and the second constructor unpacks
     * it by index.
     */
    public HomeStudentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public HomeStudentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved for registrations, slot 0 the filter, 1 the user info
        // and 2 the card type, matching the cases in onFieldChange. The casts take views out of
        // the array by slot, in the parameter order the parent expects rather than numeric order.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.viewpager2.widget.ViewPager2) bindings[18]
                , (android.widget.RadioButton) bindings[2]
                , (DateFilterBinding) bindings[9]
                , (com.obvario.mrzy.customView.CustomAppTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.RadioButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.widget.RadioGroup) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
        );
        // Bound views have their layout tags cleared; only the root keeps a tag, which setRootTag
        // points at this binding.
        this.expandView.setTag(null);
        this.drawerLayout.setTag(null);
        this.reloadView.setTag(null);
        this.machineCardView.setTag(null);
        // Registers the included filter binding as a child of this one.
        setContainedBinding(this.filterBinding);
        this.cardTypeView.setTag(null);
        this.greetingView.setTag(null);
        this.scanCardView.setTag(null);
        this.welcomeView.setTag(null);
        this.loggedInView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener6 = new ClickHandler(this, 6);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops every other bit: 0x80 alone stands for a full
            // rebind, and each mask tested in executeBindings includes it.
            mDirtyFlags = 0x80L;
        }
        // The child is invalidated too, so a full refresh reaches the filter views.
        filterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending for this binding.
        if (filterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from registration slot 0, 1 or 2 to its handler, which sets flag 0x1,
        // 0x2 or 0x4; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFilter((DateFilterBinding) object, fieldId);
            case 1:
                return onChangeUserInfo((androidx.databinding.ObservableField<com.obvario.mrzy.common_ui.login.entity.UserEntity>) object, fieldId);
            case 2:
                return onChangeGreeting((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Flag 0x1 matches none of the masks in executeBindings, so a filter change leads only to the
     * unconditional executeBindingsOn call at the end of that method.
     */
    public final boolean onChangeFilter(DateFilterBinding Filter, int fieldId) {
        // 0: the whole observable changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flag 0x2 is tested by mask 0x82, which rewrites both greeting texts from the current user
     * entity.
     */
    public final boolean onChangeUserInfo(androidx.databinding.ObservableField<com.obvario.mrzy.common_ui.login.entity.UserEntity> UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fires when the card type observable that executeBindings registered in slot 2 changes; flag
     * 0x4 falls in mask 0xc4, which refreshes the card type text.
     */
    public final boolean onChangeGreeting(androidx.databinding.ObservableField<java.lang.String> Greeting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included filter binding observes with the same lifecycle as
        // this one.
        filterBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // Source ids match the views they are attached to in executeBindings: 1 scan card, 2
        // machine card, 3 expand, 4 greeting, 5 reload, 6 welcome. Every case copies viewModel to
        // a local and does nothing when it is null.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                HomeVm viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Shows page 0 with the scan card key; case 2 does the same with page 1 and
                    // the machine card key.
                    viewModel.showPage(0, homeViewPage, "type_scan_card");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                HomeVm viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showPage(1, homeViewPage, "type_machine_card");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                HomeVm viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.expandAppBar(appBar);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                HomeVm viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The greeting view (id 4) and the reload view (id 5) both lead to
                    // reloadTheme.
                    viewModel.reloadTheme();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                HomeVm viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.reloadTheme();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                HomeVm viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openOccupationList(welcomeView);
                }
                break;
            }
        }
    }

    @Override
    public void setPresenter(@Nullable StudentHomeFragment Presenter) {
    }

    public void setTabIndex(@Nullable Integer TabIndex) {
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 19, 49, 62, 32 and 65 are accepted; any other id returns false, so the caller learns
        // this layout has no such variable.
        if (19 == variableId) {
            setPresenter((StudentHomeFragment) variable);
        } else if (49 == variableId) {
            setTabIndex((java.lang.Integer) variable);
        } else if (62 == variableId) {
            setUserInfo((androidx.databinding.ObservableField<com.obvario.mrzy.common_ui.login.entity.UserEntity>) variable);
        } else if (32 == variableId) {
            setLoggedIn((java.lang.Boolean) variable);
        } else if (65 == variableId) {
            setViewModel((HomeVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x20, which only mask 0xa0 tests, so a new flag changes loggedInView's visibility and
     * leaves the greeting and card type texts alone.
     */
    @Override
    public void setLoggedIn(@Nullable Boolean loggedIn) {
        this.loggedIn = loggedIn;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // The same id 32 that setVariable uses is reported to property listeners before the rebind
        // is scheduled.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable androidx.databinding.ObservableField<com.obvario.mrzy.common_ui.login.entity.UserEntity> UserInfo) {
        // Slot 1 is re-registered to the new observable first, so later changes to its value call
        // onChangeUserInfo; the 0x2 bit then refreshes both greeting texts.
        updateRegistration(1, UserInfo);
        this.userInfo = UserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeVm ViewModel) {
        // Flag 0x40 lies only in mask 0xc4, so a new view model causes its card type to be re-read
        // and re-registered; clicks use the new model at once because onClick reads the field
        // directly.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the mask under the lock means bits set by setters running meanwhile
        // wait for the next pass instead of being lost. Worked example: after setLoggedIn alone
        // the snapshot is 0x20; 0x20 & 0x82 and 0x20 & 0xc4 are 0 while 0x20 & 0xa0 is not, so
        // only loggedInView's visibility is updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works from one consistent set of
        // inputs.
        androidx.databinding.ObservableField<com.obvario.mrzy.common_ui.login.entity.UserEntity> userInfo = this.userInfo;
        androidx.databinding.ObservableField<java.lang.String> greeting = null;
        java.lang.Boolean loggedIn = this.loggedIn;
        java.lang.String greetingViewAndroidStringGreetingUserInfoUserRealName = null;
        HomeVm viewModel = this.viewModel;
        boolean loggedInBoolean0 = false;
        java.lang.String greetingAndroidStringWelcomeUserInfoUserRealName = null;
        java.lang.String homeFragmentCardTypeGetGreeting = null;
        java.lang.String greetingAndroidStringHiUserInfoUserRealName = null;
        java.lang.String userInfoUserRealName = null;
        com.obvario.mrzy.common_ui.login.entity.UserEntity userInfoGet = null;


        // Runs for a user info change or a full rebind; a missing observable or entity leaves the
        // name null before the strings are built.
        if ((dirtyFlags & 0x82L) != 0) {


            if (userInfo != null) {
                // read userInfo.get()
                userInfoGet = userInfo.get();
            }


            if (userInfoGet != null) {
                // read userInfo.get().userRealName
                userInfoUserRealName = userInfoGet.getUserRealName();
            }


            // read (" 你好 ") + (userInfo.get().userRealName)
            greetingAndroidStringHiUserInfoUserRealName = (" 你好 ") + (userInfoUserRealName);
            // read (" 您好 ") + (userInfo.get().userRealName)
            greetingAndroidStringWelcomeUserInfoUserRealName = (" 您好 ") + (userInfoUserRealName);


            // read ((" 你好 ") + (userInfo.get().userRealName)) + (" ")
            greetingViewAndroidStringGreetingUserInfoUserRealName = (greetingAndroidStringHiUserInfoUserRealName) + (" ");
        }
        // safeUnbox turns a null loggedIn into false before it is passed to setVisible.
        if ((dirtyFlags & 0xa0L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(loggedIn)
            loggedInBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(loggedIn);
        }
        // Mask 0xc4 covers a card type change, a new view model and a full rebind.
        if ((dirtyFlags & 0xc4L) != 0) {


            if (viewModel != null) {
                // read viewModel.cardType
                greeting = viewModel.getCardType();
            }
            // Re-registering on each pass through this branch keeps slot 2 tied to the card type
            // observable of the current view model, so its changes reach onChangeGreeting.
            updateRegistration(2, greeting);


            // The card type value is then prefixed with two spaces before it is displayed.
            if (greeting != null) {
                // read viewModel.cardType.get()
                homeFragmentCardTypeGetGreeting = greeting.get();
            }


            // read ("  ") + (viewModel.cardType.get())
            homeFragmentCardTypeGetGreeting = ("  ") + (homeFragmentCardTypeGetGreeting);
        }
        // Both greeting views are written in the same pass: greetingView gets the first prefix,
        // the name and a trailing space, and welcomeView gets the second prefix and the name.
        if ((dirtyFlags & 0x82L) != 0) {

            SupportBindingAdapter.setTextIfPresent(this.greetingView, null, greetingViewAndroidStringGreetingUserInfoUserRealName);
            SupportBindingAdapter.setTextIfPresent(this.welcomeView, null, greetingAndroidStringWelcomeUserInfoUserRealName);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextBindingAdapter.setText(this.cardTypeView, homeFragmentCardTypeGetGreeting);
        }
        // Listeners are attached only on full rebind, because onClick reads viewModel when the
        // click happens.
        if ((dirtyFlags & 0x80L) != 0) {

            this.expandView.setOnClickListener(this.clickListener3);
            this.reloadView.setOnClickListener(this.clickListener5);
            this.machineCardView.setOnClickListener(this.clickListener2);
            this.greetingView.setOnClickListener(this.clickListener4);
            this.scanCardView.setOnClickListener(this.clickListener1);
            this.welcomeView.setOnClickListener(this.clickListener6);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            ViewExtKt.setVisible(this.loggedInView, loggedInBoolean0);
        }
        // Called on every pass, after this binding's own views, whatever bits were set.
        executeBindingsOn(filterBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): greeting
        flag 5 (0x20L): loggedIn
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
