/*
 * Produces the ViewModelProvider.Factory for the view-model lazy. It asks the owner producer for
 * its owner and uses that owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory. Otherwise, or when that factory is null, it falls back to
 * the given fragment's default factory.
 */
package accounttransaction.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Function0 $ownerProducer;
    public final Fragment $fragment;

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        Object obj = this.$ownerProducer.invoke();
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (obj instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) obj;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        // With FragmentSupplier as producer, the owner is a Fragment, which implements
        // HasDefaultViewModelProviderFactory, so its own factory is used and this fallback is not
        // reached.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.$fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactorySupplier(Function0 $receiver, Fragment fragment) {
        super(0);
        this.$ownerProducer = $receiver;
        this.$fragment = fragment;
    }
}
