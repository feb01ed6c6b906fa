package crypto.oid;

import wo.v_2;

public interface EdwardsCurveOids {
    
    v_2 edwardsArc = new v_2("1.3.101");
    /**
     * Each constant is built from the 1.3.101 arc plus its own suffix.
     */
    v_2 curve110 = edwardsArc.G("110").M();
    v_2 curve111 = edwardsArc.G("111").M();
    v_2 curve112 = edwardsArc.G("112").M();
    v_2 curve113 = edwardsArc.G("113").M();
}
