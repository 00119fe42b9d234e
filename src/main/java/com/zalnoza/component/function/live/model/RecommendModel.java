/*
 * Fetches the items recommended for a live session and sends a tap on one of them to the right
 * screen. searchPush requests the list for a live id. recommendListClick handles taps in the list
 * and picks a screen by the item's productType. recommendPushClick handles taps in the push
 * dialog, picks a screen by a belongType given by the caller, and then closes the host activity.
 * Both handlers choose the screen from whether the item is bought and, for unbought exercise
 * courses, its sale type.
 */
package com.zalnoza.component.function.live.model;

import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.function.exercises.activity.ExercisesLibraryActivity;
import com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity;
import com.zalnoza.app.study.function.live.model.PushCourseClassBean;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.SearchLivePushResponseEntity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.QuestionLibraryDetailActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Holds no state, so a fresh instance per request works as well as a shared one.
 */
public class RecommendModel {

    /**
     * 推送
     *
     * @param liveId 直播id
     * @param mListener
     */
    public Disposable searchPush( int liveId, RxHttpListener mListener) {

        // The live id is joined straight onto the path, so id 12 requests
        // /app/index/live/recommend/12.
        String url = "/app/index/live/recommend/" + liveId;
        return RxHttpConfig.get(url, mListener);
    }

    /**
     * 直播推荐列表点击
     */
    public static void recommendListClick(BaseActivity activity, SearchLivePushResponseEntity.DataEntity data) {

        int productType = data.getProductType();
        boolean buyFlag = data.isBuyFlag();

        // Product types 1, 2 and 3 all go to the video course page, which receives the type
        // itself. Types 6 and 7 are handled below, and any other type opens nothing.
        if (productType == 1 ||
                productType == 2 ||
                productType == 3) {
            //视频课程
            VideoCourseInfoActivity.toThis(activity, data.getProductId(), data.getProductType());

        } else if (productType == 6) {
            //习题课程
            if (buyFlag) {
                //已购买
                ExercisesActivity.toThis(activity, data.getProductId(), 2);
            } else {
                //未购买
                switch (data.getSaleType()) {
                    // An unbought course with sale type 1 opens the same exercises screen as a
                    // bought one.
                    case 1:
                        ExercisesActivity.toThis(activity, data.getProductId(), 2);
                        break;

                    // Sale type 2 goes to payment and always passes product type 6.
                    case 2:
                        PaymentPlatformActivity.toThis(activity, data.getProductId(), 6);
                        break;

                    // Sale type 3 opens the free-course screen for a result. Any other sale type
                    // opens nothing.
                    case 3:
                        GetFreeCourseActivity.toThisForResult(activity, data.getProductId(), data.getProductType(), (requestCode, data1) -> {

                        });
                        break;

                    default:
                        break;
                }
            }

        } else if (productType == 7) {
            //题库
            if (buyFlag) {
                //已购买
                QuestionLibraryDetailActivity.toThis(activity, data.getProductId());
            } else {
                //未购买
                ExercisesLibraryActivity.toThis(activity, data.getProductId());
            }

        }
    }

    /**
     * 课程推荐弹窗点击
     */
    public static void recommendPushClick(BaseActivity activity, int belongType, PushCourseClassBean data) {

        // Here the screen is picked by the belongType argument rather than by the data. Belong
        // types 3 and 4 lead to the same screens that product types 6 and 7 reach in
        // recommendListClick.
        int productId = data.getProductId();
        boolean buyFlag = data.isBuyFlag();

        // For belong types 1 and 2 the video page receives data.getBelongType(), not the switch
        // value.
        switch (belongType) {
            case 1:
            case 2:
                //视频课程
                VideoCourseInfoActivity.toThis(activity, productId, data.getBelongType());
                break;

            case 3:
                //习题课程
                if (buyFlag) {
                    //已购买
                    ExercisesActivity.toThis(activity, productId, 2);
                } else {
                    //未购买
                    int saleType = data.getSaleType();
                    switch (saleType) {
                        case 1:
                            ExercisesActivity.toThis(activity, productId, 2);
                            break;

                        case 2:
                            PaymentPlatformActivity.toThis(activity, productId, 6);
                            break;

                        case 3:
                            // The free-course screen gets the fixed type 6 here, the same value
                            // that the payment call passes.
                            GetFreeCourseActivity.toThisForResult(activity, productId, 6, (requestCode, data1) -> {

                            });
                            break;

                        default:
                            break;
                    }
                }
                break;

            // Any belongType other than 1 to 4 matches no case and opens no screen.
            case 4:
                //题库
                if (buyFlag) {
                    //已购买
                    QuestionLibraryDetailActivity.toThis(activity, productId);
                } else {
                    //未购买
                    ExercisesLibraryActivity.toThis(activity, productId);
                }
                break;
        }

        // This runs after every branch, unmatched ones included, so the dialog's activity closes
        // even when no screen was opened.
        activity.finish();
    }

}
