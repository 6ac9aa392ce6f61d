/*
 * Describes one published app package: names and descriptions in two languages, developer,
 * attachment and file name, version, update logs, size, release and forced-update flags, and audit
 * fields. compareTo orders instances by their lastUpdateDate text. A sorted list therefore puts
 * entries with no date first, then the rest in string order of their dates. The remaining members
 * are plain getters and setters with no checks.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class AppInfoBean implements Serializable,Comparable {

	public String appDescription;//app描述 信息
	public String appDescriptionEn;
	public String appDeveloper;//app开发厂商
	public String appName;//app名称
	public String attachmentId;//软件包attachmentId
	public boolean constraintUpdate;//强制更新
	public String createdBy;
	public String creationDate;
	public String fileName;//文件名
	public String id;
	public String lastUpdateDate;//最后更改时间
	public String lastUpdatedBy;
	public boolean releaseStatus;
	/**
	 * targetSize is a long, so package sizes above 2^31-1 still fit; as a primitive it reads 0
	 * when never set.
	 */
	public long targetSize;
	public String updateLog;//更新日志
	public String updateLogEn;
	public String versionNumber;//版本号
	
	
	
	/**
	 * Compares lastUpdateDate as plain strings, so the order is lexicographic and not by parsed
	 * value. For example "10" sorts before "9", because '1' < '9'. Date-like values order
	 * correctly only when they share one zero-padded format.
	 */
	@Override
	public int compareTo(Object o) {
		
		try {
			if(o instanceof AppInfoBean){
				AppInfoBean info = (AppInfoBean)o;
				// A present date ranks above a missing one (returns 1). Two missing dates compare
				// as equal (0), and a missing date against a present one returns -1.
				if(this.getLastUpdateDate()!= null){
					if(info.getLastUpdateDate() == null){
						return 1;
					}
					return this.getLastUpdateDate().compareTo(info.getLastUpdateDate());
				}else{
					return info.getLastUpdateDate() == null ? 0 : -1;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// An argument that is not an AppInfoBean, null included, reaches this line and gets -1, as
		// does any exception caught above. Such an argument therefore always ranks above this
		// object.
		return -1;
		
	}
	public String getAppDescription() {
		return appDescription;
	}
	public String getAppDescriptionEn() {
		return appDescriptionEn;
	}
	public String getAppDeveloper() {
		return appDeveloper;
	}
	public String getAppName() {
		return appName;
	}
	public String getAttachmentId() {
		return attachmentId;
	}
	public String getCreatedBy() {
		return createdBy;
	}
	public String getCreationDate() {
		return creationDate;
	}
	public String getFileName() {
		return fileName;
	}
	public String getId() {
		return id;
	}
	public String getLastUpdateDate() {
		return lastUpdateDate;
	}
	public String getLastUpdatedBy() {
		return lastUpdatedBy;
	}
	public long getTargetSize() {
		return targetSize;
	}
	public String getUpdateLog() {
		return updateLog;
	}
	public String getUpdateLogEn() {
		return updateLogEn;
	}
	public String getVersionNumber() {
		return versionNumber;
	}
	public boolean isConstraintUpdate() {
		return constraintUpdate;
	}
	public boolean isReleaseStatus() {
		return releaseStatus;
	}
	
	public void setAppDescription(String appDescription) {
		this.appDescription = appDescription;
	}
	public void setAppDescriptionEn(String appDescriptionEn) {
		this.appDescriptionEn = appDescriptionEn;
	}
	public void setAppDeveloper(String appDeveloper) {
		this.appDeveloper = appDeveloper;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}
	public void setConstraintUpdate(boolean constraintUpdate) {
		this.constraintUpdate = constraintUpdate;
	}
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}
	public void setLastUpdatedBy(String lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}
	public void setReleaseStatus(boolean releaseStatus) {
		this.releaseStatus = releaseStatus;
	}
	public void setTargetSize(long targetSize) {
		this.targetSize = targetSize;
	}
	public void setUpdateLog(String updateLog) {
		this.updateLog = updateLog;
	}
	public void setUpdateLogEn(String updateLogEn) {
		this.updateLogEn = updateLogEn;
	}
	public void setVersionNumber(String versionNumber) {
		this.versionNumber = versionNumber;
	}
	
	
}
