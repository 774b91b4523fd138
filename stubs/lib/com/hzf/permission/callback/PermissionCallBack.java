/*
 * Stand-in for the HZFPermission library's callback, which no registry here serves.
 */
package com.hzf.permission.callback;

public interface PermissionCallBack {

    /**
     * true when every permission asked for is granted.
     */
    void permissionCallBack(boolean result);
}
