package app.core.shared.base.event

/** Posted when a list of the user's trades changed elsewhere and should be reloaded. */
class UpdateDataEvent
