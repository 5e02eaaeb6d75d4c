/*
 * Binds a punch screen with a photo frame, an image preview, a submit button and an included
 * navigation bar, driven by a handler and a photo path. Setting either value marks its dirty bit
 * and requests a rebind. executeBindings then shows or hides the preview and loads it from the
 * path, attaches debounced click listeners on a full refresh, and passes the handler to the bar as
 * its back handler. Clicks arrive through ClickCallback ids and are forwarded to the handler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.R;

import app.ui.helpers.ImageLoader;
import app.ui.helpers.ViewClickUtils;
import callback.ClickCallback;
import teacher.punch.TeacherPunchFragment;

public class FragmentTeacherPunchBinding extends ViewDataBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No views are looked up by id alone; every view comes from a binding tag or from the include.
     */
    public static final SparseIntArray sViewsWithIds = null;

    static {
        // Five slots: 0 to 3 are the tagged views and 4 is the navigation bar include at root
        // position 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{4}, new int[]{R.layout.navigation_bar});
    }

    // views
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout photoFrame;
    public final AppCompatImageView photoView;
    public final AppCompatTextView submitButton;
    public final NavigationBarBinding navigationBar;
    // variables
    protected TeacherPunchFragment.PunchHandler mHandler;
    protected String mPhotoPath;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    // dirty flags: 0x1 handler, 0x2 photoPath, 0x4 all
    public long mDirtyFlags = -1L;

    public FragmentTeacherPunchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentTeacherPunchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoFrame = (ConstraintLayout) bindings[1];
        this.photoFrame.setTag(null);
        this.photoView = (AppCompatImageView) bindings[2];
        this.photoView.setTag(null);
        this.submitButton = (AppCompatTextView) bindings[3];
        this.submitButton.setTag(null);
        // Unlike the other slots, the include is a binding rather than a View, so it gets no
        // setTag call and is registered as a contained binding instead.
        this.navigationBar = (NavigationBarBinding) bindings[4];
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        // Id 1 is attached to the photo frame and id 2 to the submit button in executeBindings.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call lands here, replacing the initial -1 with only the full bit.
            mDirtyFlags = 0x4L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return navigationBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    public void setHandler(TeacherPunchFragment.PunchHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public TeacherPunchFragment.PunchHandler getHandler() {
        return mHandler;
    }

    public void setPhotoPath(String photoPath) {
        this.mPhotoPath = photoPath;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 21 is the same one setVariable maps to setPhotoPath.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public String getPhotoPath() {
        return mPhotoPath;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Without a handler, clicks do nothing.
        TeacherPunchFragment.PunchHandler handler = mHandler;
        if (handler == null) {
            return;
        }
        // Any id other than 1, which in practice is 2 from the submit button, goes to takeSelfie.
        if (sourceId == 1) {
            handler.pickImageFromCamera();
        } else {
            handler.takeSelfie();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeacherPunchFragment.PunchHandler handler = mHandler;
        String photoPath = mPhotoPath;
        // Example: setPhotoPath alone gives dirtyFlags 0x2, and 0x2 & 0x6 is nonzero, so the
        // preview is updated while the 0x4 and 0x5 blocks are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null path hides the preview; any other path shows it.
            this.photoView.setVisibility(photoPath != null ? View.VISIBLE : View.GONE);
            ImageLoader.loadImage(this.photoView, photoPath, 12, null, null, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewClickUtils.setDebouncedClickListener(this.photoFrame, mCallback1);
            ViewClickUtils.setDebouncedClickListener(this.submitButton, mCallback2);
        }
        // 0x5 is handler or full refresh, so the back handler is also set on the first pass, even
        // while the handler is still null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.navigationBar.setBackHandler(handler);
        }
        // The bar's own pending bindings run at the end of every pass.
        ViewDataBinding.executeBindingsOn(navigationBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 21 match the ids the two setters notify; any other id stores nothing and
        // returns false.
        if (1 == variableId) {
            setHandler((TeacherPunchFragment.PunchHandler) variable);
        } else if (21 == variableId) {
            setPhotoPath((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
