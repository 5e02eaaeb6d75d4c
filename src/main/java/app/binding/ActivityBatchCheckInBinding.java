/*
 * Binds the batch check-in page layout, which has a root ConstraintLayout, an action container, a
 * count text and an included navigation bar, together with the content container and recycler view
 * held by RecyclerPageBinding. setListener and setPageIndex store their value, set a dirty bit
 * under the object lock and request a rebind. executeBindings then takes and clears those bits and
 * updates only the views whose inputs changed. Bit 0x8 marks a full rebind and is set by
 * invalidateAll, which the constructor calls; only that bit installs the click listener and the
 * title. A tap on the action container goes through ClickCallback to onClick, which calls the
 * presenter's reloadWithContext when a presenter is set.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import app.ui.helpers.ViewClickUtils;
import torvotor.BatchCheckInContract;

import com.ixbetor.ixbetor.R;

public class ActivityBatchCheckInBinding extends RecyclerPageBinding implements ClickCallback.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  public static final SparseIntArray sViewsWithIds;
  
  public final View.OnClickListener mCallback1;
  
  /**
   * Bit 0x2 marks a listener change, 0x4 a page index change and 0x8 a full rebind; the
   * constructor's invalidateAll replaces the starting value with 8.
   */
  public long dirtyFlags = -1L;
  
  @NonNull
  public final ConstraintLayout root;
  
  @NonNull
  public final LinearLayoutCompat actionContainer;
  
  @NonNull
  public final AppCompatTextView countText;
  
  public ActivityBatchCheckInBinding(@Nullable DataBindingComponent parent, @NonNull View root) {
    // mapBindings fills six slots, which the array constructor below reads as 0 root, 1 action
    // container, 2 count text, 3 navigation bar binding, 4 content container and 5 recycler view.
    this(parent, root, mapBindings(parent, root, 6, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included navigation bar binding is handed the same owner, so both bindings follow one
    // lifecycle.
    this.navigationBar.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public void setListener(@Nullable BatchCheckInContract.Presenter listener) {
    this.listener = listener;
    // The lock pairs with the swap in executeBindings: a bit set before the swap is consumed in
    // that pass, and a bit set after it stays pending for the next pass.
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    // Id 1 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  public void setPageIndex(@Nullable Integer pageIndex) {
    this.pageIndex = pageIndex;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    BatchCheckInContract.Presenter listener = this.listener;
    Integer pageIndex = this.pageIndex;
    String countDisplay = null;
    // 0xA is the listener bit plus the full-rebind bit, so a full rebind also reapplies the back
    // handler; 0xC does the same for the page index.
    long listenerDirty = dirtyFlags & 0xAL;
    long pageIndexDirty = dirtyFlags & 0xCL;
    if (pageIndexDirty != 0L)
      countDisplay = "" + pageIndex + ")"; 
    // Only a full rebind (construction or invalidateAll) reaches this branch, so setter calls
    // never reinstall the listener or the title.
    if ((dirtyFlags & 0x8L) != 0L) {
      ViewClickUtils.setDebouncedClickListener(this.actionContainer, this.mCallback1);
      this.navigationBar.setTitle("\u5b66\u751f\u6279\u91cf\u7b7e\u5230");
    } 
    if (pageIndexDirty != 0L)
      TextViewBindingAdapter.setText(this.countText, countDisplay); 
    if (listenerDirty != 0L)
      this.navigationBar.setBackHandler(listener); 
    // This runs after the title and back handler are set, so the navigation bar applies them in
    // the same pass.
    executeBindingsOn(this.navigationBar);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    if (this.navigationBar.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The pending bits are replaced with 8 rather than ORed, because masks 0xA and 0xC already
      // include bit 0x8.
      this.dirtyFlags = 8L;
    } 
    this.navigationBar.invalidateAll();
    requestRebind();
  }
  
  public ActivityBatchCheckInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 4, 3 and 5 go to the superclass, which provides the navigationBar field used
    // throughout this class.
    super(bindingComponent, root, 1, (LinearLayoutCompat)bindings[4], (NavigationBarBinding)bindings[3], (RecyclerView)bindings[5]);
    this.root = (ConstraintLayout)bindings[0];
    // Clearing the tag removes the marker the layout used to find this view for binding.
    this.root.setTag(null);
    this.actionContainer = (LinearLayoutCompat)bindings[1];
    this.actionContainer.setTag(null);
    this.countText = (AppCompatTextView)bindings[2];
    this.countText.setTag(null);
    // Registers the navigation bar as a child binding of this one.
    setContainedBinding(this.navigationBar);
    setRootTag(root);
    // Id 1 is the number ClickCallback passes back as onClick's first argument.
    this.mCallback1 = new ClickCallback(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void onClick(int _internalCallbackNumInvoke, View _internalCallbackViewInvoke) {
    // The field is read once into a local, so the null check and the call use the same presenter.
    BatchCheckInContract.Presenter presenter = this.listener;
    if (presenter != null)
      presenter.reloadWithContext(); 
  }
  
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The root, in slot 0, includes the navigation_bar layout, and its binding goes into slot 3.
    sIncludes.setIncludes(0, new String[] { "navigation_bar" }, new int[] { 3 }, new int[] { R.layout.navigation_bar });
    sViewsWithIds = new SparseIntArray();
    // These views have ids but no bound expressions; they are only looked up and stored in slots 4
    // and 5.
    sViewsWithIds.put(com.just.agentweb.R.id.content, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 1 selects the listener and id 7 the page index; any other id returns false.
    if (1 == variableId) {
      setListener((BatchCheckInContract.Presenter) variable);
    }
    else if (7 == variableId) {
      setPageIndex((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }
}
