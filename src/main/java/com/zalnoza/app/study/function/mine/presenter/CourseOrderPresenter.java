/*
 * Builds an "order list" user-action record for an order and hands it to the inherited
 * postUserAction. The record's description joins params and content with a colon, and the order id
 * goes into its extra data.
 */
package com.zalnoza.app.study.function.mine.presenter;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.function.mine.fragment.CourseOrderAllFragment;
import com.zalnoza.component.entity.request.UserActionRequestEntity;

import java.util.HashMap;

public class CourseOrderPresenter extends BasePresenter<CourseOrderAllFragment> {

    public void addUserAction(String content, String params, String orderId) {
        UserActionRequestEntity requestEntity = new UserActionRequestEntity();
        requestEntity.setTitle("订单列表");
        // With params "pay" and content "click", the description becomes "pay:click".
        requestEntity.setDesc(params + ":" + content);
        HashMap<String, String> extData = new HashMap<>();
        extData.put("orderId",orderId);
        requestEntity.setExtData(extData);
        this.postUserAction(requestEntity);
    }
}
