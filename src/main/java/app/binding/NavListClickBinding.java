/*
 * Binds a list screen with an included navigation bar, a clickable container and an amount text.
 * Three variables feed it: a CourseSubmitCallback, an enabled Boolean and a count Integer. The
 * callback is both the bar's back handler and the target of container clicks. executeBindings
 * derives the amount text from enabled and count, installs the container's click listener on a
 * full refresh, then runs the included bar's bindings. Container clicks reach onClick through a
 * ClickCallback built with source id 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.R;
import callback.ClickCallback;
import choosecourse.ChooseCourseFragment.CourseSubmitCallback;

public class NavListClickBinding extends ToggleListBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // There are six array slots: root 0, container 1, amount text 2, the navigation bar
        // include 3, and the id-mapped content and recyclerView views 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{3}, new int[]{R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.just.agentweb.R.id.content, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public final ConstraintLayout rootLayout;

    public final androidx.appcompat.widget.AppCompatTextView amountText;

    public final androidx.appcompat.widget.LinearLayoutCompat clickableContainer;

    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public NavListClickBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public NavListClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (androidx.appcompat.widget.LinearLayoutCompat) bindings[4], (NavigationBarBinding) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[5]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.clickableContainer.setTag(null);
        this.amountText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.amountText.setTag(null);
        setContainedBinding(navigationBar);
        setRootTag(root);
        // The listener is created before invalidateAll so that it already exists when the first
        // full pass attaches it.
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            // Bit 16 marks a full refresh. The setters use bit 2 for the callback, bit 4 for
            // enabled and bit 8 for count.
            dirtyFlags = 16L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setCallback(CourseSubmitCallback callback) {
        this.callback = callback;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CourseSubmitCallback callback = this.callback;
        java.lang.Boolean enabled = this.enabled;
        java.lang.Integer count = this.count;
        java.lang.String countPrefixText = null;
        java.lang.String countText = null;
        java.lang.String amountTextValue = null;

        boolean enabledValue = false;
        // Mask 28 covers enabled, count and a full refresh. safeUnbox turns a null enabled into
        // false.
        if ((dirtyFlags & 28L) != 0) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 28L) != 0) {
                // Bit 64 (enabled) or bit 32 (not enabled) is recorded only in the local copy. It
                // decides below whether the count text has to be built.
                if (enabledValue) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        }

        // The count text is built only when enabled is false. For count 3 it becomes "3" and then
        // "3)", and a null count gives "null)".
        if ((dirtyFlags & 32L) != 0) {
            countPrefixText = ("") + (count);
            countText = countPrefixText + (")");
        }

        if ((dirtyFlags & 28L) != 0) {
            // When enabled, the amount text is empty; when disabled, it shows the count text. A
            // change of the callback alone leaves this view untouched.
            amountTextValue = enabledValue ? "" : countText;
        }
        if ((dirtyFlags & 16L) != 0) {
            // The container's click listener is installed only on a full refresh. onClick reads
            // the callback at click time, so later setCallback calls need no reinstall.
            this.clickableContainer.setOnClickListener(clickListener);
            navigationBar.setTitle("");
        }
        if ((dirtyFlags & 28L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountTextValue);
        }
        // Mask 18 passes the callback to the bar on a callback change or a full refresh.
        if ((dirtyFlags & 18L) != 0) {
            navigationBar.setBackHandler(callback);
        }
        ViewDataBinding.executeBindingsOn(navigationBar);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // callback != null
        boolean callbackNotNull = false;
        CourseSubmitCallback callback = this.callback;


        callbackNotNull = (callback) != (null);
        // Clicks that arrive before any callback is set are ignored.
        if (callbackNotNull) {



            callback.submitSelection();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1, 2 and 7 map to the three setters. A non-null value of the wrong type throws at
        // its cast, and any other id returns false.
        if (1 == variableId) {
            setCallback((CourseSubmitCallback) variable);
        }
        else if (2 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (7 == variableId) {
            setCount((Integer) variable);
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
