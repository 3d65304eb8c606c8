/*
 * Lock-status step: successful rows take the case's status as lockstatus.
 */
package kd.sit.itc.business.taxtaskguide.listener;

public class LockStatusListener extends TaxDataBasicBatchListener {

	@Override
	protected String statusField() {
		return "lockstatus";
	}
}
