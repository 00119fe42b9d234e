// Stand-in for RxHttp 2.x (generated RxHttpJsonParam): a request whose body is one JSON object.
package rxhttp;

import com.google.gson.JsonParser;

import rxhttp.wrapper.param.Param;

public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam> {
    public RxHttpJsonParam(Param param) {
        super(param);
    }

    /** Adds the top-level fields of a JSON object text to the body. */
    public RxHttpJsonParam addAll(String jsonObject) {
        param.addJson(JsonParser.parseString(jsonObject).getAsJsonObject());
        return this;
    }
}
