/*
 * Binds a page number and a LeaveActions presenter to a screen with an included navigation bar, a
 * time row, a content area and a title. The presenter is both the navigation bar's back handler
 * and the target of clicks on the content area, which reach it through ClickCallback and onClick.
 * dirtyFlags bits 0x2 (presenter), 0x4 (page) and 0x8 (full rebind) decide what executeBindings
 * rewrites. Each pass ends by running the navigation bar's own bindings, and the nested binding is
 * kept in step for lifecycle owner, pending state and invalidation.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.ViewClickUtils;
import com.ixbetor.ixbetor.R;
import planDetail.PlanDetailFragment;

public class CourseListBindingImpl extends GridListBinding   implements callback.ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // There are seven binding slots. The root in slot 0 includes the navigation_bar layout,
        // whose binding lands in slot 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[] {"navigation_bar"},
                new int[] {4}, new int[] {R.layout.navigation_bar});
        VIEW_IDS = new SparseIntArray();
        // Views found only by id take slots 5 and 6; the content id comes from the
        // com.just.agentweb R class.
        VIEW_IDS.put(com.just.agentweb.R.id.content, 5);
        VIEW_IDS.put(R.id.recyclerView, 6);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat timeLayout;
    public final LinearLayoutCompat contentLayout;
    public final AppCompatTextView titleView;
    // listeners
    public final View.OnClickListener clickListener;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included navigation bar observes the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
    }
    // Invalidate flag number used to indicate changes
    public long dirtyFlags = -1;

    public CourseListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    public CourseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 4 and 6 feed the superclass's content, navigation bar and recycler fields; 1 is
        // the local field count passed up.
        super(bindingComponent, root, 1
                , (LinearLayoutCompat) bindings[5]
                , (app.binding.NavigationBarBinding) bindings[4]
                , (RecyclerView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeLayout = (LinearLayoutCompat) bindings[1];
        this.timeLayout.setTag(null);
        this.contentLayout = (LinearLayoutCompat) bindings[2];
        this.contentLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[3];
        this.titleView.setTag(null);
        // Registers the included navigation bar as a child binding of this one.
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        // listeners
        this.clickListener = new callback.ClickCallback(this, 1);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested navigation bar counts as pending here too.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit. The child is invalidated as well, so the executeBindingsOn
            // call at the end of the next pass rewrites it fully.
            dirtyFlags = 8;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setPresenter(PlanDetailFragment.LeaveActions presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x2 marks the presenter as changed; only the back handler depends on it in
            // executeBindings, and onClick reads the field directly.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPage(Integer page) {
        this.page = page;
        synchronized(this) {
            // Bit 0x4 marks the page as changed; 26 is the id setVariable matches for it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The presenter is read once into a final local, so the null check and the call see the
        // same object. With no presenter a click does nothing.
        final PlanDetailFragment.LeaveActions presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.showLeaveDialog();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a setter during this
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PlanDetailFragment.LeaveActions presenter = this.presenter;
        java.lang.Integer page = this.page;
        int pageIntegerGetValue = 0;
        boolean page_EQUALS_1 = false;
        boolean pageGreaterThan0 = false;
        int timeLayoutViewVISIBLEViewGONE = 0;
        java.lang.String titleViewText = null;
        Drawable contentLayoutBackground = null;

        // Mask 0xc is the page bit or the full-rebind bit. Example: page 1 gives the
        // common_bg_import_8 background and a visible time row; page 2 gives common_bg_primary_8
        // and a visible row; page 0 or null gives common_bg_primary_8 and hides the row.
        if ((dirtyFlags & 0xcL) != 0) {
                // read page.getValue()
                pageIntegerGetValue = ViewDataBinding.safeUnbox(page);
                // read page.getValue() == 1
                page_EQUALS_1 = (pageIntegerGetValue) == (1);
                // read (page.getValue()) > (0)
                pageGreaterThan0 = (pageIntegerGetValue) > (0);
            // The bits from 0x10 to 0x200 only record, in the local copy, which comparison
            // branches were taken.
            if((dirtyFlags & 0xcL) != 0) {
                if(page_EQUALS_1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(pageGreaterThan0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                titleViewText = ((page_EQUALS_1) ? ("") : (""));
                // read page.getValue() == 1 ? common_bg_import_8 : common_bg_primary_8
                contentLayoutBackground = AppCompatResources.getDrawable(contentLayout.getContext(), ((page_EQUALS_1) ? (R.drawable.common_bg_import_8) : (R.drawable.common_bg_primary_8)));
                // read (page.getValue()) > (0) ? View.VISIBLE : View.GONE
                timeLayoutViewVISIBLEViewGONE = ((pageGreaterThan0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.timeLayout.setVisibility(timeLayoutViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBackground);
            TextViewBindingAdapter.setText(this.titleView, titleViewText);
        }
        // Only invalidateAll sets 0x8, so the click listener and the navigation title are applied
        // once per full rebind rather than on every page or presenter change.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewClickUtils.setDebouncedClickListener(this.contentLayout, clickListener);
            this.navigationBar.setTitle("");
        }
        // Mask 0xa is the presenter bit or the full-rebind bit, so the back handler follows each
        // setPresenter call.
        if ((dirtyFlags & 0xaL) != 0) {
            this.navigationBar.setBackHandler(presenter);
        }
        // Runs the navigation bar's own pending bindings after this pass has pushed its title and
        // back handler into it.
        ViewDataBinding.executeBindingsOn(this.navigationBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 selects the presenter and 26 the page, matching the ids the setters notify with; any
        // other id returns false.
        if (1 == variableId) {
            setPresenter((PlanDetailFragment.LeaveActions) variable);
        }
        else if (26 == variableId) {
            setPage((Integer) variable);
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
