// Stand-in for the transaction framework's common response.
package kd.bos.kdtx.common.invoke;

public class CommonDtxResponse extends DtxResponse {
}
