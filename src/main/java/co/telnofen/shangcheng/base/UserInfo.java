package co.telnofen.shangcheng.base;

/**
 * Whether a user has signed in; SignInActivity sets it.
 */
public class UserInfo {

    /**
     * Kept only in memory, so it is false at each process start even when a token is stored.
     */
    private static boolean login;

    public static boolean isLogin() {
        return login;
    }

    public static void setLogin(boolean login) {
        UserInfo.login = login;
    }
}
