/*
 * Abstract binding for one news list item. It holds an avatar image, a title text, a tag image and
 * the bindable News object that the subclass spreads over the item's views. getItemImage returns
 * the same view as tagImage.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.News;

public abstract class NewsItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView tagImage;

    /**
     * Read in executeBindings. When it is null, the name, brief and publisher texts are left empty
     * and the image URL is null.
     */
    @Bindable
    public News mNews;

    public NewsItemBinding(Object bindingComponent,
                           View root,
                           int localFieldCount,
                           AppCompatImageView avatar,
                           AppCompatTextView titleText,
                           AppCompatImageView tagImage) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.titleText = titleText;
        this.tagImage = tagImage;
    }

    // The name the binding compiler gives the view with id item_image.
    @NonNull
    public AppCompatImageView getItemImage() {
        return tagImage;
    }

    public abstract void setNews(@Nullable News value);
}
