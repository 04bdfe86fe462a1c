// Stand-in for App Inventor's runtime: a clock whose Timer fires on the main looper every
// TimerInterval milliseconds while it is enabled.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock extends AndroidNonvisibleComponent {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable tick = this::tick;
  private int interval = 1000;
  private boolean enabled = true;
  private boolean alwaysFires = true;

  public Clock(ComponentContainer container) {
    super(container.$form());
    // Nothing in this stub removes the tick when the screen is destroyed, so Timer keeps firing;
    // App Inventor's Clock turns its timer off in onDestroy.
    handler.postDelayed(tick, interval);
  }

  private void tick() {
    if (enabled) {
      handler.postDelayed(tick, interval);
      if (alwaysFires || !form.isPaused()) {
        Timer();
      }
    }
  }

  public void TimerInterval(int interval) {
    this.interval = interval;
    if (enabled) {
      handler.removeCallbacks(tick);
      handler.postDelayed(tick, interval);
    }
  }

  public int TimerInterval() {
    return interval;
  }

  public void TimerEnabled(boolean enabled) {
    handler.removeCallbacks(tick);
    this.enabled = enabled;
    if (enabled) {
      handler.postDelayed(tick, interval);
    }
  }

  public boolean TimerEnabled() {
    return enabled;
  }

  public void TimerAlwaysFires(boolean always) {
    alwaysFires = always;
  }

  public java.util.Calendar Now() {
    return java.util.Calendar.getInstance();
  }

  public String FormatDate(java.util.Calendar instant, String pattern) {
    return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(instant.getTime());
  }

  public void Timer() {
    EventDispatcher.dispatchEvent(this, "Timer");
  }
}
