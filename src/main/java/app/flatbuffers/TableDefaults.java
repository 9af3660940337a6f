package app.flatbuffers;

public abstract class TableDefaults {
  /**
   * Null until the first Table is constructed, which creates it.
   */
  public static TableFactory factory;
}
