/*
 * Builds a bottom sheet that shows one live session's title, time range, online count, lecturer
 * name, intro and avatar. Callers use newBuilder, which stores the data entity and then builds.
 * buildView reads that entity, so the entity has to be set before the view is built. The close
 * icon dismisses the sheet through the base class's mDialog.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.entity.response.LiveResourceRespEntity;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.glide.GlideHelper;

public class LiveInfoDialog extends BaseBottomSheetBuilder {

    /**
     * Set through setDataEntity; buildView dereferences it without a null check.
     */
    LiveResourceRespEntity.DataEntity dataEntity;

    public static BaseBottomSheetDialog newBuilder(Context context,LiveResourceRespEntity.DataEntity dataEntity){
      return new LiveInfoDialog(context)
                .setDataEntity(dataEntity)
                .build();
    }

    public LiveInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_live_info,null);
        // Fixes the sheet height from a dimension resource, converted to pixels and truncated to
        // int.
        setHeight((int)mContext.getResources().getDimension(R.dimen.dp_px_565));
        view.findViewById(R.id.iv_close).setOnClickListener(v->{
            // Guards against a click arriving while the base class holds no dialog.
            if (mDialog!=null){
                mDialog.dismiss();
            }
        } );

        LiveResourceRespEntity.DataEntity dataEntity = getDataEntity();
        TextView tvResourceName = view.findViewById(R.id.tv_resource_name);
        TextView tvLiveTime = view.findViewById(R.id.tv_live_time);
        TextView tvOnlineNum = view.findViewById(R.id.tv_online_num);
        TextView tvTeacherName = view.findViewById(R.id.tv_teacher_name);
        TextView tvTeacherInfo = view.findViewById(R.id.tv_teacher_info);
        tvResourceName.setText(dataEntity.getLiveTitle());
        // Both times are parsed with the second-precision pattern. The start keeps its day and
        // minute while the end keeps only hour and minute, giving text shaped like yyyy-MM-dd
        // 19:30-21:00.
        tvLiveTime.setText(DateUtil.formatDateStr(dataEntity.getLiveStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm") +
                "-" + DateUtil.formatDateStr(dataEntity.getLiveEndTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        // The parentheses make the entity's count and the chat manager's online count add before
        // the empty string turns the result into text, so numeric counts of 120 and 15 show as 135
        // rather than 12015.
        tvOnlineNum.setText((dataEntity.getLiveCount()+PolyvChatManager.getInstance().getOnlineCount())+"");
        tvTeacherName.setText("主讲师："+dataEntity.getLecturerName());
        tvTeacherInfo.setText(dataEntity.getLecturerIntro());

        ImageView ivTeacherHeader = view.findViewById(R.id.iv_teacher_header);
        ImageView ivTeacherHeaderBg = view.findViewById(R.id.iv_teacher_header_bg);
        GlideHelper.loadCircleImage(mContext,ivTeacherHeader,dataEntity.getLecturerHeadPic());
        // The avatar's background comes from a local drawable, loaded through the same circular
        // loader as the avatar.
        GlideHelper.loadCircleImage(mContext,ivTeacherHeaderBg,R.drawable.bg_rectangle_radius4_divider_light_grey);

        return view;
    }

    public LiveResourceRespEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    /**
     * Returns this so the factory can chain straight into build.
     */
    public LiveInfoDialog setDataEntity(LiveResourceRespEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
        return this;
    }
}
