// Stand-in for HR coordination's save context.
package kd.hr.hbp.business.coordination.model;

import java.util.*;

import kd.hr.hbp.business.coordination.api.ext.CoordBizSaveHandler;

public class CoordBizContext {

	// The only stage: it holds every handler.
	public enum CoordBizStage {
		AFTER_OPERATE
	}

	private final List<CoordBizSaveHandler> handlers = new ArrayList<>();

	public CoordBizContext registerHandlers(CoordBizStage stage, CoordBizSaveHandler... stageHandlers) {
		handlers.addAll(Arrays.asList(stageHandlers));
		return this;
	}

	public List<CoordBizSaveHandler> getHandlers(CoordBizStage stage) {
		return handlers;
	}
}
