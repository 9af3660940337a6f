/*
 * The single method that PermissionRequest calls once every permission is granted.
 */
package hj;

/**
 * What runs once a permission request is granted (see permission.PermissionRequest).
 */
public abstract class PermissionGrantedAction {
    public abstract void a();
}
