/*
 * Wraps a list of SignUpItem entries in a serializable holder. setList keeps the given list
 * reference without copying it.
 */
package hw.code.learningcloud.pojo.signup;

import java.io.Serializable;
import java.util.List;

public class SignUpList implements Serializable {

    public List<SignUpItem> list;

    public List<SignUpItem> getList() {
        return list;
    }

    public void setList(List<SignUpItem> list) {
        this.list = list;
    }
}
