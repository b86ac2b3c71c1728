package common.module.base.core.event

/** An app-wide event: [type] says what happened, [value] carries its argument. */
class AppEvent(val type: Int, val value: String?)
