package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * The server's answer to a payment request; body is the order string handed to the payment SDK.
 */
public class PayMentResultBean implements Serializable {
    public String body;

    public String getBody() {
        return body;
    }
}
