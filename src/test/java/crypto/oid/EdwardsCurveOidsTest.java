/*
 * Checks that getId() on each of the four EdwardsCurveOids identifiers returns a dotted OID under
 * the 1.3.101 arc, ending in 110 through 113.
 */
package crypto.oid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EdwardsCurveOidsTest {
    @Test
    public void curveIdsBranchFromTheEdwardsArc() {
        assertEquals("1.3.101.110", EdwardsCurveOids.curve110.getId());
        assertEquals("1.3.101.111", EdwardsCurveOids.curve111.getId());
        assertEquals("1.3.101.112", EdwardsCurveOids.curve112.getId());
        assertEquals("1.3.101.113", EdwardsCurveOids.curve113.getId());
    }
}
