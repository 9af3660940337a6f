package result;

/**
 * Mutable holder for a view state that starts at INITIAL.
 */
public final class ViewState2 {
   public ViewState state = ViewState.INITIAL;
}
