/*
 * Runs Task objects on a fixed pool of three threads while merging duplicate requests. appendTask
 * queues at the back and insertTask at the front. Both first check whether a task with the same id
 * is running, then whether an equal task is already queued, and add a new one only otherwise.
 * postRun starts the front task when idleThreadNum is above zero and records it in
 * processingTasks. The task is handed this manager and is expected to call notifyTaskComplete,
 * which frees the slot and starts the next. All public entry points are synchronized on the
 * manager.
 */
package com.videogo.ysmp.data;

import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.config.Task;
import com.videogo.ysmp.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskManager {
	/**
	 * Sizes the pool and sets the starting idleThreadNum, so at most three tasks run at once.
	 */
	public int THREAD_NUM = 3;
	public ConcurrentLinkedDeque<Task> taskQueue = new ConcurrentLinkedDeque<Task>();
	public ConcurrentHashMap<String, Task> processingTasks = new ConcurrentHashMap<String, Task>();
    public ExecutorService executors;
	/**
	 * Counted by hand rather than read from the pool. It rises again only through
	 * notifyTaskComplete, so a slot stays taken until its task reports completion.
	 */
	public int idleThreadNum;

	public TaskManager(){
		executors = Executors.newFixedThreadPool(THREAD_NUM);
		idleThreadNum = THREAD_NUM;
	}
	
//	默认优先级的任务是先进先出
	public synchronized void appendTask(Task task) {
	    // A running task with the same id absorbs this one. With a null callback there is nothing
	    // to attach, so the request simply disappears.
	    boolean processed = handleTaskInProcess(task, null);
	    if (!processed) {
            Iterator<Task> iterator = taskQueue.iterator();
            boolean mergered = false;
            while (iterator.hasNext()) {
                Task taskFromQueue = iterator.next();
                // Queue duplicates are found with Task.equals, not by id. When an equal task is
                // found, the new one is dropped and nothing from it is kept.
                if (taskFromQueue.equals(task)) {
                    mergered = true;
                    break;
                }
            }
            if (!mergered) {
                taskQueue.add(task);
                // postRun starts at most one task per call.
                postRun();
            }
        }
	}

	// 高优先级任务插入到队首去优先执行
	public synchronized void insertTask(Task task, Callback callback) {
		LogUtil.e("插入Task" + task.getId());
		// A running task with the same id takes the callback into its list. The task then delivers
		// its result to it along with any earlier callbacks.
		boolean processed = handleTaskInProcess(task, callback);
		if (!processed) {
            Iterator<Task> iterator = taskQueue.iterator();
            Task mergeredTask = null;
            while (iterator.hasNext()) {
                Task taskFromQueue = iterator.next();
                if (taskFromQueue.equals(task)) {
                    if (callback != null) {
                        if (taskFromQueue.callbacks == null) {
                            taskFromQueue.callbacks = Collections.synchronizedList(new ArrayList<Callback>());
                        }
                        taskFromQueue.callbacks.add(callback);
                    }
                    LogUtil.e("队列中Task已存在，合并Task" + task.getId());
                    mergeredTask = taskFromQueue;
                    break;
                }
            }
            if (mergeredTask == null) {
                taskQueue.addFirst(task);
            } else {
                // 移除再添加，实现插队追加待执行任务
                taskQueue.remove(mergeredTask);
                taskQueue.addFirst(mergeredTask);
            }
            // Called in both branches, because the front entry may now be a different task than
            // before.
            postRun();
		}

	}

    private boolean handleTaskInProcess(Task task, Callback callback) {
        // Running tasks are found by getId, while queued ones are matched with equals.
        Task processingTask = processingTasks.get(task.getId());
        boolean merged = false;
        if (processingTask != null) {
            if (callback != null) {
                List<Callback> callbacks = processingTask.callbacks;
                if (callbacks == null) {
                    callbacks = new ArrayList<Callback>();
                    processingTask.callbacks = callbacks;
                }
                callbacks.add(callback);
            }
            merged = true;
            LogUtil.e("执行中Task已存在，合并Task" + task.getId());
        }
        return merged;
    }

    //执行线程完成任务后，将自身返回给线程池等待执行任务，之后触发该方法去继续执行下一个任务
	public synchronized void notifyTaskComplete(Task task){
	    LogUtil.i(TaskManager.class.getName(), "结束执行Task" + task);
	    // Removing the id before starting the next task means a later request with this id is
	    // queued again instead of being merged into the finished run.
	    processingTasks.remove(task.getId());
		idleThreadNum ++;
		postRun();
	}
	
	// 触发任务被执行
	private void postRun(){
		// For example, with three tasks running, idleThreadNum is 0 and new tasks wait. A
		// completion raises it to 1, and this call starts the first queued task.
		if(idleThreadNum > 0){ //有空闲线程则执行
			Task task = taskQueue.pollFirst();
			if (task != null) {
                idleThreadNum--;
                processingTasks.put(task.getId(), task);
                // The task gets this manager so it can call notifyTaskComplete when it finishes.
                task.setTaskManager(this);
                LogUtil.i(TaskManager.class.getName(), "开始执行Task" + task);
                executors.submit(task);
                LogUtil.e("开始执行" + task.getId());
            }
		}
	}
}
