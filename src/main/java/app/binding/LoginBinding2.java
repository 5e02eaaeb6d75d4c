/*
 * Drives a login form with two tabs, an agreement check and several clickable rows, and passes
 * clicks to a LoginActions presenter. Each variable owns one dirty bit: presenter bit 1, enabled
 * bit 2, count bit 4. invalidateAll sets bit 8. executeBindings redraws the check when bit 2 or 8
 * is set and restyles both tabs when bit 4 or 8 is set. Only on bit 8 does it wire the click
 * listeners and fill the texts. Each listener is a ClickCallback that carries an id; the id comes
 * back through onClick and is switched to the matching presenter call.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.TeacherLoginFragment;
import app.ui.helpers.ViewClickUtils;
import app.ui.helpers.ViewHeightUtils;
import androidx.appcompat.content.res.AppCompatResources;
import callback.ClickCallback;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;

public class LoginBinding2 extends EditFormBinding4 implements ClickCallback.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  public static final SparseIntArray sViewsWithIds;
  
  public final ConstraintLayout rootLayout;
  
  /**
   * The constructor builds the six callbacks with ids 1 to 6. onClick maps 1 to onClick, 2 and 3
   * to onTabSelected(0) and onTabSelected(1), 4 to submitLogin, 5 to onAgreementChecked and 6 to
   * the share-login method.
   */
  public final View.OnClickListener mCallback4;
  
  public final View.OnClickListener mCallback6;
  
  public final View.OnClickListener mCallback3;
  
  public final View.OnClickListener mCallback2;
  
  public final View.OnClickListener mCallback5;
  
  public final View.OnClickListener mCallback1;
  
  /**
   * Every bit is set until construction ends with invalidateAll, which leaves only bit 8.
   */
  public long mDirtyFlags = -1L;
  
  public final AppCompatTextView mboundView10;
  
  public final LinearLayoutCompat mboundView11;
  
  public final AppCompatTextView mboundView12;
  
  public final LinearLayoutCompat mboundView13;
  
  public final AppCompatImageButton mboundView14;
  
  public final AppCompatTextView mboundView15;
  
  public final AppCompatImageView mboundView16;
  
  public final LinearLayoutCompat mboundView2;
  
  public final AppCompatTextView mboundView3;
  
  public final LinearLayoutCompat mboundView4;
  
  public final AppCompatTextView mboundView5;
  
  public final LinearLayoutCompat mboundView6;
  
  public final AppCompatTextView mboundView7;
  
  public final AppCompatTextView mboundView8;
  
  public final AppCompatTextView mboundView9;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.navigation_bar, 17);
    sViewsWithIds.put(R.id.content_bar, 18);
    sViewsWithIds.put(com.just.agentweb.R.id.content, 19);
    sViewsWithIds.put(R.id.code_text, 20);
    sViewsWithIds.put(R.id.account_text, 21);
    sViewsWithIds.put(R.id.password_text, 22);
    sViewsWithIds.put(R.id.protocol_view, 23);
  }
  
  public LoginBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView,
        mapBindings(paramDataBindingComponent, paramView, 24, sIncludes, sViewsWithIds));
  }
  
  /**
   * Clicks read this field at the moment of the click, so a new presenter takes effect from the
   * next click without any view being rebound.
   */
  @Override
  public void setPresenter(TeacherLoginFragment.LoginActions paramLoginActions) {
    this.presenter = paramLoginActions;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    } 
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  public void setEnabled(Boolean paramBoolean) {
    // Bit 2 falls inside the 0xa mask, so the next pass redraws the check drawable from this
    // value.
    this.enabled = paramBoolean;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  
  @Override
  public void setCount(Integer paramInteger) {
    // Bit 4 falls inside the 0xc mask, so the next pass restyles both tabs from this count.
    this.count = paramInteger;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  
  @Override
  public final void onClick(int paramInt, View paramView) {
    boolean bool;
    TeacherLoginFragment.LoginActions loginActions;
    Boolean bool1;
    // Every case reads the presenter when the click happens and does nothing when it is null, so
    // clicks made before setPresenter are dropped.
    switch (paramInt) {
      default:
        return;
      case 6:
        loginActions = this.presenter;
        bool = false;
        if (loginActions != null)
          bool = true; 
        if (bool) {
          loginActions.shareWeChatLogin();
        } 
        return;
      case 5:
        loginActions = this.presenter;
        // Passes the stored enabled value. The check drawable changes only when setEnabled is
        // called again, not because of the click itself.
        bool1 = this.enabled;
        bool = false;
        if (loginActions != null)
          bool = true; 
        if (bool) {
          loginActions.onAgreementChecked(bool1);
        } 
        return;
      case 4:
        loginActions = this.presenter;
        bool = false;
        if (loginActions != null)
          bool = true; 
        if (bool) {
          loginActions.submitLogin();
        } 
        return;
      case 3:
        bool = false;
        loginActions = this.presenter;
        if (loginActions != null)
          bool = true; 
        if (bool) {
          loginActions.onTabSelected(1);
        } 
        return;
      case 2:
        loginActions = this.presenter;
        bool = false;
        if (loginActions != null)
          bool = true; 
        if (bool) {
          loginActions.onTabSelected(0);
        } 
        return;
      // Case 1 breaks out of the switch instead of returning, so its presenter call is the code
      // after the switch.
      case 1:
        break;
    } 
    bool = false;
    loginActions = this.presenter;
    if (loginActions != null)
      bool = true; 
    if (bool) {
      loginActions.onClick();
    } 
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Boolean enabled = this.enabled;
    Integer count = this.count;
    // 0xa is bits 2 and 8, so the check drawable is looked up when enabled changes or on a full
    // invalidate.
    long enabledFlags = dirtyFlags & 0xaL;
    Drawable firstTabBackground = null;
    Drawable checkDrawable;
    if (enabledFlags != 0L) {
      // safeUnbox turns a null Boolean into false, so an unset enabled draws the unchecked icon.
      boolean isEnabled = ViewDataBinding.safeUnbox(enabled);
      if (enabledFlags != 0L) {
        dirtyFlags |= isEnabled ? 128L : 64L;
      }
      Context context;
      int drawableId;
      if (isEnabled) {
        context = this.mboundView14.getContext();
        drawableId = R.drawable.icon_common_checked;
      } else {
        context = this.mboundView14.getContext();
        drawableId = R.drawable.icon_common_uncheck;
      }
      checkDrawable = AppCompatResources.getDrawable(context, drawableId);
    } else {
      checkDrawable = null;
    }
    // 0xc is bits 4 and 8, so the tabs are restyled when the count changes or on a full
    // invalidate.
    long countFlags = dirtyFlags & 0xcL;
    int firstTabColor = 0;
    int secondTabColor;
    Drawable secondTabBackground;
    if (countFlags != 0L) {
      // safeUnbox maps a null count to 0, which selects the first tab. With count 0, mboundView5
      // gets white text and mboundView4 the common_bg_primary_17 background, while mboundView7
      // gets color_9A and mboundView6 a transparent background. With count 3 the two tabs swap
      // styles.
      int countValue = ViewDataBinding.safeUnbox(count);
      // the first tab is active when the count is zero, the second one otherwise
      boolean firstSelected = countValue == 0;
      boolean secondSelected = countValue != 0;
      if (countFlags != 0L) {
        if (firstSelected) {
          dirtyFlags = dirtyFlags | 0x20L | 2048L;
        } else {
          dirtyFlags = dirtyFlags | 0x10L | 1024L;
        }
      }
      if ((dirtyFlags & 0xcL) != 0L) {
        if (secondSelected) {
          dirtyFlags = dirtyFlags | 0x200L | 8192L;
        } else {
          dirtyFlags = dirtyFlags | 0x100L | 4096L;
        }
      }
      // Each color is read through the view it will be applied to.
      AppCompatTextView firstTabText = this.mboundView5;
      firstTabColor = firstSelected ? ViewDataBinding.getColorFromResource(firstTabText, com.just.agentweb.R.color.white)
          : ViewDataBinding.getColorFromResource(firstTabText, R.color.color_9A);
      firstTabBackground = firstSelected
          ? AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.common_bg_primary_17)
          : AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.common_bg_transparent);
      secondTabColor = secondSelected ? ViewDataBinding.getColorFromResource(this.mboundView7, com.just.agentweb.R.color.white)
          : ViewDataBinding.getColorFromResource(this.mboundView7, R.color.color_9A);
      Context context = this.mboundView6.getContext();
      secondTabBackground = secondSelected
          ? AppCompatResources.getDrawable(context, R.drawable.common_bg_primary_17)
          : AppCompatResources.getDrawable(context, R.drawable.common_bg_transparent);
    } else {
      secondTabBackground = null;
      secondTabColor = 0;
    }
    // Runs only on a full invalidate, which happens on the first pass after construction or after
    // a later invalidateAll. It wires the six listeners, sets the texts empty and passes the
    // divider to applyStatusBarHeight; later changes to a variable never reach this block.
    if ((8L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView10, "");
      this.mboundView11.setOnClickListener(this.mCallback4);
      TextViewBindingAdapter.setText(this.mboundView12, "");
      this.mboundView13.setOnClickListener(this.mCallback5);
      TextViewBindingAdapter.setText(this.mboundView15, "");
      // Only the sixth callback goes through ViewClickUtils' debounced listener; the other rows
      // get plain listeners.
      ViewClickUtils.setDebouncedClickListener(this.mboundView16, this.mCallback6);
      this.mboundView2.setOnClickListener(this.mCallback1);
      TextViewBindingAdapter.setText(this.mboundView3, "");
      this.mboundView4.setOnClickListener(this.mCallback2);
      TextViewBindingAdapter.setText(this.mboundView5, "");
      this.mboundView6.setOnClickListener(this.mCallback3);
      TextViewBindingAdapter.setText(this.mboundView7, "");
      TextViewBindingAdapter.setText(this.mboundView8, "");
      TextViewBindingAdapter.setText(this.mboundView9, "");
      ViewHeightUtils.applyStatusBarHeight(this.divider, true);
    }
    if ((0xaL & dirtyFlags) != 0L) {
      // Uses the same 0xa mask as the lookup above, so the drawable set here was always computed
      // in this pass.
      ViewBindingAdapter.setBackground(this.mboundView14, checkDrawable);
    }
    // Uses the same 0xc mask as the computation above, so the null and zero defaults from its else
    // branch are never applied to the tabs.
    if ((dirtyFlags & 0xcL) != 0L) {
      ViewBindingAdapter.setBackground(this.mboundView4, firstTabBackground);
      this.mboundView5.setTextColor(firstTabColor);
      ViewBindingAdapter.setBackground(this.mboundView6, secondTabBackground);
      this.mboundView7.setTextColor(secondTabColor);
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }
  
  public LoginBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slots 17 to 23 come from the id table above and go to the superclass together with slot 1.
    // This class keeps slots 2 to 16, and slot 0 is the root.
    super(paramDataBindingComponent, paramView, 0, (AppCompatEditText)paramArrayOfObject[21], (AppCompatEditText)paramArrayOfObject[20], (LinearLayoutCompat)paramArrayOfObject[19], (ConstraintLayout)paramArrayOfObject[18], (ConstraintLayout)paramArrayOfObject[17], (AppCompatEditText)paramArrayOfObject[22], (AppCompatTextView)paramArrayOfObject[23], (View)paramArrayOfObject[1]);
    this.mboundView10 = (AppCompatTextView)paramArrayOfObject[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (LinearLayoutCompat)paramArrayOfObject[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (AppCompatTextView)paramArrayOfObject[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (LinearLayoutCompat)paramArrayOfObject[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (AppCompatImageButton)paramArrayOfObject[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (AppCompatTextView)paramArrayOfObject[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (AppCompatImageView)paramArrayOfObject[16];
    this.mboundView16.setTag(null);
    this.mboundView2 = (LinearLayoutCompat)paramArrayOfObject[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (AppCompatTextView)paramArrayOfObject[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (LinearLayoutCompat)paramArrayOfObject[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (AppCompatTextView)paramArrayOfObject[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (LinearLayoutCompat)paramArrayOfObject[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (AppCompatTextView)paramArrayOfObject[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (AppCompatTextView)paramArrayOfObject[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (AppCompatTextView)paramArrayOfObject[9];
    this.mboundView9.setTag(null);
    this.rootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.divider.setTag(null);
    setRootTag(paramView);
    // The callbacks are created after the views and before invalidateAll, whose full pass attaches
    // them to their rows.
    this.mCallback6 = new ClickCallback(this, 6);
    this.mCallback4 = new ClickCallback(this, 4);
    this.mCallback2 = new ClickCallback(this, 2);
    this.mCallback5 = new ClickCallback(this, 5);
    this.mCallback3 = new ClickCallback(this, 3);
    this.mCallback1 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 1, 4 and 26 match the ids each setter reports through notifyPropertyChanged. Anything
    // else returns false, and a value of the wrong type fails the cast.
    if (1 == variableId) {
      setPresenter((TeacherLoginFragment.LoginActions) variable);
    }
    else if (4 == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (26 == variableId) {
      setCount((Integer) variable);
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
