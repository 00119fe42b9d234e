/*
 * Loads data for the audition player screen and passes each result back to the
 * AuditionPlayerActivity through mView callbacks. It fetches recommendations for a room, fetches
 * play info for a resource, and downloads a JSON file of skill-practice entries, parses it and
 * hands it on. It also records user actions. Every request runs asynchronously through
 * RxHttpConfig, and only the file download has an error callback.
 */
package com.zalnoza.component.function.home.audition.prsenter;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.VideoPlayerInfoEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.Storage;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.UnitySkillPracticeEntity;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.AuditionEntity;
import com.zalnoza.component.function.home.audition.AuditionPlayerActivity;
import com.zalnoza.component.function.home.audition.AuditionRoomCommendBean;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuditionPlayerPresenter extends BasePresenter<AuditionPlayerActivity> {


    /**
     * Records a view action for the course before requesting. The recommendation path ends with
     * roomId, and the returned list goes to configCommendData.
     */
    public void getData(int roomId,String name,int courseId){
        addUserAction("试听详情",name,"查看",courseId);
        RxHttpConfig.get(new EntityConsumer<ArrayList<AuditionRoomCommendBean>>() {
                             @Override
                             public void success(ArrayList<AuditionRoomCommendBean> data) {
                                mView.configCommendData(data);
                             }
                         }
            ,"/app/course/resource/audition/recommend/"+roomId);
    }

    /**
     * The request body carries only the item's resourceId; the returned play info goes to
     * setPlayerData.
     */
    public void requestPlayData(AuditionEntity.ListBean item){
        Map body = new HashMap();
        body.put("resourceId",item.getResourceId());

        RxHttpConfig.post("/app/study/course/watch/", new EntityConsumer<VideoPlayerInfoEntity>(){
            @Override
            public void success(VideoPlayerInfoEntity data) {
                mView.setPlayerData(data);
            }
        },body);

    }
    /**
     * Keeps the Disposable returned for the download; Java lets the field share the method's name
     * because fields and methods use separate namespaces.
     */
    Disposable getU3dCourseJson;
    public void getU3dCourseJson(){

        File jsonDir = Storage.getDownLoadDir(mView);
        String url = "https://h5.skill-content.example/prod-3d-skill-practice-contents.json";
        String filePath = jsonDir.getPath();
        // The download target is u3d.json inside the storage download directory, and the success
        // callback reads that same path back.
        File file = new File(filePath, "u3d.json");
        getU3dCourseJson = RxHttpConfig.downLoadFile(url, file.getAbsolutePath(), new RxHttpListener() {
            @Override
            public void onSuccess(String o) {
                Log.d("AuditionPlayer", "onSuccess: " + o);
                // The file is read back from disk rather than from the callback's string. It is
                // parsed with a TypeToken so Gson keeps the List element type, and the list is
                // passed to parseData.
                String json = GsonHelper.getJsonFromFile(file.getAbsolutePath(), mView);
                Log.d("AuditionPlayer", "json: " + json);
                List<UnitySkillPracticeEntity> entities = (List<UnitySkillPracticeEntity>) GsonHelper.toBean(json, new TypeToken<List<UnitySkillPracticeEntity>>() {
                }.getType());
                mView.parseData(entities);
            }

            @Override
            public void onError(Throwable throwable) {
                // Failures are only logged, so the view gets no callback when the download fails.
                Log.d("AuditionPlayer", "throwable: " + throwable.getMessage());
            }
        });
    }


    /**
     * actionTitle becomes the title and the description is "action:title". For example, action "查看" with
     * title "X" gives "查看:X". The extra data carries courseId.
     */
    public void addUserAction(String actionTitle,String title,String action,int courseId){
        UserActionRequestEntity actionRequestEntity = new UserActionRequestEntity();
        actionRequestEntity.setTitle(actionTitle);
        actionRequestEntity.setDesc(action+":"+title);
        Map params = new HashMap();

        // courseId is boxed into a raw map that becomes the entity's extra data.
        params.put("courseId",courseId);
        actionRequestEntity.setExtData(params);
        // Sending is left to the base presenter's postUserAction.
        super.postUserAction(actionRequestEntity);
    }

}
