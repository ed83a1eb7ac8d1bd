package cn.draritro.commonsdk.channel;

/**
 * The account last signed in through a channel's own login screen, kept for this run.
 */
public class UserCache {
    public static String userName;
    public static String password;

    /**
     * The last call wins. YouZiSdkAdapter uses userName as the order uid.
     */
    public static void saveUser(String userName, String password) {
        UserCache.userName = userName;
        UserCache.password = password;
    }
}
