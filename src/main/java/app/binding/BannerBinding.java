/*
 * Declares the binding for a layout holding a BannerViewPager, fixed at construction, and a
 * TeacherHomeFragment.RefreshActions presenter that subclasses store through setPresenter;
 * presenter starts null.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;
import home.TeacherHomeFragment;

public abstract class BannerBinding extends ViewDataBinding {
    public final BannerViewPager bannerPager;
    public TeacherHomeFragment.RefreshActions presenter;

    public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager bannerPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerPager = bannerPager;
    }
    public abstract void setPresenter(TeacherHomeFragment.RefreshActions Presenter);
}
