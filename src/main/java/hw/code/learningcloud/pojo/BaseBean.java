package hw.code.learningcloud.pojo;

/** The server's reply envelope: status 1 is success, msg tells why not, data is the payload. */
public class BaseBean<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
