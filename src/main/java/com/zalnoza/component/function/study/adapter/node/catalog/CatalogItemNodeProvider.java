/*
 * Draws one leaf row of a course catalog and handles taps on it; the row can be a recorded or live
 * lesson. convert reads a CatalogItemNode and sets the play icon, the connector lines, the live
 * time span, the duration and an access tag, then fills a nested list of exercises, a question
 * paper and handouts. onClick checks login and access, gives the tapped row the main color, turns
 * the previously tapped row back to a neutral color, and posts a CourseChooseEvent. The title
 * color is state shared between the two methods: onClick writes it onto the node, and convert
 * reads it to choose the play icon. lastClickPosition carries the selection from one click to the
 * next.
 */
package com.zalnoza.component.function.study.adapter.node.catalog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.dialog.CourseHandoutDialog;
import com.zalnoza.component.event.CourseChooseEvent;
import com.zalnoza.component.event.QuestionPaperEvent;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.study.adapter.VideoCatalogAdapter;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.helper.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 目录 - 节点
 */

public class CatalogItemNodeProvider extends BaseNodeProvider {
    /**
     * Must differ from the root provider's type 1 so the node adapter sends leaf nodes to this
     * provider.
     */
    private static final int ITEM_TYPE_ITEM = 2;

    /**
     * Adapter position of the row last given the main color; -1 means no row has been selected
     * yet.
     */
    private int lastClickPosition = -1;

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        CatalogItemNode itemNode = (CatalogItemNode)item;

        ImageView ivPlay  =  helper.getView(R.id.iv_play);
        // A main-colored title can only come from onClick selecting this row, so the current row
        // always shows the green play icon, whatever its live state.
        if (itemNode.titleTextColor ==  getContext().getResources().getColor(R.color.main_color)){
            ivPlay.setImageResource(R.drawable.ic_play_green);
        } else {
            // A non-empty liveStartTime marks a live lesson. Type 0 gets a plain grey dot and type
            // 1 gets the green icon. Type -1 gets the playback icon only when playbackStatus is 3,
            // and a grey dot otherwise.
            if(!TextUtils.isEmpty(itemNode.liveStartTime)){
                if(itemNode.courseLiveType == 0){
                    ivPlay.setImageResource(R.drawable.shape_bg_oval_size7_ededed);
                }else if(itemNode.courseLiveType == 1){
                    ivPlay.setImageResource(R.drawable.ic_play_green);
                }else if(itemNode.courseLiveType == -1){
                    if(itemNode.playbackStatus == 3){
                        ivPlay.setImageResource(R.drawable.ic_catalog_playback);
                    }else {
                        ivPlay.setImageResource(R.drawable.shape_bg_oval_size7_ededed);
                    }
                }
            }else {
                // Recorded lessons that are not selected show the grey play icon.
                ivPlay.setImageResource(R.drawable.ic_play_gray);
            }
        }

        View viewTopLine = helper.getView(R.id.view_top_line);
        View viewBottomLine = helper.getView(R.id.view_bottom_line);
        // The first row hides its top connector with INVISIBLE, which keeps the space, and adds a
        // small top padding. The padding is reset in the else branch because recycled holders keep
        // it.
        if(itemNode.firstItemFlag){
            viewTopLine.setVisibility(View.INVISIBLE);

            helper.itemView.setPadding(0,getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_5),0,0);
        }else {
            viewTopLine.setVisibility(View.VISIBLE);
            helper.itemView.setPadding(0,0,0,0);
        }
        // The last row removes its bottom connector entirely.
        if(itemNode.lastItemFlag){
            viewBottomLine.setVisibility(View.GONE);
        }else {
            viewBottomLine.setVisibility(View.VISIBLE);
        }

        // The span is set only when both times exist, and liveEndTime must contain a space before
        // the time part. For values shaped like "yyyy-MM-dd HH:mm:ss", the start drops its first
        // five characters and its seconds, giving "MM-dd HH:mm". The end keeps only "HH:mm", and
        // the two are joined with "-".
        if(!TextUtils.isEmpty(itemNode.liveStartTime)){
            if(!TextUtils.isEmpty(itemNode.liveEndTime)){
                String endTime = itemNode.liveEndTime.split(" ")[1];
                helper.setText(R.id.tv_live_time,itemNode.liveStartTime.substring(5,itemNode.liveStartTime.lastIndexOf(":"))+"-"+ endTime.substring(0,endTime.lastIndexOf(":")));
            }
        }

        // Duration is in seconds and uses integer division, so 150 shows "2分钟". The duration group
        // is hidden when the duration is 0, or for a live lesson unless it is a finished playback
        // (type -1 with status 3).
        helper.setText(R.id.tv_resource_name,itemNode.resourceTitle)
                .setTextColor(R.id.tv_resource_name,itemNode.titleTextColor)
                .setGone(R.id.tv_study_state,!itemNode.completedFlag)
                .setText(R.id.tv_teacher,itemNode.lecturerName)
                .setGone(R.id.group_live_time,TextUtils.isEmpty(itemNode.liveStartTime))
                .setText(R.id.tv_video_duration,itemNode.duration / 60 + "分钟")
                .setGone(R.id.group_video_duration,itemNode.duration == 0 || (!TextUtils.isEmpty(itemNode.liveStartTime) && !((itemNode.courseLiveType == -1 && itemNode.playbackStatus == 3))))
                .setGone(R.id.tv_last_study,!itemNode.lastWatchFlag);

        RTextView tvLastStudy = helper.getView(R.id.tv_last_study);
        // Bought or free (saleType 1) lessons use the bordered "last studied" tag. Each branch
        // resets drawables, padding, border and radius, because the view may be recycled from a
        // row that used another style.
        if(itemNode.buyFlag || itemNode.saleType == 1){
            //上次学到
            tvLastStudy.setCompoundDrawables(null,null,null,null);
            tvLastStudy.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4),getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_1),
                    getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4),getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_1));
            tvLastStudy.setText("上次学到");
            tvLastStudy.setBorderColorNormal(getContext().getResources().getColor(R.color.main_color));
            tvLastStudy.setBorderWidthNormal(DensityHelper.dip2px(getContext(),0.5F));
            tvLastStudy.setCornerRadius(getContext().getResources().getDimension(R.dimen.dp_px_2));
            // Overrides the earlier visibility so that the tag also needs a logged-in user,
            // meaning a stored user id above 0.
            helper.setGone(R.id.tv_last_study,!(itemNode.lastWatchFlag && (SPHelper.getInt(UserInfoEnum.USER_ID.name(),0) > 0)));
        }else{
            // Lessons that are not accessible show either a rounded "audition" tag for public or
            // audition lessons, or a lock icon with no text or border.
            if(itemNode.publicFlag || itemNode.auditionFlag){
                //试听
                tvLastStudy.setCompoundDrawables(null,null,null,null);
                tvLastStudy.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_7),getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_1),
                        getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_7),getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_1));
                tvLastStudy.setText("试听");
                tvLastStudy.setBorderColorNormal(getContext().getResources().getColor(R.color.main_color));
                tvLastStudy.setBorderWidthNormal(DensityHelper.dip2px(getContext(),0.5F));
                tvLastStudy.setCornerRadius(getContext().getResources().getDimension(R.dimen.dp_px_24));
            }else {
                //加锁
                tvLastStudy.setIconNormal(getContext().getDrawable(R.drawable.ic_catalog_lock));
                tvLastStudy.setPadding(0,0,0,0);
                tvLastStudy.setText("");
                tvLastStudy.setBorderWidthNormal(0);
                tvLastStudy.setCornerRadius(0f);
            }
            // This branch shows the tag whatever lastWatchFlag says, because audition and lock
            // markers always appear.
            tvLastStudy.setVisibility(View.VISIBLE);
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_other);
        // A new nested adapter is built on every bind, so the nested rows always match the current
        // node.
        initRecyclerView(recyclerView,itemNode);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        CatalogItemNode catalogItemNode = (CatalogItemNode) data;
        Logger.e(GsonHelper.toJson(catalogItemNode));
        // A guest, meaning a user id of 0 or less, may only open free, public or audition lessons;
        // anything else opens the login screen first.
        if(SPHelper.getInt(UserInfoEnum.USER_ID.name(),0) <= 0 && catalogItemNode.saleType != 1
                && !catalogItemNode.publicFlag && !catalogItemNode.auditionFlag){
            getContext().startActivity(new Intent(getContext(),LoginActivity.class ));
            return;
        }
        // Logged-in users still need to have bought the lesson, or it must be free, public or
        // audition. The toast asks the user to buy when saleType is 2 and to claim the course
        // otherwise.
        if(!(catalogItemNode.buyFlag || catalogItemNode.publicFlag || catalogItemNode.auditionFlag || catalogItemNode.saleType == 1)){
            ToastUtils.show(catalogItemNode.saleType == 2 ? "请先购买课程" : "请先领取课程");
            return;
        }
        //上次点击的
        if(getAdapter() != null && getAdapter() instanceof VideoCatalogAdapter){
            // The adapter's own last position, when set, replaces the local value, so a selection
            // made outside this provider is still cleared on the next tap.
            VideoCatalogAdapter adapter = (VideoCatalogAdapter) getAdapter();
            if(adapter.getLastPosition() != -1){
                lastClickPosition = adapter.getLastPosition();
            }
        }

        // Tapping the already selected row skips the recoloring but still posts the event below.
        if(getAdapter() != null && lastClickPosition != position){
            catalogItemNode.titleTextColor = getContext().getResources().getColor(R.color.main_color);
            getAdapter().notifyItemChanged(position);

            // The previous position is checked against the list size and node type, because expand
            // and collapse can shift or remove rows.
            if(lastClickPosition != -1 && lastClickPosition < getAdapter().getData().size() && getAdapter().getData().get(lastClickPosition) instanceof CatalogItemNode){
                CatalogItemNode lastNode = (CatalogItemNode) getAdapter().getData().get(lastClickPosition);
                // A previous row that is recorded, or live with a type other than 0, goes back to
                // black. A live row of type 0 goes back to grey 999.
                if((TextUtils.isEmpty(lastNode.liveStartTime)) || (!TextUtils.isEmpty(lastNode.liveStartTime) && lastNode.courseLiveType !=  0)){
                    lastNode.titleTextColor = getContext().getResources().getColor(R.color.black);
                }else {
                    lastNode.titleTextColor = getContext().getResources().getColor(R.color.text_color_999);
                }
                getAdapter().notifyItemChanged(lastClickPosition);
            }
            lastClickPosition = position;
        }
        // Removes any earlier sticky CourseChooseEvent so a late subscriber cannot pick up an old
        // selection. The new event is posted as a normal event.
        EventBus.getDefault().removeStickyEvent(CourseChooseEvent.class);
        CourseChooseEvent event = new CourseChooseEvent(catalogItemNode.resourceId, catalogItemNode.courseId,catalogItemNode.resourceTitle, catalogItemNode.resourceAttributeType,catalogItemNode.playbackType,catalogItemNode.lecturerName,catalogItemNode.lecturerDefaultPhoto,catalogItemNode.liveStartTime,catalogItemNode.liveEndTime);
        EventBus.getDefault().post(event);
    }

    /**
     * Each of the three entry types has its own binder. The setAdapter call runs before the early
     * returns so that a recycled view never keeps another row's nested entries.
     */
    private void initRecyclerView(RecyclerView rvOhter,CatalogItemNode catalogItemNode){
        rvOhter.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseBinderAdapter binderAdapter = new BaseBinderAdapter();

        // Same access rule as onClick, so nested entries of a locked lesson are greyed and ignore
        // taps.
        boolean clickable = catalogItemNode.buyFlag || (catalogItemNode.saleType == 1) || catalogItemNode.publicFlag || catalogItemNode.auditionFlag;
        binderAdapter.addItemBinder(CatalogItemNode.CourseExerciseListBean.class, new ExerciseItemBinder(catalogItemNode.resourceAttributeType,catalogItemNode.courseId,catalogItemNode.resourceId,clickable));
        binderAdapter.addItemBinder(CatalogItemNode.CourseQuestionPaperBean.class, new QuestionPaperBinder(clickable));
        binderAdapter.addItemBinder(CatalogItemNode.CourseHandoutListBean.class, new HandoutItemBinder(clickable,catalogItemNode.resourceId));

        rvOhter.setAdapter(binderAdapter);

        if(catalogItemNode.exerciseList == null && catalogItemNode.handoutList == null && catalogItemNode.questionPaper == null) return;
        // Entries are shown in a fixed order: exercises, then the single question paper, then
        // handouts.
        List<Object> datas = new ArrayList<>();
        if(catalogItemNode.exerciseList != null){
            datas.addAll(catalogItemNode.exerciseList);
        }
        if(catalogItemNode.questionPaper != null){
            datas.add(catalogItemNode.questionPaper);
        }
        if(catalogItemNode.handoutList != null){
            datas.addAll(catalogItemNode.handoutList);
        }

        // Non-null but empty lists can still produce nothing here, and then the adapter stays
        // empty.
        if(datas.size() == 0) return;

        binderAdapter.setList(datas);
    }

    /**
     * 课后测试
     */
    private class ExerciseItemBinder extends QuickItemBinder<CatalogItemNode.CourseExerciseListBean>{
        /**
         * Copies the parent lesson's ids and access state, which open the practice or result
         * screens.
         */
        private int resourceAttributeType;
        private int courseId;
        private  int resourceId;
        private boolean clickable;
        public ExerciseItemBinder(int resourceAttributeType, int courseId,int resourceId,boolean clickable) {
            this.resourceAttributeType = resourceAttributeType;
            this.courseId = courseId;
            this.resourceId = resourceId;
            this.clickable = clickable;
        }
        @Override
        public void convert(BaseViewHolder helper, CatalogItemNode.CourseExerciseListBean item) {
            // Shows the question count, a completed tag, and a grey name when the lesson is
            // locked.
            helper.setText(R.id.tv_count,item.questionNum+"道")
                    .setGone(R.id.tv_state,!item.completedFlag)
                    .setTextColorRes(R.id.tv_name,clickable ? R.color.text_color : R.color.text_color_999);
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, CatalogItemNode.CourseExerciseListBean data, int position) {
            // Stops on a locked lesson, and also when UserUtils.toLogin returns true.
            if(!clickable) return;
            if(UserUtils.toLogin(context)) return;

            UmengEventHelper.Builder(getContext(), "Learn_CourseDetail_ClassExercises").flowPutData("resourceId",String.valueOf(resourceId)).sendEvent(
                    true,false);
            // Completed exercises open the result screen; others open practice, with the same
            // type, course and resource ids.
            if(data.completedFlag){
                ExercisesResultActivity.toThis(getContext(),resourceAttributeType,courseId,resourceId);
            }else {
                CoursePracticeActivity.toThis(getContext(),resourceAttributeType,courseId,resourceId);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_catalog_item_exercise;
        }
    }

    /**
     * 试卷
     */
    private class QuestionPaperBinder extends QuickItemBinder<CatalogItemNode.CourseQuestionPaperBean>{

        private boolean clickable;
        public QuestionPaperBinder(boolean clickable) {
            this.clickable = clickable;
        }

        @Override
        public void convert(BaseViewHolder helper, CatalogItemNode.CourseQuestionPaperBean item) {
            // Unlike the other binders, this one sets the paper name and does not grey it when the
            // lesson is locked.
            helper.setText(R.id.tv_count,item.questionNum+"道")
                    .setText(R.id.tv_name,item.questionPaperName)
                    .setGone(R.id.tv_state,!item.completedFlag);

        }

        @Override
        public void onClick(BaseViewHolder helper, View view, CatalogItemNode.CourseQuestionPaperBean data, int position) {
            // Instead of opening a screen, it posts a QuestionPaperEvent with the paper id,
            // completion state and resource for a subscriber to handle.
            if(!clickable) return;
            if(UserUtils.toLogin(context)) return ;

            QuestionPaperEvent questionPaperEvent = new QuestionPaperEvent(data.questionPaperId,data.completedFlag,data.resourceId,data.resourceAttributeType);
            EventBus.getDefault().post(questionPaperEvent);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_catalog_item_question_papger;
        }
    }

    /**
     * 讲义
     */
    private class HandoutItemBinder extends QuickItemBinder<CatalogItemNode.CourseHandoutListBean>{
        private boolean clickable;
        private int resourceId;
        public HandoutItemBinder(boolean clickable,int resourceId) {
            this.clickable = clickable;
            this.resourceId = resourceId;
        }
        @Override
        public void convert(BaseViewHolder helper, CatalogItemNode.CourseHandoutListBean item) {
            // Shows the format and the size with an "M" suffix, and greys the name when the lesson
            // is locked.
            helper.setText(R.id.tv_type_and_size,item.fileFormat +"  "+ item.fileSize+"M")
                  .setTextColorRes(R.id.tv_name,clickable ? R.color.text_color : R.color.text_color_999);

        }

        @Override
        public void onClick(BaseViewHolder helper, View view, CatalogItemNode.CourseHandoutListBean data, int position) {
            if(!clickable) return;
            if(UserUtils.toLogin(context)) return;

            // Opens the handout in a bottom sheet and clears the dim flag so the content behind
            // stays undimmed. The analytics event is sent after the sheet is shown.
            BaseBottomSheetDialog dialog = CourseHandoutDialog.newBuilder(getContext(),data.fileName,data.fileUrl);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.show();

            UmengEventHelper.Builder(getContext(),"Learn_CourseDetail_Handouts").flowPutData("handoutId",data.resourceFileId+"").flowPutData("resourceId",resourceId+"").sendEvent(true,false);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_catalog_item_handout;
        }
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_catalog_item_node_provider;
    }

}
