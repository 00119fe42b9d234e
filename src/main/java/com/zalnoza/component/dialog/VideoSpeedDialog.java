/*
 * Builds a bottom sheet of radio buttons for choosing a video playback speed. buildView reads
 * mCheckedId and the listener, so both must be set before the sheet is built, which newBuilder
 * does before build(). Each new selection maps the button id to a float speed and a text label. It
 * then forwards the id, speed and label to the listener.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;

public class VideoSpeedDialog extends BaseBottomSheetBuilder{
    public VideoSpeedDialog(Context context) {
        super(context);
    }
    private OnButtonCheckedListener onButtonCheckedListener;
    /**
     * A value of zero or less means no preselection, and the 1.0 button is checked instead.
     */
    private int mCheckedId;
    /**
     * Holds the label of the latest selection. An unmatched id leaves it unchanged, null if
     * nothing has been chosen yet.
     */
    private String mCheckedStr;

    /**
     * The checked id and listener are set before build().
     */
    public static BaseBottomSheetDialog newBuilder(Context context,int checkedId,OnButtonCheckedListener listener){
        return new VideoSpeedDialog(context)
                .setCheckedId(checkedId)
                .setButtonCheckedListener(listener)
                .build();
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_video_play_speed,null);
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_px_327));
        ImageView iv_close =  view.findViewById(R.id.iv_close);
        RadioGroup radioGroup;
        iv_close.setOnClickListener(v -> {
            // The close button can run before the dialog exists, hence the null check.
            if(mDialog!=null){
                mDialog.dismiss();
            }
        });
        radioGroup = view.findViewById(R.id.speed_container);
        // The initial check happens before the change listener is attached, so the preselected
        // speed is not reported back to the caller.
        if(mCheckedId>0){
            radioGroup.check(mCheckedId);
        }else {
            radioGroup.check(R.id.bt_speed_10);
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The 1.0f default also serves the bt_speed_10 case, which sets only the label. For
            // example, bt_speed_075 yields a speed of 0.75f and the label "0.75X".
            float speed = 1.0f;
            switch (checkedId){
                case R.id.bt_speed_05:
                    speed = 0.5f;
                    mCheckedStr = "0.5X";
                    break;
                case R.id.bt_speed_075:
                    speed = 0.75f;
                    mCheckedStr = "0.75X";
                    break;
                case R.id.bt_speed_10:
                    mCheckedStr = "1.0X";
                    break;
                case R.id.bt_speed_12:
                    speed = 1.25f;
                    mCheckedStr = "1.25X";
                    break;
                case R.id.bt_speed_15:
                    speed = 1.5f;
                    mCheckedStr = "1.5X";
                    break;
                case R.id.bt_speed_20:
                    speed = 2.0f;
                    mCheckedStr = "2.0X";
                    break;
            }

            // Reports the choice without dismissing the sheet, so the user can keep switching
            // speeds.
            if(onButtonCheckedListener !=null){
                onButtonCheckedListener.onCheckedClick(checkedId,speed,mCheckedStr);
            }
        });
        return view;
    }

    public VideoSpeedDialog setButtonCheckedListener(OnButtonCheckedListener onButtonCheckedListener) {
        this.onButtonCheckedListener = onButtonCheckedListener;
        return this;
    }

    public int getCheckedId() {
        return mCheckedId;
    }

    /**
     * This only takes effect if called before the sheet is built.
     */
    public VideoSpeedDialog setCheckedId(int mCheckedId) {
        this.mCheckedId = mCheckedId;
        return this;
    }

    public interface OnButtonCheckedListener {
        void onCheckedClick(int buttonViewId, float speed, String mCheckedStr);
    }


}
