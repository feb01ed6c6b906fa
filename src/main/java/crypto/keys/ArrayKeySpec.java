/*
 * KeySpec holding an int parameter, two two-dimensional short arrays and a short vector. The
 * getters return the very array references passed to the constructor, so the caller and the spec
 * share and can alter the same contents.
 */
package crypto.keys;

import java.security.spec.KeySpec;

public class ArrayKeySpec implements KeySpec {

    private int parameter;
    private short[][] coefficientsA;
    private short[][] coefficientsB;
    private short[] vector;

    public ArrayKeySpec(int parameter,
            short[][] coeffA, short[][] coeffB,
            short[] vector) {

        this.parameter = parameter;
        this.coefficientsA = coeffA;
        this.coefficientsB = coeffB;
        this.vector = vector;
    }

    public short[][] getCoefficientsA() {
        return coefficientsA;
    }

    public short[] getVector() {
        return vector;
    }

    public short[][] getCoefficientsB() {
        return coefficientsB;
    }

    public int getParameter() {
        return parameter;
    }

}
