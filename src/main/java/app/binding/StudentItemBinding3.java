/*
 * Binds one student row of a sign-in list from a StudentSignState presenter, its only variable.
 * setPresenter sets bit 1 and invalidateAll bit 2; executeBindings acts when either is set,
 * pulling the ClassStudent, the selected and signed flags and the action label from the presenter.
 * It then sets the row's background, visibility, text colours and texts in one step. The views in
 * slots 5 and 6 are only handed to the superclass here and receive no bindings in this class.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.teacher.signin.StudentSignState;
import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.ClassStudent;

public class StudentItemBinding3 extends ItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView nameText;
    public final AppCompatTextView subNameText;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views carry plain ids, not binding tags, so mapBindings finds them by id and
        // places them at slots 5 and 6 of the seven.
        sViewsWithIds.put(R.id.info_action, 5);
        sViewsWithIds.put(R.id.avatar_img, 6);
    }

    public StudentItemBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public StudentItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes the superclass's itemLayout and slot 4 its itemText, both written below;
        // slots 6 and 5 are the views found by id, and slots 0, 2 and 3 stay in this class.
        super(bindingComponent, view, 0, (LinearLayoutCompat) bindings[1], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[5],
                (AppCompatTextView) bindings[4]);
        this.itemLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        this.subNameText = (AppCompatTextView) bindings[3];
        this.subNameText.setTag(null);
        this.itemText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setPresenter(StudentSignState Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;

        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StudentSignState presenter = this.presenter;
        final long n = mDirtyFlags & 3L;
        boolean nameMissing = false;
        String actionAlert;
        String statusName;
        int statusColor;
        String studentName;
        int visibility;
        int textColor;
        Drawable drawable;
        if (n != 0L) {
            ClassStudent studentItem;
            boolean selected;
            boolean signed;
            // With no presenter, both flags fall back to false and every object to null, so the
            // row ends up hidden (selected false gives GONE) with the unsigned colours.
            if (presenter != null) {
                studentItem = presenter.getStudent();
                selected = presenter.isSelected();
                actionAlert = presenter.getActionLabel();
                signed = presenter.isSigned();
            }
            else {
                signed = false;
                selected = false;
                studentItem = null;
                actionAlert = null;
            }
            if (n != 0L) {
                if (selected) {
                    mDirtyFlags |= 0x20L;
                }
                else {
                    mDirtyFlags |= 0x10L;
                }
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                if (signed) {
                    mDirtyFlags |= 0x8L;
                    mDirtyFlags |= 0x80L;
                }
                else {
                    mDirtyFlags |= 0x4L;
                    mDirtyFlags |= 0x40L;
                }
            }
            // A missing student leaves statusColor at 0, which as an ARGB colour is fully
            // transparent, and both names null.
            if (studentItem != null) {
                statusName = studentItem.getStatusName();
                statusColor = studentItem.getStatusColor();
                studentName = studentItem.getStudentName();
            }
            else {
                statusColor = 0;
                statusName = null;
                studentName = null;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so an unselected row collapses and takes no
            // space.
            if (selected) {
                visibility = 0;
            }
            else {
                visibility = 8;
            }
            // Signed and unsigned rows differ in both name colour and background: signed takes
            // color_f1b with the ffe5e5 background, unsigned color_primary with the e5eeff one.
            if (signed) {
                textColor = ViewDataBinding.getColorFromResource(this.nameText, R.color.color_f1b);
            }
            else {
                textColor = ViewDataBinding.getColorFromResource(this.nameText, R.color.color_primary);
            }
            if (signed) {
                drawable = AppCompatResources.getDrawable(this.itemLayout.getContext(), R.drawable.common_bg_ffe5e5_15);
            }
            else {
                drawable = AppCompatResources.getDrawable(this.itemLayout.getContext(), R.drawable.common_bg_e5eeff_15);
            }
            if (studentName == null) {
                nameMissing = true;
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                if (nameMissing) {
                    mDirtyFlags |= 512L;
                }
                else {
                    mDirtyFlags |= 256L;
                }
            }
        }
        else {
            textColor = 0;
            visibility = 0;
            statusColor = 0;
            drawable = null;
            statusName = null;
            studentName = null;
            actionAlert = null;
        }
        final long n2 = mDirtyFlags & 3L;
        // a missing student name is shown as a single space
        final String s2 = n2 != 0L ? (nameMissing ? " " : studentName) : null;
        if (n2 != 0L) {
            ViewBindingAdapter.setBackground(this.itemLayout, drawable);
            this.itemLayout.setVisibility(visibility);
            this.nameText.setTextColor(textColor);
            // nameText shows the presenter's action label while the student's name goes to
            // subNameText, and itemText shows the status name in the status colour. Example: a
            // selected, unsigned presenter whose student has no name gives a visible row, the
            // e5eeff background, color_primary label text and a single space in subNameText.
            TextViewBindingAdapter.setText(this.nameText, actionAlert);
            TextViewBindingAdapter.setText(this.subNameText, s2);
            this.itemText.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.itemText, statusName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask-3 test in executeBindings, so every view is rewritten
            // from the current presenter.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted, the same id setPresenter passes to
        // notifyPropertyChanged; any other id returns false.
        if (13 == variableId) {
            setPresenter((StudentSignState) variable);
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
