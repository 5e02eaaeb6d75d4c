/*
 * Binds a student list item: an info text built from the student's name, grade name and class, a
 * school name text, and an avatar image found by id and handed to the superclass. setStudent sets
 * bit 1 of dirtyFlags, and invalidateAll, called by the constructor, sets bit 2. On a pass with
 * either bit, executeBindings reads four getters and writes both text views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.Student;

public class StudentItemBinding2 extends StudentItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The avatar is the only view found by id. It takes slot 3, after the root (0), info text
        // (1) and school text (2).
        sViewsWithIds.put(R.id.avatar_img, 3);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final androidx.appcompat.widget.AppCompatTextView infoText;

    public final androidx.appcompat.widget.AppCompatTextView schoolText;

    public long dirtyFlags = -1L;

    public StudentItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public StudentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.infoText.setTag(null);
        this.schoolText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.schoolText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStudent(Student student) {
        this.student = student;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int studentClazz = 0;
        String studentSchoolName = null;
        Student student = this.student;
        String studentName = null;
        String studentGradeName = null;
        String nameText = null;
        String nameGradeText = null;
        java.lang.String nameGradeClassText = null;
        java.lang.String infoTextValue = null;
        boolean studentSchoolNameNull = false;
        if ((dirtyFlags & 3L) != 0) {
            // A null student leaves the strings null and the class 0.
            if (student != null) {
                // read student.clazz
                studentClazz = student.getClazz();
                // read student.schoolName
                studentSchoolName = student.getSchoolName();
                // read student.name
                studentName = student.getName();
                // read student.gradeName
                studentGradeName = student.getGradeName();
            }


            // read (student.name) + ("")
            nameText = (studentName) + ("");

            // The parts are joined with no separator. For example, name "Ann", grade name "Grade
            // 3" and class 2 give "AnnGrade 32". A null student gives "nullnull0", because string
            // concatenation writes null as "null".
            if ((dirtyFlags & 3L) != 0) {
                // read student.schoolName == null
                studentSchoolNameNull = studentSchoolName == null;
                if ((dirtyFlags & 3L) != 0) {
                    if (studentSchoolNameNull) {
                        dirtyFlags |= 8L;
                    } else {
                        dirtyFlags |= 4L;
                    }
                }


                // read ((student.name) + ("")) + (student.gradeName)
                nameGradeText = (nameText) + (studentGradeName);

                // read (((student.name) + ("")) + (student.gradeName)) + (student.clazz)
                nameGradeClassText = (nameGradeText) + (studentClazz);

                // read ((((student.name) + ("")) + (student.gradeName)) + (student.clazz)) + ("")
                infoTextValue = (nameGradeClassText) + ("");
            }
        }

        // Both text views are rewritten on every pass that has bit 1 or bit 2.
        if ((dirtyFlags & 3L) != 0) {
            // a missing school name is shown as an empty text
            studentSchoolName = studentSchoolNameNull ? "" : studentSchoolName;
            TextViewBindingAdapter.setText(this.infoText, infoTextValue);
            TextViewBindingAdapter.setText(this.schoolText, studentSchoolName);
        }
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
            // Bit 2 marks a full refresh, so the first pass fills both texts before any student is
            // set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 13 maps to setStudent, and any other id returns false.
        if (13 == variableId) {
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
