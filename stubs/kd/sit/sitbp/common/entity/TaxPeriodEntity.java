// Stand-in for the tax library's tax period.
package kd.sit.sitbp.common.entity;

import java.io.Serializable;
import java.util.Date;

public class TaxPeriodEntity implements Serializable {

	private final Date startDate;
	private final Date endDate;

	public TaxPeriodEntity(Date startDate, Date endDate) {
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}
}
