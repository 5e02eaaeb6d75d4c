/*
 * Maps the views of a title row but binds nothing: there are no variables, so setVariable refuses
 * every id, and executeBindings only clears the dirty flag. The dirty-flag methods still follow
 * the ViewDataBinding contract, so a rebind request completes and hasPendingBindings turns false
 * after one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;

/**
 * The title row above the teacher's classes of today (adapter_teacher_home_title): links to the
 * course calendar and to the week plan. It binds no variable.
 */
public class TitleBarBinding extends ViewDataBinding {
  /**
   * Null because the layout includes no other layout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Both links are found by id into slots 1 and 2, so mapBindings is asked for three slots with
    // the root in slot 0.
    sViewsWithIds.put(R.id.course_calendar_view, 1);
    sViewsWithIds.put(R.id.week_plan_view, 2);
  }

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView calendarView;

  public final AppCompatTextView weekPlanView;

  public long mDirtyFlags = -1L;

  public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.calendarView = (AppCompatTextView) bindings[1];
    this.weekPlanView = (AppCompatTextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks work as pending; 1 is enough because no bit selects a view.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
