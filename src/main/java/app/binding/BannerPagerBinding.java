/*
 * Abstract data-binding base for a layout holding a BannerViewPager, stored once by the
 * constructor, with a HomeFragment.HomeActions variable whose setter, setPagerData, concrete
 * subclasses supply.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;
import home.HomeFragment;

public abstract class BannerPagerBinding extends ViewDataBinding {
    public HomeFragment.HomeActions pagerData;

    /**
     * Final, so the pager reference stays fixed for the binding's life; getBannerViewPager hands
     * back this same object.
     */
    public final BannerViewPager bannerPager;


    public BannerPagerBinding(Object bindingComponent, View view, int localFieldCount, BannerViewPager bannerPager) {
        super(bindingComponent, view, localFieldCount);
        this.bannerPager = bannerPager;
    }

    // The name the home screen reads the pager by.
    public BannerViewPager getBannerViewPager() {
        return bannerPager;
    }

    public abstract void setPagerData(HomeFragment.HomeActions pagerData);
}
