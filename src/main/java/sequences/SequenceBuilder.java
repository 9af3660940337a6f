/*
 * An empty class with no members of its own.
 */
package sequences;

public class SequenceBuilder {
}
