/*
 * Binds a list page whose root includes a navigation_bar binding, held as footer, next to a
 * content container and a RecyclerView. The presenter is the only variable: setting it marks bit 2
 * and invalidateAll marks bit 4. executeBindings hands the presenter to the footer as its back
 * handler, sets an empty title on a full invalidate, and then runs the footer's pending bindings.
 * The lifecycle owner, invalidation and pending checks are all passed on to the footer as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ui.teacher.welnelio.WelneLioFragment;

import com.ixbetor.ixbetor.R;

public class ListPageBinding2 extends RecyclerBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags = -1L;
  
  public final ConstraintLayout rootLayout;
  
  static {
    // The include sits on slot 0, the root, and fills slot 1 with the footer binding. Slots 2 and
    // 3 are found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] { "navigation_bar" }, new int[] { 1 }, new int[] { R.layout.navigation_bar });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.just.agentweb.R.id.content, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }
  
  public ListPageBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView,
        mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Passed on so the included footer binding works with the same lifecycle owner as the page.
    this.footer.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public void setPresenter(WelneLioFragment.RetryCallback paramRetryCallback) {
    this.presenter = paramRetryCallback;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long l1;
    synchronized (this) {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    WelneLioFragment.RetryCallback retryCallback = this.presenter;
    // 0x6 covers bit 2 (presenter set) and bit 4 (full invalidate), so the footer gets a handler
    // on the first pass even while the presenter is null.
    long presenterFlags = 0x6L & l1;
    if ((l1 & 0x4L) != 0L)
      this.footer.setTitle(""); 
    if (presenterFlags != 0L)
      this.footer.setBackHandler(retryCallback); 
    // Runs on every pass, so the footer's pending work is done whenever this page binds.
    ViewDataBinding.executeBindingsOn(this.footer);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // The page counts as pending while the footer has work, even when its own flags are zero.
    if (this.footer.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    this.footer.invalidateAll();
    requestRebind();
  }
  
  public ListPageBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 1, (LinearLayoutCompat)paramArrayOfObject[2],
        (NavigationBarBinding)paramArrayOfObject[1], (RecyclerView)paramArrayOfObject[3]);
    this.rootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    // Registers this binding as the footer's container before the first invalidate.
    setContainedBinding(this.footer);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setPresenter((WelneLioFragment.RetryCallback) variable);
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
