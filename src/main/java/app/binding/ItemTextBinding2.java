/*
 * Puts the text of a TextSource item into the title view of a row. setItem marks bit 1 and
 * invalidateAll marks bit 2. executeBindings takes and clears both under the lock and writes the
 * text when either is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.order.item.TextSource;

public class ItemTextBinding2 extends SimpleItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  public static final SparseIntArray sViewsWithIds = null;
  
  /**
   * Every bit is set until the constructor's invalidateAll replaces the flags with 2.
   */
  public long mDirtyFlags = -1L;
  
  public final ConstraintLayout rootLayout;
  
  public ItemTextBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView,
        mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setItem(TextSource paramTextSource) {
    this.item = paramTextSource;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    } 
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long l1;
    synchronized (this) {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String str = null;
    TextSource textSource = this.item;
    // A null item leaves str null, so the title is set to null rather than keeping its old text.
    if ((l1 & 0x3L) != 0L && textSource != null)
      str = textSource.getText(); 
    if ((l1 & 0x3L) != 0L)
      TextViewBindingAdapter.setText(this.titleText, str); 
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
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  public ItemTextBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // No observable fields are tracked. mapBindings, given no id table, fills two slots: slot 0 is
    // the root and slot 1 is the title.
    super(paramDataBindingComponent, paramView, 0, (AppCompatTextView)paramArrayOfObject[1]);
    this.rootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 11 matches the id that setItem reports. Other ids return false, and a value of another type
    // fails the cast.
    if (11 == variableId) {
      setItem((TextSource) variable);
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
