/*
 * Holds one title text view and a TextSource item. getItem returns the stored item, and the
 * abstract setItem is where a subclass puts it, null included.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.order.item.TextSource;

/**
 * The binding of adapter_user_order_detail_title (Impl ItemTextBinding2): a title row.
 */
public abstract class SimpleItemBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    /**
     * Protected and nullable; a subclass's setItem is what writes it.
     */
    protected TextSource item;

    public SimpleItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    @Nullable
    public TextSource getItem() {
        return item;
    }

    public abstract void setItem(@Nullable TextSource item);
}
