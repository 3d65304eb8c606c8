/*
 * Plugs the tax file into the HR employee coordination framework: it names the business object,
 * scene, app and cloud it serves, supplies the default matcher and save context, and forwards each
 * framework callback to TaxFileCoordServiceHelper. Matching existing files, saving or revoking a
 * coordination bill, pre-generation checks and field filters all follow one path: first build the
 * framework helper object, then hand it with the inputs to the static helper. newMatcher,
 * newBizContext, newBeforeGenerateHandler and newFieldFilterGenerator are not defined here, so
 * they come from the implemented interface.
 */
package kd.sit.itc.mservice.coordination;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.coordination.api.EmployeeCoordBizService;
import kd.hr.hbp.business.coordination.api.ext.CoordBizFieldFilterGenerator;
import kd.hr.hbp.business.coordination.api.ext.CoordBizOldMatcher;
import kd.hr.hbp.business.coordination.model.CoordBizContext;
import kd.sit.itc.business.taxfile.impl.coordination.DefaultRelateSalaryFileHandler;
import kd.sit.itc.business.taxfile.impl.coordination.DefaultTaxFileOldMatcher;
import kd.sit.itc.business.taxfile.impl.coordination.TaxFileCoordServiceHelper;

/**
 * 个税档案的员工协作业务服务
 */
public class ItcEmployeeCoordBizService implements EmployeeCoordBizService {


	/**
	 * Matches existing tax files for each entity, optionally limited to a property list per
	 * entity, using the matcher obtained from newMatcher for this bill.
	 */
	public Map<String, List<DynamicObject>> matchExistBizObjectProp(DynamicObject verifBill, Map<String, List<String>> propsOfEntity) {
		return TaxFileCoordServiceHelper.matchExistBizObject(verifBill, propsOfEntity, newMatcher(verifBill));
	}

	@Override
	public Map<String, List<DynamicObject>> matchExistBizObject(final DynamicObject verifBill, List<String> entityList) {
		// Each entity maps to a null property list so the entity-only overload can reuse
		// matchExistBizObjectProp; an empty entity list produces an empty request map.
		Map<String, List<String>> propsOfEntity = Maps.newHashMapWithExpectedSize(entityList.size());
		for (String en : entityList) {
			propsOfEntity.put(en, null);
		}
		return matchExistBizObjectProp(verifBill, propsOfEntity);
	}

	@Override
	public Map<String, Object> saveBizObject(DynamicObject verifBill) {
		CoordBizContext context = this.newBizContext(verifBill);
		// Bills whose group field holds this code go to revoke, all others to save; both branches
		// receive the same context built from newBizContext.
		if ("9990_S".equals(verifBill.getString("group"))) {
			// 撤销
			return TaxFileCoordServiceHelper.revoke(verifBill, context);
		} else {
			return TaxFileCoordServiceHelper.saveBizObject(verifBill, context);
		}
	}

	@Override
	public Map<String, Object> beforeGenerate(List<DynamicObject> chgRecords) {
		return TaxFileCoordServiceHelper.beforeGenerate(chgRecords, this.newBeforeGenerateHandler());
	}

	@Override
	public Map<String, List<QFilter>> matchFilesForField(List<String> fullFieldKeys, final Long orgId, final String ctrlStrategy) {
		CoordBizFieldFilterGenerator coordBizFieldFilterGenerator = this.newFieldFilterGenerator();
		// A null generator falls back to the framework default, so the helper never receives null
		// here.
		if (coordBizFieldFilterGenerator == null) {
			coordBizFieldFilterGenerator = CoordBizFieldFilterGenerator.Default.DEFAULT;
		}
		return TaxFileCoordServiceHelper.matchFilesForField(fullFieldKeys, orgId, ctrlStrategy, coordBizFieldFilterGenerator);
	}

	@Deprecated
	@Override
	public Map<String, Object> revokeValidate(Long chgRecordId) {
		// Always reports success and never reads the change record id.
		Map<String, Object> result = Maps.newHashMapWithExpectedSize(8);
		result.put("success", true);
		return result;
	}

	//-----------------------template---------------------------

	@Override
	public CoordBizContext defaultBizContext(DynamicObject verifBill) {
		// 你可以在 newBizContext 内一步步写xxx.register(..).register(..)
		CoordBizContext context = new CoordBizContext();
		// Registers the salary-file relating handler to run at the after-operate stage of every
		// save driven by this context.
		context.registerHandlers(CoordBizContext.CoordBizStage.AFTER_OPERATE, new DefaultRelateSalaryFileHandler());
		return context;
	}

	@Override
	public CoordBizOldMatcher defaultMatcher() {
		return new DefaultTaxFileOldMatcher();
	}

	@Override
	public String bizObjectNumber() {
		return "itc_taxfile";
	}

	@Override
	public String sceneNumber() {
		return "hpdi_empcoordination";
	}

	@Override
	public String coordAppId() {
		return "hpdi";
	}

	@Override
	public String coordCloudId() {
		return "swc";
	}

}
