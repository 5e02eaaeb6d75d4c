/*
 * Binds a page made of an included navigation bar and a content container. The bar shows a keyword
 * as its title and takes a CallbackHandler as its back handler. Each setter records its value,
 * sets bit 0x2 (presenter) or 0x4 (keyword) and requests a rebind, while invalidateAll sets 0x8
 * and also invalidates the bar. executeBindings applies each value when its own bit or the
 * full-rebind bit is set, then flushes the bar. The content container goes to the superclass and
 * nothing is bound to it here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.R;

import ui.web.CommonWebFragment.CallbackHandler;

public class TitlePageBinding extends SearchHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"navigation_bar"}, new int[] {1}, new int[] {R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        // The content container's id comes from the agentweb library's resources, not the app's
        // own. The layout's container must carry that id to be found for slot 2.
        sViewsWithIds.put(com.just.agentweb.R.id.content, 2);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public TitlePageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TitlePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayoutCompat) bindings[2] /* content */
                , (NavigationBarBinding) bindings[1] /* navBar */
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(navBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPresenter(CallbackHandler presenter) {

        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setKeyword(String keyword) {

        // A null keyword is stored as it is and passed to setTitle on the next pass.
        this.keyword = keyword;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallbackHandler presenter = this.presenter;
        String keyword = this.keyword;

        // Mask 0xc means the keyword changed or a full rebind is due; mask 0xa below means the
        // presenter changed or a full rebind is due. Example: flags of 0x2 after setPresenter
        // update only the back handler.
        if ((dirtyFlags & 0xcL) != 0) {
            this.navBar.setTitle(keyword);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.navBar.setBackHandler(presenter);
        }
        ViewDataBinding.executeBindingsOn(this.navBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The bar's own pending work counts too, because executeBindings flushes it.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches both masks, so a full rebind writes the title and the back handler
            // together.
            mDirtyFlags = 0x8L;
        }
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included bar observes the same lifecycle owner as this page.
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((CallbackHandler) variable);
        }
        else if (25 == variableId) {
            setKeyword((String) variable);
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
