/*
 * ViewModel factory that builds a SyncViewModel from the given CloudDataSource when the requested
 * class is assignable from SyncViewModel. For any other class it throws IllegalArgumentException
 * with a decoded message.
 */
package app.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory2(@JvmField val repository: CloudDataSource) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SyncViewModel::class.java)) {
            return SyncViewModel(repository) as T
        }
        val first = (SeedProvider.seedValue() xor 0xffff8bd8.toInt()).toShort()
        val second = (SeedProvider.seedValue() xor 0xffffd896.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CharStream("")
        var count = 0
        while (reader.hasMore()) {
            val c = reader.nextChar()
            val codec = CharCodec.forChar(c)
            // Unlike the other decoders, this one adds the position-based offset to each code
            // instead of subtracting it.
            codes[count] = codec.fromCode((count * second xor first.toInt()) + codec.toCode(c))
            count++
        }
        throw IllegalArgumentException(String(codes, 0, count))
    }
}
