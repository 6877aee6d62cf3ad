// Stand-in for PermissionProxy of the MPermissions library (com.zhy:mpermission-api), which no registry serves:
// the interface the app's <Host>$$PermissionProxy classes implement, with exactly the methods they implement.
package com.zhy.m.permission;

public interface PermissionProxy<T> {

    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
