/*
 * Binds a settings-style page made of five clickable rows, two text views filled from a Setting
 * view model, and an included navigation bar held as the base class's footer binding. The
 * presenter and the view model arrive through setters that each raise one dirty bit.
 * executeBindings turns those bits into text, listener and footer updates, then runs the footer's
 * own pending bindings. Row clicks go through ClickCallback into onClick, which forwards to
 * whichever presenter is current at click time. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach into the footer, so the two bindings act as one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.auth.Setting;
import callback.ClickCallback;
import com.ixbetor.ixbetor.R;
import app.ui.helpers.ViewClickUtils;
import setting.SettingFragments;

public class MinePageBinding extends ListFooterBinding implements ClickCallback.ClickHandler {

    public static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The navigation_bar layout is included under the root (slot 0), and its binding lands in
        // slot 8 of the ten-slot array.
        sIncludes.setIncludes(0, 
            new String[] {"navigation_bar"},
            new int[] {8},
            new int[] {R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        // The view with this id has no binding tag, so it is found by id and placed in slot 9.
        sViewsWithIds.put(com.just.agentweb.R.id.content, 9);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView infoText;
    public final AppCompatTextView payText;
    public final LinearLayoutCompat payRow;
    public final LinearLayoutCompat tipRow;
    public final LinearLayoutCompat infoRow;
    public final LinearLayoutCompat actionRowA;
    public final LinearLayoutCompat actionRowB;
    // listeners
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback2;

    public MinePageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MinePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayoutCompat) bindings[9]
            , (NavigationBarBinding) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.infoText = (AppCompatTextView) bindings[5];
        this.infoText.setTag(null);
        this.payText = (AppCompatTextView) bindings[3];
        this.payText.setTag(null);
        this.payRow = (LinearLayoutCompat) bindings[1];
        this.payRow.setTag(null);
        this.tipRow = (LinearLayoutCompat) bindings[2];
        this.tipRow.setTag(null);
        this.infoRow = (LinearLayoutCompat) bindings[4];
        this.infoRow.setTag(null);
        this.actionRowA = (LinearLayoutCompat) bindings[6];
        this.actionRowA.setTag(null);
        this.actionRowB = (LinearLayoutCompat) bindings[7];
        this.actionRowB.setTag(null);
        // Registering footer as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.footer);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 4);
        mCallback1 = new ClickCallback(this, 1);
        mCallback5 = new ClickCallback(this, 5);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    /**
     * Bit 0x8 means rebind everything. The footer is invalidated as well, because its state is
     * tracked by its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x8L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either this binding or the footer has dirty flags, since
     * executeBindings flushes both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x2 marks the presenter. It only affects the footer's back handler, because onClick
     * reads mPresenter directly.
     */
    @Override
    public void setPresenter(SettingFragments.Presenter Presenter) {
        mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x4 marks the view model, which feeds the two text views.
     */
    @Override
    public void setViewModel(Setting ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingFragments.Presenter presenter = mPresenter;
        java.lang.String viewModelCache = null;
        Setting viewModel = mViewModel;
        java.lang.String version = null;

        // Mask 0xc means the view model changed or everything is invalid. Example: after
        // setViewModel alone the flags are 0x4, so this block and the text updates run. The 0x8
        // listener block and the 0xa footer block are skipped.
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.cache
                    viewModelCache = viewModel.getCache();
                    // read viewModel.version
                    version = viewModel.getVersion();
                }


                // read "" + viewModel.version
                version = "" + version;
        }
        // Listeners and the footer's empty title are set only on a full invalidation, which the
        // constructor triggers. The listeners need no later update because they look up the
        // presenter when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewClickUtils.setDebouncedClickListener(this.payRow, (android.view.View.OnClickListener) mCallback1);
            ViewClickUtils.setDebouncedClickListener(this.tipRow, (android.view.View.OnClickListener) mCallback2);
            ViewClickUtils.setDebouncedClickListener(this.infoRow, (android.view.View.OnClickListener) mCallback3);
            ViewClickUtils.setDebouncedClickListener(this.actionRowA, (android.view.View.OnClickListener) mCallback4);
            ViewClickUtils.setDebouncedClickListener(this.actionRowB, (android.view.View.OnClickListener) mCallback5);
            this.footer.setTitle("");
        }
        // The concatenation above turns a null version, or a null view model, into the text "null"
        // in infoText. payText gets getCache() as is, or null.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.infoText, version);
            TextViewBindingAdapter.setText(this.payText, viewModelCache);
        }
        // Mask 0xa covers a presenter change or a full invalidation, and hands the current
        // presenter to the footer as its back handler.
        if ((dirtyFlags & 0xaL) != 0) {
            this.footer.setBackHandler(presenter);
        }
        // Runs after the footer's title and back handler are set, so the footer's pending pass
        // already sees them.
        executeBindingsOn(footer);
    }

    /**
     * Switches on the id given to each ClickCallback and reads the presenter once per click. A
     * null presenter makes the click do nothing, and an id outside 1 to 5 matches no case.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        SettingFragments.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        switch(sourceId) {
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onInfoRowClick();
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onActionRowAClick();
                }
                break;
            }
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onPayRowClick();
                }
                break;
            }
            case 5: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onActionRowBClick();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onTipRowClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Id 1 goes to setPresenter and id 13 to setViewModel, each casting the value. Any other id
     * returns false and leaves the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((SettingFragments.Presenter) variable);
        }
        else if (13 == variableId) {
            setViewModel((Setting) variable);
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
