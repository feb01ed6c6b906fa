package app.instance

import com.google.gson.internal.UnsafeAllocator

/**
 * Allocates instances of one class without running any of its constructors.
 */
class ObjectAllocator private constructor(private val cls: Class<*>) {

    @Suppress("UNCHECKED_CAST")
    fun <T> allocate(): T = UnsafeAllocator.INSTANCE.newInstance(cls) as T

    companion object {
        fun createFor(cls: Class<*>): ObjectAllocator = ObjectAllocator(cls)
    }
}
