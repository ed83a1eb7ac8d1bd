/*
 * Stand-in for the Zty game SDK's GameSDKPaymentListener (outside code).
 */
package zty.sdk.listener;

public interface GameSDKPaymentListener {
    void onPayFinished(int payResult);

    void onPayCancelled();
}
