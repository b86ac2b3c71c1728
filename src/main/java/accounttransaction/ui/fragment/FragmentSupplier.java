/*
 * Wraps one fragment as a no-argument function that hands back that same fragment on each call;
 * SuperValueFragment passes it as the owner producer, so the store supplier and the factory
 * supplier both resolve to that fragment.
 */
package accounttransaction.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $fragment;

    @Override
    @NotNull
    public final Fragment invoke() {
        return this.$fragment;
    }

    public FragmentSupplier(Fragment $receiver) {
        super(0);
        this.$fragment = $receiver;
    }
}
