/*
 * The tax file's part of HR's employee coordination.
 */
package kd.sit.itc.business.taxfile.impl.coordination;

import static kd.sit.itc.business.taxfile.ItcTaxFileServiceImpl.TAX_FILE;
import static kd.sit.itc.common.util.ServiceResult.success;

import java.util.*;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.hr.hbp.business.coordination.api.ext.*;
import kd.hr.hbp.business.coordination.model.CoordBizContext;
import kd.sit.itc.business.api.ItcTaxFileService;
import kd.sit.sitbp.common.util.BizServiceFactory;

public class TaxFileCoordServiceHelper {

	/**
	 * For each entity, loads the rows the matcher's filters select, asking for the listed props
	 * joined by commas, or null when the list is null; each list is fixed-size, from
	 * Arrays.asList.
	 */
	public static Map<String, List<DynamicObject>> matchExistBizObject(DynamicObject verifBill, Map<String, List<String>> propsOfEntity,
			CoordBizOldMatcher matcher) {
		Map<String, List<DynamicObject>> result = new HashMap<>();
		propsOfEntity.forEach((entity, props) -> result.put(entity, Arrays.asList(BusinessDataServiceHelper.load(entity,
				props == null ? null : String.join(",", props), matcher.match(verifBill, entity).toArray(new QFilter[0])))));
		return result;
	}

	/**
	 * Always creates a file, since no id is passed; saveTaxFile then needs the bill's employee and
	 * taxunit, and its failure is returned as is without running any handler.
	 */
	public static Map<String, Object> saveBizObject(DynamicObject verifBill, CoordBizContext context) {
		Map<String, Object> params = new HashMap<>();
		for (String field : new String[]{"employee", "taxunit", "name", "startdate"}) {
			params.put(field, verifBill.get(field));
		}
		// verifbill ties the file to this bill so revoke can find it later.
		params.put("verifbill", verifBill.get("id"));
		Map<String, Object> result = BizServiceFactory.lookup(ItcTaxFileService.class).saveTaxFile(params);
		if (Boolean.TRUE.equals(result.get("success"))) {
			// The file is reloaded by the returned id so handlers get the stored row;
			// DefaultRelateSalaryFileHandler, for one, points the employee's salary files at it.
			DynamicObject taxFile = BusinessDataServiceHelper.load(TAX_FILE, null, new QFilter[]{new QFilter("id", "=", result.get("data"))})[0];
			for (CoordBizSaveHandler handler : context.getHandlers(CoordBizContext.CoordBizStage.AFTER_OPERATE)) {
				handler.handle(verifBill, taxFile);
			}
		}
		return result;
	}

	public static Map<String, Object> revoke(DynamicObject verifBill, CoordBizContext context) {
		QFilter[] filters = {new QFilter("verifbill", "=", verifBill.get("id"))};
		// The count comes from a load before the delete; history versions copied from the file
		// keep the same verifbill, so they are counted and deleted too.
		int count = BusinessDataServiceHelper.load(TAX_FILE, "id", filters).length;
		BusinessDataServiceHelper.delete(TAX_FILE, filters);
		return success(count);
	}

	public static Map<String, Object> beforeGenerate(List<DynamicObject> chgRecords, CoordBizBeforeGenerateHandler handler) {
		List<DynamicObject> rest = new ArrayList<>();
		for (DynamicObject chgRecord : chgRecords) {
			QFilter[] hasFile = new DefaultTaxFileOldMatcher().match(chgRecord, TAX_FILE).toArray(new QFilter[0]);
			// A record is kept only if its employee has no current file in its tax unit and the
			// handler, when given, agrees; the handler is not asked about records that already
			// have a file.
			if (BusinessDataServiceHelper.load(TAX_FILE, "id", hasFile).length == 0 && (handler == null || handler.canGenerate(chgRecord))) {
				rest.add(chgRecord);
			}
		}
		return success(rest);
	}

	public static Map<String, List<QFilter>> matchFilesForField(List<String> fullFieldKeys, Long orgId, String ctrlStrategy,
			CoordBizFieldFilterGenerator generator) {
		// Collectors.toMap throws IllegalStateException on a repeated key and NullPointerException
		// when the generator returns null.
		return fullFieldKeys.stream().collect(Collectors.toMap(key -> key, key -> generator.generate(key, orgId, ctrlStrategy)));
	}
}
