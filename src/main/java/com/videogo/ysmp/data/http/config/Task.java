/*
 * Runs a unit of work on whatever thread executes it. run calls the subclass's handleTask, passes
 * any Exception to the shared ExceptionHandler, and then tells the assigned TaskManager the task
 * is finished. Equality and hash code both come from getId, so tasks with the same id count as one
 * task in sets and maps.
 */
package com.videogo.ysmp.data.http.config;

import androidx.annotation.Nullable;

import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.data.TaskManager;
import com.videogo.ysmp.data.http.Callback;

import java.util.List;

public abstract class Task implements Runnable {

    public TaskManager taskManager;

    public List<Callback> callbacks;

    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj instanceof Task) {
            Task other = (Task)obj;
            return getId().equals(other.getId());
        }
        return false;
    }

    public abstract String getId();

    @Override
    public void run() {
        try {
            handleTask();
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }
        taskManager.notifyTaskComplete(this);
    }

    public abstract void handleTask();

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    /**
     * Must be called before run, because run dereferences this manager after every attempt,
     * whether it succeeded or not.
     */
    public void setTaskManager(TaskManager taskManager) {
        this.taskManager = taskManager;
    }
}
