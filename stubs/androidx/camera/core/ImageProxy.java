// Stand-in for CameraX's ImageProxy (CameraX is not served; a camera is a device): a captured image's planes and info.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    int getWidth();

    int getHeight();

    @Override
    void close();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
