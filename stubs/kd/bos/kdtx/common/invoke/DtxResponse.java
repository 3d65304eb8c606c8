// Stand-in for the transaction framework's response.
package kd.bos.kdtx.common.invoke;

public class DtxResponse {
}
