// Stand-in for the tax library's tax task.
package kd.sit.sitbp.common.entity;

import java.io.Serializable;

public class TaxTaskEntity implements Serializable {

	private final Long id;

	public TaxTaskEntity(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}
}
