/*
 * Callback interface that receives a File through onFileReady.
 */
package app.file;

import java.io.File;

public interface FileListener {
    void onFileReady(File file);
}
