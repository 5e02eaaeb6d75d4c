/*
 * Abstract base for a layout with a container and an included navigation bar, holding a
 * SettingActions presenter and a Setting view state for subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.auth.Setting;
import app.garriro.GarriRoFragment.SettingActions;

public abstract class CourseListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    /**
     * Child binding of the included bar, passed in by the subclass constructor.
     */
    @NonNull
    public final NavigationBarBinding navigationBar;
    // values
    @Nullable
    public SettingActions presenter;
    @Nullable
    public Setting viewState;

    public CourseListBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull androidx.appcompat.widget.LinearLayoutCompat container, @NonNull NavigationBarBinding navigationBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.navigationBar = navigationBar;
    }

    /**
     * Each setter is left to the subclass, which decides how the presenter and view state reach
     * the views.
     */
    public abstract void setPresenter(@Nullable SettingActions presenter);

    public abstract void setViewState(@Nullable Setting viewState);
}
