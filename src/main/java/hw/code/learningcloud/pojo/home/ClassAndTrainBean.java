/*
 * Groups a ClassInfo, a TrainingPlanConfig and a LiveDetailList into one entry, the element type
 * of the lists held by ClassDataBean, ClassAndTrainBeanData and ActiveCourseListBean.
 */
package hw.code.learningcloud.pojo.home;

import java.io.Serializable;

/**
 * @FileName: ClassAndTrainBean.java
 */
public class ClassAndTrainBean implements Serializable {


    public ClassInfo classInfo;

    /**
     * Fills only classInfo and trainingPlanConfig; liveDetailList stays null until
     * setLiveDetailList is called.
     */
    public ClassAndTrainBean(ClassInfo classInfo, TrainingPlanConfig trainingPlanConfig) {
        this.classInfo = classInfo;
        this.trainingPlanConfig = trainingPlanConfig;
    }

    public LiveDetailList liveDetailList;
    public TrainingPlanConfig trainingPlanConfig;


    public ClassInfo getClassInfo() {
        return classInfo;
    }

    public LiveDetailList getLiveDetailList() {
        return liveDetailList;
    }

    public TrainingPlanConfig getTrainingPlanConfig() {
        return trainingPlanConfig;
    }

    public void setClassInfo(ClassInfo classInfo) {
        this.classInfo = classInfo;
    }

    public void setLiveDetailList(LiveDetailList liveDetailList) {
        this.liveDetailList = liveDetailList;
    }

    public void setTrainingPlanConfig(TrainingPlanConfig trainingPlanConfig) {
        this.trainingPlanConfig = trainingPlanConfig;
    }

    /**
     * Leaves all three fields null, to be filled through the setters.
     */
    public ClassAndTrainBean() {
    }
}
