package hw.code.learningcloud.pojo.home;

/**
 * An EventBus event: its kind, a tag that tells receivers whether it is meant for them, and an
 * optional payload.
 */
public class EventBusBean {

    public enum Type {
        LOGIN_SUCCESS
    }

    public Type type;
    public String tag;
    public Object data;

    public EventBusBean(Type type, String tag, Object data) {
        this.type = type;
        this.tag = tag;
        this.data = data;
    }
}
