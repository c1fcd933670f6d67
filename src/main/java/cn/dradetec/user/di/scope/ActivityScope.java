/*
 * Runtime-retained javax.inject scope annotation; scoped bindings get one instance per component
 * instance.
 */
package cn.dradetec.user.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
