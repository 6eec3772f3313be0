package co.telnofen.shangcheng.bean;

/**
 * The code and message that every answer carries; "000000" is success.
 */
public class CodeMsg {

    private String code;
    private String msg;

    /**
     * The code is text, so compare it with equals, e.g. against "000000".
     */
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
