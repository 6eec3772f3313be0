/*
 * Immutable notice row set in the constructor; only title, time and the read flag have getters.
 */
package co.telnofen.shangcheng.bean;

/**
 * One notice row.
 */
public class MessageList {

    private String id;
    private String title;
    /**
     * Kept as text, while MsgNList entries carry update_time as a long.
     */
    private String time;
    private boolean read;

    public MessageList(String id, String title, String time, boolean read) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.read = read;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public boolean isRead() {
        return read;
    }
}
