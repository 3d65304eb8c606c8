/*
 * Lock-status step: the successful rows take the lockstatus.
 */
package kd.sit.itc.business.taxtaskguide.listener;

public class LockStatusListener extends TaxDataBasicBatchListener {

	@Override
	protected String statusField() {
		return "lockstatus";
	}
}
