/*
 * A singleton ad state; as a data object, its toString prints "Cancel".
 */
package app.nativead

data object Cancel : AdState()
