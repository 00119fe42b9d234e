// Stand-in for RxHttp 2.x (generated RxHttpNoBodyParam): a request without a body (GET).
package rxhttp;

import rxhttp.wrapper.param.Param;

public class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam> {
    public RxHttpNoBodyParam(Param param) {
        super(param);
    }
}
