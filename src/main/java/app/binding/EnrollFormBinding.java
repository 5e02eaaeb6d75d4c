/*
 * Binds a course-detail enrol screen: an included navigation bar, a side panel, an enrol button
 * and a status label, driven by a CourseDetailFragment.CourseDetailActionListener presenter, an
 * enabled flag and an integer index. Each setter stores its value, sets its own dirty bit
 * (presenter 4, enabled 2, index 8) and requests a rebind, while invalidateAll sets bit 16.
 * executeBindings snapshots and clears the bits, derives visibility, background and label text
 * from the current values, writes only the views whose inputs changed, then runs the nested
 * navigation bar's bindings. Taps on the button reach the presenter through onClick.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbetor.ixbetor.R;
import callback.ClickCallback;
import ui.user.coursedetail.CourseDetailFragment;

public class EnrollFormBinding extends RecyclerBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat leftPanel;
    public final LinearLayoutCompat enrollButton;
    public final AppCompatTextView statusText;

    public final View.OnClickListener clickListener;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root layout (slot 0) includes navigation_bar, whose binding lands in slot 4 of the
        // seven-slot array.
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{4}, new int[]{R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        // Views with plain ids rather than binding tags: the content container goes to slot 5 and
        // the RecyclerView to slot 6, both handed to the superclass constructor.
        sViewsWithIds.put(com.just.agentweb.R.id.content, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public EnrollFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public EnrollFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (LinearLayoutCompat) bindings[5], (NavigationBarBinding) bindings[4], (RecyclerView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftPanel = (LinearLayoutCompat) bindings[1];
        this.leftPanel.setTag(null);
        this.enrollButton = (LinearLayoutCompat) bindings[2];
        this.enrollButton.setTag(null);
        this.statusText = (AppCompatTextView) bindings[3];
        this.statusText.setTag(null);
        // Registers the navigation bar as a child binding of this one, so its rebinds are tied to
        // this binding.
        this.setContainedBinding(this.navigationBar);
        this.setRootTag(view);
        this.clickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included navigation bar so both bindings observe one
        // lifecycle.
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPresenter(CourseDetailFragment.CourseDetailActionListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 4L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabledFlag = enabled;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setIndex(Integer Index) {
        this.index = Index;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 8L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // Only one listener, with id 1, exists, so the id is not checked; with no presenter yet
        // the tap is ignored.
        boolean b = this.presenter != null;
        if (b) {
            this.presenter.onEnrollClick();
        }
    }

    @Override
    public void executeBindings() {
        Drawable drawable;
        boolean b;
        String text;
        long mDirtyFlags;
        boolean b3;
        boolean c;
        boolean b5;
        boolean c5;
        int indexValue;
        int visibility;

        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean enabled = this.enabledFlag;
        final CourseDetailFragment.CourseDetailActionListener CourseDetailActionListener = this.presenter;
        final Integer Integer = this.index;
        // Mask 18 is bit 2 (enabled changed) or bit 16 (full invalidate).
        final long dirtyFlags2 = mDirtyFlags & 18L;
        if (dirtyFlags2 != 0L) {
            // safeUnbox turns a null Boolean into false. Whatever the local's name, true here
            // means enabled is true, which hides leftPanel (8 is View.GONE); false or null leaves
            // it visible (0).
            final boolean disabledFlag = ViewDataBinding.safeUnbox(enabled);
            if (dirtyFlags2 != 0L) {
                if (disabledFlag) {
                    mDirtyFlags |= 64L;
                }
                else {
                    mDirtyFlags |= 32L;
                }
            }
            if (disabledFlag) {
                visibility = 8;
            }
            else {
                visibility = 0;
            }
        }
        else {
            visibility = 0;
        }
        // Mask 24 is bit 8 (index changed) or bit 16. A null index unboxes to 0, so it is handled
        // exactly like index 0.
        final long dirtyFlags3 = mDirtyFlags & 24L;
        if (dirtyFlags3 != 0L) {
            indexValue = ViewDataBinding.safeUnbox(Integer);
            b = (indexValue == 0);
            if (dirtyFlags3 != 0L) {
                // The bits OR-ed in by these branches record which case was taken; later blocks
                // test them to decide whether a further value must be worked out.
                if (b) {
                    mDirtyFlags |= 65536L;
                    mDirtyFlags |= 1048576L;
                }
                else {
                    mDirtyFlags |= 32768L;
                    mDirtyFlags |= 524288L;
                }
            }
        }
        else {
            indexValue = 0;
            b = false;
        }
        // 557056 is 32768 | 524288, the pair set just above when the index is not 0, so index == 1
        // is only tested in that case.
        if ((mDirtyFlags & 557056L) != 0x0L) {
            indexValue = ViewDataBinding.safeUnbox(Integer);
            b3 = (indexValue == 1);
            if ((mDirtyFlags & 32768L) != 0x0L) {
                if (b3) {
                    mDirtyFlags |= 262144L;
                }
                else {
                    mDirtyFlags |= 131072L;
                }
            }
        }
        else {
            b3 = false;
        }
        final long dirtyFlags4 = mDirtyFlags & 24L;
        // c is true for index 0 or 1, and those two cases share the primary background further
        // down.
        if (dirtyFlags4 != 0L) {
            if (b) {
                c = true;
            }
            else {
                c = b3;
            }
            if (dirtyFlags4 != 0L) {
                if (c) {
                    mDirtyFlags |= 256L;
                }
                else {
                    mDirtyFlags |= 128L;
                }
            }
        }
        else {
            c = false;
        }
        // 131200 is 128 | 131072; either means the index is neither 0 nor 1, so only then is index
        // == 2 tested.
        if ((mDirtyFlags & 131200L) != 0x0L) {
            indexValue = ViewDataBinding.safeUnbox(Integer);
            b5 = (indexValue == 2);
            if ((mDirtyFlags & 128L) != 0x0L) {
                if (b5) {
                    mDirtyFlags |= 4096L;
                }
                else {
                    mDirtyFlags |= 2048L;
                }
            }
            if ((mDirtyFlags & 131072L) != 0x0L) {
                if (b5) {
                    mDirtyFlags |= 16384L;
                }
                else {
                    mDirtyFlags |= 8192L;
                }
            }
        }
        else {
            b5 = false;
        }
        // 10240 is 2048 | 8192, set when the index is also not 2. In that case index 4 gives an
        // empty label and any other value (3, 5, -1 and so on) gives the fixed Chinese label.
        if ((mDirtyFlags & 10240L) != 0x0L) {
            c5 = (indexValue == 4);
            if ((mDirtyFlags & 8192L) != 0x0L) {
                if (c5) {
                    mDirtyFlags |= 1024L;
                }
                else {
                    mDirtyFlags |= 512L;
                }
            }
            if ((mDirtyFlags & 8192L) != 0x0L) {
                if (c5) {
                    text = "";
                }
                else {
                    text = "报名人数已满";
                }
            }
            else {
                text = null;
            }
        }
        else {
            text = null;
            c5 = false;
        }
        final long dirtyFlags6 = mDirtyFlags & 128L;
        // Still in the not-0-or-1 case: index 2 or 4 takes the import background and every other
        // value the disabled one. Example: index 3 ends with the disabled background and the fixed
        // label.
        if (dirtyFlags6 != 0L) {
            if (b5) {
                c5 = true;
            }
            if (dirtyFlags6 != 0L) {
                if (c5) {
                    mDirtyFlags |= 4194304L;
                }
                else {
                    mDirtyFlags |= 2097152L;
                }
            }
            if (c5) {
                drawable = AppCompatResources.getDrawable(this.enrollButton.getContext(), R.drawable.common_bg_import_8);
            }
            else {
                drawable = AppCompatResources.getDrawable(this.enrollButton.getContext(), R.drawable.common_bg_disable_8);
            }
        }
        else {
            drawable = null;
        }
        // Index 2 gets an empty label here; when bit 131072 is absent (index 0 or 1, or no index
        // change) text is reset to null.
        if ((mDirtyFlags & 131072L) != 0x0L) {
            if (b5) {
                text = "";
            }
        }
        else {
            text = null;
        }
        final long dirtyFlags9 = mDirtyFlags & 24L;
        if (dirtyFlags9 != 0L) {
            if (c) {
                // Index 0 or 1 replaces whatever drawable the earlier blocks left with the primary
                // background.
                drawable = AppCompatResources.getDrawable(this.enrollButton.getContext(), R.drawable.common_bg_primary_8);
            }
        }
        else {
            drawable = null;
        }
        // Index 1 gets an empty label here; for index 0 bit 32768 is absent, so text is null at
        // this point.
        if ((mDirtyFlags & 32768L) != 0x0L) {
            if (b3) {
                text = "";
            }
        }
        else {
            text = null;
        }
        String s5;
        if (dirtyFlags9 != 0L) {
            // Index 0 shows an empty label directly. Net result: indexes 0, 1, 2 and 4 show an
            // empty label and any other value shows the fixed label.
            if (b) {
                s5 = "";
            }
            else {
                s5 = text;
            }
        }
        else {
            s5 = null;
        }
        if ((mDirtyFlags & 18L) != 0x0L) {
            this.leftPanel.setVisibility(visibility);
        }
        if (dirtyFlags9 != 0L) {
            ViewBindingAdapter.setBackground(this.enrollButton, drawable);
            TextViewBindingAdapter.setText(this.statusText, s5);
        }
        // Bit 16 is set only by invalidateAll, so the click listener and the empty title are
        // applied after construction or a full invalidate, not on each variable change.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            this.enrollButton.setOnClickListener(this.clickListener);
            this.navigationBar.setTitle("");
        }
        // Mask 20 is the presenter bit 4 or bit 16; the presenter becomes the navigation bar's
        // back handler.
        if ((mDirtyFlags & 20L) != 0x0L) {
            this.navigationBar.setBackHandler(CourseDetailActionListener);
        }
        // Runs the nested binding's pending work in the same pass, after this binding's own views.
        ViewDataBinding.executeBindingsOn(this.navigationBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included navigation bar also counts, since executeBindings runs it
        // too.
        if (this.navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough for a full refresh: each of the masks 18, 20 and 24 used in
            // executeBindings contains it.
            this.mDirtyFlags = 16L;
        }
        this.navigationBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1, 18 and 26 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (1 == variableId) {
            setPresenter((CourseDetailFragment.CourseDetailActionListener) variable);
        }
        else if (18 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (26 == variableId) {
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
