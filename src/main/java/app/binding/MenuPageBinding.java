/*
 * Binds a settings menu page to a Setting view state and a SettingActions presenter, and drives an
 * included navigation bar binding. setPresenter sets bit 0x2, setViewState sets bit 0x4 and
 * invalidateAll sets bit 0x8. executeBindings reads and clears these bits, fills two text views
 * from the view state, and passes the presenter to the navigation bar as its back handler. Five
 * ClickCallback instances are attached to the five menu items on the 0x8 pass. They route clicks
 * back to onClick by id, and each id calls one presenter method.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;

import app.auth.Setting;
import app.garriro.GarriRoFragment;
import app.ui.helpers.ViewClickUtils;
import callback.ClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MenuPageBinding extends CourseListBinding  implements ClickCallback.ClickHandler {

    public static final IncludedLayouts sIncludes;
    static {
        // navigation_bar is included under the root and bound in slot 8 of the 10-slot array.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"navigation_bar"}, new int[] {8}, new int[] {R.layout.navigation_bar});
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        // content is found by id and placed in slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.just.agentweb.R.id.content, 9);
    }
    public final ConstraintLayout root;

    public final androidx.appcompat.widget.LinearLayoutCompat itemRecord;

    public final androidx.appcompat.widget.LinearLayoutCompat itemAttendance;

    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    public final androidx.appcompat.widget.LinearLayoutCompat itemStudent;

    public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;

    public final androidx.appcompat.widget.LinearLayoutCompat itemLeave;

    public final androidx.appcompat.widget.LinearLayoutCompat itemExit;

    public MenuPageBinding(DataBindingComponent l, View root) {
        // The slots are: 0 root, 1 itemRecord, 2 itemAttendance, 3 tvTitle, 4 itemStudent, 5
        // tvSubtitle, 6 itemLeave, 7 itemExit, 8 navigation bar and 9 content.
        this(l, root, ViewDataBinding.mapBindings(l, root, 10, sIncludes, sViewsWithIds));
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to the included binding so both follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setPresenter(GarriRoFragment.SettingActions presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Under the same lock executeBindings uses, this marks only the back-handler binding
            // for the next pass.
            mDirtyFlags |= (long)0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewState(Setting viewState) {
        this.viewState = viewState;
        synchronized(this) {
            // This marks only the two text views for the next pass. Property id 13 matches the id
            // setVariable accepts for the view state.
            mDirtyFlags |= (long)0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View view) {
        // Ids match the callbacks attached in executeBindings: 1 (itemRecord) calls logoutNow, 2
        // (itemAttendance) calls showClearCacheDialog, 3 (itemStudent) calls onDataReset, 4
        // (itemLeave) calls showAboutPage and 5 (itemExit) calls showLogoutDialog. Each case reads
        // the presenter at click time, so a presenter set after binding is used. A null presenter
        // or an unknown id does nothing.
        switch(sourceId) {
            case 4:
            {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                GarriRoFragment.SettingActions presenter = super.presenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showAboutPage();
                }
                break;
            }
            case 2:
            {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                GarriRoFragment.SettingActions presenter = super.presenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showClearCacheDialog();
                }
                break;
            }
            case 5:
            {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                GarriRoFragment.SettingActions presenter = super.presenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showLogoutDialog();
                }
                break;
            }
            case 1:
            {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                GarriRoFragment.SettingActions presenter = super.presenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.logoutNow();
                }
                break;
            }
            case 3:
            {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                GarriRoFragment.SettingActions presenter = super.presenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onDataReset();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step; later setter calls count toward the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewStateCache = null;
        java.lang.String FalseStringviewStateVersion = null;
        GarriRoFragment.SettingActions presenter = super.presenter;
        Setting viewState = super.viewState;
        java.lang.String viewStateCache1 = null;
        java.lang.String viewStateVersion = null;
        // 0xc means a new view state or a full invalidation. A null viewState leaves the cache
        // null and makes the version text "null", because concatenating null with "" yields that
        // word.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewState != null) {
                viewStateCache1 = viewState.getCache();
                viewStateVersion = viewState.getVersion();
            }


            FalseStringviewStateVersion = ("" + viewStateVersion);
            viewStateCache = viewStateCache1;
        }

        // Listeners are attached through ViewClickUtils only on a full invalidation, that is, the
        // first pass after construction or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewClickUtils.setDebouncedClickListener(this.itemRecord, mCallback1);
            ViewClickUtils.setDebouncedClickListener(this.itemAttendance, mCallback2);
            ViewClickUtils.setDebouncedClickListener(this.itemStudent, mCallback3);
            ViewClickUtils.setDebouncedClickListener(this.itemLeave, mCallback4);
            ViewClickUtils.setDebouncedClickListener(this.itemExit, mCallback5);
            this.navigationBar.setTitle("");
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // tvTitle shows the cache value as returned, null included, while tvSubtitle always
            // gets a non-null string.
            TextViewBindingAdapter.setText(this.tvTitle, viewStateCache);
            TextViewBindingAdapter.setText(this.tvSubtitle, FalseStringviewStateVersion);
        }
        // 0xa means a presenter change or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
            this.navigationBar.setBackHandler(presenter);
        }
        // The nested navigation bar binding executes its pending work within this pass.
        ViewDataBinding.executeBindingsOn(navigationBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page also counts as pending while the navigation bar has changes not yet executed.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both 0xa and 0xc, so the next pass rebinds text, listeners and back
            // handler. The nested binding is invalidated too.
            mDirtyFlags = 0x8L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }
    public MenuPageBinding(DataBindingComponent l, View root, Object[] view) {
        // Slots 9 and 8 go to the superclass with a local field count of 1. The callbacks are
        // created with ids 1 to 5, each using this binding as handler, before invalidateAll
        // requests the pass that attaches them.
        super(l, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) view[9]
            , (NavigationBarBinding) view[8]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) view[0];
    this.root.setTag(null);
        this.itemRecord = (androidx.appcompat.widget.LinearLayoutCompat) view[1];
    this.itemRecord.setTag(null);
        this.itemAttendance = (androidx.appcompat.widget.LinearLayoutCompat) view[2];
    this.itemAttendance.setTag(null);
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) view[3];
    this.tvTitle.setTag(null);
        this.itemStudent = (androidx.appcompat.widget.LinearLayoutCompat) view[4];
    this.itemStudent.setTag(null);
        this.tvSubtitle = (androidx.appcompat.widget.AppCompatTextView) view[5];
    this.tvSubtitle.setTag(null);
        this.itemLeave = (androidx.appcompat.widget.LinearLayoutCompat) view[6];
    this.itemLeave.setTag(null);
        this.itemExit = (androidx.appcompat.widget.LinearLayoutCompat) view[7];
    this.itemExit.setTag(null);
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 4);
        mCallback5 = new ClickCallback(this, 5);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    // callback
    public final android.view.View.OnClickListener mCallback4;
    // callback
    public final android.view.View.OnClickListener mCallback5;
    // callback
    public final android.view.View.OnClickListener mCallback2;
    // callback
    public final android.view.View.OnClickListener mCallback3;
    // callback
    public final android.view.View.OnClickListener mCallback1;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 routes to setPresenter and id 13 to setViewState. Other ids return false, and a
        // wrongly typed value throws ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((GarriRoFragment.SettingActions) variable);
        }
        else if (13 == variableId) {
            setViewState((Setting) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }
}
