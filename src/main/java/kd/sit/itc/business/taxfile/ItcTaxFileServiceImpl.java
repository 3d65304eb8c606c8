/*
 * Keeps tax files and their history versions in itc_taxfile.
 */
package kd.sit.itc.business.taxfile;

import static kd.sit.itc.common.util.ServiceResult.*;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.sit.itc.business.api.ItcTaxFileService;
import kd.sit.sitbp.common.entity.TaxPeriodEntity;

public class ItcTaxFileServiceImpl implements ItcTaxFileService {

	public static final String TAX_FILE = "itc_taxfile";
	/**
	 * Selects current versions; saveTaxFile marks every row it writes as current except the
	 * history copy it makes on update.
	 */
	public static final QFilter CURRENT = new QFilter("iscurrentversion", "=", Boolean.TRUE);
	/**
	 * Selects enabled files; a new file starts with enable "1" unless params override it, as the
	 * test's file b does with "0".
	 */
	private static final QFilter IN_USE = new QFilter("enable", "=", "1");

	@Override
	public Map<String, Object> saveTaxFile(Map<String, Object> params) {
		Object id = params.get("id");
		DynamicObject file = new DynamicObject(TAX_FILE);
		// Creating needs non-null employee and taxunit; enable here and iscurrentversion below are
		// set before params are copied, so params can override both.
		if (id == null) {
			for (String required : new String[]{"employee", "taxunit"}) {
				if (params.get(required) == null) {
					return fail(required + " is required");
				}
			}
			file.set("enable", "1");
		} else {
			// Only a current version can be updated; an id that names a history version or no row
			// fails.
			DynamicObject[] found = load(new QFilter("id", "=", id), CURRENT);
			if (found.length == 0) {
				return fail("no current tax file " + id);
			}
			// The old values stay as a history version under a new id.
			file = found[0];
			file.set("id", null);
			file.set("iscurrentversion", Boolean.FALSE);
			BusinessDataServiceHelper.save(new DynamicObject[]{file});
			// Restoring the id makes the next save rewrite the current row under its old id, with
			// the boid it already had, so callers keep one id per file across updates.
			file.set("id", id);
		}
		file.set("iscurrentversion", Boolean.TRUE);
		// Every param key becomes a property, including id itself on update and any key the entity
		// may not define.
		params.forEach(file::set);
		BusinessDataServiceHelper.save(new DynamicObject[]{file});
		// A new file is its own boid: the first save gives it an id, boid copies that id, and a
		// second save stores it, so current versions keep id equal to boid.
		if (id == null) {
			file.set("boid", file.get("id"));
			BusinessDataServiceHelper.save(new DynamicObject[]{file});
		}
		return success(file.get("id"));
	}

	@Override
	public Map<String, Object> synTaxFileData(Map<String, Object> params) {
		Object employee = params.get("employee");
		if (employee == null) {
			return fail("employee is required");
		}
		// Disabled files are updated too, since only the version filter applies, and each one gets
		// a new history version.
		DynamicObject[] files = load(new QFilter("employee", "=", employee), CURRENT);
		for (DynamicObject file : files) {
			Map<String, Object> fields = new HashMap<>(params);
			fields.put("id", file.get("id"));
			// Each call's own result is dropped, so the count returned is the number of files
			// found, not of successful saves; employee 1 with files a and b gives 2.
			saveTaxFile(fields);
		}
		return success(files.length);
	}

	@Override
	public Map<String, Object> findTaxFiles(List<Long> taxFileIds, Set<String> props, boolean includeStop, boolean useHis) {
		return success(find(taxFileIds, props, includeStop, useHis));
	}

	@Override
	public Map<String, Object> findPropOfTaxFile(Map<String, Object> params) {
		// Disabled files are included but history versions are not; params must hold collections
		// under ids and props.
		return success(find((Collection<Long>) params.get("ids"), (Collection<String>) params.get("props"), true, false));
	}

	@Override
	public Map<String, Object> findTaxFilesOfEmployee(long employeeId, Set<String> props, boolean includeStop, Set<Long> excludeFiles) {
		// Only current versions are read; excluded ids are then removed through the result's key
		// set.
		Map<Long, Map<String, Object>> files = propMap(load(new QFilter("employee", "=", employeeId), includeStop, false), props);
		if (excludeFiles != null) {
			files.keySet().removeAll(excludeFiles);
		}
		return success(files);
	}

	@Override
	public Map<String, Object> validateSalaryTaxFileRel(Map<String, Object> params) {
		// The tax file must be current and enabled, so a disabled one fails as missing; employees
		// compare with Objects.equals, so two null employees pass.
		DynamicObject[] salaryFiles = BusinessDataServiceHelper.load("hsas_salaryfile", "employee", new QFilter[]{new QFilter("id", "=", params.get("salaryfile"))});
		DynamicObject[] taxFiles = load(new QFilter("id", "=", params.get("taxfile")), false, false);
		if (salaryFiles.length == 0 || taxFiles.length == 0) {
			return fail("no salary file or tax file in use");
		}
		if (!Objects.equals(salaryFiles[0].get("employee"), taxFiles[0].get("employee"))) {
			return fail("the tax file belongs to another employee");
		}
		return success(true);
	}

	@Override
	public Map<String, Object> loadTaxFileKeyInfo(Map<String, Object> relateIds, DynamicObject taxFile, int editStatus) {
		// editStatus 0 passes 0 as the id to skip, so taxFile is not read and may be null.
		return keyInfo(relateIds, editStatus == 0 ? 0L : taxFile.getLong("id"));
	}

	@Override
	public Map<String, Object> matchCalTaxFiles(List<Long> taxFileIds, TaxPeriodEntity taxPeriodEntity, Set<String> props) {
		DynamicObject[] matched = Arrays.stream(load(new QFilter("id", "in", taxFileIds), false, false)).filter(file -> {
			Date start = (Date) file.get("startdate");
			Date end = (Date) file.get("enddate");
			// Keeps files whose dates overlap the period, ends inclusive: start 100 with no end
			// matches a period of 100 to 200, while an end of 50 does not; a file without
			// startdate never matches.
			return start != null && !start.after(taxPeriodEntity.getEndDate()) && (end == null || !end.before(taxPeriodEntity.getStartDate()));
		}).toArray(DynamicObject[]::new);
		return success(propMap(matched, props));
	}

	@Override
	public Map<String, Map<Long, Map<String, Object>>> findPropOfTaxFile(Map<String, Set<Long>> idGroup, Map<String, Set<String>> propGroup) {
		Map<String, Map<Long, Map<String, Object>>> result = new HashMap<>();
		// A group missing from propGroup gives null props, which propMap dereferences once any
		// file is found, so propGroup needs every group of idGroup that has files.
		idGroup.forEach((group, ids) -> result.put(group, find(ids, propGroup.get(group), true, false)));
		return result;
	}

	@Override
	public Map<String, Object> loadTaxFileKeyInfoByVid(Map<String, Object> relateIds, DynamicObject taxFile, int editStatus) {
		// Loaded ids are compared with taxFile's boid: a history version whose boid is a skips
		// current file a, because current versions keep id equal to boid.
		return keyInfo(relateIds, editStatus == 0 ? 0L : taxFile.getLong("boid"));
	}

	@Override
	public Map<String, Object> findTaxFile(long taxFileId, Set<String> props, boolean includeStop) {
		// An id that is missing, a history version, or stopped while includeStop is false gives
		// success with null data.
		return success(find(Collections.singletonList(taxFileId), props, includeStop, false).get(taxFileId));
	}

	private static Map<String, Object> keyInfo(Map<String, Object> relateIds, long ownFileId) {
		// Searches current versions, enabled or not, with one equality filter per relateIds entry,
		// and returns id and number of the first match that is not ownFileId; no such match gives
		// success with null data.
		List<QFilter> filters = new ArrayList<>(Collections.singletonList(CURRENT));
		relateIds.forEach((key, value) -> filters.add(new QFilter(key, "=", value)));
		for (DynamicObject file : load(filters.toArray(new QFilter[0]))) {
			if (file.getLong("id") != ownFileId) {
				return success(propMap(new DynamicObject[]{file}, Arrays.asList("id", "number")).get(file.getLong("id")));
			}
		}
		return success(null);
	}

	private static Map<Long, Map<String, Object>> find(Collection<Long> ids, Collection<String> props, boolean includeStop, boolean useHis) {
		return propMap(load(new QFilter("id", "in", ids), includeStop, useHis), props);
	}

	// The filter is repeated where no version or enable filter applies.
	private static DynamicObject[] load(QFilter filter, boolean includeStop, boolean useHis) {
		// useHis drops the current-version filter and includeStop drops the enabled filter, so
		// with both true every version is returned, enabled or not.
		return load(filter, useHis ? filter : CURRENT, includeStop ? filter : IN_USE);
	}

	private static DynamicObject[] load(QFilter... filters) {
		return BusinessDataServiceHelper.load(TAX_FILE, null, filters);
	}

	private static Map<Long, Map<String, Object>> propMap(DynamicObject[] files, Collection<String> props) {
		// Keyed by file id in load order, each value map in props order; props must be non-null
		// once any file is present.
		Map<Long, Map<String, Object>> result = new LinkedHashMap<>();
		for (DynamicObject file : files) {
			Map<String, Object> values = new LinkedHashMap<>();
			props.forEach(prop -> values.put(prop, file.get(prop)));
			result.put(file.getLong("id"), values);
		}
		return result;
	}
}
