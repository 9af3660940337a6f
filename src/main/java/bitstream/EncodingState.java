package bitstream;

public final class EncodingState {

  public static final EncodingState START = new EncodingState(SegmentNode.ROOT, 0, 0, 0);

  public final SegmentNode node;
  public final int mode;
  public final int charCount;
  public final int bitLength;

  public EncodingState(SegmentNode node, int mode, int charCount, int bitLength) {
    this.node = node;
    this.mode = mode;
    this.charCount = charCount;
    this.bitLength = bitLength;
  }

  public final EncodingState advance(int index) {
    // From mode 2 or 4, latch back to mode 0 first.
    SegmentNode nn = node;
    int ss = mode;
    int cc = charCount;
    int bb = bitLength;
    if (ss == 4 || ss == 2) {
      int[] transPair = CodeTables.LATCH_CODES[ss];
      int trans = transPair[0];
      int tt = trans >> 16;
      int mm = trans & 0xFFFF;

      ss = 0;
      bb += tt;
      nn = new FixedBitsNode(nn, mm, tt);
    }

    // Add the character and move index forwards.
    if (cc == 0 || cc == 31) {
      // The first byte of a run, and byte 31, carry the run header.
      bb += 18;
    } else if (cc == 62) {
      // We need an extra character to transition to a longer size
      bb += 9;
    } else {
      bb += 8;
    }
    cc++;
    EncodingState retval = new EncodingState(nn, ss, cc, bb);
    if (cc == 2078) {
      // Hit the limit for charlength.
      retval = retval.flush(index + 1);
    }
    return retval;
  }

  public final EncodingState flush(int index) {
    if (charCount == 0) {
      return this;
    }
    SegmentNode nn = new RepeatRunNode(node, index - charCount, charCount);
    return new EncodingState(nn, mode, 0, bitLength);
  }

  public final boolean isBetterThan(EncodingState other) {
    int newModeBitCount = bitLength +
      (CodeTables.LATCH_CODES[mode][other.mode] >> 16);

    // If we are cheaper than other, we should also have less (or equal) char count.
    // This means that we cannot win by incurring the cost of flushing.
    if (other.charCount > 0 && (charCount == 0 || charCount > other.charCount)) {
        newModeBitCount += 10;
    }

    return newModeBitCount <= other.bitLength;
  }

  public final EncodingState transition(int newMode, int tran) {
    SegmentNode nn = node;
    int bb = bitLength;
    if (newMode != mode) {
      int newModeBitCount = (CodeTables.LATCH_CODES[mode][newMode] >> 16);
      int mm = CodeTables.LATCH_CODES[mode][newMode] & 0xFFFF;

      nn = new FixedBitsNode(nn, mm, newModeBitCount);
      bb += newModeBitCount;
    }
    int tranBitCount = (newMode == 2 ? 4 : 5);
    nn = new FixedBitsNode(nn, tran, tranBitCount);
    bb += tranBitCount;
    return new EncodingState(nn, newMode, 0, bb);
  }

  public final EncodingState transitionWithLength(int newMode, int len) {
    SegmentNode nn = node;
    int tranBitCount = (mode == 2 ? 4 : 5);
    int tran = CodeTables.SHIFT_CODES[mode][newMode];
    nn = new FixedBitsNode(nn, tran, tranBitCount);
    nn = new FixedBitsNode(nn, len, 5);
    return new EncodingState(nn, mode, 0, bitLength + tranBitCount + 5);
  }

  @Override
  public final String toString() {
    return String.format(
      "%s bits=%d bytes=%d", CodeTables.MODE_NAMES[mode], bitLength, charCount);
  }
}
