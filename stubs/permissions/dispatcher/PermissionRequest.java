// Stand-in for PermissionsDispatcher 4.x (permissions.dispatcher.PermissionRequest): a pending
// permission request shown with a rationale, which the user either lets go ahead or cancels.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
