/*
 * Binds a scan progress panel from seven values: one Boolean and six Integers that are joined into
 * caption text. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then builds only the captions whose
 * inputs changed or that the full-refresh bit 0x80 covers. It writes them through
 * TextBindingAdapter and uses the Boolean to switch the visibility of two views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import textadapter.TextBindingAdapter;
import app.util.ViewExtKt;

public class ScanProgressBinding extends ItemStatsBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ScanProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root. Slots 1 to 8 are tagged views, passed to the superclass in its
        // parameter order, which is not slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.recognizedView.setTag(null);
        this.recogErrorView.setTag(null);
        this.selectedView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerView.setTag(null);
        this.totalView.setTag(null);
        this.scanView.setTag(null);
        this.aliView.setTag(null);
        this.uploadErrorView.setTag(null);
setRootTag(root);
        invalidateAll();
    }

    public ScanProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, all found by binding tags because no id map is supplied.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 falls in every mask in executeBindings, so a full refresh rebuilds every
                // caption and both visibilities.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id maps to exactly one setter. A value of the wrong boxed type for a matching id
        // throws ClassCastException at the cast.
        if (27 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (43 == variableId) {
            setFourthColor((java.lang.Integer) variable);
        }
        else if (59 == variableId) {
            setFifthColor((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setThirdColor((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setFirstColor((java.lang.Integer) variable);
        }
        else if (60 == variableId) {
            setSixthColor((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setSecondColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstColor(@Nullable java.lang.Integer FirstColor) {
        this.mFirstColor = FirstColor;
        synchronized(this) {
            // Bits do not follow the setter names in order, and the masks in executeBindings
            // depend on these exact values. Changing a bit here means changing every mask that
            // tests it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSecondColor(@Nullable java.lang.Integer SecondColor) {
        this.mSecondColor = SecondColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setThirdColor(@Nullable java.lang.Integer ThirdColor) {
        this.mThirdColor = ThirdColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean __Selected) {
        this.mSelected = __Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setFourthColor(@Nullable java.lang.Integer FourthColor) {
        this.mFourthColor = FourthColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setFifthColor(@Nullable java.lang.Integer FifthColor) {
        this.mFifthColor = FifthColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setSixthColor(@Nullable java.lang.Integer SixthColor) {
        this.mSixthColor = SixthColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All fields are read into locals once, so every branch in this pass uses one consistent
        // set of values.
        java.lang.Boolean selected = mSelected;
        java.lang.Integer fourthColor = mFourthColor;
        java.lang.Integer fifthColor = mFifthColor;
        java.lang.Integer thirdColor = mThirdColor;
        java.lang.Integer firstColor = mFirstColor;
        java.lang.Integer sixthColor = mSixthColor;
        java.lang.Integer secondColor = mSecondColor;
        boolean selectedUnboxed = false;
        boolean notSelected = false;
        java.lang.String scanText = null;
        java.lang.String totalText = null;
        java.lang.String recognizedText = null;
        java.lang.String uploadErrorText = null;
        java.lang.String containerText = null;
        java.lang.String recogErrorText = null;
        java.lang.String aliText = null;

        if ((dirtyFlags & 0x81L) != 0) {
            // safeUnbox turns a null selected into false. With no value set, selectedView receives
            // false and totalView receives true.
            selectedUnboxed = ViewDataBinding.safeUnbox(selected);
            notSelected = ViewDataBinding.safeUnbox(!selectedUnboxed);
        }
        // Mask 0xc2 covers fourth, second and full refresh because totalText reads both counts.
        // Example: setSecondColor(3) with a fourth value of 10 sets only 0x40. totalText becomes
        // "当前已扫描 3/10 张" and recognizedText becomes "已识别 3 张". scanText stays null and is not
        // written, since 0x40 & 0x82 is 0.
        if ((dirtyFlags & 0xc2L) != 0) {
            if ((dirtyFlags & 0x82L) != 0) {
                // A null Integer is concatenated as the text null; the same holds for every
                // caption below.
                scanText = ("当前已扫描 " + fourthColor);
                scanText = (scanText + " 张");
            }
            totalText = ("当前已扫描 " + secondColor);
            totalText = (totalText + "/");
            totalText = (totalText + fourthColor);
            totalText = (totalText + " 张");
            if ((dirtyFlags & 0xc0L) != 0) {
                recognizedText = ("已识别 " + secondColor);
                recognizedText = (recognizedText + " 张");
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            uploadErrorText = ("上传出错 " + fifthColor);
            uploadErrorText = (uploadErrorText + " 图");
        }
        if ((dirtyFlags & 0x88L) != 0) {
            containerText = ("容器剩余 " + thirdColor);
            containerText = (containerText + " 图");
        }
        // Each caption is built under the same mask that later guards its write, so a caption
        // skipped in this pass is never written out as null.
        if ((dirtyFlags & 0x90L) != 0) {
            recogErrorText = ("识别错误 " + firstColor);
            recogErrorText = (recogErrorText + " 图");
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            aliText = ("阿里上传 " + sixthColor);
            aliText = (aliText + " 张");
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextBindingAdapter.setText(this.recognizedView, recognizedText);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextBindingAdapter.setText(this.recogErrorView, recogErrorText);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            ViewExtKt.setVisible(this.selectedView, selectedUnboxed);
            // totalView has its visibility set here from the inverse of selected and its text set
            // below from totalText, under different masks.
            ViewExtKt.setVisible(this.totalView, notSelected);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextBindingAdapter.setText(this.containerView, containerText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextBindingAdapter.setText(this.totalView, totalText);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextBindingAdapter.setText(this.scanView, scanText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextBindingAdapter.setText(this.aliView, aliText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The writes follow their own order, not the order in which the strings were built;
            // each write depends only on its mask.
            TextBindingAdapter.setText(this.uploadErrorView, uploadErrorText);
        }
    }

    // Dirty flags: 0x1 selected, 0x2 fourthColor, 0x4 fifthColor, 0x8 thirdColor,
    // 0x10 firstColor, 0x20 sixthColor, 0x40 secondColor, 0x80 all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
