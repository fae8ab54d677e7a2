/*
 * Stand-in for cc.runa.rsupport's response base: the server's code and message. Beans declare
 * their own data field.
 */
package cc.runa.rsupport.network;

import java.io.Serializable;

public class BaseResult implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
