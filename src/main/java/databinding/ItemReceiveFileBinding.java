package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of one received file row (item_receive_file_layout): the selection check box, and
 * the file variable ReceiveFileAdapter sets through id 17.
 */
public abstract class ItemReceiveFileBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cb;

    @Bindable
    protected model.FileItem mFile;

    protected ItemReceiveFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatCheckBox cb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cb = cb;
    }

    public abstract void setFile(@Nullable model.FileItem file);

    @Nullable
    public model.FileItem getFile() {
        return mFile;
    }
}
