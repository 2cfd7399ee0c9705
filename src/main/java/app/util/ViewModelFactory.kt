/*
 * Creates ViewModels for ViewModelProvider and hands each one the DeviceRepository2 this factory
 * was built with.
 */
package app.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val repository: DeviceRepository2) : ViewModelProvider.Factory {
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts a request for DeviceQueryViewModel or any supertype of it, and
        // every other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(DeviceQueryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DeviceQueryViewModel(this.repository) as T
        } else {
            throw IllegalArgumentException(StringUnmasker.unmask("",
                    (MaskTable.value() xor 0x2113).toShort(), (MaskTable.value() xor 0x989).toShort()))
        }
    }
}
