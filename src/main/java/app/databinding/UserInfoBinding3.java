/*
 * Data binding for a form that shows the user's real name in an editable input, loads an icon
 * image from a title string, and sends icon, code-view and save clicks to a ModifyInfoVm. The user
 * and title ObservableFields are observed as local fields 0 and 1, so a new value set in either
 * one reaches onFieldChange, sets its dirty bit and leads to a rebind. The bits are 0x1 user, 0x2
 * title, 0x4 handler and 0x8 full invalidate. executeBindings updates only the views tied to the
 * bits that are set, and the handler is read only when a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import imageadapter.ImageBindingAdapter;
import callback.ClickHandler;
import app.teacher.me.ModifyInfoVm;
import app.util.ViewExtKt;

import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.login.entity.UserEntity;

public class UserInfoBinding3 extends LoginBinding3 implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Twelve slots: 0 is the root, 1 to 5 are the tagged toolbar, icon and input and the code
        // and save views, and the ids below map slots 6 to 11.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.back, 6);
        viewIdMap.put(R.id.userName, 7);
        viewIdMap.put(R.id.referName, 8);
        viewIdMap.put(R.id.referLine, 9);
        viewIdMap.put(R.id.referSubject, 10);
        viewIdMap.put(R.id.editSubject, 11);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final View.OnClickListener clickListenerTwo;
    public final View.OnClickListener clickListenerThree;
    public final View.OnClickListener clickListenerOne;

    public long dirtyFlags = -1L;

    public UserInfoBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    public UserInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: user and title.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.view.View) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (com.obvario.mrzy.customView.CustomToolbar) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        this.input.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        this.codeView.setTag(null);
        this.toolbar.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerTwo = new ClickHandler(this, 2);
        clickListenerThree = new ClickHandler(this, 3);
        // Ids 1 to 3 match onClick's cases; executeBindings gives 1 to the icon, 2 to the code
        // view and 3 to the save button.
        clickListenerOne = new ClickHandler(this, 1);
        // rebind dirty flags
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserEntity((androidx.databinding.ObservableField<com.obvario.mrzy.common_ui.login.entity.UserEntity>) object, fieldId);
            case 1:
                return onChangeReferName((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeUserEntity(androidx.databinding.ObservableField<com.obvario.mrzy.common_ui.login.entity.UserEntity> UserEntity, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when set; it marks 0x1,
        // and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeReferName(androidx.databinding.ObservableField<String> ReferName, int fieldId) {
        // Same rule for the title field, marking 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change that arrives during
        // the pass is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<UserEntity> user = this.user;
        String userEntityUserRealName = null;
        androidx.databinding.ObservableField<String> title = this.title;
        String titleInt = null;
        UserEntity userEntity = null;

        // 0x9 means user changed or full invalidate; a null field or null UserEntity leaves the
        // name null, which clears the input. e.g. user.set(entity) gives 0x1, so only this step
        // and its setText run.
        if ((dirtyFlags & 0x9L) != 0) {


            userEntity = (user != null) ? user.get()
                    : null;


            if (userEntity != null) {
                // read user.get().getUserRealName()
                userEntityUserRealName = userEntity.getUserRealName();
            }
        }
        // 0xa means title changed or full invalidate; a null title field leaves the string null.
        if ((dirtyFlags & 0xaL) != 0) {

            if (title != null) {
                // read title.get()
                titleInt = title.get();
            }
        }
        // Listeners and the toolbar's back handling are set only on a full invalidate, such as the
        // one the constructor triggers. A handler change (0x4) updates no view because onClick
        // reads the handler itself.
        if ((dirtyFlags & 0x8L) != 0) {

            this.saveButton.setOnClickListener(this.clickListenerThree);
            this.codeView.setOnClickListener(this.clickListenerTwo);
            ViewExtKt.setClickBackOrFinish(this.toolbar, getRoot().getContext(), false);
            this.icon.setOnClickListener(this.clickListenerOne);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.input, userEntityUserRealName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The title string goes to loadImage for the icon, together with fixed values for the
            // other parameters.
            ImageBindingAdapter.loadImage(this.icon, null, titleInt, 0, 1, 0.0f, 0, 0f, false, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x8 falls within 0x9, 0xa and 0x8, so every branch runs.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 33, 62 and 20 return false.
        if (33 == variableId) {
            setHandler((ModifyInfoVm) variable);
        } else if (62 == variableId) {
            setUser((androidx.databinding.ObservableField<UserEntity>) variable);
        } else if (20 == variableId) {
            setTitle((androidx.databinding.ObservableField<String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable androidx.databinding.ObservableField<String> title) {
        // updateRegistration moves the listener from the previous field to this one before it is
        // stored, so changes in the old field stop reaching this binding; a null field only
        // unregisters.
        updateRegistration(1, title);
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ModifyInfoVm handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable androidx.databinding.ObservableField<UserEntity> user) {
        // The same registration step for the user field at local field 0.
        updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // handler
        ModifyInfoVm handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ModifyInfoVm handler2 = null;


        // Each case uses the handler read at click time and does nothing while it is null. All
        // cases pass the root view's context, and the code and save cases also pass views from
        // this binding.
        switch (sourceId) {
            case 1: {
                handler2 = handler;


                handlerJavaLangObjectNull = (handler2) != (null);
                if (handlerJavaLangObjectNull) {

                    handler2.showDialog(getRoot().getContext());
                }
                break;
            }
            case 2: {
                handler2 = handler;


                handlerJavaLangObjectNull = (handler2) != (null);
                if (handlerJavaLangObjectNull) {

                    handler2.showSubjectChooser(getRoot().getContext(), this.hintView);
                }
                break;
            }
            case 3: {
                handler2 = handler;


                handlerJavaLangObjectNull = (handler2) != (null);
                if (handlerJavaLangObjectNull) {

                    handler2.saveUpdate(
                            getRoot().getContext(), this.input, this.hintView);
                }
                break;
            }
        }
    }
}
