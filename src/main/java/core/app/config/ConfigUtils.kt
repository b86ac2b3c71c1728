/*
 * One process-wide map: init merges the asset without replacing keys, setValue writes or removes,
 * and getValue gives "" for anything absent, so a URL built from an unset domain is just its path.
 */
package core.app.config

import android.content.Context
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's settings: server domains and other keyed values, e.g. "API_DOMAIN". A domain value is a
 * URL ending with "/". Values come from the asset [ASSET_FILE] (read by [init]) or are set by
 * [setValue]; a value set explicitly wins over the asset.
 */
object ConfigUtils {
    const val ASSET_FILE = "config.properties"

    const val API_DOMAIN = "API_DOMAIN"
    const val API3_DOMAIN = "API3_DOMAIN"
    const val API_OLD_DOMAIN = "API_OLD_DOMAIN"
    const val LAYOUT_DOMAIN = "LAYOUT_DOMAIN"
    const val USER_DOMAIN = "USER_DOMAIN"
    const val TAURUS_DOMAIN = "TAURUS_DOMAIN"
    const val H5_YY3_DOMAIN = "H5_YY3_DOMAIN"

    /** Every key that names a server the app talks to. */
    @JvmField
    val DOMAIN_KEYS = listOf(API_DOMAIN, API3_DOMAIN, API_OLD_DOMAIN, LAYOUT_DOMAIN, USER_DOMAIN, TAURUS_DOMAIN, H5_YY3_DOMAIN)

    /**
     * A ConcurrentHashMap takes no null values, which is why setValue removes a key instead of
     * storing null.
     */
    private val values = ConcurrentHashMap<String, String>()

    /** Loads the settings asset, if the app ships one, without overriding values already set. */
    @JvmStatic
    fun init(context: Context) {
        val props = Properties()
        try {
            context.assets.open(ASSET_FILE).use { props.load(it) }
        } catch (e: java.io.IOException) {
            // A missing asset or a failed read leaves the map unchanged, since nothing is merged
            // until the whole file has loaded.
            return
        }
        for (name in props.stringPropertyNames()) {
            // Values are trimmed. putIfAbsent keeps any value set before init, and a second init
            // changes nothing already present.
            values.putIfAbsent(name, props.getProperty(name).trim())
        }
    }

    /** The value under [key], or "" when it is not set. */
    @JvmStatic
    fun getValue(key: String): String = values[key] ?: ""

    @JvmStatic
    fun setValue(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }
}
