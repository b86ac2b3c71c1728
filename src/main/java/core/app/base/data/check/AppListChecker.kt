package core.app.base.data.check

object AppListChecker {
    /** Null, an empty collection, map, array or string counts as empty; any other object does not. */
    @JvmStatic
    fun isEmpty(value: Any?): Boolean = when (value) {
        null -> true
        is Collection<*> -> value.isEmpty()
        is Map<*, *> -> value.isEmpty()
        is Array<*> -> value.isEmpty()
        is CharSequence -> value.isEmpty()
        else -> false
    }

    @JvmStatic
    fun isNotEmpty(value: Any?): Boolean = !isEmpty(value)

    @JvmStatic
    fun hasItems(value: Any?): Boolean = !isEmpty(value)

    @JvmStatic
    fun isValid(value: Any?): Boolean = !isEmpty(value)

    /** A paid gift bag that can still be bought: it has a price and some left. */
    @JvmStatic
    fun isPayable(bag: com.torvenix.bamenshenqi.basecommons.bean.GiftBagEntity?): Boolean =
        bag != null && bag.price > 0 && bag.remainNum > 0

    /** True when there is nothing to act on (same as [isEmpty]). */
    @JvmStatic
    fun check(value: Any?): Boolean = isEmpty(value)
}
