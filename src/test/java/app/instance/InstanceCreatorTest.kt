/*
 * Checks that InstanceCreator yields objects both for a class with a private no-arg constructor,
 * whose field initialiser then runs, and for one without it, whose instance comes back with made
 * left null.
 */
package app.instance

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class InstanceCreatorTest {
    class Hidden private constructor() {
        val made: String? = "by constructor"
    }

    class NeedsArgument(val value: String) {
        val made: String? = "by constructor"
    }

    @Test
    fun makesInstancesWithAndWithoutANoArgConstructor() {
        val creator = InstanceCreator()
        assertEquals("by constructor", creator.create(Hidden::class.java).newInstance().made)
        val allocated = creator.create(NeedsArgument::class.java).newInstance()
        assertEquals(NeedsArgument::class.java, allocated.javaClass)
        assertNull(allocated.made)
    }
}
