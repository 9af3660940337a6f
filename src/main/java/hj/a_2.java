package hj;

/**
 * What runs once a permission request is granted (see permission.PermissionRequest).
 */
public abstract class a_2 {
    public abstract void a();
}
