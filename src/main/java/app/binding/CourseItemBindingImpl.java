/*
 * Binds a WeekPlan.Course and a title string to a row of five text views: course name, arrangement
 * name, class, room and time. setCourse, setTitle and invalidateAll each set their own bit in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits, recomputes only the
 * values whose bits are set and writes the affected views. Mask 0x5 (course or full) drives the
 * four course texts and mask 0x6 (title or full) drives the time view, so changing only the title
 * leaves the course views untouched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.domains.WeekPlan;

public class CourseItemBindingImpl extends WeekPlanCourseBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;


    // views
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView nameView;
    public final AppCompatTextView arrangementView;
    public final AppCompatTextView clazzView;
    public final AppCompatTextView timeView;
    public final AppCompatTextView roomView;
    // Invalidate flag number used to indicate changes
    public long dirtyFlags = -1;
    public CourseItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six views are collected: the root layout and five text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    public CourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Slot order is root, name, arrangement, class, time and room. Each tag is cleared once
        // the view is assigned.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (AppCompatTextView) bindings[1];
        this.nameView.setTag(null);
        this.arrangementView = (AppCompatTextView) bindings[2];
        this.arrangementView.setTag(null);
        this.clazzView = (AppCompatTextView) bindings[3];
        this.clazzView.setTag(null);
        this.timeView = (AppCompatTextView) bindings[4];
        this.timeView.setTag(null);
        this.roomView = (AppCompatTextView) bindings[5];
        this.roomView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit; setCourse uses 0x1 and setTitle uses 0x2.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setCourse(WeekPlan.Course course) {
        this.course = course;
        synchronized(this) {
            // Bit 0x1 marks the course as changed without dropping other pending bits.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            // Bit 0x2 marks the title as changed; 24 is the id setVariable matches for it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a setter called during this pass is
        // picked up by the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works on one consistent pair
        // even if a setter runs meanwhile.
        WeekPlan.Course course = this.course;
        java.lang.String title = this.title;
        boolean titleJavaLangObjectNull = false;
        java.lang.String timeViewText = null;
        java.lang.String courseGetCourseName = null;
        java.lang.String courseGetArrangementName = null;
        java.lang.String courseGetRoom = null;
        java.lang.String clazzViewText = null;
        boolean courseGetArrangementNameJavaLangObjectNull = false;
        boolean courseGetRoomJavaLangObjectNull = false;
        boolean courseGetCourseNameJavaLangObjectNull = false;

        // Example: with dirtyFlags 0x2 (only the title set), 0x2 & 0x5 is 0, so this block and the
        // course writes below are skipped and only timeView changes.
        if ((dirtyFlags & 0x5L) != 0) {
                java.lang.String courseGetClazz = null;
                if (course != null) {
                    courseGetClazz = course.getClazz();
                    courseGetArrangementName = course.getArrangementName();
                    courseGetRoom = course.getRoom();
                    courseGetCourseName = course.getCourseName();
                }

                // read course.getClazz() + ""
                clazzViewText = courseGetClazz + "";
                courseGetArrangementNameJavaLangObjectNull = (courseGetArrangementName) == (null);
                courseGetRoomJavaLangObjectNull = (courseGetRoom) == (null);
                courseGetCourseNameJavaLangObjectNull = (courseGetCourseName) == (null);
            // Bits 0x80 to 0x400 only mark, in the local copy, which null-check branch each string
            // took.
            if((dirtyFlags & 0x5L) != 0) {
                if(courseGetArrangementNameJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(courseGetRoomJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(courseGetCourseNameJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Mask 0x6 is the title bit or the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {
                titleJavaLangObjectNull = (title) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(titleJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Null course strings are swapped for the literal here, so setText below gets that literal
        // instead of null for name, arrangement and room. With a null course, all three take it.
        if ((dirtyFlags & 0x5L) != 0) {
            if(courseGetRoomJavaLangObjectNull) {
                courseGetRoom = "";
            }
            if(courseGetArrangementNameJavaLangObjectNull) {
                courseGetArrangementName = "";
            }
            if(courseGetCourseNameJavaLangObjectNull) {
                courseGetCourseName = "";
            }
        }
        // The title goes to timeView, and the literal replaces it when title is null.
        if ((dirtyFlags & 0x6L) != 0) {
                // read title == null ? "" : title
                timeViewText = ((titleJavaLangObjectNull) ? ("") : (title));
        }
        // The four course views share mask 0x5, so they are always written together.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, courseGetCourseName);
            TextViewBindingAdapter.setText(this.arrangementView, courseGetArrangementName);
            TextViewBindingAdapter.setText(this.clazzView, clazzViewText);
            TextViewBindingAdapter.setText(this.roomView, courseGetRoom);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, timeViewText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 selects the course and 24 the title, matching the ids the two setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (13 == variableId) {
            setCourse((WeekPlan.Course) variable);
        }
        else if (24 == variableId) {
            setTitle((String) variable);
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
