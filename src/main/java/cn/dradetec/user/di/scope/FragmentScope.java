/*
 * Runtime-retained javax.inject scope annotation, separate from ActivityScope, giving one instance
 * per component.
 */
package cn.dradetec.user.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
