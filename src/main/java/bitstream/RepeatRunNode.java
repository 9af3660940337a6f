package bitstream;

public final class RepeatRunNode extends SegmentNode {
  public final short startIndex;
  public final short length;

  public RepeatRunNode(SegmentNode prev, int startIndex, int length) {
    super(prev);
    this.startIndex = (short) startIndex;
    this.length = (short) length;
  }

  @Override
  public final void write(xf.a_2 output, byte[] text) {
    for (int ii = 0; ii < length; ii++) {
      if (ii == 0 || (ii == 31 && length <= 62)) {
        // Write a run header at the start, and again at 31 when the run is split in two.
        output.c(31, 5);
        if (length > 62) {
          output.c(length - 31, 16);
        } else {
          if (ii == 0) {
            output.c(Math.min(length, 31), 5);
          } else {
            output.c(length - 31, 5);
          }
        }
      }
      output.c(text[startIndex + ii], 8);
    }
  }

  @Override
  public final String toString() {
    return "<" + startIndex + "::" + (startIndex + length - 1) + '>';
  }
}
