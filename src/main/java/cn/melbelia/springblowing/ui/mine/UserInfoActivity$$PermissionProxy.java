/*
 * Routes the results of UserInfoActivity's permission requests back into the activity: for request
 * code 4, grant calls requestCameraSuccess and denied calls requestCameraFailed, while any other
 * code does nothing. needShowRationale returns false for every code and rationale is empty.
 */
package cn.melbelia.springblowing.ui.mine;

import com.zhy.m.permission.PermissionProxy;

public class UserInfoActivity$$PermissionProxy implements PermissionProxy<UserInfoActivity> {

    @Override
    public void grant(UserInfoActivity source, int requestCode) {
        switch (requestCode) {
            // Code 4 is the one UserInfoActivity passes when it asks for CAMERA.
            case 4:
                source.requestCameraSuccess();
                break;
            default:
                break;

        }
    }

    @Override
    public void denied(UserInfoActivity source, int requestCode) {
        switch (requestCode) {
            case 4:
                source.requestCameraFailed();
                break;
            default:
                break;

        }
    }

    @Override
    public void rationale(UserInfoActivity source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
