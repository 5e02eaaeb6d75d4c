/*
 * Abstract binding for a student profile screen under an included navigation bar. It keeps the
 * avatar image, four linear layouts named for info, actions, detail and footer, and the nested bar
 * binding, all handed over by a subclass constructor. Two bindable values, a
 * WeekPlanFragment.WeekPlanAdapterListener and the Student shown, are public fields here. Their
 * setters are abstract, so the subclass decides how each value reaches the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.Student;

import app.ui.weekplan.WeekPlanFragment;

public abstract class StudentProfileBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final LinearLayoutCompat infoLayout;

    @NonNull
    public final NavigationBarBinding navigationBar;

    @NonNull
    public final LinearLayoutCompat actionsLayout;

    @NonNull
    public final LinearLayoutCompat detailLayout;

    @NonNull
    public final LinearLayoutCompat footerLayout;

    /**
     * Nullable, as the setProfileOwner parameter allows, and the same holds for student and
     * setStudent.
     */
    @Bindable
    public WeekPlanFragment.WeekPlanAdapterListener profileOwner;

    @Bindable
    public Student student;

    public StudentProfileBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 AppCompatImageView avatarImage,
                                 LinearLayoutCompat infoLayout,
                                 NavigationBarBinding navigationBar,
                                 LinearLayoutCompat actionsLayout,
                                 LinearLayoutCompat detailLayout,
                                 LinearLayoutCompat footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.navigationBar = navigationBar;
        this.actionsLayout = actionsLayout;
        this.detailLayout = detailLayout;
        this.footerLayout = footerLayout;
    }

    public abstract void setProfileOwner(@Nullable WeekPlanFragment.WeekPlanAdapterListener value);

    public abstract void setStudent(@Nullable Student value);
}
