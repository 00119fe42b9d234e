/*
 * Finds a finished local download of a resource for the user whose id is stored in preferences,
 * and returns null unless its file is still on disk.
 */
package com.zalnoza.app.study.download;

import android.content.Context;
import android.text.TextUtils;

import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.download.db.DownloadDBHelper;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.helper.SPHelper;

import java.io.File;
import java.util.List;

public class DownloadUtil {

    /**
     * 根据resourceId查询当前用户对应的ResourceBean，取第一个；
     * 本地路径为空或文件不存在时返回null
     */
    public static ResourceBean queryResource(Context context, int resourceId){
        // When no user id is stored, the default of 0 is passed to the query instead.
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        List<ResourceBean> resourceBeans = DownloadDBHelper.getInstance(context).queryResByResourceIdWithSuccess(resourceId, userId);
        if (resourceBeans == null || resourceBeans.size() == 0)
            return null;

        // Only the first match is checked. If its path is empty or its file is gone, null is
        // returned even when a later row might still be valid.
        ResourceBean resourceBean = resourceBeans.get(0);
        if (TextUtils.isEmpty(resourceBean.resourceLocalPath))
            return null;

        // A path stored in the database can point to a file that has since been deleted, so the
        // file must exist before the bean is returned.
        if (!new File(resourceBean.resourceLocalPath).exists())
            return null;

        return resourceBean;
    }
}
