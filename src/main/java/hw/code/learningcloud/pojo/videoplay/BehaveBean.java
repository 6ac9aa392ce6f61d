/*
 * Holds one behaviour record as four nested parts: context, object, result and verb. Each part is
 * a separate object, reached through public fields or matching getters and setters. Every part
 * stays null until set, and Java serialization of the record also writes out each referenced part.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class BehaveBean implements Serializable {
    public BehaveContext context;
    public BehaveObj object;
    public BehaveResult result;
    public BehaveVerb verb;

    public BehaveContext getContext() {
        return context;
    }

    public BehaveObj getObject() {
        return object;
    }

    public BehaveResult getResult() {
        return result;
    }

    public BehaveVerb getVerb() {
        return verb;
    }

    public void setContext(BehaveContext context) {
        this.context = context;
    }

    public void setObject(BehaveObj object) {
        this.object = object;
    }

    public void setResult(BehaveResult result) {
        this.result = result;
    }

    public void setVerb(BehaveVerb verb) {
        this.verb = verb;
    }
}
