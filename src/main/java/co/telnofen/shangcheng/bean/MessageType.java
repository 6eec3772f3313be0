/*
 * Immutable message type row: icon is an int, and type and message are strings, all set once in
 * the constructor and only read back.
 */
package co.telnofen.shangcheng.bean;

/**
 * One message type row.
 */
public class MessageType {

    private int icon;
    private String type;
    private String message;

    public MessageType(int icon, String type, String message) {
        this.icon = icon;
        this.type = type;
        this.message = message;
    }

    public int getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
