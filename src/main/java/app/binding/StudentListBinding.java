/*
 * Holds a student list screen's views: an avatar image, header and footer containers, a
 * RecyclerView and the nested navigation bar binding. A Student and a presenter are supplied
 * through the abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbetor.ixbetor.domains.Student;

import app.welnelio.WelneLioFragment;

public abstract class StudentListBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView avatarView;
    public final androidx.appcompat.widget.LinearLayoutCompat footerLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat headerLayout;
    public final NavigationBarBinding navigationBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public WelneLioFragment.WelneLioActions mPresenter;
    public Student mStudent;

    /**
     * Parameter order differs from field order: headerLayout comes last, after the RecyclerView.
     * Callers must follow this order, since swapping the two LinearLayoutCompat arguments raises
     * no error.
     */
    public StudentListBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView avatarView
        , LinearLayoutCompat footerLayout
        , NavigationBarBinding navigationBar
        , RecyclerView recyclerView
        , LinearLayoutCompat headerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.footerLayout = footerLayout;
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
    }

    public abstract void setPresenter(WelneLioFragment.WelneLioActions Presenter);
    public abstract void setStudent(Student Student);
}
