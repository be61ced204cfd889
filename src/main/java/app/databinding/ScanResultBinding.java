/*
 * Binds a scan-result screen's three click targets to a ScanVm and a keyword. The constructor
 * creates three ClickHandler listeners numbered 1 to 3. executeBindings attaches them to the icon,
 * name and time views only on a full rebind (bit 0x4). setDataModel (bit 0x1) and setKeyword (bit
 * 0x2) only store values; onClick reads both fields when a click happens, so later changes take
 * effect without a rebind. A click while dataModel is null does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.R;

import callback.ClickHandler;
import app.scan2.ScanVm;

public class ScanResultBinding extends RecyclerBinding3 implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // referBack fills slot 4 and the recycler fills slot 5. Slots 0 to 3 are tagged views.
        viewsWithIds.put(R.id.referBack, 4);
        viewsWithIds.put(R.id.scanResultRecycler, 5);
    }

    public final ConstraintLayout container;
    public final AppCompatTextView nameText;
    public final AppCompatTextView timeText;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener1;

    public long dirtyFlags;

    public ScanResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public ScanResultBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets the icon (slot 1), referBack (slot 4) and the recycler (slot 5). The
        // name and time views, slots 2 and 3, are kept in fields here.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[1],
                (View) bindings[4],
                (RecyclerView) bindings[5]);
        dirtyFlags = -1;

        iconView.setTag(null);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        nameText = (AppCompatTextView) bindings[2];
        nameText.setTag(null);
        timeText = (AppCompatTextView) bindings[3];
        timeText.setTag(null);

        setRootTag(root);

        // listeners
        clickListener2 = new ClickHandler(this, 2);
        // The number given to each handler matches a case in onClick: 1 is the icon, 2 is the name
        // text and 3 is the time text.
        clickListener3 = new ClickHandler(this, 3);
        clickListener1 = new ClickHandler(this, 1);
        // Runs after the three listeners are assigned, so the first bind attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 33 takes a ScanVm and id 52 takes a String. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (33 == variableId) {
            setDataModel((ScanVm) variable);
        } else if (52 == variableId) {
            setKeyword((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataModel(ScanVm dataModel) {
        this.dataModel = dataModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bits 0x1 and 0x2 are cleared here without any view work, because no view displays
        // dataModel or keyword.
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconView.setOnClickListener(clickListener1);
            this.nameText.setOnClickListener(clickListener2);
            this.timeText.setOnClickListener(clickListener3);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Any source id other than 1, 2 or 3 is ignored.
        switch (sourceId) {
            case 1:
                {
                    ScanVm dataModel = this.dataModel;
                    java.lang.String keyword = this.keyword;
                    boolean dataModelJavaLangObjectNull = false;
                    dataModelJavaLangObjectNull = (dataModel) != (null);
                    if (dataModelJavaLangObjectNull) {

                        // Passes the root view's context and the current keyword, which may be
                        // null.
                        dataModel.takePhoto(getRoot().getContext(), keyword);
                    }
                    break;
                }
            case 2:
                {
                    boolean dataModelJavaLangObjectNull = false;
                    java.lang.String keyword = this.keyword;
                    ScanVm dataModel = this.dataModel;

                    dataModelJavaLangObjectNull = (dataModel) != (null);
                    if (dataModelJavaLangObjectNull) {

                        // Passes only the current keyword, which may be null.
                        dataModel.refreshResult(keyword);
                    }
                    break;
                }
            case 3:
                {
                    java.lang.String keyword = this.keyword;
                    ScanVm dataModel = this.dataModel;
                    boolean dataModelJavaLangObjectNull = false;

                    dataModelJavaLangObjectNull = (dataModel) != (null);
                    if (dataModelJavaLangObjectNull) {

                        // Passes the root view's context and the current keyword, as case 1 does.
                        dataModel.uploadTemplateImages(getRoot().getContext(), keyword);
                    }
                    break;
                }
        }
    }
}
