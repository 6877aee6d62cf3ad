// Stand-in for MPermissions of the MPermissions library (com.zhy:mpermission-api), which no registry serves: asks
// for runtime permissions with the platform API and routes the answer to the host's <Host>$$PermissionProxy class.
// Written from the app's calls.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {

    private static final String PROXY_SUFFIX = "$$PermissionProxy";

    /**
     * Permissions already held (or a system below API 23) lead straight to the grant handler; otherwise the
     * answer arrives in the activity's onRequestPermissionsResult.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        String[] missing = missingPermissions(activity, permissions);
        if (missing.length == 0) {
            dispatch(activity, requestCode, true);
        } else {
            activity.requestPermissions(missing, requestCode);
        }
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        String[] missing = missingPermissions(fragment.getActivity(), permissions);
        if (missing.length == 0) {
            dispatch(fragment, requestCode, true);
        } else {
            fragment.requestPermissions(missing, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        dispatch(activity, requestCode, allGranted(grantResults));
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        dispatch(fragment, requestCode, allGranted(grantResults));
    }

    private static String[] missingPermissions(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing.toArray(new String[missing.size()]);
    }

    /**
     * An empty result (the request was interrupted) counts as denied.
     */
    private static boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static void dispatch(Object target, int requestCode, boolean granted) {
        PermissionProxy<Object> proxy;
        try {
            proxy = (PermissionProxy<Object>) Class.forName(target.getClass().getName() + PROXY_SUFFIX).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // A host without a proxy has no handlers to call.
            return;
        }
        if (granted) {
            proxy.grant(target, requestCode);
        } else {
            proxy.denied(target, requestCode);
        }
    }
}
