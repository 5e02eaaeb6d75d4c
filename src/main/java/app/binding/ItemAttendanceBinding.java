/*
 * Renders one calendar-day cell from a TeacherWelneLioDate. The today flag chooses which of two
 * containers is visible, the selected flag sets the divider's visibility and switches texts
 * between white and theme colors, and the enabled flag decides the status text color. setData sets
 * bit 0x1 and requests a rebind. executeBindings reads the four values once, works out every
 * visibility and color, and writes them together, so all views stay consistent. Extra bits from
 * 0x4 up are ORed only into a local copy to record which branch was taken; of these, only 0x20 is
 * read back, and it gates the selected-dependent status color.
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
import app.teacher.today.TeacherWelneLioDate;

import com.just.agentweb.R;

public class ItemAttendanceBinding extends ActivityBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final View divider;
  
  @NonNull
  public final AppCompatTextView statusText;
  
  @NonNull
  public final AppCompatTextView secondaryText;
  
  @NonNull
  public final AppCompatTextView countText;
  
  /**
   * Bit 0x1 marks a data change and 0x2 a full rebind.
   */
  public long dirtyFlags = -1L;
  
  @NonNull
  public final ConstraintLayout root;
  
  @NonNull
  public final LinearLayoutCompat statusContainer;
  
  @NonNull
  public final LinearLayoutCompat secondaryContainer;
  
  public ItemAttendanceBinding(@Nullable DataBindingComponent parent, @NonNull View root) {
    // Seven slots are filled: 0 root, 1 divider, 2 status container, 3 status text, 4 secondary
    // container, 5 secondary text and 6 count text.
    this(parent, root, mapBindings(parent, root, 7, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setData(@Nullable TeacherWelneLioDate data) {
    this.data = data;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    TeacherWelneLioDate data = this.data;
    // 0x3 is true for either a data change or a full rebind; every derived value depends on it.
    long dataDirty = dirtyFlags & 0x3L;
    boolean enable;
    boolean selected;
    int statusContainerVisibility;
    String dayText;
    int countTextColor;
    int secondaryTextColor;
    int secondaryContainerVisibility;
    int dividerVisibility;
    if (dataDirty != 0L) {
      boolean today;
      int day;
      if (data != null) {
        enable = data.isEnable();
        today = data.isToday();
        day = data.getDay();
        selected = data.getSelected();
      } else {
        selected = false;
        enable = false;
        today = false;
        day = 0;
      } 
      if (dataDirty != 0L) {
        if (enable) {
          // Only an enabled day sets 0x20, which later allows the selected-based status color;
          // 0x10 is not read again.
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        } 
      } 
      if ((dirtyFlags & 0x3L) != 0L) {
        if (today) {
          dirtyFlags = dirtyFlags | 0x200L | 0x8000L;
        } else {
          dirtyFlags = dirtyFlags | 0x100L | 0x4000L;
        } 
      } 
      if ((dirtyFlags & 0x20L) != 0L)
        dirtyFlags |= selected ? 8L : 4L; 
      if ((dirtyFlags & 0x3L) != 0L) {
        if (selected) {
          dirtyFlags = dirtyFlags | 0x80L | 0x800L | 0x2000L;
        } else {
          dirtyFlags = dirtyFlags | 0x40L | 0x400L | 0x1000L;
        } 
      } 
      // 0 and 8 are View.VISIBLE and View.GONE, so a today cell shows the secondary container and
      // hides the status container, and other days do the reverse.
      secondaryContainerVisibility = today ? 0 : 8;
      statusContainerVisibility = today ? 8 : 0;
      dayText = "" + day;
      // The divider is visible only for the selected day.
      dividerVisibility = selected ? 0 : 8;
      if (selected) {
        // The count and secondary texts turn white when selected and use color_primary otherwise.
        countTextColor = ViewDataBinding.getColorFromResource(this.countText, R.color.white);
      } else {
        countTextColor = ViewDataBinding.getColorFromResource(this.countText, com.ixbetor.ixbetor.R.color.color_primary);
      } 
      if (selected) {
        secondaryTextColor = ViewDataBinding.getColorFromResource(this.secondaryText, R.color.white);
      } else {
        secondaryTextColor = ViewDataBinding.getColorFromResource(this.secondaryText, com.ixbetor.ixbetor.R.color.color_primary);
      } 
    } else {
      // This branch runs only when neither bit 0x1 nor 0x2 is set; the writes below are gated on
      // the same bits, so these defaults never reach a view.
      dayText = null;
      selected = false;
      enable = false;
      secondaryContainerVisibility = 0;
      dividerVisibility = 0;
      countTextColor = 0;
      statusContainerVisibility = 0;
      secondaryTextColor = 0;
    } 
    int statusTextColor;
    // Example: enabled and unselected gives color_title, while enabled and selected gives white. A
    // disabled day skips this branch, starts from 0 and is given color_9A below.
    if ((dirtyFlags & 0x20L) != 0L) {
      if (selected) {
        statusTextColor = ViewDataBinding.getColorFromResource(this.statusText, R.color.white);
      } else {
        statusTextColor = ViewDataBinding.getColorFromResource(this.statusText, com.ixbetor.ixbetor.R.color.color_title);
      } 
    } else {
      statusTextColor = 0;
    } 
    long bindDirty = dirtyFlags & 0x3L;
    if (bindDirty != 0L) {
      // A disabled day always shows its number in the muted color
      if (!enable)
        statusTextColor = ViewDataBinding.getColorFromResource(this.statusText, com.ixbetor.ixbetor.R.color.color_9A); 
    } else {
      statusTextColor = 0;
    } 
    // Status and secondary texts both get the day number, and the today flag decides which of them
    // is visible.
    if (bindDirty != 0L) {
      this.divider.setVisibility(dividerVisibility);
      this.statusContainer.setVisibility(statusContainerVisibility);
      this.statusText.setTextColor(statusTextColor);
      TextViewBindingAdapter.setText(this.statusText, dayText);
      this.secondaryContainer.setVisibility(secondaryContainerVisibility);
      this.secondaryText.setTextColor(secondaryTextColor);
      TextViewBindingAdapter.setText(this.secondaryText, dayText);
      this.countText.setTextColor(countTextColor);
    } 
    // The count text's fixed content does not depend on the data, so it is written only on a full
    // rebind.
    if ((dirtyFlags & 0x2L) != 0L) {
      TextViewBindingAdapter.setText(this.countText, "");
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This layout includes no child bindings, so only its own bits count.
      return !(this.dirtyFlags == 0L);
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 2 replaces any pending data bit; mask 0x3 still covers the data.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  public ItemAttendanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No views are passed to the superclass, and no local fields are observed.
    super(bindingComponent, root, 0);
    this.root = (ConstraintLayout)bindings[0];
    this.root.setTag(null);
    this.divider = (View)bindings[1];
    this.divider.setTag(null);
    this.statusContainer = (LinearLayoutCompat)bindings[2];
    this.statusContainer.setTag(null);
    this.statusText = (AppCompatTextView)bindings[3];
    this.statusText.setTag(null);
    this.secondaryContainer = (LinearLayoutCompat)bindings[4];
    this.secondaryContainer.setTag(null);
    this.secondaryText = (AppCompatTextView)bindings[5];
    this.secondaryText.setTag(null);
    this.countText = (AppCompatTextView)bindings[6];
    this.countText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  static {
    // There are no included layouts and no id-only views, because all seven views carry bindings.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 15 is the only variable, and it routes to setData.
    if (15 == variableId) {
      setData((TeacherWelneLioDate) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The data is not observed, so changes inside it need a fresh setData call to show.
    return false;
  }
}
