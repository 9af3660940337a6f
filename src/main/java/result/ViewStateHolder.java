/*
 * Holds one mutable state field that callers read and set directly.
 */
package result;

/**
 * Mutable holder for a view state that starts at INITIAL.
 */
public final class ViewStateHolder {
   public ViewState state = ViewState.INITIAL;
}
