/*
 * Binds a photo-album grid item to a BelreBexPhotoEntity, filling title and time texts and showing
 * the bar and icon image only for entries whose file type is 2. setEntity and invalidateAll set
 * dirty bits and request a rebind; executeBindings reads the entity once and updates all four
 * views together. The rounded image and mask views are only located by id and handed to
 * PhotoItemBinding, not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.obvario.mrzy.customView.RoundedImageView;
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity;

import textadapter.TextBindingAdapter;

public class ItemAlbumPhotoBinding extends PhotoItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 and 6 are found by id; slots 1 to 4 are the tagged bound views and slot 0 is the
        // root, 7 in total.
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.mask, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View bar;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView timeView;

    public ItemAlbumPhotoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }
    public ItemAlbumPhotoBinding(DataBindingComponent bindingComponent, @NonNull View root,
                                 @NonNull Object[] bindings) {
        // Only the id-located image and mask go to PhotoItemBinding; the four tagged views are
        // stored and untagged here.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[5], (View) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bar = (View) bindings[1];
        this.bar.setTag(null);
        this.imageView = (AppCompatImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[3];
        this.titleView.setTag(null);
        this.timeView = (AppCompatTextView) bindings[4];
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is a full invalidation and 0x1 a new entity; mask 0x3 in executeBindings covers
            // both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 16 is the entity variable's id; other ids return false.
            if (16 == variableId) {
                setEntity((BelreBexPhotoEntity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    public void setEntity(@Nullable BelreBexPhotoEntity photo) {
        this.entity = photo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean video = false;
        int videoVisibility = 0;
        String videoTitle = null;
        String videoTime = null;
            BelreBexPhotoEntity photo = this.entity;
        int videoType = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity, fileType stays 0 and title and time stay null, so the texts are
            // cleared and the bar and icon hidden.
            if (photo != null) {
                // read photo.fileType
                videoType = photo.getFileType();
                // read photo.title
                videoTitle = photo.getTitle();
                // read photo.time
                videoTime = photo.getTime();
            }
// read photo.fileType == 2
            video = videoType == 2;
        if((dirtyFlags & 0x3L) != 0) {
            if(video) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
// read photo.fileType == 2 ? View.VISIBLE : View.GONE
            videoVisibility = ((video) ? (0) : (8));
        }

        // 0 is View.VISIBLE and 8 is View.GONE: an entry with fileType 2 shows both bar and
        // imageView, while fileType 1 hides them and frees their layout space.
        if ((dirtyFlags & 0x3L) != 0) {
            this.bar.setVisibility(videoVisibility);
            this.imageView.setVisibility(videoVisibility);
            TextBindingAdapter.setText(this.titleView, videoTitle);
            TextBindingAdapter.setText(this.timeView, videoTime);
        }
    }
}
