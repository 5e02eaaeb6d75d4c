/*
 * Holds the views of a page that has an included navigation bar, a back row and a plan container.
 * It also holds a ReloadCallback value, which subclasses set through setConfig.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import weekplan.TeacherWeekPlanFragment;

public abstract class NavigationBindingBase extends ViewDataBinding {
    // values
    public TeacherWeekPlanFragment.ReloadCallback config;

    // views
    public final LinearLayoutCompat rootLayout;
    public final NavigationBarBinding navigationBar;
    public final LinearLayoutCompat backRow;
    public final LinearLayoutCompat planContainer;

    /**
     * The footerRow argument is stored in planContainer. It is the fourth view passed and the last
     * one assigned.
     */
    public NavigationBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat rootLayout, NavigationBarBinding navigationBar, LinearLayoutCompat backRow
        , LinearLayoutCompat footerRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.navigationBar = navigationBar;
        this.backRow = backRow;
        this.planContainer = footerRow;
    }
    public abstract void setConfig(TeacherWeekPlanFragment.ReloadCallback Settings);
}
