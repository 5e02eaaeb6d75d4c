/*
 * Binds a list screen made of a root, a clickable content row, a count text and an included
 * navigation bar binding. The bar's lifecycle owner, invalidation and pending state are all tied
 * to this binding. The presenter and count setters set bits in dirtyFlags and request a rebind.
 * executeBindings updates only the views whose bits are set and then runs the bar's own bindings.
 * A click on the content row calls showYearPicker on whatever presenter is set at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbetor.ixbetor.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.helpers.ViewClickUtils;
import callback.ClickCallback;
import teacher.signtotal.TeacherSignTotalFragment;

/** 列表视图绑定 */
public class ListFragmentBinding extends BaseListBinding implements ClickCallback.ClickHandler {
	
	/**
	 * The root (index 0) includes the navigation_bar layout, whose binding lands in slot 3. The
	 * content and recyclerView ids map to slots 4 and 5.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView countView;
    public final LinearLayoutCompat contentLayout3;
    public final View.OnClickListener counter;
    /**
     * Bit 0x2 means presenter, 0x4 means count, and 0x8 means full rebind. The constructor's
     * invalidateAll leaves the value at 0x8.
     */
    public long dirtyFlags = -1L;
    
	public ListFragmentBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
	}
	
	static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0,
            new String[] {"navigation_bar"},
            new int[] {3},
            new int[] {com.ixbetor.ixbetor.R.layout.navigation_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.just.agentweb.R.id.content, 4);
        VIEW_IDS.put(R.id.recyclerView, 5);
	}
    
	
	public ListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
            , (LinearLayoutCompat) bindings[4]
            , (NavigationBarBinding) bindings[3]
            , (RecyclerView) bindings[5]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout3 = (LinearLayoutCompat) bindings[1];
        contentLayout3.setTag(null);
        countView = (AppCompatTextView) bindings[2];
        countView.setTag(null);
        setContainedBinding(navigationBar);
        setRootTag(root);	
        // The ClickCallback gets this binding as its handler and id 1. onClick ignores the id
        // because there is only one click source.
        counter = new ClickCallback(this, 1);
        invalidateAll();
	}
	
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included bar uses the same lifecycle owner as this
        // binding.
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	public void setPresenter(TeacherSignTotalFragment.SignTotalActions presenter) {
		this.mPresenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
	}
	
	@Override
	public void setCount(Integer count) {
		this.mCount = count;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
	}
	
	@Override
	public final void onClick(int callbackId, View view) {
		// The presenter is read at click time, so one set after the listener was attached is still
		// used. With no presenter set, the click does nothing.
		TeacherSignTotalFragment.SignTotalActions presenter = this.mPresenter;
        boolean actionsJavaLangObjectNull = (presenter) != (null);
        if (actionsJavaLangObjectNull) {
            (presenter).showYearPicker();
        }
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TeacherSignTotalFragment.SignTotalActions presenter = this.mPresenter;
        Integer count = this.mCount;
        String countAndroidStringNumber = null;
        // Mask 0xa means presenter (0x2) or full rebind (0x8), and 0xc means count (0x4) or full
        // rebind. For example, setCount(7) alone gives 0x4, so only countView changes, to "7".
        long presenterJavaLangObjectNull = (dirtyFlags & 0xaL);
        boolean countJavaLangObjectNull = (dirtyFlags & 0xcL) != 0;
        if (countJavaLangObjectNull) {
            // String concatenation turns a null count into the text "null".
            countAndroidStringNumber = count + "";
        }
        // This runs only on a full rebind. It attaches counter to contentLayout3 through
        // ViewClickUtils and blanks the bar's title.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewClickUtils.setDebouncedClickListener(this.contentLayout3, this.counter);
            this.navigationBar.setTitle("");
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.countView, countAndroidStringNumber);
        }
        if (presenterJavaLangObjectNull != 0) {
            // This also runs on the first pass, which passes null if no presenter has been set
            // yet.
            this.navigationBar.setBackHandler(presenter);
        }
        // Always runs, even when none of this binding's bits are set, because the bar may have
        // pending changes of its own.
        ViewDataBinding.executeBindingsOn(this.navigationBar);
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
            dirtyFlags = 0x8L;
        }
        // Invalidating the bar too means a full rebind refreshes both bindings.
        this.navigationBar.invalidateAll();
        requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((TeacherSignTotalFragment.SignTotalActions) variable);
        }
        else if (30 == variableId) {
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
