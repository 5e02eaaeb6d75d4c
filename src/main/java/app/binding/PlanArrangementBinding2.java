/*
 * Binds one plan-arrangement row: title, teacher, time, room and tag text views plus three
 * placeholder labels, all filled from a single PlanArrangement variable. setPlan sets bit 0x1 and
 * the constructor's invalidateAll sets 0x2. executeBindings takes and clears the bits under the
 * lock. If either bit is set, it reads every field of the plan and writes all five value views
 * together. The placeholder labels are blanked only on the full-rebind bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.PlanArrangement;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** 课程安排条目视图绑定 */
public class PlanArrangementBinding2 extends ItemPlanBinding {
	
	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Only tag_view is mapped by id, to slot 9, which the parent constructor receives as a
     * LinearLayoutCompat. Slots 0 to 8 come from binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView teacherPlaceholder;
    public final AppCompatTextView teacherView;
    public final AppCompatTextView roomPlaceholder;
    public final AppCompatTextView timeView;
    public final AppCompatTextView tagPlaceholder;
    public final AppCompatTextView roomView;
    public final AppCompatTextView tagView;
    /**
     * Bit 0x1 means the plan changed and 0x2 means a full rebind. The all-ones start value is
     * replaced by 0x2 in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.tag_view, 9);
    }
    
	public PlanArrangementBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
	}
	
	public PlanArrangementBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[9]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (AppCompatTextView) bindings[1];
        titleView.setTag(null);
        teacherPlaceholder = (AppCompatTextView) bindings[2];
        teacherPlaceholder.setTag(null);
        teacherView = (AppCompatTextView) bindings[3];
        teacherView.setTag(null);
        roomPlaceholder = (AppCompatTextView) bindings[4];
        roomPlaceholder.setTag(null);
        timeView = (AppCompatTextView) bindings[5];
        timeView.setTag(null);
        tagPlaceholder = (AppCompatTextView) bindings[6];
        tagPlaceholder.setTag(null);
        roomView = (AppCompatTextView) bindings[7];
        roomView.setTag(null);
        tagView = (AppCompatTextView) bindings[8];
        tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
	}
	
	@Override
	public void setPlan(PlanArrangement plan) {
		this.plan = plan;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports id 13, the same id that setVariable routes to setPlan.
        notifyPropertyChanged(13);
        super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlanArrangement plan = this.plan;
        String planTime = null;
        String room = null;
        String tagName = null;
        String title = null;
        String teacherName = null;
        boolean roomIsNull = false;
        boolean teacherNameIsNull = false;
        String teacherText = null;
        String roomText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null plan every value stays null, so teacher and room show empty text and the
            // other three views receive null.
            if (plan != null) {
                planTime = plan.getPlanTime();
                room = plan.getRoom();
                tagName = plan.getTagName();
                title = plan.getTitle();
                teacherName = plan.getTeacherName();
            }
            roomIsNull = room == null;
            teacherNameIsNull = teacherName == null;
            dirtyFlags |= roomIsNull ? 0x8L : 0x4L;
            dirtyFlags |= teacherNameIsNull ? 0x20L : 0x10L;
        }
        // For example, a plan with a null teacher name and room "A1" gives teacherView "" and
        // roomView "A1". Title, time and tag get no such fallback and are passed on as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // 为空时显示空串
            teacherText = teacherNameIsNull ? "" : teacherName;
            roomText = roomIsNull ? "" : room;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(teacherView, teacherText);
            TextViewBindingAdapter.setText(timeView, planTime);
            TextViewBindingAdapter.setText(roomView, roomText);
            TextViewBindingAdapter.setText(tagView, tagName);
        }
        // This runs only on a full rebind. After setPlan alone the flags are 0x1, and 0x1 & 0x2 is
        // 0, so the placeholders keep their text.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(teacherPlaceholder, "");
            TextViewBindingAdapter.setText(roomPlaceholder, "");
            TextViewBindingAdapter.setText(tagPlaceholder, "");
        }
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
            return dirtyFlags != 0;
        }
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // A value that is not a PlanArrangement fails this cast with a ClassCastException.
            setPlan((PlanArrangement) variable);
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
