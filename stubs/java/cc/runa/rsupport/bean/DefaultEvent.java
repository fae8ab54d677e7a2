/*
 * Stand-in for cc.runa.rsupport's EventBus event: an action name with optional data.
 */
package cc.runa.rsupport.bean;

public class DefaultEvent<T> {

    private final String action;
    private final T data;

    public DefaultEvent(String action) {
        this(action, null);
    }

    public DefaultEvent(String action, T data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public T getData() {
        return data;
    }
}
