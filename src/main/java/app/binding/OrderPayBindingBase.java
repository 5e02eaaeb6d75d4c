/*
 * Base binding holding the content column and the included navigation bar, plus four variables.
 * Each variable has a nullable getter that returns its stored field and an abstract setter.
 * Nothing here writes the fields, so a subclass's setters are what fill them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.OrderPrePay;
import wf.UserOrderPayFragment;

/**
 * The binding of fragment_user_order_pay (Impl OrderPayBinding): the channels an order can be
 * paid with (pay), the chosen one (status: 0 Alipay, 1 WeChat, 2 UnionPay), the countdown line
 * (title) and the fragment's actions (presenter).
 */
public abstract class OrderPayBindingBase extends ViewDataBinding {
    public final LinearLayoutCompat content;
    public final NavigationBarBinding navigationBar;
    protected UserOrderPayFragment.PayActions mPresenter;
    protected OrderPrePay mPay;
    protected String mTitle;
    /**
     * Boxed, so besides the three codes it may also be null.
     */
    protected Integer mStatus;

    public OrderPayBindingBase(Object bindingComponent, View root, int localFieldCount,
                               LinearLayoutCompat content, NavigationBarBinding navigationBar) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.navigationBar = navigationBar;
    }

    @Nullable
    public UserOrderPayFragment.PayActions getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable UserOrderPayFragment.PayActions presenter);

    @Nullable
    public OrderPrePay getPay() {
        return mPay;
    }

    /**
     * Accepts null, after which getPay returns null.
     */
    public abstract void setPay(@Nullable OrderPrePay pay);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public Integer getStatus() {
        return mStatus;
    }

    public abstract void setStatus(@Nullable Integer status);
}
