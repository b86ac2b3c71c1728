/*
 * Drives a one-key phone login. openOneKeyActivity stores the activity and lifecycle owner,
 * configures the auth page and opens it, and the login manager's callbacks then reach the static
 * on… handlers. A result code of 1000 passes its token to oneKeyPhoneLogin, and the observed
 * response fills the shared user state in getUserInfo, saves the account and posts login events.
 * When the password status is 0, a random password is generated and submitted; on success it is
 * saved and shown in a dialog. This single process-wide helper carries context, owner, token and
 * checkbox state between these steps, and release clears the context and owner.
 */
package app.usercenter.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bamenshenqi.greendaolib.bean.BmUserToken;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.torvenix.bamenshenqi.basecommons.bean.BmNewUserInfo;
import com.torvenix.bamenshenqi.basecommons.bean.BmUserInfo;
import com.torvenix.bamenshenqi.basecommons.bean.SimpleUser;
import com.torvenix.bamenshenqi.basecommons.network.ApiException;
import com.torvenix.bamenshenqi.download.bean.ObjectUtils;
import com.torvenix.bamenshenqi.forum.bean.LoginComplete;
import com.torvenix.bamenshenqi.usercenter.R;

import app.common.event.LoginRefreshEvent;
import app.common.event.LoginStateEvent;
import app.common.event.UserInfoEvent;
import app.common.utils.AppInfoUtils;
import com.torvenix.bamenshenqi.basecommons.utils.RequestParams;
import core.app.common.tool.utils.RouterUtils;
import app.common.utils.SpUtils;
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils;
import app.common.utils.UserCache;
import app.common.view.dialog.PasswordSetDialog;
import app.common.view.dialog.PasswordSetHelper;
import com.torvenix.bamenshenqi.constants.AppConstants;
import lib.core.common.storage.account.AccountUtils;
import com.torvenix.bamenshenqi.download.RankConstants;
import app.data.user.PasswordGenerator;
import com.torvenix.base.user.data.UserInfo;
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication;
import com.torvenix.bamenshenqi.usercenter.repo.LoginRepo;
import com.torvenix.bamenshenqi.usercenter.vm.LoginVM;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class OneKeyLoginHelper implements LoginCallback {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Created lazily and then reused for every login. It keeps an Activity reference until release
     * is called.
     */
    @Nullable
    @SuppressLint({"StaticFieldLeak"})
    public static OneKeyLoginHelper instance;
    /**
     * Dismissed and cleared on every result and failure path through dismissProgressDialog.
     */
    @Nullable
    public Dialog mProgressDialog;
    @Nullable
    public LoginVM loginVM = new LoginVM();
    @Nullable
    public Activity mContext;
    /**
     * Token from the last login response, read later when saving the account and when submitting
     * the generated password.
     */
    @Nullable
    public BmUserToken mUserToken;
    @Nullable
    public LifecycleOwner owner;

    /**
     * Agreement checkbox state reported by the auth page; it is reset to false each time the page
     * opens.
     */
    public boolean isCheck;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates the instance on the first call and returns the same one on later calls.
         */
        @Nullable
        public final OneKeyLoginHelper getInstance() {
            if (OneKeyLoginHelper.instance == null) {
                OneKeyLoginHelper.instance = new OneKeyLoginHelper();
            }

            return OneKeyLoginHelper.instance;
        }
    }

    @Nullable
    public static OneKeyLoginHelper getInstance() {
        return Companion.getInstance();
    }

    /**
     * Dismisses the dialog and forgets it, so a second call does nothing.
     */
    private final void dismissProgressDialog() {
        if (this.mProgressDialog != null) {
            Dialog dialog = this.mProgressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            this.mProgressDialog = null;
        }
    }

    /**
     * Closes the auth page, drops every listener on the login manager, and resets the login_isShow
     * flag that openOneKeyActivity set to true. It runs after each login result and before
     * switching to another login page.
     */
    private final void finishAuthActivity() {
        OneKeyLoginManager.getInstance().finishAuthActivity();
        OneKeyLoginManager.getInstance().removeAllListener();
        SpUtils.Companion.put("login_isShow", Boolean.valueOf(false));
    }

    // 授权页事件回调：type 为 2 时记录协议勾选状态
    public static final void onActionEvent(OneKeyLoginHelper oneKeyLoginHelper, int i, int i2, String str) {
        Intrinsics.checkNotNullParameter(oneKeyLoginHelper, "this$0");
        if (i == 2) {
            // Any non-zero code counts as checked.
            oneKeyLoginHelper.isCheck = i2 != 0;
        }
    }

    // 拉起授权页失败时转到普通登录页
    public static final void onOpenLoginAuthResult(OneKeyLoginHelper oneKeyLoginHelper, int i, String str) {
        Intrinsics.checkNotNullParameter(oneKeyLoginHelper, "this$0");
        // The progress dialog is dismissed whatever the code. Any code other than 1000 sends the
        // user to the ordinary login page.
        oneKeyLoginHelper.dismissProgressDialog();
        if (i != 1000) {
            RouterUtils.navigate("/userCenter/LoginActivity");
        }

    }

    // 返回码为 1000 时从结果中取出 token 进行登录，之后关闭授权页
    public static final void onOneKeyLoginResult(OneKeyLoginHelper oneKeyLoginHelper, int i, String result) {
        // Both non-1000 branches only dismiss the progress dialog, so 1011 is handled like any
        // other code. On 1000, the dialog stays up until onThirdPartyLoginResult dismisses it.
        if (i != 1000) {
            if (i != 1011) {
                oneKeyLoginHelper.dismissProgressDialog();
            } else {
                oneKeyLoginHelper.dismissProgressDialog();
            }
        } else {
            try {
                // optString gives an empty string when the field is absent. A result that is not
                // JSON is caught and printed, and no login request is sent.
                String token = new JSONObject(result).optString("token");
                oneKeyLoginHelper.oneKeyPhoneLogin(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs for every code, so the auth page closes and its listeners are removed before the
        // login request returns.
        oneKeyLoginHelper.finishAuthActivity();
    }

    /**
     * Observer of the login response. A non-null response dismisses the dialog, stores the token
     * on this helper, in UserInfo and in RankConstants, then copies the user details. A null
     * response only dismisses the dialog.
     */
    public static final void onThirdPartyLoginResult(OneKeyLoginHelper oneKeyLoginHelper, BmUserInfo bmUserInfo) {
        Intrinsics.checkNotNullParameter(oneKeyLoginHelper, "this$0");
        Unit unit;
        if (bmUserInfo != null) {
            oneKeyLoginHelper.dismissProgressDialog();
            if (!ObjectUtils.Companion.isEmpty(bmUserInfo.getUserToken())) {
                oneKeyLoginHelper.mUserToken = bmUserInfo.getUserToken();
                UserInfo.Companion.setToken(
                        bmUserInfo.getUserToken().getToken());

                RankConstants.token = bmUserInfo.getUserToken().getToken();
            }

            if (!ObjectUtils.Companion.isEmpty(bmUserInfo.getUserDetail())) {
                BmNewUserInfo userDetail = bmUserInfo.getUserDetail();
                Intrinsics.checkNotNullExpressionValue(userDetail, "it.userDetail");
                oneKeyLoginHelper.getUserInfo(userDetail);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        // unit is null only when bmUserInfo was null, so this branch handles a missing response.
        if (unit == null) {
            oneKeyLoginHelper.dismissProgressDialog();
        }
    }

    /**
     * Observer of the set-password request: str is the generated password and str2 is the server
     * result. On "success", the password is saved with the account, the username and password pair
     * is cached, and the password is shown on the UI thread. Any other result shows a failure
     * toast.
     */
    public static final void onPasswordGenerated(OneKeyLoginHelper oneKeyLoginHelper, String str, String str2) {
        Intrinsics.checkNotNullParameter(oneKeyLoginHelper, "this$0");
        Intrinsics.checkNotNullParameter(str, "$pw");
        if (TextUtils.equals(str2, "success")) {
            if (ObjectUtils.Companion.isNotEmpty(oneKeyLoginHelper.mUserToken)) {
                String str3 = "";
                // The token falls back to an empty string, and str3 gets the expiry only when a
                // token is present. The timestamp is in whole seconds; for example, 12345678 ms
                // becomes "12345".
                String token = TextUtils.isEmpty(
                        oneKeyLoginHelper.mUserToken != null ? oneKeyLoginHelper.mUserToken.getToken() : null) ? "" : oneKeyLoginHelper.mUserToken != null ? oneKeyLoginHelper.mUserToken.getToken() : null;
                String valueOf = String.valueOf(System.currentTimeMillis() / 1000);
                if (!TextUtils.isEmpty(
                        oneKeyLoginHelper.mUserToken != null ? oneKeyLoginHelper.mUserToken.getToken() : null)) {
                    str3 =
                            String.valueOf(oneKeyLoginHelper.mUserToken != null ? Integer.valueOf(oneKeyLoginHelper.mUserToken.getExpiresIn()) : null);
                }

                Activity activity = oneKeyLoginHelper.mContext;
                UserInfo currentUser = UserInfo.Companion.getCurrentUser();
                AccountUtils.saveAccount(AppConstants.loginType, currentUser != null ? currentUser.getUsername() : null,
                        str, AppInfoUtils.getDeviceId(activity), AppInfoUtils.getAppChannel(activity),
                        token, valueOf, str3);
            }

            UserInfo currentUser2 = UserInfo.Companion.getCurrentUser();
            UserCache.addUser(
                    new SimpleUser(currentUser2 != null ? currentUser2.getUsername() : null, str));

            Activity activity2 = oneKeyLoginHelper.mContext;
            // Skipped when the activity is gone or finishing, so the dialog is never attached to a
            // closing window.
            if (activity2 != null && !activity2.isFinishing()) {
                activity2.runOnUiThread(() -> showGeneratedPasswordDialog(activity2, str));
            }
        } else {
            ToastUtils.showLongToast(oneKeyLoginHelper.mContext, "密码生成失败，请重试");
        }
    }

    // 展示自动生成的账号密码，可选择去修改密码
    public static final void showGeneratedPasswordDialog(Activity activity, String str) {
        UserInfo currentUser = UserInfo.Companion.getCurrentUser();
        String username;
        // Falls back to an empty username when no user is logged in or the user has no name.
        if (currentUser == null || (username = currentUser.getUsername()) == null) {
            username = "";
        }
        PasswordSetHelper.INSTANCE.createDialog(activity, username, str,
                new PasswordSetDialog.ButtonListener() {
                    @Override
                    public void onAction(@Nullable PasswordSetDialog passwordSetDialog,
                            int i) {
                        // Button 1 only dismisses the dialog. Button 3 opens the set-password page
                        // prefilled with the username and the generated password. Other buttons
                        // are ignored.
                        if (i != 1) {
                            if (i != 3) {
                                return;
                            }

                            Bundle bundle = new Bundle();
                            String str6 = AppConstants.KEY_USERNAME;
                            UserInfo currentUser4 = UserInfo.Companion.getCurrentUser();
                            bundle.putString(str6,
                                    currentUser4 != null ? currentUser4.getUsername() : null);
                            bundle.putString(AppConstants.KEY_PASSWORD, str);
                            RouterUtils.navigate(bundle,
                                    "/userCenter/SetAccountPwActivity");
                        } else if (passwordSetDialog != null) {
                            passwordSetDialog.dismissDialog();
                        }
                    }
                }).show();
    }

    /**
     * Copies the server's user details into the shared UserInfo store and marks the user logged
     * in. It first clears the cached user info and cached token so stale values are not read
     * afterwards.
     */
    public final void getUserInfo(@NotNull BmNewUserInfo bmNewUserInfo) {
        AppConstants.cachedUserInfo = null;
        UserInfo.Companion.setUserId((long) bmNewUserInfo.getUserId());
        UserInfo.Companion.setUsername(bmNewUserInfo.getUsername());
        UserInfo.Companion.setUsernameStatus(bmNewUserInfo.getUsernameStatus());
        UserInfo.Companion.setCachedToken("");
        UserInfo.Companion.setBirthday(bmNewUserInfo.getBirthday());
        UserInfo.Companion.setNickname(bmNewUserInfo.getNickname());
        UserInfo.Companion.setSex(String.valueOf(bmNewUserInfo.getSex()));
        UserInfo.Companion.setPhone(bmNewUserInfo.getPhone());
        UserInfo.Companion.setLoggedIn(true);
        UserInfo.Companion.setAvatar(bmNewUserInfo.getAvatar());
        UserInfo.Companion.setRealNameAuthentication(
                bmNewUserInfo.getRealNameAuthentication());

        UserInfo.Companion.setWechatStatus(bmNewUserInfo.getWechatStatus());
        UserInfo.Companion.setQqStatus(bmNewUserInfo.getQqStatus());
        UserInfo.Companion.setWeiboStatus(bmNewUserInfo.getWeiboStatus());
        UserInfo.Companion.setDiscountPlan(bmNewUserInfo.getDiscountPlan());
        UserInfo.Companion.setContact(bmNewUserInfo.getContact());
        UserInfo.Companion.setNicknameAuditState(
                bmNewUserInfo.getNicknameAuditState());

        UserInfo.Companion.setAuditingNickname(
                bmNewUserInfo.getAuditingNickname());

        UserInfo.Companion.setAvatarAuditState(
                bmNewUserInfo.getAvatarAuditState());

        UserInfo.Companion.setAuditingAvatar(
                bmNewUserInfo.getAuditingAvatar());

        UserInfo.Companion.setLimitDays(bmNewUserInfo.getLimitDays());

        // When a token is held, the account is saved with an empty password, the current time in
        // seconds and the token expiry. These same values are reused in the cached-user loop
        // below.
        String str = "";
        String str2 = str;
        String token = str;
        if (ObjectUtils.Companion.isNotEmpty(this.mUserToken)) {
            token = TextUtils.isEmpty(
                    this.mUserToken != null ? this.mUserToken.getToken() : null) ? "" : this.mUserToken != null ? this.mUserToken.getToken() : null;

            str2 = String.valueOf(System.currentTimeMillis() / 1000);
            if (!TextUtils.isEmpty(
                    this.mUserToken != null ? this.mUserToken.getToken() : null)) {
                str = String.valueOf(this.mUserToken != null ? Integer.valueOf(
                        this.mUserToken.getExpiresIn()) : null);
            }

            AccountUtils.saveAccount(AppConstants.loginType, bmNewUserInfo.getUsername(), "",
                    AppInfoUtils.getDeviceId(this.mContext),
                    AppInfoUtils.getAppChannel(this.mContext), token, str2, str);
        }

        // Four events are posted so that every listener for login state, screen refresh and user
        // info updates.
        EventBus.getDefault().post(new LoginComplete(true));
        EventBus.getDefault().post(new LoginStateEvent(true));
        EventBus.getDefault().post(new LoginRefreshEvent());
        EventBus.getDefault().post(new UserInfoEvent(true));
        // A non-zero password status means the account already has a password. In that case a
        // success toast is shown, and each cached user with the same username is saved again with
        // its cached password. A status of 0 goes on to generate a password instead.
        if (bmNewUserInfo.getPasswordStatus() != 0) {
            Activity activity = this.mContext;
            ToastUtils.showLongToast(activity,
                    activity != null ? activity.getString(R.string.login_success) : null);

            for (SimpleUser simpleUser : UserCache.getUsers()) {
                if (TextUtils.equals(simpleUser.getUsername(), bmNewUserInfo.getUsername()) &&
                        ObjectUtils.Companion.isNotEmpty(this.mUserToken)) {
                    AccountUtils.saveAccount(AppConstants.loginType, bmNewUserInfo.getUsername(),
                            simpleUser.getPassword(), AppInfoUtils.getDeviceId(this.mContext),
                            AppInfoUtils.getAppChannel(this.mContext), token, str2, str);
                }
            }

            return;
        }

        showPasswordDialog();
    }

    /**
     * Observer of the view model's error stream. A null exception or empty message only dismisses
     * the dialog, because requestFail shows a toast only for non-empty text.
     */
    public static final void onLoginError(OneKeyLoginHelper oneKeyLoginHelper, ApiException apiException) {
        Intrinsics.checkNotNullParameter(oneKeyLoginHelper, "this$0");
        oneKeyLoginHelper.requestFail(apiException != null ? apiException.getErrorMsg() : null);
    }

    private final void requestFail(String str) {
        dismissProgressDialog();
        if (!TextUtils.isEmpty(str)) {
            // Uses the application context, so the toast does not depend on mContext.
            ToastUtils.showToast(BaseApplication.getAppContext(), str);
        }

    }

    // 账号未设置密码时，生成随机密码并提交
    private final void showPasswordDialog() {
        // Does nothing without a lifecycle owner, for example after release. Observing with the
        // owner means LiveData stops delivering the result once that lifecycle is destroyed.
        LifecycleOwner lifecycleOwner = this.owner;
        if (lifecycleOwner != null) {
            String password = PasswordGenerator.generatePassword();
            Map<String, Object> loginParams = RequestParams.getLoginParams(this.mContext);
            BmUserToken bmUserToken = this.mUserToken;
            String str = "";
            if (bmUserToken != null) {
                String token2 = bmUserToken.getToken();
                String str2 = token2 != null ? token2 : str;
                Intrinsics.checkNotNullExpressionValue(str2, "mUserToken?.token ?: \"\"");
                str = str2;
            }

            // The token falls back to an empty string. The password sent here is the same value
            // later handed to onPasswordGenerated and saved.
            loginParams.put("token", str);
            loginParams.put("password", password);
            LoginVM loginViewModel = this.loginVM;
            if (loginViewModel != null) {
                LiveData<String> generatePasswordRequest =
                        loginViewModel.setPassword(loginParams);
                if (generatePasswordRequest != null) {
                    generatePasswordRequest.observe(lifecycleOwner,
                            (Observer<String>) result -> onPasswordGenerated(this, password, result));
                }
            }
        }
    }

    /**
     * Sends the one-key token to the server with the package name and a flag asking the server to
     * generate a username. observeForever keeps this observer registered regardless of any
     * lifecycle, so the response is handled even without an owner.
     */
    private final void oneKeyPhoneLogin(String token) {
        Map<String, String> queryMap =
                RequestParams.getThirdPartyLoginParams(this.mContext);
        queryMap.put("packageName", AppInfoUtils.getPackageName(this.mContext));
        queryMap.put("thirdPartyToken", token);
        queryMap.put("autogenerationUsername", "true");
        LoginVM loginViewModel = this.loginVM;
        if (loginViewModel != null) {
            LiveData<BmUserInfo> thirdPartyLogin = loginViewModel.thirdPartyLogin(LoginRepo.ONE_KEY_LOGIN, queryMap);
            if (thirdPartyLogin != null) {
                thirdPartyLogin.observeForever(
                        (Observer<BmUserInfo>) bmUserInfo -> onThirdPartyLoginResult(this, bmUserInfo));
            }
        }
    }

    /**
     * Must run before any callback fires, because it sets the context and owner those callbacks
     * read. It marks login_isShow, resets the checkbox state and registers the action listener
     * before opening the page. The theme config is built only for a non-null activity. View model
     * errors are observed against the owner and routed to requestFail.
     */
    public final void openOneKeyActivity(@Nullable Activity context, @NotNull LifecycleOwner owner) {
        SpUtils.Companion.put("login_isShow", Boolean.valueOf(true));
        this.owner = owner;
        this.mContext = context;
        OneKeyLoginManager.getInstance().setAuthThemeConfig(
                context != null ? OneKeyLoginConfig.Companion.getAuthThemeConfig(context, this) : null, null);
        this.isCheck = false;
        OneKeyLoginManager.getInstance().setActionListener(
                (type, code, message) -> onActionEvent(this, type, code, message));
        OneKeyLoginManager.getInstance()
                .openLoginAuth(false, (code, result) -> onOpenLoginAuthResult(this, code, result),
                        (code, result) -> onOneKeyLoginResult(this, code, result));
        LoginVM loginViewModel = this.loginVM;
        if (loginViewModel != null) {
            LiveData<ApiException> errorData = loginViewModel.getError();
            if (errorData != null) {
                errorData.observe(owner, (Observer<ApiException>) apiException -> onLoginError(this, apiException));
            }
        }
    }

    /**
     * After this, showPasswordDialog does nothing and no generated-password dialog is shown, since
     * both need the cleared fields.
     */
    public final void release() {
        this.mContext = null;
        this.owner = null;
    }

    @Override
    public void verificationCodeLogin() {
        // Closing the auth page first also removes its listeners before the verification-code page
        // opens.
        finishAuthActivity();
        RouterUtils.navigate("/userCenter/VerificationCodeLoginActivity");
    }

    @Override
    public void userLogin() {
        // Closes the auth page and its listeners, then opens the account and password login page.
        finishAuthActivity();
        RouterUtils.navigate("/userCenter/LoginActivity");
    }
}
