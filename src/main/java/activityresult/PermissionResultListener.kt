/*
 * Single callback that receives the permission outcome as an untyped value.
 */
package activityresult

/**
 * Told the answer to a runtime permission request; [granted] is a Boolean.
 */
interface PermissionResultListener {
    fun onPermissionResult(granted: Any?)
}
