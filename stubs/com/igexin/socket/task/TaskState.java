/* Stand-in for the push SDK's socket task states (outside code). */
package com.igexin.socket.task;

public enum TaskState {
    NORMAL, INTERRUPT, EXCEPTION
}
