/*
 * Binds a layout whose only indexed view is its root LinearLayoutCompat and which has no
 * variables: setVariable rejects every id, and executeBindings does nothing but clear dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** 线性布局视图绑定 */
public class LinearLayoutBinding extends PlainViewBinding {
	
	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;
    
    public final LinearLayoutCompat rootLayout;
    /**
     * The constructor's invalidateAll sets this to 0x1 and executeBindings sets it to 0, so
     * hasPendingBindings is true only until the first pass and after each later invalidateAll.
     */
    public long dirtyFlags = -1L;
    
	public LinearLayoutBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
	}
	
	public LinearLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
            );
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
	}
	
	@Override
	public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
            return dirtyFlags != 0;
        }
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable accepted the value, whatever the id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
