/*
 * Binds one ClassStudent to a roster row: its name, its status text coloured by the status colour,
 * and the selected state of the status icon. The setter and invalidateAll mark dirty bits and
 * request a rebind. executeBindings reads the bits under the lock and, when either is set, pushes
 * all four values at once. The superclass holds the avatar, root, status icon and info views taken
 * from the same bindings array.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.ClassStudent;

public class AdapterTeacherTorvoTorItemBinding extends ClassStudentItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These two ids place avatar_img and info_action at indexes 4 and 5, which the constructor
        // passes to the superclass.
        sViewsWithIds.put(R.id.avatar_img, 4);
        sViewsWithIds.put(R.id.info_action, 5);
    }

    // views
    public final AppCompatTextView nameText;
    public final AppCompatTextView statusText;
    // dirty flags: 0x1 classStudent, 0x2 all
    public long mDirtyFlags = -1L;

    public AdapterTeacherTorvoTorItemBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 6 covers every index from 0 to 5 that the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AdapterTeacherTorvoTorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[3]
                , (LinearLayoutCompat) bindings[5]
        );
        // rootLayout and statusIcon are superclass fields already set from this array by the call
        // above, so they can be used here.
        this.rootLayout.setTag(null);
        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        this.statusText = (AppCompatTextView) bindings[2];
        this.statusText.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 becomes a full rebind, still inside the
            // 0x3 mask.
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
    public void setClassStudent(ClassStudent classStudent) {
        this.classStudent = classStudent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 13 matches the only variable id that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and zeroed in one locked step, so a concurrent setClassStudent is
            // never lost: it sets a new bit after the clear.
            mDirtyFlags = 0;
        }
        ClassStudent student = this.classStudent;
        String studentName = null;
        String statusName = null;
        int statusColor = 0;
        boolean selected = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no student, the name stays null, the status is null, the colour is 0 and the
            // icon is unselected.
            if (student != null) {
                studentName = student.getStudentName();
                statusName = student.getStatusName();
                statusColor = student.getStatusColor();
                selected = student.getSelected();
            }
            // A null name shows a single space rather than null.
            TextViewBindingAdapter.setText(this.nameText, studentName == null ? " " : studentName);
            TextViewBindingAdapter.setText(this.statusText, statusName);
            // A colour of 0, used when there is no student, is fully transparent as an ARGB value.
            this.statusText.setTextColor(statusColor);
            this.statusIcon.setSelected(selected);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setClassStudent((ClassStudent) variable);
            return true;
        }
        // Ids other than 13 return false, and the variable is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered here.
        return false;
    }
}
