/*
 * Builds a right-anchored dialog that lists the steps of a skill-practice entity and lets the user
 * jump a video to a chosen step. The constructor inflates and sizes the layout, sets the title and
 * fills the list adapter from the entity's contents. Tapping a row reads that row's seek value,
 * hands it to the OnSeekListener and closes the dialog. The listener is read at tap time, so it
 * may be attached after construction, as newBuilder does.
 */
package com.zalnoza.component.dialog;

import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.helper.FullScreenHelper;
import com.zalnoza.component.entity.UnitySkillPracticeEntity;
import com.zalnoza.component.function.study.adapter.UnityCatalogAdapter;
import com.zalnoza.component.helper.EmptyListDataHelper;

public class UnityVideoPositionDialog {

    /**
     * Returns a builder whose layout and list are already filled in, with the listener attached.
     */
    public static Builder newBuilder(BaseActivity context, UnitySkillPracticeEntity entity, Builder.OnSeekListener listener){
        return new Builder(context,entity).setOnSeekListener(listener);
    }


    public  static final class Builder extends BaseDialog.Builder<Builder> {
        private OnSeekListener onSeekListener;
        public Builder(BaseActivity context,UnitySkillPracticeEntity entity) {
            super(context);
            setContentView(R.layout.dialog_unity_skill_video_position);
            FullScreenHelper.hideBottomUiMenu(findViewById(R.id.dialog));
            setGravity(Gravity.RIGHT);
            // getDimension yields pixels as a float, and the cast drops any fractional part.
            int width = (int) context.getResources().getDimension(R.dimen.dp_px_306);
            int height = (int) context.getResources().getDimension(R.dimen.dp_px_375);
            setWidth(width);
            setHeight(height);
            findViewById(R.id.iv_close).setOnClickListener(v -> {
                dismiss();
            });

            TextView tv_title = findViewById(R.id.tv_title);
            tv_title.setText(entity.getTitle()+"操作步骤");


            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            UnityCatalogAdapter adapter = new UnityCatalogAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            // Null contents leave the adapter empty, which triggers the empty-list placeholder
            // below.
            if(entity.getContents()!=null){
                adapter.addData(entity.getContents());
            }
            // Without a listener a tap does nothing and the dialog stays open, because dismiss is
            // inside the null check.
            adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                // The cast assumes every adapter item is a ContentsBean, which holds because only
                // entity contents are added.
                UnitySkillPracticeEntity.ContentsBean contentsBean = (UnitySkillPracticeEntity.ContentsBean) baseQuickAdapter.getData().get(i);
                if(onSeekListener!=null){
                    onSeekListener.onSeek(contentsBean.getSeek());
                    dismiss();
                }
            });
            // This is checked after the data is added, so the placeholder appears only when
            // contents were null or empty.
            if(adapter.getData().size()==0){
                EmptyListDataHelper.setEmptyAdapter(adapter,context,"暂无目录~",null);
            }
        }

        public OnSeekListener getOnSeekListener() {
            return onSeekListener;
        }

        public Builder setOnSeekListener(OnSeekListener onSeekListener) {
            this.onSeekListener = onSeekListener;
            return this;
        }

        /**
         * Receives the tapped item's seek value unchanged.
         */
        public interface OnSeekListener{
            void onSeek(int seek);
        }
    }
}
