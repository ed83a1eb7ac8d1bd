/* Stand-in for the UC game SDK's log levels (outside code). */
package cn.uc.gamesdk.open;

public enum UCLogLevel {
    DEBUG, WARN, ERROR
}
