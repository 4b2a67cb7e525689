/*
 * Exposes nine attribute resource ids as one public int array; the reference is final but its
 * entries can be changed.
 */
package app.behavior;

/**
 * Attribute resource ids, in declaration order.
 */
public final class AttrIds {

    public static final int[] ids = {
            0x7f030001,
            0x7f0300c4,
            0x7f0300c5,
            0x7f0300c6,
            0x7f03010c,
            0x7f030198,
            0x7f03029f,
            0x7f0302fd,
            0x7f030363,
    };
}
