/*
 * Concrete news item binding that copies fields of a News object into an avatar image and four
 * text views. Setting the news sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes
 * and clears the bits under the lock and, if either is set, reads five getters and replaces a null
 * name, brief or publisher with an empty string. It then writes all five views together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.News;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.helpers.ImageLoader;

public class NewsItemBindingImpl extends NewsItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the tag image is found by id, at slot 6, and the other six views are found by their
        // binding tags.
        sViewsWithIds.put(R.id.item_image, 6);
    }

    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView publisherText;
    @NonNull
    public final AppCompatTextView dateText;

    public long mDirtyFlags = -1L;

    public NewsItemBindingImpl(DataBindingComponent bindingComponent,
                               @NonNull View rootView) {
        // Seven slots: 0 root, 1 avatar, 2 name, 3 publisher, 4 title, 5 date and 6 tag image.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, sIncludes, sViewsWithIds));
    }

    public NewsItemBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        super(bindingComponent, rootView, 0
                , (AppCompatImageView) views[1]
                , (AppCompatTextView) views[4]
                , (AppCompatImageView) views[6]
        );

        // avatar and titleText were already assigned by the parent constructor, so their tags are
        // cleared through those fields.
        avatar.setTag(null);

        titleText.setTag(null);

        itemLayout = (ConstraintLayout) views[0];
        itemLayout.setTag(null);

        nameText = (AppCompatTextView) views[2];
        nameText.setTag(null);

        publisherText = (AppCompatTextView) views[3];
        publisherText.setTag(null);

        dateText = (AppCompatTextView) views[5];
        dateText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setNews(@Nullable News news) {
        this.mNews = news;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        News news = this.mNews;
        String name = null;
        String createTimeString = null;
        String brief = null;
        String publisherAvatar = null;
        String publisher = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (news != null) {
                publisherAvatar = news.getPublisherAvatar();
                name = news.getName();
                publisher = news.getPublisher();
                createTimeString = news.getCreateTimeString();
                brief = news.getBrief();
            }

            boolean nameIsNull = (name == null);
            boolean briefIsNull = (brief == null);
            boolean publisherIsNull = (publisher == null);
            // Concatenating with an empty string converts the value to a String, so a null time
            // ends up as the literal text null.
            createTimeString = createTimeString + "";
            if ((dirtyFlags & 0x3L) != 0) {
                if (nameIsNull) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (publisherIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (briefIsNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Example: a News with a null brief and the name Daily shows an empty title and the
            // name Daily.
            brief = briefIsNull ? "" : brief;
            publisher = publisherIsNull ? "" : publisher;
            name = nameIsNull ? "" : name;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The URL is null when no news is set, and the remaining arguments are constants
            // handed to ImageLoader.loadImage.
            ImageLoader.loadImage(this.avatar, publisherAvatar, null, Boolean.TRUE, null, false);
            // brief goes to titleText, so the title row shows the summary and nameText shows the
            // name.
            TextViewBindingAdapter.setText(this.titleText, brief);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.publisherText, publisher);
            TextViewBindingAdapter.setText(this.dateText, createTimeString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the id that setNews announces with notifyPropertyChanged.
        if (17 == variableId) {
            setNews((News) variable);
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
// flag mapping
//   flag 0 (0x1L): news
//   flag 1 (0x2L): null
// flag mapping end
