/*
 * Compares free space on the storage holding downloadPath, external or internal as StorageUtil
 * decides, against StorageUtil thresholds.
 */
package com.zalnoza.app.study.download;

import com.aliyun.vodplayerview.utils.download.StorageUtil;

public class StorageHelper {
    /**
     * Returns true when free space minus totalSize/1024 is still above MINIST_STORAGE_SIZE; a
     * non-positive free size returns false.
     */
    public static boolean isStorageAlarm(String downloadPath,long totalSize){
        long availableSize = 0;
        if (StorageUtil.isExternalMemoryPath(downloadPath)){
            availableSize = StorageUtil.getAvailableExternalMemorySize();
        }else {
            availableSize = StorageUtil.getAvailableInternalMemorySize();
        }

        if (availableSize<=0){
            return false;
        }
        if (availableSize - (totalSize/1024)>StorageUtil.MINIST_STORAGE_SIZE){
            return true;
        }
        return false;
    }

    /**
     * Opposite test: true when free space is positive but below MIN_STORAGE_SIZE.
     */
    public static boolean isStorageAlarm(String downloadPath){
        long availableSize = 0;
        if (StorageUtil.isExternalMemoryPath(downloadPath)){
            availableSize = StorageUtil.getAvailableExternalMemorySize();
        }else {
            availableSize = StorageUtil.getAvailableInternalMemorySize();
        }

        if (availableSize<=0){
            return false;
        }
        if (availableSize < StorageUtil.MIN_STORAGE_SIZE){
            return true;
        }
        return false;
    }
}
