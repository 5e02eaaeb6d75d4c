/*
 * Shows one TeacherMessageItem as a list header. A setter stores the item and marks it dirty, and
 * executeBindings later reads the item's title, content, unread flag, unread label and formatted
 * time into text views and into the visibility of a row. The base class CourseItemBinding holds
 * most of the views (titleText, subtitleText, statusText, row), and this class adds the root and
 * titleText2. Bit 0x1 of mDirtyFlags means the item changed and bit 0x2 means everything must be
 * redone. Both bits pass the same 0x3 checks, so either one rebinds every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.ixbetor.ixbetor.R;
import message2.TeacherMessageItem;

public class HeaderItemBinding extends CourseItemBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // header_img has no binding tag, so its view id is mapped to slot 6. The seven-slot array
        // covers indices 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_img, 6);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView titleText2;

    public HeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 6, 2, 1 and 4 go to the base constructor in the order it declares its views.
        // Slot 0 is the root and slot 5 is titleText2.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (LinearLayoutCompat) bindings[4]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText2 = (AppCompatTextView) bindings[5];
        this.titleText2.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.row.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * The item is stored before bit 0x1 is raised, so the bind that requestRebind schedules reads
     * the new value. notifyPropertyChanged(13) uses the same id that setVariable routes here.
     */
    @Override
    public void setCourse(TeacherMessageItem Course) {
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        int row$Visibility = 0;
        // mCourse is read once into a local, so every getter in this pass works on the same item
        // even if setCourse runs meanwhile.
        TeacherMessageItem course = mCourse;
        java.lang.String courseTitle = null;
        java.lang.String courseContent = null;
        boolean courseContentJavaLangObjectNull = false;
        java.lang.String courseReadCountText = null;
        java.lang.String courseContentOrBlank = null;
        java.lang.String courseFormattedDate = null;
        boolean courseHasUnread = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item every string stays null and courseHasUnread stays false. The
                // row is then hidden and the four text views receive null.
                if (course != null) {
                    // read course.hasUnread
                    courseHasUnread = course.getUnread();
                    // read course.readCountText
                    courseReadCountText = course.getUnreadLabel();
                    // read course.title
                    courseTitle = course.getTitle();
                    // read course.content
                    courseContent = course.getContent();
                    // read course.formattedDate
                    courseFormattedDate = course.getFormattedTime();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(courseHasUnread) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read course.hasUnread ? View.VISIBLE : View.GONE
                row$Visibility = ((courseHasUnread) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read course.content == null
                courseContentJavaLangObjectNull = (courseContent) == (null);

                if((dirtyFlags & 0x3L) != 0) {
                    if(courseContentJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // A null content becomes a single space, so titleText gets " " rather than null. Any other
        // content, including an empty string, passes through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {


                // read course.content == null ? " " : course.content
                courseContentOrBlank = ((courseContentJavaLangObjectNull) ? (" ") : (courseContent));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // titleText shows the content and statusText shows the title. titleText2 takes the
            // unread label and subtitleText the formatted time.
            TextViewBindingAdapter.setText(this.titleText, courseContentOrBlank);
            TextViewBindingAdapter.setText(this.titleText2, courseReadCountText);
            TextViewBindingAdapter.setText(this.subtitleText, courseFormattedDate);
            TextViewBindingAdapter.setText(this.statusText, courseTitle);
            // Example: getUnread() returning true gives View.VISIBLE. Returning false, or having
            // no item, gives View.GONE, which also frees the row's space in the layout.
            this.row.setVisibility(row$Visibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only id 13 is accepted, and its value is cast to TeacherMessageItem, so a value of another
     * type throws ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setCourse((TeacherMessageItem) variable);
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
