/*
 * Supplies the ViewModelStore for the view-model lazy by asking the owner producer for its owner
 * on each call and returning that owner's store.
 */
package accounttransaction.ui.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 $ownerProducer;

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        // The cast throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner; a Fragment is one.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreSupplier(Function0 $receiver) {
        super(0);
        this.$ownerProducer = $receiver;
    }
}
