/*
 * Concrete binding for a banner section with two buttons, forwarding their taps to a
 * TeacherHomeFragment.RefreshActions presenter. The constructor maps the views, builds two
 * ClickCallback listeners and calls invalidateAll, after which executeBindings attaches the
 * listeners. setPresenter only stores the presenter and marks bit 1 dirty, because onClick reads
 * the presenter at tap time rather than from any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;
import com.zhpan.bannerview.BannerViewPager;
import callback.ClickCallback;
import home.TeacherHomeFragment;

public class BannerSectionBinding extends BannerBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat leftButton;
    public final LinearLayoutCompat rightButton;

    public final View.OnClickListener leftClickListener;
    public final View.OnClickListener rightClickListener;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pager has a plain id rather than a binding tag, so mapBindings finds it by this id
        // and puts it in slot 3 of the four-slot array; slots 0 to 2 are the tagged views.
        sViewsWithIds.put(R.id.banner_view, 3);
    }

    public BannerSectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public BannerSectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (BannerViewPager) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings locates these views by their binding tags; once each is taken, its tag is
        // reset to null so it no longer carries the binding marker.
        this.rootLayout.setTag(null);
        this.leftButton = (LinearLayoutCompat) bindings[1];
        this.leftButton.setTag(null);
        this.rightButton = (LinearLayoutCompat) bindings[2];
        this.rightButton.setTag(null);
        this.setRootTag(view);
        // These ids are what onClick switches on: id 2 goes to onRightButtonClick and id 1 to
        // onLeftButtonClick.
        this.leftClickListener = new ClickCallback(this, 2);
        this.rightClickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setPresenter(TeacherHomeFragment.RefreshActions Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        switch (i) {
            case 1: {
                final boolean b = this.presenter != null;
                if (b) {
                    this.presenter.onLeftButtonClick();
                    break;
                }
                break;
            }
            case 2: {
                final boolean b2 = this.presenter != null;
                if (b2) {
                    this.presenter.onRightButtonClick();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            // The listener fields are crossed by name: leftButton receives the id-1 listener, so a
            // tap on it ends in onLeftButtonClick, and rightButton the id-2 one. Only bit 2, set
            // by invalidateAll, opens this block, so a later setPresenter (bit 1) leaves the
            // listeners as they are.
            this.leftButton.setOnClickListener(this.rightClickListener);
            this.rightButton.setOnClickListener(this.leftClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the initial -1L, so a pending presenter bit is
            // dropped; executeBindings never tests bit 1, so no view update is lost.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the presenter; any other id returns false so the caller knows the value
        // was not taken.
        if (1 == variableId) {
            setPresenter((TeacherHomeFragment.RefreshActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are tracked and there is
        // never a change to react to.
        return false;
    }
}
