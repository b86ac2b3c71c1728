package app.common.base.ui.event

import android.app.Activity

/** A welfare-page event: 4 asks for login (from [activity]), 5 the new-user welfare was claimed, 8 refresh the welfare entry. */
class WelfareEvent @JvmOverloads constructor(val code: Int, val msg: String = "", val activity: Activity? = null)
