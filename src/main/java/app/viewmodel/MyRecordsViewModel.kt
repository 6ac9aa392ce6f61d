/*
 * Holds the user's record results: certificates, learning reports, the ce-ping report, exam
 * records and one downloaded file. Each method forwards its input and one matching holder to the
 * shared LearningApi instance, so every request type reports into its own holder.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.network.ResultLiveData
import app.network.api.LearningApi
import com.lzy.okgo.model.HttpParams
import hw.code.learningcloud.pojo.CePingReportData
import hw.code.learningcloud.pojo.CerData
import hw.code.learningcloud.pojo.my.MyExamData
import hw.code.learningcloud.pojo.my.MylearningData
import java.io.File

class MyRecordsViewModel : ViewModel() {
    @JvmField val certificateData: ResultLiveData<CerData> = ResultLiveData()
    @JvmField val myLearningData: ResultLiveData<MylearningData> = ResultLiveData()
    @JvmField val cePingReport: ResultLiveData<CePingReportData> = ResultLiveData()
    @JvmField val myExamData: ResultLiveData<MyExamData> = ResultLiveData()
    @JvmField val downloadedFile: ResultLiveData<File> = ResultLiveData()

    fun loadCertificates(httpParams: HttpParams) {
        LearningApi.getInstance().loadCertificates(certificateData, httpParams)
    }

    fun loadMyExams(httpParams: HttpParams) {
        // Exam records come from loadExamBehaviourRecords and arrive in myExamData.
        LearningApi.getInstance().loadExamBehaviourRecords(myExamData, httpParams)
    }

    fun submitCePing(httpParams: HttpParams) {
        // Despite the submit name, this calls loadCePingReport, and the report arrives in
        // cePingReport.
        LearningApi.getInstance().loadCePingReport(cePingReport, httpParams)
    }

    fun loadMyLearning(httpParams: HttpParams) {
        LearningApi.getInstance().loadLearnReports(myLearningData, httpParams)
    }

    fun downloadFile(id : String, activity: Activity) {
        // The id and the Activity go to LearningApi.downloadFile, and the resulting File is
        // delivered into downloadedFile.
        LearningApi.getInstance().downloadFile(downloadedFile, id, activity)
    }
}
