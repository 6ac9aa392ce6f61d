/*
 * Describes one strategy entry by its id, name, mode, scope, scope target and content, all stored
 * as plain strings. StrategiesData holds a list of these, and both classes are Serializable.
 */
package hw.code.learningcloud.pojo.sso;

import java.io.Serializable;

public class Strategies implements Serializable {

    public String id;
    /**
     * The content is kept as an unparsed string, and no decoding of it happens in this class.
     */
    public String strategyContent;
    /**
     * The mode is free text; no set of allowed values is enforced here.
     */
    public String strategyMode;
    public String strategyName;
    /**
     * The scope and its target are separate strings, with no check that they agree.
     */
    public String strategyScope;
    public String strategyScopeTarget;


    public String getId() {
        return id;
    }

    public String getStrategyContent() {
        return strategyContent;
    }

    public String getStrategyMode() {
        return strategyMode;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getStrategyScope() {
        return strategyScope;
    }

    public String getStrategyScopeTarget() {
        return strategyScopeTarget;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStrategyContent(String strategyContent) {
        this.strategyContent = strategyContent;
    }

    public void setStrategyMode(String strategyMode) {
        this.strategyMode = strategyMode;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public void setStrategyScope(String strategyScope) {
        this.strategyScope = strategyScope;
    }

    public void setStrategyScopeTarget(String strategyScopeTarget) {
        this.strategyScopeTarget = strategyScopeTarget;
    }
}
