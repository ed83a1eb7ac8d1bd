/* Stand-in for the MoMo game SDK's trade kinds (outside code). */
package com.immomo.gamesdk.trade;

public enum MDKTradeType {
    COMMTRADE
}
