/*
 * FileWalkFailure subclass that declares no members of its own.
 */
package app.io.walk;

public class FileWalkException extends FileWalkFailure {
}
