/*
 * Wires four item views of a banner layout to the four tap actions of a HomeActions object. Each
 * item gets a ClickCallback with its own id, attached when executeBindings sees the invalidation
 * bit. onClick then reads the current pagerData and calls the matching action. Setting pagerData
 * marks a dirty bit and requests a rebind but changes no view, because the callbacks look the
 * object up only at tap time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;
import com.zhpan.bannerview.BannerViewPager;
import home.HomeFragment.HomeActions;
import callback.ClickCallback;

public class BannerBinding2 extends BannerPagerBinding implements ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No layouts are included, and only banner_view is found by id, into slot 5, which goes to
        // the base class as its pager.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_view, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat item1;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat item2;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat item3;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat item4;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener clickListener4;
    @NonNull
    public final android.view.View.OnClickListener clickListener2;
    @NonNull
    public final android.view.View.OnClickListener clickListener3;
    @NonNull
    public final android.view.View.OnClickListener clickListener1;
    /**
     * Bit 0x1 marks a new pagerData and 0x2 a full invalidation; only 0x2 changes any view.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public BannerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the four items at 1 to 4 and the banner pager at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zhpan.bannerview.BannerViewPager) bindings[5]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.item1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.item1.setTag(null);
        this.item2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.item2.setTag(null);
        this.item3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.item3.setTag(null);
        this.item4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.item4.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener4 = new ClickCallback(this, 4);
        this.clickListener2 = new ClickCallback(this, 2);
        this.clickListener3 = new ClickCallback(this, 3);
        this.clickListener1 = new ClickCallback(this, 1);
        // Runs after the listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void setPagerData(@Nullable HomeActions pagerData) {
        this.pagerData = pagerData;
        synchronized (this) {
            // Only records the change, since executeBindings never reads 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is also the id setVariable accepts for pagerData.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final android.view.View callbackArg_0) {
        // sourceId is the id handed to the ClickCallback of the clicked view
        switch (sourceId) {
            // A null pagerData makes every case a no-op, so taps before the data is set are
            // dropped.
            case 1: {
                // localize variables for thread safety
                HomeActions pagerData = this.pagerData;
                boolean pagerDataJavaLangObjectNull = false;
                pagerDataJavaLangObjectNull = (pagerData) != (null);
                if (pagerDataJavaLangObjectNull) {
                    pagerData.onClickMessage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                HomeActions pagerData = this.pagerData;
                boolean pagerDataJavaLangObjectNull = false;
                pagerDataJavaLangObjectNull = (pagerData) != (null);
                if (pagerDataJavaLangObjectNull) {
                    pagerData.onClickWallet();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                HomeActions pagerData = this.pagerData;
                boolean pagerDataJavaLangObjectNull = false;
                pagerDataJavaLangObjectNull = (pagerData) != (null);
                if (pagerDataJavaLangObjectNull) {
                    pagerData.onClickNotification();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                HomeActions pagerData = this.pagerData;
                boolean pagerDataJavaLangObjectNull = false;
                pagerDataJavaLangObjectNull = (pagerData) != (null);
                if (pagerDataJavaLangObjectNull) {
                    pagerData.onClickCoupon();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a concurrent setter's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setPagerData alone the flags are 0x1, and 0x1 & 0x2 is zero, so nothing
        // here runs. After invalidateAll they are 0x2 and all four listeners are attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.item1.setOnClickListener(clickListener1);
            this.item2.setOnClickListener(clickListener2);
            this.item3.setOnClickListener(clickListener3);
            this.item4.setOnClickListener(clickListener4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, so a pending 0x1 is dropped, and no view reads it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPagerData((HomeActions) variable);
        }
        else {
            // Any id other than 1 is rejected with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }
}
