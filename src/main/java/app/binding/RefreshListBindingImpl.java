package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixbetor.ixbetor.R;

import teacher.pickuprecord.PickUpRecordFragment;

public class RefreshListBindingImpl extends RefreshListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.a(0, new String[]{"navigation_bar"}, new int[]{1}, new int[]{R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public RefreshListBindingImpl(DataBindingComponent bindingComponent,
                                  @NonNull View rootView) {
        this(bindingComponent, rootView, y(bindingComponent, rootView, 4, sIncludes, sViewsWithIds));
    }

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        super(bindingComponent, rootView, 1
                , (NavigationBarBinding) views[1]
                , (RecyclerView) views[3]
                , (SmartRefreshLayout) views[2]
        );

        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);

        F(navigationBar);
        I(rootView);
        v();
    }

    @Override
    public void v() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }

        navigationBar.v();

        B();
    }

    @Override
    public boolean t() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (navigationBar.t()) {
            return true;
        }
        return false;
    }

    @Override
    public void G(@Nullable LifecycleOwner lifecycleOwner) {
        super.G(lifecycleOwner);

        navigationBar.G(lifecycleOwner);
    }

    @Override
    public void setListItem(@Nullable PickUpRecordFragment.ReLoginHandler listItem) {
        this.mListItem = listItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        c(1);
        super.B();
    }

    @Override
    public void k() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickUpRecordFragment.ReLoginHandler listItem = this.mListItem;

        if ((dirtyFlags & 0x4L) != 0) {
            this.navigationBar.setTitle("");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.navigationBar.setBackHandler(listItem);
        }
        m(navigationBar);
    }

}
// flag mapping
//   flag 1 (0x2L): listItem
//   flag 2 (0x4L): null
// flag mapping end
