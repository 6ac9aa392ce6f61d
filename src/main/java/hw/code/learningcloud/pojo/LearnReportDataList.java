/*
 * Wraps a list of LearnReportData in one Serializable object; the list field stays null until
 * setList is called.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class LearnReportDataList implements Serializable{
    public List<LearnReportData> list;

    public List<LearnReportData> getList() {
        return list;
    }

    public void setList(List<LearnReportData> list) {
        this.list = list;
    }

}
