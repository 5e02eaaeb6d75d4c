/*
 * Shows one PlanArrangement as text: title, teacher, room, time and tag, plus three labels.
 * setPlanArrangement stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings
 * snapshots the bits, reads five strings from the arrangement and writes them to their views. The
 * labels are written only on a full invalidation, bit 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.PlanArrangement;

public class PlanItemBinding2 extends PlanArrangementBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tag_view is found by id into slot 9 and handed to the base class as its container. The
        // tagged views fill slots 0 to 8.
        sViewsWithIds.put(R.id.tag_view, 9);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView teacherLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView teacherView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView roomLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView roomView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagView;
    /**
     * Bit 0x1 marks a new arrangement and 0x2 a full invalidation. Bits 0x4 to 0x20 only record
     * whether the room and teacher name were null.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PlanItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public PlanItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.teacherLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.teacherLabel.setTag(null);
        this.teacherView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.teacherView.setTag(null);
        this.roomLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.roomLabel.setTag(null);
        this.timeView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.timeView.setTag(null);
        this.timeLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.timeLabel.setTag(null);
        this.roomView = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.roomView.setTag(null);
        this.tagView = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.tagView.setTag(null);
        setRootTag(root);
        // Sets 0x2 and asks for the first rebind once every view field is assigned.
        invalidateAll();
    }

    @Override
    public void setPlanArrangement(@Nullable PlanArrangement planArrangement) {
        this.planArrangement = planArrangement;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 13 is the variable id that setVariable maps back to this setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock, so a concurrent setter's bit survives into the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlanArrangement planArrangement = this.planArrangement;
        java.lang.String planArrangementRoom = null;
        java.lang.String planArrangementTeacherName = null;
        java.lang.String planArrangementTagName = null;
        java.lang.String planArrangementTitle = null;
        java.lang.String planArrangementPlanTime = null;
        boolean planArrangementRoomNull = false;
        boolean planArrangementTeacherNameNull = false;
        java.lang.String teacherText = null;
        java.lang.String roomText = null;
        // Mask 0x3 means a new arrangement or a full invalidation. With a null arrangement all
        // five strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (planArrangement != null) {
                planArrangementPlanTime = planArrangement.getPlanTime();
                planArrangementRoom = planArrangement.getRoom();
                planArrangementTagName = planArrangement.getTagName();
                planArrangementTitle = planArrangement.getTitle();
                planArrangementTeacherName = planArrangement.getTeacherName();
            }
            // The null checks run even when the arrangement itself is null, so teacher and room
            // still end up as empty strings.
            planArrangementRoomNull = planArrangementRoom == null;
            planArrangementTeacherNameNull = planArrangementTeacherName == null;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= planArrangementRoomNull ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= planArrangementTeacherNameNull ? 0x20L : 0x10L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a null teacher name is shown as "", while a null title, time or tag reaches
            // its view as null.
            teacherText = planArrangementTeacherNameNull ? "" : planArrangementTeacherName;
            roomText = planArrangementRoomNull ? "" : planArrangementRoom;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on either bit, so invalidateAll alone also refreshes these texts from the
            // current arrangement.
            TextViewBindingAdapter.setText(this.titleView, planArrangementTitle);
            TextViewBindingAdapter.setText(this.teacherView, teacherText);
            TextViewBindingAdapter.setText(this.timeView, planArrangementPlanTime);
            TextViewBindingAdapter.setText(this.roomView, roomText);
            TextViewBindingAdapter.setText(this.tagView, planArrangementTagName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The labels depend on no variable, so only an invalidation (0x2) rewrites them.
            TextViewBindingAdapter.setText(this.teacherLabel, "");
            TextViewBindingAdapter.setText(this.roomLabel, "");
            TextViewBindingAdapter.setText(this.timeLabel, "");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 clears any pending 0x1, but the 0x3 mask still rebinds the arrangement
            // texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setPlanArrangement((PlanArrangement) variable);
        }
        else {
            // Ids other than 13 return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change forces a rebind.
        return false;
    }
}
