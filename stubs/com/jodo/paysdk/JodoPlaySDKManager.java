/*
 * Stand-in for the Jodo pay SDK's manager (outside code): JodoChannel only imports it.
 */
package com.jodo.paysdk;

public class JodoPlaySDKManager {
}
