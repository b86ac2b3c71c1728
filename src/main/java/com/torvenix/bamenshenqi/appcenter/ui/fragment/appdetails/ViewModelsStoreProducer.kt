/*
 * Returns the ViewModelStore of the owner that ownerProducer gives; a non-ViewModelStoreOwner
 * result makes the cast throw.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProducer(
    private val ownerProducer: () -> Any
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
