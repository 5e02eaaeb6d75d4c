/*
 * Base for a paged main screen binding. It holds a root ConstraintLayout, a ViewPager2 for the
 * pages and a PageNavigationView for the tabs. All three are final and set once by the
 * constructor, and the class has no values or setters.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public abstract class MainPagerBindingBase extends ViewDataBinding {
    // views
    public final ConstraintLayout rootLayout;
    public final ViewPager2 pager;
    public final PageNavigationView navigationView;

    public MainPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ViewPager2 pager, PageNavigationView navigationView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.pager = pager;
        this.navigationView = navigationView;
    }
}
