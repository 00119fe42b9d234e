/*
 * Signs and sends live-stream requests for like counts, likes and gift rewards, and keeps the
 * local gift list. Each request method builds a parameter map and passes it to sign, which adds
 * appId, a timestamp and an MD5 sign computed from the sorted entries. The map is then posted as a
 * form with a five-second timeout, and the reply arrives on the Android main thread. getViewerId
 * supplies the viewer id for likes and rewards, and sendDonate looks gifts up in the list that
 * getGoodsBeans builds on first use.
 */
package com.zalnoza.component.helper;

import com.easefun.polyv.cloudclass.model.point_reward.PolyvPointRewardSettingVO;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.common.Urls;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.PolyvBaseBean;
import com.zzhoujay.richtext.ext.MD5;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;

/**
 * 直播接口算法工具
 *
 */

public class LiveTools {
    /**
     * Read once when the class loads, so a later change to Constants.isDebug does not reach sign;
     * getAppId and getAppSecret read the flag on each call.
     */
    private static String appId = getAppId();
    private static String appSecret = getAppSecret();
    public static String getAppId(){
        return Constants.isDebug?"YOUR_DEBUG_APP_ID":"YOUR_RELEASE_APP_ID";
    }
    public static String getAppSecret(){
        return Constants.isDebug?"YOUR_DEBUG_APP_SECRET":"YOUR_RELEASE_APP_SECRET";
    }
    public static String getUserId(){
        return Constants.isDebug?"YOUR_DEBUG_USER_ID":"YOUR_RELEASE_USER_ID";
    }

    /**
     * 点赞+打赏：加签
     *
     * @param map
     * @return
     */
    private static Map sign(Map<String, Object> map) {

        // Mutates and returns the caller's map. The hashed string is the secret, then each key
        // followed by its value in sorted key order, then the secret again. For a map holding only
        // channelIds the order is appId, channelIds, timestamp, giving secret + "appId" + id +
        // "channelIds" + ids + "timestamp" + millis + secret.
        long timestamp = System.currentTimeMillis();
        map.put("appId", appId);
        map.put("timestamp", Long.toString(timestamp));
        // Keys are taken after appId and timestamp are added, so both are covered by the hash;
        // sign itself is put only after hashing.
        String[] keys = map.keySet().toArray(new String[]{});

        // String natural order is case-sensitive, so uppercase letters sort before lowercase ones.
        Arrays.sort(keys);

        StringBuilder sb = new StringBuilder();
        sb.append(appSecret);

        for (String key : keys) {
            sb.append(key);
            sb.append(map.get(key));
        }
        sb.append(appSecret);

        // The digest string is upper-cased before it is stored under sign.
        String signature = MD5.generate(sb.toString()).toUpperCase();
        map.put("sign", signature);
        return map;
    }

    /**
     * 获取直播点赞数
     *
     * @param channelIds
     * @param onNext
     */
    public static void getLiveLikes(final String channelIds, Consumer<? super String> onNext){
        // onNext receives the raw response body as a string on the main thread; the error consumer
        // is empty, so a failure or the five-second timeout produces no call at all.
        Map<String, Object> map = new HashMap<>();
        map.put("channelIds", channelIds);
        sign(map);
        RxHttp.postForm("http://api.polyv.net/live/v2/channels/live-likes").addAll(map).asString().timeout(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, throwable -> {
        });
    }

    /**
     * 判断数据是否正常返回的
     *
     * @param bean
     * @return
     */
    public static boolean resultIsSuccess(PolyvBaseBean bean) {
        // True only when the bean exists, its code is 200 and it carries data; a 200 reply with
        // null data counts as failure.
        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 直播用户点赞
     *
     * @param channelId
     * @param times
     */
    public static void sendLike(String channelId, String times){

        // A guest gets a fresh timestamp-based id on each call, so two likes from the same guest
        // carry different viewer ids.
        String viewerId = getViewerId();//用户id

        Map<String, Object> map = new HashMap<>();
        // The single channel is sent under the key channelIds, the same key getLiveLikes uses.
        map.put("channelIds", channelId);
        map.put("viewerId", viewerId);
        map.put("times", times);
        sign(map);

        // The URL is built by Urls from the channel; the reply is only logged and the error
        // consumer does nothing.
        RxHttp.postForm(Urls.getSendLikeUrl(channelId)).addAll(map).asString().timeout(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {

            Logger.e("---发送点赞返回：" + s);

        }, throwable -> {

        });
    }

    /**
     * 获得直播用户id：有userid则返回
     *
     * @return
     */
    public static String getViewerId() {
        // Default for guests: current time in milliseconds plus a fixed suffix. A stored user id
        // of 0, or none, counts as no login; a stored id such as 42 is returned as "42".
        String viewerId = System.currentTimeMillis() + "rmyx";
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) != 0) {
            viewerId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) + "";
        }
        return viewerId;
    }


    /**
     * 打赏相关初始化：
     */
    private static ArrayList<PolyvPointRewardSettingVO.GoodsBean> goodsBeans;
    /**
     * Builds nine gifts. After the loop each gift has price 0, is enabled, and has an id equal to
     * its position, 0 to 8, so id 2 is the third one added.
     */
    private static void initDonate() {
        goodsBeans = new ArrayList<>();
        PolyvPointRewardSettingVO.GoodsBean bean;
        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("咖啡");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/02-coffee.png");
        goodsBeans.add(bean);
        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("点赞");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/03-good.png");
        goodsBeans.add(bean);
        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("鲜花");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/01-flower.png");
        goodsBeans.add(bean);
        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("掌声");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/04-applaud.png");
        goodsBeans.add(bean);
        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("666");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/05-666.png");
        goodsBeans.add(bean);
        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("小星星");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/06-star.png");
        goodsBeans.add(bean);
        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("钻石");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/07-diamond.png");
        goodsBeans.add(bean);
        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("跑车");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/08-car.png");
        goodsBeans.add(bean);
        bean = new PolyvPointRewardSettingVO.GoodsBean();
        bean.setGoodName("火箭");
        bean.setGoodImg("//livestatic.videocc.net/uploaded/images/webapp/channel/donate/09-rocket.png");
        goodsBeans.add(bean);
        // Ids come from the list index rather than from each gift, so reordering the adds above
        // changes which gift each id means.
        for (int i = 0; i < goodsBeans.size(); i++) {
            goodsBeans.get(i).setGoodPrice(0);
            goodsBeans.get(i).setGoodEnabled("Y");
            goodsBeans.get(i).setGoodId(i);
        }
    }

    public static ArrayList<PolyvPointRewardSettingVO.GoodsBean> getGoodsBeans() {
        // Built on the first call, then the same list is returned every time; callers that edit it
        // change what sendDonate finds.
        if (goodsBeans == null) {
            initDonate();
        }
        return goodsBeans;
    }

    /**
     * 打赏
     *
     * @param channelId 频道号
     * @param goodId    礼物id
     */
    public static void sendDonate(String channelId, int goodId){

        // Linear search by id; an id with no match, such as 9 or -1, ends the method with no
        // request.
        PolyvPointRewardSettingVO.GoodsBean needDonate = null;
        for (PolyvPointRewardSettingVO.GoodsBean goodsBean : getGoodsBeans()) {
            if (goodId == goodsBean.getGoodId()) {
                needDonate = goodsBean;
                break;
            }
        }
        if (needDonate == null) {
            return;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("channelId", channelId);
        // Missing profile values fall back to a guest nickname and an empty avatar.
        map.put("nickname", SPHelper.getString(UserInfoEnum.NICK_NAME.name(),"游客"));
        map.put("avatar",SPHelper.getString(UserInfoEnum.USER_HEADER.name(),""));
        map.put("viewerId",getViewerId());
        map.put("donateType", "good");
        map.put("content", needDonate.getGoodName());
        map.put("goodImage", needDonate.getGoodImg());
        sign(map);

        // The reward endpoint is fixed; the reply is only logged and the error consumer does
        // nothing.
        RxHttp.postForm("http://api.polyv.net/live/v3/channel/chat/send-reward-msg").addAll(map).asString().timeout(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {

            Logger.e("---设置礼物：" + s);

        }, throwable -> {

        });
    }

}
