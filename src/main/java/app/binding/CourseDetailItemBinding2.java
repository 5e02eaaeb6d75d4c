/*
 * Binds one course detail item layout: a ConstraintLayout root and two text views, taken from the
 * androidx data binding view array. setCourseDetail or setVariable stores a CourseDetail, sets bit
 * 1 of dirtyFlags and schedules a rebind. invalidateAll, which the constructor calls, sets bit 2
 * to mark a full refresh. executeBindings snapshots and clears the flags under the lock, writes
 * the item's total money string into totalMoneyText, and clears emptyText on a full refresh.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.domains.CourseDetail;

public class CourseDetailItemBinding2 extends CourseDetailItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final androidx.appcompat.widget.AppCompatTextView emptyText;

    public final androidx.appcompat.widget.AppCompatTextView totalMoneyText;

    public long dirtyFlags = -1L;

    public CourseDetailItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the tagged views under root. Index 0 is the
        // root layout, and 1 and 2 are the two text views. No included layouts or id-only views
        // are declared, so both static tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CourseDetailItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.emptyText.setTag(null);
        this.totalMoneyText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.totalMoneyText.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 2, so the first binding pass writes both text views even before
        // any CourseDetail is assigned.
        invalidateAll();
    }

    @Override
    public void setCourseDetail(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
        // The flag update is synchronized because executeBindings reads and clears the same field
        // under the same lock.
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
        CourseDetail courseDetail = this.courseDetail;
        String courseDetailTotalMoneyString = null;


        // Mask 3 covers bit 1 (a new CourseDetail) and bit 2 (a full refresh). A null CourseDetail
        // leaves the string null, and totalMoneyText is then set to null.
        if ((dirtyFlags & 3L) != 0) {


            if ((dirtyFlags & 3L) != 0) {
                if (courseDetail != null) {
                    // read courseDetail.TotalMoneyString
                    courseDetailTotalMoneyString = courseDetail.getTotalMoneyString();
                }
            }
        }
        // emptyText is written only on a full refresh, because nothing it shows depends on the
        // bound item.
        if ((dirtyFlags & 2L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, "");
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.totalMoneyText, courseDetailTotalMoneyString);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted. A non-null value of another type throws
        // ClassCastException at the cast, and every other id returns false.
        if (13 == variableId) {
            setCourseDetail((CourseDetail) variable);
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
