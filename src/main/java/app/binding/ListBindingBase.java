/*
 * Base for a list page binding. It keeps a root LinearLayoutCompat, an included navigation bar
 * binding and a RecyclerView as final fields, all set once in the constructor. getContent returns
 * the same rootLayout object, so callers have a second way to reach it.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {
    // views
    public final LinearLayoutCompat rootLayout;
    public final NavigationBarBinding navigationBar;
    public final RecyclerView recyclerView;

    public ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat rootLayout, NavigationBarBinding navigationBar, RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
    }

    // The layout's id for rootLayout, the name the fragments use.
    public LinearLayoutCompat getContent() {
        return rootLayout;
    }
}
