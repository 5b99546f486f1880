/*
 * Stand-in for the AopArms library, which no registry serves: marks the method called with
 * (int requestCode, List<String> permissions) on that outcome. Without AspectJ weaving (none in this
 * build) it is an inert marker and nothing calls the method.
 */
package cn.com.superLei.aoparms.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface PermissionNoAskDenied {
}
