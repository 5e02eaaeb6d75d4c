/*
 * Abstract base for a row with a single text view and a nullable text variable. Subclasses
 * implement setText, and getText returns the value currently stored.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final AppCompatTextView textView;
    // variables
    @Nullable
    protected String text;

    public ItemTitleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull AppCompatTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        // The text view found by the subclass is kept as a final field.
        this.textView = textView;
    }

    public abstract void setText(@Nullable String text);

    /**
     * Returns the field as stored, which is null until a value is assigned.
     */
    @Nullable
    public String getText() {
        return text;
    }
}
