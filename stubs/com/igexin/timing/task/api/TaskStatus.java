/* Stand-in for the push SDK's task outcomes (outside code). */
package com.igexin.timing.task.api;

public enum TaskStatus {
    success, error
}
