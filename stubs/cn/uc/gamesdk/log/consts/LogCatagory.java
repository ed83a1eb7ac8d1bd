/* Stand-in for the UC game SDK's log kinds (outside code). */
package cn.uc.gamesdk.log.consts;

public enum LogCatagory {
    INFO, DEBUG, WARN, ERROR, STAT, ANAL
}
