// Stand-in for RxHttp 2.x (generated RxHttpFormParam): a form request, sent multipart when it has files.
package rxhttp;

import java.io.File;
import java.util.Map;

import rxhttp.wrapper.param.Param;

public class RxHttpFormParam extends RxHttp<RxHttpFormParam> {
    public RxHttpFormParam(Param param) {
        super(param);
    }

    public RxHttpFormParam addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) param.addForm(e.getKey(), e.getValue());
        return this;
    }

    public RxHttpFormParam addFile(String key, File file) {
        param.addFile(key, file);
        return this;
    }
}
