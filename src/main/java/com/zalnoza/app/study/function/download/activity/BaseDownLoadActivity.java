/*
 * Base activity for screens that download course videos through the Aliyun download manager and
 * record them in a local database. The flow starts with getStsToken, which requests temporary
 * credentials and passes them to download or downloadForNotDownSuccess; both are empty here and
 * left for subclasses to override. prepareDown inserts each resource row, skips finished or
 * already queued videos, and hands the rest to createDown, which gives a VidSts to the manager.
 * getPlayAuth attaches the play token and domain to a prepared media item before adding it to the
 * manager, and updateResDownLoadSuccess marks the row finished. insertCourse stores the cover path
 * that downLoadImage last computed.
 */
package com.zalnoza.app.study.function.download.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.aliyun.player.VidPlayerConfigGen;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidSts;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.download.AliDownLoadConfig;
import com.zalnoza.app.study.download.db.CourseBean;
import com.zalnoza.app.study.download.db.DownloadDBHelper;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.entity.request.AliGetStsTokenReqEntity;
import com.zalnoza.app.study.entity.response.AliGetStsRespEntity;
import com.zalnoza.app.study.entity.response.AliPlayAuthRespEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.Storage;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.listener.AliCopyEncryptedFileListener;
import com.zalnoza.app.study.listener.HasStoragePermissionListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// 提供整合aliplayer相关代码，与服务器交流相关代码

@Deprecated
public class BaseDownLoadActivity <P extends BasePresenter> extends MyActivity<P> {

    /**
     * PLAY_DOMAIN is also the key under which getPlayAuth stores the play domain in the player
     * config.
     */
    public static final String SOURCE_ID="sourceId";
    public static final String SOURCE_TYPE ="sourceType";
    public static final String COURSE_ID="courseId";
    public static final String COURSE_CLASS_ID="courseClassId";
    public static final String PLAY_DOMAIN="PlayDomain";  //播放域名的key

    /**
     * userId is read from preferences in initView and written into each resource and course row
     * built here. parentId starts at 0 and is copied into currentTopId of each new resource.
     */
    public int userId=0;
    public int parentId=0;

    /**
     * Set by downLoadImage even when the file already exists, then stored as the cover of the
     * course that insertCourse creates, so downLoadImage has to run first.
     */
    public String downCourseCoverPath;

    //数据库相关
    DownloadDBHelper dbHelper;

    //所有与服务器请求的链接
    public Disposable getStsToken;  //获取STS临时凭证
    /**
     * Each field holds the subscription of the latest request of its kind; a new call replaces the
     * previous reference.
     */
    public Disposable getPlayAuth;//获取playAuth
    public Disposable downLoadImage;

    //阿里云网络请求的相关参数
    public static final int HANDLER_DOWNLOAD = 1002; //下载方法
    /**
     * Message codes that the copy listener below sends to mHandler. mHandler is not assigned in
     * this class, so a subclass must set it before a copy result arrives.
     */
    public static final int HANDLER_STOP = 1003; //停止下载
    public AliyunDownloadManager mDownloadManager; //阿里下载管理实例
    protected Handler mHandler;


    public boolean isFirstCome=true;


    @Override
    protected int getLayoutId() {
        // Returns 0, so this class supplies no layout of its own.
        return 0;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        dbHelper = DownloadDBHelper.getInstance(this);
        //全局配置
        AliDownLoadConfig.downloadConfig();
        mDownloadManager = AliyunDownloadManager.getInstance(getApplicationContext());
        // Falls back to 0 when no user id is stored.
        userId=SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
    }

    @Override
    protected void initData() {

    }


    // 记录已提交下载的视频id，onResume时清除
    List<String> overDownloadAliVideoIds=new ArrayList<>();

    /**
     * Cleared together with the submitted id list on each resume.
     */
    List<ResourceBean> downNoSuccess=new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Because these are cleared on every resume, the record of submitted video ids only covers
        // the current foreground session.
        overDownloadAliVideoIds.clear();
        downNoSuccess.clear();
    }



    // 下载出错时按错误码提示
    public void downLoadErrorHandle(ErrorCode errorCode, final AliyunDownloadManager downloadManager, AliyunDownloadMediaInfo mediaInfo) {
        // Unknown and I/O errors are only logged, and only when a manager is given. Switch-off,
        // write, network, space and clean errors each show a toast. Any other code is ignored, and
        // mediaInfo is not read.
        switch (errorCode) {
            case ERROR_UNKNOWN:
            case ERROR_UNKNOWN_ERROR:
            case ERROR_GENERAL_EIO:
                if (null != downloadManager){
                    Log.d("yxm","=====未知异常===");
                }
                break;
             case DOWNLOAD_ERROR_DOWNLOAD_SWITCH_OFF:
                ToastUtils.show("下载功能被关闭，请联系客服");
                break;
            case DOWNLOAD_ERROR_WRITE_ERROR:
                ToastUtils.show("下载文件出错,请重新下载");
                break;
            case DOWNLOAD_ERROR_NET_ERROR:
            case DOWNLOAD_ERROR_URL_CANNOT_REACH:
                ToastUtils.show("网络异常,请重新下载");
                break;
            case DOWNLOAD_ERROR_NO_SPACE:
                ToastUtils.show("剩余存储空间不足，请删除部分文件后下载");
                break;
            case DOWNLOAD_ERROR_CLEAN_WRONG_STATUS:
            case DOWNLOAD_ERROR_CLEAN_INVALID_PARAM:
                ToastUtils.show("删除文件出错，请重新删除");
                break;
            default:
                break;

        }



    }


    /**
     *  所有人都需要使用的相关视频下载与读取的方法，抽离出来
     */

    // 显示目录列表&视频下载列表为空的情况
    public void showVideoEmptyView(BaseQuickAdapter mAdapter,View addView){
        // An empty adapter gets the placeholder and addView is hidden; a non-empty adapter shows
        // addView. A null addView is allowed in both branches.
        if (mAdapter==null){return;}
        if (mAdapter.getData().size()==0){
            setAdapterEmptyView(mAdapter, "暂无可下载的课程", R.drawable.ic_empty_video_list,false, null);
            if (addView!=null){
                addView.setVisibility(View.GONE);
            }
        }else {
            if (addView!=null){
                addView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 下载课程封面图片，已存在则不再下载
     */
    public void downLoadImage(int courseId,String courseCoverUrl){
        String coursePath = Storage.getImageDir(this).getPath();
        // The name is the course id plus an underscore, so course 42 gives "42_.jpg" and each
        // course has one cover file in the image directory.
        String imageName = courseId + "_" + ".jpg";
        // Assigned before the existence check, so insertCourse still gets the path when no
        // download is needed.
        downCourseCoverPath = coursePath + File.separator + imageName;
        File coverFile=new File(coursePath,imageName);//找到封面的下载文件，若有则不下
        if (coverFile.exists()){
            return;
        }
        downLoadImage=RxHttpConfig.downLoadFile(courseCoverUrl,downCourseCoverPath,null);
    }


    // 新建一个下载资源
    public ResourceBean newResourceBean(int courseId,String teacherName,String videoId,int resourceId,
                                        int duration,double size,String resourceName,int resourceType,int status ){
        // The status is stored as given; prepareDown later overwrites it with 2 or 3.
        ResourceBean resourceBean = new ResourceBean();
        resourceBean.courseId=courseId;
        resourceBean.lecturerName=teacherName;
        resourceBean.userId=userId;
        resourceBean.currentTopId=parentId;
        resourceBean.videoId=videoId;
        resourceBean.resourceId=resourceId;
        resourceBean.resourceDuration=duration;
        resourceBean.resourceSize=size;
        resourceBean.resourceName=resourceName;
        resourceBean.resourceType=resourceType;
        resourceBean.status=status;
        return resourceBean;
    }


    // 下载成功更新数据库
    public void updateResDownLoadSuccess(AliyunDownloadMediaInfo allRecordDownLoadMediaInfo){
        ResourceBean resourceBean = new ResourceBean();
        // 3 is the finished status, the same value prepareDown treats as already downloaded.
        resourceBean.status=3;
        // Bytes to megabytes, e.g. 5,242,880 bytes / 1024 / 1024 = 5.0.
        resourceBean.resourceSize= allRecordDownLoadMediaInfo.getSize()/1024f/1024f;  //    1024*1024算出MB
        resourceBean.resourceLocalPath=allRecordDownLoadMediaInfo.getSavePath();
        resourceBean.videoId=allRecordDownLoadMediaInfo.getVid();
        resourceBean.userId=userId;
        // Only status, size, local path, video id and user id are filled; the helper receives the
        // video id to find the row.
        dbHelper.updateResStatuesByVid(resourceBean);
    }


    // 在数据库中新建一个课程
    public void insertCourse(int courseId, boolean isEndResource, String courseName, int courseType){
        if (dbHelper==null){
            return;
        }
        CourseBean course=new CourseBean();
        course.majorName= SPHelper.getMajorName();
        course.parentId=0;
        course.userId=userId;
        course.courseId=courseId;
        course.courseType=courseType;
        course.courseName=courseName;
        // CourseBean turns the boolean into the flag value that is stored.
        course.resourceEndFlag=course.getResourceEndFlag(isEndResource);
        course.cover=downCourseCoverPath;
        dbHelper.insertCourse(course);
    }


    //添加下载资源
    public void createDown(int resourceId, String videoId, AliGetStsRespEntity.DataEntity data) {
        //记录已提交下载的视频id
        overDownloadAliVideoIds.add(videoId);
        // The STS credentials from the server let the manager fetch this vid. The title carries
        // the resource id as text, e.g. 17 becomes "17".
        VidSts sts=new VidSts();
        sts.setVid(videoId);
        sts.setAccessKeyId(data.getAccessKeyId());
        sts.setAccessKeySecret(data.getAccessKeySecret());
        sts.setSecurityToken(data.getSecurityToken());
        sts.setTitle(resourceId+"");

        // On a false result only the loading dialog is dismissed; the video id stays in
        // overDownloadAliVideoIds.
        boolean success = mDownloadManager.prepareDownload(sts);
        if (!success){
            Log.d("yxm","----mDownloadManager.prepareDownload-------error");
            dismissLoadingDialog();
        }

    }


    // 下载具体方法-->创建具体下载资源文件
    public void prepareDown(AliGetStsRespEntity.DataEntity data, List<ResourceBean> downList) {
        // A null or empty list only dismisses the loading dialog started by getStsToken.
        if (downList==null||downList.size()==0){
            dismissLoadingDialog();
        }else {
            int count=0;
            for (ResourceBean resourceBean:downList){
                //创建资源前先 dbHelper之前插入
                int result = dbHelper.insertResource(resourceBean);
                // A result of 3 means the row is already finished, so the bean takes that status
                // and no task is created.
                if (result==3){
                    resourceBean.status=result;
                    continue;
                }
                //创建资源前先 mDownloadManager之前插入(在列表中则不用处理)
                boolean isDowning=mDownloadManager.isInList(resourceBean.videoId);
                // Videos the manager already holds are skipped without changing their row.
                if (isDowning){
                    continue;
                }
                // Only new tasks are counted, and status 2 is saved before the manager is asked.
                // For example, three resources with one finished and one queued give count 1.
                count++;
                resourceBean.status=2;
                dbHelper.updateResourceStatus(resourceBean);
                createDown(resourceBean.resourceId,resourceBean.videoId,data);
            }
            if (count==0){
                //没有需要新建的下载任务，则消除loading
                dismissLoadingDialog();
            }
        }
    }


    // 获取playAuth
    public void getPlayAuth(AliyunDownloadMediaInfo mediaInfo, AliyunDownloadManager downloadManager, String videoId ){
        // The video id goes into the URL path.
        getPlayAuth=RxHttpConfig.get("/app/course/playAuth/"+videoId, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)){
                    dismissLoadingDialog();
                    return ;
                }
                AliPlayAuthRespEntity aliPlayAuthRespEntity = GsonHelper.toBean(s, AliPlayAuthRespEntity.class);
                if (aliPlayAuthRespEntity==null){
                    dismissLoadingDialog();
                    return ;
                }
                int code = aliPlayAuthRespEntity.getCode();
                // Code 1 is success, 14004 sends the user to login, and any other code shows the
                // server's message.
                switch (code){
                    case 1:
                        AliPlayAuthRespEntity.DataEntity data = aliPlayAuthRespEntity.getData();
                        if (data==null){
                            dismissLoadingDialog();
                            return;
                        }
                        VidPlayerConfigGen vidPlayerConfigGen=new VidPlayerConfigGen();
                        vidPlayerConfigGen.setMtsHlsUriToken(data.getMtsHlsUriToken());
                        vidPlayerConfigGen.addPlayerConfig(PLAY_DOMAIN,data.getPlayDomain());
                        // The token and play domain are set on the media item's VidSts before it
                        // is added, so the manager downloads with this configuration.
                        mediaInfo.getVidSts().setPlayConfig(vidPlayerConfigGen);
                        downloadManager.myAddDownLoad(mediaInfo);
                        break;
                    case 14004:
                        dismissLoadingDialog();
                        goToLogin();
                        break;
                        default:
                            dismissLoadingDialog();
                            ToastUtils.show(aliPlayAuthRespEntity.getMsg());
                            break;
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }
        });

    }


    // 获取阿里云的授权token
    public void getStsToken(boolean flag) {
        showLoadingDialog();
        AliGetStsTokenReqEntity aliGetStsTokenReqEntity=new AliGetStsTokenReqEntity();
        // Asks for credentials valid for 3600 seconds, i.e. one hour.
        aliGetStsTokenReqEntity.setDurationSeconds(3600);
        getStsToken=RxHttpConfig.post(aliGetStsTokenReqEntity, "/app/course/query/vod/sts", new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                // The dialog is closed as soon as any response arrives, before the body is
                // checked.
                dismissLoadingDialog();
                if (TextUtils.isEmpty(s)){
                    return;
                }
                AliGetStsRespEntity aliGetStsRespEntity = GsonHelper.toBean(s, AliGetStsRespEntity.class);
                if (aliGetStsRespEntity==null){
                    return;
                }
                int code = aliGetStsRespEntity.getCode();
                switch (code){
                    case 1:
                        AliGetStsRespEntity.DataEntity data = aliGetStsRespEntity.getData();
                        if (data==null){
                            return;
                        }
                        // true runs download, the path taken by the download-all dialog; false
                        // runs downloadForNotDownSuccess.
                        if (flag){
                            download(data);
                        }else {
                            downloadForNotDownSuccess(data);
                        }
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(aliGetStsRespEntity.getMsg());
                        break;
                    }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }
        });

    }


    // 需要重写的方法
    protected void download(AliGetStsRespEntity.DataEntity data) {
    }

    protected void downloadForNotDownSuccess(AliGetStsRespEntity.DataEntity data){

    };

    /**
     * When permission is held, the encrypted file is copied and the result goes to
     * aliCopyEncryptedFileListener; otherwise only the loading dialog is closed. noPermission
     * shows a toast and opens the permission settings screen.
     */
    HasStoragePermissionListener hasStoragePermissionListener=new HasStoragePermissionListener() {
        @Override
        public void hasPermission(boolean hasPermission) {
            if (hasPermission){
                copyEncryptedFile(aliCopyEncryptedFileListener);
            }else {
                dismissLoadingDialog();
            }
        }

        @Override
        public void cancel() {

        }
        @Override
        public void noPermission() {
            ToastUtils.show("下载必须您同意存取内存卡权限");
            XXPermissions.startPermissionActivity(BaseDownLoadActivity.this);
        }
    };

    /**
     * 复制加密文件结果监听
     */
    AliCopyEncryptedFileListener aliCopyEncryptedFileListener=success -> {
        // Turns the copy result into a handler message: success sends HANDLER_DOWNLOAD, failure
        // sends HANDLER_STOP.
        if (success){
            mHandler.sendEmptyMessage(HANDLER_DOWNLOAD);
        } else {
            mHandler.sendEmptyMessage(HANDLER_STOP);
        }


    };

    //Dialog准备下载全部视频
    public void showDialogForDownAll() {
        // Confirming requests STS credentials with flag true, which leads to download; cancelling
        // only closes the loading dialog and this dialog.
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定下载全部视频吗？")
                .setCancel("取消")
                .setConfirm("全部下载")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();
                        getStsToken(true);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dismissLoadingDialog();
                        dialog.cancel();
                    }
                }).show();
    }


}
