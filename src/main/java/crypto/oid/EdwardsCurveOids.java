/*
 * Declares ASN.1 object identifiers under arc 1.3.101, with branches 110 through 113. Each branch
 * is interned so that equal identifiers resolve to one shared instance.
 */
package crypto.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface EdwardsCurveOids {
    
    ASN1ObjectIdentifier edwardsArc = new ASN1ObjectIdentifier("1.3.101");
    ASN1ObjectIdentifier curve110 = edwardsArc.branch("110").intern();
    ASN1ObjectIdentifier curve111 = edwardsArc.branch("111").intern();
    ASN1ObjectIdentifier curve112 = edwardsArc.branch("112").intern();
    ASN1ObjectIdentifier curve113 = edwardsArc.branch("113").intern();
}
