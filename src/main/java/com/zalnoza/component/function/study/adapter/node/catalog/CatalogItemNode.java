package com.zalnoza.component.function.study.adapter.node.catalog;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A single catalog row. The coded int fields take the values listed in their comments.
 */
public class CatalogItemNode extends BaseNode {
    public int resourceAttributeType;//1=课件1 2=视频 3=习题 4=直播 5=语音 6=文档 7=课程
    public int topCourseAttributeType;//该属性:7表示这是一个课程 1=课件1 2=视频 3=习题 4=直播 5=语音 6=文档 7=课程的上级就是课程

    public int topCourseId;
    public int courseId;
    public int resourceId;
    public String resourceTitle;
    public int resourceSelfType;
    public int sort;
    public String videoId;
    public String lecturerName;
    public String lecturerHeadPic;
    public String lecturerDefaultPhoto;
    public int duration;//直播、视频 时长（秒）
    public int auditionDuration;// 试看时长（秒）
    public String liveStartTime;// 直播开始（时间）单位分
    public String liveEndTime;// 直播结束（时间）单位分
    public int courseLiveType;//0=直播 1=录播 2=转直播 3=转瞬联录播  
    public int playbackStatus;//后台录播状态	0=未处理  1=处理中  2=已完成  -1=失败
    public int playbackType;	//返回当前视频播放视频类型  0=点播视频  1=连接MP4  2=m3u8播放列表-HLS

    public int saleType;// 销售类型	0=免费 1=单卖 2-订阅
	public boolean auditionFlag;// 是否可以试看，0否，1是	0
	public boolean lastItemFlag;// 是否最后一条，0否，1是	0

    public boolean publicFlag;
    public boolean completedFlag;//是否完成目录学习（测评或习题）
    public boolean videoFlag;//是否完成目录学习（视频观看率，视频默认：大于70%算完成）
    public boolean exerciseFlag;
    public boolean handoutFlag;
    public boolean buyFlag;

    /**
     * These start as null and nothing in this class assigns them, so callers must check before
     * use.
     */
    public CourseQuestionPaperBean questionPaper;
    public List<CourseExerciseListBean> exerciseList;
    public List<CourseHandoutListBean> handoutList;

    /**
     * The error code is -1, so status checks cannot assume a non-negative value.
     */
    public int downloadStatus;   //下载状态     0 = 初始状态（可下载）    1 = 准备中（已添加至队列中）   2 = 下载中   3 = 已完成  -1 = 出错
    public double fileSize;      //文件大小即缓存大小单位M（已下载完成）
    public int downloadProgress; //文件下载进度（准备中）
    public int titleTextColor;   //0=正常(灰色)  1=播放中(蓝色)（视频下载）
    public boolean selectedFlag; //是否选中	0
    public boolean lastWatchFlag;//是否最后播放的视频，0否，1是	0

    public boolean firstItemFlag;//直播第一条


    @Override
    public List<BaseNode> getChildNode() {
        // Returning null makes this a leaf, so the node adapter adds no child rows beneath it.
        return null;
    }

    /**
     * The nested beans do not extend BaseNode, so they cannot be placed in the adapter's list as
     * rows of their own.
     */
    public static class CourseQuestionPaperBean {
        public int resourceAttributeType;//1=课件1 2=视频 3=习题 4=直播 5=语音 6=文档 7=课程
        public int resourceId;
        public int questionPaperId;
        public String questionPaperName;
        public boolean completedFlag;//是否完成
        public int questionNum;
        public int userPosition;//当前完成度
    }

    public static class CourseExerciseListBean {
        public int groupId;
        public String groupName;
        public int questionNum;
        public boolean completedFlag;
    }

    public static class CourseHandoutListBean {
        public int resourceFileId;
        public String fileName;
        public String originFileName;
        public String fileUrl;
        public String fileFormat;
        /**
         * Fractional megabytes, e.g. 2.5 for a file of two and a half MB.
         */
        public double fileSize;//MB

        public int downloadStatus;   //0 = 初始状态（可下载）    1 = 准备中（已添加至队列中）   2 = 下载中   3 = 已完成  -1 = 出错
        public int downloadProgress;//准备中的进度
        public boolean selectedFlag;//是否选中
    }
}
