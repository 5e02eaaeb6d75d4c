/*
 * Binds the profile screen by pushing a User, a Boolean flag and a MineActions presenter into a
 * fixed set of views, and routes nine clickable rows to presenter methods. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock and refreshes only the views tied to the bits that were set. The
 * constructor maps views and creates the ClickCallback objects before invalidateAll, because the
 * first bind attaches those callbacks. Clicks come back through onClick with the id given to each
 * ClickCallback, and each case forwards to the presenter only if one is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.User;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import app.ui.helpers.ImageLoader;
import app.ui.helpers.ViewClickUtils;
import app.ui.helpers.ViewHeightUtils;
import mine.MineFragment.MineActions;

public class MineFragmentBinding extends UserProfileBinding3 implements ClickCallback.ClickHandler {

    /**
     * There are no included layouts, so mapBindings is given null for includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to slots 19 to 23, after the slots 0 to 18 used by bound views, which is
     * why mapBindings is asked for 24 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.just.agentweb.R.id.content, 19);
        sViewsWithIds.put(com.ixbetor.ixbetor.R.id.top_bg, 20);
        sViewsWithIds.put(com.ixbetor.ixbetor.R.id.avatar_img, 21);
        sViewsWithIds.put(com.ixbetor.ixbetor.R.id.order_view, 22);
        sViewsWithIds.put(com.ixbetor.ixbetor.R.id.menu_view, 23);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat profileLayout;
    public final LinearLayoutCompat addressLayout;
    public final LinearLayoutCompat couponLayout;
    public final LinearLayoutCompat favoriteLayout;
    public final AppCompatTextView nameText;
    public final LinearLayoutCompat walletLayout;
    public final AppCompatTextView balanceText;
    public final LinearLayoutCompat historyLayout;
    public final AppCompatTextView pointsText;
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView vipImage;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView genderText;
    public final AppCompatTextView versionText;
    public final LinearLayoutCompat feedbackLayout;
    public final LinearLayoutCompat logoutLayout;
    // listeners
    public final View.OnClickListener mCallback21;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback19;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback7;
    /**
     * Bits of pending work: 0x1 presenter, 0x2 user, 0x4 flag, 0x8 full rebind. Starting at -1
     * makes every bit read as pending until the first executeBindings clears the field.
     */
    public long mDirtyFlags = -1L;

    public MineFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 24-slot array by index; the other
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public MineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 21, 19, 23, 22, 1, 20 and 2 go to the superclass rather than to fields here;
        // dividerTop and rowFive, used below, are among them.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[21]
            , (LinearLayoutCompat) bindings[19]
            , (LinearLayoutCompat) bindings[23]
            , (LinearLayoutCompat) bindings[22]
            , (View) bindings[1]
            , (View) bindings[20]
            , (LinearLayoutCompat) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view; each mapped view below
        // gets the same step.
        this.rootLayout.setTag(null);
        this.profileLayout = (LinearLayoutCompat) bindings[10];
        this.profileLayout.setTag(null);
        this.addressLayout = (LinearLayoutCompat) bindings[11];
        this.addressLayout.setTag(null);
        this.couponLayout = (LinearLayoutCompat) bindings[12];
        this.couponLayout.setTag(null);
        this.favoriteLayout = (LinearLayoutCompat) bindings[13];
        this.favoriteLayout.setTag(null);
        this.nameText = (AppCompatTextView) bindings[14];
        this.nameText.setTag(null);
        this.walletLayout = (LinearLayoutCompat) bindings[15];
        this.walletLayout.setTag(null);
        this.balanceText = (AppCompatTextView) bindings[16];
        this.balanceText.setTag(null);
        this.historyLayout = (LinearLayoutCompat) bindings[17];
        this.historyLayout.setTag(null);
        this.pointsText = (AppCompatTextView) bindings[18];
        this.pointsText.setTag(null);
        this.avatarImage = (AppCompatImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.vipImage = (AppCompatImageView) bindings[4];
        this.vipImage.setTag(null);
        this.phoneText = (AppCompatTextView) bindings[5];
        this.phoneText.setTag(null);
        this.genderText = (AppCompatTextView) bindings[6];
        this.genderText.setTag(null);
        this.versionText = (AppCompatTextView) bindings[7];
        this.versionText.setTag(null);
        this.feedbackLayout = (LinearLayoutCompat) bindings[8];
        this.feedbackLayout.setTag(null);
        this.logoutLayout = (LinearLayoutCompat) bindings[9];
        this.logoutLayout.setTag(null);
        this.dividerTop.setTag(null);
        this.rowFive.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback21 = new ClickCallback(this, 8);
        mCallback16 = new ClickCallback(this, 7);
        mCallback12 = new ClickCallback(this, 5);
        mCallback8 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 1);
        mCallback19 = new ClickCallback(this, 9);
        mCallback15 = new ClickCallback(this, 6);
        mCallback11 = new ClickCallback(this, 4);
        mCallback7 = new ClickCallback(this, 2);
        // Schedules the first bind, which attaches the listeners created just above, so this call
        // must come after them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8, but the user and flag masks 0xa and 0xc both
                // include 0x8, so this still redraws every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work; that method resets the field
            // to zero when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(MineActions Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter is read only when a click arrives, and 0x1 is in none of the masks
            // tested in executeBindings, so a new presenter takes effect on the next click without
            // redrawing anything.
            mDirtyFlags |= 0x1L;
        }
        // The id passed here is the same one setVariable maps to this setter: 1 for presenter, 14
        // for flag, 28 for user.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFlag(Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            // Bit 0x4 is caught by mask 0xc, which redraws only the visibility of five views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setUser(User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 is caught by mask 0xa, which reloads the avatar and the two text views fed
            // from the user.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals so the whole pass uses one value even if a setter
        // replaces a field meanwhile.
        User user = mUser;
        Boolean flag = mFlag;
        String userName = null;
        String userTel = null;
        String userAvatar = null;
        boolean userNameJavaLangObjectNull = false;
        boolean userTelJavaLangObjectNull = false;
        int flagVisibleGone = 0;
        int flagGoneVisible = 0;

        if ((dirtyFlags & 0xaL) != 0) {
            // A null user leaves name, tel and avatar null, so the views below get the null-case
            // values.
            if(user != null) {
                // read user.name
                userName = user.getName();
                // read user.avatar
                userAvatar = user.getAvatar();
                // read user.tel
                userTel = user.getTel();
            }

            userNameJavaLangObjectNull = (userName) == (null);
            userTelJavaLangObjectNull = (userTel) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(userNameJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(userTelJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null flag into false, so an unset flag behaves the same as false.
            boolean flagBoolean = ViewDataBinding.safeUnbox(flag);
            if((dirtyFlags & 0xcL) != 0) {
                if(flagBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

            // The two values are always opposites: with flag true the avatar, phone and gender
            // views show while vip and version hide, and with false it is the reverse.
            flagVisibleGone = ((flagBoolean) ? (View.VISIBLE) : (View.GONE));
            flagGoneVisible = ((flagBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        String userNameOrBlank = null;
        String userTelOrBlank = null;
        if ((dirtyFlags & 0xaL) != 0) {
            // A null name or tel shows as a single space instead of null text; for example, name
            // null and tel "123" give " " and "123".
            userNameOrBlank = ((userNameJavaLangObjectNull) ? (" ") : (userName));
            userTelOrBlank = ((userTelJavaLangObjectNull) ? (" ") : (userTel));
        }
        // Runs only on the first bind or after invalidateAll, so listeners are attached and fixed
        // text is set once, and changing the user never re-attaches them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.profileLayout.setOnClickListener(mCallback11);
            this.addressLayout.setOnClickListener(mCallback12);
            this.couponLayout.setOnClickListener(mCallback15);
            // favorite, wallet and history rows go through
            // ViewClickUtils.setDebouncedClickListener, while the other rows use a plain
            // setOnClickListener.
            ViewClickUtils.setDebouncedClickListener(this.favoriteLayout, mCallback16);
            // nameText, balanceText, pointsText and versionText are given empty text here and get
            // no other text in this binding.
            TextViewBindingAdapter.setText(this.nameText, "");
            ViewClickUtils.setDebouncedClickListener(this.walletLayout, mCallback21);
            TextViewBindingAdapter.setText(this.balanceText, "");
            ViewClickUtils.setDebouncedClickListener(this.historyLayout, mCallback19);
            TextViewBindingAdapter.setText(this.pointsText, "");
            TextViewBindingAdapter.setText(this.versionText, "");
            this.feedbackLayout.setOnClickListener(mCallback7);
            this.logoutLayout.setOnClickListener(mCallback8);
            // dividerTop is passed to ViewHeightUtils.applyStatusBarHeight once per full rebind
            // and is not touched on user or flag changes.
            ViewHeightUtils.applyStatusBarHeight(this.dividerTop, true);
            this.rowFive.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.avatarImage.setVisibility(flagVisibleGone);
            this.vipImage.setVisibility(flagGoneVisible);
            this.phoneText.setVisibility(flagVisibleGone);
            this.genderText.setVisibility(flagVisibleGone);
            this.versionText.setVisibility(flagGoneVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The avatar reloads on every user change, including a change to null, in which case
            // userAvatar is null.
            ImageLoader.loadImage(this.avatarImage, userAvatar, null, Boolean.TRUE, null, false);
            // The user's name goes into phoneText and the tel into genderText.
            TextViewBindingAdapter.setText(this.phoneText, userNameOrBlank);
            TextViewBindingAdapter.setText(this.genderText, userTelOrBlank);
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each ClickCallback: 1 rowFive, 2 feedbackLayout, 3
        // logoutLayout, 4 profileLayout, 5 addressLayout, 6 couponLayout, 7 favoriteLayout, 8
        // walletLayout, 9 historyLayout.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MineActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // A click before setPresenter, or after the presenter was set to null, does
                    // nothing; every case below uses the same check.
                    presenter.clear();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MineActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openPage0();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MineActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openPage1();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                MineActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openPage2();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                MineActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openPage3();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                MineActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openPage4();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                MineActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.setDisplayEnabled();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                MineActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.refresh();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                MineActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.sync();
                }
                break;
            }
            default:
                // Unknown ids are ignored.
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not use, so the caller can tell that the variable
        // was not accepted.
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((MineActions) variable);
        }
        else if (14 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (28 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: this binding updates only through its setters, not through observed field
        // changes.
        return false;
    }
}
