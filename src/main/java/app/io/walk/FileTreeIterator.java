/*
 * Walks a file tree lazily from walk.start, keeping one walk state per open directory on a stack.
 * The constructor seeds the stack in one of three ways: a directory state chosen by
 * walk.direction, a single-file state for a plain file, or nothing for a path that is neither,
 * which finishes the walk at once. computeNext asks the top state for its next file and pops
 * states that are exhausted. It pushes a new state for each subdirectory reached below
 * walk.maxDepth and otherwise hands the file out.
 */
package app.io.walk;

import java.io.File;
import java.util.ArrayDeque;

import errors.IllegalBranchException;
import iterators.ComputingIterator;

public final class FileTreeIterator extends ComputingIterator {

    /**
     * Stack of WalkState objects; its size is the current depth compared against walk.maxDepth.
     */
    public final ArrayDeque stack;

    public final FileTreeWalk walk;

    public FileTreeIterator(FileTreeWalk fileTreeWalk) {
        this.walk = fileTreeWalk;
        ArrayDeque arrayDeque = new ArrayDeque();
        this.stack = arrayDeque;
        File file = fileTreeWalk.start;
        if (file.isDirectory()) {
            arrayDeque.push(createState(file));
        } else if (file.isFile()) {
            arrayDeque.push(new SingleFileState(this, file));
        } else {
            this.state = 2;
        }
    }

    @Override
    public final void computeNext() {
        File file;
        while (true) {
            ArrayDeque arrayDeque = this.stack;
            WalkState walkState = (WalkState) arrayDeque.peek();
            if (walkState == null) {
                file = null;
                break;
            }
            file = walkState.next();
            if (file == null) {
                // A null from next() means this state is exhausted; popping it resumes the parent
                // directory on the next pass of the loop.
                arrayDeque.pop();
            } else {
                // A file equal to the state's root is emitted rather than given a new state.
                // Example with maxDepth 1: the start state alone makes the size 1, so
                // subdirectories of start are emitted but never entered.
                File file2 = walkState.root;
                // Descend only into subdirectories while below the maximum depth
                if (file.equals(file2) || !file.isDirectory() || arrayDeque.size() >= this.walk.maxDepth) {
                    break;
                } else {
                    arrayDeque.push(createState(file));
                }
            }
        }
        if (file != null) {
            this.nextValue = file;
            this.state = 1;
            return;
        }
        this.state = 2;
    }

    /**
     * Ordinal 0 of walk.direction gives a top-down state and 1 a bottom-up state; any other
     * ordinal throws IllegalBranchException.
     */
    public final DirectoryWalkState createState(File file) {
        int ordinal = this.walk.direction.ordinal();
        if (ordinal == 0) {
            return new TopDownDirectoryState(this, file);
        }
        if (ordinal == 1) {
            return new BottomUpDirectoryState(this, file);
        }
        throw new IllegalBranchException();
    }
}
