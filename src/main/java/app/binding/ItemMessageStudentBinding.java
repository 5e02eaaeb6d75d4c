/*
 * Fills a message list row from a MessageStudent. The title shows the course name and class
 * number, the name and time texts show the student name and time, and the content text shows the
 * status name in the message's status color. The title text, content text and separator line come
 * from MessageItemBinding. setMessage sets bit 0x1 and requests a rebind. executeBindings rebuilds
 * all five texts whenever that bit or the full-rebind bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.MessageStudent;

public class ItemMessageStudentBinding extends MessageItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  public static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final AppCompatTextView nameText;
  
  @NonNull
  public final AppCompatTextView timeText;
  
  /**
   * Bit 0x1 marks a message change and 0x2 a full rebind; the constructor resets the value to 2.
   */
  public long dirtyFlags = -1L;
  
  @NonNull
  public final ConstraintLayout root;
  
  public ItemMessageStudentBinding(@Nullable DataBindingComponent parent, @NonNull View root) {
    // Six slots are filled: 0 root, 1 content text, 2 title text, 3 name text, 4 time text and 5
    // separator line.
    this(parent, root, mapBindings(parent, root, 6, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setMessage(@Nullable MessageStudent message) {
    this.message = message;
    // The bit is set under the lock that executeBindings uses to take and clear the flags, so a
    // concurrent change is not dropped.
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
    MessageStudent message = this.message;
    // 0x3 combines the message bit and the full-rebind bit; every text here depends on the
    // message.
    long messageDirty = dirtyFlags & 0x3L;
    int statusColor = 0;
    String courseDisplay = null;
    String statusName;
    String timeDisplay;
    String nameDisplay;
    if (messageDirty != 0L) {
      int clazz = 0;
      String studentName = null;
      String timeTxt;
      String courseName;
      if (message != null) {
        clazz = message.getClazz();
        statusName = message.getStatusName();
        statusColor = message.getStatusColor();
        studentName = message.getStudentName();
        timeTxt = message.getTimeTxt();
        courseName = message.getCourseName();
      } else {
        // With a null message the class number stays 0, the status color is 0 and every string is
        // null.
        statusColor = 0;
        courseName = null;
        statusName = null;
        timeTxt = null;
      } 
      nameDisplay = "" + studentName;
      timeDisplay = "" + timeTxt;
      // The title joins the course name, an opening parenthesis and the class number in that
      // order; Java concatenation turns a null course name into the text null.
      courseDisplay = courseName + "(" + clazz + "";
    } else {
      nameDisplay = null;
      statusName = null;
      timeDisplay = null;
    } 
    if (messageDirty != 0L) {
      TextViewBindingAdapter.setText(this.titleText, courseDisplay);
      TextViewBindingAdapter.setText(this.nameText, nameDisplay);
      TextViewBindingAdapter.setText(this.timeText, timeDisplay);
      // setTextColor takes the status color as a packed color value, so getStatusColor must return
      // a color, not a resource id.
      this.contentText.setTextColor(statusColor);
      TextViewBindingAdapter.setText(this.contentText, statusName);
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
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  public ItemMessageStudentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 5 and 1 go to the superclass as title text, line and content text, and those
    // inherited fields are untagged here.
    super(bindingComponent, root, 0, (AppCompatTextView)bindings[2], (View)bindings[5], (AppCompatTextView)bindings[1]);
    this.titleText.setTag(null);
    this.root = (ConstraintLayout)bindings[0];
    this.root.setTag(null);
    this.nameText = (AppCompatTextView)bindings[3];
    this.nameText.setTag(null);
    this.timeText = (AppCompatTextView)bindings[4];
    this.timeText.setTag(null);
    this.contentText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  static {
    sIncludes = null;
    // The line view has an id but no expression, so it is only looked up into slot 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line, 5);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 13 is the only variable this row accepts.
    if (13 == variableId) {
      setMessage((MessageStudent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The message is not observed, so edits to it show only after another setMessage.
    return false;
  }
}
