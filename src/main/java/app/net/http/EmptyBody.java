/*
 * Concrete NullBody with no members of its own; NullBody.EMPTY holds one.
 */
package app.net.http;

public final class EmptyBody extends NullBody {
}
