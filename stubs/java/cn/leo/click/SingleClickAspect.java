// Stand-in for the SingleClick library (cn.leo.click), not served by Maven Central: the around
// advice the pre-woven click methods of the app call before running their body.
package cn.leo.click;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lets a click through only if the same view was not clicked within the interval before. The
 * interval is the value of the method's @SingleClick, or 500 ms when the method has none. Calls
 * whose arguments hold no View always go through.
 */
public class SingleClickAspect {
    private static final int DEFAULT_INTERVAL = 500;
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** Time of the last click let through, per view. */
    private final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (view == null) {
            return joinPoint.proceed();
        }
        long now = SystemClock.uptimeMillis();
        Long last = lastClickTimes.get(view);
        if (last != null && now - last < interval(joinPoint)) {
            return null;
        }
        lastClickTimes.put(view, now);
        return joinPoint.proceed();
    }

    /** The @SingleClick value of the clicked method, or the default when it cannot be read. */
    private static int interval(ProceedingJoinPoint joinPoint) {
        try {
            Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
            SingleClick singleClick = method == null ? null : method.getAnnotation(SingleClick.class);
            if (singleClick != null) {
                return singleClick.value();
            }
        } catch (RuntimeException e) {
            // The signature could not be resolved to a method; the default applies.
        }
        return DEFAULT_INTERVAL;
    }
}
