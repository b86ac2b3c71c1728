/*
 * Concrete binding for dialog_activity_application. It maps the six views by id. On each binding
 * pass it copies the role name, role id, server name and contact from the current character bean
 * into the four edit texts. A pass runs only after setGameInfo or invalidateAll, so text the user
 * types stays until one of those happens. The close icon and the submit text get no listeners
 * here.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.usercenter.R;
import com.torvenix.base.binding.BR;

/**
 * Binding for dialog_activity_application: the form prefilled with the role last used.
 */
public class DialogActivityApplicationBindingImpl extends DialogActivityApplicationBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 6 follow slot 0, the root LinearLayout, which gives the size of 7 passed to
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.et_role_name, 2);
    sViewsWithIds.put(R.id.et_role_id, 3);
    sViewsWithIds.put(R.id.et_role_service_name, 4);
    sViewsWithIds.put(R.id.et_role_contact, 5);
    sViewsWithIds.put(R.id.bt_submit, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts as all ones so the binding reads as pending. invalidateAll then sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public DialogActivityApplicationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogActivityApplicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // If no bean has been set, the first pass writes nothing, so the fields keep the layout's own
    // text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // Only BR.gameInfo is accepted. Any other id returns false.
    if (BR.gameInfo == variableId) {
      setGameInfo((com.torvenix.bamenshenqi.welfarecenter.bean.GameCharacterInformationBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setGameInfo(@Nullable com.torvenix.bamenshenqi.welfarecenter.bean.GameCharacterInformationBean gameInfo) {
    this.mGameInfo = gameInfo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable locals, so changes inside the bean are not seen until setGameInfo is
    // called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    final com.torvenix.bamenshenqi.welfarecenter.bean.GameCharacterInformationBean info = mGameInfo;
    // A null bean skips all four writes. Earlier or typed text stays in place instead of the form
    // being blanked.
    if (info != null) {
      // All four fields are written together on every pass with a bean, which overwrites anything
      // the user typed.
      etRoleName.setText(info.getRoleName());
      etRoleId.setText(info.getRoleId());
      etRoleServiceName.setText(info.getServiceName());
      etRoleContact.setText(info.getContactInformation());
    }
  }
}
