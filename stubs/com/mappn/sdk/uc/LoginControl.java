/* Stand-in for the Gfan SDK's login control (outside code): only its listener is used. */
package com.mappn.sdk.uc;

public class LoginControl {
    public interface Listener {
        void onComplete(LoginResult loginResult);
    }
}
