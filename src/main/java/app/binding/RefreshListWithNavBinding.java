/*
 * Binds a list screen with a refresh layout, a clickable header row with a title and an included
 * navigation bar. The handler set through setHandler or setVariable serves as the navigation bar's
 * back handler and as the target of the row's click, where onClick calls its showLoading.
 * setHandler sets bit 0x2, and invalidateAll sets 0x4 and invalidates the navigation bar.
 * executeBindings attaches the row listener and the empty titles only on a full refresh and ends
 * by running the navigation bar's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;

public class RefreshListWithNavBinding extends RefreshListWithNavBindingBase implements callback.ClickCallback.ClickHandler  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes navigation_bar at index 3; refresh_layout and recyclerView get indices 4
        // and 5 of the six-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_bar"},
            new int[] {3},
            new int[] {R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final android.view.View.OnClickListener clickListener;
    public long mDirtyFlags = -1L;

    public RefreshListWithNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RefreshListWithNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (NavigationBarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        // clickableLayout is assigned by the base constructor from bindings[1], so it can be used
        // right after the super call.
        this.clickableLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        // listeners
        clickListener = new callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A full refresh sets only 0x4 and invalidates the navigation bar, so both rebind
                // in the same pass.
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
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setHandler(@Nullable mychildren.MyChildrenFragment.LoadingController Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the handler once; with no handler set, the click does nothing.
        mychildren.MyChildrenFragment.LoadingController handler = mHandler;
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.showLoading();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mychildren.MyChildrenFragment.LoadingController Handler = mHandler;
        if ((dirtyFlags & 0x4L) != 0) {

                // The listener object is final, so attaching it on a full refresh is enough;
                // handler changes are picked up at click time in onClick.
                this.clickableLayout.setOnClickListener(this.clickListener);
                TextViewBindingAdapter.setText(this.titleText, "");
                this.navigationBar.setTitle("");
        }
        // Mask 0x6 is 0x2 (handler) or 0x4 (full refresh).
        if ((dirtyFlags & 0x6L) != 0) {

                this.navigationBar.setBackHandler(Handler);
        }
        // Runs last so the navigation bar applies the title and back handler set above.
        executeBindingsOn(navigationBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((mychildren.MyChildrenFragment.LoadingController) variable);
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
