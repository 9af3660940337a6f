/*
 * Builds a Request for an owner, with null as its second argument.
 */
package app.requests

object RequestFactory {
    /**
     * Java callers can use RequestFactory.create(owner) without INSTANCE.
     */
    @JvmStatic
    fun create(owner: RequestOwner): Request = Request(owner, null)
}
