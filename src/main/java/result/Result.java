package result;

/**
 * A screen's state (see StateHolder) and the value it carries; value is untyped.
 */
public final class Result extends StateHolder {
   public Object value;
}
