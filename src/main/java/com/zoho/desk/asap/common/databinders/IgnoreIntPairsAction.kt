/*
 * A callback taking two Int arguments that ignores both and does nothing.
 */
package com.zoho.desk.asap.common.databinders

object IgnoreIntPairsAction : (Int, Int) -> Unit {
    override fun invoke(int1: Int, int2: Int) {
        // do nothing
    }
}
