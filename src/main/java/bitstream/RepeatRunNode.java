/*
 * Holds a run of raw input bytes, given by start index and length in the text, as one link of the
 * segment chain, and writes each byte as 8 bits behind a run header.
 */
package bitstream;

import com.google.zxing.common.BitArray;

public final class RepeatRunNode extends SegmentNode {
  public final short startIndex;
  public final short length;

  public RepeatRunNode(SegmentNode prev, int startIndex, int length) {
    super(prev);
    this.startIndex = (short) startIndex;
    this.length = (short) length;
  }

  @Override
  public final void write(BitArray output, byte[] text) {
    for (int ii = 0; ii < length; ii++) {
      // A run of at most 62 bytes gets a second header before byte 31: length 40 writes 31, 31,
      // then 31 bytes, then 31, 9, then 9 bytes. A longer run gets one header whose length is
      // length minus 31 in 16 bits.
      if (ii == 0 || (ii == 31 && length <= 62)) {
        // Write a run header at the start, and again at 31 when the run is split in two.
        output.appendBits(31, 5);
        if (length > 62) {
          output.appendBits(length - 31, 16);
        } else {
          if (ii == 0) {
            output.appendBits(Math.min(length, 31), 5);
          } else {
            output.appendBits(length - 31, 5);
          }
        }
      }
      output.appendBits(text[startIndex + ii], 8);
    }
  }

  @Override
  public final String toString() {
    return "<" + startIndex + "::" + (startIndex + length - 1) + '>';
  }
}
