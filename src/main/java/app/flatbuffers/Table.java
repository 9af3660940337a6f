package app.flatbuffers;

import com.google.flatbuffers.Utf8Safe;
import java.nio.ByteBuffer;

public class Table {
  public int bb_pos;
  public int vtable_size;
  public ByteBuffer bb;
  public int vtable;

  // Makes sure the shared factory exists before any table is read.
  public Table() {
    if (TableDefaults.factory == null) {
      TableDefaults.factory = new Utf8Safe();
    }
  }

  /**
   * Returns the vtable entry for the field, or 0 when the offset is not below vtable_size.
   */
  public final int __offset(int fieldVariable) {
    return fieldVariable < vtable_size ? bb.getShort(vtable + fieldVariable) : 0;
  }
}
