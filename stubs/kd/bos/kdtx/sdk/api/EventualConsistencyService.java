// Stand-in for the transaction framework's step.
package kd.bos.kdtx.sdk.api;

import kd.bos.kdtx.common.invoke.DtxResponse;

public abstract class EventualConsistencyService {

	public abstract DtxResponse execute(Object param, Object lastReturn) throws Exception;
}
