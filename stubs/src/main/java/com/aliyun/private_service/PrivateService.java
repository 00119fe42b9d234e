// Stand-in for the Aliyun player SDK (PrivateService): the key file of Aliyun's private encryption, which the
// stand-in player and downloader do not use.
package com.aliyun.private_service;

import android.content.Context;

public final class PrivateService {
    private PrivateService() {}

    public static void initService(Context context, String encryptedFilePath) {
    }
}
