/*
 * Binds an order-return input form: an included navigation bar, an input field, a tappable form
 * panel and a hint label, with an OrderServiceReturnFragments.OrderServiceReturnActions presenter
 * as its only variable. setPresenter marks bit 2 and invalidateAll bit 4. executeBindings sets
 * fixed empty texts and the panel's click listener only on bit 4, and hands the presenter to the
 * navigation bar as back handler on either bit. A tap on the panel reaches onClick, which calls
 * submitReturn on the presenter if one is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.helpers.ViewClickUtils;
import com.ixbetor.ixbetor.R;
import callback.ClickCallback;
import xf.OrderServiceReturnFragments;

public class InputFormBinding2 extends InputBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat formPanel;
    public final AppCompatTextView hintText;

    public final View.OnClickListener clickListener;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // navigation_bar is included by the root layout and bound into slot 4; the content
        // container, found by its plain id, takes slot 5 of the six.
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{4}, new int[]{R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.just.agentweb.R.id.content, 5);
    }

    public InputFormBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public InputFormBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The content container, navigation bar and slot-1 input field go to the superclass; slots
        // 0, 2 and 3 are kept as this class's own fields.
        super(bindingComponent, view, 1, (LinearLayoutCompat) bindings[5], (NavigationBarBinding) bindings[4], (AppCompatEditText) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.formPanel = (LinearLayoutCompat) bindings[2];
        this.formPanel.setTag(null);
        this.hintText = (AppCompatTextView) bindings[3];
        this.hintText.setTag(null);
        this.setContainedBinding(this.navigationBar);
        this.inputField.setTag(null);
        this.setRootTag(view);
        this.clickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPresenter(OrderServiceReturnFragments.OrderServiceReturnActions Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        boolean b = this.presenter != null;
        if (b) {
            this.presenter.submitReturn();
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;

        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final OrderServiceReturnFragments.OrderServiceReturnActions presenter = this.presenter;
        final long n = mDirtyFlags & 0x6L;
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            // The panel's listener is attached through ViewClickUtils.setDebouncedClickListener
            // rather than setOnClickListener, and only on a full invalidate, not on presenter
            // changes.
            ViewClickUtils.setDebouncedClickListener(this.formPanel, this.clickListener);
            // These texts are fixed empty strings, so they only need writing on a full invalidate.
            TextViewBindingAdapter.setText(this.hintText, "");
            this.navigationBar.setTitle("");
            this.inputField.setHint("");
        }
        if (n != 0x0L) {
            // n covers bit 2 (presenter set) and bit 4, so a new presenter replaces the back
            // handler without touching the other views.
            this.navigationBar.setBackHandler(presenter);
        }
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
            // Bit 4 is contained in both tests made by executeBindings, so it refreshes every
            // view.
            this.mDirtyFlags = 4L;
        }
        this.navigationBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1, the presenter, is accepted; any other id returns false.
        if (1 == variableId) {
            setPresenter((OrderServiceReturnFragments.OrderServiceReturnActions) variable);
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
