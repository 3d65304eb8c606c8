/*
 * Points the employee's salary files at the saved tax file.
 */
package kd.sit.itc.business.taxfile.impl.coordination;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.hr.hbp.business.coordination.api.ext.CoordBizSaveHandler;

public class DefaultRelateSalaryFileHandler implements CoordBizSaveHandler {

	/**
	 * Runs after a tax file is saved: every salary file of bizObject's employee is repointed to
	 * bizObject's id whatever it held before; verifBill is not read, and an employee with no
	 * salary file leads to an empty save.
	 */
	@Override
	public void handle(DynamicObject verifBill, DynamicObject bizObject) {
		DynamicObject[] salaryFiles = BusinessDataServiceHelper.load("hsas_salaryfile", null,
				new QFilter[]{new QFilter("employee", "=", bizObject.get("employee"))});
		for (DynamicObject salaryFile : salaryFiles) {
			salaryFile.set("taxfile", bizObject.get("id"));
		}
		BusinessDataServiceHelper.save(salaryFiles);
	}
}
