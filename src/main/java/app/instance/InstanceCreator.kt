/*
 * Builds an Instantiator for a class, first trying its declared no-argument constructor through
 * reflection and, when none exists, using ObjectAllocator instead.
 */
package app.instance

class InstanceCreator {
    private fun <T> createWithConstructor(cls: Class<T>): Instantiator<T>? {
        return try {
            val noArgsConstructor = cls.getDeclaredConstructor()

            // This lets a private no-argument constructor be used as well.
            if (!noArgsConstructor.isAccessible) {
                noArgsConstructor.isAccessible = true
            }

            object : Instantiator<T> {
                override fun newInstance(): T = noArgsConstructor.newInstance() as T
            }
        } catch (e: NoSuchMethodException) {
            null
        }
    }

    private fun <T> createWithAllocator(cls: Class<T>): Instantiator<T> {
        val allocator = ObjectAllocator.createFor(cls)

        return object : Instantiator<T> {
            override fun newInstance(): T = allocator.allocate<T>() as T
        }
    }

    fun <T> create(cls: Class<T>): Instantiator<T> {
        return createWithConstructor<T>(cls) ?: createWithAllocator<T>(cls)
    }
}
