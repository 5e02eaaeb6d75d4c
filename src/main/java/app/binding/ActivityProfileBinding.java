/*
 * Binds a profile layout to a presenter and a title string. The layout holds an included
 * navigation bar, a content row, a title, an avatar image and two clickable rows. Each setter
 * records a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits, updates only the views whose bits are set, and then flushes the navigation bar's own
 * bindings. Taps on the two rows reach onClick through ClickCallback objects, and onClick forwards
 * them to the presenter by source id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import app.ui.helpers.ImageLoader;
import app.ui.helpers.ViewClickUtils;
import teacher.finish.TeacherFinishClassFragment;

public class ActivityProfileBinding extends NavigationContainerBinding implements ClickCallback.ClickHandler {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven binding slots, the same count passed to mapBindings: slots 0–7 are tagged views,
        // 8 is the include, and 9–10 come from sViewsWithIds.
        sIncludes = new IncludedLayouts(11);
        // The root (slot 0) includes the navigation_bar layout, whose binding lands in slot 8.
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{8}, new int[]{R.layout.navigation_bar});
        // These views have ids but no expressions; their slots 9 and 10 are cast and handed to the
        // superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.just.agentweb.R.id.content, 9);
        sViewsWithIds.put(R.id.image_view, 10);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final LinearLayoutCompat contentRow;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final LinearLayoutCompat actionRow;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final LinearLayoutCompat secondaryRow;
    @NonNull
    public final AppCompatTextView secondaryText;
    /**
     * mCallback3 carries source id 1 (pick photo) and mCallback4 carries source id 2 (submit);
     * these ids must match the cases in onClick.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;

    /**
     * Starts with every bit set, so the binding counts as pending before the first pass. The bits
     * are 0x2 for presenter, 0x4 for title and 0x8 for a full refresh.
     */
    public long mDirtyFlags = -1L;

    public ActivityProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 11-slot array that the next constructor
        // casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 is forwarded as the local field count, and the id-only views and the include
        // are passed in the order the superclass constructor expects.
        super(bindingComponent, root, 1
                , (LinearLayoutCompat) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (NavigationBarBinding) bindings[8]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tag is cleared once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        this.contentRow = (LinearLayoutCompat) bindings[1];
        this.contentRow.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.avatarImage = (AppCompatImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.actionRow = (LinearLayoutCompat) bindings[4];
        this.actionRow.setTag(null);
        this.actionText = (AppCompatTextView) bindings[5];
        this.actionText.setTag(null);
        this.secondaryRow = (LinearLayoutCompat) bindings[6];
        this.secondaryRow.setTag(null);
        this.secondaryText = (AppCompatTextView) bindings[7];
        this.secondaryText.setTag(null);
        // Registers the included bar as a child binding of this one.
        setContainedBinding(navigationBar);
        setRootTag(root);
        mCallback3 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 2);
        // Runs last, after every final field is assigned, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar gets the same lifecycle owner as this binding.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits, checked under the lock, or if the included bar
        // has pending work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so any earlier bits are replaced. Because 0x8
            // falls inside both masks 0xc and 0xa, the next pass reapplies every binding.
            mDirtyFlags = 0x8L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable TeacherFinishClassFragment.ClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 1 is the same variable id that setVariable maps to setPresenter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during binding
        // leaves bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeacherFinishClassFragment.ClickHandler presenter = this.presenter;
        String actionLabel = null;
        String title = this.title;

        int contentRowVisibility = 0;
        int avatarVisibility;

        // The mask 0xc means the title changed (0x4) or there is a full refresh (0x8). Example:
        // after setTitle alone the flags are 0x4, 0x4 & 0xc = 4, so the rows update; 0x4 & 0xa =
        // 0, so the back handler is left untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean titleNull = title == null;
            boolean titleNotNull = title != null;
            if ((dirtyFlags & 0xcL) != 0) {
                if (titleNull) {
                    // These extra bits are set only on the local copy and never reach mDirtyFlags.
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (titleNotNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // A null title shows the content row and hides the avatar. Any non-null title does the
            // reverse: for title "x" the content row is GONE and the avatar is VISIBLE.
            contentRowVisibility = titleNull ? View.VISIBLE : View.GONE;
            actionLabel = titleNull ? "" : "";
            avatarVisibility = titleNotNull ? View.VISIBLE : View.GONE;
        } else {
            // This value only satisfies definite assignment; the calls that read it sit behind the
            // same 0xc check, which is false here.
            avatarVisibility = 0;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.contentRow.setVisibility(contentRowVisibility);
            this.avatarImage.setVisibility(avatarVisibility);
            // The title string is passed to ImageLoader as the image source, including when it is
            // null.
            ImageLoader.loadImage(this.avatarImage, title, 12, null, null, false);
            TextViewBindingAdapter.setText(this.actionText, actionLabel);
        }
        // Constant texts, the two click listeners and the bar title are set only on a full
        // refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, "");
            ViewClickUtils.setDebouncedClickListener(this.actionRow, mCallback3);
            ViewClickUtils.setDebouncedClickListener(this.secondaryRow, mCallback4);
            TextViewBindingAdapter.setText(this.secondaryText, "");
            this.navigationBar.setTitle("");
        }
        // The mask 0xa means the presenter changed (0x2) or there is a full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.navigationBar.setBackHandler(presenter);
        }
        // Runs the included bar's pending bindings now, after its title and back handler were set
        // above.
        ViewDataBinding.executeBindingsOn(navigationBar);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // The presenter is read at tap time, so a later setPresenter takes effect without
        // rebinding listeners. A tap while the presenter is null does nothing.
        switch (sourceId) {
            case 1: {
                TeacherFinishClassFragment.ClickHandler presenter1 = this.presenter;
                boolean presenterNotNull = false;
                presenterNotNull = (presenter1) != (null);
                if (presenterNotNull) {
                    presenter1.onPickPhoto();
                }
                break;
            }
            case 2: {
                TeacherFinishClassFragment.ClickHandler presenter1 = this.presenter;
                boolean presenterNotNull = false;
                presenterNotNull = (presenter1) != (null);
                if (presenterNotNull) {
                    presenter1.onSubmit();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not applied.
        if (1 == variableId) {
            setPresenter((TeacherFinishClassFragment.ClickHandler) variable);
        }
        else if (10 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 1 but none is tracked here), so
        // field changes never trigger a rebind.
        return false;
    }
}
