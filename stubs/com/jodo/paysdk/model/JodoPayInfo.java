/*
 * Stand-in for the Jodo pay SDK's payment info (outside code): JodoChannel only imports it.
 */
package com.jodo.paysdk.model;

public class JodoPayInfo {
}
