package timer;

import com.lansatia.applock.appLock.AppListService;

import java.util.TimerTask;

/**
 * The one-second tick that AppListService schedules beside its polling. The polling itself runs
 * on the service's main Handler; this tick only keeps the timer thread of a running service alive.
 */
public class ServiceTimerTask extends TimerTask {
    public final AppListService service;

    public ServiceTimerTask(AppListService service) {
        this.service = service;
    }

    @Override
    public void run() {
    }
}
