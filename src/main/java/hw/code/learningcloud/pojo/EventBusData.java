package hw.code.learningcloud.pojo;

/** An EventBus message: a key that says what happened, and the data that goes with it. */
public class EventBusData {

    private final String key;
    private final Object data;

    public EventBusData(String key, Object data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public Object getData() {
        return data;
    }
}
