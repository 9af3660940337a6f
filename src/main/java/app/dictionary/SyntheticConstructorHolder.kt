/*
 * Class with only a private constructor and no members, so it cannot be instantiated from outside.
 */
package app.dictionary

class SyntheticConstructorHolder private constructor()
