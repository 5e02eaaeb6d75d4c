/*
 * Binds an order payment screen: prepay data, a title and a selected status set texts, the
 * visibility of each payment option and which option shows a checked icon, and clicks on the
 * option rows and pay button go to a UserOrderPayFragment.PayActions presenter. Each setter stores
 * its value, sets its own dirty bit (pay 0x2, presenter 0x4, status 0x8, title 0x10) and requests
 * a rebind, while invalidateAll sets 0x20. executeBindings takes and clears the bits under the
 * object lock, recomputes only values whose bits are set, writes the matching views and then runs
 * the included navigation bar binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickCallback;
import com.ixbetor.ixbetor.domains.OrderPrePay;
import app.ui.helpers.ViewClickUtils;
import wf.UserOrderPayFragment;

public class OrderPayBinding extends OrderPayBindingBase implements ClickCallback.ClickHandler {

    /**
     * Nineteen slots in all; the root at slot 0 holds one included layout, navigation_bar, whose
     * binding lands in slot 17.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    /**
     * Only the content id is registered, in slot 18, and its view goes to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x20 before the
     * first bind.
     */
    public long mDirtyFlags = -1L;

    // views
    public final LinearLayoutCompat mboundView0;
    public final AppCompatTextView mboundView1;
    public final AppCompatImageView mboundView10;
    public final View mboundView11;
    public final LinearLayoutCompat mboundView12;
    public final AppCompatTextView mboundView13;
    public final AppCompatImageView mboundView14;
    public final LinearLayoutCompat mboundView15;
    public final AppCompatTextView mboundView16;
    public final AppCompatTextView mboundView2;
    public final AppCompatTextView mboundView3;
    public final LinearLayoutCompat mboundView4;
    public final AppCompatTextView mboundView5;
    public final AppCompatImageView mboundView6;
    public final View mboundView7;
    public final LinearLayoutCompat mboundView8;
    public final AppCompatTextView mboundView9;
    // listeners
    public final android.view.View.OnClickListener mCallback11;
    public final android.view.View.OnClickListener mCallback9;
    public final android.view.View.OnClickListener mCallback13;
    public final android.view.View.OnClickListener mCallback7;

    static {
        // Registers navigation_bar as included under root slot 0, stored in slot 17 with its
        // layout resource, so mapBindings creates the nested binding there.
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{17},
                new int[]{com.ixbetor.ixbetor.R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.just.agentweb.R.id.content, 18);
    }

    public OrderPayBinding(DataBindingComponent bindingComponent, View root) {
        // 19 matches the IncludedLayouts size: slots 0 to 16 are bound views, 17 the navigation
        // bar binding and 18 the content view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public OrderPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed field slot, while onFieldChange reports no
        // change for any field.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (NavigationBarBinding) bindings[17]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches the navigation bar binding as a contained child of this one; invalidateAll,
        // hasPendingBindings and setLifecycleOwner also forward to it directly.
        setContainedBinding(navigationBar);
        setRootTag(root);
        // listeners
        this.mCallback11 = new ClickCallback(this, 4);
        this.mCallback9 = new ClickCallback(this, 2);
        this.mCallback13 = new ClickCallback(this, 3);
        this.mCallback7 = new ClickCallback(this, 1);
        // The first full bind sets the fixed texts and click listeners, which later passes without
        // bit 0x20 leave alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 is bit 0x20. Assigning it drops other pending bits, but every value test in
            // executeBindings includes 0x20 (masks 0x22, 0x28, 0x30, 0x24), so all values are
            // redrawn anyway.
            mDirtyFlags = 32;
        }
        // The included bar is invalidated too, so its own views redraw on the next pass.
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bind is pending if this binding or the navigation bar binding still has dirty
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is refused; values are set only through the typed setters below.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included bar observes with the same lifecycle.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(UserOrderPayFragment.PayActions Presenter) {
        // Changing the presenter does not re-attach click listeners; each click reads mPresenter
        // at that moment, so a new presenter takes effect at once. Bit 0x4 only feeds it to the
        // navigation bar as back handler.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPay(OrderPrePay Pay) {
        // A null pay hides every payment option and clears the amount text on the next bind.
        this.mPay = Pay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setStatus(Integer Status) {
        // Status picks which option shows the checked icon: 0 marks mboundView6, 1 mboundView10, 2
        // mboundView14; a null status unboxes to 0.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * The presenter is read into a local once per click, so it cannot turn null between the check
     * and the call; with no presenter a click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                UserOrderPayFragment.PayActions presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.selectAliPay();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                UserOrderPayFragment.PayActions presenter1 = mPresenter;

                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter1.selectWxPay();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                UserOrderPayFragment.PayActions presenter2 = mPresenter;

                presenterJavaLangObjectNull = (presenter2) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter2.selectUniPay();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                UserOrderPayFragment.PayActions presenter3 = mPresenter;

                presenterJavaLangObjectNull = (presenter3) != (null);
                if (presenterJavaLangObjectNull) {
                    // Reached only through source id 4, the listener placed on mboundView15.
                    presenter3.payWithSelectedType();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps any bit set during this pass
            // pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // pay
        OrderPrePay pay = mPay;
        // pay != null
        boolean payJavaLangObjectNull = false;
        // presenter
        UserOrderPayFragment.PayActions presenter = mPresenter;
        // pay.aliPayStatus
        boolean payAliPayStatus = false;
        // pay.orderMoneyString
        String payOrderMoneyString = null;
        // status
        Integer status = mStatus;
        // pay.wxPayStatus
        boolean payWxPayStatus = false;
        // pay.uniPayStatus
        boolean payUniPayStatus = false;
        // ViewDataBinding.safeUnbox(status) == 2
        boolean javaLangObjectAndroidDatabindingViewDataBindingSafeUnboxStatus2 = false;
        // title
        String title = mTitle;
        // ViewDataBinding.safeUnbox(status) == 0
        boolean javaLangObjectAndroidDatabindingViewDataBindingSafeUnboxStatus0 = false;
        // ViewDataBinding.safeUnbox(status) == 1
        boolean javaLangObjectAndroidDatabindingViewDataBindingSafeUnboxStatus1 = false;
        // pay != null ? pay.getOrderMoneyString() : null
        String payNullPayGetOrderMoneyString = null;
        // pay.aliPayStatus ? VISIBLE : GONE
        int payNullInt0Int8 = 0;
        // pay.uniPayStatus ? VISIBLE : GONE
        int uniPayVisibility = 0;
        // pay.wxPayStatus ? VISIBLE : GONE
        int wxPayVisibility = 0;
        // (pay.uniPayStatus || pay.wxPayStatus) ? VISIBLE : GONE
        int uniOrWxPayVisibility = 0;

        // 0x22 means pay changed or a full redraw. Example: setPay alone gives 0x2, so this block
        // and the visibility writes run, while the status (0x28), title (0x30) and back-handler
        // (0x24) blocks are skipped.
        if ((dirtyFlags & 0x22L) != 0) {
                // pay != null
                payJavaLangObjectNull = (pay) != (null);
            // With pay null, the three payment statuses stay false and the money string stays
            // null.
            if (payJavaLangObjectNull) {

                payAliPayStatus = pay.getAliPayStatus();
                payUniPayStatus = pay.getUniPayStatus();
                payOrderMoneyString = pay.getOrderMoneyString();
                payWxPayStatus = pay.getWxPayStatus();
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (payAliPayStatus) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (payUniPayStatus) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (payWxPayStatus) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                }
            }
                // Example: aliPay true with wx and uni false gives 0 for the Ali option and 8 for
                // the other two.
                payNullPayGetOrderMoneyString = ((pay != null) ? payOrderMoneyString : null);
                payNullInt0Int8 = ((payAliPayStatus) ? (0) : (8));
                uniPayVisibility = ((payUniPayStatus) ? (0) : (8));
                wxPayVisibility = ((payWxPayStatus) ? (0) : (8));
        }

        // 0x28 means status changed or a full redraw; safeUnbox turns a null status into 0, so
        // only the status 0 test is true then.
        if ((dirtyFlags & 0x28L) != 0) {
                int statusValue = ViewDataBinding.safeUnbox(status);
                // ViewDataBinding.safeUnbox(status) == 2
                javaLangObjectAndroidDatabindingViewDataBindingSafeUnboxStatus2 = (statusValue) == (2);
                // ViewDataBinding.safeUnbox(status) == 0
                javaLangObjectAndroidDatabindingViewDataBindingSafeUnboxStatus0 = (statusValue) == (0);
                // ViewDataBinding.safeUnbox(status) == 1
                javaLangObjectAndroidDatabindingViewDataBindingSafeUnboxStatus1 = (statusValue) == (1);
            if ((dirtyFlags & 0x28L) != 0) {
                if (javaLangObjectAndroidDatabindingViewDataBindingSafeUnboxStatus2) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (javaLangObjectAndroidDatabindingViewDataBindingSafeUnboxStatus0) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (javaLangObjectAndroidDatabindingViewDataBindingSafeUnboxStatus1) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The view mboundView7 shows when either the uni or the wx option shows; uni false and
            // wx true gives 0, so it stays visible.
            boolean uniOrWxPayStatus = payUniPayStatus || payWxPayStatus;
            if ((dirtyFlags & 0x22L) != 0) {
                if (uniOrWxPayStatus) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            uniOrWxPayVisibility = ((uniOrWxPayStatus) ? (0) : (8));
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // Only a title change or a full redraw rewrites the title text.
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Exactly one of the three icons is checked when status is 0, 1 or 2; any other value
            // leaves all three unchecked.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, javaLangObjectAndroidDatabindingViewDataBindingSafeUnboxStatus1 ? AppCompatResources.getDrawable(mboundView10.getContext(), com.ixbetor.ixbetor.R.drawable.icon_common_checked) : AppCompatResources.getDrawable(mboundView10.getContext(), com.ixbetor.ixbetor.R.drawable.icon_common_uncheck));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView14, javaLangObjectAndroidDatabindingViewDataBindingSafeUnboxStatus2 ? AppCompatResources.getDrawable(mboundView14.getContext(), com.ixbetor.ixbetor.R.drawable.icon_common_checked) : AppCompatResources.getDrawable(mboundView14.getContext(), com.ixbetor.ixbetor.R.drawable.icon_common_uncheck));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, javaLangObjectAndroidDatabindingViewDataBindingSafeUnboxStatus0 ? AppCompatResources.getDrawable(mboundView6.getContext(), com.ixbetor.ixbetor.R.drawable.icon_common_checked) : AppCompatResources.getDrawable(mboundView6.getContext(), com.ixbetor.ixbetor.R.drawable.icon_common_uncheck));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // mboundView11 follows the same uni visibility as the uni row mboundView12, so both
            // appear and vanish together.
            this.mboundView11.setVisibility(uniPayVisibility);
            this.mboundView12.setVisibility(uniPayVisibility);
            // The money text becomes null when pay is null.
            TextViewBindingAdapter.setText(this.mboundView3, payNullPayGetOrderMoneyString);
            this.mboundView4.setVisibility(payNullInt0Int8);
            this.mboundView7.setVisibility(uniOrWxPayVisibility);
            this.mboundView8.setVisibility(wxPayVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners and fixed empty texts are set only on a full redraw; only invalidateAll
            // sets bit 0x20.
            this.mboundView12.setOnClickListener(mCallback13);
            TextViewBindingAdapter.setText(this.mboundView13, "");
            // The pay button's listener goes through ViewClickUtils.setDebouncedClickListener,
            // unlike the three option rows, which get plain listeners.
            ViewClickUtils.setDebouncedClickListener(this.mboundView15, mCallback11);
            TextViewBindingAdapter.setText(this.mboundView16, "");
            TextViewBindingAdapter.setText(this.mboundView2, "");
            this.mboundView4.setOnClickListener(mCallback7);
            TextViewBindingAdapter.setText(this.mboundView5, "");
            this.mboundView8.setOnClickListener(mCallback9);
            TextViewBindingAdapter.setText(this.mboundView9, "");
            // The navigation bar's title is set to an empty text here and is written again only on
            // the next full redraw.
            navigationBar.setTitle("");
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Runs on a presenter change or a full redraw; the presenter doubles as the bar's back
            // handler, and a null presenter is passed through as is.
            navigationBar.setBackHandler(presenter);
        }
        // Runs the bar's pending bindings now, after this pass has given it its title and back
        // handler.
        ViewDataBinding.executeBindingsOn(navigationBar);
    }
}
