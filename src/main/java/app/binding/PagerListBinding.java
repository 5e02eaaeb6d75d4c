/*
 * Exposes a paged list layout's header container, its nested navigation bar binding and its
 * RecyclerView, all final and set once at construction.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PagerListBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.LinearLayoutCompat headerLayout;
    public final NavigationBarBinding navigationBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public PagerListBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayoutCompat headerLayout
        , NavigationBarBinding navigationBar
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
    }

    // The layout's id for headerLayout, the name the fragment uses.
    public LinearLayoutCompat getContent() {
        // Returns the same object as the public headerLayout field, so either name reaches the
        // same container.
        return headerLayout;
    }
}
