/*
 * Carries the request for activating courses: one activation code, a list of plan ids, a remark
 * and a user id. The comment below shows the JSON shape it matches; getters and setters only read
 * or write the public fields.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.ArrayList;

//激活网课，精品课
/*
 * { "activateCode": "string", "planId": [ "string" ], "remark": "string",
 * "userId": "string" }
 */
public class ActiveCourseParamBean implements Serializable {
	public String activateCode;// 激活码
	/**
	 * Several plan ids can go with one code. The setter stores the list reference as passed, so
	 * later changes to that list show up here.
	 */
	public ArrayList<String> planId;
	public String remark;// 激活备注
	public String userId;

	public String getActivateCode() {
		return activateCode;
	}

	public ArrayList<String> getPlanId() {
		return planId;
	}

	public String getRemark() {
		return remark;
	}

	public String getUserId() {
		return userId;
	}

	public void setActivateCode(String activateCode) {
		this.activateCode = activateCode;
	}

	public void setPlanId(ArrayList<String> planId) {
		this.planId = planId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
