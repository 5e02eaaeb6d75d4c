/*
 * Holds the content column, the included navigation bar named footer and the list, plus a
 * RetryCallback presenter. The presenter is a public field with no getter. setPresenter is
 * abstract, so a subclass decides how the presenter reaches the views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.teacher.welnelio.WelneLioFragment;

/** The binding base of fragment_teacher_today_course: a navigation bar over a list. */
public abstract class RecyclerBinding2 extends ViewDataBinding {
    public final LinearLayoutCompat content;
    public final NavigationBarBinding footer;
    public final RecyclerView recyclerView;
    // variables
    public WelneLioFragment.RetryCallback presenter;

    public RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount
         , LinearLayoutCompat content
         , NavigationBarBinding footer
         , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.footer = footer;
        this.recyclerView = recyclerView;
    }

    public abstract void setPresenter(WelneLioFragment.RetryCallback presenter);
}
