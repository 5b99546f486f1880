/*
 * Stand-in for the AopArms library, which no registry serves: the retry annotation. Without
 * AspectJ weaving (none in this build) it is an inert marker; annotated methods run once, directly.
 */
package cn.com.superLei.aoparms.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Retry {

    int count() default 0;

    long delay() default 0;

    boolean asyn() default false;
}
