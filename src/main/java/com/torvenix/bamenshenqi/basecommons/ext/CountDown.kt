package com.torvenix.bamenshenqi.basecommons.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Ticks once a second with the seconds left after this tick (seconds - 1 down to 0), then finishes. */
fun countDownCoroutines(
    seconds: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit = {}
): Job = scope.launch {
    for (left in seconds - 1 downTo 0) {
        onTick(left)
        delay(1000)
    }
    onFinish()
}
