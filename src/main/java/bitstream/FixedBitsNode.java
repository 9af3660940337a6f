/*
 * Links one fixed bit pattern onto the segment chain; writing appends the low bitCount bits of
 * value, and toString prints them zero-padded inside angle brackets.
 */
package bitstream;

import com.google.zxing.common.BitArray;

public final class FixedBitsNode extends SegmentNode {
  public final short value;
  public final short bitCount;

  public FixedBitsNode(SegmentNode prev, int value, int bitCount) {
    super(prev);
    this.value = (short) value;
    this.bitCount = (short) bitCount;
  }

  @Override
  public final void write(BitArray output, byte[] text) {
    output.appendBits(value, bitCount);
  }

  @Override
  public final String toString() {
    // Setting bit bitCount keeps leading zeros, and substring(1) drops that marker: value 3 with
    // bitCount 4 gives 10011, shown as <0011>.
    String binary = Integer.toBinaryString(value & ((1 << bitCount) - 1) | (1 << bitCount));
    return '<' + binary.substring(1) + '>';
  }
}
