package common.module.base.state

/** App-wide state flags. */
object AppState {
    /** Set when a screen left from the mine tab may have changed the user's assets. */
    @JvmStatic
    var needRefresh = false
}
