// Stand-in for androidx's ViewModelProvider (viewmodel): returns the owner's stored model under a key, made by the factory when missing.
package viewmodel

import androidx.lifecycle.R0_2
import androidx.lifecycle.z0_2

class ViewModelProviderImpl(@JvmField val owner: R0_2, @JvmField val factory: z0_2) {
    /**
     * Returns any stored model, even of another class, unlike ViewModelProvider.
     */
    fun get(modelClass: Class<*>, key: String): Any = owner.viewModelStore.getOrPut(key) { factory.create(modelClass) }
}
