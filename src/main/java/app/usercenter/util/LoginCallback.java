/*
 * Lets the one-key login page switch to verification-code login or account login.
 */
package app.usercenter.util;

public interface LoginCallback {

    void verificationCodeLogin();

    void userLogin();
}
