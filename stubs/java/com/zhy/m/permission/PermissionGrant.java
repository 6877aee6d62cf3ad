// Stand-in for the PermissionGrant annotation of the MPermissions library (com.zhy:mpermission-api), which no
// registry serves. A marker only: the proxies that call the marked methods are already in the app's sources.
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface PermissionGrant {
    int value();
}
