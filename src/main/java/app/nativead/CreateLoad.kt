/*
 * The request that marks a slot active and then starts it, through the cache or a load.
 */
package app.nativead

data object CreateLoad : LoadAction()
