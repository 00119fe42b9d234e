// Stand-in for com.hjq:xxpermissions (OnPermissionCallback): the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** @param all true when every asked permission was granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never true when a permission is denied for good (the system will not ask again) */
    default void onDenied(List<String> permissions, boolean never) {}
}
