/*
 * Binds the navigation bar layout: a title text and a clickable back area (contentLayout2). The
 * back area's visibility follows whether a ClickListener back handler is set. setBackHandler and
 * setTitle set bits 1 and 2 of dirtyFlags, invalidateAll sets bit 4, and executeBindings applies
 * only the parts whose bits are present. Taps on the back area reach onClick through a
 * ClickCallback with source id 1, which calls the handler current at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;
import callback.ClickCallback;
import app.ui.helpers.ViewHeightUtils;
import listener.ClickListener;

public class NavigationBarBinding2 extends NavigationBarBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // content_bar is the only view found by id, at slot 4. Slots 0 to 3 come from tagged views
        // and are read in the constructor.
        sViewsWithIds.put(R.id.content_bar, 4);
    }

    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final View.OnClickListener clickListener;
    public final LinearLayoutCompat contentLayout2;

    public long dirtyFlags = -1L;

    public NavigationBarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public NavigationBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (View) bindings[1]);
        this.contentLayout2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.contentLayout2.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so that the first full pass can attach it.
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setBackHandler(ClickListener backHandler) {
        this.backHandler = backHandler;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickListener backHandler = this.backHandler;
        java.lang.String titleValue = null;
        java.lang.String title = this.title;
        boolean titleNull = false;
        int backButtonVisibility;

        // Mask 5 covers a handler change or a full refresh. For example, setBackHandler(null)
        // gives visibility 8 (GONE), and a non-null handler gives 0 (VISIBLE).
        if ((dirtyFlags & 5L) != 0) {

            boolean backHandlerNotNull = (backHandler) != (null);
            if ((dirtyFlags & 5L) != 0) {
                if (backHandlerNotNull) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }


            // the clickable layout is hidden (GONE) while no back handler is set
            backButtonVisibility = backHandlerNotNull ? 0 : 8;
        } else {
            // Without those bits this value is never applied, because setVisibility below checks
            // the same mask.
            backButtonVisibility = 0;
        }
        if ((dirtyFlags & 6L) != 0) {

            // Mask 6 covers a title change or a full refresh. A null title becomes an empty
            // string, so the text view never receives null.
            titleNull = (title) == (null);
            if ((dirtyFlags & 6L) != 0) {
                if (titleNull) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }

            }


        }
        if ((dirtyFlags & 6L) != 0) {
            titleValue = titleNull ? "" : title;
        }

        if ((dirtyFlags & 5L) != 0) {
            this.contentLayout2.setVisibility(backButtonVisibility);
        }
        // The click listener and the applyStatusBarHeight call on divider happen only on a full
        // refresh, which the constructor triggers.
        if ((dirtyFlags & 4L) != 0) {
            this.contentLayout2.setOnClickListener(clickListener);
            ViewHeightUtils.applyStatusBarHeight(this.divider, true);
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ClickListener backHandler = this.backHandler;
        // backHandler != null
        boolean backHandlerNotNull = false;



        backHandlerNotNull = (backHandler) != (null);
        // A tap with no handler does nothing. The handler is read at click time, so a later
        // setBackHandler takes effect without reattaching the listener.
        if (backHandlerNotNull) {


            backHandler.onClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1 and 25 map to the two setters, and any other id returns false.
        if (1 == variableId) {
            setBackHandler((ClickListener) variable);
        }
        else if (25 == variableId) {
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
