// Stand-in for the SingleClick library (cn.leo.click), not served by Maven Central: marks a click
// method whose repeated taps SingleClickAspect drops.
package cn.leo.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A second click on the same view within {@link #value()} milliseconds of the last one that went
 * through is ignored.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {

    /** Minimum time between two clicks, in milliseconds. */
    int value() default 500;
}
