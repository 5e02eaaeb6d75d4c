/*
 * Fills a student row from a Student. The info text joins the name, grade name and class number,
 * and the school text shows the school name, or a single space when the school name is null. The
 * avatar image comes from StudentBinding2 and is not bound here. setStudent sets bit 0x1 and
 * requests a rebind. executeBindings rebuilds both texts whenever that bit or the full-rebind bit
 * 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.Student;

public class ItemStudentBinding extends StudentBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  public static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final AppCompatTextView infoText;
  
  @NonNull
  public final AppCompatTextView schoolText;
  
  /**
   * Bit 0x1 marks a student change and 0x2 a full rebind; the constructor's invalidateAll sets it
   * to 2.
   */
  public long dirtyFlags = -1L;
  
  @NonNull
  public final ConstraintLayout root;
  
  public ItemStudentBinding(@Nullable DataBindingComponent parent, @NonNull View root) {
    // Four slots are filled: 0 root, 1 info text, 2 school text and 3 avatar image.
    this(parent, root, mapBindings(parent, root, 4, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setStudent(@Nullable Student student) {
    this.student = student;
    // Setting the bit under the lock pairs with the swap in executeBindings, so a concurrent
    // update is applied in the next pass.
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
    Student student = this.student;
    // 0x3 combines the student bit and the full-rebind bit, and both texts depend on it.
    long studentDirty = dirtyFlags & 0x3L;
    boolean schoolNameNull = false;
    String schoolDisplay = null;
    String schoolName;
    String infoDisplay;
    if (studentDirty != 0L) {
      int clazz;
      String name;
      String gradeName;
      if (student != null) {
        clazz = student.getClazz();
        schoolName = student.getSchoolName();
        name = student.getName();
        gradeName = student.getGradeName();
      } else {
        // With a null student the class number is 0 and the name, grade and school are null.
        clazz = 0;
        gradeName = null;
        schoolName = null;
        name = null;
      } 
      schoolNameNull = (schoolName == null);
      if (studentDirty != 0L)
        dirtyFlags |= schoolNameNull ? 8L : 4L; 
      // The parts are joined as name, grade name, class number; Java concatenation turns a null
      // name or grade into the text null.
      infoDisplay = name + "" + gradeName + clazz + "";
    } else {
      infoDisplay = null;
      schoolName = null;
    } 
    long bindDirty = dirtyFlags & 0x3L;
    if (bindDirty != 0L)
      schoolDisplay = schoolNameNull ? " " : schoolName; 
    if (bindDirty != 0L) {
      TextViewBindingAdapter.setText(this.infoText, infoDisplay);
      TextViewBindingAdapter.setText(this.schoolText, schoolDisplay);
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
      // Assigning 2 replaces any pending student bit; mask 0x3 still covers it.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  public ItemStudentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The avatar image in slot 3 is handed to the superclass, and no local fields are observed.
    super(bindingComponent, root, 0, (AppCompatImageView)bindings[3]);
    this.root = (ConstraintLayout)bindings[0];
    this.root.setTag(null);
    this.infoText = (AppCompatTextView)bindings[1];
    this.infoText.setTag(null);
    this.schoolText = (AppCompatTextView)bindings[2];
    this.schoolText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The avatar has an id but no expression, so it is only looked up into slot 3.
    sViewsWithIds.put(R.id.avatar_img, 3);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 13 is the only accepted variable and routes to setStudent.
    if (13 == variableId) {
      setStudent((Student) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The student is not observed, so its own changes need another setStudent.
    return false;
  }
}
