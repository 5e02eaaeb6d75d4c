/*
 * Base binding for a content column above an included NavigationBarBinding named footer, with two
 * bindable variables: a SettingFragments.Presenter and a Setting view model. The getters return
 * the stored fields. Nothing here writes those fields, so a subclass's setters must store them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.auth.Setting;
import setting.SettingFragments;

public abstract class ListFooterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat content;
    @NonNull
    public final NavigationBarBinding footer;
    @Bindable
    protected SettingFragments.Presenter mPresenter;
    @Bindable
    protected Setting mViewModel;

    public ListFooterBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayoutCompat content
            , NavigationBarBinding footer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.footer = footer;
    }

    /**
     * Both setters accept null, and the matching getter then returns null.
     */
    public abstract void setPresenter(@Nullable SettingFragments.Presenter presenter);

    @Nullable
    public SettingFragments.Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable Setting viewModel);

    @Nullable
    public Setting getViewModel() {
        return mViewModel;
    }
}
