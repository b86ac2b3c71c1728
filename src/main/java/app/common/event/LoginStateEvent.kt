package app.common.event

/** Posted after a login changed the signed-in user. */
class LoginStateEvent(val isLogin: Boolean)
