/*
 * Concrete binding for a student summary card: an avatar, class and school text views, a tag
 * layout and a hint text view under a root ConstraintLayout. setStudent stores the student, sets
 * bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings reads the course
 * flag, school, grade, name and class from the student. It picks the tag background drawable from
 * the course flag, builds the class line by concatenation, and falls back to an empty string for a
 * null school. It then writes all four values together whenever either bit is set.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.Student;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class StudentSummaryBinding extends StudentAvatarBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final AppCompatTextView classView;
    public final AppCompatTextView hintView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView schoolView;
    public final LinearLayoutCompat tagLayout;
    public long longDirtyFlag = -1L;

    static {
        includes = null;
        // Only the avatar is found by id, at slot 5. The root and the other four views, slots 0 to
        // 4, are found through binding tags, which gives six slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.avatar_img, 5);
    }

    public StudentSummaryBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewsWithIds));
    }

    public StudentSummaryBinding(DataBindingComponent component, View view, Object[] objects) {
        // The avatar goes to StudentAvatarBinding's avatarView, and zero observable local fields
        // are declared.
        super(component, view, 0, (AppCompatImageView) objects[5]);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        classView = (AppCompatTextView) objects[1];
        classView.setTag(null);
        schoolView = (AppCompatTextView) objects[2];
        schoolView.setTag(null);
        tagLayout = (LinearLayoutCompat) objects[3];
        tagLayout.setTag(null);
        hintView = (AppCompatTextView) objects[4];
        hintView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlag = 0L;
        synchronized (this) {
            dirtyFlag = longDirtyFlag;
            longDirtyFlag = 0L;
        }
        // The field is read outside the lock; a later setStudent sets bit 1 again so the next pass
        // sees it.
        Student student = this.student;
        String result = null;
        boolean keyWorkFlag = false;
        String schoolName = null;
        String stuName = null;
        int clazz = 0;
        Drawable hintBackground = null;
        String gradeName = null;
        String hint = null;
        String stuNameHint = null;
        // Bit 1: student changed, bit 2: full rebind
        long dirtyFlag3 = dirtyFlag & 0x3L;
        if (dirtyFlag3 != 0L) {
            // A null student leaves the course flag false, so the default tag drawable is used.
            // The school then shows as empty, and the class line becomes "nullnull0" from
            // concatenating the nulls with class 0.
            if (student != null) {
                keyWorkFlag = student.getBlnHaveCourse();
                schoolName = student.getSchoolName();
                gradeName = student.getGradeName();
                stuName = student.getName();
                clazz = student.getClazz();
            }
            if (dirtyFlag3 != 0L) {
                if (keyWorkFlag) {
                    dirtyFlag |= 0x8L;
                    dirtyFlag |= 0x20L;
                } else {
                    dirtyFlag |= 0x4L;
                    dirtyFlag |= 0x10L;
                }
            }
            hint = keyWorkFlag ? "" : "";
            // The drawable is resolved against the tag layout's own context. A student with a
            // course gets user_home_tag_bg_h, and one without gets user_home_tag_bg.
            Context context = tagLayout.getContext();
            int drawableId =
                    keyWorkFlag ? R.drawable.user_home_tag_bg_h : R.drawable.user_home_tag_bg;
            hintBackground = AppCompatResources.getDrawable(context, drawableId);
            if ((dirtyFlag & 0x3L) != 0L) {
                dirtyFlag |= schoolName == null ? 0x80L : 0x40L;
            }
            // For example, name "Amy", grade "G3" and class 2 give "AmyG32".
            stuNameHint = stuName + "" + gradeName + clazz + "";
        }
        // A null school is shown as an empty string instead of being passed on as null.
        if ((dirtyFlag & 0x3L) != 0L) {
            if (schoolName == null) {
                result = "";
            } else {
                result = schoolName;
            }
        }
        // All four views are written together, so any change to the student refreshes every field
        // of the card.
        if ((dirtyFlag & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(classView, stuNameHint);
            TextViewBindingAdapter.setText(schoolView, result);
            ViewBindingAdapter.setBackground(tagLayout, hintBackground);
            TextViewBindingAdapter.setText(hintView, hint);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (longDirtyFlag != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes the 0x3 mask just as bit 1 does, so a full rebind writes the same four
            // values.
            longDirtyFlag = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setStudent(Student student) {
        this.student = student;
        synchronized (this) {
            longDirtyFlag |= 0x1L;
        }
        // Property id 23 matches the id setVariable maps to the student.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 23 is handled; other ids return false, and a value of the wrong type fails at
        // the cast.
        if (23 == variableId) {
            setStudent((Student) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
