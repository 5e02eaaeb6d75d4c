/*
 * Concrete binding for a student card. It joins the student's name, grade name and class number
 * into one line and puts the school name on a second line. The id-mapped image at slot 3 goes to
 * the StudentBinding constructor and is never written here. setStudent sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings reads and clears the bits under the lock and writes
 * both texts when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.Student;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class StudentCardBindingImpl extends StudentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_img, 3);
    }

    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView schoolText;

    public long mDirtyFlags = -1L;

    public StudentCardBindingImpl(DataBindingComponent bindingComponent,
                                  @NonNull View rootView) {
        // Four slots: 0 card root, 1 name text, 2 school text and 3 the id-mapped image.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, sIncludes, sViewsWithIds));
    }

    public StudentCardBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        super(bindingComponent, rootView, 0
                , (AppCompatImageView) views[3]
        );

        cardLayout = (ConstraintLayout) views[0];
        cardLayout.setTag(null);

        nameText = (AppCompatTextView) views[1];
        nameText.setTag(null);

        schoolText = (AppCompatTextView) views[2];
        schoolText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setStudent(@Nullable Student student) {
        // mStudent is a field inherited from StudentBinding, and executeBindings reads it back.
        this.mStudent = student;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 13 is the id that setVariable maps to setStudent.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Student student = this.mStudent;
        int classNum = 0;
        String spacedName = null;
        String schoolName = null;
        int gradeString = 0;
        String clazzString = null;
        String gradeName = null;
        String spacedSchoolName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With no student set, classNum stays 0 and the strings stay null.
            if (student != null) {
                classNum = student.getClazz();
                schoolName = student.getSchoolName();
                spacedName = student.getName();
                gradeName = student.getGradeName();
            }
            gradeString = classNum;
            spacedName = spacedName + "";
            clazzString = gradeString + "";
            // Only the school name is checked for null, so a missing school shows as empty text.
            boolean isSchoolNameNull = (schoolName == null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isSchoolNameNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // grade
            gradeName = spacedName + gradeName;
            // class num
            clazzString = gradeName + clazzString;
            clazzString = clazzString + "";
            // school name
            spacedSchoolName = isSchoolNameNull ? "" : schoolName;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The joined line goes to nameText, and schoolText gets the school name or empty text.
            TextViewBindingAdapter.setText(nameText, clazzString);
            TextViewBindingAdapter.setText(schoolText, spacedSchoolName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
// flag mapping
//   flag 0 (0x1L): student
//   flag 1 (0x2L): null
// flag mapping end
