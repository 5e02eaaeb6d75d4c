/*
 * Binds a main screen that holds a ViewPager2 and a bottom tab bar, both found by id. The layout
 * has no variables or bound values. The dirty flag only makes hasPendingBindings true until the
 * first executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixbetor.ixbetor.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainPagerBinding extends MainPagerBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // These are slots 1 and 2 of the three-slot array; slot 0, the root, goes to the superclass.
    sparseIntArray.put(R.id.pager, 1);
    sViewsWithIds.put(R.id.tab_bar, 2);
  }
  
  public MainPagerBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView,
        mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void executeBindings() {
    // Nothing is bound here, so a pass only clears the flag that invalidateAll set.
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
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  public MainPagerBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (ConstraintLayout)paramArrayOfObject[0], (ViewPager2)paramArrayOfObject[1], (PageNavigationView)paramArrayOfObject[2]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false because this binding takes no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
