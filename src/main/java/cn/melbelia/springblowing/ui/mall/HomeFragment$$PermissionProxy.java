/*
 * Routes runtime-permission results for HomeFragment by request code: code 4 calls
 * requestContactSuccess when granted and requestContactFailed when denied. No rationale is ever
 * requested, and any other code does nothing.
 */
package cn.melbelia.springblowing.ui.mall;

import com.zhy.m.permission.PermissionProxy;

// Generated code. Do not modify!
public class HomeFragment$$PermissionProxy implements PermissionProxy<HomeFragment> {
  @Override
  public void grant(HomeFragment source, int requestCode) {
    switch (requestCode) {
      case 4:  source.requestContactSuccess();
               break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 4:  return false;
      default: return false;
    }
  }

  @Override
  public void denied(HomeFragment source, int requestCode) {
    switch (requestCode) {
      case 4:  source.requestContactFailed();
               break;
    }
  }

  @Override
  public void rationale(HomeFragment source, int requestCode) {
    switch (requestCode) {
      default: break;
    }
  }
}
