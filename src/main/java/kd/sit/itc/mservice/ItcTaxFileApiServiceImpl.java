/*
 * Exposes tax-file operations through the TaxFileApiService interface by forwarding each call,
 * arguments unchanged, to one ItcTaxFileService reference and returning that service's result map
 * as is. The reference is looked up once when the object is built and is the only state the class
 * keeps, so calls need no particular order. The employee-based business-object query is the
 * exception: it goes straight to the static TaxFileQueryServiceHelper instead of the looked-up
 * service.
 */
package kd.sit.itc.mservice;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sit.itc.business.api.ItcTaxFileService;
import kd.sit.itc.business.taxfile.TaxFileQueryServiceHelper;
import kd.sit.sitbp.common.api.TaxFileApiService;
import kd.sit.sitbp.common.entity.TaxPeriodEntity;
import kd.sit.sitbp.common.util.BizServiceFactory;

/**
 * 档案内部服务实现
 */
public class ItcTaxFileApiServiceImpl implements TaxFileApiService {

	/**
	 * Resolved through BizServiceFactory when the instance is constructed, so each instance holds
	 * its own reference; every delegating method below dereferences it and would throw
	 * NullPointerException if the lookup returned null.
	 */
	private final ItcTaxFileService itcTaxFileService = BizServiceFactory.lookup(ItcTaxFileService.class);

	@Override
	public Map<String, Object> saveTaxFile(Map<String, Object> params) {
		return itcTaxFileService.saveTaxFile(params);
	}

	@Override
	public Map<String, Object> synTaxFileData(Map<String, Object> params) {
		return itcTaxFileService.synTaxFileData(params);
	}

	/**
	 * The property set and both flags pass through untouched; which files come back, and whether
	 * stopped or historical records are included, is decided entirely by the underlying service.
	 */
	@Override
	public Map<String, Object> findTaxFiles(List<Long> taxFileIds, Set<String> props, boolean includeStop,
			boolean useHis) {
		return itcTaxFileService.findTaxFiles(taxFileIds, props, includeStop, useHis);
	}

	@Override
	public Map<String, Object> findPropOfTaxFile(Map<String, Object> params) {
		return itcTaxFileService.findPropOfTaxFile(params);
	}

	@Override
	public Map<String, Object> findTaxFilesOfEmployee(long employeeId, Set<String> props, boolean includeStop, Set<Long> excludeFiles) {
		return itcTaxFileService.findTaxFilesOfEmployee(employeeId, props, includeStop, excludeFiles);
	}

	@Override
	public Map<String, Object> validateSalaryTaxFileRel(Map<String, Object> params) {
		return itcTaxFileService.validateSalaryTaxFileRel(params);
	}

	@Override
	public Map<String, Object> loadTaxFileKeyInfo(Map<String, Object> relateIds, DynamicObject taxFile,
			int editStatus) {
		return itcTaxFileService.loadTaxFileKeyInfo(relateIds, taxFile, editStatus);
	}

	@Override
	public Map<String, Object> matchCalTaxFiles(List<Long> taxFileIds, TaxPeriodEntity taxPeriodEntity, Set<String> props) {
		return itcTaxFileService.matchCalTaxFiles(taxFileIds, taxPeriodEntity, props);
	}

	/**
	 * Overload of the map-based findPropOfTaxFile: ids and requested properties arrive grouped
	 * under the same string keys, and the nested result keyed by group, then file id, then
	 * property is returned as the service builds it.
	 */
	@Override
	public Map<String, Map<Long, Map<String, Object>>> findPropOfTaxFile(Map<String, Set<Long>> idGroup, Map<String, Set<String>> propGroup) {
		return itcTaxFileService.findPropOfTaxFile(idGroup, propGroup);
	}

	/**
	 * Takes the same arguments as loadTaxFileKeyInfo; the two differ only in which method of the
	 * underlying service receives them.
	 */
	@Override
	public Map<String, Object> loadTaxFileKeyInfoByVid(Map<String, Object> relateIds, DynamicObject taxFile,
			int editStatus) {
		return itcTaxFileService.loadTaxFileKeyInfoByVid(relateIds, taxFile, editStatus);
	}

	@Override
	public Map<String, Object> findTaxFile(long taxFileId, Set<String> props, boolean includeStop) {
		return itcTaxFileService.findTaxFile(taxFileId, props, includeStop);
	}

	/**
	 * Bypasses the looked-up service and calls the static helper directly with the raw parameter
	 * map.
	 */
	@Override
	public Map<String, Object> queryTaxFileBoByEmp(Map<String, Object> param) {
		return TaxFileQueryServiceHelper.queryTaxFileBoByEmp(param);
	}

	@Override
	public Map<String, Object> syncTaxFile(Map<String, Object> map) {
		return Maps.newHashMap();
	}

	@Override
	public Map<String, Object> syncTaxFileRollback(Map<String, Object> map) {
		return Maps.newHashMap();
	}

}
