// Stand-in for RxHttp (wrapper.param.Param): one request - method, URL, headers and body (a JSON object, form
// fields with files, or none) - as the param-assembly hook sees it.
package rxhttp.wrapper.param;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Holds one request's method, URL, headers and body fields and turns them into an OkHttp Request:
 * JSON type sends the merged object as application/json, FORM type goes multipart once any file is
 * added (each file typed from its name, else application/octet-stream) and url-encoded otherwise,
 * and NO_BODY sends no body. cacheKey joins method, URL and the body fields.
 */
public class Param {
    public static final int NO_BODY = 0, JSON = 1, FORM = 2;
    private final String mMethod;
    private final int mBodyType;
    private String mUrl;
    private final Headers.Builder mHeaders = new Headers.Builder();
    private final JsonObject mJson = new JsonObject();
    private final Map<String, Object> mForm = new LinkedHashMap<>();
    private final Map<String, File> mFiles = new LinkedHashMap<>();

    public Param(String method, String url, int bodyType) {
        mMethod = method;
        mUrl = url;
        mBodyType = bodyType;
    }

    public String getUrl() {
        return mUrl;
    }

    public Param setUrl(String url) {
        mUrl = url;
        return this;
    }

    public Param addHeader(String key, String value) {
        mHeaders.addUnsafeNonAscii(key, value == null ? "" : value);
        return this;
    }

    public Param removeAllHeader(String key) {
        mHeaders.removeAll(key);
        return this;
    }

    public void addJson(JsonObject json) {
        for (Map.Entry<String, JsonElement> e : json.entrySet()) mJson.add(e.getKey(), e.getValue());
    }

    public void addForm(String key, Object value) {
        mForm.put(key, value);
    }

    public void addFile(String key, File file) {
        mFiles.put(key, file);
    }

    /** A text that tells this request apart from others, for the cache. */
    public String cacheKey() {
        return mMethod + " " + mUrl + " " + (mBodyType == JSON ? mJson : mBodyType == FORM ? mForm + " " + mFiles : "");
    }

    public Request buildRequest() {
        RequestBody body = null;
        if (mBodyType == JSON) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJson.toString());
        } else if (mBodyType == FORM && !mFiles.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : mForm.entrySet()) multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            for (Map.Entry<String, File> e : mFiles.entrySet()) {
                String type = URLConnection.guessContentTypeFromName(e.getValue().getName());
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), e.getValue()));
            }
            body = multipart.build();
        } else if (mBodyType == FORM) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : mForm.entrySet()) form.add(e.getKey(), String.valueOf(e.getValue()));
            body = form.build();
        }
        return new Request.Builder().url(mUrl).headers(mHeaders.build()).method(mMethod, body).build();
    }
}
