/*
 * Sets, for each service method, how many retries its call gets.
 */
package retry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MaxRetry {

    int max() default 3;
}
