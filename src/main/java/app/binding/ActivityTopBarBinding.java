/*
 * Abstract base for a toolbar binding. It holds the toolbar row, back and menu buttons and title
 * text, plus a nullable title variable that subclasses set through setTitle.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTopBarBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final LinearLayoutCompat toolbarRow;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatImageButton menuButton;
    @NonNull
    public final AppCompatTextView titleText;
    // variables
    @Nullable
    public String title;

    /**
     * Stores the views found by the subclass and forwards the component, root and local field
     * count to ViewDataBinding.
     */
    public ActivityTopBarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull LinearLayoutCompat toolbarRow
            , @NonNull AppCompatImageButton backButton
            , @NonNull AppCompatImageButton menuButton
            , @NonNull AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarRow = toolbarRow;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.titleText = titleText;
    }

    /**
     * Implementations are expected to store the title and schedule a rebind.
     */
    public abstract void setTitle(@Nullable String title);
}
