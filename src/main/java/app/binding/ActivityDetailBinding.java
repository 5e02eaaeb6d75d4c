/*
 * Binds a detail screen that has two tappable containers, start and end, each holding a text, plus
 * an included navigation bar and a content container held by ListItemBinding. Its only variable is
 * an ElbeZaFragment.SafeActions view model, which serves both as the navigation bar's back handler
 * and as the target of both clicks. setViewModel sets bit 0x2 and requests a rebind.
 * executeBindings applies the view model on that bit and applies the fixed texts and listeners
 * only on the full-rebind bit 0x4. A tap on the start container calls openSafeRecords and a tap on
 * the end container calls openSafeSettings; both calls happen only when a view model is set.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import app.ui.helpers.ViewClickUtils;
import elbeza.ElbeZaFragment;

import com.ixbetor.ixbetor.R;

public class ActivityDetailBinding extends ListItemBinding implements ClickCallback.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * Callback id 2 is attached to the end container.
   */
  public final View.OnClickListener mCallback2;
  
  /**
   * Callback id 1 is attached to the start container.
   */
  public final View.OnClickListener mCallback1;
  
  @NonNull
  public final AppCompatTextView startText;
  
  @NonNull
  public final AppCompatTextView endText;
  
  /**
   * Bit 0x2 marks a view model change and 0x4 a full rebind; the constructor's invalidateAll
   * overwrites the starting value with 4.
   */
  public long dirtyFlags = -1L;
  
  @NonNull
  public final ConstraintLayout root;
  
  @NonNull
  public final LinearLayoutCompat startContainer;
  
  @NonNull
  public final LinearLayoutCompat endContainer;
  
  public ActivityDetailBinding(@Nullable DataBindingComponent parent, @NonNull View root) {
    // Seven slots are filled: 0 root, 1 start container, 2 start text, 3 end container, 4 end
    // text, 5 navigation bar binding and 6 content container.
    this(parent, root, mapBindings(parent, root, 7, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on keeps the included binding on the same lifecycle.
    this.navigationBar.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public void setViewModel(@Nullable ElbeZaFragment.SafeActions viewModel) {
    this.viewModel = viewModel;
    // Setting the bit under the lock pairs with the swap in executeBindings, so no change is lost
    // between passes.
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    ElbeZaFragment.SafeActions viewModel = this.viewModel;
    // 0x6 combines the view model bit and the full-rebind bit, so either one reapplies the back
    // handler.
    long viewModelDirty = dirtyFlags & 0x6L;
    // The listeners and fixed texts do not depend on the view model, so they are written only on a
    // full rebind.
    if ((dirtyFlags & 0x4L) != 0L) {
      ViewClickUtils.setDebouncedClickListener(this.startContainer, this.mCallback1);
      TextViewBindingAdapter.setText(this.startText, "");
      ViewClickUtils.setDebouncedClickListener(this.endContainer, this.mCallback2);
      TextViewBindingAdapter.setText(this.endText, "");
      this.navigationBar.setTitle("");
    } 
    if (viewModelDirty != 0L)
      this.navigationBar.setBackHandler(viewModel); 
    // This runs after setTitle and setBackHandler, so the included binding picks up both values in
    // the same pass.
    executeBindingsOn(this.navigationBar);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The screen counts as pending while either its own bits or the navigation bar's bindings
      // are outstanding.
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
      // Assigning 4 replaces any pending 0x2, because mask 0x6 still covers the view model.
      this.dirtyFlags = 4L;
    } 
    this.navigationBar.invalidateAll();
    requestRebind();
  }
  
  public ActivityDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives the content container in slot 6 and the navigation bar binding in
    // slot 5.
    super(bindingComponent, root, 1, (LinearLayoutCompat)bindings[6], (NavigationBarBinding)bindings[5]);
    this.root = (ConstraintLayout)bindings[0];
    this.root.setTag(null);
    this.startContainer = (LinearLayoutCompat)bindings[1];
    this.startContainer.setTag(null);
    this.startText = (AppCompatTextView)bindings[2];
    this.startText.setTag(null);
    this.endContainer = (LinearLayoutCompat)bindings[3];
    this.endContainer.setTag(null);
    this.endText = (AppCompatTextView)bindings[4];
    this.endText.setTag(null);
    setContainedBinding(this.navigationBar);
    setRootTag(root);
    // The numbers 2 and 1 are returned to onClick to tell the two containers apart.
    this.mCallback2 = new ClickCallback(this, 2);
    this.mCallback1 = new ClickCallback(this, 1);
    // Marks everything dirty, so the first pass fills every view.
    invalidateAll();
  }
  
  @Override
  public final void onClick(int _internalCallbackNumInvoke, View _internalCallbackViewInvoke) {
    // Id 1 opens records and id 2 opens settings; any other id does nothing.
    if (_internalCallbackNumInvoke != 1) {
      if (_internalCallbackNumInvoke == 2) {
        ElbeZaFragment.SafeActions viewModel = this.viewModel;
        if (viewModel != null)
          viewModel.openSafeSettings(); 
      } 
    } else {
      ElbeZaFragment.SafeActions viewModel = this.viewModel;
      if (viewModel != null)
        viewModel.openSafeRecords(); 
    } 
  }
  
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The root includes navigation_bar and binds it into slot 5.
    sIncludes.setIncludes(0, new String[] { "navigation_bar" }, new int[] { 5 }, new int[] { R.layout.navigation_bar });
    sViewsWithIds = new SparseIntArray();
    // The content view is only looked up and stored in slot 6; it has no bound expression.
    sViewsWithIds.put(com.just.agentweb.R.id.content, 6);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 1 is accepted, and it routes to setViewModel.
    if (1 == variableId) {
      setViewModel((ElbeZaFragment.SafeActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never cause a rebind.
    return false;
  }
}
