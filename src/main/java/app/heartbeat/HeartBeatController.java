/*
 * Records and reports heartbeats through a HeartBeatStorage obtained from a provider keyed by
 * context and app name. storeHeartBeat and getHeartBeatsBase64Async hand HeartBeatTask jobs to the
 * executor. Those jobs lock this controller, the same monitor getHeartBeatCode holds, so these
 * storage reads and writes run one at a time.
 */
package app.heartbeat;

import app.provider.Provider;
import app.tasks.Task;
import app.util.DpUtilsKt;
import app.util.core.ProcessHelper;

import android.content.Context;
import android.os.Build;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements HeartBeatInfo, HeartBeatPublisher {

    public final Context context;

    public final Set agents;

    public final Executor executor;

    public final Provider storage;

    public final Provider userAgentProvider;

    public HeartBeatController(Context context, String name, Set set, Provider userAgentProvider, Executor executor) {
        DependencyProvider heartBeatStorage = new DependencyProvider(context, 0, name);
        this.storage = heartBeatStorage;
        this.agents = set;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }


    @Override // app.heartbeat.HeartBeatInfo
    public final synchronized int getHeartBeatCode() {
        // When the storage is ready to send at the current time, this marks it as sent and returns
        // 3. Otherwise it returns 1 and leaves storage unchanged.
        long currentTimeMillis = System.currentTimeMillis();
        HeartBeatStorage heartBeatStorage = (HeartBeatStorage) this.storage.get();
        if (heartBeatStorage.isReadyToSend(currentTimeMillis)) {
            heartBeatStorage.markSent();
            return 3;
        }
        return 1;
    }


    public final Task getHeartBeatsBase64Async() {
        // On API 24 and above the work runs only when ProcessHelper.isSupported allows it, and
        // otherwise an already completed task holding an empty string is returned. Below API 24
        // the check is skipped and the task always runs.
        if (!(Build.VERSION.SDK_INT >= 24 ? ProcessHelper.isSupported(this.context) : true)) {
            return DpUtilsKt.forResult("");
        }
        HeartBeatTask task = new HeartBeatTask(0, this);
        return DpUtilsKt.callAsync(this.executor, task);
    }

    @Override // app.heartbeat.HeartBeatPublisher
    public final void storeHeartBeat() {
        // With no registered agents, or with an unsupported process, nothing is stored. The
        // completed tasks made in those branches are neither returned nor kept.
        if (this.agents.size() <= 0) {
            DpUtilsKt.forResult(null);
        } else if (!(Build.VERSION.SDK_INT >= 24 ? ProcessHelper.isSupported(this.context) : true)) {
            DpUtilsKt.forResult(null);
        } else {
            HeartBeatTask task = new HeartBeatTask(1, this);
            DpUtilsKt.callAsync(this.executor, task);
        }
    }
}
