package hw.code.learningcloud.pojo.discuss;

import java.io.Serializable;

/**
 * The server's answer to a new discussion post. No caller reads its fields.
 */
public class WriteDiscuss implements Serializable {
}
