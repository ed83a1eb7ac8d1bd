/*
 * Stand-in choices shared by every outside SDK stand-in (login and payment SDKs, push service,
 * platform server): what a run or a test picks for them. Not part of any real SDK.
 */
package standin;

public final class StandIn {
    /** The account a sign-in returns; null means the user cancels. */
    public static volatile String account;

    /** Whether a payment succeeds; false (unpaid) unless a test's own call sets it. */
    public static volatile boolean paid;

    private StandIn() {
    }
}
