/*
 * Builds a map from each camera ID to the IDs it can run with at the same time, using the camera
 * manager's sets of concurrent IDs. findConcurrentCamera then returns the first partner of an ID
 * that also appears in cameraInfos. If the sets can't be read, the failure is logged and the map
 * stays empty.
 */
package app.camera2;

import androidx.annotation.NonNull;

import com.facebook.appevents.m_2;

import f0.a_2;
import h0.x_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import p8.e_2;

import x.y_2;

import y.g_2;
import y.w_2;

public final class Camera2Coordinator implements a_2 {
  public final ArrayList items = new ArrayList();
  public final ArrayList cameraInfos = new ArrayList();
  public final HashMap concurrentCameraPairs = new HashMap();
  public int status = 0;
  public Set concurrentCameraIdSets = new HashSet();

  public Camera2Coordinator(@NonNull w_2 manager) {
    try {
      Set set = manager.a.k();
      this.concurrentCameraIdSets = set;
    }
    catch (g_2 e) {
      e_2.g("Camera2CameraCoordinator", "Failed to get concurrent camera ids");
    }

    for (Object eachConcurrentSet : this.concurrentCameraIdSets) {
      List eachConcurrentIds = new ArrayList((Set) eachConcurrentSet);
      HashMap cameraPairsMap;
      String id0;

      // Sets with fewer than two IDs are skipped. Only the first two IDs, in the set's iteration
      // order, are paired, so a set of three links just two of them.
      if (eachConcurrentIds.size() >= 2) {
        id0 = (String) eachConcurrentIds.get(0);
        String id1 = (String) eachConcurrentIds.get(1);
        cameraPairsMap = this.concurrentCameraPairs;
        if (!cameraPairsMap.containsKey(id0))
          cameraPairsMap.put(id0, new ArrayList());

        if (!cameraPairsMap.containsKey(id1)) {
          cameraPairsMap.put(id1, new ArrayList());
        }

        ((List) cameraPairsMap.get(id0)).add((String) eachConcurrentIds.get(1));
        ((List) cameraPairsMap.get(id1)).add((String) eachConcurrentIds.get(0));
      }
    }
  }

  public final String findConcurrentCamera(final String id) {
    HashMap cameraPairsMap;
    x_2 camera2CameraInfoImpl;
    Iterator cameraPairsIterator;

    cameraPairsMap = this.concurrentCameraPairs;
    if (!cameraPairsMap.containsKey(id))
      return null;

    // Partners are tried in the order they were added, and cameraInfos is scanned for each one.
    // The first match is returned, or null if there is none.
    cameraPairsIterator = ((List) cameraPairsMap.get(id)).iterator();
    while (cameraPairsIterator.hasNext()) {
      String eachCameraId = (String) cameraPairsIterator.next();
      for (Object eachCamera : this.cameraInfos) {
        camera2CameraInfoImpl = ((x_2) eachCamera).i();
        m_2.a("CameraInfo doesn't contain Camera2 implementation.", camera2CameraInfoImpl instanceof y_2);

        String camera2CameraId = ((y_2) camera2CameraInfoImpl).c.a.a;
        if (eachCameraId.equals(camera2CameraId))
          return eachCameraId;
      }
    }

    return null;
  }
}
