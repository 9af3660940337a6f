package result;

/**
 * EMPTY is a single shared instance built with null; value is untyped.
 */
public final class Result extends StateHolder {
   public static final DefaultConstructorStub EMPTY = new DefaultConstructorStub(null);
   public Object value;
}
