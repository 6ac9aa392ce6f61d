/*
 * Carries four lists of strings and one string, each a public field with a getter and setter that
 * pass the reference straight through.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class ZiMuVideoBean implements Serializable {

    /**
     * None of the lists is initialised, so each getter returns null until its setter runs or the
     * field is assigned, and callers that iterate must check for null first.
     */
    public List<String> activity;
    public List<String> assets;
    public List<String> data;
    public String objective;
    public List<String> original;

    public List<String> getActivity() {
        return activity;
    }

    public List<String> getAssets() {
        return assets;
    }

    public List<String> getData() {
        return data;
    }

    public String getObjective() {
        return objective;
    }

    public List<String> getOriginal() {
        return original;
    }

    public void setActivity(List<String> activity) {
        this.activity = activity;
    }

    public void setAssets(List<String> assets) {
        this.assets = assets;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public void setOriginal(List<String> original) {
        this.original = original;
    }
}
