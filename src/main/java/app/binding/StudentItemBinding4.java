/*
 * Binds a Student and a Boolean followed flag to a student list item. setStudent sets bit 0x1,
 * setFollowed sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings reads and clears these
 * bits, builds the grade-and-class line and the school name from the student, and shows or hides
 * nameView from the flag. Because 0x4 lies in both 0x5 and 0x6, a full invalidation refreshes all
 * three views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.Student;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class StudentItemBinding4 extends StudentBinding3 {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // avatar_img is found by id and placed in slot 4. Slots 0 to 3 hold the root,
        // tvGradeClass, tvSchoolName and nameView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_img, 4);
    }
    public final ConstraintLayout root;

    public final AppCompatTextView tvGradeClass;

    public final AppCompatTextView tvSchoolName;

    public StudentItemBinding4(DataBindingComponent l, View root) {
        this(l, root, ViewDataBinding.mapBindings(l, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    public void setFollowed(Boolean followed) {
        this.followed = followed;
        synchronized(this) {
            // Property id 21 matches the id setVariable routes here; only the nameView visibility
            // is marked.
            mDirtyFlags |= (long)0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setStudent(Student student) {
        this.student = student;
        synchronized(this) {
            // Property id 23 matches the id setVariable routes here; only the two text views are
            // marked.
            mDirtyFlags |= (long)0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixbetor.ixbetor.domains.Student student = this.student;
        java.lang.Boolean followed = this.followed;

        int studentClass = 0;
        java.lang.String studentGradeName = null;
        java.lang.String studentName = null;
        boolean studentSchoolNameNull = false;
        java.lang.String studentSchoolName = null;
        java.lang.String studentSchoolNameNullUtilStrEmpty = null;
        boolean followedboolean = false;
        java.lang.String studentGradeNameStudentName = null;
        int nameViewVisibility = 0;
        // 0x5 means a new student or a full invalidation. With a null student the text fields stay
        // null and the class number stays 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (student != null) {
                studentGradeName = student.getGradeName();
                studentName = student.getName();
                studentSchoolName = student.getSchoolName();
                studentClass = student.getClazz();
            }


            // Name, grade name and class number are joined with no separator: name "X", grade "G"
            // and class 2 give "XG2". A null student gives "nullnull0", because null strings
            // concatenate as "null".
            studentName = (studentName + "");
            studentSchoolNameNull = (studentSchoolName) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (studentSchoolNameNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            studentGradeNameStudentName = (studentName + studentGradeName);



            studentGradeNameStudentName = (studentGradeNameStudentName + studentClass);



            studentGradeNameStudentName = (studentGradeNameStudentName + "");
        }

        // 0x6 means a new flag or a full invalidation. Null unboxes to false, so nameView is
        // VISIBLE only for Boolean.TRUE and GONE otherwise.
        if ((dirtyFlags & 0x6L) != 0) {
            followedboolean = ViewDataBinding.safeUnbox(followed);
            if ((dirtyFlags & 0x6L) != 0) {
                if (followedboolean) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            nameViewVisibility = (followedboolean) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null school name is shown as empty text rather than "null".
            studentSchoolNameNullUtilStrEmpty = studentSchoolNameNull ? "" : studentSchoolName;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.nameView.setVisibility(nameViewVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvGradeClass, studentGradeNameStudentName);
            TextViewBindingAdapter.setText(this.tvSchoolName, studentSchoolNameNullUtilStrEmpty);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    public StudentItemBinding4(DataBindingComponent l, View root, Object[] view) {
        // Slots 3 and 4 go to the superclass, and nameView's tag is cleared after the superclass
        // has assigned it.
        super(l, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) view[3]
            , (androidx.appcompat.widget.AppCompatImageView) view[4]
        );
    this.nameView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) view[0];
    this.root.setTag(null);
        this.tvGradeClass = (androidx.appcompat.widget.AppCompatTextView) view[1];
    this.tvGradeClass.setTag(null);
        this.tvSchoolName = (androidx.appcompat.widget.AppCompatTextView) view[2];
    this.tvSchoolName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 21 routes to setFollowed and id 23 to setStudent. Other ids return false, and a
        // wrongly typed value throws ClassCastException.
        if (21 == variableId) {
            setFollowed((Boolean) variable);
        }
        else if (23 == variableId) {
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
