/*
 * Abstract binding for a content area below an included navigation bar. It holds the content
 * layout, the nested bar binding, a NewsWebFragment.RetryCallback and a title string.
 * NavContentBindingImpl pushes the callback and title into the nested bar, while the getters here
 * only return the stored values.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.newsweb.NewsWebFragment;

public abstract class NavContentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final NavigationBarBinding navigationBar;

    @Bindable
    public NewsWebFragment.RetryCallback mTeacher;

    @Bindable
    public String mTitle;

    public NavContentBinding(Object bindingComponent,
                             View root,
                             int localFieldCount,
                             LinearLayoutCompat contentLayout,
                             NavigationBarBinding navigationBar) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.navigationBar = navigationBar;
    }

    // The name the binding compiler gives the view with id content.
    @NonNull
    public LinearLayoutCompat getContent() {
        return contentLayout;
    }

    @Nullable
    public NewsWebFragment.RetryCallback getTeacher() {
        return mTeacher;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Implemented to store the callback, set its dirty bit, announce id 1 and request a rebind.
     */
    public abstract void setTeacher(@Nullable NewsWebFragment.RetryCallback value);

    public abstract void setTitle(@Nullable String value);
}
