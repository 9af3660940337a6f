/*
 * Holds the process-wide Utf8Safe instance that Table's constructor creates lazily.
 */
package app.flatbuffers;

import com.google.flatbuffers.Utf8Safe;

public abstract class TableDefaults {
  public static Utf8Safe factory;
}
