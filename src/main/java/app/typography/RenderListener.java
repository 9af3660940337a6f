/*
 * Callbacks for a decode path with its codes, and for a dispatch result with a failure object.
 */
package app.typography;

import com.bumptech.glide.load.engine.LoadPath;
import dispatch.DispatchFunction;

import java.util.ArrayList;

public interface RenderListener {
    void onDecodePath(LoadPath path, int code, ArrayList codes, LoadPath paths);

    void onResult(DispatchFunction loadPath, Object failure);
}
