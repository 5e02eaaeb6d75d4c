/*
 * Base binding holding the included navigation bar, a ViewPager2 and a DslTabLayout, plus a
 * nullable ActionListener handler. getHandler returns the stored field. setHandler is abstract, so
 * a subclass stores the handler.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

import myorder.MyOrderFragment;

/**
 * The binding of fragment_my_order (Impl TabPagerBinding): the status tabs over the order list
 * pages; back goes to the fragment's handler.
 */
public abstract class TabPagerBindingBase extends ViewDataBinding {
    public final NavigationBarBinding navigationBar;
    public final ViewPager2 pager;
    public final DslTabLayout tabLayout;
    /**
     * Null until a subclass's setHandler stores one, and getHandler then returns null.
     */
    protected MyOrderFragment.ActionListener mHandler;

    public TabPagerBindingBase(Object bindingComponent, View root, int localFieldCount,
                               NavigationBarBinding navigationBar, ViewPager2 pager, DslTabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.navigationBar = navigationBar;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @Nullable
    public MyOrderFragment.ActionListener getHandler() {
        return mHandler;
    }

    public abstract void setHandler(@Nullable MyOrderFragment.ActionListener handler);
}
