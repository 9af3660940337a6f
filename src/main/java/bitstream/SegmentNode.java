package bitstream;

public abstract class SegmentNode {

  public static final FixedBitsNode ROOT = new FixedBitsNode(null, 0, 0);

  public final SegmentNode prev;

  public SegmentNode(SegmentNode prev) {
    this.prev = prev;
  }

  public abstract void write(xf.a_2 output, byte[] input);
}
