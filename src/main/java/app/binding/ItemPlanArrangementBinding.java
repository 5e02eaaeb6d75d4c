/*
 * Fills a plan-arrangement row from a PlanArrangement, with its title, teacher name, time, room
 * and tag name. A null teacher or room is replaced by a fixed fallback literal, while a null
 * title, time or tag is passed to the view as null. setPlan sets bit 0x1 and requests a rebind.
 * executeBindings applies the plan's fields on that bit or on the full-rebind bit 0x2, and applies
 * the three hint labels only on the full-rebind bit. The tag view container comes from
 * PlanItemBinding.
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

public class ItemPlanArrangementBinding extends PlanItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  public static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final AppCompatTextView titleText;
  
  @NonNull
  public final AppCompatTextView titleHint;
  
  @NonNull
  public final AppCompatTextView teacherText;
  
  @NonNull
  public final AppCompatTextView teacherHint;
  
  @NonNull
  public final AppCompatTextView timeText;
  
  @NonNull
  public final AppCompatTextView timeHint;
  
  @NonNull
  public final AppCompatTextView roomText;
  
  @NonNull
  public final AppCompatTextView tagText;
  
  /**
   * Bit 0x1 marks a plan change and 0x2 a full rebind; the constructor sets it to 2.
   */
  public long dirtyFlags = -1L;
  
  @NonNull
  public final ConstraintLayout root;
  
  public ItemPlanArrangementBinding(@Nullable DataBindingComponent parent, @NonNull View root) {
    // Ten slots are filled: 0 root, then 1 to 8 as title, title hint, teacher, teacher hint, time,
    // time hint, room and tag, and 9 as the tag view.
    this(parent, root, mapBindings(parent, root, 10, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setPlan(@Nullable PlanArrangement plan) {
    this.plan = plan;
    // The bit is set under the same lock that executeBindings uses to take the flags, so no change
    // is lost between passes.
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    PlanArrangement plan = this.plan;
    // 0x3 is set by a plan change or a full rebind, and all plan-derived texts depend on it.
    long planDirty = dirtyFlags & 0x3L;
    String teacherDisplay = null;
    String planTime;
    String room;
    String tagName;
    String title;
    String teacherName;
    boolean roomNull;
    boolean teacherNameNull;
    if (planDirty != 0L) {
      if (plan != null) {
        planTime = plan.getPlanTime();
        room = plan.getRoom();
        tagName = plan.getTagName();
        title = plan.getTitle();
        teacherName = plan.getTeacherName();
      } else {
        // With a null plan every field is null, so both null checks below pick their fallback.
        teacherName = null;
        planTime = null;
        room = null;
        tagName = null;
        title = null;
      } 
      // The null checks are done once here, and both displays below reuse the results.
      roomNull = (room == null);
      teacherNameNull = (teacherName == null);
      if (planDirty != 0L)
        dirtyFlags |= roomNull ? 8L : 4L; 
      if ((dirtyFlags & 0x3L) != 0L)
        dirtyFlags |= teacherNameNull ? 32L : 16L; 
    } else {
      roomNull = false;
      teacherNameNull = false;
      teacherName = null;
      planTime = null;
      room = null;
      tagName = null;
      title = null;
    } 
    long bindDirty = dirtyFlags & 0x3L;
    String roomDisplay;
    if (bindDirty != 0L) {
      // Only teacher and room get a fallback; title, time and tag are passed through even when
      // null.
      teacherDisplay = teacherNameNull ? "" : teacherName;
      roomDisplay = roomNull ? "" : room;
    } else {
      roomDisplay = null;
    } 
    if (bindDirty != 0L) {
      TextViewBindingAdapter.setText(this.titleText, title);
      TextViewBindingAdapter.setText(this.teacherText, teacherDisplay);
      TextViewBindingAdapter.setText(this.timeText, planTime);
      TextViewBindingAdapter.setText(this.roomText, roomDisplay);
      TextViewBindingAdapter.setText(this.tagText, tagName);
    } 
    // The hint labels do not depend on the plan, so they are written only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0L) {
      TextViewBindingAdapter.setText(this.titleHint, "");
      TextViewBindingAdapter.setText(this.teacherHint, "");
      TextViewBindingAdapter.setText(this.timeHint, "");
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return !(this.dirtyFlags == 0L);
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 2 replaces a pending plan bit; mask 0x3 still covers it.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  public ItemPlanArrangementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 9, the tag view, goes to the superclass; no local fields are observed.
    super(bindingComponent, root, 0, (LinearLayoutCompat)bindings[9]);
    this.root = (ConstraintLayout)bindings[0];
    this.root.setTag(null);
    this.titleText = (AppCompatTextView)bindings[1];
    this.titleText.setTag(null);
    this.titleHint = (AppCompatTextView)bindings[2];
    this.titleHint.setTag(null);
    this.teacherText = (AppCompatTextView)bindings[3];
    this.teacherText.setTag(null);
    this.teacherHint = (AppCompatTextView)bindings[4];
    this.teacherHint.setTag(null);
    this.timeText = (AppCompatTextView)bindings[5];
    this.timeText.setTag(null);
    this.timeHint = (AppCompatTextView)bindings[6];
    this.timeHint.setTag(null);
    this.roomText = (AppCompatTextView)bindings[7];
    this.roomText.setTag(null);
    this.tagText = (AppCompatTextView)bindings[8];
    this.tagText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The tag view has only an id, so mapBindings stores it in slot 9 without binding it.
    sViewsWithIds.put(R.id.tag_view, 9);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 13 is the only accepted variable and routes to setPlan.
    if (13 == variableId) {
      setPlan((PlanArrangement) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The plan object is not observed, so its own changes need another setPlan.
    return false;
  }
}
