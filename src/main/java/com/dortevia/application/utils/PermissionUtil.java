/*
 * Checks, through the application's global context, whether WRITE_EXTERNAL_STORAGE is currently
 * granted.
 */
package com.dortevia.application.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.dortevia.application.NZApplication;

public class PermissionUtil {
    /**
     * 是否已获得读写SD卡的权限
     */
    public static boolean isObtainStorage() {
        // This only reports the current grant state and never requests the permission.
        return ContextCompat.checkSelfPermission(NZApplication.getGlobalContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
