// Stand-in for CameraX's UseCase (CameraX is not served; a camera is a device): the camera a use case is bound to.
package androidx.camera.core;

public abstract class UseCase {
    private Camera camera;

    /** The bound camera, or null while unbound. */
    public Camera getCamera() {
        return camera;
    }

    void onBind(Camera camera) {
        this.camera = camera;
    }
}
