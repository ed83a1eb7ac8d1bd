/* Stand-in for the UC game SDK's log stores (outside code). */
package cn.uc.gamesdk.log.consts;

public enum LogLocation {
    SDCARD, INTERNAL
}
