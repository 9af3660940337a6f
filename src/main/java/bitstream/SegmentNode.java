/*
 * Base of a backward-linked chain of output segments; each node keeps its predecessor and writes
 * its own bits.
 */
package bitstream;

import com.google.zxing.common.BitArray;

public abstract class SegmentNode {

  /**
   * Start node: zero bits, no predecessor.
   */
  public static final FixedBitsNode ROOT = new FixedBitsNode(null, 0, 0);

  public final SegmentNode prev;

  public SegmentNode(SegmentNode prev) {
    this.prev = prev;
  }

  public abstract void write(BitArray output, byte[] input);
}
