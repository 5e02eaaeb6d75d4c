/*
 * Base binding for a screen with a root ConstraintLayout, a LinearLayoutCompat container and an
 * included navigation bar, all fixed at construction. It also holds a
 * TeacherFinishClassFragment.ClickHandler presenter and a title string. Subclasses store these
 * through setPresenter and setTitle and refresh their views from them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import teacher.finish.TeacherFinishClassFragment;

public abstract class NavigationContainerBinding extends ViewDataBinding {
    public final LinearLayoutCompat container;
    public final ConstraintLayout rootLayout;
    public final NavigationBarBinding navigationBar;
    // variables
    public TeacherFinishClassFragment.ClickHandler presenter;
    public String title;


    public NavigationContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
         , LinearLayoutCompat container
         , ConstraintLayout rootLayout
         , NavigationBarBinding navigationBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.rootLayout = rootLayout;
        this.navigationBar = navigationBar;

    }
    public abstract void setPresenter(TeacherFinishClassFragment.ClickHandler presenter);
    public abstract void setTitle(String title);
}
