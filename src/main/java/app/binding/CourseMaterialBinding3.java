/*
 * Shows one CourseMaterial in a row: its picture goes to the thumbnail through ImageLoader, and
 * its brief, price string and name go to three text views. setMaterial marks bit 1 of mDirtyFlags
 * and invalidateAll marks bit 2. executeBindings later takes those bits and clears them under the
 * lock, then writes to every view when either bit was set. No fields are observed, so the views
 * change only when a material is set or everything is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.helpers.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.CourseMaterial;

public class CourseMaterialBinding3 extends CourseMaterialBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * Every bit is set until the constructor's invalidateAll narrows the flags to bit 2, so
   * hasPendingBindings is true from the start.
   */
  public long mDirtyFlags = -1L;
  
  public final ConstraintLayout rootLayout;
  
  public final AppCompatTextView briefView;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // These two views have ids but no bound values; 5 and 6 are their slots in the seven-slot
    // array that mapBindings fills.
    sparseIntArray.put(R.id.check_view, 5);
    sViewsWithIds.put(R.id.price_tag_view, 6);
  }
  
  public CourseMaterialBinding3(DataBindingComponent param1DataBindingComponent, View paramView) {
    this(param1DataBindingComponent, paramView,
        mapBindings(param1DataBindingComponent, paramView, 7, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setMaterial(CourseMaterial paramCourseMaterial) {
    this.material = paramCourseMaterial;
    // Locked because executeBindings reads and zeroes this field under the same monitor, so a bit
    // set here cannot fall between that read and that clear.
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    } 
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CourseMaterial material = this.material;
    long materialFlags = dirtyFlags & 3L;
    boolean briefIsNull = false;
    String briefText = null;
    String brief;
    String priceString;
    String name;
    String pic;
    boolean nameIsNull;
    // Either bit is enough. Just after construction the flags are 2, and 2 & 3 = 2, so the views
    // bind even while material is null: the brief is empty, the name is a single space, and the
    // price and picture are null.
    if (materialFlags != 0L) {
      if (material != null) {
        brief = material.getBrief();
        priceString = material.getPriceString();
        name = material.getName();
        pic = material.getPic();
      } else {
        pic = null;
        brief = null;
        priceString = null;
        name = null;
      }
      briefIsNull = brief == null;
      nameIsNull = name == null;
      // record which fallback branch each null check took
      if (materialFlags != 0L) {
        dirtyFlags |= briefIsNull ? 8L : 4L;
      }
      if ((dirtyFlags & 3L) != 0L) {
        dirtyFlags |= nameIsNull ? 32L : 16L;
      }
    } else {
      nameIsNull = false;
      brief = null;
      priceString = null;
      name = null;
      pic = null;
    }
    long bindFlags = dirtyFlags & 3L;
    String nameText;
    if (bindFlags != 0L) {
      // The brief falls back to an empty string and the name to a single space, while priceString
      // and pic pass on unchanged, null included.
      briefText = briefIsNull ? "" : brief;
      nameText = nameIsNull ? " " : name;
    } else {
      nameText = null;
    }
    if (bindFlags != 0L) {
      // Runs on every bind pass, so a null pic still reaches the loader.
      ImageLoader.loadImage(this.thumbView, pic, 8, null, null, false);
      TextViewBindingAdapter.setText(this.briefView, briefText);
      TextViewBindingAdapter.setText(this.sizeText, priceString);
      TextViewBindingAdapter.setText(this.dateText, nameText);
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
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  public CourseMaterialBinding3(DataBindingComponent param1DataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slots 5 and 6 come from the id table above. The 0 tells ViewDataBinding that no observable
    // fields are tracked.
    super(param1DataBindingComponent, paramView, 0, (AppCompatImageView)paramArrayOfObject[5], (AppCompatImageView)paramArrayOfObject[1], (AppCompatTextView)paramArrayOfObject[6], (AppCompatTextView)paramArrayOfObject[2], (AppCompatTextView)paramArrayOfObject[3]);
    this.thumbView.setTag(null);
    this.rootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.briefView = (AppCompatTextView)paramArrayOfObject[4];
    this.briefView.setTag(null);
    this.sizeText.setTag(null);
    this.dateText.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 13 is the id that setMaterial reports through notifyPropertyChanged. Any other id returns
    // false, and a value that is not a CourseMaterial fails the cast.
    if (13 == variableId) {
      setMaterial((CourseMaterial) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, which matches the zero field count passed to the superclass.
    return false;
  }
}
