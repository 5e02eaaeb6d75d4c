/*
 * Binds a calendar header layout: a month title, seven day labels, and top-bar views that it
 * passes up to ActivityTopBarBinding. Its only variable is the title string, which goes to
 * monthTitle. On a full rebind the day labels and the inherited titleText are set to empty text.
 * setTitle and invalidateAll set bits in dirtyFlags, and executeBindings takes and clears those
 * bits under the lock, then updates only the views the bits cover.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.just.agentweb.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** 自定义日历视图绑定 */
public class CalendarBinding extends ActivityTopBarBinding {
	
	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps layout ids to fixed slots in the array that mapBindings returns. Slots 10 to 12 come
     * from here; the rest come from the layout's binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    public final ConstraintLayout rootContainer;
    public final AppCompatTextView dayLabel1;
    public final AppCompatTextView dayLabel2;
    public final AppCompatTextView dayLabel3;
    public final AppCompatTextView dayLabel4;
    public final AppCompatTextView dayLabel5;
    public final AppCompatTextView dayLabel6;
    public final AppCompatTextView dayLabel7;
    public final AppCompatTextView monthTitle;
    /**
     * Bit 0x1 means the title changed and 0x2 means a full rebind. The field starts with all bits
     * set, but the constructor's invalidateAll replaces that with 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.bottom, 10);
        VIEW_IDS.put(com.ixbetor.ixbetor.R.id.month_back_view, 11);
        VIEW_IDS.put(com.ixbetor.ixbetor.R.id.month_forward_view, 12);
    }
    
	public CalendarBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a 13-slot array, one slot per indexed view, and the next constructor
		// casts the entries by position.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
	}
	
	public CalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[10]
            , (AppCompatImageButton) bindings[11]
            , (AppCompatImageButton) bindings[12]
            , (AppCompatTextView) bindings[8]
            );
        rootContainer = (ConstraintLayout) bindings[0];
        rootContainer.setTag(null);
        dayLabel1 = (AppCompatTextView) bindings[1];
        dayLabel1.setTag(null);
        dayLabel2 = (AppCompatTextView) bindings[2];
        dayLabel2.setTag(null);
        dayLabel3 = (AppCompatTextView) bindings[3];
        dayLabel3.setTag(null);
        dayLabel4 = (AppCompatTextView) bindings[4];
        dayLabel4.setTag(null);
        dayLabel5 = (AppCompatTextView) bindings[5];
        dayLabel5.setTag(null);
        dayLabel6 = (AppCompatTextView) bindings[6];
        dayLabel6.setTag(null);
        dayLabel7 = (AppCompatTextView) bindings[7];
        dayLabel7.setTag(null);
        monthTitle = (AppCompatTextView) bindings[9];
        monthTitle.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Construction ends with dirtyFlags at 0x2 and a rebind request, so the first
        // executeBindings blanks all the labels and writes the current title.
        invalidateAll();
	}
	
	@Override
	public void setTitle(String title) {
		this.title = title;
        // The flag write is locked because executeBindings reads and clears dirtyFlags under the
        // same lock, so a set that lands between that read and the reset is not lost.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
        String title;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        title = this.title;
        // This runs only on a full rebind. After setTitle alone the flags are 0x1, and 0x1 & 0x2
        // is 0, so the labels keep their text.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.dayLabel1, "");
            TextViewBindingAdapter.setText(this.dayLabel2, "");
            TextViewBindingAdapter.setText(this.dayLabel3, "");
            TextViewBindingAdapter.setText(this.dayLabel4, "");
            TextViewBindingAdapter.setText(this.dayLabel5, "");
            TextViewBindingAdapter.setText(this.dayLabel6, "");
            TextViewBindingAdapter.setText(this.dayLabel7, "");
            TextViewBindingAdapter.setText(this.titleText, "");
        }
        // Mask 0x3 covers both cases: setTitle("A") gives 0x1 and invalidateAll gives 0x2. Either
        // one writes the stored title, which is null if setTitle was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.monthTitle, title);
        }
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
            return dirtyFlags != 0;
        }
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setTitle((String) variable);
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
