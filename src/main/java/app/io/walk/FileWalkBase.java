/*
 * Empty class with no fields or methods.
 */
package app.io.walk;

public class FileWalkBase {
}
