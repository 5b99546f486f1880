/*
 * Stand-in for the AopArms library, which no registry serves: the permission-request annotation.
 * Without AspectJ weaving (none in this build) it is an inert marker; the method body runs directly.
 */
package cn.com.superLei.aoparms.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Permission {

    String[] value();

    String rationale() default "";

    int requestCode() default 0;
}
