/*
 * Base type for one category row binding. It holds the title, icon, subtitle, status and row
 * container views, plus the TeacherMessageItem variable. The concrete class implements setCourse,
 * and getCourse reads the field back.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import message2.TeacherMessageItem;

/** Binding base of adapter_teacher_message_item: one category row of the teacher's message summary. */
public abstract class CourseItemBinding extends ViewDataBinding {
    // views
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView statusText;
    public final LinearLayoutCompat row;
    // variables
    protected TeacherMessageItem mCourse;

    public CourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText, AppCompatImageView iconView, AppCompatTextView subtitleText
        , AppCompatTextView statusText, LinearLayoutCompat row) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.row = row;
    }

    /**
     * The parameter name's capital letter is kept as it stands.
     */
    public abstract void setCourse(TeacherMessageItem Course);

    /**
     * Returns mCourse directly, so the result is whatever the concrete binding assigned there, or
     * null if nothing has been assigned.
     */
    public TeacherMessageItem getCourse() {
        return mCourse;
    }
}
