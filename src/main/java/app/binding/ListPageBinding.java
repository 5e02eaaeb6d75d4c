/*
 * Binds a list page whose title, button background and click action depend on an Integer page and
 * a NavigationCallback presenter, and drives an included navigation bar binding. setPage sets bit
 * 0x2, setPresenter sets bit 0x4 and invalidateAll sets bit 0x8. executeBindings reads and clears
 * these bits, expands page into extra branch bits, and updates only the views whose inputs
 * changed. It then runs the navigation bar's own pending bindings. The button's click listener is
 * attached once, on the 0x8 pass, and forwards to onClick, which asks the presenter to show a
 * dialog.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;

import course.CourseDetailFragment;
import androidx.appcompat.content.res.AppCompatResources;
import callback.ClickCallback;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListPageBinding extends PagedListBinding  implements ClickCallback.ClickHandler {

    public static final IncludedLayouts sIncludes;
    static {
        // Slot 0, the root, includes navigation_bar, and that binding lands in slot 3 of the
        // 7-slot view array.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"navigation_bar"}, new int[] {3}, new int[] {R.layout.navigation_bar});
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id only: content at slot 4, refresh_layout at 5 and
        // recyclerView at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.just.agentweb.R.id.content, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    public final ConstraintLayout root;

    public final androidx.appcompat.widget.LinearLayoutCompat buttonContainer;

    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    public ListPageBinding(DataBindingComponent l, View root) {
        this(l, root, ViewDataBinding.mapBindings(l, root, 7, sIncludes, sViewsWithIds));
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to the included binding so both bindings follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setPresenter(CourseDetailFragment.NavigationCallback presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= (long)0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPage(Integer page) {
        this.page = page;
        synchronized(this) {
            mDirtyFlags |= (long)0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View view) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        CourseDetailFragment.NavigationCallback presenter = super.presenter;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // sourceId is not checked, as only callback id 1 is created. With no presenter set, the
        // click does nothing.
        if (presenterJavaLangObjectNull) {
            presenter.showDialog();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int intPageInt1 = 0;
        java.lang.String tvTitleString = null;
        boolean pageIntInt1 = false;
        boolean pageIntInt2 = false;
        CourseDetailFragment.NavigationCallback presenter = super.presenter;
        java.lang.Integer page = super.page;
        // 0xa means a page change or a full invalidation, and a null page unboxes to 0. The branch
        // bits set here are: 0x80 when page is 1 and 0x40 when it is not; within 0x40, 0x200 when
        // page is 2 and 0x100 when it is not; and 0x800 when page is 2 and 0x400 when it is not.
        if ((dirtyFlags & 0xaL) != 0) {
            intPageInt1 = ViewDataBinding.safeUnbox(page);
            pageIntInt1 = (intPageInt1) == (1);
            pageIntInt2 = (intPageInt1) == (2);
            if ((dirtyFlags & 0xaL) != 0) {
                if (pageIntInt1) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x40L) != 0) {
                if (pageIntInt2) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (pageIntInt2) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        java.lang.String stringTextPageIntInt1;
        Drawable buttonContainerBackground;
        // This block runs when page is outside 1 and 2 (0x100) or is not 2 (0x400). It picks the
        // disabled background for page 3 and the primary one otherwise, so page 1 or 5 gives
        // primary and page 3 gives disabled.
        if ((dirtyFlags & 0x500L) != 0) {
            boolean pageIntInt3 = (ViewDataBinding.safeUnbox(page)) == (3);
            if ((dirtyFlags & 0x100L) != 0) {
                if (pageIntInt3) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (pageIntInt3) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // The text is empty for both outcomes of the page 3 test. It is null unless page is
            // outside 1 and 2.
            stringTextPageIntInt1 = (dirtyFlags & 0x100L) != 0 ? pageIntInt3 ? "" : "" : null;
            buttonContainerBackground = (dirtyFlags & 0x400L) != 0
                    ? AppCompatResources.getDrawable(buttonContainer.getContext(), pageIntInt3 ? R.drawable.common_bg_disable_8 : R.drawable.common_bg_primary_8)
                    : null;
        }
        else {
            stringTextPageIntInt1 = null;
            buttonContainerBackground = null;
        }
        // Outside the not-1 branch the text ends up null, so for page 1 the title comes only from
        // the constant below.
        if ((dirtyFlags & 0x40L) != 0) {
            if (pageIntInt2) {
                stringTextPageIntInt1 = "";
            }
        }
        else {
            stringTextPageIntInt1 = null;
        }
        // Page 2 overrides the background chosen above with the import drawable. If page did not
        // change, the background stays null and is not applied.
        if ((dirtyFlags & 0xaL) != 0) {
            if (pageIntInt2) {
                buttonContainerBackground = AppCompatResources.getDrawable(buttonContainer.getContext(), R.drawable.common_bg_import_8);
            }
        }
        else {
            buttonContainerBackground = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Page 1 gets the constant title and every other page gets an empty string. For
            // example, page 2 sets 0x40 and 0x800, giving text "" and the import background.
            tvTitleString = pageIntInt1 ? "\u5b66\u751f\u6279\u91cf\u7b7e\u5230" : stringTextPageIntInt1;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.buttonContainer, buttonContainerBackground);
            TextViewBindingAdapter.setText(tvTitle, tvTitleString);
        }
        // Only a full invalidation attaches the click listener and clears the navigation bar
        // title; later page or presenter changes never re-run this.
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttonContainer.setOnClickListener(mCallback1);
            this.navigationBar.setTitle("");
        }
        // 0xc means a presenter change or a full invalidation. The presenter, possibly null,
        // becomes the navigation bar's back handler.
        if ((dirtyFlags & 0xcL) != 0) {
            this.navigationBar.setBackHandler(presenter);
        }
        // The nested binding's pending work runs within this same pass.
        ViewDataBinding.executeBindingsOn(navigationBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page also counts as pending while the navigation bar has changes not yet executed.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x8 is set, but 0x8 lies in both 0xa and 0xc, so the next pass recomputes
            // everything. The nested binding is invalidated as well.
            mDirtyFlags = 0x8L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }
    public ListPageBinding(DataBindingComponent l, View root, Object[] view) {
        // Slots 4, 3, 6 and 5 go to the superclass. setContainedBinding makes the navigation bar a
        // child of this binding, and mCallback1 is created with id 1 before invalidateAll requests
        // the pass that attaches it.
        super(l, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) view[4]
            , (NavigationBarBinding) view[3]
            , (androidx.recyclerview.widget.RecyclerView) view[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) view[5]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) view[0];
    this.root.setTag(null);
        this.buttonContainer = (androidx.appcompat.widget.LinearLayoutCompat) view[1];
    this.buttonContainer.setTag(null);
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) view[2];
    this.tvTitle.setTag(null);
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    // callback
    public final android.view.View.OnClickListener mCallback1;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 routes to setPresenter and id 22 to setPage. Other ids return false, and a value of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((CourseDetailFragment.NavigationCallback) variable);
        }
        else if (22 == variableId) {
            setPage((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this reports no change.
        return false;
    }
}
