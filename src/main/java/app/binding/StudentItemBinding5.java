/*
 * Binds one Student into a list row that shows two texts. setStudent stores the student and raises
 * bit 0x1, and executeBindings reads the school name, grade name, name and class number and writes
 * them out. Bit 0x2 marks a full invalidation, which the constructor triggers. Both bits pass the
 * same 0x3 checks, so either one rebinds both texts. The base StudentItemBindingBase holds the
 * student value and the avatar and switch views.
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
import com.ixbetor.ixbetor.domains.Student;

public class StudentItemBinding5 extends StudentItemBindingBase {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The avatar and switch views are found by id and placed in slots 3 and 4 of the five-slot
        // array, which the constructor then passes to the base.
        sViewsWithIds.put(R.id.avatar_img, 3);
        sViewsWithIds.put(R.id.switch_view, 4);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView gradeText;
    public final AppCompatTextView nameText;

    public StudentItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public StudentItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (LinearLayoutCompat) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.gradeText = (AppCompatTextView) bindings[1];
        this.gradeText.setTag(null);
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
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
     * Stores the student first, then raises bit 0x1 and notifies id 23 (the id setVariable routes
     * here) before scheduling a rebind.
     */
    @Override
    public void setStudent(Student Student) {
        this.mStudent = Student;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        java.lang.String javaLangObjectNullStudentSchoolNameStudentSchoolName = null;
        java.lang.String studentSchoolName = null;
        int studentClazz = 0;
        java.lang.String studentGradeName = null;
        java.lang.String nameJavaLangObjectNull = null;
        java.lang.String grade1AndClass1JavaLangObjectNull = null;
        java.lang.String studentName = null;
        // mStudent is read once, so every getter in this pass works on the same student.
        Student student = mStudent;
        boolean studentSchoolNameJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null student leaves the strings null and the class at 0. gradeText then shows
                // "nullnull0" and nameText shows an empty string.
                if (student != null) {
                    // read student.schoolName
                    studentSchoolName = student.getSchoolName();
                    // read student.gradeName
                    studentGradeName = student.getGradeName();
                    // read student.name
                    studentName = student.getName();
                    // read student.clazz
                    studentClazz = student.getClazz();
                }


                // read student.schoolName == null
                studentSchoolNameJavaLangObjectNull = (studentSchoolName) == (null);
                // read (student.name) + ("")
                nameJavaLangObjectNull = (studentName) + ("");


                if((dirtyFlags & 0x3L) != 0) {
                    if(studentSchoolNameJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read ((((name) + (studentGradeName)) + (studentClazz)) + (""))
                grade1AndClass1JavaLangObjectNull = ((((nameJavaLangObjectNull) + (studentGradeName)) + (studentClazz)) + (""));
        }
        // A null school name becomes an empty string here, not a space. Other names pass
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {


                // read (student.schoolName == null) ? ("") : (student.schoolName)
                javaLangObjectNullStudentSchoolNameStudentSchoolName = ((studentSchoolNameJavaLangObjectNull) ? ("") : (studentSchoolName));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // gradeText gets name, grade name and class number joined without separators, and
            // nameText shows the school name. Example: name "Li", grade "Grade 3" and class 2 give
            // "LiGrade 32".
            TextViewBindingAdapter.setText(this.gradeText, grade1AndClass1JavaLangObjectNull);
            TextViewBindingAdapter.setText(this.nameText, javaLangObjectNullStudentSchoolNameStudentSchoolName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only id 23 is accepted and cast to Student. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
