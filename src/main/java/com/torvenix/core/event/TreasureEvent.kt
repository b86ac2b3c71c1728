/*
 * Wraps one status code, fixed at construction and read through getStatus.
 */
package com.torvenix.core.event

/** A change of the treasure (reward) state; status 2 means it was collected. */
class TreasureEvent(private val status: Int) {
    fun getStatus(): Int = status
}
