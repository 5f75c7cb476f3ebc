/*
 * onRequest does nothing. encodeRequest hands the request's parameter map to paramAdder and then
 * encodes that same map with encoder, so any entries the adder puts there are included.
 */
package unnamed;

import java.util.Map;

public final class UrlEncodingTransform implements RequestTransform {

  public final ParamsEncoder encoder;
  public final ParamAdder paramAdder;

  public UrlEncodingTransform(ParamsEncoder encoder, ParamAdder paramAdder) {
    this.encoder = encoder;
    this.paramAdder = paramAdder;
  }

  @Override
  public void onRequest(RequestData request) {}

  @Override
  public String encodeRequest(RequestData request) {
    Map params = request.getParams();
    paramAdder.addParams(/* params= */ params);
    return encoder.encode(params);
  }
}
