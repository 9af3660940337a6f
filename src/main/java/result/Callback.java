/*
 * Listener for an operation's outcome: completion, failure or success.
 */
package result;

public interface Callback {
   void onComplete();
   void onFailure();
   void onSuccess();
}
