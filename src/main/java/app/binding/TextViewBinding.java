/*
 * Binds a layout made of a root ConstraintLayout and one text view inherited from
 * ItemTitleBinding, and shows the single text variable in it. setText sets bit 0x1 and the
 * constructor's invalidateAll sets 0x2. executeBindings writes the stored text to textView when
 * either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** 自定义文本绑定 */
public class TextViewBinding extends ItemTitleBinding {
	
	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;
    
    public final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set. The constructor replaces that with 0x2, and executeBindings resets
     * it to 0.
     */
    public long dirtyFlags = -1L;
    
	public TextViewBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
	}
	
	public TextViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
	}
	
	@Override
	public void setText(String text) {
		this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports id 25, the same id that setVariable routes to setText.
        notifyPropertyChanged(25);
        super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
        String text;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        text = this.text;
        // Either bit is enough: setText("Hi") gives 0x1 and the first pass gives 0x2. Both write
        // the current text, which is null if setText was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            // A value that is not a String fails this cast with a ClassCastException.
            setText((String) variable);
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
