/*
 * Binds a refresh screen layout: a root, a title text and a clickable row, plus the header,
 * content bar, navigation bar, refresh layout and list that are passed up to BaseRefreshBinding.
 * The presenter is never written into a view; onClick reads it when the row is tapped and calls
 * onRefresh on it. executeBindings acts only on the full-rebind bit 0x2. On that bit it blanks the
 * title, attaches the click listener to the row and applies the status bar height to the header
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixbetor.ixbetor.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.helpers.ViewClickUtils;
import app.ui.helpers.ViewHeightUtils;
import callback.ClickCallback;
import home.TeacherHomeFragment;

/** 刷新布局视图绑定 */
public class RefreshLayoutBinding extends BaseRefreshBinding	implements ClickCallback.ClickHandler {
	
	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * These ids map the navigation bar, content bar, refresh layout and list to slots 4 to 7.
     * Slots 0 to 3 come from binding tags, with the header in slot 1.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat formLayout;
    public final AppCompatTextView titleView;
    public final View.OnClickListener callback;
    /**
     * Bit 0x1 means the presenter was set and 0x2 means a full rebind; only 0x2 leads to any view
     * work.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.navigation_bar, 4);
        VIEW_IDS.put(R.id.content_bar, 5);
        VIEW_IDS.put(R.id.refresh_layout, 6);
        VIEW_IDS.put(R.id.recyclerView, 7);
    }
    
	public RefreshLayoutBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
	}
	
	public RefreshLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[6]
            , (View) bindings[1]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (AppCompatTextView) bindings[2];
        titleView.setTag(null);
        formLayout = (LinearLayoutCompat) bindings[3];
        formLayout.setTag(null);
        headerView.setTag(null);
        setRootTag(root);
        // The ClickCallback gets this binding as its handler and id 1; onClick ignores the id.
        callback = new ClickCallback(this, 1);
        invalidateAll();
	}
	
	@Override
	public void setPresenter(TeacherHomeFragment.RefreshActions presenter) {
		this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Reports id 1, which setVariable also accepts for the presenter.
        super.requestRebind();
	}
	
	@Override
	public final void onClick(int callbackId, View view) {
		// The presenter is read at tap time, so a setPresenter call after binding takes effect
		// without any view update. With no presenter set, the tap does nothing.
		TeacherHomeFragment.RefreshActions presenter = this.presenter;
        boolean actionsJavaLangObjectNull = (presenter) != (null);
        if (actionsJavaLangObjectNull) {
            presenter.onRefresh();
        }
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // After setPresenter alone the flags are 0x1, and 0x1 & 0x2 is 0, so this block is
        // skipped. It runs once after construction and again after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, "");
            ViewClickUtils.setDebouncedClickListener(this.formLayout, this.callback);
            ViewHeightUtils.applyStatusBarHeight(this.headerView, true);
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
        if (1 == variableId) {
            setPresenter((TeacherHomeFragment.RefreshActions) variable);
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
