/*
 * Sets up the Aliyun player for downloading: it starts its private service with the application
 * instance and the encrypted file's path, then turns off HTTP/2 for all players.
 */
package com.zalnoza.app.study.download;

import com.aliyun.player.AliPlayerGlobalSettings;
import com.aliyun.private_service.PrivateService;
import com.zalnoza.app.study.helper.Storage;
import com.zalnoza.component.function.app.ZalnoZaApplication;

public class AliDownLoadConfig {

    public static void downloadConfig(){
        PrivateService.initService(ZalnoZaApplication.getInstance(), Storage.getEncryptedFile().toString());
        AliPlayerGlobalSettings.setUseHttp2(false);
    }
}
