/*
 * A tax-task guide step's case: step number and status.
 */
package kd.sit.itc.common.model;

import java.io.Serializable;

public class TaxTaskGuideStepCaseInfo implements Serializable {

	private final String stepNumber;
	private final String status;

	public TaxTaskGuideStepCaseInfo(String stepNumber, String status) {
		this.stepNumber = stepNumber;
		this.status = status;
	}

	public String getStepNumber() {
		return stepNumber;
	}

	public String getStatus() {
		return status;
	}
}
