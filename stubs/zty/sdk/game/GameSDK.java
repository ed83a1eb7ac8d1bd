/*
 * Stand-in for the Zty game SDK (outside code, a sign-in and payment service, not rebuilt): login
 * signs in the account StandIn names (none: cancelled), with a numeric uid made from it; payment
 * pays as StandIn says, unpaid unless a test sets it; its exit dialog answers "exit".
 */
package zty.sdk.game;

import android.app.Activity;

import standin.StandIn;
import zty.sdk.listener.ExitListener;
import zty.sdk.listener.ExitQuitListener;
import zty.sdk.listener.GameSDKLoginListener;
import zty.sdk.listener.GameSDKPaymentListener;

public class GameSDK {
    private static GameSDKLoginListener loginListener;

    public static void initSDK(Activity activity, GameSDKLoginListener listener, boolean landscape) {
        loginListener = listener;
    }

    public static void Login() {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    loginListener.onLoginCancelled();
                } else {
                    loginListener.onLoginSucess("token-" + account, account.hashCode() & 0x7fffffff, account);
                }
            }
        });
    }

    public static void startPay(Activity activity, String serverId, int roleLevel, String serverName, String roleName,
            String orderId, final int money, int type, String desc, final GameSDKPaymentListener listener) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onPayFinished(money);
                } else {
                    listener.onPayCancelled();
                }
            }
        });
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void afdfOut(Activity activity, final ExitListener exit, ExitQuitListener quit, Object extra) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                exit.onExit(null);
            }
        });
    }
}
