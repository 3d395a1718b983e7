/*
 * Holds two named boolean project features, RTOS and fixed dual core, in a map keyed by string
 * constants. Every key is seeded false at construction, and the setters only replace existing
 * values.
 */
package com.qx.newProject.wizards.Project;

import java.util.HashMap;
import java.util.Map;

public class C2000ProjectFeatures{
	
	private Map<String, Boolean> featureMap;
	
	public C2000ProjectFeatures(){
		// Both keys are seeded because replace does nothing for an absent key, and unboxing a
		// missing get result to boolean would throw.
		this.featureMap = new HashMap<String, Boolean>();
		
		this.featureMap.put(RTOS, false);
		this.featureMap.put(FIXED_DUAL_CORE, false);
		
	}
	
	/*
	 * 特征字段
	 * */
	public static final String RTOS = "RTOS";
	public static final String FIXED_DUAL_CORE = "2CORE";
	
	public void setIsRTOS(boolean isRTOS) {
		this.featureMap.replace(RTOS, isRTOS);
	}
	public boolean isRTOS() {
		return this.featureMap.get(RTOS);
	}
	public void setIsFixedDualCore(boolean isFixDualCore) {
		this.featureMap.replace(FIXED_DUAL_CORE, isFixDualCore);
	}
	
	public boolean isFixedDualCore() {
		return this.featureMap.get(FIXED_DUAL_CORE);
	}

}
