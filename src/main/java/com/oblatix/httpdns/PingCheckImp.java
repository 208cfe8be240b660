/*
 * Measures reachability by running the system ping command and parsing the round-trip times from
 * its output into a PingCheckRsp. pingIP() performs one blocking probe. addPingTask() instead
 * queues requests, de-duplicated by uuid, for a single worker thread that drains the queue and
 * hands each result to the registered listener. The queue, the current task and the worker
 * reference are shared under taskLock.
 */
package com.oblatix.httpdns;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class PingCheckImp {
    public static PingCheckImp instance;
    /**
     * Upper bound on requests that are queued but not yet started.
     */
    public static final int    PING_DEFAULT_TASKCOUNT = 10;

    public static final String TAG    = "PING_CHECK";
    public List<PingCheckReq> mPingTaskList      = new ArrayList<PingCheckReq>();
    public Thread     mPingTaskThread    = null;
    public PingCheckReq mCurrentTask       = null;
    public ReentrantLock taskLock           = new ReentrantLock();

    public PingImpRspListener mPingImpRspListener = null;


    public interface PingImpRspListener {
        public void onPingTaskCallback(PingCheckRsp stRsp);
    }

    /**
     * Lazily creates one shared instance on the first call.
     */
    public static PingCheckImp getInstance(){
        if(instance == null){
            instance = new PingCheckImp();
        }
        return instance;
    }

    /**
     * Runs ping with iSend packets, sent one second apart under a ten-second deadline, and blocks
     * until the process exits.
     */
    public static PingCheckRsp pingIP(PingCheckReq stReq){
        Runtime runtime = Runtime.getRuntime();
        // passed as separate arguments so the host cannot add options
        String[] strPingCmd = {"ping", "-i", "1", "-c", String.valueOf(stReq.iSend), "-w", "10",
                String.valueOf(stReq.netHost)};
        Process process = null;
        BufferedReader bufReader = null ;
        PingCheckRsp stRsp = new PingCheckRsp();
        stRsp.uuid = stReq.uuid;
        stRsp.nethost = stReq.netHost;
        stRsp.iNetSend = stReq.iSend;
        // Stays -1 if the command cannot be run or throws; otherwise it becomes the process exit
        // code.
        stRsp.iNetStatus = -1;

        try{
            process = runtime.exec(strPingCmd);
            if(process == null){
                return stRsp;
            }
            bufReader = new BufferedReader(new InputStreamReader(process.getInputStream()) );
            String content;

            while( (content = bufReader.readLine() ) != null){
                LogHelper.d(content);
                content = content.toLowerCase();
                byte[] byContent = content.getBytes();

                int startIndex = 0;
                int endIndex = byContent.length;
                int iValue = 0;

                // Only reply lines containing time= are counted; header and summary lines are
                // skipped.
                startIndex = content.indexOf("time=");
                if( startIndex == -1  ){
                    continue;
                }

                // Moves past the word time, leaving the = for the digit scan below to step over.
                startIndex += 4;
                int num;
                for(num =startIndex ; num < byContent.length ; num ++ ){
                    char cUnit = (char)byContent[num];
                    if(Character.isDigit(cUnit) == true){
                        startIndex = num;
                        break;
                    }
                }

                // no digit after "time="
                if(num == byContent.length ){
                    continue;
                }

                // Takes only the integer digits, so time=12.7 ms yields 12.
                for(endIndex= startIndex ; endIndex < byContent.length; endIndex++ ){
                    char cUnit = (char)byContent[endIndex];
                    if(Character.isDigit(cUnit) != true){
                        break;
                    }
                }

                iValue = endIndex - startIndex;
                if(iValue < 1){
                    break;
                }

                String contentCRC = new String(byContent,startIndex,iValue);
                int iNetRtt = Integer.parseInt(contentCRC, 10);

                // A minimum of 0 means no sample yet, so the first reply always sets the minimum.
                if(stRsp.iNetMin == 0 || stRsp.iNetMin > iNetRtt ){
                    stRsp.iNetMin = iNetRtt;
                }
                if(stRsp.iNetMax < iNetRtt) {
                    stRsp.iNetMax = iNetRtt;
                }

                // Running mean in integer arithmetic: with a mean of 10 after one reply, a new
                // reading of 20 gives (20 + 1*10) / 2 = 15. Each step truncates.
                int iCalcValue = iNetRtt + stRsp.iNetSuccess * stRsp.iNetAvg;
                stRsp.iNetAvg = iCalcValue / ( stRsp.iNetSuccess + 1);
                stRsp.iNetSuccess ++ ;
            }
            stRsp.iNetStatus = process.waitFor() ;
            LogHelper.d("status "+stRsp.iNetStatus );

        }catch(Exception e){
            // An error ends parsing early, and the response keeps the samples gathered up to that
            // point.
            e.printStackTrace();
        }finally{
            if(bufReader != null){
                try{
                    bufReader.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            // The process is destroyed in every case, so a ping still running after an error does
            // not outlive the call.
            if(process != null){
                process.destroy();
            }
        }

        return stRsp;
    }


    /**
     * Returns -1 when the queue is full or a request with the same uuid is running. Returns 0 when
     * the request was queued or an equal uuid is already waiting. Only a newly queued request can
     * start a worker.
     */
    public synchronized int addPingTask(PingCheckReq stReq){

        try {
            taskLock.lock();
            if (mPingTaskList.size() >= PING_DEFAULT_TASKCOUNT) {
                return -1;
            }

            if (mCurrentTask != null && TextUtils.equals(mCurrentTask.uuid, stReq.uuid)) {
                return -1;
            }

            for (PingCheckReq stTmpReq: mPingTaskList) {
                if (TextUtils.equals(stTmpReq.uuid, stReq.uuid)) {
                    return 0;
                }
            }

            mPingTaskList.add(stReq);

        } finally {
            taskLock.unlock();
        }

        // A new worker is started only when none exists or the previous one has finished.
        if (mPingTaskThread == null || mPingTaskThread.isAlive() == false){
            mPingTaskThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    PingCheckRsp stPingRsp = null;
                    while(true){
                        taskLock.lock();
                        if(mPingTaskList.size() > 0){
                            mCurrentTask = mPingTaskList.get(0);
                            mPingTaskList.remove(0);
                        } else if (mPingTaskThread == Thread.currentThread()) {
                            mPingTaskThread = null;
                        }
                        taskLock.unlock();

                        // A task with an empty host also ends the worker.
                        if(mCurrentTask == null || TextUtils.isEmpty(mCurrentTask.netHost)){
                            break;
                        }
                        stPingRsp = pingIP(mCurrentTask);

                        taskLock.lock();
                        mCurrentTask = null;
                        taskLock.unlock();

                        // The listener is called on the worker thread, outside the lock, once per
                        // finished task.
                        if(mPingImpRspListener != null){
                            mPingImpRspListener.onPingTaskCallback(stPingRsp);
                        }
                    }
                }
            });
            mPingTaskThread.start();
        }
        return 0;
    }

    public void setRspListener(PingImpRspListener listener){
        this.mPingImpRspListener = listener;
    }
}
