/*
 * Binds a form screen to three inputs (a listener, an AuthCode adapter and a text string) and to
 * an included navigation bar. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose mask matches a set bit. Taps on the action view and the action layout come
 * back through onClick with the ids given to their ClickCallback objects, and are passed to
 * whatever listener is stored at tap time. Invalidation, pending-binding checks and lifecycle
 * owner changes are forwarded to the navigation bar binding.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.auth.AuthCode;
import app.ui.helpers.ViewClickUtils;
import com.ixbetor.ixbetor.R;
import deleteaccount.DeleteAccountFragment.DeleteAccountActions;
import callback.ClickCallback;
import androidx.appcompat.content.res.AppCompatResources;

public class AuthBinding extends EditFormBinding2 implements ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots are mapped: the root at 0, six tagged views at 1 to 6, the navigation_bar
        // include at 7 and the code_text field at 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{7}, new int[]{R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        // code_text is found by id rather than by binding tag, so it lands in slot 8 and goes to
        // the base class as the edit text.
        sViewsWithIds.put(R.id.code_text, 8);
    }

    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat actionLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerView;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener onPrimaryClickListener;
    @NonNull
    public final android.view.View.OnClickListener onSecondaryClickListener;
    /**
     * Bit 0x2 marks a new listener, 0x4 a new adapter, 0x8 new text and 0x10 a full invalidation.
     * Bits 0x20 to 0x100 only record which branch executeBindings took. The constructor's
     * invalidateAll replaces this starting value with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public AuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (NavigationBarBinding) bindings[7]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.root.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.contentView.setTag(null);
        this.contentLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.contentLayout.setTag(null);
        this.actionView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.actionView.setTag(null);
        this.actionLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.actionLayout.setTag(null);
        this.footerView = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.footerView.setTag(null);
        // Registers the included navigation bar as a child binding of this one.
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        // listeners
        this.onPrimaryClickListener = new ClickCallback(this, 2);
        this.onSecondaryClickListener = new ClickCallback(this, 1);
        // Must come after every view and listener field is assigned, because it sets 0x10 and asks
        // for the first rebind, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included bar observing the same lifecycle owner as this binding.
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setListener(@Nullable DeleteAccountActions listener) {
        this.listener = listener;
        // The lock guards mDirtyFlags against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable AuthCode adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final android.view.View callbackArg_0) {
        // sourceId is the id handed to the ClickCallback of the clicked view
        switch (sourceId) {
            // Id 1 belongs to the debounced listener on the action view. A null listener turns the
            // tap into a no-op.
            case 1: {
                // localize variables for thread safety
                DeleteAccountActions listener = this.listener;
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onRequestCode();
                }
                break;
            }
            // Id 2 belongs to the listener on the whole action layout, and it is dropped the same
            // way when no listener is set.
            case 2: {
                // localize variables for thread safety
                DeleteAccountActions listener = this.listener;
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onDeleteClicked();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags in one locked step, so a setter that runs while views are
        // being updated marks a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeleteAccountActions listener = this.listener;
        AuthCode adapter = this.adapter;
        String text = this.text;
        String adapterStatusText = null;
        Drawable contentLayoutViewGroupUtilGetDrawableContentLayoutContextAndroidValuesDrawableCommonAuthBgEnableAndroidValuesDrawableCommonAuthBgDisable = null;
        boolean textEmpty = false;
        String contentText = null;
        // Mask 0x14 means a new adapter or a full invalidation. A null adapter counts as not
        // unsent, so the view gets the disabled background and a null status text.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean adapterUnsent = false;
            if (adapter != null) {
                adapterUnsent = adapter.isUnsent();
                adapterStatusText = adapter.getStatusText();
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= adapterUnsent ? 0x100L : 0x80L;
            }
            contentLayoutViewGroupUtilGetDrawableContentLayoutContextAndroidValuesDrawableCommonAuthBgEnableAndroidValuesDrawableCommonAuthBgDisable = AppCompatResources.getDrawable(contentLayout.getContext(),
                    adapterUnsent ? R.drawable.common_auth_bg_enable : R.drawable.common_auth_bg_disable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Null text is shown as an empty string, and any non-null text passes through
            // unchanged.
            textEmpty = text == null;
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= textEmpty ? 0x40L : 0x20L;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            contentText = textEmpty ? "" : text;
        }
        // 0x10 is set by invalidateAll and rebinds the static values
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, "");
            // The action view gets the debounced listener that ends in onRequestCode, and the
            // action layout gets the plain listener that ends in onDeleteClicked.
            ViewClickUtils.setDebouncedClickListener(this.actionView, this.onSecondaryClickListener);
            this.actionLayout.setOnClickListener(this.onPrimaryClickListener);
            TextViewBindingAdapter.setText(this.footerView, "");
            this.navigationBar.setTitle("");
        }
        // Example: calling setAdapter and then setText leaves the flags at 0xC. Since 0xC & 0x18
        // is 0x8, the content text updates. Since 0xC & 0x14 is 0x4, the background and status
        // update. Both 0xC & 0x10 and 0xC & 0x12 are zero, so the static values and the back
        // handler are skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, contentText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutViewGroupUtilGetDrawableContentLayoutContextAndroidValuesDrawableCommonAuthBgEnableAndroidValuesDrawableCommonAuthBgDisable);
            TextViewBindingAdapter.setText(this.actionView, adapterStatusText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The listener also serves as the bar's back handler, refreshed on a new listener
            // (0x2) or a full invalidation (0x10).
            this.navigationBar.setBackHandler(listener);
        }
        // Runs the navigation bar's pending bindings after this binding's own views are set.
        executeBindingsOn(navigationBar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding has dirty bits or the included bar has its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
            // Assigns rather than ORs, leaving 0x10 alone. Every mask in executeBindings includes
            // 0x10, so the next pass refreshes all groups.
            mDirtyFlags = 0x10L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1, 6 and 20 match those passed to notifyPropertyChanged by the three setters. Any
        // other id changes nothing and returns false.
        if (1 == variableId) {
            setListener((DeleteAccountActions) variable);
        }
        else if (6 == variableId) {
            setAdapter((AuthCode) variable);
        }
        else if (20 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }
}
