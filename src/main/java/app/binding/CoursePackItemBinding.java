/*
 * Binds a course pack row. setCourse stores the pack, sets dirty bit 0x1 and requests a rebind,
 * and executeBindings later writes the pack name and its begin-to-end time range into two text
 * views. invalidateAll sets 0x2 instead, and both bits pass the single 0x3 mask, so either path
 * refreshes both texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.domains.CoursePack;

public class CoursePackItemBinding extends CoursePackBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView nameText;
    public final AppCompatTextView timeText;

    public CoursePackItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout and the two text views, each found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CoursePackItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        this.timeText = (AppCompatTextView) bindings[2];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // This replaces rather than ORs, since 0x2 passes the 0x3 mask on its own.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCourse(CoursePack course) {
        this.mCourse = course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 13 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CoursePack course = mCourse;
        java.lang.String courseName = null;
        java.lang.String courseTimeRange = null;

        // For example, a begin of "08:00" and an end of "09:30" give "08:00 ~ 09:30". If either
        // getter returns null, Java string concatenation inserts the word null in its place.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null pack both strings stay null, so both texts are cleared.
                if (course != null) {
                    // read course.name
                    courseName = course.getName();
                    // read ((course.beginTimeString) + (" ~ ")) + (course.endTimeString)
                    courseTimeRange = ((course.getBeginTimeString()) + (" ~ ")) + (course.getEndTimeString());
                }
        }
        // This test repeats the mask above, so the texts are written exactly when their values
        // were just computed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, courseName);
            TextViewBindingAdapter.setText(this.timeText, courseTimeRange);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 13 is accepted; any other id returns false and leaves the course unchanged.
        boolean variableSet = true;
        if (13 == variableId) {
            setCourse((CoursePack) variable);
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
