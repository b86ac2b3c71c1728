/*
 * Binds the profile header of the mine tab to a MineHeadVM and the MineHeadModel that it exposes.
 * setViewModel stores the view model and schedules a rebind. executeBindings then attaches the
 * view model's twelve click handlers, watches the current header model in listener slot 0 and
 * copies the model's counts, VIP label and red-point visibilities onto the views. A change
 * reported by that model comes back through onFieldChange, which marks the binding dirty so that
 * the next pass reads the model again. The flag bits differ by cause (0x1 view model, 0x2 model
 * field, 0x4 invalidateAll), but every pass rebinds everything.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.base.binding.BR;
import com.torvenix.bamenshenqi.usercenter.R;
import com.torvenix.bamenshenqi.usercenter.vm.MineHeadModel;
import com.torvenix.bamenshenqi.usercenter.vm.MineHeadVM;

public class FragmentMyHeadInfoBindingImpl extends FragmentMyHeadInfoBinding {

  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 23 in the bindings array; the root LinearLayout takes slot 0 without an id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_message_count, 1);
    sViewsWithIds.put(R.id.tv_check_identity, 2);
    sViewsWithIds.put(R.id.tv_user_nick, 3);
    sViewsWithIds.put(R.id.tv_bind_phone, 4);
    sViewsWithIds.put(R.id.tv_user_name, 5);
    sViewsWithIds.put(R.id.tv_login_state, 6);
    sViewsWithIds.put(R.id.iv_user_avatar, 7);
    sViewsWithIds.put(R.id.iv_user_vip_label, 8);
    sViewsWithIds.put(R.id.tv_bm_currency, 9);
    sViewsWithIds.put(R.id.tv_cardbage, 10);
    sViewsWithIds.put(R.id.tv_bm_bean, 11);
    sViewsWithIds.put(R.id.iv_top_icon, 12);
    sViewsWithIds.put(R.id.tv_sign_in, 13);
    sViewsWithIds.put(R.id.tv_message, 14);
    sViewsWithIds.put(R.id.tv_setting, 15);
    sViewsWithIds.put(R.id.v_setting_red_point, 16);
    sViewsWithIds.put(R.id.tv_bind_phone_tip, 17);
    sViewsWithIds.put(R.id.ll_vip, 18);
    sViewsWithIds.put(R.id.v_vip_red_point, 19);
    sViewsWithIds.put(R.id.ll_coin, 20);
    sViewsWithIds.put(R.id.v_red_point, 21);
    sViewsWithIds.put(R.id.ll_coupon, 22);
    sViewsWithIds.put(R.id.ll_bmdou, 23);
  }

  public FragmentMyHeadInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 slots: the root plus the 23 id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private FragmentMyHeadInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.view.View) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.view.View) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (android.view.View) bindings[21]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[23]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Field initializers run right after the super constructor returns and before the rest of the
   * constructor body, so the invalidateAll call at the end of construction replaces this all-ones
   * value with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which leaves one pending bit until the first pass clears it.
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((MineHeadVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable MineHeadVM viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells anything observing the binding object itself that its viewModel property changed,
    // alongside the rebind of its own views.
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the MineHeadModel registered by observeModel; no other slot is used here.
    if (localFieldId != 0) return false;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  /** The header model bound last, observed (weakly, as generated bindings do) so that its changes are shown. */
  private void observeModel(MineHeadModel model) {
    // Registering the same model again keeps its listener, while a different model or null drops
    // the earlier registration, so a model that the view model has replaced is no longer watched.
    updateRegistration(0, model);
  }

  /** The click handlers of the view model, and the header model's counts, label and red points. */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    final MineHeadVM viewModel = mViewModel;
    // Without a view model every handler is removed and the model is unwatched, so the views hold
    // no reference back to an earlier view model; texts and visibilities keep their last values.
    if (viewModel == null) {
      observeModel(null);
      ivUserAvatar.setOnClickListener(null);
      tvLoginState.setOnClickListener(null);
      tvBindPhone.setOnClickListener(null);
      tvCheckIdentity.setOnClickListener(null);
      ivTopIcon.setOnClickListener(null);
      tvSignIn.setOnClickListener(null);
      tvMessage.setOnClickListener(null);
      tvSetting.setOnClickListener(null);
      llVip.setOnClickListener(null);
      llCoin.setOnClickListener(null);
      llCoupon.setOnClickListener(null);
      llBmdou.setOnClickListener(null);
      return;
    }
    ivUserAvatar.setOnClickListener(viewModel::onAvatarClick);
    tvLoginState.setOnClickListener(viewModel::onLoginClick);
    tvBindPhone.setOnClickListener(viewModel::onBindTelClick);
    tvCheckIdentity.setOnClickListener(viewModel::onRealNameClick);
    ivTopIcon.setOnClickListener(viewModel::onRefreshClick);
    tvSignIn.setOnClickListener(viewModel::onSignInClick);
    tvMessage.setOnClickListener(viewModel::onMessageClick);
    tvSetting.setOnClickListener(viewModel::onSettingClick);
    llVip.setOnClickListener(viewModel::onVipClick);
    llCoin.setOnClickListener(viewModel::onCoinClick);
    llCoupon.setOnClickListener(viewModel::onCouponClick);
    llBmdou.setOnClickListener(viewModel::onBmdouClick);
    // The model is read afresh on every pass, so if the view model swaps in a new model, the next
    // rebind follows it.
    final MineHeadModel model = viewModel.getMineHeadModel();
    observeModel(model);
    // The listeners stay attached when the model is null; only the displayed values are left as
    // they were.
    if (model == null) return;
    tvBmCurrency.setText(model.getBmbAmount());
    tvCardbage.setText(model.getCardCount());
    tvBmBean.setText(model.getUserPoint());
    ivUserVipLabel.setImageDrawable(model.getVipLabel());
    ivUserVipLabel.setVisibility(model.getVipLabelVisibility());
    vVipRedPoint.setVisibility(model.getVipRedPointVisibility());
    vRedPoint.setVisibility(model.getRedPointVisibility());
    tvBindPhoneTip.setVisibility(model.getBindPhoneTipVisibility());
    vSettingRedPoint.setVisibility(model.getSettingRedPointVisibility());
  }
}
